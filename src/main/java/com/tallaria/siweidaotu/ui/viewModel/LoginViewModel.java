/*
 * Holds an observable flag for the login screen's layouts.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import androidx.databinding.ObservableBoolean;

import com.tallaria.siweidaotu.base.BaseViewModel;

public class LoginViewModel extends BaseViewModel {

    /**
     * Starts false; bound views update when it is set.
     */
    public ObservableBoolean loginIsWechat=new ObservableBoolean(false);
}
