/*
 * Same pattern as BaseActivity, except that every fragment layout receives its view model through
 * one fixed variable.
 */
package com.tallaria.siweidaotu.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.BR;

/**
 * Base fragment with a view model, created and bound as the layout's model variable right after
 * the binding is inflated.
 */
public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    protected VM viewModel;

    @Override
    protected DB initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup container) {
        DB db = super.initDataBinding(inflater, layoutId, container);
        viewModel = initViewModel();
        // The layout must declare a variable named model of a fitting type; otherwise setVariable
        // returns false and no model is bound.
        db.setVariable(BR.model, viewModel);
        db.setLifecycleOwner(this);
        return db;
    }

    protected abstract VM initViewModel();

    protected abstract void showError(Object obj);
}
