/*
 * Holds a single bindable flag for whether the user is logged in, starting false.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import androidx.databinding.ObservableBoolean;

import com.tallaria.siweidaotu.base.BaseViewModel;

public class SettingViewModel extends BaseViewModel {

    public ObservableBoolean isLogin = new ObservableBoolean(false);
}
