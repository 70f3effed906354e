/*
 * Runs the feedback screens with their network calls. The list, the new form, the detail, the
 * reply form and the picture viewer are opened by route or by the intent the previous screen
 * started. What was sent is read back through HttpHelper.getFeedbackList in feedback(), not only
 * through the screens. register runs the config fetch and grants the picture permission before
 * each test. picture writes real PNG files into the cache folder, and addPicture feeds one back to
 * a form as the result of its pick request. Callback is a base callback that does nothing, for
 * calls whose result is ignored.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.ActivityFeedImgShowBinding;
import com.tallaria.siweidaotu.ui.feedback.FeedImgShowActivity;
import com.tallaria.siweidaotu.ui.feedback.FeedbackActivity;
import com.tallaria.siweidaotu.ui.feedback.FeedbackListActivity;
import com.tallaria.siweidaotu.ui.feedback.FeedbackNewActivity;
import com.tallaria.siweidaotu.ui.feedback.FeedbackReplyActivity;
import com.tallaria.siweidaotu.ui.feedback.tool.AliOssBatchPicUtils;
import com.tallaria.siweidaotu.ui.feedback.tool.MatisseUtil;
import com.tallaria.siweidaotu.utils.HttpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A5: the feedback list, a new feedback with a picture, its detail, a reply and the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void register() {
        // The start-up's config fetch (SplashActivity): it names the image store.
        HttpUtils.getInstance().postUpdate(new Callback<UpdateBean>());
        driver.idle();
        // Granted before any form opens, so addPicture's tap on "+" leads to the GET_CONTENT
        // request it asserts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MatisseUtil.PICTURE_PERMISSION);
    }

    @Test
    public void newFeedbackWithAPictureIsListed() throws Exception {
        // As the mine tab opens it.
        ARouter.getInstance().build("/feedback/list/act").navigation();
        FeedbackListActivity list = driver.next();
        // With nothing sent yet the list shows its empty layout.
        assertEquals(View.VISIBLE, list.findViewById(R.id.noDataLayout).getVisibility());

        driver.tap(list, R.id.feedbackBtn);
        Intent newIntent = driver.nextStartedIntent();
        FeedbackNewActivity form = driver.start(FeedbackNewActivity.class, newIntent);
        RecyclerView types = form.findViewById(R.id.recyclerView);
        // The fourth type, which the list row later shows as "功能建议".
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        ((EditText) form.findViewById(R.id.etTitle)).setText("导出图片");

        // Content left empty: refused, nothing sent.
        driver.tap(form, R.id.submitBtn);
        // Empty content is refused before anything is sent; feedback() still finds nothing.
        assertEquals("反馈内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertEquals(0, feedback().size());

        // The picture is added before the content, so the submit both uploads it and sends the
        // text.
        addPicture(form, R.id.recyclerViewPic, picture("shot.png"));
        ((EditText) form.findViewById(R.id.etContent)).setText("导出的图片是空白的");
        driver.tap(form, R.id.submitBtn);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The form's result goes back to the list, which then shows the new entry.
        driver.returnResult(form, list, newIntent);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("功能建议", ((TextView) row.findViewById(R.id.tv_feedback_type)).getText().toString());
        // The row shows the title; the content is checked on the sent item instead.
        assertEquals("导出图片", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("待回复", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        ServiceItemBean sent = feedback().get(0);
        assertEquals("导出的图片是空白的", sent.getDescribe());
        assertEquals(1, sent.getImg().size());
        File stored = AliOssBatchPicUtils.getInstance(list).getLocalFile(sent.getImg().get(0).getUrl());
        assertNotNull(stored);
        // The stored copy found for the uploaded URL has the same byte length as the source;
        // picture returns the existing file without rewriting it.
        assertEquals(picture("shot.png").length(), stored.length());
    }

    @Test
    public void aPictureThatCannotBeReadSendsNothing() throws Exception {
        ARouter.getInstance().build("/feedback/new/act").navigation();
        FeedbackNewActivity form = driver.next();
        File picture = picture("gone.png");
        addPicture(form, R.id.recyclerViewPic, picture);
        // Deleted after picking but before submitting, so the upload has nothing to read.
        assertTrue(picture.delete());
        ((EditText) form.findViewById(R.id.etTitle)).setText("标题");
        ((EditText) form.findViewById(R.id.etContent)).setText("内容");

        driver.tap(form, R.id.submitBtn);

        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(0, feedback().size());

        // With no image store settings (no config fetched) it says the same, with nothing left waiting.
        SpUtils.getInstance().putString("app_update", "");
        // Cleared so the check below sees a toast from this tap, not the earlier one.
        ShadowToast.reset();
        driver.tap(form, R.id.submitBtn);
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // No dialog is left showing after the failure.
        assertFalse(driver.latestDialog().isShowing());
        assertEquals(0, feedback().size());
    }

    @Test
    public void detailShowsTheConversationAndAReplyJoinsIt() throws Exception {
        HttpHelper.addFeedback("无法保存", "保存时闪退", "程序BUG",
                "http://feedback-img.oss.example/a.jpg,http://feedback-img.oss.example/b.jpg,", new Callback<ResultBean>());
        driver.idle();
        // Six earlier replies, the last with a picture; the reply below binds their rows again.
        for (int i = 1; i <= 6; i++) {
            // Only the sixth reply carries a picture.
            HttpHelper.addReply(feedback().get(0).getId(), "补充" + i, i == 6 ? "http://feedback-img.oss.example/c.jpg," : "", new Callback<ResultBean>());
        }
        driver.idle();
        ARouter.getInstance().build("/feedback/list/act").navigation();
        FeedbackListActivity list = driver.next();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The single feedback is row 0; the tap starts the detail screen.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.idle();
        Intent detailIntent = driver.nextStartedIntent();
        FeedbackActivity detail = driver.start(FeedbackActivity.class, detailIntent);
        assertEquals("保存时闪退", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView pictures = detail.findViewById(R.id.pic_recyclerView);
        assertEquals(2, pictures.getAdapter().getItemCount());

        driver.tap(detail, R.id.replyBtn);
        Intent replyIntent = driver.nextStartedIntent();
        FeedbackReplyActivity reply = driver.start(FeedbackReplyActivity.class, replyIntent);
        driver.tap(reply, R.id.submitBtn);
        // An empty reply is refused before anything is sent.
        assertEquals("回复内容不能为空哦", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.etContent)).setText("版本 3.5.0");
        driver.tap(reply, R.id.submitBtn);
        assertTrue(reply.isFinishing());
        driver.returnResult(reply, detail, replyIntent);

        RecyclerView replies = detail.findViewById(R.id.reply_recyclerView);
        // Six earlier replies plus the new one.
        assertEquals(7, replies.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            RecyclerView shown = replies.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.pic_recyclerView);
            // Only position 5, the sixth reply, shows a picture; rows without pictures may have no
            // adapter at all, counted as 0.
            assertEquals(i == 5 ? 1 : 0, shown.getAdapter() == null ? 0 : shown.getAdapter().getItemCount());
        }
        View mine = replies.findViewHolderForAdapterPosition(6).itemView;
        // The reply just sent is named "我".
        assertEquals("我", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("版本 3.5.0", ((TextView) mine.findViewById(R.id.tv_content)).getText().toString());

        // The second picture opens the viewer on it.
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        FeedImgShowActivity viewer = driver.next();
        // The viewer's layout is data-bound, so its binding is fetched from the content root.
        View root = ((android.view.ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        ActivityFeedImgShowBinding shown = DataBindingUtil.getBinding(root);
        assertEquals("图片展示(2/2)", shown.getTitleBean().title.get());
        // The second picture is index 1 of the pager, shown as 2/2 in the title.
        assertEquals(1, shown.viewPager.getCurrentItem());
    }

    /** Picks this file through the "+" cell, as the picker would return it. */
    private void addPicture(Activity form, int gridId, File file) {
        RecyclerView grid = form.findViewById(gridId);
        // The "+" cell is always the last cell of the grid.
        int add = grid.getAdapter().getItemCount() - 1;
        grid.findViewHolderForAdapterPosition(add).itemView.performClick();
        // The tap started the picker for a result; that request is taken to check it and answer
        // it.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers with a file URI, as a picker would.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        driver.idle();
    }

    private File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        if (!file.exists()) {
            // An 8 by 8 image is enough to make a small but valid PNG.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file;
    }

    private List<ServiceItemBean> feedback() {
        final List<ServiceItemBean> items = new ArrayList<>();
        // Page 1 with up to 20 items covers every entry these tests send.
        HttpHelper.getFeedbackList(1, 20, new Callback<ListResultBean<ServiceItemBean>>() {
            @Override
            public void onSuccess(Response response, ListResultBean<ServiceItemBean> bean) {
                // Only a success fills the list; a failure or error leaves it empty.
                items.addAll(bean.getItems());
            }
        });
        // Lets the request complete before the list is returned.
        driver.idle();
        return items;
    }

    private static class Callback<T> extends BaseCallback<T> {
        @Override
        public void onRequestBefore() {
        }

        @Override
        public void onFailure(Request request, Exception e) {
        }

        @Override
        public void onSuccess(Response response, T t) {
        }

        @Override
        public void onError(Response response, int code, Exception e) {
        }
    }
}
