/*
 * Drives the map editor through its own controls on a map that was written to a file and then
 * opened, and checks two things after each step: the LitePal rows and the laid-out MindView. Each
 * test is one long sequence. A tap selects a node, the next menu entry acts on that node, and
 * later assertions depend on every earlier edit. Opening, tapping, menus and pixel counts come
 * from the MapScreens helpers. The row and childTexts helpers read the database directly, so the
 * checks cover what was stored and not only what was drawn. Undo and redo replay the recorded
 * edits in reverse and forward order.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.activities.MindEditorActivity;
import com.tallaria.siweidaotu.ui.fragments.MindFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

import static com.tallaria.siweidaotu.ui.MapScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** E5 undo and redo, M8 move, copy and connect a branch: in the editor, on a map opened from a file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own driver and editor.
     */
    private final AppDriver driver = new AppDriver();
    private MindEditorActivity editor;
    private MindFragment fragment;

    @Before
    public void setUp() {
        // Every test starts from the same nine-node map: the root 中心, A with A1 and A2, B with B1,
        // and C with C1 and C11.
        editor = openMap(driver, writeMap("plan", 0, sampleMap()));
        fragment = shownFragment(editor);
    }

    /** The live row whose text is this. */
    static NodeModel row(String text) {
        // Content is stored as HTML, so it is turned into plain text before comparing. When a text
        // appears twice, as after a copy, the first row the query returns wins.
        for (NodeModel node : LitePal.where("isDel = ?", "1").find(NodeModel.class)) {
            if (Html.fromHtml(node.getContent()).toString().equals(text)) {
                return node;
            }
        }
        // The failure message lists the live texts, so a misspelt node name shows what is actually
        // there.
        throw new AssertionError("no live node " + text + " in " + liveTexts());
    }

    private MindView map() {
        return mindView(fragment);
    }

    private void tap(String text) {
        tapNode(driver, map(), text);
    }

    private void undo() {
        editorMenu(driver, editor, R.id.revokeLayout);
    }

    private void redo() {
        editorMenu(driver, editor, R.id.redoLayout);
    }

    @Test
    public void e5UndoAndRedoAnAddADeleteAnAttributeAndAMove() {
        // The cIds are captured before any edit. The later checks assume a row keeps its cId
        // through undo and redo.
        String b = row("B").getcId();
        String c = row("C").getcId();
        // Add: "+" on the right of B.
        tap("B");
        // The "+" on B's right adds an empty child, so the map goes from 9 node views to 10.
        nodeView(map(), "B").findViewById(R.id.groupRightImage).performClick();
        driver.idle();
        assertEquals(10, map().getChildCount());
        // Delete A with its children.
        tap("A");
        menu(driver, fragment, "删除");
        // Deleting A together with its children removes three views: 10 becomes 7.
        driver.latestDialog().findViewById(R.id.deleteAll).performClick();
        driver.idle();
        assertEquals(7, map().getChildCount());
        // Mark C11 (an attribute record).
        tap("C11");
        menu(driver, fragment, "标记");
        // The first icon of the first group gives icon_marks_1_1.
        pickMark(0, 0);
        assertEquals(R.drawable.icon_marks_1_1, row("C11").getIcon());
        // Move B1 under C, after C1.
        tap("B1");
        menu(driver, fragment, "移动");
        // In move mode the next tapped node is the target. B1 takes C as its parent and C's side,
        // 1, where it had 0 before.
        tap("C1");
        assertEquals(c, row("B1").getpId());
        assertEquals(1, row("B1").getSide());

        // The undos run in reverse: move, mark, delete, add. After this one B1 is back on side 0,
        // drawn right of the root.
        undo();
        assertEquals(b, row("B1").getpId());
        assertEquals(0, row("B1").getSide());
        assertTrue(nodeView(map(), "B1").getLeft() >= nodeView(map(), "中心").getRight());
        undo();
        // An icon of -1 means no mark, and the icon view is hidden with it.
        assertEquals(-1, row("C11").getIcon());
        assertEquals(View.GONE, nodeView(map(), "C11").findViewById(R.id.iconImage).getVisibility());
        undo();
        // Undoing the delete brings A, A1 and A2 back: 7 becomes 10.
        assertTrue(shownTexts(map()).containsAll(Arrays.asList("A", "A1", "A2")));
        assertEquals(10, map().getChildCount());
        undo();
        // Undoing the add leaves 9 views, and the empty-text node is gone.
        assertEquals(9, map().getChildCount());
        assertFalse(shownTexts(map()).contains(""));
        // Nothing is left to undo.
        undo();
        assertEquals(9, liveTexts().size());

        // Redo replays the edits forward: the add restores exactly one empty-text node, then the
        // delete, the mark and the move follow.
        redo();
        assertEquals(10, map().getChildCount());
        assertEquals(1, Collections.frequency(shownTexts(map()), ""));
        redo();
        assertFalse(shownTexts(map()).contains("A1"));
        redo();
        assertEquals(R.drawable.icon_marks_1_1, row("C11").getIcon());
        assertEquals(View.VISIBLE, nodeView(map(), "C11").findViewById(R.id.iconImage).getVisibility());
        redo();
        assertEquals(c, row("B1").getpId());
        // Side 1 is drawn on the root's left, so B1 now ends before the root begins.
        assertTrue(nodeView(map(), "B1").getRight() <= nodeView(map(), "中心").getLeft());
        // Nothing is left to redo.
        redo();
        assertEquals(c, row("B1").getpId());

        // Each typed change is one record: each undo takes one back.
        tap("C11");
        // Each append followed by idle counts as its own record. The first undo leaves "C11开" and
        // the second leaves "C11".
        type("C11", "开");
        type("C11开", "会");
        undo();
        assertTrue(shownTexts(map()).contains("C11开"));
        undo();
        assertTrue(shownTexts(map()).contains("C11"));
    }

    /**
     * Appends to the current text instead of replacing it; idle then runs the posted work so the
     * change is handled before the next step.
     */
    private void type(String node, String text) {
        ((EditText) nodeView(map(), node).findViewById(R.id.etContent)).getText().append(text);
        driver.idle();
    }

    /** Taps an icon of the marks sheet: group, then position in the group. */
    static void pickMark(int group, int position) {
        // The marks sheet is the latest dialog. getChildAt indexes the rows that are laid out, so
        // group and position count from the first visible row.
        Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView groups = sheet.findViewById(R.id.markRecyclerView);
        RecyclerView icons = groups.getChildAt(group).findViewById(R.id.marksRecyclerView);
        icons.getChildAt(position).performClick();
    }

    @Test
    public void m8MoveCopyAndConnectBranches() {
        String c = row("C").getcId();
        // Move A with A1 and A2 after C1, on the left. The tip shows; its cancel stops it for good.
        tap("A");
        menu(driver, fragment, "移动");
        Dialog tip = driver.latestDialog();
        assertEquals("点击其它分支移动到它的下面。", ((TextView) tip.findViewById(R.id.tipText)).getText().toString());
        tip.findViewById(R.id.cancelBtn).performClick();
        driver.idle();
        // The cancel control stays visible while a move is waiting for its target.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.cancelEdit).getVisibility());
        int box = Color.parseColor("#E57373");
        // More than 100 pixels in the box colour means the frame around the selected branch is
        // drawn.
        assertTrue(count(map(), box) > 100);
        AppDriver.screenshot(editor.getWindow().getDecorView(), "m8-move-box");
        tap("C1");
        // A goes under C at level 2 on side 1. Its updateTime is later than C1's, so it sorts
        // after C1.
        NodeModel a = row("A");
        assertEquals(c, a.getpId());
        assertEquals(2, a.getLevel());
        assertEquals(1, a.getSide());
        assertTrue(a.getUpdateTime() > row("C1").getUpdateTime());
        // The subtree moves with A: A2 becomes level 3 on side 1.
        assertEquals(3, row("A2").getLevel());
        assertEquals(1, row("A2").getSide());
        assertEquals(View.GONE, editor.findViewById(R.id.cancelEdit).getVisibility());
        assertEquals(0, count(map(), box));
        // On the left side, children are drawn left of their parent.
        assertTrue(nodeView(map(), "A1").getRight() <= nodeView(map(), "A").getLeft());

        // Move B1 after A1: no tip this time.
        tap("B1");
        menu(driver, fragment, "移动");
        // The latest dialog is still the same tip object, so no new dialog was shown.
        assertTrue(driver.latestDialog() == tip);
        tap("A1");
        assertEquals(row("A").getcId(), row("B1").getpId());
        assertEquals(3, row("B1").getLevel());
        // Siblings are ordered by updateTime, and B1 lands right after A1, between A1 and A2.
        assertEquals(Arrays.asList("A1", "B1", "A2"), childTexts("A"));

        // Connect C11 to B and A2 to the root: arrows in the connection colour.
        int connection = Color.parseColor("#D90404");
        // No pixel has the connection colour before the first connection is made.
        assertEquals(0, count(map(), connection));
        tap("C11");
        menu(driver, fragment, "连接");
        tap("B");
        // The pixel count of the first arrow is kept so that later counts can be compared with it.
        int oneArrow = count(map(), connection);
        assertTrue(oneArrow > 50);
        tap("A2");
        menu(driver, fragment, "连接");
        tap("中心");
        assertTrue(count(map(), connection) > oneArrow);
        assertEquals(Collections.singletonList(row("B").getcId()), row("C11").getToConnectCids());
        assertEquals(Collections.singletonList(row("中心").getcId()), row("A2").getToConnectCids());
        // The last connection undone and redone.
        undo();
        assertEquals(oneArrow, count(map(), connection));
        assertTrue(row("A2").getToConnectCids().isEmpty());
        redo();
        assertEquals(Collections.singletonList(row("中心").getcId()), row("A2").getToConnectCids());

        // Copy A (with A1, B1, A2) after B, then the leaf C11 after A1.
        tap("A");
        menu(driver, fragment, "复制");
        assertEquals("点击其它分支粘贴到它的下面。", ((TextView) driver.latestDialog().findViewById(R.id.tipText)).getText().toString());
        // Copy mode starts with its own tip. The confirm button closes it, and the next tap is the
        // paste target.
        driver.latestDialog().findViewById(R.id.confirmBtn).performClick();
        tap("B");
        // The copy of A goes under the root between B and C. It brings copies of A1, B1 and A2
        // along, so B1 is live twice and A2 is shown twice.
        assertEquals(Arrays.asList("B", "A", "C"), childTexts("中心"));
        assertEquals(2, Collections.frequency(liveTexts(), "B1"));
        assertEquals(2, Collections.frequency(shownTexts(map()), "A2"));
        tap("C11");
        menu(driver, fragment, "复制");
        tap("C1");
        // A leaf copy placed after C1 goes before the moved A in C's children.
        assertEquals(Arrays.asList("C1", "C11", "A"), childTexts("C"));

        // A harmless mistake: C moved onto its own child C1 is refused.
        tap("C");
        menu(driver, fragment, "移动");
        // The target C1 is a child of C, so the move is refused. Both parents stay as they were
        // and move mode ends.
        tap("C1");
        assertEquals(row("中心").getcId(), row("C").getpId());
        assertEquals(c, row("C1").getpId());
        assertEquals(View.GONE, editor.findViewById(R.id.cancelEdit).getVisibility());
        AppDriver.screenshot(map(), "m8-after");
    }

    /** Texts of a node's live children, in their order. */
    private static java.util.List<String> childTexts(String parent) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Live children of the first row with the parent's text, ordered by updateTime ascending,
        // which is the sibling order the asserts expect.
        for (NodeModel node : LitePal.where("pId = ? and isDel = ?", row(parent).getcId(), "1").order("updateTime asc").find(NodeModel.class)) {
            texts.add(Html.fromHtml(node.getContent()).toString());
        }
        return texts;
    }
}
