/*
 * Caps the measured size of a RecyclerView to an optional maximum width and height read from XML.
 * All constructors lead into init, which stores the limits, and onMeasure applies them after
 * normal measuring.
 */
package com.tallaria.siweidaotu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;

public class MaxLimitRecyclerView extends RecyclerView {

    //最大高度，负数表示不限制
    private int mMaxHeight = -1;
    //最大宽度，负数表示不限制
    private int mMaxWidth = -1;

    public MaxLimitRecyclerView(Context context) {
        this(context,null);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Views built in code pass null attrs, so both limits stay -1 and nothing is capped.
        if(getContext() == null || attrs == null)
            return;
        TypedArray typedArray = null;
        try{
            typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.MaxLimitRecyclerView);
            if (typedArray.hasValue(R.styleable.MaxLimitRecyclerView_limitMaxHeight)) {
                // Read only when the attribute is set, so an absent attribute keeps the -1
                // default. getDimensionPixelOffset truncates the size to whole pixels.
                mMaxHeight = typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_limitMaxHeight,-1);
            }
            if (typedArray.hasValue(R.styleable.MaxLimitRecyclerView_limitMaxWidth)) {
                mMaxWidth = typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_limitMaxWidth,-1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(typedArray!=null){
                typedArray.recycle();
            }
        }

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Normal measuring runs first, so the limits can only shrink its result and never enlarge
        // it.
        super.onMeasure(widthSpec, heightSpec);
        boolean isCustomMaxLimit = mMaxHeight >=0 || mMaxWidth >=0;
        if (isCustomMaxLimit){
            int initHeight = getMeasuredHeight();
            int initWidth = getMeasuredWidth();
            // A limit of 0 counts, because the check is >= 0. For example, a max height of 300
            // with a measured height of 500 gives 300, while a measured height of 200 stays 200.
            if (mMaxHeight >= 0 && getMeasuredHeight() > mMaxHeight){
                initHeight = mMaxHeight;
            }
            if (mMaxWidth >= 0 && getMeasuredWidth() > mMaxWidth){
                initWidth = mMaxWidth;
            }
            // Width and height are written together, and a side that is not clamped keeps its
            // measured value.
            setMeasuredDimension(initWidth,initHeight);
        }

    }
}
