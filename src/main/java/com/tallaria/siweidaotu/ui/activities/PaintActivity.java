/*
 * Provides a drawing screen over PaintView. One radio group chooses the pen colour, with its last
 * child acting as the eraser, and another sets the pen size from a resource int array, both picked
 * by child index. Undo is passed on to the view, and save writes the bitmap into the "picture"
 * folder and returns its path with result code 206.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelActivity;
import com.tallaria.siweidaotu.databinding.ActivityPaintBinding;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.tallaria.siweidaotu.widget.PaintView;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.io.File;

@Route(path = "/paint/act")
public class PaintActivity extends BaseNoModelActivity<ActivityPaintBinding> implements View.OnClickListener {
    /**
     * Colour strings parsed with Color.parseColor, one for each drawing child of the colour group,
     * in child order.
     */
    String[] colorStr;
    int[] font;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paint;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        colorStr = getResources().getStringArray(R.array.paintColor);
        font = getResources().getIntArray(R.array.thickness);

        binding.setMyClick(this);

        // The screen opens with the first colour and the first thickness selected.
        setCheckedPaint(binding.paintBrushRadio, 0);

        binding.paintView.setPenRawSize(font[0]);

        binding.paintBrushRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // The child index is used as the array index, so the order of children in each
                // group must match the order of its resource array.
                int index = group.indexOfChild(rb);
                setCheckedPaint(group, index);

            }
        });

        binding.paintThicknessRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                int index = group.indexOfChild(rb);
                binding.paintView.setPenRawSize(font[index]);

            }
        });
    }

    private void setCheckedPaint(RadioGroup group, int index) {
        // The last child switches to the eraser: with 5 children, indices 0 to 3 draw in
        // colorStr[index] and index 4 erases. Eraser mode leaves the previous pen colour set.
        if (index < group.getChildCount() - 1) {
            binding.paintView.setPenColor(Color.parseColor(colorStr[index]));
            binding.paintView.setMode(PaintView.Mode.DRAW);
        } else {
            binding.paintView.setMode(PaintView.Mode.ERASER);
        }

        // The chosen button sits at its normal place while every other button is shifted down by
        // 10 px.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (i == index) {
                group.getChildAt(i).setTranslationY(0);
            } else {
                group.getChildAt(i).setTranslationY(10);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.undoPaintBtn:
                binding.paintView.undo();
                break;
            case R.id.savePaintBtn:
                String filePath = FileUtils.getFilePath(this, "picture");
                String paintPath = binding.paintView.saveBitmap(filePath + File.separator);

                // A result is set only when saveBitmap returns a non-empty path; otherwise the
                // activity finishes without one, so the caller receives RESULT_CANCELED.
                if (Utils.isNotEmpty(paintPath)) {
                    Intent intent = new Intent();
                    intent.putExtra("paintPath", paintPath);
                    setResult(206, intent);
                }
                finish();
                break;
        }
    }
}
