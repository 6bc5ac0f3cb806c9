/*
 * An app widget provider for a 1x1 home-screen icon that opens the app's configured launch
 * activity when tapped. Each update fills a RemoteViews with the shortcut icon and a click
 * PendingIntent, then pushes it to every instance of this provider at once. Adding the first
 * instance records a tracking event and sets a persisted flag, and removing the last instance
 * records another event.
 */
package com.quavafen.base.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.quavafen.base.R;
import com.quavafen.base.QuavafenConfig;

import unnamed.ChannelHolder;
import unnamed.SpUtils;

public class CommonWidget1x1Widget extends BaseAppWidgetProvider {

    /**
     * Built once per provider object and reused; each update sets the icon and click intent on it
     * again.
     */
    private RemoteViews remoteViews;
    private static final int PENDING_REQUEST_CODE = 1001;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Falls back to the application's manager when the caller passes none.
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout
                    .widget_common_1x1);
        }
        remoteViews.setImageViewResource(R.id.widget_iv_icon, R.drawable
                .app_shortcut_icon);

        // The target activity comes from the global config; request code 1001 together with
        // FLAG_UPDATE_CURRENT means a later update reuses the same pending intent and refreshes
        // its extras.
        Intent intent = new Intent(context, QuavafenConfig.getQuavafenParams().getOriginalLaunchCls());
        PendingIntent pendingIntent = getPendActivity(context, PENDING_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        remoteViews.setOnClickPendingIntent(R.id.widget_root, pendingIntent);

        // Updating by ComponentName applies to all instances of this widget, not only the ids
        // passed in.
        ComponentName widget = new ComponentName(context, CommonWidget1x1Widget.class);
        appWidgetManager.updateAppWidget(widget, remoteViews);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        ChannelHolder.trackShotcutCreate("添加widget成功", "");
        // The flag is only ever set true here; removing the widget does not reset it.
        SpUtils.writeBoolean("KEY_HAD_SHOW_SHORTCUT_SET", true);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        ChannelHolder.trackShotcutCreate("移除widget", "");
    }
}
