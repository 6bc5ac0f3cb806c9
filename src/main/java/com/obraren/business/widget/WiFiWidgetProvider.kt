/*
 * Ties the widget's background service to the widget's lifetime. Each update and the first
 * placement start WidgetService, and removing the last instance stops it. On Android 8.0 and later
 * it starts as a foreground service, otherwise as a plain service. The enable and delete events
 * are also reported to SensorTrackHelper.
 */
package com.obraren.business.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build

import com.obraren.business.service.SensorTrackHelper
import com.obraren.business.utils.LogUtils
import com.obraren.business.widget.service.WidgetService

class WiFiWidgetProvider : AppWidgetProvider() {
    @JvmField
    var reserved: Long = 0L
    fun acceptText(s: String) {}
    fun absorbText(s: String) {}
    fun consumeText(s: String) {}
    fun discardText(s: String) {}
    fun dropText(s: String) {}
    fun ignoreText(s: String) {}
    fun test03(s: String) {}
    fun receiveText(s: String) {}
    fun skipText(s: String) {}
    fun swallowText(s: String) {}
    fun takeText(s: String) {}

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // From API 26 an app in the background may not freely call startService, so
        // startForegroundService is used here; the service must then call startForeground shortly
        // after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.startForegroundService(Intent(context, WidgetService::class.java))
        } else {
            context?.startService(Intent(context, WidgetService::class.java))
        }
        LogUtils.e("widget", "onUpdate")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.startForegroundService(Intent(context, WidgetService::class.java))
        } else {
            context?.startService(Intent(context, WidgetService::class.java))
        }

        SensorTrackHelper.getDefault().onEnableWidget()
        SensorTrackHelper.getDefault().onAddFlowWidget()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // onDisabled fires only when the last widget instance is removed, so the service stops
        // once no widget is left; a null context skips the stop.
        context?.stopService(Intent(context, WidgetService::class.java))

        SensorTrackHelper.getDefault().onDeleteWidget()
    }
}
