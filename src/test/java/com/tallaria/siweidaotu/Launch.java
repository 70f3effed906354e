/*
 * Starts SplashActivity with a launcher intent and saves it as screen 0. For each id name in
 * launch.taps it taps that view in the current activity, moves the looper 3 s ahead and
 * screenshots every activity the app then starts. A final wait afterwards catches delayed starts,
 * or is the only wait when there are no taps. Screens are numbered in the order they appear.
 */
package com.tallaria.siweidaotu;

import android.app.Activity;
import android.content.Intent;

import com.tallaria.siweidaotu.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher (not a test: README's start command runs it). Starts the manifest's launcher
 * activity under Robolectric, runs the main looper, follows the activities the app starts and
 * writes a PNG of each screen under target/screens. -Dlaunch.taps=agreeBtn,... taps those views
 * (by id name) in order, as a user would, where they show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() {
        AppDriver driver = new AppDriver();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = driver.start(SplashActivity.class, intent);
        int screen = 0;
        driver.screenshot(activity, (screen++) + "-" + activity.getClass().getSimpleName());
        // An empty property splits into one empty entry, which is skipped.
        String taps = System.getProperty("launch.taps", "");
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            // getIdentifier gives 0 for a name with no id.
            driver.tap(activity, activity.getResources().getIdentifier(tap.trim(), "id", activity.getPackageName()));
            // 3 s of looper time covers delayed work such as a splash timer.
            driver.idleFor(3000);
            Activity next;
            // Follows chains: each started activity may start another before the loop ends.
            while ((next = driver.next()) != null) {
                activity = next;
                driver.screenshot(activity, (screen++) + "-" + activity.getClass().getSimpleName());
            }
        }
        driver.idleFor(3000);
        Activity next;
        while ((next = driver.next()) != null) {
            activity = next;
            driver.screenshot(activity, (screen++) + "-" + activity.getClass().getSimpleName());
        }
        System.out.println("Launch: screens written to " + AppDriver.SCREENS.getAbsolutePath());
    }
}
