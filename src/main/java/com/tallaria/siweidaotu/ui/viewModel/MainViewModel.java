/*
 * Exposes an observable login flag read from stored preferences.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import androidx.databinding.ObservableBoolean;

import com.tallaria.siweidaotu.base.BaseViewModel;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

public class MainViewModel extends BaseViewModel {

    /**
     * Read once when the view model is built; later changes to the stored is_login value are not
     * seen unless set here.
     */
    public ObservableBoolean isLogin=new ObservableBoolean(SpUtils.getInstance().getBoolean("is_login"));

}
