/*
 * Records voice notes and plays them back through one shared instance bound to the application
 * context. Recording runs startVoiceRecord, then any number of pauseOrStartVoiceRecord toggles,
 * then stopVoiceRecord (which reports the file) or stopRecordAndPlay (which discards it). The
 * recording and paused flags gate a one-second tick on the main looper that counts the length and
 * samples the microphone level. Playback runs startPlay, then a position tick, then completion or
 * stopPlay. Both ticks and all listener calls run on the main thread.
 */
package com.tallaria.siweidaotu.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.Locale;

/**
 * Records voice notes into a folder (MediaRecorder, AMR) and plays them back (MediaPlayer),
 * reporting progress once a second as seconds and an "HH:MM:SS" string.
 */
public class VoiceManager {

    /**
     * Created by the first getInstance call and shared by every later caller.
     */
    private static VoiceManager instance;

    private final Context context;
    /**
     * Bound to the main looper, so both ticks, and therefore every progress callback, run on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private File recordFile;
    /**
     * The length is counted by recordTick rather than read from the recorder, so paused time is
     * not counted.
     */
    private long recordSeconds;
    private boolean recording;
    private boolean paused;
    private VoiceRecordCallBack recordCallBack;
    private VoicePlayCallBack playCallBack;

    /**
     * Stops rescheduling itself once recording ends or is paused. pauseOrStartVoiceRecord posts it
     * again on resume.
     */
    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            if (!recording || paused) {
                return;
            }
            recordSeconds++;
            if (recordCallBack != null) {
                recordCallBack.recDoing(recordSeconds, formatTime(recordSeconds));
                recordCallBack.recVoiceGrade(currentGrade());
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Reports whole seconds, e.g. a position of 4900 ms is reported as 4. The tick ends by itself
     * once the player is gone or no longer playing.
     */
    private final Runnable playTick = new Runnable() {
        @Override
        public void run() {
            if (player == null || !player.isPlaying()) {
                return;
            }
            long seconds = player.getCurrentPosition() / 1000;
            if (playCallBack != null) {
                playCallBack.playDoing(seconds, formatTime(seconds));
            }
            handler.postDelayed(this, 1000);
        }
    };

    private VoiceManager(Context context) {
        // Only the application context is kept, so the static instance never holds on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The context passed by the first call is the one kept; contexts passed later are ignored.
     */
    public static VoiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceManager(context);
        }
        return instance;
    }

    public void setVoiceRecordListener(VoiceRecordCallBack callBack) {
        this.recordCallBack = callBack;
    }

    public void setVoicePlayListener(VoicePlayCallBack callBack) {
        this.playCallBack = callBack;
    }

    /**
     * Starts a new recording in dirPath (created when missing).
     */
    public void startVoiceRecord(String dirPath) {
        File dir = new File(dirPath);
        dir.mkdirs();
        // The millisecond timestamp in the name gives each recording its own file in the folder.
        recordFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        recordSeconds = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("VoiceManager", "record", e);
        }
        recording = true;
        paused = false;
        if (recordCallBack != null) {
            recordCallBack.recStart(true);
        }
        // The first tick fires after one second, so the first recDoing reports 1 and "00:00:01".
        handler.postDelayed(recordTick, 1000);
    }

    public void pauseOrStartVoiceRecord() {
        if (!recording) {
            return;
        }
        // The flag flips before the recorder call, so the listener is told the new state even if
        // that call throws.
        paused = !paused;
        try {
            if (paused) {
                recorder.pause();
            } else {
                recorder.resume();
            }
        } catch (Exception e) {
            Log.e("VoiceManager", "pause", e);
        }
        if (recordCallBack == null) {
            return;
        }
        if (paused) {
            recordCallBack.recPause(formatTime(recordSeconds));
        } else {
            recordCallBack.recStart(false);
            // A tick still pending from before the pause would start a second count.
            handler.removeCallbacks(recordTick);
            handler.postDelayed(recordTick, 1000);
        }
    }

    /**
     * Ends the recording and hands its length and path to the listener.
     */
    public void stopVoiceRecord() {
        if (!recording) {
            return;
        }
        // releaseRecorder clears the recording flag, so a second stop returns early and recFinish
        // fires only once per recording.
        releaseRecorder();
        if (recordCallBack != null) {
            recordCallBack.recFinish(recordSeconds, formatTime(recordSeconds), recordFile.getAbsolutePath());
        }
    }

    /**
     * Drops a recording in progress (its file is deleted) and stops any playback.
     */
    public void stopRecordAndPlay() {
        if (recording) {
            releaseRecorder();
            // The file is deleted only when a recording was still running; a file already handed
            // over by recFinish stays.
            recordFile.delete();
        }
        stopPlay();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void startPlay(String path) {
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            // On completion, stopPlay runs first and reports playPause, so the listener sees
            // playPause before playFinish.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                    if (playCallBack != null) {
                        playCallBack.playFinish();
                    }
                }
            });
            player.prepare();
            // The duration is cut to whole seconds: 65400 ms gives 65 and "00:01:05".
            long total = player.getDuration() / 1000;
            if (playCallBack != null) {
                playCallBack.voiceTotalLength(total, formatTime(total));
            }
            player.start();
            if (playCallBack != null) {
                playCallBack.playStart();
            }
            handler.postDelayed(playTick, 1000);
        } catch (Exception e) {
            Log.e("VoiceManager", "play", e);
            // Releases the partly set up player and, if one was created, reports playPause.
            stopPlay();
        }
    }

    public void stopPlay() {
        // The tick is removed first so that it never runs against a player that is about to be
        // released.
        handler.removeCallbacks(playTick);
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
            if (playCallBack != null) {
                // Fired for every release, whether from completion, a failed start or
                // stopRecordAndPlay.
                playCallBack.playPause();
            }
        }
    }

    private void releaseRecorder() {
        // Cancelling the tick and clearing both flags before stopping keeps any queued tick from
        // counting further.
        handler.removeCallbacks(recordTick);
        recording = false;
        paused = false;
        if (recorder != null) {
            try {
                // A stop failure is only logged, so release still frees the recorder.
                recorder.stop();
            } catch (Exception e) {
                Log.e("VoiceManager", "stop", e);
            }
            recorder.release();
            recorder = null;
        }
    }

    /** Microphone level 0..100 from the recorder's peak amplitude. */
    private int currentGrade() {
        try {
            // The peak is scaled from the 16-bit range: an amplitude of 16384 gives 16384 * 100 /
            // 32767 = 50. Called once per tick, it reflects the peak since the previous call.
            return recorder == null ? 0 : recorder.getMaxAmplitude() * 100 / 32767;
        } catch (Exception e) {
            return 0;
        }
    }

    private static String formatTime(long seconds) {
        // 3725 seconds becomes "01:02:05". Hours are not wrapped, so 100 hours prints as
        // "100:00:00".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public interface VoiceRecordCallBack {
        void recDoing(long length, String strLength);

        void recVoiceGrade(int grade);

        /**
         * Receives true when a recording starts and false when it resumes after a pause.
         */
        void recStart(boolean isStart);

        void recPause(String length);

        void recFinish(long length, String strLength, String audioPath);
    }

    public interface VoicePlayCallBack {
        void voiceTotalLength(long totalLength, String totalFormat);

        void playDoing(long playIndex, String strPlay);

        /**
         * Called whenever a player is released, not only on a user pause.
         */
        void playPause();

        void playStart();

        void playFinish();
    }
}
