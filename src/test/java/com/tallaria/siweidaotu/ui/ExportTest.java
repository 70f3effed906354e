/*
 * Covers the editor's export sheet and the outline screen on a map of four levels with one blank
 * node. setUp runs the start-up update fetch so each test begins as a non-member. The After method
 * clears the member flag, because HttpUtils is one shared instance that would otherwise carry it
 * into the next test. Member tests tap each export entry and find the share intent that was
 * started. They then read the shared file back from the app's external files folder to check its
 * leading bytes or its content.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ShadowPdfDocument;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.activities.MindEditorActivity;
import com.tallaria.siweidaotu.ui.activities.TextOutlineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tallaria.siweidaotu.ui.MapScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** E8 export from the editor (VIP-gated) and E9, the outline button, on a map of four levels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        // The app fetches its data at the start; a new user is no member.
        HttpUtils.getInstance().postUpdate(new LoginTest.Ignore<UpdateBean>());
        driver.idle();
    }

    @After
    public void notAMember() {
        // Runs after every test, pass or fail, so a member test cannot leave the flag set.
        HttpUtils.getInstance().setMember(false);
    }

    private void becomeMember() {
        // The flag is set before the update is fetched again, the same order EditorTest uses.
        HttpUtils.getInstance().setMember(true);
        HttpUtils.getInstance().postUpdate(new LoginTest.Ignore<UpdateBean>());
        driver.idle();
    }

    /** 计划 → 甲 → 子 → 孙, and 乙 with a node left blank (the harmless mistake). */
    private MindEditorActivity openPlan() {
        NodeModel root = node(null, "计划", 0, "#FFABABAB");
        // node returns the node it makes, so the nested calls build the chain 甲 → 子 → 孙 under the
        // root.
        node(node(node(root, "甲", 0, "#FF0000"), "子", 0, "#FF0000"), "孙", 0, "#FF0000");
        // The blank child hangs under 乙; the outline counts it as a row, the text export drops it.
        node(node(root, "乙", 1, "#0000FF"), "", 1, "#0000FF");
        // The file is named "计划", so every export is named 计划 with its own extension.
        return openMap(driver, writeMap("计划", 0, root));
    }

    /** Opens the export sheet from the editor's "more" menu and taps one of its entries. */
    private void export(MindEditorActivity editor, int entry) {
        editorMenu(driver, editor, R.id.exportLayout);
        Dialog sheet = driver.latestDialog();
        sheet.findViewById(entry).performClick();
        driver.idle();
        // Tapping any entry closes the sheet.
        assertFalse(sheet.isShowing());
    }

    /** The share the app started next (through the chooser or directly): its ACTION_SEND intent. */
    private Intent nextShare() {
        Intent started = driver.nextStartedIntent();
        // Skips other started intents until a chooser or a send; when the queue runs dry started
        // becomes null and the assertion below fails.
        while (started != null && !Intent.ACTION_CHOOSER.equals(started.getAction())
                && !Intent.ACTION_SEND.equals(started.getAction())) {
            started = driver.nextStartedIntent();
        }
        assertNotNull("nothing shared", started);
        // A chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = Intent.ACTION_CHOOSER.equals(started.getAction())
                ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** The shared file, checked to go through the FileProvider under this folder and name (and type, unless null). */
    private static File shared(Intent send, String type, String tail) {
        // The map file passes null because its type is not checked.
        if (type != null) {
            assertEquals(type, send.getType());
        }
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gtfuhua.siweidaotugongju.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith(tail));
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // The tail also serves as the path under the external files folder; "/image/计划.jpg"
        // resolves to <external>/image/计划.jpg.
        File file = new File(root, tail);
        // A missing file has length 0, so this catches both absent and empty files.
        assertTrue(file + " missing", file.length() > 0);
        return file;
    }

    private static String head(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).substring(0, 4);
    }

    /**
     * Depth-first, parent before children, the same order as the text export and the outline.
     */
    private static List<String> texts(List<NodeModel> nodes) {
        List<String> texts = new ArrayList<>();
        for (NodeModel node : nodes) {
            texts.add(Html.fromHtml(node.getContent()).toString());
            if (node.getChildren() != null) {
                texts.addAll(texts(node.getChildren()));
            }
        }
        return texts;
    }

    @Test
    public void nonMemberGetsTheVipPromptAndNoExport() {
        MindEditorActivity editor = openPlan();
        editorMenu(driver, editor, R.id.exportLayout);
        Dialog prompt = driver.latestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.openVipImage));
        // The prompt has no export entries, so it is not the sheet.
        assertNull(prompt.findViewById(R.id.exportJpg));
        // Nothing was started for a non-member.
        assertNull(driver.nextStartedIntent());
    }

    @Test
    public void memberExportsImagePdfTextAndMapFileAndSharesEach() throws Exception {
        becomeMember();
        MindEditorActivity editor = openPlan();

        export(editor, R.id.exportJpg);
        File jpg = shared(nextShare(), "image/jpeg", "/image/计划.jpg");
        // JPEG start-of-image marker.
        assertEquals("\u00FF\u00D8", head(jpg).substring(0, 2));
        AppDriver.SCREENS.mkdirs();
        // Keeps a copy of the exported image beside the screenshots.
        Files.copy(jpg.toPath(), new File(AppDriver.SCREENS, "export.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);

        export(editor, R.id.exportPdf);
        File pdf = shared(nextShare(), "application/pdf", "/pdf/计划.pdf");
        assertEquals("%PDF", head(pdf));
        // The whole map fits on one PDF page.
        assertEquals(1, ShadowPdfDocument.lastPages.size());

        // The blank node is left out of the text, one line per node in depth-first order.
        export(editor, R.id.exportText);
        File txt = shared(nextShare(), "text/plain", "/text/计划.txt");
        assertEquals("计划\n甲\n子\n孙\n乙\n", new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8));

        // The map file keeps the whole tree, the blank node too.
        export(editor, R.id.exportXMind);
        File xm = shared(nextShare(), null, "/text/计划.xm");
        List<NodeModel> roots = JSON.parseArray(new String(Files.readAllBytes(xm.toPath()), StandardCharsets.UTF_8), NodeModel.class);
        // Six entries, the last the blank node as an empty string.
        assertEquals(Arrays.asList("计划", "甲", "子", "孙", "乙", ""), texts(roots));
    }

    @Test
    public void outlineButtonOpensTheOutlineAndItsPdfIsSharedBackOnTheMap() throws Exception {
        becomeMember();
        MindEditorActivity editor = openPlan();

        // E9: the outline button shows the map as an outline; back returns to the map.
        driver.tap(editor, R.id.textOutlineBtn);
        Intent toOutline = driver.nextStartedIntent();
        TextOutlineActivity outline = driver.start(TextOutlineActivity.class, toOutline);
        RecyclerView rows = outline.findViewById(R.id.expandRecyclerView);
        // Six rows: 计划, 甲, 子, 孙, 乙 and the blank node; position 3 is 孙, the fourth in depth-first
        // order.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("孙", ((EditText) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.nodeEdit)).getText().toString());
        driver.tap(outline, R.id.titleBackBtn);
        driver.returnResult(outline, editor, toOutline);

        // E8, outline PDF: the outline opens in export mode, writes the PDF and closes at once.
        export(editor, R.id.exportTextPdf);
        Intent toExport = driver.nextStartedIntent();
        // The isSave extra starts the outline in export mode.
        assertTrue(toExport.getBooleanExtra("isSave", false));
        TextOutlineActivity maker = driver.start(TextOutlineActivity.class, toExport);
        // In export mode the outline finishes during its own start.
        assertTrue(maker.isFinishing());
        driver.returnResult(maker, editor, toExport);
        // Waits for the share to be started after the result comes back.
        driver.idleFor(1000);
        // The outline PDF goes to the same path as the map PDF.
        File pdf = shared(nextShare(), "application/pdf", "/pdf/计划.pdf");
        assertEquals("%PDF", head(pdf));
    }
}
