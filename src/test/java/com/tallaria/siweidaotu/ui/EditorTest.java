/*
 * Drives the map editor under Robolectric: each test starts home or opens a written map file, then
 * steps through the theme chooser, the editor's menus and its dialogs, and checks tabs, node
 * views, preferences, database rows and saved files. newMap and pickTheme form the path several
 * tests share. A create item is tapped, and the chooser is started from the intent that tap fired.
 * A preview is tapped, and the chooser's result is handed back to home so the editor comes next.
 * Checks on preferences, the database and the maps folder come only after the UI step and a
 * driver.idle call.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.activities.ChooseThemeActivity;
import com.tallaria.siweidaotu.ui.activities.MainActivity;
import com.tallaria.siweidaotu.ui.activities.MindEditorActivity;
import com.tallaria.siweidaotu.ui.fragments.MindFragment;
import com.tallaria.siweidaotu.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tallaria.siweidaotu.ui.MapScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** E1-E4, E6, E7: the editor around the map, from the files tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * JUnit 4 makes a new test instance per test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    /** Taps the preview of this layout style and line colouring in the chooser. */
    private void pickTheme(ChooseThemeActivity chooser, int style, int colour) {
        RecyclerView groups = chooser.findViewById(R.id.recyclerView);
        // Each outer row is one layout style. Scrolling to it first matters because
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        groups.scrollToPosition(style);
        driver.idle();
        // A style's row is itself a RecyclerView with the same id, one preview per colouring;
        // pickTheme(chooser, 2, 1) taps the second preview of the third row.
        RecyclerView row = groups.findViewHolderForAdapterPosition(style).itemView.findViewById(R.id.recyclerView);
        row.findViewHolderForAdapterPosition(colour).itemView.performClick();
        // Idling after the tap lets the chooser react before callers check it; newMap asserts
        // isFinishing straight after.
        driver.idle();
    }

    private static RecyclerView tabs(MindEditorActivity editor) {
        return editor.findViewById(R.id.themeRecyclerView);
    }

    /**
     * Reads every tab's title by position, so every tab must be laid out; an off-screen tab would
     * give a null holder and throw.
     */
    private static List<String> tabTitles(MindEditorActivity editor) {
        RecyclerView tabs = tabs(editor);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = tabs.findViewHolderForAdapterPosition(i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tabTitleText)).getText().toString());
        }
        return titles;
    }

    /** Taps this "new map" item: the chooser, its style 2 with colouring 1, then the editor. */
    private MindEditorActivity newMap(MainActivity home, View create) {
        create.performClick();
        driver.idle();
        // The create tap only fires an intent; the chooser is started from that same intent so
        // returnResult can match it later.
        Intent toChooser = driver.nextStartedIntent();
        ChooseThemeActivity chooser = driver.start(ChooseThemeActivity.class, toChooser);
        pickTheme(chooser, 2, 1);
        assertTrue(chooser.isFinishing());
        // Hands the finished chooser's result to home, which then starts the editor returned by
        // driver.next.
        driver.returnResult(chooser, home, toChooser);
        return driver.next();
    }

    /**
     * Gives a map file a second root with one child, so an opened map shows two tabs.
     */
    private static NodeModel secondRoot() {
        NodeModel root = node(null, "第二", 0, "#FFABABAB");
        node(root, "X", 0, "#FF0000");
        return root;
    }

    @Test
    public void e1NewMapThroughTheChooser() {
        MainActivity home = HomeSupport.startHome(driver);
        MindEditorActivity editor = newMap(home, home.findViewById(R.id.createLayout));
        // The chooser's pick is kept in preferences: style 2 and colouring 1, the pair newMap
        // passed to pickTheme.
        assertEquals(2, SpUtils.getInstance().getInt("dt_current_theme", 0));
        assertEquals(1, SpUtils.getInstance().getInt("dt_current_theme_color", 0));
        assertEquals(Arrays.asList("主题1"), tabTitles(editor));
        MindView map = mindView(shownFragment(editor));
        // A fresh map shows only its root node.
        assertEquals(1, map.getChildCount());
        // Style 2 has no "+" buttons.
        assertEquals(View.INVISIBLE, map.getChildAt(0).findViewById(R.id.groupRightImage).getVisibility());
        // Exactly one level-0 row with isDel "1" exists after creating one map.
        List<NodeModel> roots = LitePal.where("level = ? and isDel = ?", "0", "1").find(NodeModel.class);
        assertEquals(1, roots.size());
        AppDriver.screenshot(editor.getWindow().getDecorView(), "e1-new-map");
    }

    @Test
    public void e2OpenASavedMapWithOneTabPerRoot() {
        // The file stores style 3 and two roots; the editor opens one tab per root, titled by the
        // root's text, and the file's style replaces the preference.
        MindEditorActivity editor = openMap(driver, writeMap("two", 3, sampleMap(), secondRoot()));
        assertEquals(Arrays.asList("中心", "第二"), tabTitles(editor));
        assertEquals(3, SpUtils.getInstance().getInt("dt_current_theme", 0));
        // Only the first tab's tree is shown, in shownTexts order; the second root's nodes are
        // absent.
        assertEquals(Arrays.asList("中心", "A", "A1", "A2", "B", "B1", "C", "C1", "C11"), shownTexts(mindView(shownFragment(editor))));
    }

    @Test
    public void e3SwitchTabsAddAThemeTabAsAMemberAndCloseATab() {
        MindEditorActivity editor = openMap(driver, writeMap("two", 0, sampleMap(), secondRoot()));
        tabs(editor).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Short wait so the tab switch has taken effect before the shown fragment is read.
        driver.idleFor(100);
        assertEquals(Arrays.asList("第二", "X"), shownTexts(mindView(shownFragment(editor))));

        // A non-member gets the VIP prompt and no new tab.
        editorMenu(driver, editor, R.id.themeLayout);
        Dialog prompt = driver.latestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.openVipImage));
        assertEquals(2, tabTitles(editor).size());
        prompt.findViewById(R.id.closeBtn).performClick();

        // Once a member (the update fetched again, the editor shown again) a new tab opens.
        HttpUtils.getInstance().setMember(true);
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
        driver.idle();
        // Calls the editor's onResume directly, standing in for it being shown again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
        editorMenu(driver, editor, R.id.themeLayout);
        driver.idleFor(100);
        // The new tab's title follows the two existing tabs.
        assertEquals(Arrays.asList("中心", "第二", "主题3"), tabTitles(editor));
        // The new tab's map holds only its root.
        assertEquals(1, mindView(shownFragment(editor)).getChildCount());

        // Closing the first tab leaves its map out.
        tabs(editor).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.closeTabBtn).performClick();
        // Waits long enough for the close to finish before the tabs are read.
        driver.idleFor(700);
        assertEquals(Arrays.asList("第二", "主题3"), tabTitles(editor));
        List<NodeModel> roots = LitePal.where("level = ? and isDel = ?", "0", "1").find(NodeModel.class);
        assertEquals(2, roots.size());
        for (NodeModel root : roots) {
            // Only the closed tab's root "中心" holds that character; "第二" and "主题3" do not, so any
            // match means the closed map is still stored.
            assertFalse(root.getContent().contains("中"));
        }
    }

    @Test
    public void e4SaveUnderANameBackAsksAndANameIsCheckedFirst() throws Exception {
        MainActivity home = HomeSupport.startHome(driver);
        MindEditorActivity editor = newMap(home, home.findViewById(R.id.createLayout));
        MindView map = mindView(shownFragment(editor));
        // The new root has empty text, so it is found by "".
        tapNode(driver, map, "");
        ((EditText) map.getChildAt(0).findViewById(R.id.etContent)).getText().append("计划");
        driver.idle();

        // Back on an unsaved map opens the save dialog rather than finishing.
        editor.onBackPressed();
        driver.idle();
        Dialog save = driver.latestDialog();
        assertEquals("保存现在的导图？", ((TextView) save.findViewById(R.id.tip)).getText().toString());
        // No name: the dialog stays and says so.
        save.findViewById(R.id.confirmBtn).performClick();
        driver.idle();
        assertEquals("请输入导图文件名后进行保存！", ShadowToast.getTextOfLatestToast());
        assertTrue(save.isShowing());
        assertFalse(editor.isFinishing());

        ((EditText) save.findViewById(R.id.editText)).setText("计划书");
        save.findViewById(R.id.confirmBtn).performClick();
        driver.idle();
        assertTrue(editor.isFinishing());
        File file = new File(FileUtils.getFilePath(RuntimeEnvironment.getApplication(), "dt/计划书.xm"));
        // The saved file is a JSON array of root nodes, read back with fastjson.
        List<NodeModel> saved = JSON.parseArray(FileUtils.readFileSdcardFile(editor, file.getPath(), true), NodeModel.class);
        assertEquals(1, saved.size());
        // Content is stored as HTML, so fromHtml strips markup before the text is compared.
        assertEquals("计划", android.text.Html.fromHtml(saved.get(0).getContent()).toString());

        // Back on home, another new map under the same name is refused; the editor stays open.
        driver.returnResult(editor, home, editor.getIntent());
        // The second map is created from the list's "创建导图" row rather than createLayout.
        MindEditorActivity second = newMap(home, HomeSupport.row(home.findViewById(R.id.recyclerView), "创建导图"));
        driver.tap(second, R.id.backBtn);
        Dialog again = driver.latestDialog();
        // A new dialog instance, not the first one reused.
        assertNotSame(save, again);
        ((EditText) again.findViewById(R.id.editText)).setText("计划书");
        again.findViewById(R.id.confirmBtn).performClick();
        driver.idle();
        assertEquals("保存失败，文件已存在！", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        // The refused save leaves the first file holding "计划".
        assertEquals("计划", android.text.Html.fromHtml(JSON.parseArray(
                FileUtils.readFileSdcardFile(editor, file.getPath(), true), NodeModel.class).get(0).getContent()).toString());
    }

    @Test
    public void e6ResetPutsTheMapBack() {
        MindEditorActivity editor = openMap(driver, writeMap("plan", 0, sampleMap()));
        MindView map = mindView(shownFragment(editor));
        // Zoom and pan away from the identity transform so the reset has something to undo.
        map.setScaleX(2f);
        map.setScaleY(2f);
        map.setTranslationX(150f);
        map.setTranslationY(-80f);
        editorMenu(driver, editor, R.id.resetLayout);
        // Waits long enough for the reset to settle before the values are read.
        driver.idleFor(1000);
        assertEquals(1f, map.getScaleX(), 0.001f);
        assertEquals(1f, map.getScaleY(), 0.001f);
        assertEquals(0f, map.getTranslationX(), 0.001f);
        assertEquals(0f, map.getTranslationY(), 0.001f);
    }

    @Test
    public void e7ChangeTheLayoutStyleFromTheEditor() {
        MindEditorActivity editor = openMap(driver, writeMap("plan", 0, sampleMap()));
        MindFragment fragment = shownFragment(editor);
        // Root and child positions before the change; only their difference is compared later.
        int rootTopBefore = nodeView(mindView(fragment), "中心").getTop();
        int aTopBefore = nodeView(mindView(fragment), "A").getTop();
        editorMenu(driver, editor, R.id.chooseThemeLayout);
        Intent toChooser = driver.nextStartedIntent();
        // The chooser is started with requestCode 204 from the editor, not the value used when
        // creating a map.
        assertEquals(204, toChooser.getIntExtra("requestCode", 0));
        ChooseThemeActivity chooser = driver.start(ChooseThemeActivity.class, toChooser);
        pickTheme(chooser, 4, 0);
        driver.returnResult(chooser, editor, toChooser);

        // The same fragment's map is read again after the result, with no new editor.
        MindView map = mindView(fragment);
        assertEquals(4, SpUtils.getInstance().getInt("dt_current_theme", 0));
        assertEquals(View.INVISIBLE, nodeView(map, "A").findViewById(R.id.groupRightImage).getVisibility());
        // The centred layout puts the root level with the middle of its children.
        assertTrue(nodeView(map, "中心").getTop() - nodeView(map, "A").getTop() != rootTopBefore - aTopBefore);
        AppDriver.screenshot(editor.getWindow().getDecorView(), "e7-style4");
    }
}
