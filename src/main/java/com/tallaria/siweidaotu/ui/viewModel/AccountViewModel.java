/*
 * Account-screen view model with no state or behaviour of its own.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import com.tallaria.siweidaotu.base.BaseViewModel;

public class AccountViewModel extends BaseViewModel {
}
