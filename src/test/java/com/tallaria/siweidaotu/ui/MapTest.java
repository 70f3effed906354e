/*
 * Opens sample maps through the home screen and checks the editor canvas in all six styles, 0 to
 * 5. The checks cover node layout, line colours, parent and child alignment, drag and pinch zoom,
 * text editing, adding, deleting and collapsing nodes, and the function menu entries. Each test
 * builds its map with MapScreens and compares what the views show with the LitePal rows. Native
 * graphics mode makes drawing produce real pixels, so count can find the line colours.
 */
package com.tallaria.siweidaotu.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.ZoomLayout;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.activities.MindEditorActivity;
import com.tallaria.siweidaotu.ui.fragments.MindFragment;
import com.tallaria.siweidaotu.ui.viewModel.MindViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import static com.tallaria.siweidaotu.ui.MapScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** M1-M7: the map on the editor's canvas, opened from a map file of several levels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Writes a fresh sampleMap to plan.xm in the given style, opens it from home, and returns the
     * fragment that shows it.
     */
    private MindFragment open(int theme) {
        MindEditorActivity editor = openMap(driver, writeMap("plan", theme, sampleMap()));
        return shownFragment(editor);
    }

    @Test
    public void m1EachStyleLaysOutTheMapAndDrawsItsLines() {
        // The map is reopened for each style, so every round starts from the same file contents.
        for (int theme = 0; theme < 6; theme++) {
            MindView map = mindView(open(theme));
            List<String> texts = shownTexts(map);
            // Nine views: the root, A, A1, A2, B, B1, C, C1 and C11.
            assertEquals(9, texts.size());
            for (int i = 0; i < map.getChildCount(); i++) {
                Rect a = new Rect();
                map.getChildAt(i).getHitRect(a);
                // Each node's hit rect must lie inside the map. The inner loop starts at i + 1, so
                // each pair is checked for overlap once.
                assertTrue(theme + " " + texts.get(i), a.left >= 0 && a.top >= 0 && a.right <= map.getWidth() && a.bottom <= map.getHeight());
                for (int j = i + 1; j < map.getChildCount(); j++) {
                    Rect b = new Rect();
                    map.getChildAt(j).getHitRect(b);
                    assertFalse(theme + " " + texts.get(i) + "/" + texts.get(j), Rect.intersects(a, b));
                }
            }
            View root = nodeView(map, "中心");
            // The left branch C ends at or before the root's left edge, the right branch A starts
            // at or after its right edge, and A1 is not further left than A.
            assertTrue(nodeView(map, "C").getRight() <= root.getLeft());
            assertTrue(nodeView(map, "A").getLeft() >= root.getRight());
            assertTrue(nodeView(map, "A1").getLeft() >= nodeView(map, "A").getLeft());

            Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
            map.draw(new Canvas(bitmap));
            Rect all = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // #00AA00 is B's line colour. Color.RED and Color.BLUE equal A's #FF0000 and C's
            // #0000FF, so each branch's lines must show more than 50 pixels.
            int green = Color.parseColor("#00AA00");
            assertTrue("red lines, theme " + theme, count(bitmap, all, Color.RED) > 50);
            assertTrue("green lines, theme " + theme, count(bitmap, all, green) > 50);
            assertTrue("blue lines, theme " + theme, count(bitmap, all, Color.BLUE) > 50);
            // No line crosses a node's text: lines meet a node below its text or at its box.
            for (int i = 0; i < map.getChildCount(); i++) {
                View text = map.getChildAt(i).findViewById(R.id.etContent);
                // The text area excludes padding and is moved into the map's coordinates, matching
                // the bitmap drawn from the map.
                Rect area = new Rect(text.getPaddingLeft(), text.getPaddingTop(),
                        text.getWidth() - text.getPaddingRight(), text.getHeight() - text.getPaddingBottom());
                map.offsetDescendantRectToMyCoords(text, area);
                assertEquals(theme + " " + texts.get(i), 0, count(bitmap, area, Color.RED, green, Color.BLUE));
            }
            if (theme == 4) {
                // Only style 4 is saved as a screenshot.
                AppDriver.screenshot(map, "m1-theme4");
            }
        }
    }

    /** A node with its text in font size index size (1 largest, 7 smallest), as M9 sets it. */
    private static NodeModel sized(NodeModel parent, String text, int side, int size) {
        // node has already built the HTML at the default size 4. The content is emptied and
        // rebuilt so the HTML carries the new size.
        NodeModel node = node(parent, text, side, "#FF0000");
        node.setSizeIndex(size);
        node.setContent("");
        node.setContent(new MindViewModel().toHtmlString(RuntimeEnvironment.getApplication(), node, text));
        return node;
    }

    /**
     * On each side of the root a large node with two small children and a large node with a small
     * child that has one of its own: the sides mirror each other, the root lines up with the first
     * and last child of each side where the lines meet them (not in the Center styles, which centre
     * it on the whole side), and a parent with one child lines up with it.
     */
    @Test
    public void m1ParentsLineUpWithTheirChildrenOnBothSides() {
        NodeModel root = node(null, "中心", 0, "#FFABABAB");
        // Side 0 and side 1 get identical subtrees, X with Y and Z, and P with Q with R, so
        // mirrored positions can be compared.
        for (int side = 0; side < 2; side++) {
            NodeModel x = sized(root, "X" + side, side, 1);
            sized(x, "Y" + side, side, 7);
            sized(x, "Z" + side, side, 7);
            sized(sized(sized(root, "P" + side, side, 1), "Q" + side, side, 7), "R" + side, side, 7);
        }
        // dp_20 in pixels, the offset used where lines meet a node above its bottom.
        int lift = (int) RuntimeEnvironment.getApplication().getResources().getDimension(R.dimen.dp_20);
        for (int theme = 0; theme < 6; theme++) {
            // Each style writes its own file from the same tree, because writeMap sets the style
            // on that root before saving.
            MindView map = mindView(shownFragment(openMap(driver, writeMap("sides" + theme, theme, root))));
            for (String text : Arrays.asList("X", "Y", "Z", "P", "Q", "R")) {
                // Mirror check: each node's top on side 0 equals its twin's top on side 1.
                assertEquals(theme + " " + text, nodeView(map, text + "0").getTop(), nodeView(map, text + "1").getTop());
            }
            // Each family lists parent, first child and last child. Q's single child R fills both
            // child places.
            for (String[] family : new String[][]{{"中心", "X0", "P0"}, {"中心", "X1", "P1"}, {"Q0", "R0", "R0"}, {"Q1", "R1", "R1"}}) {
                boolean isRoot = family[0].equals("中心");
                // Root families are skipped in styles 4 and 5, where the root is centred on the
                // whole side.
                if (isRoot && theme >= 4) {
                    continue;
                }
                // Lines meet a node at its middle or dp_20 above its bottom (theme 1's root: its middle).
                boolean middle = isRoot ? theme >= 2 : theme >= 4;
                View parent = nodeView(map, family[0]), first = nodeView(map, family[1]), last = nodeView(map, family[2]);
                // Styles with middle use the parent's centre. The root in style 1 uses its centre
                // plus lift, and all others use its bottom. For example, a root from 100 to 160
                // with lift 40 in style 1 gives 170.
                int parentY = middle || isRoot && theme == 1 ? (parent.getTop() + parent.getBottom()) / 2 + (middle ? 0 : lift) : parent.getBottom();
                // With middle, this is the mean of the two children's centres (four edges over 4).
                // Otherwise it is the mean of their bottoms. Integer division is why one pixel of
                // tolerance is allowed.
                int childY = middle ? (first.getTop() + first.getBottom() + last.getTop() + last.getBottom()) / 4 : (first.getBottom() + last.getBottom()) / 2;
                assertEquals(theme + " " + Arrays.toString(family), parentY, childY, 1);
            }
        }
    }

    /**
     * Builds a finger event with one pointer per point, ids 0, 1, and so on. Every event of a
     * gesture shares the same down time, while the event time is now.
     */
    private static MotionEvent touch(long down, int action, float[]... points) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, points.length, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void m2DragMovesTheMapAndPinchZoomsItShowingThePercent() {
        MindFragment fragment = open(0);
        ZoomLayout zoom = zoomLayout(fragment);
        MindView map = mindView(fragment);
        TextView percent = fragment.getView().findViewById(R.id.scalePercent);
        long t = SystemClock.uptimeMillis();

        // The drag moves from (100, 60) in five steps of (20, 10) to (200, 110), 100 px right and
        // 50 px down. The assert asks for more than 50 and 20.
        zoom.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, new float[]{100, 60}));
        for (int i = 1; i <= 5; i++) {
            zoom.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, new float[]{100 + 20 * i, 60 + 10 * i}));
        }
        zoom.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, new float[]{200, 110}));
        assertTrue(map.getTranslationX() > 50 && map.getTranslationY() > 20);
        assertEquals(1f, map.getScaleX(), 0.001f);

        // Two fingers spread apart.
        t = SystemClock.uptimeMillis();
        zoom.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, new float[]{60, 200}));
        // The second finger comes down as ACTION_POINTER_DOWN with pointer index 1 shifted into
        // the action.
        zoom.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[]{60, 200}, new float[]{260, 200}));
        // Each step spreads the fingers 20 px further apart, from 200 px to 300 px after five
        // steps. The assert expects a scale above 1.2.
        for (int i = 1; i <= 5; i++) {
            zoom.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, new float[]{60 - 10 * i, 200}, new float[]{260 + 10 * i, 200}));
        }
        assertTrue(map.getScaleX() > 1.2f);
        assertEquals(View.VISIBLE, percent.getVisibility());
        // The label shows the scale times 100, rounded. For example, a scale of 1.37 shows "137%".
        assertEquals(Math.round(map.getScaleX() * 100) + "%", percent.getText().toString());
        // Spread on to the limit.
        for (int i = 6; i <= 30; i++) {
            zoom.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, new float[]{60 - 10 * i, 200}, new float[]{260 + 10 * i, 200}));
        }
        assertEquals("MAX", percent.getText().toString());
        // After 2100 ms with no touch, the label is hidden.
        driver.idleFor(2100);
        assertEquals(View.GONE, percent.getVisibility());
    }

    @Test
    public void m3SelectANodeAndEditItsText() {
        MindFragment fragment = open(0);
        MindView map = mindView(fragment);
        // A1 is selected first so the edits below go to its text.
        tapNode(driver, map, "A1");
        EditText text = nodeView(map, "A1").findViewById(R.id.etContent);
        // Edits go through the Editable as typing would. The idle lets the change reach A1's row,
        // which liveTexts reads.
        text.getText().append("号");
        driver.idle();
        assertEquals("A1号", text.getText().toString());
        assertTrue(liveTexts().contains("A1号"));
        // Spaces are refused.
        text.getText().append(" ");
        assertEquals("A1号", text.getText().toString());
        assertTrue(liveTexts().contains("A1号"));
        // A selected character replaced by one is stored too.
        text.getText().replace(0, 1, "复");
        driver.idle();
        assertTrue(liveTexts().contains("复1号"));
        // refreshNode rebuilds the views, so the MindView is fetched again before reading.
        fragment.refreshNode();
        assertTrue(shownTexts(mindView(fragment)).contains("复1号"));
    }

    @Test
    public void m3TextTypedAtTheStartGoesAtTheStart() {
        MindFragment fragment = open(0);
        MindView map = mindView(fragment);
        tapNode(driver, map, "B1");
        EditText text = nodeView(map, "B1").findViewById(R.id.etContent);
        // Inserting at offset 0 must put the new character before the old text in both the view
        // and the row.
        text.getText().insert(0, "新");
        driver.idle();
        assertEquals("新B1", text.getText().toString());
        assertTrue(liveTexts().contains("新B1"));
    }

    @Test
    public void m4AddChildrenSiblingsAndALeftBranch() {
        MindFragment fragment = open(0);
        MindView map = mindView(fragment);
        View view = fragment.getView();
        // "+" on the right of B: a child of B on the right.
        nodeView(map, "B").findViewById(R.id.groupRightImage).performClick();
        driver.idle();
        map = mindView(fragment);
        assertEquals(10, map.getChildCount());
        // The key bar adds to the node that was just made: a child, then its sibling.
        view.findViewById(R.id.addSubBranchBtn).performClick();
        driver.idle();
        view.findViewById(R.id.addMainBranchBtn).performClick();
        driver.idle();
        // The inner query lists live right-side level-1 nodes by update time, A then B, so get(1)
        // is B. The outer query lists B's live children.
        List<NodeModel> b = LitePal.where("pId = ? and isDel = ?", LitePal.where("level = ? and side = ? and isDel = ?", "1", "0", "1")
                .order("updateTime asc").find(NodeModel.class).get(1).getcId(), "1").find(NodeModel.class);
        assertEquals(2, b.size()); // B1 and the new child of B
        NodeModel added = b.get(1);
        List<NodeModel> grandChildren = LitePal.where("pId = ?", added.getcId()).find(NodeModel.class);
        // The new child of B holds the two nodes just added, both at level 3.
        assertEquals(2, grandChildren.size());
        assertEquals(3, grandChildren.get(0).getLevel());
        assertEquals(12, mindView(fragment).getChildCount());

        // "+" on the left of the root: a child on the left.
        nodeView(mindView(fragment), "中心").findViewById(R.id.groupLeftImage).performClick();
        driver.idle();
        // Two live left-side level-1 nodes: C and the child just added.
        assertEquals(2, LitePal.where("level = ? and side = ? and isDel = ?", "1", "1", "1").find(NodeModel.class).size());

        // "取消左边" removes every left branch with all below it.
        tapNode(driver, mindView(fragment), "中心");
        // Thirteen views before this step, minus C, C1, C11 and the new left child, leave 9.
        menu(driver, fragment, "取消左边");
        assertEquals(0, LitePal.where("side = ? and isDel = ?", "1", "1").find(NodeModel.class).size());
        assertFalse(shownTexts(mindView(fragment)).contains("C11"));
        assertEquals(9, mindView(fragment).getChildCount());

        // With no left branch the root's menu offers "向左添加".
        menu(driver, fragment, "向左添加");
        assertEquals(1, LitePal.where("level = ? and side = ? and isDel = ?", "1", "1", "1").find(NodeModel.class).size());
        assertEquals(10, mindView(fragment).getChildCount());
    }

    @Test
    public void m5TheFunctionMenuListsItsEntriesFromTheMenuTable() {
        MindFragment fragment = open(0);
        MindView map = mindView(fragment);
        tapNode(driver, map, "中心");
        fragment.getView().findViewById(R.id.operationMenuBtn).performClick();
        driver.idle();
        // The root's menu and a leaf's menu list different entries, in the order asserted.
        assertEquals(Arrays.asList("取消左边", "收起", "图片", "标记", "备注", "语音", "公式", "网址", "附件"), menuEntries());

        tapNode(driver, map, "A1");
        fragment.getView().findViewById(R.id.operationMenuBtn).performClick();
        driver.idle();
        assertEquals(Arrays.asList("移动", "复制", "删除", "图片", "标记", "备注", "颜色", "连接", "语音", "公式", "网址", "附件", "进入"), menuEntries());
    }

    @Test
    public void m6DeleteANodeKeepingItsChildrenOrWithThem() {
        MindFragment fragment = open(0);
        tapNode(driver, mindView(fragment), "A");
        // Deleting A, which has children, opens a dialog. retainChild removes A but keeps A1 and
        // A2 shown and stored.
        menu(driver, fragment, "删除");
        driver.latestDialog().findViewById(R.id.retainChild).performClick();
        driver.idle();
        List<String> shown = shownTexts(mindView(fragment));
        assertFalse(shown.contains("A"));
        assertTrue(shown.containsAll(Arrays.asList("A1", "A2")));
        assertFalse(liveTexts().contains("A"));

        tapNode(driver, mindView(fragment), "C");
        menu(driver, fragment, "删除");
        // deleteAll removes C with C1 and C11, from both the views and the live rows.
        driver.latestDialog().findViewById(R.id.deleteAll).performClick();
        driver.idle();
        shown = shownTexts(mindView(fragment));
        assertFalse(shown.contains("C") || shown.contains("C1") || shown.contains("C11"));
        assertFalse(liveTexts().contains("C11"));

        // A leaf goes at once.
        tapNode(driver, mindView(fragment), "B1");
        // B1 has no children, so it is removed without a dialog, leaving the listed order.
        menu(driver, fragment, "删除");
        assertEquals(Arrays.asList("中心", "A1", "A2", "B"), shownTexts(mindView(fragment)));
    }

    @Test
    public void m7CollapseAndExpand() {
        MindFragment fragment = open(0);
        // Listener count before any rebuild, compared at the end after four rebuilds.
        int listeners = layoutListeners(fragment.getView());
        tapNode(driver, mindView(fragment), "C");
        menu(driver, fragment, "收起");
        // With C collapsed, C still shows but C1 and C11 do not. The left level-1 row, C, is
        // stored as not expanded.
        assertEquals(Arrays.asList("中心", "A", "A1", "A2", "B", "B1", "C"), shownTexts(mindView(fragment)));
        assertFalse(LitePal.where("level = ? and side = ?", "1", "1").find(NodeModel.class).get(0).isExpanded());

        // The menu now offers "展开".
        menu(driver, fragment, "展开");
        assertEquals(9, mindView(fragment).getChildCount());

        // Collapsed again, the "+" on its side opens it.
        menu(driver, fragment, "收起");
        // The left "+" on collapsed C expands it again, bringing back all 9 views and the stored
        // expanded flag.
        nodeView(mindView(fragment), "C").findViewById(R.id.groupLeftImage).performClick();
        driver.idle();
        assertEquals(9, mindView(fragment).getChildCount());
        assertTrue(LitePal.where("level = ? and side = ?", "1", "1").find(NodeModel.class).get(0).isExpanded());
        // Rebuilt four times, the window keeps one layout listener per node view shown.
        assertEquals(listeners, layoutListeners(fragment.getView()));
    }
}
