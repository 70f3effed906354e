/*
 * Splash code sets an OnJumpToNext listener, then calls loadSplashAd, which hands control straight
 * back through that listener.
 */
package com.tallaria.siweidaotu.adset;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaria.siweidaotu.common.Constants;

/**
 * Splash ad. The remote switch (AdCode.getAdSwtCode()) decides whether an ad is asked for; no ad
 * network is part of this build, so a load finds no ad and the splash goes on at once.
 */
public class TTBannerAdUtil {

    private Activity activity;
    private OnJumpToNext onJumpToNext;

    public interface OnJumpToNext {
        void jumpToNext();
    }

    public TTBannerAdUtil(Activity activity) {
        this.activity = activity;
    }

    public static boolean isAdSwtOpen() {
        return Constants.isOpenBySwt(AdCode.getAdSwtCode());
    }

    public void setOnJumpToNext(OnJumpToNext onJumpToNext) {
        this.onJumpToNext = onJumpToNext;
    }

    /**
     * Runs jumpToNext synchronously before returning and ignores container; with no listener set
     * nothing happens, so set the listener first.
     */
    public void loadSplashAd(ViewGroup container) {
        // No ad to show: the splash goes on.
        if (onJumpToNext != null) {
            onJumpToNext.jumpToNext();
        }
    }

    public void onResume() {
    }

    /**
     * Only the activity is dropped; the listener stays set.
     */
    public void destroy() {
        activity = null;
    }
}
