/*
 * Wraps Robolectric's activity controllers and main-looper shadow into a driver for tests and the
 * launcher. start builds and resumes an activity and drains the looper. next takes the intent the
 * app last asked to start from the application shadow and passes it to start, so screens chain as
 * on a device. tap and screenshot use the activity first and then the latest dialog. Every
 * controller stays in a list for the driver's lifetime.
 */
package com.tallaria.siweidaotu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric the way Android would: starts activities that the app asked
 * for, runs the main looper (and lets ARouter's background work finish), hands results back and
 * writes screenshots.
 */
public final class AppDriver {

    /**
     * Relative to the working directory of the run.
     */
    public static final File SCREENS = new File("target/screens");

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** Starts an activity with this intent and runs it to the resumed state. */
    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible before returning.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Runs the main looper until nothing is left, waiting a little for background threads. */
    public void idle() {
        // Five drains each followed by 20 ms of sleep give background threads about 100 ms to post
        // results before the last drain.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared.
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper through delayed messages, e.g. a splash delay. */
    public void idleFor(long millis) {
        // Advances the looper clock so messages due within the time run, then idle drains whatever
        // they posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        idle();
    }

    /** The next activity the app asked Android to start, or null (waits a few seconds for routing). */
    public Intent nextStartedIntent() {
        // Thirty rounds of idle, about 3 s of sleeping, before giving up.
        for (int i = 0; i < 30; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle();
        }
        return null;
    }

    /** Starts the next activity the app asked for; null when none was asked for. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T next() {
        Intent intent = nextStartedIntent();
        // An intent with no component cannot be started here and counts as none.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            // Unchecked: the caller's T must match the started class or a ClassCastException
            // follows at the caller.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a finished activity's result back to the one that started it for a result. */
    public void returnResult(Activity from, Activity to, Intent startedIntent) {
        // The started intent identifies the request; the code and data are whatever the finished
        // activity passed to setResult.
        shadowOf(to).receiveResult(startedIntent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    public Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view with this id in the activity or, when it is not there, in the latest dialog. */
    public void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The latest dialog is searched even when it has been dismissed.
        if (view == null && latestDialog() != null) {
            view = latestDialog().findViewById(id);
        }
        if (view == null) {
            throw new IllegalStateException("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    /** Writes a PNG of the view's current drawing under target/screens. */
    public static File screenshot(View view, String name) {
        // A view not yet laid out has size 0, which createBitmap rejects; the minimum of 1 yields
        // a 1 by 1 image instead.
        int w = Math.max(view.getWidth(), 1);
        int h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        // A file of the same name is overwritten.
        File file = new File(SCREENS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Writes the activity's window and, when one shows, the latest dialog's window. */
    public void screenshot(Activity activity, String name) {
        screenshot(activity.getWindow().getDecorView(), name);
        Dialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing()) {
            // The "-dialog" suffix keeps the dialog's image next to its activity's.
            screenshot(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }
}
