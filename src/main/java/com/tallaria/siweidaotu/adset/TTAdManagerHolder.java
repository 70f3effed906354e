/*
 * Keeps no state: init ignores its context and returns at once.
 */
package com.tallaria.siweidaotu.adset;

import android.content.Context;

/**
 * Holds the ad network set-up. No ad network is part of this build, so there is nothing to set up.
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
    }
}
