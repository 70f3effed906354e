/*
 * Builds map data the way the editor does, writes it to a .xm file, and opens it through the home
 * screen's files tab. The helpers then reach into the editor's views, popups and LitePal rows.
 * node and sampleMap build a NodeModel tree, and writeMap stores the roots as a JSON list under
 * dt/. mapRequest and openMap walk from home to the editor intent and start MindEditorActivity
 * with it. shownFragment, mindView and nodeView locate views, tapNode, menu and editorMenu act on
 * them, and shownTexts, liveTexts, count and layoutListeners read the results. The static clock is
 * shared by every node created.
 */
package com.tallaria.siweidaotu.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.ZoomLayout;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.activities.MainActivity;
import com.tallaria.siweidaotu.ui.activities.MindEditorActivity;
import com.tallaria.siweidaotu.ui.fragments.MindFragment;
import com.tallaria.siweidaotu.ui.viewModel.MindViewModel;
import com.tallaria.siweidaotu.utils.FileUtils;

import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/** What the editor tests share: test map files, the way to them from home, and the map's views. */
final class MapScreens {

    /**
     * Grows by 1000 for each node, so update times rise in creation order. For example, the first
     * node gets 1,001,000 and the second 1,002,000. Queries ordered by updateTime rely on this.
     */
    private static long clock = 1_000_000L;

    private MapScreens() {
    }

    /** A node as the editor makes one, with its text in the editor's HTML form. */
    static NodeModel node(NodeModel parent, String text, int side, String lineColor) {
        Context context = RuntimeEnvironment.getApplication();
        NodeModel node = new NodeModel();
        clock += 1000;
        // The random UUID plus the clock value gives every node a distinct cId, which children
        // reference as pId.
        node.setcId(UUID.randomUUID() + "-" + clock);
        node.setUpdateTime(clock);
        // The root is level 0 and each child is one deeper. For example, C11 in sampleMap is level
        // 3.
        node.setLevel(parent == null ? 0 : parent.getLevel() + 1);
        node.setSide(side);
        node.setExpanded(true);
        // isDel 1 marks a live node. liveTexts and the tests' queries select rows with isDel = 1.
        node.setIsDel(1);
        node.setIcon(-1);
        node.setColor("#000000");
        node.setSizeIndex(4);
        node.setRemarks("");
        node.setLink("");
        node.setImgUrl("");
        node.setVoicePath("");
        node.setAddtachment("");
        node.setLatex("");
        node.setLineColor(android.graphics.Color.parseColor(lineColor));
        // Content is emptied first so toHtmlString sees the node without old text. Its HTML result
        // becomes the stored content.
        node.setContent("");
        node.setContent(new MindViewModel().toHtmlString(context, node, text));
        // Links both ways: pId and parentNode on the child, plus the child in the parent's
        // children list.
        if (parent != null) {
            node.setpId(parent.getcId());
            node.setParentNode(parent);
            parent.addChildren(node);
        }
        return node;
    }

    /**
     * Root "中心" with A (A1, A2) and B (B1) on the right and C (C1 with C11) on the left: three
     * levels below the root.
     */
    static NodeModel sampleMap() {
        // Side 0 places a branch on the right and side 1 on the left. Nine nodes in all, a count
        // MapTest asserts.
        NodeModel root = node(null, "中心", 0, "#FFABABAB");
        NodeModel a = node(root, "A", 0, "#FF0000");
        node(a, "A1", 0, "#FF0000");
        node(a, "A2", 0, "#FF0000");
        NodeModel b = node(root, "B", 0, "#00AA00");
        node(b, "B1", 0, "#00AA00");
        NodeModel c = node(root, "C", 1, "#0000FF");
        NodeModel c1 = node(c, "C1", 1, "#0000FF");
        node(c1, "C11", 1, "#0000FF");
        return root;
    }

    /** Writes a .xm map file into dt/ as the editor saves one; returns its path. */
    static String writeMap(String name, int theme, NodeModel... roots) {
        Context context = RuntimeEnvironment.getApplication();
        for (NodeModel root : roots) {
            // Each root carries the style index and theme colour 0 that the editor reads when the
            // file is opened.
            root.setTheme(theme);
            root.setThemeColor(0);
        }
        // The roots are stored as one JSON array in dt/<name>.xm. The returned path points at that
        // same file.
        FileUtils.saveFile(context, false, "dt", name, JSON.toJSONString(Arrays.asList(roots)).getBytes(), ".xm");
        return FileUtils.getFilePath(context, "dt/" + name + ".xm");
    }

    /** From the launcher to home, then a tap on the map in its files tab: the editor's request. */
    static Intent mapRequest(AppDriver driver, String path) {
        MainActivity home = HomeSupport.startHome(driver);
        // The row is found by the file name without .xm, which is the text the files tab shows.
        HomeSupport.row(home.findViewById(R.id.recyclerView), new File(path).getName().replace(".xm", "")).performClick();
        driver.idle();
        // nextRequest returns the intent aimed at the editor. openMap then starts
        // MindEditorActivity with that intent.
        return HomeSupport.nextRequest(driver, HomeSupport.EDITOR);
    }

    /** Opens the map file in the editor from the home screen's files tab. */
    static MindEditorActivity openMap(AppDriver driver, String path) {
        MindEditorActivity editor = driver.start(MindEditorActivity.class, mapRequest(driver, path));
        // Idles 100 ms so the editor can load the file and lay out the map before callers look at
        // it.
        driver.idleFor(100);
        return editor;
    }

    static MindFragment shownFragment(MindEditorActivity editor) {
        // The editor can hold several MindFragments, and only the visible one is returned. Returns
        // null when none is visible.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MindFragment && fragment.isVisible()) {
                return (MindFragment) fragment;
            }
        }
        return null;
    }

    static ZoomLayout zoomLayout(MindFragment fragment) {
        return fragment.getView().findViewById(R.id.mindView);
    }

    static MindView mindView(MindFragment fragment) {
        return zoomLayout(fragment).getMindView();
    }

    /** Texts of the node views on the map, in view order. */
    static List<String> shownTexts(MindView mindView) {
        // One entry per child of the MindView, in child order, read from each child's etContent.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < mindView.getChildCount(); i++) {
            texts.add(((EditText) mindView.getChildAt(i).findViewById(R.id.etContent)).getText().toString());
        }
        return texts;
    }

    static View nodeView(MindView mindView, String text) {
        for (int i = 0; i < mindView.getChildCount(); i++) {
            View view = mindView.getChildAt(i);
            if (((EditText) view.findViewById(R.id.etContent)).getText().toString().equals(text)) {
                return view;
            }
        }
        // The failure message lists every shown text, so a misspelt name is easy to spot.
        throw new AssertionError("no node " + text + " in " + shownTexts(mindView));
    }

    /** Pixels of these colours in the area of the bitmap. */
    static int count(Bitmap bitmap, Rect area, int... colors) {
        // Adds 1 for each pixel and listed colour that match. With distinct colours, each pixel
        // counts at most once. For example, red, green and blue over an area holding 60 red pixels
        // gives 60.
        int n = 0;
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                for (int color : colors) {
                    if (bitmap.getPixel(x, y) == color) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    /** Pixels of this colour in the view as it draws itself. */
    static int count(View view, int color) {
        // Draws the view as it stands into an offscreen bitmap of its own size. The view must
        // already be laid out, because createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return count(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), color);
    }

    /** A tap on a node's text, as the finger gives it: down then up. */
    static void tapNode(AppDriver driver, MindView mindView, String text) {
        View content = nodeView(mindView, text).findViewById(R.id.etContent);
        // Down and up land at the same point, (5, 5) inside the text, 50 ms apart, so the view
        // takes them as a tap rather than a drag.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0);
        content.dispatchTouchEvent(down);
        content.dispatchTouchEvent(up);
        // Both events came from obtain, so they are handed back after dispatch.
        down.recycle();
        up.recycle();
        driver.idle();
    }

    /** The content view of the popup shown last (function menu, editor menu). */
    static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup has been shown or the last one is dismissed.
        return popup == null || !popup.isShowing() ? null : popup.getContentView();
    }

    /** Entry texts of the function menu that shows. */
    static List<String> menuEntries() {
        // Expects the function menu to be showing. Only the rows the RecyclerView has laid out are
        // read.
        RecyclerView list = latestPopup().findViewById(R.id.funRecyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.functionMenuText)).getText().toString());
        }
        return texts;
    }

    /** Opens the function menu from the key bar and taps the entry with this text. */
    static void menu(AppDriver driver, MindFragment fragment, String entry) {
        // operationMenuBtn opens the function menu. The row whose text equals entry exactly is
        // clicked, and the idle lets its action run.
        fragment.getView().findViewById(R.id.operationMenuBtn).performClick();
        driver.idle();
        RecyclerView list = latestPopup().findViewById(R.id.funRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(R.id.functionMenuText)).getText().toString().equals(entry)) {
                item.performClick();
                driver.idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry + " in " + menuEntries());
    }

    /** Taps an entry of the editor's "more" menu. */
    static void editorMenu(AppDriver driver, MindEditorActivity editor, int id) {
        // moreBtn opens the editor's popup. id picks the entry inside it.
        editor.findViewById(R.id.moreBtn).performClick();
        driver.idle();
        latestPopup().findViewById(id).performClick();
        driver.idle();
    }

    /** Texts of the live (not deleted) node rows. */
    static List<String> liveTexts() {
        List<String> texts = new ArrayList<>();
        // Reads live rows in insertion order. Content is stored as HTML, so fromHtml turns it back
        // into the plain text the tests compare.
        for (NodeModel node : LitePal.where("isDel = ?", "1").order("id asc").find(NodeModel.class)) {
            texts.add(android.text.Html.fromHtml(node.getContent()).toString());
        }
        return texts;
    }

    /** The global layout listeners on the view tree of the window that holds this view. */
    static int layoutListeners(View view) {
        // Reads the platform's private listener list from the ViewTreeObserver by reflection and
        // returns its size. This depends on that field keeping its name.
        Object listeners = ReflectionHelpers.getField(view.getViewTreeObserver(), "mOnGlobalLayoutListeners");
        return ReflectionHelpers.<Integer>callInstanceMethod(listeners, "size");
    }
}
