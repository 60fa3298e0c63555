/*
 * Fetches an update APK on a background thread and hands it to the installer. onStartCommand
 * clears the success flag, opens the progress page, adds the URL to the download manager's active
 * tags and starts an ApkDownloadTask. The task posts a DownloadInfo event per progress report, and
 * its listener posts the finished or failed state before finishTask removes the tag and stops the
 * service. onDestroy cancels a task that is still running and posts a cancelled state. The task
 * field is the only mutable state and also guards against a second download.
 */
package com.telriro.android.xiangmubangbang.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telriro.android.xiangmubangbang.activity.DialogDownloadActivity;

import java.io.File;
import java.net.HttpURLConnection;

import app.download.DownloadBatch;
import app.download.DownloadListener;
import app.download.DownloadManager;
import app.download.DownloadTask;
import app.util.FileUtils;
import app.util.Logger;
import app.util.PrefsHelper;
import download.DownloadInfo;
import model.EventBus2;
import util.ApkInstaller;

/**
 * Downloads the update APK named by the "download_url" extra and installs it. The progress page
 * (DialogDownloadActivity) is opened with the "is_force_update" extra and follows the download
 * through DownloadInfo events.
 */
public class DownloadService extends Service {

    public static final String TAG = "DownloadService";

    public static final String EXTRA_DOWNLOAD_URL = "download_url";
    public static final String EXTRA_FORCE_UPDATE = "is_force_update";
    /**
     * This preference key becomes true only in onSuccess, and it is reset to false each time a new
     * download starts.
     */
    public static final String PREF_DOWNLOAD_SUCCESS = "is_download_success";

    /**
     * The running download, or null. A second start while one runs is ignored.
     */
    public ApkDownloadTask task;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent and a missing or empty extra are treated alike: the service stops at once
        // without touching the flag or opening the page.
        String url = intent == null ? null : intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        if (TextUtils.isEmpty(url)) {
            Logger.warn(TAG, "no download url.");
            stopSelf();
            return START_NOT_STICKY;
        }
        if (task != null) {
            return START_NOT_STICKY;
        }
        // The old flag must go before the file is rewritten, so a broken download is not installed.
        PrefsHelper.getInstance(this).putBoolean(PREF_DOWNLOAD_SUCCESS, false);

        Intent progress = new Intent(this, DialogDownloadActivity.class);
        // The force flag is passed on as an int, and it is 0 when the extra is missing.
        progress.putExtra(DialogDownloadActivity.FORCE_UPDATE_KEY, intent.getIntExtra(EXTRA_FORCE_UPDATE, 0));
        // A Service has no activity task of its own, so starting an activity from it needs this
        // flag.
        progress.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(progress);

        DownloadBatch.DownloadEntry entry = new DownloadBatch.DownloadEntry();
        // The tag and the URL are the same string, which is also the key added to activeTags
        // below.
        entry.setTag(url);
        entry.setUrl(url);
        entry.setFileName(FileUtils.getApkFilePath(this, url));
        task = new ApkDownloadTask(entry, new DownloadListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onSuccess(String filePath) {
                Logger.info(TAG, "download finished: " + filePath);
                PrefsHelper.getInstance(DownloadService.this).putBoolean(PREF_DOWNLOAD_SUCCESS, true);
                File file = new File(filePath);
                // Done and total are both the file's length on disk, so the final event reports a
                // complete download whatever length the server sent.
                EventBus2.post(new DownloadInfo(DownloadInfo.STATE_FINISHED, file.length(), file.length()));
                ApkInstaller.installApk(getApplicationContext(), file);
                finishTask();
            }

            @Override
            public void onFailed(DownloadTask<?> failedTask, Exception e) {
                Logger.error(TAG, "download failed: " + e);
                EventBus2.post(new DownloadInfo(DownloadInfo.STATE_FAILED, 0, 0));
                finishTask();
            }
        });
        DownloadManager.getInstance().activeTags.add(url);
        // The download runs on its own thread named after TAG, so onStartCommand returns at once
        // on the calling thread.
        new Thread(task::start, TAG).start();
        // START_NOT_STICKY: if the process dies mid-download, the system does not restart the
        // service to resume it.
        return START_NOT_STICKY;
    }

    public final void finishTask() {
        if (task != null) {
            DownloadManager.getInstance().activeTags.remove(task.getTag());
            // Cleared before stopSelf, so the onDestroy that follows neither cancels the finished
            // task nor posts a cancelled event.
            task = null;
        }
        stopSelf();
    }

    /**
     * Stopping the service while it downloads cancels the download.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel();
            DownloadManager.getInstance().activeTags.remove(task.getTag());
            EventBus2.post(new DownloadInfo(DownloadInfo.STATE_CANCELLED, 0, 0));
            task = null;
        }
    }

    /**
     * Downloads into a fresh file and reports every chunk as a DownloadInfo event.
     */
    public static class ApkDownloadTask extends DownloadTask<DownloadBatch.DownloadEntry> {

        public ApkDownloadTask(DownloadBatch.DownloadEntry info, DownloadListener listener) {
            super(info, listener);
        }

        @Override
        public boolean isAppend() {
            return false;
        }

        @Override
        public void notifyProgress(long total, long downloaded, int delta) {
            info.setDownloadedLength(downloaded);
            EventBus2.post(new DownloadInfo(DownloadInfo.STATE_DOWNLOADING, downloaded, total));
        }

        @Override
        public void configureConnection(HttpURLConnection conn) {
        }
    }
}
