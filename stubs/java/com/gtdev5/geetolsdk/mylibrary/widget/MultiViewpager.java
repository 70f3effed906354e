/**
 * Stand-in for the app maker's client SDK pager widget (com.gtdev5.geetolsdk.mylibrary, not
 * served by any registry): a plain androidx ViewPager usable from XML.
 */
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MultiViewpager extends ViewPager {

    public MultiViewpager(Context context) {
        super(context);
    }

    public MultiViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
