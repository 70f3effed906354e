/*
 * Writes maps and folders straight into the "dt" folder of the app's external files folder with
 * chosen sizes and change times. The tests then drive the files tab, the folder picker, the file
 * actions and the recycle bin, comparing row names and toasts and checking the disk afterwards. A
 * child screen is taken with open or driver.next, and its result is handed back with back, always
 * from the innermost screen out to home. The h900dp qualifier gives a taller screen than the
 * default.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseApplication;
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.ui.activities.MainActivity;
import com.tallaria.siweidaotu.ui.activities.RecycleBinActivity;
import com.tallaria.siweidaotu.ui.activities.SelectFileActivity;
import com.tallaria.siweidaotu.ui.adapter.MultiAdapter;
import com.tallaria.siweidaotu.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.tallaria.siweidaotu.ui.HomeSupport.EDITOR;
import static com.tallaria.siweidaotu.ui.HomeSupport.enter;
import static com.tallaria.siweidaotu.ui.HomeSupport.row;
import static com.tallaria.siweidaotu.ui.HomeSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F1-F6: the maps and folders of the files tab, the file picker, the file actions, the recycle bin. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h900dp")
public class FilesTest {

    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();

    /** A map of this size in bytes under the maps root, last changed this many days ago. */
    private File map(String rel, int bytes, int daysAgo) throws Exception {
        // Maps are named relative to the "dt" folder, so "Work/inner.xm" lands in a sub-folder;
        // parent folders are made first.
        File file = new File(app.getExternalFilesDir(null), "dt/" + rel);
        file.getParentFile().mkdirs();
        byte[] data = new byte[bytes];
        Arrays.fill(data, (byte) ' ');
        byte[] json = "[{\"text\":\"x\"}]".getBytes(StandardCharsets.UTF_8);
        // The JSON goes at the start and the rest stays spaces; map(..., 3000, ...) writes the
        // 14-byte array and then 2986 spaces.
        System.arraycopy(json, 0, data, 0, Math.min(json.length, bytes));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        // daysAgo times the long DAY is long arithmetic, so large day counts do not overflow int.
        file.setLastModified(System.currentTimeMillis() - daysAgo * DAY);
        return file;
    }

    private File folder(String rel, int daysAgo) {
        File dir = new File(app.getExternalFilesDir(null), "dt/" + rel);
        dir.mkdirs();
        dir.setLastModified(System.currentTimeMillis() - daysAgo * DAY);
        return dir;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The list of a screen whose list has no id. */
    private static RecyclerView onlyList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = onlyList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the files tab's "more" button, then a row of its menu. */
    private void menu(MainActivity home, int id) {
        driver.tap(home, R.id.moreBtn);
        // The "more" menu is a popup window, so its row is found there rather than in the
        // activity.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        driver.idle();
    }

    private void tapInDialog(int id) {
        driver.latestDialog().findViewById(id).performClick();
        driver.idle();
    }

    private void longPress(View row) {
        row.performLongClick();
        driver.idle();
    }

    /** Taps a row and starts the screen it asked for (a folder opens the file picker). */
    private <T extends Activity> T open(Activity from, String name) {
        row(list(from), name).performClick();
        driver.idle();
        return driver.next();
    }

    /** Hands a finished picker's result back down to the screen that opened it. */
    private void back(Activity from, Activity to) {
        // Only a picker that has already finished may hand back its result; it is sent with the
        // picker's own intent.
        assertTrue(from.isFinishing());
        driver.returnResult(from, to, from.getIntent());
    }

    @Test
    public void listsMapsAndFoldersAsGridOrListSortedByNameDateOrSize() throws Exception {
        map("alpha.xm", 10, 1);
        map("beta.xm", 3000, 3);
        map("gamma.xm", 1500, 2);
        folder("Zoo", 5);
        folder("Box", 4);
        MainActivity home = HomeSupport.startHome(driver);
        RecyclerView list = list(home);
        // The create item comes first, folders before maps, each group by name; maps drop their
        // ".xm".
        assertEquals(Arrays.asList("创建导图", "Box", "Zoo", "alpha", "beta", "gamma"), rows(list));
        // The grid has three columns.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        AppDriver.screenshot(home.getWindow().getDecorView(), "files-grid");

        menu(home, R.id.listLayout);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        menu(home, R.id.dateLayout);
        // By date, maps go newest first: alpha 1 day, gamma 2, beta 3; the folders keep Box then
        // Zoo.
        assertEquals(Arrays.asList("创建导图", "Box", "Zoo", "alpha", "gamma", "beta"), rows(list));
        menu(home, R.id.sizeLayout);
        // By size, largest first: beta 3000 bytes, gamma 1500, alpha 10.
        assertEquals(Arrays.asList("beta", "gamma", "alpha"), rows(list).subList(3, 6));
        // 3000 bytes is shown as "3KB".
        assertTrue(HomeSupport.texts(row(list, "beta")).contains("3KB"));
        AppDriver.screenshot(home.getWindow().getDecorView(), "files-list");
        menu(home, R.id.nameLayout);
        assertEquals(Arrays.asList("alpha", "beta", "gamma"), rows(list).subList(3, 6));
    }

    @Test
    public void newFolderWithAColourAndAFolderInsideIt() {
        MainActivity home = HomeSupport.startHome(driver);
        menu(home, R.id.dirLayout);
        Dialog dialog = driver.latestDialog();
        // A name of spaces counts as empty; the dialog stays open.
        enter(driver, "  ");
        assertEquals("文件夹名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((RadioGroup) dialog.findViewById(R.id.rgFileIcon)).check(R.id.folderColor3);
        enter(driver, "Plans");
        assertFalse(dialog.isShowing());
        RecyclerView list = list(home);
        assertEquals(Arrays.asList("创建导图", "Plans"), rows(list));
        List<FileInfoBean> shown = ((MultiAdapter) list.getAdapter()).getData();
        // The colour picked in the dialog is kept on the folder's bean as 3.
        assertEquals(3, shown.get(1).getColor());

        // The same name again makes no second folder.
        menu(home, R.id.dirLayout);
        // A duplicate name leaves the list as it was.
        enter(driver, "Plans");
        assertEquals(Arrays.asList("创建导图", "Plans"), rows(list));

        // Inside the folder: the picker's "+" sheet, "new folder".
        SelectFileActivity plans = open(home, "Plans");
        HomeSupport.titleIcon(plans).performClick();
        driver.idle();
        tapInDialog(R.id.newDirectoryBtn);
        enter(driver, "Q1");
        assertEquals(Arrays.asList("Q1"), rows(list(plans)));
        assertTrue(new File(app.getExternalFilesDir(null), "dt/Plans/Q1").isDirectory());
    }

    @Test
    public void tappingAMapAsksTheEditorToOpenIt() throws Exception {
        File plan = map("plan.xm", 100, 0);
        File inner = map("Work/inner.xm", 100, 0);
        MainActivity home = HomeSupport.startHome(driver);
        row(list(home), "plan").performClick();
        driver.idle();
        // The editor is asked for by the map's absolute path in the "path" extra.
        assertEquals(plan.getAbsolutePath(), HomeSupport.nextRequest(driver, EDITOR).getStringExtra("path"));

        // From a sub-folder: the editor is asked for, and the picker closes back to home.
        SelectFileActivity work = open(home, "Work");
        // Inside a sub-folder the rows keep their ".xm".
        row(list(work), "inner.xm").performClick();
        driver.idle();
        assertEquals(inner.getAbsolutePath(), HomeSupport.nextRequest(driver, EDITOR).getStringExtra("path"));
        // The picker finishes with result code 202 so home can react.
        assertEquals(202, shadowOf(work).getResultCode());
        back(work, home);
        assertFalse(home.isFinishing());
    }

    @Test
    public void browseASubFolderAndMoveSelectedMapsToAFolderAndToTheRoot() throws Exception {
        map("A/a1.xm", 100, 0);
        map("A/a2.xm", 100, 0);
        map("A/a3.xm", 100, 0);
        folder("B", 0);
        MainActivity home = HomeSupport.startHome(driver);
        SelectFileActivity a = open(home, "A");
        // Compared as a set, since the order inside the folder is not checked here.
        assertEquals(new HashSet<>(Arrays.asList("a1.xm", "a2.xm", "a3.xm")), new HashSet<>(rows(list(a))));

        // "+" sheet, "move files": tick two maps, "next", then the folder B.
        HomeSupport.titleIcon(a).performClick();
        driver.idle();
        tapInDialog(R.id.moveFileBtn);
        // "Next" with nothing ticked only shows a toast.
        a.findViewById(R.id.titleRightText).performClick();
        assertEquals("请选择您要移动的文件", ShadowToast.getTextOfLatestToast());
        row(list(a), "a1.xm").findViewById(R.id.moveCheckView).performClick();
        row(list(a), "a2.xm").findViewById(R.id.moveCheckView).performClick();
        a.findViewById(R.id.titleRightText).performClick();
        driver.idle();
        SelectFileActivity to = driver.next();
        assertTrue(HomeSupport.texts(to.getWindow().getDecorView()).contains("移动到根目录"));
        // The target picker lists the folders A and B, and offers the root.
        assertEquals(new HashSet<>(Arrays.asList("A", "B")), new HashSet<>(rows(list(to))));
        row(list(to), "B").performClick();
        driver.idle();
        back(to, a);
        // Results go back picker by picker, innermost first, before home is read.
        back(a, home);
        SelectFileActivity b = open(home, "B");
        assertEquals(new HashSet<>(Arrays.asList("a1.xm", "a2.xm")), new HashSet<>(rows(list(b))));

        // From B to the root: tick one, "next", "confirm" at the root.
        HomeSupport.titleIcon(b).performClick();
        driver.idle();
        tapInDialog(R.id.moveFileBtn);
        row(list(b), "a1.xm").findViewById(R.id.moveCheckView).performClick();
        b.findViewById(R.id.titleRightText).performClick();
        driver.idle();
        to = driver.next();
        // "Confirm" on the target picker with no folder tapped moves to the root.
        to.findViewById(R.id.titleRightText).performClick();
        driver.idle();
        back(to, b);
        back(b, home);
        // a1 is now at the root; a2 stays in B.
        assertEquals(Arrays.asList("创建导图", "A", "B", "a1"), rows(list(home)));

        // "Move files" in B, a map ticked and scrolled away and back (it stays ticked), then Back
        // to home: the check mode and the selection end.
        for (int i = 0; i < 30; i++) {
            // Thirty more maps make B's list long enough that scrolling recycles the a2 row.
            map("B/m" + i + ".xm", 100, 1);
        }
        b = open(home, "B");
        HomeSupport.titleIcon(b).performClick();
        driver.idle();
        tapInDialog(R.id.moveFileBtn);
        row(list(b), "a2.xm").findViewById(R.id.moveCheckView).performClick();
        list(b).scrollToPosition(30);
        driver.idle();
        list(b).scrollToPosition(0);
        driver.idle();
        // The tick survives the row being recycled and bound again.
        assertTrue(row(list(b), "a2.xm").findViewById(R.id.moveCheckView).isSelected());
        b.onBackPressed();
        back(b, home);
        assertFalse(BaseApplication.newInstance().isCheckMode());
        // The check mode and the shared path list are both cleared after Back.
        assertTrue(FileUtils.paths.isEmpty());
    }

    @Test
    public void renameShareSaveAsMoveMoveToRootAndDelete() throws Exception {
        map("plan.xm", 100, 0);
        map("other.xm", 100, 1);
        folder("Box", 2);
        MainActivity home = HomeSupport.startHome(driver);
        RecyclerView list = list(home);

        longPress(row(list, "plan"));
        tapInDialog(R.id.renameBtn);
        Dialog rename = driver.latestDialog();
        enter(driver, "");
        assertEquals("文件名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        // Renaming to a name that already exists fails.
        enter(driver, "other");
        assertEquals("重命名失败", ShadowToast.getTextOfLatestToast());
        longPress(row(list, "plan"));
        tapInDialog(R.id.renameBtn);
        enter(driver, "plan2");
        assertEquals("重命名成功", ShadowToast.getTextOfLatestToast());
        // The list shows the new name in its place by name.
        assertEquals(Arrays.asList("创建导图", "Box", "other", "plan2"), rows(list));

        // Share: the system chooser gets a copy of the map through the app's FileProvider.
        longPress(row(list, "plan2"));
        tapInDialog(R.id.shareBtn);
        Intent chooser = driver.nextStartedIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent; the map travels as EXTRA_STREAM.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gtfuhua.siweidaotugongju.fileprovider", uri.getAuthority());
        assertEquals("plan2.xm", uri.getLastPathSegment());
        File shared = new File(app.getExternalFilesDir(null), "text/plan2.xm");
        // Compared with startsWith, since the map is padded with spaces after its JSON.
        assertTrue(new String(Files.readAllBytes(shared.toPath()), StandardCharsets.UTF_8).startsWith("[{\"text\":\"x\"}]"));

        longPress(row(list, "plan2"));
        tapInDialog(R.id.saveAsBtn);
        enter(driver, "copy");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        longPress(row(list, "plan2"));
        tapInDialog(R.id.saveAsBtn);
        enter(driver, "copy");
        // A second "save as" to the same name fails.
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("创建导图", "Box", "copy", "other", "plan2"), rows(list));

        // Move "copy" into Box, then from inside Box back to the root.
        longPress(row(list, "copy"));
        tapInDialog(R.id.moveBtn);
        // "Move" opens the picker to choose the target folder.
        SelectFileActivity to = driver.next();
        row(list(to), "Box").performClick();
        driver.idle();
        back(to, home);
        assertEquals(Arrays.asList("创建导图", "Box", "other", "plan2"), rows(list));
        SelectFileActivity box = open(home, "Box");
        // Inside Box, the same map carries its ".xm".
        longPress(row(list(box), "copy.xm"));
        tapInDialog(R.id.moveRootBtn);
        // The picker for "move to root" has already finished when it starts, so back needs no
        // confirm tap.
        to = driver.next();
        back(to, box);
        back(box, home);
        assertEquals(Arrays.asList("创建导图", "Box", "copy", "other", "plan2"), rows(list));

        longPress(row(list, "other"));
        tapInDialog(R.id.deleteBtn);
        tapInDialog(R.id.confirmBtn);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("创建导图", "Box", "copy", "plan2"), rows(list));
        // A deleted map goes into the "hsz" folder instead of being erased.
        assertTrue(new File(app.getExternalFilesDir(null), "hsz/other.xm").exists());
    }

    @Test
    public void recycleBinListsDaysLeftRestoresDeletesOneAndEmpties() throws Exception {
        map("plan.xm", 100, 0);
        map("note.xm", 100, 0);
        map("old.xm", 100, 0);
        FileUtils.removeToRecycleBin(app, "dt/plan.xm");
        FileUtils.removeToRecycleBin(app, "dt/note.xm");
        FileUtils.removeToRecycleBin(app, "dt/old.xm");
        // A new plan.xm is written after the old one went to the bin, so restoring it meets the
        // same name.
        map("plan.xm", 100, 0);
        MainActivity home = HomeSupport.startHome(driver);
        driver.tap(home, R.id.menuBtn);
        row(home.findViewById(R.id.drawerRecyclerView), "回收站").performClick();
        driver.idle();
        RecycleBinActivity bin = driver.next();
        // The bin's list has no id, so it is found by search.
        RecyclerView list = onlyList(bin.findViewById(android.R.id.content));
        assertEquals(new HashSet<>(Arrays.asList("note.xm", "old.xm", "plan.xm")), new HashSet<>(rows(list)));
        // A map deleted just now shows 30 days left.
        assertTrue(HomeSupport.texts(row(list, "plan.xm")).contains("剩余30天"));
        AppDriver.screenshot(bin.getWindow().getDecorView(), "recycle-bin");

        // Restoring next to a map of the same name keeps both.
        row(list, "plan.xm").performClick();
        driver.idle();
        tapInDialog(R.id.recoveryBtn);
        assertEquals("文件恢复成功", ShadowToast.getTextOfLatestToast());
        row(list, "note.xm").performClick();
        driver.idle();
        tapInDialog(R.id.deleteBtn);
        assertEquals("文件删除成功", ShadowToast.getTextOfLatestToast());
        // After one restore and one delete, only old.xm is left.
        assertEquals(Arrays.asList("old.xm"), rows(list));
        HomeSupport.titleIcon(bin).performClick();
        driver.idle();
        assertEquals("回收站已清空", ShadowToast.getTextOfLatestToast());
        // Emptying the bin leaves the list with no rows.
        assertEquals(0, list.getChildCount());

        File dt = new File(app.getExternalFilesDir(null), "dt");
        // Both names exist, so restoring gave one of the two maps the "(1)" suffix instead of
        // overwriting the other.
        assertTrue(new File(dt, "plan.xm").exists() && new File(dt, "plan(1).xm").exists());
    }
}
