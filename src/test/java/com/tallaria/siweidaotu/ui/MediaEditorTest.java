/*
 * Drives the map editor end to end under Robolectric. Each test opens a saved sample map in
 * MindEditorActivity, taps a node and picks a function-menu entry, then works the sheet, outside
 * app or second screen that entry brings up. Screens started over the editor are entered with
 * over(), which first pauses and stops the editor's controller, and left with back(), which hands
 * over any result and then restarts and resumes it, so the two calls must pair in that order.
 * State is checked three ways: NodeModel rows read back through LitePal, OperationRecordBean rows
 * grouped by attribute, and the node views the MindView shows.
 */
package com.tallaria.siweidaotu.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.OperationRecordBean;
import com.tallaria.siweidaotu.mind.MindView;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.activities.FormulaActivity;
import com.tallaria.siweidaotu.ui.activities.MindEditorActivity;
import com.tallaria.siweidaotu.ui.activities.PaintActivity;
import com.tallaria.siweidaotu.ui.activities.PicturePreviewActivity;
import com.tallaria.siweidaotu.ui.activities.SonNodeActivity;
import com.tallaria.siweidaotu.ui.fragments.MindFragment;
import com.tallaria.siweidaotu.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import static com.tallaria.siweidaotu.ui.MapScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * M14-M16, M18, M19 through the editor: a map file opened from the files tab, a node tapped, its
 * function menu, the sheet or screen it opens, and the map as the user sees it on return. The
 * editor goes to the background while another screen shows and resumes when it finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaEditorTest {

    /**
     * One AppDriver per test instance. It runs the looper (idle, idleFor), starts activities, and
     * keeps the started intents and latest dialog that the helpers below read.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * Kept so the helpers can move the editor through pause/stop and restart/resume while another
     * screen is in front of it.
     */
    private ActivityController<MindEditorActivity> controller;
    private MindEditorActivity editor;
    private MindFragment fragment;

    /**
     * The microphone and camera are granted before the editor starts, so recording and capture go
     * ahead without a prompt; the m14 test later denies the microphone on its own. The map written
     * as "plan" is opened through the Intent built by mapRequest.
     */
    @Before
    public void openTheEditor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(MindEditorActivity.class, mapRequest(driver, writeMap("plan", 0, sampleMap()))).setup();
        editor = controller.get();
        // Lets 100 ms of looper time pass so the fragment has built its node views before
        // shownFragment and the tests look them up.
        driver.idleFor(100);
        fragment = shownFragment(editor);
    }

    private MindView map() {
        return mindView(fragment);
    }

    private View nodeView(String text) {
        return MapScreens.nodeView(map(), text);
    }

    /**
     * Scans every NodeModel row whose isDel column is "1" and compares its content after
     * Html.fromHtml strips markup, so a node stored as HTML still matches its plain text. When two
     * nodes share a text the first row wins; when none matches, the test fails with an
     * AssertionError naming the text.
     */
    private NodeModel node(String text) {
        for (NodeModel node : LitePal.where("isDel = ?", "1").find(NodeModel.class)) {
            if (android.text.Html.fromHtml(node.getContent()).toString().equals(text)) {
                return node;
            }
        }
        throw new AssertionError("no node " + text);
    }

    /**
     * Taps the node so it becomes the selected one, then picks the entry from the fragment's
     * function menu; the menu entry acts on that node.
     */
    private void choose(String text, String entry) {
        tapNode(driver, map(), text);
        menu(driver, fragment, entry);
    }

    /** The screen the editor asked for comes up over it; the editor stops meanwhile. */
    private <T extends Activity> T over(Class<T> cls, Intent started) {
        // The editor is stopped before the new screen starts, as on a device where it stays in the
        // background until back() resumes it; the class check fails early if the entry opened a
        // different screen.
        controller.pause().stop();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return driver.start(cls, started);
    }

    /** That screen finished: its result (when it was started for one) reaches the editor, which resumes. */
    private void back(Activity from, Intent startedForResult) {
        // The other screen must already have finished itself through its own save, delete or back
        // button; back() never finishes it.
        assertTrue(from.isFinishing());
        if (startedForResult != null) {
            // startedForResult is the Intent the editor launched the screen with. Passing null
            // skips result delivery for screens started without a result.
            driver.returnResult(from, editor, startedForResult);
        }
        // Restart and resume come after the result, matching Android's order of onActivityResult
        // before onResume, so the editor sees the new data when it comes back to the front.
        controller.restart().resume();
        driver.idle();
    }

    /** The editor's fragment started an outside app (camera, picker) for a result; it answers. */
    private void outsideAnswers(String action, int resultCode, Intent data) {
        // Consumes the pending for-result request the fragment made, so each outside app can be
        // answered only once; the action check catches answering the wrong request.
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        // The same start is also taken from the driver's queue, so it is not left pending for a
        // later nextStartedIntent call in the test.
        driver.nextStartedIntent();
        controller.pause().stop();
        // receiveResult matches the answer to the request code the shadow recorded with the
        // Intent.
        shadowOf(editor).receiveResult(asked.intent, resultCode, data);
        controller.restart().resume();
        driver.idle();
    }

    /**
     * Writes a 20x20 PNG in one colour, creating parent folders first, and returns the same File
     * so the call can be passed straight into pickFromGallery.
     */
    private static File png(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The whole gallery path: the 图片 entry opens the photo sheet, its album button starts an
     * ACTION_PICK, and the picker answers RESULT_OK with the file's Uri whether or not the file is
     * an image.
     */
    private void pickFromGallery(String text, File file) {
        choose(text, "图片");
        driver.tap(editor, R.id.photoAlbumBtn);
        outsideAnswers(Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * All records with the given attribute, oldest first by id, so index 0 is the earliest change.
     */
    private static List<OperationRecordBean> records(int attribute) {
        return LitePal.where("attribute = ?", String.valueOf(attribute)).order("id asc").find(OperationRecordBean.class);
    }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as not shown. A node view without
     * that id throws NullPointerException here.
     */
    private static boolean shows(View node, int id) {
        return node.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void m14VoiceNotesAreRecordedOnTwoNodesPlayedAndRemoved() {
        // One on a node with text, one on a new empty branch, which takes the file's name.
        choose("A1", "语音");
        // Choosing the entry starts the recorder without a further call. The 3000 ms of looper
        // time lets it record before the complete button ends it.
        Dialog recorder = driver.latestDialog();
        driver.idleFor(3000);
        recorder.findViewById(R.id.iv_complete).performClick();
        driver.idle();
        assertFalse(recorder.isShowing());

        // After the sub-branch is added, the new empty node stays selected, so the next 语音 entry
        // is chosen for it without another tap.
        tapNode(driver, map(), "B1");
        fragment.getView().findViewById(R.id.addSubBranchBtn).performClick();
        driver.idle();
        menu(driver, fragment, "语音");
        driver.idleFor(2000);
        driver.latestDialog().findViewById(R.id.iv_complete).performClick();
        driver.idle();

        // A1's note lands directly in the audio folder given by FileUtils.getFilePath.
        String path = node("A1").getVoicePath();
        assertEquals(new File(FileUtils.getFilePath(editor, "/audio")), new File(path).getParentFile());
        // One attribute-8 record per recording. The second record's new path gives the file name,
        // which became the empty branch's text, so node(name) finds that branch.
        List<OperationRecordBean> voices = records(8);
        assertEquals(2, voices.size());
        String second = voices.get(1).getnVoicePath();
        String name = new File(second).getName();
        assertEquals(second, node(name).getVoicePath());
        // Exactly one attribute-1 record exists after the sub-branch was added.
        assertEquals(1, records(1).size());
        assertTrue(shows(nodeView("A1"), R.id.recordingImageView));
        assertTrue(shows(nodeView(name), R.id.recordingImageView));

        // The note's sign on the node plays it (the device decodes 3 s) and the player closes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The player was told the file lasts 3000 ms, so it shows 00:00:03. The later 4000 ms of
        // looper time runs past the end, and the dialog closes by itself.
        nodeView("A1").findViewById(R.id.recordingImageView).performClick();
        driver.idle();
        Dialog player = driver.latestDialog();
        assertEquals("00:00:03", ((TextView) player.findViewById(R.id.tv_length)).getText().toString());
        driver.idleFor(4000);
        assertFalse(player.isShowing());

        // The menu now offers to remove it.
        choose("A1", "取消语音");
        // Removing the note empties the path rather than nulling it. It adds a third attribute-8
        // record with an empty new path, and it leaves the other branch's note in place.
        assertEquals("", node("A1").getVoicePath());
        assertFalse(shows(nodeView("A1"), R.id.recordingImageView));
        assertEquals("", records(8).get(2).getnVoicePath());
        assertTrue(shows(nodeView(name), R.id.recordingImageView));

        // The microphone refused at the system's prompt: nothing records.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // With RECORD_AUDIO denied, choosing 语音 asks for permissions again. The answer below
        // grants the first requested permission and denies the second, and no recorder dialog may
        // be left showing.
        choose("A2", "语音");
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        driver.idle();
        assertFalse(driver.latestDialog().isShowing());
    }

    @Test
    public void m15m16PicturesFromGalleryCameraDrawingAndStickerThenPreviewedSavedAndDeleted() throws Exception {
        // Gallery: a picture on A1, a text file refused on A2.
        File picked = png(new File(editor.getFilesDir(), "picked.png"), Color.RED);
        // A file whose bytes are no image, to be handed back by the picker as if it were one.
        File text = new File(editor.getFilesDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        pickFromGallery("A1", picked);
        pickFromGallery("A2", text);
        // The refused pick shows this toast and leaves A2's imgUrl empty, while A1 keeps the
        // picked file's absolute path.
        assertEquals("选择的文件不是图片", ShadowToast.getTextOfLatestToast());
        assertEquals(picked.getAbsolutePath(), node("A1").getImgUrl());
        assertEquals("", node("A2").getImgUrl());
        assertTrue(shows(nodeView("A1"), R.id.portraitImage));
        assertFalse(shows(nodeView("A2"), R.id.portraitImage));

        // Camera on A2: the camera app writes where it was asked to.
        choose("A2", "图片");
        driver.tap(editor, R.id.photoCameraBtn);
        // peek leaves the request queued for outsideAnswers to consume. The EXTRA_OUTPUT Uri is
        // where the editor expects the camera to write.
        Uri output = shadowOf(editor).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.YELLOW);
        // Writes a 30x20 JPEG through the ContentResolver, standing in for the camera app. The
        // answer carries no data Intent, so the picture is found only at that Uri.
        try (OutputStream out = editor.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        outsideAnswers(MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK, null);
        String photoPath = node("A2").getImgUrl();
        // The path is the assertion message. The saved copy must sit under the picture folder and
        // be non-empty.
        assertTrue(photoPath, photoPath.startsWith(FileUtils.getFilePath(editor, "picture")) && new File(photoPath).length() > 0);

        // Drawing on B1 (result 206).
        choose("B1", "图片");
        driver.tap(editor, R.id.photoPaintBtn);
        // The paint screen's Intent is taken from the driver and its for-result request from the
        // shadow, so neither is left pending for the later previews.
        Intent toPaint = driver.nextStartedIntent();
        shadowOf(editor).getNextStartedActivityForResult();
        PaintActivity paint = over(PaintActivity.class, toPaint);
        View board = paint.findViewById(R.id.paintView);
        long t = SystemClock.uptimeMillis();
        // One horizontal stroke at y=40 from x=20 to x=200, with events 10 ms apart, so the board
        // is not empty when saved.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 40, 0));
        driver.tap(paint, R.id.savePaintBtn);
        back(paint, toPaint);
        String drawing = node("B1").getImgUrl();
        // The node stores exactly the paintPath extra that PaintActivity put in its result Intent.
        assertEquals(shadowOf(paint).getResultIntent().getStringExtra("paintPath"), drawing);
        assertTrue(shows(nodeView("B1"), R.id.portraitImage));

        // Sticker on C11: shown at once, saved when the picker closes.
        choose("C11", "图片");
        driver.tap(editor, R.id.photoStickerBtn);
        // The sticker picker is found by its "sticker" tag in the fragment's child
        // FragmentManager.
        DialogFragment stickers = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("sticker");
        Dialog sheet = stickers.getDialog();
        // Taps the first cell of the first filled grid; the node shows the sticker before the
        // sheet closes.
        firstGrid(sheet.getWindow().getDecorView()).getChildAt(0).performClick();
        driver.idle();
        assertTrue(shows(nodeView("C11"), R.id.portraitImage));
        // Back closes the sheet, and only after that is the sticker stored on the node row.
        sheet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        driver.idle();
        assertNotNull(node("C11").getSticker());
        // Three attribute-3 records, matching the three accepted pictures (A1 gallery, A2 camera,
        // B1 drawing) with none for the refused file, and one attribute-2 record for the sticker.
        assertEquals(3, records(3).size());
        assertEquals(1, records(2).size());
        AppDriver.screenshot(map(), "m15-pictures");

        // Preview of A1 by a tap on its picture: saved to the gallery, then deleted (208).
        nodeView("A1").findViewById(R.id.portraitImage).performClick();
        driver.idle();
        Intent toPreview = driver.nextStartedIntent();
        shadowOf(editor).getNextStartedActivityForResult();
        PicturePreviewActivity preview = over(PicturePreviewActivity.class, toPreview);
        driver.tap(preview, R.id.saveImageBtn);
        // Up to 50 looper turns are allowed for the save toast to appear, because saving to the
        // gallery may not finish within one idle.
        for (int i = 0; i < 50 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            driver.idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        driver.tap(preview, R.id.delImageBtn);
        back(preview, toPreview);
        // Delete answers 208, so A1's imgUrl becomes empty. The fourth attribute-3 record keeps
        // the removed path as its old url.
        assertEquals("", node("A1").getImgUrl());
        assertFalse(shows(nodeView("A1"), R.id.portraitImage));
        assertEquals(picked.getAbsolutePath(), records(3).get(3).getoImgUrl());

        // Preview of C11's sticker from the menu, deleted: the sticker goes, B1's drawing stays.
        choose("C11", "图片");
        toPreview = driver.nextStartedIntent();
        shadowOf(editor).getNextStartedActivityForResult();
        preview = over(PicturePreviewActivity.class, toPreview);
        driver.tap(preview, R.id.delImageBtn);
        back(preview, toPreview);
        assertNull(node("C11").getSticker());
        assertFalse(shows(nodeView("C11"), R.id.portraitImage));
        // Deleting the sticker adds a second attribute-2 record, and B1's drawing path is left
        // untouched.
        assertEquals(2, records(2).size());
        assertEquals(drawing, node("B1").getImgUrl());
    }

    /**
     * Depth-first search that returns the first RecyclerView with at least one child, passing over
     * empty ones. It returns null when none is found.
     */
    private static RecyclerView firstGrid(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The next started Intent must be for FormulaActivity, which over() asserts before starting
     * it.
     */
    private FormulaActivity formula() {
        return over(FormulaActivity.class, driver.nextStartedIntent());
    }

    @Test
    public void m18FormulasOnTwoNodesAreDrawnAndOneThatDoesNotParseShowsThePlaceholder() throws Exception {
        choose("A1", "公式");
        FormulaActivity formula = formula();
        ((RecyclerView) formula.findViewById(R.id.formulaRecyclerView)).getChildAt(0).performClick();   // \frac{a}{b}
        driver.idle();
        driver.tap(formula, R.id.titleRightText);
        back(formula, null);

        choose("B1", "公式");
        formula = formula();
        ((TextView) formula.findViewById(R.id.formulaEdit)).setText("\\foo{x}");
        driver.idle();
        driver.tap(formula, R.id.titleRightText);
        back(formula, null);

        assertEquals("\\frac{a}{b}", node("A1").getLatex());
        assertEquals("\\foo{x}", node("B1").getLatex());
        assertEquals(2, records(10).size());
        // The drawable R.drawable.latex is the reference. The parsed formula must render to some
        // other bitmap, and the unparsed one must show exactly this bitmap.
        Bitmap placeholder = ((BitmapDrawable) editor.getDrawable(R.drawable.latex)).getBitmap();
        ImageView drawn = nodeView("A1").findViewById(R.id.latexImage);
        ImageView failed = nodeView("B1").findViewById(R.id.latexImage);
        assertEquals(View.VISIBLE, drawn.getVisibility());
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertFalse(((BitmapDrawable) drawn.getDrawable()).getBitmap().sameAs(placeholder));
        assertTrue(((BitmapDrawable) failed.getDrawable()).getBitmap().sameAs(placeholder));

        // A picture beside the formula, for the look of it.
        pickFromGallery("A1", png(new File(editor.getFilesDir(), "p.png"), Color.BLUE));
        // Lets 500 ms pass so the picture is laid out beside the formula before the screenshot.
        driver.idleFor(500);
        AppDriver.screenshot(map(), "m18-formula-picture");

        // A tap on the node's formula opens it again for that node.
        drawn = nodeView("A1").findViewById(R.id.latexImage);
        drawn.performClick();
        driver.idle();
        formula = formula();
        assertEquals("\\frac{a}{b}", ((TextView) formula.findViewById(R.id.formulaEdit)).getText().toString());
    }

    /**
     * The 进入 entry opens the node's branch on a SonNodeActivity.
     */
    private SonNodeActivity enter(String text) {
        choose(text, "进入");
        return over(SonNodeActivity.class, driver.nextStartedIntent());
    }

    @Test
    public void m19BranchesOpenedOnTheirOwnScreenAreEditedThereAndSeenChangedOnReturn() {
        SonNodeActivity son = enter("A");
        MindFragment branch = (MindFragment) son.getSupportFragmentManager().findFragmentById(R.id.mindLayout);
        MindView branchMap = mindView(branch);
        // The branch screen shows only A and its children, and it hides the operation menu button.
        assertEquals(Arrays.asList("A", "A1", "A2"), shownTexts(branchMap));
        assertEquals(View.GONE, branch.getView().findViewById(R.id.operationMenuBtn).getVisibility());
        // The top node of the branch takes no sibling; A1 gets new text and A2 a child.
        tapNode(driver, branchMap, "A");
        // Adding a main branch to the branch's top node is ignored: the view count stays at 3.
        branch.getView().findViewById(R.id.addMainBranchBtn).performClick();
        driver.idle();
        assertEquals(3, mindView(branch).getChildCount());
        tapNode(driver, mindView(branch), "A1");
        ((EditText) MapScreens.nodeView(mindView(branch), "A1").findViewById(R.id.etContent)).getText().append("改");
        driver.idle();
        tapNode(driver, mindView(branch), "A2");
        branch.getView().findViewById(R.id.addSubBranchBtn).performClick();
        driver.idle();
        assertEquals(4, mindView(branch).getChildCount());
        driver.tap(son, R.id.titleBackBtn);
        back(son, null);
        List<String> shown = shownTexts(map());
        assertTrue(shown.toString(), shown.contains("A1改"));
        // On return the main map shows A1's new text and ten nodes, and A2 has exactly one child
        // row with isDel "1".
        assertEquals(10, shown.size());
        assertEquals(1, LitePal.where("pId = ? and isDel = ?", node("A2").getcId(), "1").find(NodeModel.class).size());

        // A deeper branch: C1 (level 2) with C11.
        son = enter("C1");
        branch = (MindFragment) son.getSupportFragmentManager().findFragmentById(R.id.mindLayout);
        assertEquals(Arrays.asList("C1", "C11"), shownTexts(mindView(branch)));
        tapNode(driver, mindView(branch), "C11");
        ((EditText) MapScreens.nodeView(mindView(branch), "C11").findViewById(R.id.etContent)).getText().append("号");
        driver.idle();
        driver.tap(son, R.id.titleBackBtn);
        back(son, null);
        assertTrue(shownTexts(map()).contains("C11号"));
    }
}
