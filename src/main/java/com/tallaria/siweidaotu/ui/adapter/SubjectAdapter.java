/*
 * Binds theme tabs through the base data-binding adapter. Each tab's close button is shown only
 * while the list holds more than one tab.
 */
package com.tallaria.siweidaotu.ui.adapter;

import android.view.View;

import com.tallaria.siweidaotu.bean.ThemeTabBean;
import com.tallaria.siweidaotu.databinding.ItemThemeTabAdapterViewBinding;

import java.util.List;

public class SubjectAdapter extends BaseDBRVAdapter<ThemeTabBean, ItemThemeTabAdapterViewBinding> {

    public SubjectAdapter(List<ThemeTabBean> themeTabBeans, int itemId, int variableId) {
        super(themeTabBeans, itemId, variableId);
    }

    @Override
    protected void onBindViewHolder(ThemeTabBean themeTabBean, ItemThemeTabAdapterViewBinding binding, int position) {
        super.onBindViewHolder(themeTabBean, binding, position);

        // With a single tab the button is GONE. The check runs per bind, so other rows update only
        // when they are rebound.
        binding.closeTabBtn.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
    }
}
