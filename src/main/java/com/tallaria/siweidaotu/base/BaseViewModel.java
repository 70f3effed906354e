package com.tallaria.siweidaotu.base;

import androidx.lifecycle.ViewModel;

/**
 * Common parent of the screens' view models.
 */
public class BaseViewModel extends ViewModel {
}
