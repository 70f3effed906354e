/*
 * Shared steps for the home and file tests. The first step, launching up to home, reads the saved
 * agreement flag to decide whether to agree and grant storage. Route checks build an ARouter
 * postcard for a path and compare its destination with the next started intent. The row and text
 * helpers walk the visible view tree, so hidden views never count.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ui.activities.MainActivity;
import com.tallaria.siweidaotu.ui.activities.SplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the home and file tests share: the start up to the home screen, the storage permission
 * as a user allows it, what a screen shows, and the screens the app asks for.
 */
final class HomeSupport {

    /**
     * Route paths that nextRequest resolves through ARouter.
     */
    static final String EDITOR = "/mind/editor/act";
    static final String CHOOSE_THEME = "/choose/theme/act";

    private HomeSupport() {
    }

    /** The next started activity, checked to be the one a request for this route starts. */
    static Intent nextRequest(AppDriver driver, String path) {
        // completion fills the postcard's destination from the route table, and that destination
        // is then compared by class name with what was actually started.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        Intent intent = driver.nextStartedIntent();
        assertNotNull("no screen asked for, expected " + path, intent);
        assertEquals(postcard.getDestination().getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A start from the launcher (or with this intent) up to home: the first start agrees and
     * allows storage, a later one only waits.
     */
    static MainActivity startHome(AppDriver driver, Intent launch) {
        // Read before the splash starts, so the choice reflects the state at launch and not after
        // the agree tap.
        boolean first = !SpUtils.getInstance().getBoolean("user_agreement", false);
        SplashActivity splash = driver.start(SplashActivity.class, launch);
        if (first) {
            driver.tap(splash, R.id.agreeBtn);
        }
        // Advances the clock by 2500 ms so the splash's delayed move to home has run.
        driver.idleFor(2500);
        MainActivity home = driver.next();
        assertNotNull(home);
        if (first) {
            // Storage is only asked for on the first start.
            allowStorage(home);
        }
        return home;
    }

    static MainActivity startHome(AppDriver driver) {
        return startHome(driver, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The user allows the storage permission the activity asked for. */
    static void allowStorage(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("storage permission not asked for", request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The grant goes into the application's shadow first, so permission checks made during the
        // callback see it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The system's permission screen was started for the request.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        // Every requested permission is reported as granted, in the same order as the request.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The first text of each row on screen, in order. */
    static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row without a visible TextView makes get(0) throw.
            names.add(texts(list.getChildAt(i)).get(0));
        }
        return names;
    }

    /** The row on screen whose first text is this one. */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).get(0).equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + rows(list));
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Depth first, in child order. Gone or invisible views hide their whole subtree. EditText is
     * skipped because it is also a TextView.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The title-bar icon the user taps (the include's right icon has no id). */
    static View titleIcon(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        // Found by content description, which must match exactly one view.
        activity.getWindow().getDecorView().findViewsWithText(found, "更多", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** Types into the latest dialog's text field and taps its confirm button. */
    static void enter(AppDriver driver, String text) {
        Dialog dialog = driver.latestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.confirmBtn).performClick();
        driver.idle();
    }
}
