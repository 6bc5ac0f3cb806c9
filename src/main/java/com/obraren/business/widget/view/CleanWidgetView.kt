/*
 * Builds the 1x1 clean widget's RemoteViews, which shows a percentage with a matching image, and
 * makes a tap broadcast CLEAN_ACTION to CleanWidgetProvider. Construction sets the click intent
 * and starts a Timer. Every 20 seconds the timer picks a random figure from 30 to 70, redraws the
 * views and pushes them to every CleanWidgetProvider instance. activeTimer lives in the companion,
 * so building a new view cancels the previous view's timer and only the newest view keeps
 * refreshing. cleanCache shows a lowered figure at once and records the clean time in MMKV.
 */
package com.obraren.business.widget.view

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.obraren.business.R
import com.obraren.business.utils.AppHelper
import com.obraren.business.utils.MmkvManager
import com.obraren.business.widget.CleanWidgetProvider

import java.util.Timer
import java.util.TimerTask

class CleanWidgetView : RemoteViews(
    AppHelper.getApplicationContext().packageName,
    R.layout.layout_widget_clean_1x1
) {
    companion object {
        @JvmField
        var companionReserved: Long = 0L
        /**
         * Timer of the most recently built view; it is kept in the companion so that the next view
         * can cancel it.
         */
        private var activeTimer: Timer? = null
        fun acceptValue(s: String) {}
        fun absorbValue(s: String) {}
        fun consumeValue(s: String) {}
        fun discardValue(s: String) {}
        fun dropValue(s: String) {}
        fun ignoreValue(s: String) {}
        fun receiveValue(s: String) {}
        fun skipValue(s: String) {}
        fun swallowValue(s: String) {}
        fun test03(s: String) {}
        fun takeValue(s: String) {}
        const val CLEAN_ACTION = "com.gmiles.wifi.clean"
    }
    private var refreshTimer: Timer? = null
    /**
     * Last figure picked by the timer; it starts at 40 and later holds values from 30 to 70.
     */
    private var progress: Int = 40
    private val contextLazy by lazy {
        AppHelper.getContext()
    }
    init {
        setupClickIntent()
        startRefreshTimer()
    }
    /**
     * 开始定时器，每20秒刷新一次进度
     */
    private fun startRefreshTimer() {
        // Cancels the older view's timer before replacing it, so that view stops pushing its own
        // updates.
        activeTimer?.cancel()
        refreshTimer = Timer()
        activeTimer = refreshTimer
        // An initial delay of 0 runs the first refresh at once on the timer thread, then every
        // 20,000 ms.
        refreshTimer?.schedule(object : TimerTask() {
            @JvmField
            var taskReserved: Long = 0L

            override fun run() {
                refreshProgress()
                try {
                    val appWidgetManager = AppWidgetManager.getInstance(getContext())
                    val componentName = ComponentName(getContext(), CleanWidgetProvider::class.java)
                    // Pushes this same RemoteViews object to all CleanWidgetProvider instances.
                    // Exceptions are caught inside run because an uncaught exception would end the
                    // Timer thread and stop all later refreshes.
                    appWidgetManager.updateAppWidget(componentName, this@CleanWidgetView)
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
            fun acceptInput(s: String) {}
            fun absorbInput(s: String) {}
            fun consumeInput(s: String) {}
            fun discardInput(s: String) {}
            fun dropInput(s: String) {}
            fun ignoreInput(s: String) {}
            fun receiveInput(s: String) {}
            fun skipInput(s: String) {}
            fun swallowInput(s: String) {}
            fun test03(s: String) {}
            fun takeInput(s: String) {}
        }, 0, 20 * 1000L)
    }
    /**
     * 刷新进度值
     */
    private fun refreshProgress() {
        progress = randomProgress()
        updateProgressView(progress)
    }
    @JvmField
    var reserved: Long = 0L
    /**
     * 清理
     */
    fun cleanCache() {

        // 执行清理操作后，刷新数据
        updateProgressView(progress - (0..20).random())
        // The figure shown just above is progress minus 0 to 20, e.g. 55 becomes something from 35
        // to 55. progress itself keeps its value, so the next timer tick replaces the lowered
        // figure.
        val appWidgetManager = AppWidgetManager.getInstance(getContext())
        val componentName = ComponentName(getContext(), CleanWidgetProvider::class.java)
        appWidgetManager.updateAppWidget(componentName, this)
        // Stores the clean time as epoch milliseconds under the key "CLEAN".
        MmkvManager.getDefault().putLong("CLEAN", System.currentTimeMillis())
    }
    /**
     * 根据进度值，显示不同的图片
     *
     * @param i 进度值
     */
    private fun updateProgressView(i: Int) {
        setTextViewText(R.id.widget_tv_clean, "$i%")
        // The ranges share end points and the first match wins: 30 shows the 30 image, 40 the 40
        // image and 50 the 50 image, while 45 falls in 40..50 and shows widget_ic_clean_50. A
        // value below 0 or above 100 changes the text but leaves the image as it was.
        if (i in 0..30) {
            setImageViewResource(R.id.widget_iv_clean, R.drawable.widget_ic_clean_30)
        } else if (i in 30..40) {
            setImageViewResource(R.id.widget_iv_clean, R.drawable.widget_ic_clean_40)
        } else if (i in 40..50) {
            setImageViewResource(R.id.widget_iv_clean, R.drawable.widget_ic_clean_50)
        } else if (i in 50..100) {
            setImageViewResource(R.id.widget_iv_clean, R.drawable.widget_ic_clean_60)
        }
    }

    /**
     * 随机产生30~70之间的进度值
     */
    private fun randomProgress(): Int = (30..70).random()

    /**
     * 对小部件的点击进行设置
     */
    private fun setupClickIntent() {
        try {
            // An explicit intent, so the broadcast reaches only CleanWidgetProvider.
            val intent = Intent(AppHelper.getContext(), CleanWidgetProvider::class.java)
            intent.action = CLEAN_ACTION
            val aopHookedContext = AppHelper.getApplicationContext()
            // The PushAutoTrackHelper calls around getBroadcast receive the same context, request
            // code 100, intent and flags, so the tracking matches the PendingIntent actually
            // created.
            PushAutoTrackHelper.hookIntentGetBroadcast(
                aopHookedContext,
                100,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // FLAG_UPDATE_CURRENT keeps one PendingIntent for request code 100 and this intent,
            // and updates it each time a view is rebuilt.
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
            setOnClickPendingIntent(R.id.widget_layout_clean, pendingIntent)

        } catch (e: Exception) {
            // A failure only logs a warning, and the widget then has no tap action.
            Log.w("CleanWidgetView", "setupClickIntent failed", e)
        }
    }
    /**
     * Resolves the context once on first use and returns the same one on later calls.
     */
    private fun getContext() = contextLazy
    fun acceptText(s: String) {}
    fun absorbText(s: String) {}
    fun consumeText(s: String) {}
    fun discardText(s: String) {}
    fun dropText(s: String) {}
    fun test03(s: String) {}
    fun ignoreText(s: String) {}
    fun receiveText(s: String) {}
    fun skipText(s: String) {}
    fun swallowText(s: String) {}
    fun takeText(s: String) {}
}
