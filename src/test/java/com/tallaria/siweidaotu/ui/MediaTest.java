/*
 * Exercises each screen or sheet the editor opens for a node's media on its own: formula, paint,
 * picture preview, sticker picker, voice recorder and player, and the photo sheet. Each is hosted
 * by a bare FragmentActivity or started directly with the extras the editor passes. Nodes come
 * from MindViewModel and are saved through LitePal, so formula saves can be read back. Results are
 * checked through the shadow's result code and Intent, the ContentResolver's insert log, or
 * callbacks that collect into local arrays and lists.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.OperationRecordBean;
import com.tallaria.siweidaotu.dialog.PhotoBottomDialog;
import com.tallaria.siweidaotu.dialog.RecordVoiceDialog;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.activities.FormulaActivity;
import com.tallaria.siweidaotu.ui.activities.PaintActivity;
import com.tallaria.siweidaotu.ui.activities.PicturePreviewActivity;
import com.tallaria.siweidaotu.ui.fragments.StickerDialogFragment;
import com.tallaria.siweidaotu.ui.fragments.StickerSonFragment;
import com.tallaria.siweidaotu.ui.viewModel.MindViewModel;
import com.tallaria.siweidaotu.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * M14-M18: the screens and sheets the map editor opens for a node's voice note, picture,
 * drawing, sticker and formula, each started with the extras and request codes MindFragment and
 * TextOutlineActivity use, and the results they hand back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    /**
     * Shared by every test here to run the looper, start activities and fetch the next one
     * started.
     */
    private final AppDriver driver = new AppDriver();

    /** A saved map: a root and two branches, made the way the editor makes them. */
    private List<NodeModel> map(Activity context) {
        MindViewModel model = new MindViewModel();
        NodeModel root = model.getRootNode(context, -1);
        root.save();
        model.rootId = root.getId();
        model.addChildNode(context, root, 0);
        model.addChildNode(context, root, 1);
        List<NodeModel> nodes = new ArrayList<>();
        nodes.add(root);
        nodes.addAll(root.getChildren());
        return nodes;
    }

    /**
     * A FragmentActivity with an empty Intent, used as a context and as the host for dialogs and
     * sheets.
     */
    private FragmentActivity host() {
        return driver.start(FragmentActivity.class, new Intent());
    }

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
     * Starts FormulaActivity through the "/latex/act" route with the node's id and the map's
     * rootId as int extras. driver.next returns the activity that navigation started.
     */
    private FormulaActivity openFormula(NodeModel node, int rootId) {
        ARouter.getInstance().build("/latex/act").withInt("id", node.getId()).withInt("rootId", rootId).navigation();
        return driver.next();
    }

    @Test
    public void formulaIsSavedOnTheNodeAndRecordedForUndoEvenWhenItDoesNotParse() {
        List<NodeModel> nodes = map(host());
        int rootId = nodes.get(0).getId();

        FormulaActivity formula = openFormula(nodes.get(1), rootId);
        RecyclerView templates = formula.findViewById(R.id.formulaRecyclerView);
        // The first template cell fills the editor; a formula that parses shows its rendered
        // image.
        templates.getChildAt(0).performClick();                  // \frac{a}{b}
        driver.idle();
        assertEquals(View.VISIBLE, formula.findViewById(R.id.formulaImage).getVisibility());
        AppDriver.screenshot(formula.getWindow().getDecorView(), "formula");
        driver.tap(formula, R.id.titleRightText);
        // Saving finishes the screen and writes the LaTeX straight to the node's row.
        assertTrue(formula.isFinishing());
        assertEquals("\\frac{a}{b}", LitePal.find(NodeModel.class, nodes.get(1).getId()).getLatex());

        // A second node, with a command the formula language does not know.
        formula = openFormula(nodes.get(2), rootId);
        TextView edit = formula.findViewById(R.id.formulaEdit);
        edit.setText("\\foo{x}");
        driver.idle();
        // An unknown command hides the image and shows a tip whose text names the command.
        assertEquals(View.GONE, formula.findViewById(R.id.formulaImage).getVisibility());
        TextView tip = formula.findViewById(R.id.formulaTip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertTrue(tip.getText().toString(), tip.getText().toString().contains("foo"));
        driver.tap(formula, R.id.titleRightText);
        assertEquals("\\foo{x}", LitePal.find(NodeModel.class, nodes.get(2).getId()).getLatex());

        // Each change is one attribute-10 record of the map, in order; reopening and saving
        // unchanged records nothing.
        driver.tap(openFormula(nodes.get(2), rootId), R.id.titleRightText);
        List<OperationRecordBean> records = LitePal.where("attribute = ?", "10").order("id asc").find(OperationRecordBean.class);
        assertEquals(2, records.size());
        assertEquals(rootId, records.get(0).getPageId());
        assertEquals(nodes.get(1).getcId(), records.get(0).getCid());
        assertEquals("", records.get(0).getoLateX());
        assertEquals("\\frac{a}{b}", records.get(0).getnLateX());
        assertEquals("\\foo{x}", records.get(1).getnLateX());
    }

    /**
     * Four events 10 ms apart: down, a move to the midpoint, a move to the end, then up. For
     * example, stroke(20, 40, 200, 40) passes through (110, 40).
     */
    private void stroke(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * LogisticsCenter.completion resolves the route's destination class and extras without
     * starting anything. The Intent is then started directly, so the result code is read from the
     * shadow rather than delivered to a caller.
     */
    private PaintActivity openPaint() {
        // As MindFragment.paintPhoto: the route's class, started for request 206.
        Postcard postcard = ARouter.getInstance().build("/paint/act");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        return driver.start(PaintActivity.class, intent);
    }

    @Test
    public void paintReturns206WithTheDrawingAndNothingWhenTheBoardIsEmpty() {
        PaintActivity paint = openPaint();
        View board = paint.findViewById(R.id.paintView);
        android.widget.RadioGroup colours = paint.findViewById(R.id.paintBrushRadio);
        android.widget.RadioGroup sizes = paint.findViewById(R.id.paintThicknessRadio);
        ((android.widget.RadioButton) colours.getChildAt(1)).setChecked(true);    // red
        ((android.widget.RadioButton) sizes.getChildAt(4)).setChecked(true);      // thickest
        // Red, thickest, from x=20 to x=200 at y=40. A blue stroke at y=120 follows and is then
        // undone, and the last radio child erases x=20 to x=60 at y=40.
        stroke(board, 20, 40, 200, 40);
        ((android.widget.RadioButton) colours.getChildAt(5)).setChecked(true);    // blue
        stroke(board, 20, 120, 200, 120);
        driver.tap(paint, R.id.undoPaintBtn);                                     // blue goes
        ((android.widget.RadioButton) colours.getChildAt(colours.getChildCount() - 1)).setChecked(true);
        stroke(board, 20, 40, 60, 40);                                            // eraser
        AppDriver.screenshot(paint.getWindow().getDecorView(), "paint");
        driver.tap(paint, R.id.savePaintBtn);

        // The result carries 206 and the saved file's path in the paintPath extra.
        assertEquals(206, shadowOf(paint).getResultCode());
        String path = shadowOf(paint).getResultIntent().getStringExtra("paintPath");
        assertTrue(path, path.startsWith(FileUtils.getFilePath(paint, "picture")));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved bitmap is as wide as the board. Pixel (150, 40) lies on the red stroke past
        // the erased span and so is #F44336; (40, 40) was erased to white; (150, 120) is white
        // because the blue stroke was undone.
        assertEquals(board.getWidth(), saved.getWidth());
        assertEquals(Color.parseColor("#F44336"), saved.getPixel(150, 40));
        assertEquals(Color.WHITE, saved.getPixel(40, 40));
        assertEquals(Color.WHITE, saved.getPixel(150, 120));

        // Saving an empty board hands nothing back.
        PaintActivity empty = openPaint();
        driver.tap(empty, R.id.savePaintBtn);
        assertTrue(empty.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());
    }

    @Test
    public void previewDeletesWith208AndSavesPictureOrStickerToTheGallery() throws Exception {
        // A green PNG placed in the picture folder. A null sticker extra makes the preview work
        // from imgUrl.
        File picture = png(new File(FileUtils.getFilePath(RuntimeEnvironment.getApplication(), "picture"), "a.png"), Color.GREEN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicturePreviewActivity.class);
        intent.putExtra("imgUrl", picture.getAbsolutePath());
        intent.putExtra("sticker", (byte[]) null);
        PicturePreviewActivity preview = driver.start(PicturePreviewActivity.class, intent);
        driver.tap(preview, R.id.saveImageBtn);
        waitForToast("保存成功");
        ShadowContentResolver resolver = shadowOf(preview.getContentResolver());
        // Saving inserts a row into the external images store. Delete then answers 208 with no
        // Intent at all.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        driver.tap(preview, R.id.delImageBtn);
        assertEquals(208, shadowOf(preview).getResultCode());
        assertNull(shadowOf(preview).getResultIntent());

        // A sticker node: its bytes are shown and saved.
        Intent sticker = new Intent(RuntimeEnvironment.getApplication(), PicturePreviewActivity.class);
        // A sticker node has an empty imgUrl, and its bytes come from bitmapToByte of the same
        // picture.
        sticker.putExtra("imgUrl", "");
        sticker.putExtra("sticker", FileUtils.bitmapToByte(BitmapFactory.decodeFile(picture.getAbsolutePath())));
        preview = driver.start(PicturePreviewActivity.class, sticker);
        driver.tap(preview, R.id.saveImageBtn);
        waitForToast("保存成功");
        // Read on the resolver shadow taken from the first preview; the count reaching 2 shows the
        // second save landed in the same log.
        assertEquals(2, resolver.getInsertStatements().size());
    }

    /**
     * Idles up to 50 times until the latest toast reads the given text, then fails if it still
     * does not.
     */
    private void waitForToast(String text) {
        for (int i = 0; i < 50 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            driver.idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickerPickerHandsBackTheTappedAssetAsPngBytes() {
        FragmentActivity host = host();
        // A list and a one-element array, so the anonymous listener can record into them while the
        // variables stay final.
        final List<byte[]> picked = new ArrayList<>();
        final boolean[] dismissed = {false};
        StickerDialogFragment fragment = new StickerDialogFragment();
        // The style is set before show so that it applies when the dialog is created.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogStyleBottom);
        fragment.setCallbackListener(new StickerSonFragment.CallBackListener() {
            @Override
            public void selectSticker(byte[] bytes) {
                picked.add(bytes);
            }

            @Override
            public void dismissDialog() {
                dismissed[0] = true;
            }
        });
        fragment.show(host.getSupportFragmentManager(), "sticker");
        driver.idle();
        Dialog dialog = fragment.getDialog();
        AppDriver.screenshot(dialog.getWindow().getDecorView(), "sticker");

        // Group 1 has 10 stickers: two pages. The first red circle is the first cell.
        RecyclerView grid = firstGrid(dialog.getWindow().getDecorView());
        grid.getChildAt(0).performClick();
        // Group 2 (squares): its third sticker is the yellow one.
        dialog.findViewById(R.id.groupImage2).performClick();
        driver.idle();
        assertEquals(1, ((ViewPager) dialog.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(dialog.findViewById(R.id.groupImage2).isSelected());
        grid = firstGrid(((ViewPager) dialog.findViewById(R.id.viewPager)).getChildAt(1));
        grid.getChildAt(2).performClick();

        assertEquals(2, picked.size());
        // Each picked byte array decodes back to a bitmap whose pixel at (24, 24) has the
        // sticker's colour.
        assertEquals(Color.parseColor("#F44336"), FileUtils.byteToBitmap(picked.get(0)).getPixel(24, 24));
        assertEquals(Color.parseColor("#FFEB3B"), FileUtils.byteToBitmap(picked.get(1)).getPixel(24, 24));
        // Back, as the user leaves the picker.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        driver.idle();
        assertTrue(dismissed[0]);
        assertFalse(dialog.isShowing());
    }

    /**
     * Same depth-first search as the editor test: the first RecyclerView with children, or null.
     */
    private static RecyclerView firstGrid(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void voiceNoteIsRecordedIntoTheAudioFolderThenPlayedBack() {
        FragmentActivity host = host();
        // Filled by onFinishRecord: length in seconds, its hh:mm:ss text, and the file path.
        final Object[] finished = new Object[3];
        String folder = FileUtils.getFilePath(host, "/audio");
        new RecordVoiceDialog().Builder(host).setPath(folder).setCallbackListener(new RecordVoiceDialog.CallbackListener() {
            @Override
            public void onFinishRecord(long length, String strLength, String path) {
                finished[0] = length;
                finished[1] = strLength;
                finished[2] = path;
            }
        }).show().startRecord();
        Dialog dialog = driver.latestDialog();
        TextView length = dialog.findViewById(R.id.tv_length);
        // Three 1000 ms steps bring the counter to 00:00:03.
        for (int second = 0; second < 3; second++) {
            driver.idleFor(1000);
        }
        assertEquals("00:00:03", length.getText().toString());
        // Paused and resumed within a second: the count goes on from where it stopped.
        dialog.findViewById(R.id.iv_continue_or_pause).performClick();           // pause
        driver.idleFor(500);
        assertEquals("00:00:03", length.getText().toString());
        dialog.findViewById(R.id.iv_continue_or_pause).performClick();           // go on
        driver.idleFor(1000);
        assertEquals("00:00:04", length.getText().toString());
        AppDriver.screenshot(dialog.getWindow().getDecorView(), "voice");
        dialog.findViewById(R.id.iv_complete).performClick();
        driver.idle();
        assertFalse(dialog.isShowing());
        // Completing closes the dialog and reports 4 seconds, "00:00:04", and a file inside the
        // given folder.
        assertEquals(4L, finished[0]);
        assertEquals("00:00:04", finished[1]);
        String path = (String) finished[2];
        assertEquals(new File(folder), new File(path).getParentFile());

        // The recording plays back (the device decodes a 5 s file) and the dialog closes at its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        new RecordVoiceDialog().Builder(host).setPath(path).setCallbackListener(null).show().startPlay();
        Dialog player = driver.latestDialog();
        assertEquals("00:00:05", ((TextView) player.findViewById(R.id.tv_length)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.progressVoice).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.iv_complete).getVisibility());
        driver.idleFor(6000);
        assertFalse(player.isShowing());
    }

    @Test
    public void photoSheetTakesCameraAndGalleryPicturesAndRefusesAFileThatIsNoImage() throws Exception {
        FragmentActivity host = host();
        final List<String> got = new ArrayList<>();
        // Successes record the original path, failures record "fail:" plus the message, and a
        // cancel records "cancel", in the order they arrive.
        final TakePhoto takePhoto = new TakePhotoImpl(host, new TakePhoto.TakeResultListener() {
            @Override
            public void takeSuccess(TResult result) {
                got.add(result.getImage().getOriginalPath());
            }

            @Override
            public void takeFail(TResult result, String msg) {
                got.add("fail:" + msg);
            }

            @Override
            public void takeCancel() {
                got.add("cancel");
            }
        });
        // A camera target in the picture folder, named by the current time in milliseconds.
        final File photo = new File(FileUtils.getFilePath(host, "picture"), System.currentTimeMillis() + ".jpg");
        // Wires the sheet as the editor does: camera captures into photo's Uri and album picks
        // from the gallery; the paint and sticker buttons do nothing here.
        PhotoBottomDialog.CallbackListener asTheEditor = new PhotoBottomDialog.CallbackListener() {
            @Override
            public void takePhoto() {
                takePhoto.onPickFromCapture(Uri.fromFile(photo));
            }

            @Override
            public void selectPhoto() {
                takePhoto.onPickFromGallery();
            }

            @Override
            public void paintPhoto() {
            }

            @Override
            public void stickerPhoto() {
            }
        };

        // Camera: the camera app writes the picture where it was asked to.
        new PhotoBottomDialog().Builder(host).setCallbackListener(asTheEditor).show();
        driver.idle();
        driver.tap(host, R.id.photoCameraBtn);
        ShadowActivity.IntentForResult capture = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The picture is written before the result is handed over, as a camera app would already
        // have done.
        png(photo, Color.BLUE);
        // The host hands its results on to TakePhoto, as MindFragment.onActivityResult does.
        takePhoto.onActivityResult(capture.requestCode, Activity.RESULT_OK, null);

        // Gallery: a picture, then a text file handed back by the picker.
        File picked = png(new File(host.getFilesDir(), "picked.png"), Color.RED);
        File text = new File(host.getFilesDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        // A fresh sheet for each file. Each pick is answered RESULT_OK with the file's Uri under
        // the request code TakePhoto used.
        for (File file : new File[]{picked, text}) {
            new PhotoBottomDialog().Builder(host).setCallbackListener(asTheEditor).show();
            driver.idle();
            driver.tap(host, R.id.photoAlbumBtn);
            ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            takePhoto.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }

        // In order: the camera file, the picked PNG, then the refusal of the text file.
        assertEquals(photo.getAbsolutePath(), got.get(0));
        assertEquals(picked.getAbsolutePath(), got.get(1));
        assertEquals("fail:选择的文件不是图片", got.get(2));
    }
}
