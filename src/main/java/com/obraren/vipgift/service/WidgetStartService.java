/*
 * Starts as a foreground service on Android 8.0 (API 26) and later, then has the WidgetTipManager
 * singleton show its widget dialog. On those versions the service registers a notification channel
 * and immediately attaches a notification to it. The service cannot be bound, so it is driven only
 * by start requests.
 */
package com.obraren.vipgift.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.obraren.main.newuser.WidgetTipManager;
import com.obraren.vipgift.R;

/**
 * Shows the widget dialog when started; runs in the foreground on Android O and later.
 */
public class WidgetStartService extends Service {

    public long lastStartTime;

    @Override
    public void onCreate() {
        super.onCreate();

        // The channel and the two-argument Notification.Builder constructor both exist only from
        // API 26, so this whole block is gated. The channel must be created before startForeground
        // uses its id "widget".
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("widget", "WiFi小部件", NotificationManager.IMPORTANCE_MIN));
            // startForeground needs a non-zero notification id; 2 meets that. The notification
            // carries only the launcher icon.
            startForeground(2, new Notification.Builder(this, "widget").setSmallIcon(R.mipmap.ic_launcher).build());
        }

        // This runs in onCreate, so the dialog is requested once per service instance. Further
        // start requests to a service that is already running do not reach this line.
        WidgetTipManager.getInstance().showWidgetDialog();
    }

    // Unused no-op methods.
    public void acceptText(String s) {}

    public void absorbText(String s) {}

    public void consumeText(String s) {}

    public void discardText(String s) {}

    public void dropText(String s) {}

    public void ignoreText(String s) {}

    public void passText(String s) {}

    public void receiveText(String s) {}

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so clients can only start this service.
        return null;
    }

    public void test03(String s) {}

    public void skipText(String s) {}

    public void swallowText(String s) {}
}
