/*
 * Runs a centered, non-cancelable dialog that has VoiceManager record audio to a path or play it
 * back, and shows its callbacks on screen. Call Builder first, then setPath and optionally
 * setCallbackListener, then show together with startRecord or startPlay. Both start methods read
 * path and register their VoiceManager listener before starting. While recording, the pause and
 * complete buttons control the recorder and recFinish passes the result to the listener; during
 * playback those buttons are hidden and a circular progress animates instead.
 */
package com.tallaria.siweidaotu.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.utils.VoiceManager;
import com.tallaria.siweidaotu.widget.CirclePercentView;
import com.tallaria.siweidaotu.widget.VoiceLineView;

/**
 * 录音
 */
public class RecordVoiceDialog {
    private Context context;
    private Dialog dialog;
    private CallbackListener callbackListener;
    private ImageView mVolumeIv, cancelBtn;
    private TextView mRecordHintTv;
    private VoiceLineView voicLine;
    private CirclePercentView progressVoice;
    private String path;
    private VoiceManager voiceManager;
    private ImageView mIvPauseContinue;//录音播放的暂停或继续
    private ImageView mIvComplete;//录音和播放完成

    public RecordVoiceDialog Builder(Context context) {
        this.context = context;
        // startRecord and startPlay set their listeners on this VoiceManager each time they run.
        voiceManager = VoiceManager.getInstance(context);
        dialog = new Dialog(context, R.style.record_voice_dialog);

        dialog.setContentView(R.layout.dialog_record_voice);
        // Neither an outside touch nor the default back handling closes the dialog; the key
        // listener below handles back so that recording or playback is stopped first.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        mVolumeIv = dialog.findViewById(R.id.iv_voice);
        voicLine = dialog.findViewById(R.id.voicLine);
        mRecordHintTv = dialog.findViewById(R.id.tv_length);
        progressVoice = dialog.findViewById(R.id.progressVoice);
        cancelBtn = dialog.findViewById(R.id.cancelBtn);

        // Starting text for the time label until the first recDoing or voiceTotalLength update
        // arrives.
        mRecordHintTv.setText("00:00:00");
        mIvPauseContinue = dialog.findViewById(R.id.iv_continue_or_pause);
        mIvComplete = dialog.findViewById(R.id.iv_complete);
        mIvPauseContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (voiceManager != null)
                    voiceManager.pauseOrStartVoiceRecord();
            }
        });
        mIvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes after stopping; the finished recording reaches the caller only
                // through the recFinish callback registered in startRecord.
                if (voiceManager != null)
                    voiceManager.stopVoiceRecord();
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls stopPlay while playing and stopRecordAndPlay otherwise; the dialog is
                // dismissed in both cases.
                if (voiceManager != null) {
                    if (voiceManager.isPlaying())
                        voiceManager.stopPlay();
                    else
                        voiceManager.stopRecordAndPlay();
                }
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back. Unlike the cancel button, this path calls
                // stopRecordAndPlay even during playback.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    voiceManager.stopRecordAndPlay();
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        return this;
    }

    public RecordVoiceDialog setPath(String path) {
        this.path = path;
        return this;
    }

    public RecordVoiceDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    /**
     * 显示
     */
    public RecordVoiceDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * The listener is registered before startVoiceRecord so the first callbacks are not missed.
     * path comes from setPath and is null if that was never called.
     */
    public RecordVoiceDialog startRecord() {
        voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
            @Override
            public void recDoing(long length, String strLength) {
                mRecordHintTv.setText(strLength);
            }

            @Override
            public void recVoiceGrade(int grade) {
                voicLine.setVolume(grade);
            }

            @Override
            public void recStart(final boolean isStart) {
                // One button toggles through pauseOrStartVoiceRecord: it shows the pause icon
                // while recording runs and the continue icon once paused.
                mIvPauseContinue.setImageResource(R.drawable.icon_pause);
                voicLine.setContinue();
            }

            @Override
            public void recPause(String length) {
                mIvPauseContinue.setImageResource(R.drawable.icon_continue);
                voicLine.setPause();
            }

            @Override
            public void recFinish(long length, String strLength, String audioPath) {
                if (callbackListener != null) {
                    callbackListener.onFinishRecord(length, strLength, audioPath);
                }
            }
        });
        voiceManager.startVoiceRecord(path);
        return this;
    }

    public void startPlay() {
        // Hides the recording controls and shows the circular progress, turning the dialog into a
        // player.
        mIvPauseContinue.setVisibility(View.GONE);
        mIvComplete.setVisibility(View.GONE);
        progressVoice.setVisibility(View.VISIBLE);
        // Stops any earlier playback before the new listener and startPlay take over.
        voiceManager.stopPlay();
        voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
            @Override
            public void voiceTotalLength(final long totalLength, String totalFormat) {
                Log.v("voice", "total:" + totalLength);
                mRecordHintTv.setText(totalFormat);
                // Animates the percentage property from 0 to 100 over totalLength seconds,
                // starting one second later; for a total of 12, the animation runs for 12000 ms.
                // ObjectAnimator reaches the view through a setPercentage(float) method.
                new Handler().postDelayed(() -> {
                    ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(progressVoice, "percentage", 0f, 100f);
                    progressAnimator.setDuration(totalLength * 1000);
                    progressAnimator.start();
                }, 1000);
            }

            @Override
            public void playDoing(long playIndex, String strPlay) {
                Log.v("voice", "current:" + playIndex);
                mRecordHintTv.setText(strPlay);
            }

            @Override
            public void playPause() {
                voicLine.setPause();
            }

            @Override
            public void playStart() {
                voicLine.setContinue();

            }

            @Override
            public void playFinish() {
                // The dialog closes itself when playback ends, without any call to the listener.
                dialog.dismiss();
            }
        });
        voiceManager.startPlay(path);
    }

    /**
     * 回调事件处理
     */
    public interface CallbackListener {

        /**
         * Receives the recording's length, its formatted text and the audio file path from
         * recFinish.
         */
        void onFinishRecord(long length, String strLength, String path);
    }

}
