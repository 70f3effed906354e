/**
 * Stand-in for com.mxy.fpshadowlayout.FpShadowLayout (library FpShadowLayout, not served by any
 * registry here): a shadow container used only in a layout. It hosts its child as a FrameLayout
 * does; the library's own shadow drawing and attributes are not reproduced.
 */
package com.mxy.fpshadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FpShadowLayout extends FrameLayout {

    public FpShadowLayout(Context context) {
        super(context);
    }

    public FpShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FpShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
