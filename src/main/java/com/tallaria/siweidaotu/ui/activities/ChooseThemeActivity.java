/*
 * Builds the theme grid from PREVIEWS and marks the cell that matches the two stored preferences.
 * initData reads both preferences, then makes one ThemeBean group per PREVIEWS row and hands the
 * nested list to SelectThemeGroupAdapter. The adapter's parent and child positions come back in
 * onChildClick and are saved directly as the preference values. The grid works only because list
 * order, preference values and PREVIEWS indices are the same numbers.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelActivity;
import com.tallaria.siweidaotu.bean.ThemeBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.ActivityChooseThemeBinding;
import com.tallaria.siweidaotu.ui.adapter.SelectThemeGroupAdapter;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Theme chooser. One row per layout style (dt_current_theme 0..5), each with its line colourings
 * (dt_current_theme_color: 0 each branch in its own colour, 1 one colour). A tap stores both
 * preferences and finishes with the "requestCode" extra as result code (205 from the files tab,
 * 204 from the editor); back finishes without a result.
 */
@Route(path = "/choose/theme/act")
public class ChooseThemeActivity extends BaseNoModelActivity<ActivityChooseThemeBinding> {

    /**
     * Previews by layout style (row) and line colouring (column).
     */
    private static final int[][] PREVIEWS = {
            {R.drawable.icon_theme_0_0, R.drawable.icon_theme_0_1},
            {R.drawable.icon_theme_1_0, R.drawable.icon_theme_1_1},
            {R.drawable.icon_theme_2_0, R.drawable.icon_theme_2_1},
            {R.drawable.icon_theme_3_0, R.drawable.icon_theme_3_1},
            {R.drawable.icon_theme_4_0, R.drawable.icon_theme_4_1},
            {R.drawable.icon_theme_5_0, R.drawable.icon_theme_5_1}};

    /**
     * One inner list per layout style, in PREVIEWS row order, so the adapter's parent position
     * equals the style index.
     */
    private final List<List<ThemeBean>> themes = new ArrayList<>();
    /**
     * This is 0 when the extra is missing, and 0 is RESULT_CANCELED, so the caller then sees a
     * cancelled result even though the preferences were saved.
     */
    private int requestCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_theme;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        requestCode = getIntent().getIntExtra("requestCode", 0);
        titleBean.title.set("选择主题");
        binding.setTitleBean(titleBean);
        // The tip text changes only when the screen was opened with
        // Constants.SELECT_THEME_REQUEST_CODE; any other code keeps the layout's default tip.
        if (requestCode == Constants.SELECT_THEME_REQUEST_CODE) {
            binding.tipText.setText("选择一个主题应用到当前导图");
        }
    }

    @Override
    protected void initData() {
        int theme = SpUtils.getInstance().getInt(Constants.DT_CURRENT_THEME, 0);
        int themeColor = SpUtils.getInstance().getInt(Constants.DT_CURRENT_THEME_COLOR, 0);
        for (int style = 0; style < PREVIEWS.length; style++) {
            List<ThemeBean> group = new ArrayList<>();
            for (int colour = 0; colour < PREVIEWS[style].length; colour++) {
                ThemeBean bean = new ThemeBean();
                bean.setImg(PREVIEWS[style][colour]);
                // The same drawable is used for both the plain and the selected image.
                bean.setSimg(PREVIEWS[style][colour]);
                bean.type.set(false);
                // At most one bean is marked chosen, the cell at row theme and column themeColor;
                // a stored value outside the PREVIEWS bounds marks none.
                bean.isChoose.set(style == theme && colour == themeColor);
                group.add(bean);
            }
            themes.add(group);
        }
        SelectThemeGroupAdapter adapter = new SelectThemeGroupAdapter(themes, false);
        adapter.setOnItemListener(new SelectThemeGroupAdapter.OnItemClickListener() {
            @Override
            public void onChildClick(int parentPosition, int position) {
                // Positions are stored as they are: tapping row 2, column 1 saves theme 2 and
                // colour 1, the cell that initData will mark chosen next time.
                SpUtils.getInstance().putInt(Constants.DT_CURRENT_THEME, parentPosition);
                SpUtils.getInstance().putInt(Constants.DT_CURRENT_THEME_COLOR, position);
                // No data Intent is attached; the caller learns only the result code, and reads
                // the choice back from the preferences.
                setResult(requestCode);
                finish();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }
}
