/*
 * Puts the process in the foreground with an ongoing, low-importance notification titled with the
 * app's label. onStartCommand acts only on an intent whose action is ACTION_START.
 * startInForeground creates the notification channel where the platform needs one and then calls
 * startForeground, and onDestroy removes the notification.
 */
package com.telriro.android.xiangmubangbang.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.util.Logger;

/**
 * Keeps the app in the foreground with an ongoing notification while the user is logged in.
 * BaseActivity starts it with the action "ACTION_START" and stops it on logout.
 */
public class ForegroundService extends Service {

    public static final String TAG = "ForegroundService";
    public static final String ACTION_START = "ACTION_START";
    public static final String CHANNEL_ID = "foreground_service";
    /**
     * The id is fixed, so a repeated start replaces the same notification instead of adding
     * another.
     */
    public static final int NOTIFICATION_ID = 1001;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other action, or a null intent, leaves the service started but not in the
        // foreground.
        if (intent != null && ACTION_START.equals(intent.getAction())) {
            Logger.info(TAG, "start foreground.");
            startInForeground();
        }
        return START_NOT_STICKY;
    }

    public final void startInForeground() {
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8.0 on; creating one again with the same id does
            // not add a second channel, so this runs on every start.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(appName)
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From Android 14 on, startForeground takes a foreground service type, so the
            // remote-messaging type is passed on those versions.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the ongoing notification.
        stopForeground(true);
    }
}
