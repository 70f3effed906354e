/*
 * Inflates a fixed row layout into this ConstraintLayout and fills its left icon, title, tip text
 * and right arrow from XML attributes, which are read once in the constructor. The four child
 * views are looked up after inflation and kept in fields, so the setters and getIconImageView can
 * change them later without another lookup. Icons and texts from XML replace the layout's own
 * content only when they are given, while tip and arrow visibility are always applied.
 */
package com.tallaria.siweidaotu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallaria.siweidaotu.R;

public class CustomLinearView extends ConstraintLayout {

    ImageView commonLinearImg,commonLinearArrow;
    TextView commonLinearTitle,commonLinearTip;

    /**
     * Raw visibility values are passed straight to setVisibility, so XML must supply View
     * visibility constants; the arrow's default of 4 is View.INVISIBLE.
     */
    private int tipVisb;
    private int arrowVisb;
    private float imgSize;//图片大小
    private float rightImgSize;//右边图标大小
    private int titleColor;//标题颜色
    private int tipColor;//提示文字颜色
    private float titleSize;//标题大小
    private float tipSize;//提示文字大小
    private int imgRes;//图片id
    private int rightImgRes;//右边图片
    private String titleText;//标题文字
    private String tipText;//提示文字

    public CustomLinearView(Context context) {
        // Chains to the two-argument constructor with null attributes, so every field takes its
        // default value.
        this(context, null);
    }

    public CustomLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children become children of this view and the
        // returned view is this view itself, which lets findViewById search it.
        View view = mInflater.inflate(R.layout.common_linear_button_layout, this, true);

        commonLinearImg = view.findViewById(R.id.commonLinearImg);
        commonLinearTitle = view.findViewById(R.id.commonLinearTitle);
        commonLinearTip = view.findViewById(R.id.commonLinearTip);
        commonLinearArrow = view.findViewById(R.id.commonLinearArrow);

        // 按 R.styleable.CustomLinearView 中的下标读取属性
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearView);
        tipVisb = attributes.getInt(R.styleable.CustomLinearView_tipVisibility, 1);
        arrowVisb = attributes.getInt(R.styleable.CustomLinearView_arrowVisibility, 4);
        // -1 marks an absent size. getDimension returns pixels, so 48dp on a density-2 screen
        // reads as 96.0.
        imgSize = attributes.getDimension(R.styleable.CustomLinearView_leftImgSize, -1);
        rightImgSize = attributes.getDimension(R.styleable.CustomLinearView_rightImgSize, 20f);
        titleSize = attributes.getDimension(R.styleable.CustomLinearView_titleSize, 14f);
        tipSize = attributes.getDimension(R.styleable.CustomLinearView_tipSize, 10f);
        titleColor = attributes.getColor(R.styleable.CustomLinearView_titleColor, 0);
        tipColor = attributes.getColor(R.styleable.CustomLinearView_tipColor, 0);
        imgRes = attributes.getResourceId(R.styleable.CustomLinearView_leftImg, -1);
        rightImgRes = attributes.getResourceId(R.styleable.CustomLinearView_rightImg, -1);
        titleText = attributes.getString(R.styleable.CustomLinearView_titleText);
        tipText = attributes.getString(R.styleable.CustomLinearView_tipText);
        // Recycled only after every read, because the array must not be read once it is recycled.
        attributes.recycle();

        // -1 is the fallback given to getResourceId, so the layout's own drawable stays when no
        // image attribute is set.
        if(imgRes!=-1)
            commonLinearImg.setImageResource(imgRes);

        if(rightImgRes!=-1)
            commonLinearArrow.setImageResource(rightImgRes);
        if(titleText!=null)
            commonLinearTitle.setText(titleText);
        if(tipText!=null)
            commonLinearTip.setText(tipText);

        // Applied unconditionally, so when the attributes are absent the defaults read above are
        // still set.
        commonLinearTip.setVisibility(tipVisb);
        commonLinearArrow.setVisibility(arrowVisb);

        // With imgSize 96.0 the icon becomes a 96 by 96 pixel square. The int cast drops any
        // fractional pixel, and the cast of the params needs them to be
        // ConstraintLayout.LayoutParams.
        if(imgSize!=-1){
            LayoutParams layoutParams = (LayoutParams) commonLinearImg.getLayoutParams();
            layoutParams.height = (int) imgSize;
            layoutParams.width = (int) imgSize;
            commonLinearImg.setLayoutParams(layoutParams);
        }

    }

    public void setImgRes(int id){
        commonLinearImg.setImageResource(id);
    }

    public void setTitle(String text){
        commonLinearTitle.setText(text);
    }
    public void setTipText(String text){
        commonLinearTip.setText(text);
    }
    /**
     * Exposes the live icon view so callers can change more than setImgRes allows.
     */
    public ImageView getIconImageView(){
        return commonLinearImg;
    }


}
