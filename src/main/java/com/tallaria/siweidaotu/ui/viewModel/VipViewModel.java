/*
 * Declares a view model that adds no members of its own to BaseViewModel.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import com.tallaria.siweidaotu.base.BaseViewModel;

public class VipViewModel extends BaseViewModel {

}
