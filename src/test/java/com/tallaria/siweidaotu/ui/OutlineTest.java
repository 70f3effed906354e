/*
 * Robolectric tests that build a map of four levels through MindViewModel, open
 * TextOutlineActivity by the same route and extras the map uses, and drive its rows, buttons,
 * popup menu and dialogs. Each check compares the visible row texts with what LitePal stores
 * afterwards: nodes, their flags and the operation records. Every test must call buildMap first,
 * because it sets vm, root, a and b, and open, records and the queries all read root's id. The
 * last test opens the outline in export mode and inspects the PDF page that ShadowPdfDocument
 * kept.
 */
package com.tallaria.siweidaotu.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ShadowPdfDocument;
import com.tallaria.siweidaotu.bean.OperationRecordBean;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.activities.CommonWebActivity;
import com.tallaria.siweidaotu.ui.activities.PicturePreviewActivity;
import com.tallaria.siweidaotu.ui.activities.FormulaActivity;
import com.tallaria.siweidaotu.ui.activities.RemarksActivity;
import com.tallaria.siweidaotu.ui.activities.TextOutlineActivity;
import com.tallaria.siweidaotu.ui.viewModel.MindViewModel;
import com.tallaria.siweidaotu.utils.LitePalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * E9 and O1: the text outline opened from the map as MindFragment.gotoOutLine does, on a map of
 * four levels made by the map's own view model; and the outline-PDF part of E8 (export mode).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutlineTest {

    /**
     * Starts activities, taps views, idles the main looper and hands back dialogs, started intents
     * and screenshots for every test.
     */
    private final AppDriver driver = new AppDriver();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MindViewModel vm;
    /**
     * a is 甲 and b is 乙; 子 and 孙 keep no field and are found again through pId queries.
     */
    private NodeModel root, a, b;

    /** 计划 → 甲 (→ 子 → 孙), 乙: saved as the map screen saves them, with their add records. */
    private void buildMap(String... more) {
        // Runs before the view model creates any node, because every node below is saved through
        // LitePal.
        LitePalUtil.init();
        vm = new MindViewModel();
        // The root is saved before its id is used, since rootId, the route extras and records()
        // all take root.getId().
        root = vm.getRootNode(ctx, -1);
        root.setContent(vm.toHtmlString(ctx, root, "计划"));
        root.save();
        vm.rootId = root.getId();
        a = child(root, "甲");
        b = child(root, "乙");
        child(child(a, "子"), "孙");
        // Extra texts become further children of 乙 after the fixed tree; the export test passes
        // seven of them to make the list longer than the screen.
        for (String text : more) {
            child(b, text);
        }
    }

    private NodeModel child(NodeModel parent, String text) {
        vm.addChildNode(ctx, parent);
        // Takes the last child, so it relies on addChildNode appending the new node at the end of
        // parent's children.
        NodeModel n = parent.getChildren().get(parent.getChildren().size() - 1);
        n.setContent(vm.toHtmlString(ctx, n, text));
        // The content is set after the node was added, so it is written with update on the node's
        // id.
        n.update(n.getId());
        return n;
    }

    /** As MindFragment.gotoOutLine: the route with isSave, the map's undo index, rootId and id. */
    private TextOutlineActivity open(boolean isSave, int index) {
        // The extras mirror the map's call: both rootId and id carry the root's id, and index is
        // the map's undo position.
        Postcard postcard = ARouter.getInstance().build("/text/outline/act").withBoolean("isSave", isSave)
                .withInt("index", index).withInt("rootId", root.getId()).withInt("id", root.getId());
        // completion resolves the route to its destination class and extras; the intent is then
        // built by hand so the driver can start the activity directly.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(ctx, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        return driver.start(TextOutlineActivity.class, intent);
    }

    private static RecyclerView list(TextOutlineActivity act) {
        return act.findViewById(R.id.expandRecyclerView);
    }

    private static View row(TextOutlineActivity act, int position) {
        // Only rows that are laid out have a view holder, so position must be on screen when this
        // is called.
        return list(act).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads each row's EditText in adapter order, which gives the tree depth first.
     */
    private static List<String> rows(TextOutlineActivity act) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = list(act);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((EditText) row(act, i).findViewById(R.id.nodeEdit)).getText().toString());
        }
        return texts;
    }

    /** A tap on the row's text (down and up), which makes the row the current node. */
    private void select(TextOutlineActivity act, int position) {
        View edit = row(act, position).findViewById(R.id.nodeEdit);
        // Down and up share one timestamp and the point (5, 5) inside the view, so they form a
        // tap; idle lets the posted selection run.
        long now = SystemClock.uptimeMillis();
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        driver.idle();
    }

    private static EditText edit(TextOutlineActivity act, int position) {
        return row(act, position).findViewById(R.id.nodeEdit);
    }

    private void type(TextOutlineActivity act, int position, String text) {
        // Appending through the Editable fires its watchers as typing would, and idle lets their
        // work finish.
        edit(act, position).getText().append(text);
        driver.idle();
    }

    /** Opens the function menu of the current node and returns its labels. */
    private List<String> menu(TextOutlineActivity act) {
        driver.tap(act, R.id.operationMenuBtn);
        // The menu is a popup, so its grid is taken from the newest PopupWindow the shadow
        // application recorded.
        RecyclerView grid = popup().getContentView().findViewById(R.id.funRecyclerView);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.functionMenuText)).getText().toString());
        }
        return labels;
    }

    private void menu(TextOutlineActivity act, String label) {
        List<String> labels = menu(act);
        RecyclerView grid = popup().getContentView().findViewById(R.id.funRecyclerView);
        // A child's index matches the label's position because both come from the grid's children;
        // the label must be shown.
        grid.getChildAt(labels.indexOf(label)).performClick();
        driver.idle();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static NodeModel stored(NodeModel node) {
        // Reads a fresh copy from the database, since the activity saves its own node objects and
        // the test's copies go stale.
        return LitePal.find(NodeModel.class, node.getId());
    }

    private static String text(NodeModel node) {
        // Strips the stored HTML so it can be compared with plain text.
        return Html.fromHtml(node.getContent()).toString();
    }

    private int records() {
        // Counts the operation records kept for this map.
        return LitePalUtil.getStepInfo(root.getId()).size();
    }

    @Test
    public void outlineShowsTheTreeEditsItAndSavesOnLeaving() {
        buildMap();
        TextOutlineActivity act = open(false, -1);
        driver.screenshot(act, "outline");

        // Depth-first order: 子 and 孙 come before 乙 because they sit in 甲's branch.
        assertEquals(Arrays.asList("计划", "甲", "子", "孙", "乙"), rows(act));
        // The left padding grows with depth: 30 at depth 0 and 120 at depth 3, which fits 30 per
        // level counted from one.
        assertEquals(30, row(act, 0).getPaddingLeft());
        assertEquals(120, row(act, 3).getPaddingLeft());

        // A sibling of 子 goes under 甲, after 子's branch; its text is typed in its row.
        select(act, 2);
        // With 子 selected, the main-branch button adds a sibling, so the new empty row lands at
        // position 4 after 孙.
        driver.tap(act, R.id.addMainBranchBtn);
        assertEquals(Arrays.asList("计划", "甲", "子", "孙", "", "乙"), rows(act));
        type(act, 4, "丙");
        // A space is refused and the text stays as it was.
        type(act, 4, " ");
        assertEquals("丙", rows(act).get(4));
        // The new node sorts after 子 by updateTime, so get(1) is the one typed into.
        List<NodeModel> under = LitePal.where("pId = ? and isDel = ?", a.getcId(), "1").order("updateTime asc").find(NodeModel.class);
        assertEquals(2, under.size());
        assertEquals("丙", text(under.get(1)));
        // The typed change is one record; the refused space none.
        assertEquals(1, LitePal.where("type = ? and attribute = ?", "3", "1").find(OperationRecordBean.class).size());
        // Typed at the start, a character goes first; one replaced by one is stored.
        edit(act, 4).getText().insert(0, "前");
        // Inserting at 0 gives 前丙, then replacing the range 1 to 2 swaps 丙 for 丁, giving 前丁.
        edit(act, 4).getText().replace(1, 2, "丁");
        driver.idle();
        assertEquals("前丁", text(stored(under.get(1))));

        // A child of 乙; a sibling of the root is not made.
        select(act, 5);
        driver.tap(act, R.id.addSubBranchBtn);
        select(act, 0);
        driver.tap(act, R.id.addMainBranchBtn);
        // 5 rows, plus 丙, plus the child of 乙, makes 7; tapping the main-branch button on the root
        // added none.
        assertEquals(7, rows(act).size());
        assertEquals(1, LitePal.where("pId = ?", b.getcId()).find(NodeModel.class).size());

        // Leaving finishes the activity with result code 210 and isSave false, and the saved tree
        // now has two children under 甲 and one under 乙.
        driver.tap(act, R.id.titleBackBtn);
        ShadowActivity result = shadowOf(act);
        assertTrue(act.isFinishing());
        assertEquals(210, result.getResultCode());
        assertFalse(result.getResultIntent().getBooleanExtra("isSave", true));
        NodeModel saved = LitePalUtil.getNodeModelById(root.getId());
        assertEquals(2, saved.getChildren().get(0).getChildren().size());
        assertEquals(1, saved.getChildren().get(1).getChildren().size());
    }

    @Test
    public void undoIndexFromTheMapDecidesWhichRecordsTheFirstEditDrops() {
        buildMap();
        // Counted after buildMap, so it covers the add records made while the map was built.
        int before = records();
        // -1: the map has not loaded its records, all of them stay applied.
        TextOutlineActivity act = open(false, -1);
        select(act, 4);
        driver.tap(act, R.id.addSubBranchBtn);
        // One add on the outline writes exactly one more record.
        assertEquals(before + 1, records());
        act.finish();

        // 2: the map undid everything after its third record; those rows go, the rest stay.
        TextOutlineActivity again = open(false, 2);
        select(again, 4);
        driver.tap(again, R.id.addSubBranchBtn);
        assertEquals(4, records());
    }

    @Test
    public void functionMenuEntriesActOnTheCurrentNode() {
        buildMap();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextOutlineActivity act = open(false, -1);

        select(act, 0);
        // The first entry depends on the node: the root, which has children, offers 收起, while the
        // leaf 孙 below offers 删除.
        assertEquals(Arrays.asList("收起", "图片", "标记", "备注", "语音", "公式", "网址", "附件"), menu(act));
        popup().dismiss();
        select(act, 3);
        assertEquals(Arrays.asList("删除", "图片", "标记", "备注", "语音", "公式", "网址", "附件"), menu(act));
        popup().dismiss();

        // 收起 hides 甲's branch and stays so when the list is reloaded (here by adding under 乙).
        select(act, 1);
        menu(act, "收起");
        // Collapsing 甲 hides 子 and 孙, so 乙 moves up to position 2.
        assertEquals(Arrays.asList("计划", "甲", "乙"), rows(act));
        select(act, 2);
        driver.tap(act, R.id.addSubBranchBtn);
        assertEquals(Arrays.asList("计划", "甲", "乙", ""), rows(act));
        // The collapsed state is stored on the node, which is why the reload keeps 甲 closed.
        assertFalse(stored(a).isExpanded());
        select(act, 1);
        menu(act, "展开");
        // 展开 brings back 子 and 孙: 计划, 甲, 子, 孙, 乙 and the new row make 6.
        assertEquals(6, rows(act).size());

        // 网址 asks for the address and shows the link icon; the menu then offers 取消网址.
        select(act, 4);
        // After expanding, position 4 is 乙 again, so the link is stored on b.
        menu(act, "网址");
        Dialog link = driver.latestDialog();
        ((EditText) link.findViewById(R.id.editText)).setText("https://example.org");
        link.findViewById(R.id.confirmBtn).performClick();
        driver.idle();
        assertEquals(View.VISIBLE, row(act, 4).findViewById(R.id.linkImageView).getVisibility());
        assertEquals("https://example.org", stored(b).getLink());
        menu(act, "取消网址");
        // Cancelling the link stores an empty string, not null.
        assertEquals("", stored(b).getLink());

        // 删除 on a leaf (孙) removes it at once.
        select(act, 3);
        // Reaches 孙 as the first child of 甲's first child, 子.
        NodeModel grandchild = LitePal.where("pId = ?", LitePal.where("pId = ?", a.getcId()).find(NodeModel.class).get(0).getcId()).find(NodeModel.class).get(0);
        menu(act, "删除");
        // The deleted node stays in the table with isDel 2 while its row leaves the list.
        assertEquals(2, stored(grandchild).getIsDel());
        assertEquals(Arrays.asList("计划", "甲", "子", "乙", ""), rows(act));

        // 备注: written and shown from the dialog, then deleted on the full-screen page (207); the
        // records hold the change.
        select(act, 3);
        // With 孙 gone, position 3 is 乙.
        menu(act, "备注");
        ((EditText) driver.latestDialog().findViewById(R.id.tipText)).setText("备忘");
        driver.tap(act, R.id.remarksVisibleBtn);
        driver.tap(act, R.id.remarksCloseBtn);
        row(act, 3).findViewById(R.id.remarksText).performClick();
        driver.idle();
        driver.tap(act, R.id.remarksBtn);
        // The remarks button starts RemarksActivity for a result, and the driver runs that page
        // and hands its result back to act.
        ShadowActivity.IntentForResult toRemarks = shadowOf(act).getNextStartedActivityForResult();
        RemarksActivity full = driver.start(RemarksActivity.class, toRemarks.intent);
        driver.tap(full, R.id.deleteImage);
        driver.returnResult(full, act, toRemarks.intent);
        // The newest records for attributes 5 and 4 hold the old and new visibility and remark
        // text of the two changes.
        OperationRecordBean hidden = LitePal.where("attribute = ?", "5").order("id desc").find(OperationRecordBean.class).get(0);
        assertTrue(hidden.isoRemarksVisible() && !hidden.isnRemarksVisible());
        OperationRecordBean deleted = LitePal.where("attribute = ?", "4").order("id desc").find(OperationRecordBean.class).get(0);
        assertEquals("备忘", deleted.getoRemarks());
        assertEquals("", deleted.getnRemarks());

        // Entries served by other screens are asked for: the picture sheet, the formula route,
        // the file picker for request 209.
        select(act, 3);
        menu(act, "图片");
        // A node without a picture gets the picture sheet dialog rather than a preview.
        assertNotNull(driver.latestDialog().findViewById(R.id.photoCameraBtn));
        driver.latestDialog().dismiss();
        menu(act, "公式");
        Intent formula = driver.nextStartedIntent();
        assertEquals(FormulaActivity.class.getName(), formula.getComponent().getClassName());
        menu(act, "附件");
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The attachment entry asks for any content with request code 209.
        assertEquals(209, pick.requestCode);
    }

    @Test
    public void pictureEntryAndRowIconsOpenWhatTheNodeHolds() {
        buildMap();
        b.setLink("https://example.org/b");
        b.setRemarks("备忘");
        b.setImgUrl(new File(ctx.getFilesDir(), "p.jpg").getAbsolutePath());
        b.setAddtachment(new File(ctx.getFilesDir(), "a.txt").getAbsolutePath());
        // The fields are saved before the outline opens so the row binds all four icons on its
        // first load.
        b.update(b.getId());
        TextOutlineActivity act = open(false, -1);
        View row = row(act, 4);
        for (int id : new int[]{R.id.linkImageView, R.id.remarksImageView, R.id.portraitImage, R.id.fileImageView}) {
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        }

        // 图片 on a node that has a picture opens the preview (for 208).
        select(act, 4);
        menu(act, "图片");
        ShadowActivity.IntentForResult preview = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(PicturePreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        // A node that already has a picture opens the preview for request 208; the row's picture
        // icon does the same.
        assertEquals(208, preview.requestCode);

        row.findViewById(R.id.portraitImage).performClick();
        driver.idle();
        assertEquals(208, shadowOf(act).getNextStartedActivityForResult().requestCode);

        row.findViewById(R.id.linkImageView).performClick();
        Intent web = driver.nextStartedIntent();
        // Skips intents still queued from earlier starts until the web page's intent is reached.
        while (!web.getComponent().getClassName().equals(CommonWebActivity.class.getName())) {
            web = driver.nextStartedIntent();
        }
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/b", web.getStringExtra("url"));

        row.findViewById(R.id.remarksImageView).performClick();
        driver.idle();
        // The remarks icon shows the stored remark in a dialog.
        assertEquals("备忘", ((TextView) driver.latestDialog().findViewById(R.id.tipText)).getText().toString());
    }

    @Test
    public void fontTogglesAreStoredForTheCurrentNode() {
        buildMap();
        TextOutlineActivity act = open(false, -1);
        // The key and font bars show only over a raised soft keyboard, which Robolectric does not
        // raise; their buttons are tapped as they are.
        select(act, 4);

        driver.tap(act, R.id.fontBoldBtn);
        driver.tap(act, R.id.fontUnderlineBtn);
        driver.tap(act, R.id.fontStrikethroughBtn);
        NodeModel s = stored(b);
        // Each toggle is written to the node at once, before any text is typed.
        assertTrue(s.isBold() && s.isUnderLine() && s.isMiddleLine());
        type(act, 4, "丁");
        // Text typed after the toggles is wrapped in the three tags, nested bold, then underline,
        // then strike.
        assertTrue(stored(b).getContent().contains("<b><u><s>丁</s></u></b>"));

        // Reloaded (as on every resume) the node keeps its styles and the rows add no layout
        // listener; a second tap clears them.
        int listeners = MapScreens.layoutListeners(act.getWindow().getDecorView());
        act.refreshNode();
        driver.idle();
        assertEquals(listeners, MapScreens.layoutListeners(act.getWindow().getDecorView()));
        select(act, 4);
        // After the reload, the bold button shows the selected node's stored style.
        assertTrue(act.findViewById(R.id.fontBoldBtn).isSelected());
        driver.tap(act, R.id.fontBoldBtn);
        driver.tap(act, R.id.fontUnderlineBtn);
        driver.tap(act, R.id.fontStrikethroughBtn);
        s = stored(b);
        assertFalse(s.isBold() || s.isUnderLine() || s.isMiddleLine());

        // Size: larger down to index 1, where a further tap changes nothing; smaller back up.
        for (int i = 0; i < 4; i++) {
            driver.tap(act, R.id.fontEnlargeBtn);
        }
        assertEquals(1, stored(b).getSizeIndex());
        assertEquals("字号 1", ShadowToast.getTextOfLatestToast());
        driver.tap(act, R.id.fontReduceBtn);
        // One reduce tap raises the index from 1 to 2.
        assertEquals(2, stored(b).getSizeIndex());

        android.view.ViewGroup swatches = act.findViewById(R.id.fontLayout);
        swatches.getChildAt(1).findViewById(R.id.fontColorBtn).performClick();
        // The second swatch stores its colour string on the current node.
        assertEquals("#E53935", stored(b).getColor());
    }

    /** E8, outline PDF: export mode writes the whole list, also the rows below the screen. */
    @Test
    public void exportModeWritesTheWholeOutlineAsPdfAndReturnsItsPath() throws Exception {
        buildMap("一", "二", "三", "四", "五", "六", "七");
        // With isSave true the activity writes the PDF and finishes during start, so there is no
        // interaction.
        TextOutlineActivity act = open(true, -1);

        assertTrue(act.isFinishing());
        assertEquals(210, shadowOf(act).getResultCode());
        Intent data = shadowOf(act).getResultIntent();
        assertTrue(data.getBooleanExtra("isSave", false));
        File pdf = new File(data.getStringExtra("dest"));
        // The file is named after the root text.
        assertEquals("计划.pdf", pdf.getName());
        // ISO_8859_1 maps every byte to one char, so the binary file can be checked for its header
        // as text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // The shadow keeps the bitmap of each page drawn, so the page can be looked at pixel by
        // pixel.
        Bitmap page = ShadowPdfDocument.lastPages.get(0);
        AppDriver.SCREENS.mkdirs();
        // The page is saved as a PNG beside the screenshots for inspection; the asserts do not
        // read it.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(AppDriver.SCREENS, "outline-pdf.png"))) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One page, taller than the screen, with the last row (七) drawn near its bottom.
        assertEquals(1, ShadowPdfDocument.lastPages.size());
        assertTrue(page.getHeight() > act.getWindow().getDecorView().getHeight());
        boolean inked = false;
        // Scans only the bottom tenth of the page: for a height of 2000 the rows run from 1800 to
        // 1999. The mask drops alpha, so any pixel that is not pure white counts as ink.
        for (int y = page.getHeight() * 9 / 10; y < page.getHeight() && !inked; y++) {
            for (int x = 0; x < page.getWidth() && !inked; x++) {
                inked = (page.getPixel(x, y) & 0xFFFFFF) != 0xFFFFFF;
            }
        }
        assertTrue(inked);
    }
}
