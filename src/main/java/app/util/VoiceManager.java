package app.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;

/**
 * Records voice messages to AAC files and plays voice messages, one of each at a time.
 */
public class VoiceManager {

    public static final String TAG = "VoiceManager";

    public static final VoiceManager INSTANCE = new VoiceManager();

    public MediaRecorder recorder;
    public String recordPath;
    public long recordStartTime;
    public MediaPlayer player;

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new recording in dir, which is created if needed. A recording still running is
     * discarded first.
     */
    public void startRecord(String dir) {
        if (recorder != null) {
            cancelRecord();
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        recordPath = new File(folder, "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            recordStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.error(TAG, "startRecord error: " + e);
            releaseRecorder();
        }
    }

    /**
     * Stops the recording and returns its length in milliseconds, or 0 when nothing was
     * recording. The file stays at getRecordPath().
     */
    public long stopRecordAndGetDuration() {
        if (recorder == null) {
            return 0;
        }
        long duration = System.currentTimeMillis() - recordStartTime;
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop() throws when the recording is too short to hold any data.
            Logger.error(TAG, "stopRecord error: " + e);
            duration = 0;
        }
        releaseRecorder();
        return duration;
    }

    /**
     * Stops any recording and deletes its file.
     */
    public void cancelRecord() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                Logger.error(TAG, "cancelRecord error: " + e);
            }
            releaseRecorder();
        }
        if (recordPath != null) {
            new File(recordPath).delete();
        }
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Plays the file or URL, stopping any voice that is playing. The listener hears when playback
     * reaches the end.
     */
    public void startPlay(String url, MediaPlayer.OnCompletionListener listener) {
        stopPlay();
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            player.setOnCompletionListener(mp -> {
                stopPlay();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            });
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            Logger.error(TAG, "startPlay error: " + e);
            stopPlay();
        }
    }

    public void stopPlay() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // Not yet prepared: there is nothing to stop.
            }
            player.release();
            player = null;
        }
    }
}
