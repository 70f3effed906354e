/**
 * Stand-in for com.jph.takephoto.model.TContextWrap (library TakePhoto, not served by any registry
 * here): the Activity, or the Fragment and its Activity, that starts intents and asks permissions.
 */
package com.jph.takephoto.model;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class TContextWrap {

    private final Activity activity;
    private final Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity, null);
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(null, fragment);
    }

    /**
     * The activity, or the fragment's current activity.
     */
    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * The fragment, or null when wrapping an activity.
     */
    public Fragment getFragment() {
        return fragment;
    }
}
