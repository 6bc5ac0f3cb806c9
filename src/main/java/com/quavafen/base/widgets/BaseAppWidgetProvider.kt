/*
 * Widget provider base that runs the platform behavior for each lifecycle callback and then writes
 * a log line. It also supplies static helpers that build PendingIntents for activities, services
 * and broadcasts. Each helper reports the request to PushAutoTrackHelper before creating the
 * intent, and passes the created PendingIntent to it afterwards. An override in a subclass that
 * skips super loses both the platform behavior and the log line.
 */
package com.quavafen.base.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.base.utils.LogUtil

open class BaseAppWidgetProvider : AppWidgetProvider() {
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtil.e("breeze", "onDisabled")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtil.e("breeze", "onDeleted")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtil.e("breeze", "onEnabled")
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtil.e("breeze", "onUpdate")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches the widget broadcasts to onUpdate, onDeleted and the other
        // callbacks, so their log lines print before this one.
        super.onReceive(context, intent)
        LogUtil.e("breeze", "onReceive")
    }

    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogUtil.e("breeze", "onRestored")
    }

    companion object {
        @JvmStatic
        fun getPendActivity(
            context: Context?,
            requestCode: Int,
            intent: Intent,
            flag: Int
        ): PendingIntent? {
            // A null context returns null without calling either hook or the PendingIntent API.
            context ?: return null
            return try {
                // This hook runs before getActivity, so it sees the request even when creating the
                // PendingIntent then throws.
                PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, flag)
                PendingIntent.getActivity(context, requestCode, intent, flag).apply {
                    PushAutoTrackHelper.hookPendingIntentGetActivity(this, context, requestCode, intent, flag)
                }
            } catch (e: Exception) {
                // Any exception from the hooks or from getActivity, such as an
                // IllegalArgumentException for invalid flags, becomes a null result that callers
                // must handle.
                null
            }
        }

        @JvmStatic
        fun getPendService(
            context: Context?,
            requestCode: Int,
            intent: Intent,
            flag: Int
        ): PendingIntent? {
            context ?: return null
            return try {
                // Same sequence as getPendActivity, using the service variants of the hooks and
                // the factory.
                PushAutoTrackHelper.hookIntentGetService(context, requestCode, intent, flag)
                PendingIntent.getService(context, requestCode, intent, flag).apply {
                    PushAutoTrackHelper.hookPendingIntentGetService(this, context, requestCode, intent, flag)
                }
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun getPendBroadcast(
            context: Context?,
            requestCode: Int,
            intent: Intent,
            flag: Int
        ): PendingIntent? {
            context ?: return null
            return try {
                // Same null, hook and exception handling as the other two helpers, but for
                // broadcasts.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, flag)
                PendingIntent.getBroadcast(context, requestCode, intent, flag).apply {
                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(this, context, requestCode, intent, flag)
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
