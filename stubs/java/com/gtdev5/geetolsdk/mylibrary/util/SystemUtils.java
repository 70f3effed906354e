/**
 * Stand-in for the app maker's client SDK system helper (com.gtdev5.geetolsdk.mylibrary, not
 * served by any registry): the screen width in pixels.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

public class SystemUtils {

    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
