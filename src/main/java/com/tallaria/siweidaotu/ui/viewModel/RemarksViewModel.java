/*
 * Data-binding state for a node's remarks: the remark text, which starts null, and whether it is
 * shown, which starts false.
 */
package com.tallaria.siweidaotu.ui.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tallaria.siweidaotu.base.BaseViewModel;

public class RemarksViewModel extends BaseViewModel {

    public ObservableBoolean remarksVisible = new ObservableBoolean(false);
    public ObservableField<String> remarks = new ObservableField<>();
}
