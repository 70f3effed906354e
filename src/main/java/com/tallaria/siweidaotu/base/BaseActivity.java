/*
 * Subclasses supply the view model and its layout variable id, and the base binding wires both in
 * one step.
 */
package com.tallaria.siweidaotu.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

/**
 * Base activity with a view model: the view model is created and bound as the layout variable
 * initVariableId() right after the binding, so initView and initData can use both.
 */
public abstract class BaseActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseNoModelActivity<DB> {

    protected VM viewModel;

    @Override
    protected DB initDataBinding(int layoutId) {
        DB db = super.initDataBinding(layoutId);
        viewModel = initViewModel();
        db.setVariable(initVariableId(), viewModel);
        // With the activity as lifecycle owner, LiveData used in the layout is observed for the
        // activity's lifecycle.
        db.setLifecycleOwner(this);
        return db;
    }

    protected abstract VM initViewModel();

    protected abstract int initVariableId();

    protected abstract void showError(Object obj);
}
