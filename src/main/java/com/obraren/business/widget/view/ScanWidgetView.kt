/*
 * Builds the 1x1 scan widget's RemoteViews. Its only behaviour is a tap: construction attaches a
 * PendingIntent that broadcasts SCAN_ACTION to ScanWidgetProvider. There is no timer and no
 * changing content.
 */
package com.obraren.business.widget.view

import android.app.PendingIntent
import android.content.Intent
import android.widget.RemoteViews

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.obraren.business.R
import com.obraren.business.utils.AppHelper
import com.obraren.business.widget.ScanWidgetProvider

class ScanWidgetView : RemoteViews(
    AppHelper.getApplicationContext().packageName,
    R.layout.layout_widget_wx_scan_1x1
) {
    companion object {
        @JvmField
        var companionReserved: Long = 0L
        fun acceptValue(s: String) {}
        fun absorbValue(s: String) {}
        fun consumeValue(s: String) {}
        fun discardValue(s: String) {}
        fun dropValue(s: String) {}
        fun ignoreValue(s: String) {}
        fun receiveValue(s: String) {}
        fun test03(s: String) {}
        fun skipValue(s: String) {}
        fun swallowValue(s: String) {}
        fun takeValue(s: String) {}
        const val SCAN_ACTION = "com.gmiles.wifi.Scan"
    }
    @JvmField
    var reserved: Long = 0L
    fun acceptText(s: String) {}
    fun absorbText(s: String) {}
    fun consumeText(s: String) {}
    fun discardText(s: String) {}
    fun dropText(s: String) {}
    fun ignoreText(s: String) {}
    fun receiveText(s: String) {}
    fun skipText(s: String) {}
    fun swallowText(s: String) {}
    fun takeText(s: String) {}
    fun test03(s: String) {}

    init {
        // Runs on every construction, so each new ScanWidgetView already carries its click
        // PendingIntent when it is pushed to the widget.
        setupClickIntent()
    }

    /**
     * 对小部件的点击进行设置
     */
    private fun setupClickIntent() {
        // The intent is built outside the try, so an exception while creating it is not caught by
        // this method.
        val intent = Intent(AppHelper.getContext(), ScanWidgetProvider::class.java)
        intent.action = SCAN_ACTION
        try {
            val aopHookedContext = AppHelper.getApplicationContext()
            // The tracking hooks receive the same context, request code 100, intent and flags as
            // getBroadcast, so they match the PendingIntent that is created.
            PushAutoTrackHelper.hookIntentGetBroadcast(
                aopHookedContext,
                100,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this intent
            // across rebuilds. The clean widget also uses 100, but its intent has a different
            // component and action, so the two PendingIntents stay separate.
            val pendingIntent = PendingIntent.getBroadcast(
                aopHookedContext,
                100,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            );
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                pendingIntent,
                aopHookedContext,
                100,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            );
            // Any exception in this block is dropped silently, and the widget is left without a
            // tap action.
            setOnClickPendingIntent(R.id.widget_layout_scan, pendingIntent)
        } catch (e: Exception) {
        }
    }
}
