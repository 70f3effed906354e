/*
 * Drives the settings screen through the app's route and AppDriver taps, then checks what each row
 * leaves behind: a preference in SpUtils, the font sheet's stored choice, a toast, or the intent a
 * row starts. The second test opens the sort screen from settings, drags its list rows with
 * synthetic touch events and reads the saved order back from LitePalUtil for each menu level, so
 * the menu must be seeded before that screen loads. The private helpers build the drag gesture,
 * turn a level's menu into its texts and find the list in the view tree.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.FunctionMenuBean;
import com.tallaria.siweidaotu.dialog.FontBottomDialog;
import com.tallaria.siweidaotu.ui.activities.CommonWebActivity;
import com.tallaria.siweidaotu.ui.activities.RecycleBinActivity;
import com.tallaria.siweidaotu.ui.activities.SettingActivity;
import com.tallaria.siweidaotu.ui.activities.SortFunctionActivity;
import com.tallaria.siweidaotu.utils.LitePalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A7: the settings screen and the order of the node function menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Opens the screen by its route rather than by class, and takes the activity the driver hands
     * back next, typed by the caller's variable.
     */
    private SettingActivity openSettings() {
        // As the home drawer opens it.
        ARouter.getInstance().build("/setting/act").navigation();
        return driver.next();
    }

    @Test
    public void addButtonSwitchFontSheetAndTheRowsThatOpenScreens() {
        SettingActivity settings = openSettings();
        CheckBox add = settings.findViewById(R.id.isVisiableMenuCheckBox);
        // Nothing has been stored yet, so the box shows the preference's default state.
        assertTrue(add.isChecked());

        // The row and the box itself switch the add buttons MindViewAdapter draws.
        driver.tap(settings, R.id.isVisiableMenuText);
        // The read default is true, so false here proves the row tap wrote false; the next check
        // reads with default false, so true proves the box tap wrote true back.
        assertFalse(SpUtils.getInstance().getBoolean("add_visiable", true));
        driver.tap(settings, R.id.isVisiableMenuCheckBox);
        assertTrue(SpUtils.getInstance().getBoolean("add_visiable", false));

        driver.tap(settings, R.id.fontSizeText);
        Dialog font = driver.latestDialog();
        RadioGroup sizes = font.findViewById(R.id.fontRadioGroup);
        // Child 2 is the third size option; the stored int below is that same index, and the -1
        // default makes the check fail if nothing was saved.
        sizes.getChildAt(2).performClick();
        // Lets posted work run, so the sheet's dismissal and the save are done before they are
        // checked.
        driver.idle();
        assertFalse(font.isShowing());
        assertEquals(2, SpUtils.getInstance().getInt(FontBottomDialog.TAG, -1));

        driver.tap(settings, R.id.checkUpdateText);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        driver.tap(settings, R.id.recycleBinText);
        // Each row is checked by the class name of the component in the intent it started.
        assertEquals(RecycleBinActivity.class.getName(), driver.nextStartedIntent().getComponent().getClassName());
        driver.tap(settings, R.id.policyText);
        Intent web = driver.nextStartedIntent();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void draggingARowReordersTheEditorsMenu() {
        // The home screen seeds the menu at start.
        LitePalUtil.init();
        SettingActivity settings = openSettings();
        driver.tap(settings, R.id.sortFunctionText);
        SortFunctionActivity sort = driver.next();
        RecyclerView rows = findRecyclerView(sort.getWindow().getDecorView());
        // Order of level 2 before any drag; only the first four entries are compared.
        assertEquals(Arrays.asList("移动", "复制", "删除", "收起"), menu("2").subList(0, 4));

        // Row 3 ("收起") is dropped at index 1 and the rows between shift down: [移动, 复制, 删除, 收起]
        // becomes [移动, 收起, 复制, 删除].
        drag(rows, 3, 1);
        assertEquals(Arrays.asList("移动", "收起", "复制", "删除"), menu("2").subList(0, 4));

        // Row 0 ("移动") is dropped at index 2: [移动, 收起, 复制, 删除] becomes [收起, 复制, 移动, 删除], and the
        // fifth entry "图片" keeps its place.
        drag(rows, 0, 2);
        assertEquals(Arrays.asList("收起", "复制", "移动", "删除", "图片"), menu("2").subList(0, 5));
        // The root node's menu keeps its own entries in their order.
        assertEquals(Arrays.asList("向左添加", "收起", "图片"), menu("1").subList(0, 3));
    }

    /**
     * Long-presses row from and drags it onto row to, as a finger would. It stays inside the list:
     * at an edge the drag helper's auto-scroll repeats every frame, which never lets the looper idle
     * here.
     */
    private void drag(RecyclerView rows, int from, int to) {
        // Both rows must be laid out, since the view holder lookup only finds rows that are
        // currently shown.
        View start = rows.findViewHolderForAdapterPosition(from).itemView;
        View end = rows.findViewHolderForAdapterPosition(to).itemView;
        float x = start.getWidth() / 2f;
        // Start point is the centre of the dragged row in the list's coordinates; endY then goes
        // 80% into a lower target or 20% into a higher one, e.g. target top 200 and height 100
        // give 280 moving down and 220 moving up.
        float y = start.getTop() + start.getHeight() / 2f;
        // A little past the target's middle, so the dragged row passes its edge.
        float endY = end.getTop() + end.getHeight() * (to > from ? 0.8f : 0.2f);
        // All events share one down time, so the list reads them as a single gesture.
        long downTime = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        // Waits past the long-press timeout so the long press fires and the drag starts before the
        // first move arrives.
        driver.idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        // Twenty equal steps, each followed by 20 ms of idle time so the drag helper sees every
        // frame; at i = 20 the point lands exactly on endY.
        for (int i = 1; i <= 20; i++) {
            float moveY = y + (endY - y) * i / 20;
            rows.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, moveY, 0));
            driver.idleFor(20);
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        // Gives the drop and the saving of the new order time to finish before menu() reads it.
        driver.idleFor(500);
    }

    /**
     * Texts of the level's entries, in the order LitePalUtil.getFunctionMenu returns them.
     */
    private List<String> menu(String level) {
        List<String> texts = new ArrayList<>();
        for (FunctionMenuBean bean : LitePalUtil.getFunctionMenu(level)) {
            texts.add(bean.getFunText());
        }
        return texts;
    }

    /**
     * Depth-first search in child order; returns the first RecyclerView found, or null when the
     * tree has none.
     */
    private RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
