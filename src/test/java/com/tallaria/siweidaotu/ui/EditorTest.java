package com.tallaria.siweidaotu.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ui.activities.ChooseThemeActivity;
import com.tallaria.siweidaotu.ui.activities.MindEditorActivity;
import com.tallaria.siweidaotu.ui.fragments.BrowseProjectFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /** Stands in for the home screen's files tab: hosts the app's BrowseProjectFragment. */
    public static class FilesTab extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(View.generateViewId());
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(frame.getId(), new BrowseProjectFragment()).commitNow();
        }
    }

    private final AppDriver driver = new AppDriver();

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the preview of this layout style and line colouring in the chooser. */
    private void pickTheme(ChooseThemeActivity chooser, int style, int colour) {
        RecyclerView groups = chooser.findViewById(R.id.recyclerView);
        groups.scrollToPosition(style);
        driver.idle();
        RecyclerView row = groups.findViewHolderForAdapterPosition(style).itemView.findViewById(R.id.recyclerView);
        row.findViewHolderForAdapterPosition(colour).itemView.performClick();
        driver.idle();
    }

    @Test
    public void e1NewMapThroughTheChooser() {
        FilesTab files = driver.start(FilesTab.class, new Intent());
        driver.tap(files, R.id.createLayout);
        Intent toChooser = driver.nextStartedIntent();
        ChooseThemeActivity chooser = driver.start(ChooseThemeActivity.class, toChooser);
        pickTheme(chooser, 2, 1);
        assertEquals(2, SpUtils.getInstance().getInt("dt_current_theme", 0));
        assertEquals(1, SpUtils.getInstance().getInt("dt_current_theme_color", 0));
        assertTrue(chooser.isFinishing());
        driver.returnResult(chooser, files, toChooser);
        MindEditorActivity editor = driver.next();
        assertNotNull(editor);
        driver.idleFor(1000);
        AppDriver.screenshot(editor.getWindow().getDecorView(), "e1-editor");
    }
}
