/*
 * Exercises the attributes of mind map nodes under Robolectric with native graphics. Each test
 * opens a freshly written sample map, taps nodes by their text, and drives the font panel, the
 * function menu and the icons on the nodes. Results are read back from the stored rows through
 * HistoryTest.row, and from the drawn map through colour counts from MapScreens. setUp must run
 * first so that editor and fragment point at the shown map. Undo and redo through editorMenu check
 * that each change is recorded as a history step.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.ActivityRemarksBinding;
import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.activities.CommonWebActivity;
import com.tallaria.siweidaotu.ui.activities.MindEditorActivity;
import com.tallaria.siweidaotu.ui.activities.RemarksActivity;
import com.tallaria.siweidaotu.ui.fragments.MindFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.tallaria.siweidaotu.ui.HistoryTest.pickMark;
import static com.tallaria.siweidaotu.ui.HistoryTest.row;
import static com.tallaria.siweidaotu.ui.MapScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M9-M13, M17: the attributes of a node, set from the editor's key bar, font panel and function menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttributesTest {

    /**
     * editor and fragment are set anew by setUp for every test. Helpers reach the map view through
     * fragment each time rather than keeping it.
     */
    private final AppDriver driver = new AppDriver();
    private MindEditorActivity editor;
    private MindFragment fragment;

    @Before
    public void setUp() {
        // writeMap stores the sample map under the name plan, then openMap starts the editor on
        // it.
        editor = openMap(driver, writeMap("plan", 0, sampleMap()));
        fragment = shownFragment(editor);
    }

    /**
     * Looked up on every call, because edits such as adding a child rebuild the map.
     */
    private MindView map() {
        return mindView(fragment);
    }

    private void tap(String text) {
        tapNode(driver, map(), text);
    }

    private View button(int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * Clicks directly and then idles, so that dialogs and map updates are done before the next
     * assertion.
     */
    private void click(View view) {
        view.performClick();
        driver.idle();
    }

    /**
     * Searches only inside the node with this text, since every node carries the same ids.
     */
    private <T extends View> T nodePart(String text, int id) {
        return nodeView(map(), text).findViewById(id);
    }

    /** Adds an empty child to B with its "+" (the new node is then the chosen one). */
    private void addEmptyChildOfB() {
        // Choosing B first is what shows its groupRightImage "+".
        tap("B");
        click(nodePart("B", R.id.groupRightImage));
    }

    @Test
    public void m9BoldUnderlineStrikeSizeAndColourOfNewText() {
        tap("A1");
        click(button(R.id.setTextFontBtn));
        click(button(R.id.fontBoldBtn));
        click(button(R.id.fontUnderlineBtn));
        click(button(R.id.fontStrikethroughBtn));
        click(button(R.id.fontEnlargeBtn));
        // Each size step is reported by a toast.
        assertEquals("字号 3", ShadowToast.getTextOfLatestToast());
        ViewGroup swatches = (ViewGroup) button(R.id.fontLayout);
        // Nine colour swatches. Index 1 ends up as #E53935 in the stored text, and index 5 as
        // #1E88E5.
        assertEquals(9, swatches.getChildCount());
        click(swatches.getChildAt(1).findViewById(R.id.fontItem));
        // The flags are stored: they survive the map being rebuilt (a child added) and A1 chosen again.
        click(button(R.id.addSubBranchBtn));
        tap("A1");
        assertTrue(button(R.id.fontBoldBtn).isSelected());
        assertTrue(button(R.id.fontUnderlineBtn).isSelected());
        assertTrue(button(R.id.fontStrikethroughBtn).isSelected());
        assertTrue(swatches.getChildAt(1).findViewById(R.id.fontItem).isSelected());
        EditText text = nodePart("A1", R.id.etContent);
        // Only text typed after the choices carries them. The stored content ends with the new
        // character nested in font, size, b, u and s tags, in that order.
        text.getText().append("x");
        driver.idle();
        assertTrue(row("A1x").getContent().endsWith("<font color=\"#E53935\"><size value=\"18\"><b><u><s>x</s></u></b></size></font>"));

        // Turned off again, they stay off.
        click(button(R.id.fontBoldBtn));
        click(button(R.id.fontUnderlineBtn));
        click(button(R.id.fontStrikethroughBtn));
        // Adding a child rebuilds the map again before A1x is chosen, so the cleared flags must
        // also have been stored.
        click(button(R.id.addSubBranchBtn));
        tap("A1x");
        assertFalse(button(R.id.fontBoldBtn).isSelected());
        assertFalse(button(R.id.fontUnderlineBtn).isSelected());
        assertFalse(button(R.id.fontStrikethroughBtn).isSelected());

        // On the root: smaller text in blue, only bold.
        tap("中心");
        click(button(R.id.fontReduceBtn));
        assertEquals("字号 5", ShadowToast.getTextOfLatestToast());
        click(swatches.getChildAt(5).findViewById(R.id.fontItem));
        click(button(R.id.fontBoldBtn));
        text = nodePart("中心", R.id.etContent);
        text.getText().append("y");
        driver.idle();
        // Only the b tag wraps the root's new text, so the flags just cleared on A1 are not
        // applied here.
        assertTrue(row("中心y").getContent().endsWith("<font color=\"#1E88E5\"><size value=\"18\"><b>y</b></size></font>"));
        AppDriver.screenshot(editor.getWindow().getDecorView(), "m9-font");
    }

    /** Picks a swatch of the line colour sheet. */
    private void pickLineColour(int position) {
        // The sheet holds 12 swatches. The assertions below show that position 0 stores #F44336
        // and position 5 stores #2196F3.
        RecyclerView swatches = driver.latestDialog().findViewById(R.id.recyclerView);
        assertEquals(12, swatches.getAdapter().getItemCount());
        click(swatches.getChildAt(position));
    }

    @Test
    public void m10BranchLineColour() {
        // The map is drawn with each branch in its own colour (theme colour 0): the menu offers "颜色".
        int red = Color.parseColor("#F44336");
        int blue = Color.parseColor("#2196F3");
        // No red is drawn before any pick, so the later count shows that the pick reached the
        // drawing.
        assertEquals(0, count(map(), red));
        tap("B");
        menu(driver, fragment, "颜色");
        pickLineColour(0);
        assertEquals(red, row("B").getLineColor());
        assertTrue(count(map(), red) > 50);
        AppDriver.screenshot(editor.getWindow().getDecorView(), "m10-line-colour");

        tap("C1");
        menu(driver, fragment, "颜色");
        pickLineColour(5);
        assertEquals(blue, row("C1").getLineColor());
        int blueLines = count(map(), blue);
        assertTrue(blueLines > 50);
        // The whole branch is stored: read again (as after an add), C11 keeps the colour.
        assertEquals(blue, row("C11").getLineColor());
        // refreshNode redraws from the stored rows. An unchanged blue count shows the colour
        // survived the redraw.
        fragment.refreshNode();
        driver.idle();
        assertEquals(blueLines, count(map(), blue));
        // Undone, the branch has its old colour again.
        editorMenu(driver, editor, R.id.revokeLayout);
        // Undo restores Color.BLUE to both C1 and C11, and less #2196F3 is drawn afterwards.
        assertEquals(Color.BLUE, row("C1").getLineColor());
        assertEquals(Color.BLUE, row("C11").getLineColor());
        assertTrue(count(map(), blue) < blueLines);
    }

    @Test
    public void m11LinkAddRemoveAndOpen() {
        tap("A");
        menu(driver, fragment, "网址");
        Dialog dialog = driver.latestDialog();
        assertEquals("添加网址", ((TextView) dialog.findViewById(R.id.tip)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editText)).setText("看这里 http://example.com/a ");
        click(dialog.findViewById(R.id.confirmBtn));
        // Only the URL part of the typed text is stored, without the words or the trailing space.
        assertEquals("http://example.com/a", row("A").getLink());
        assertEquals(View.VISIBLE, nodePart("A", R.id.linkImageView).getVisibility());
        // The link icon opens the web page viewer.
        click(nodePart("A", R.id.linkImageView));
        Intent web = driver.nextStartedIntent();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.com/a", web.getStringExtra("url"));

        // An empty node takes the link as its text.
        addEmptyChildOfB();
        menu(driver, fragment, "网址");
        ((EditText) driver.latestDialog().findViewById(R.id.editText)).setText("http://example.com/b");
        click(driver.latestDialog().findViewById(R.id.confirmBtn));
        assertEquals("http://example.com/b", row("http://example.com/b").getLink());
        assertEquals(View.VISIBLE, nodePart("http://example.com/b", R.id.linkImageView).getVisibility());

        // Removed.
        tap("A");
        menu(driver, fragment, "取消网址");
        // Removal stores an empty string, not null.
        assertEquals("", row("A").getLink());
        assertEquals(View.GONE, nodePart("A", R.id.linkImageView).getVisibility());

        // A harmless mistake: an empty link leaves no link.
        tap("C");
        menu(driver, fragment, "网址");
        // Confirms with nothing typed.
        click(driver.latestDialog().findViewById(R.id.confirmBtn));
        assertEquals(View.GONE, nodePart("C", R.id.linkImageView).getVisibility());
        fragment.getView().findViewById(R.id.operationMenuBtn).performClick();
        driver.idle();
        // The menu still offers 网址 rather than 取消网址, so the empty input stored no link.
        assertTrue(menuEntries().contains("网址"));
    }

    /** The picker asked for by "附件" answers with this file. */
    private void pickAttachment(Uri uri) {
        // The menu must have started a GET_CONTENT picker for any type. Its result is then fed
        // back to the editor as if the user had chosen uri.
        Intent picker = driver.nextStartedIntent();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("*/*", picker.getType());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        driver.idle();
    }

    @Test
    public void m12AttachmentAddOpenShareAndRemove() throws IOException {
        // A document from a content provider is copied into the app's attachment folder.
        Uri doc = Uri.parse("content://com.example.docs/document/notes.txt");
        // Robolectric serves these bytes for the content URI, so the copy has data to read.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(doc, new ByteArrayInputStream("待办".getBytes("UTF-8")));
        tap("A1");
        menu(driver, fragment, "附件");
        pickAttachment(doc);
        String path = row("A1").getAddtachment();
        // A content URI is copied into an attachment folder, named after its last path segment.
        assertTrue(path, path.endsWith("/attachment/notes.txt") && new File(path).isFile());
        assertEquals(View.VISIBLE, nodePart("A1", R.id.fileImageView).getVisibility());

        // Its icon offers open and share, through the FileProvider.
        click(nodePart("A1", R.id.fileImageView));
        assertEquals("notes.txt", ((TextView) driver.latestDialog().findViewById(R.id.fileNameText)).getText().toString());
        // Opening goes through a content URI of the FileProvider. Its type, text/plain here,
        // follows from the .txt name.
        click(driver.latestDialog().findViewById(R.id.openFileBtn));
        Intent open = driver.nextStartedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertEquals("com.gtfuhua.siweidaotugongju.fileprovider", open.getData().getAuthority());
        assertEquals("text/plain", open.getType());
        click(nodePart("A1", R.id.fileImageView));
        click(driver.latestDialog().findViewById(R.id.shareFileBtn));
        Intent share = driver.nextStartedIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gtfuhua.siweidaotugongju.fileprovider", stream.getAuthority());

        // A file from shared storage on an empty node: the node takes the file name.
        File download = new File(Environment.getExternalStorageDirectory(), "Download/plan.pdf");
        download.getParentFile().mkdirs();
        // An empty file is enough here.
        new FileOutputStream(download).close();
        addEmptyChildOfB();
        menu(driver, fragment, "附件");
        pickAttachment(Uri.fromFile(download));
        // A file URI is stored by its absolute path instead of being copied. Its .pdf name yields
        // application/pdf when opened.
        assertEquals(download.getAbsolutePath(), row("plan.pdf").getAddtachment());
        click(nodePart("plan.pdf", R.id.fileImageView));
        click(driver.latestDialog().findViewById(R.id.openFileBtn));
        open = driver.nextStartedIntent();
        assertEquals("application/pdf", open.getType());
        assertEquals("com.gtfuhua.siweidaotugongju.fileprovider", open.getData().getAuthority());

        // Removed.
        tap("A1");
        menu(driver, fragment, "取消附件");
        assertEquals("", row("A1").getAddtachment());
        assertEquals(View.GONE, nodePart("A1", R.id.fileImageView).getVisibility());
    }

    @Test
    public void m13MarksAddAndRemove() {
        tap("C");
        menu(driver, fragment, "标记");
        RecyclerView groups = driver.latestDialog().findViewById(R.id.markRecyclerView);
        // Nine groups of marks.
        assertEquals(9, groups.getAdapter().getItemCount());
        // Groups scrolled away and back are bound again; each grid keeps one spacing.
        groups.scrollToPosition(8);
        driver.idle();
        groups.scrollToPosition(0);
        driver.idle();
        for (int i = 0; i < groups.getChildCount(); i++) {
            assertEquals(1, ((RecyclerView) groups.getChildAt(i).findViewById(R.id.marksRecyclerView)).getItemDecorationCount());
        }
        // pickMark(0, 1) picks group 0, item 1, which is stored as icon_marks_1_2. Group 1, item 3
        // below gives icon_marks_2_4.
        pickMark(0, 1);
        driver.idle();
        assertFalse(driver.latestDialog().isShowing());
        assertEquals(R.drawable.icon_marks_1_2, row("C").getIcon());
        assertEquals(View.VISIBLE, nodePart("C", R.id.iconImage).getVisibility());

        tap("B1");
        menu(driver, fragment, "标记");
        pickMark(1, 3);
        driver.idle();
        assertEquals(R.drawable.icon_marks_2_4, row("B1").getIcon());
        AppDriver.screenshot(map(), "m13-marks");

        tap("C");
        menu(driver, fragment, "取消标记");
        // No mark is stored as -1.
        assertEquals(-1, row("C").getIcon());
        assertEquals(View.GONE, nodePart("C", R.id.iconImage).getVisibility());
        assertEquals(View.VISIBLE, nodePart("B1", R.id.iconImage).getVisibility());
    }

    /** Opens the remarks dialog from the function menu. */
    private Dialog remarksDialog(String node) {
        tap(node);
        menu(driver, fragment, "备注");
        return driver.latestDialog();
    }

    /** The full-screen remarks editor, opened from the remarks dialog. */
    private RemarksActivity fullScreen(Dialog dialog) {
        // Keeps the request intent in toRemarks so that returnResult can deliver the page's result
        // to the editor for it.
        click(dialog.findViewById(R.id.remarksBtn));
        toRemarks = driver.nextStartedIntent();
        return driver.start(RemarksActivity.class, toRemarks);
    }

    /**
     * Valid only after fullScreen has run.
     */
    private Intent toRemarks;

    @Test
    public void m17RemarksInlineAndFullScreen() {
        Dialog dialog = remarksDialog("A2");
        ((EditText) dialog.findViewById(R.id.tipText)).setText(" 带伞 ");
        click(dialog.findViewById(R.id.remarksCloseBtn));
        // Leading and trailing spaces are trimmed before the remark is stored.
        assertEquals("带伞", row("A2").getRemarks());
        assertEquals(View.VISIBLE, nodePart("A2", R.id.remarksImageView).getVisibility());
        // Shown under the node.
        click(nodePart("A2", R.id.remarksImageView));
        dialog = driver.latestDialog();
        // Toggles showing the remark under the node. The change is saved when the dialog closes.
        click(dialog.findViewById(R.id.remarksVisibleBtn));
        click(dialog.findViewById(R.id.remarksCloseBtn));
        assertTrue(row("A2").isRemarksVisible());
        TextView shown = nodePart("A2", R.id.remarksText);
        assertEquals("带伞", shown.getText().toString());

        // Full screen: longer text, no longer shown on the map.
        click(shown);
        RemarksActivity full = fullScreen(driver.latestDialog());
        // The page is data-bound, so its views are reached through the binding of the content
        // view's first child.
        ActivityRemarksBinding page = DataBindingUtil.getBinding(((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("带伞", page.remarksEdit.getText().toString());
        assertTrue(page.remarksCheckBox.isChecked());
        page.remarksEdit.setText("带伞和水");
        page.remarksCheckBox.setChecked(false);
        AppDriver.screenshot(full.getWindow().getDecorView(), "m17-remarks");
        click(page.backBtn);
        // Hands the page's result back to the editor under the request saved by fullScreen.
        // Without this, the remark would stay unchanged.
        driver.returnResult(full, editor, toRemarks);
        assertEquals("带伞和水", row("A2").getRemarks());
        assertFalse(row("A2").isRemarksVisible());
        assertEquals(View.VISIBLE, nodePart("A2", R.id.remarksImageView).getVisibility());
        // Undone and redone: both changes come back.
        editorMenu(driver, editor, R.id.revokeLayout);
        // Two undos are needed to get back to the state before the full-screen save.
        editorMenu(driver, editor, R.id.revokeLayout);
        assertEquals("带伞", row("A2").getRemarks());
        assertTrue(row("A2").isRemarksVisible());
        editorMenu(driver, editor, R.id.redoLayout);
        editorMenu(driver, editor, R.id.redoLayout);
        assertEquals("带伞和水", row("A2").getRemarks());
        assertFalse(row("A2").isRemarksVisible());

        // All of A2's changes undone, a remark on B1 starts the history again: undo still reaches it.
        editorMenu(driver, editor, R.id.revokeLayout);
        editorMenu(driver, editor, R.id.revokeLayout);
        editorMenu(driver, editor, R.id.revokeLayout);
        editorMenu(driver, editor, R.id.revokeLayout);
        assertEquals("", row("A2").getRemarks());
        dialog = remarksDialog("B1");
        ((EditText) dialog.findViewById(R.id.tipText)).setText("问老王");
        click(dialog.findViewById(R.id.remarksCloseBtn));
        // Although every earlier step was undone, the new remark on B1 is still recorded as an
        // undo step.
        editorMenu(driver, editor, R.id.revokeLayout);
        assertEquals("", row("B1").getRemarks());
        editorMenu(driver, editor, R.id.redoLayout);
        assertEquals("问老王", row("B1").getRemarks());

        // B1's remarks deleted from the full-screen page.
        click(nodePart("B1", R.id.remarksImageView));
        full = fullScreen(driver.latestDialog());
        // Deleting sets no result intent, yet the editor still clears the remark once the result
        // is returned.
        click(full.findViewById(R.id.deleteImage));
        assertNull(shadowOf(full).getResultIntent());
        driver.returnResult(full, editor, toRemarks);
        assertEquals("", row("B1").getRemarks());
        assertEquals(View.GONE, nodePart("B1", R.id.remarksImageView).getVisibility());

        // A harmless mistake: only spaces typed on C make no remarks.
        dialog = remarksDialog("C");
        ((EditText) dialog.findViewById(R.id.tipText)).setText("   ");
        click(dialog.findViewById(R.id.remarksCloseBtn));
        // Text of spaces only trims to empty and stores no remark.
        assertEquals("", row("C").getRemarks());
        assertEquals(View.GONE, nodePart("C", R.id.remarksImageView).getVisibility());

        // All undone again, remarks on C from the full-screen page: undo still reaches them.
        editorMenu(driver, editor, R.id.revokeLayout);
        editorMenu(driver, editor, R.id.revokeLayout);
        full = fullScreen(remarksDialog("C"));
        page = DataBindingUtil.getBinding(((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0));
        page.remarksEdit.setText("打电话");
        click(page.backBtn);
        driver.returnResult(full, editor, toRemarks);
        // The remark typed on the full-screen page reaches the row, and one undo clears it again.
        assertEquals("打电话", row("C").getRemarks());
        editorMenu(driver, editor, R.id.revokeLayout);
        assertEquals("", row("C").getRemarks());
    }
}
