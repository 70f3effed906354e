/*
 * Stateless static helper.
 */
package com.tallaria.siweidaotu.mind.utils;

import android.content.Context;

/**
 * dp to px conversion for the mind-map engine (layout spacings, line offsets).
 */
public class DensityUtils {

    /**
     * Converts dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The int cast truncates, so adding 0.5 rounds non-negative results: 3 dp at density 1.5
        // is 4.5, plus 0.5 gives 5.0, which becomes 5.
        return (int) (dp * scale + 0.5f);
    }
}
