/*
 * Home-screen widget that, on each update, pushes the clean view to all instances of this provider
 * by component name. On a broadcast with its custom action it runs the cache cleanup only if at
 * least five minutes have passed since the stored clean time, or if no clean time is stored, and
 * it shows a toast in either case. Enabling the first instance and removing the last one are
 * reported to SensorTrackHelper.
 */
package com.obraren.business.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.obraren.business.service.SensorTrackHelper
import com.obraren.business.utils.MmkvManager
import com.obraren.business.widget.view.CleanWidgetView

/**
 * 垃圾清理
 */
class CleanWidgetProvider : AppWidgetProvider() {

    @JvmField
    var stamp = 0L

    /**
     * Evaluated on first read and cached even when the result is null; onUpdate assigns context
     * before reading manager, so that first read sees a context.
     */
    private val managerLazy = lazy { context?.let { AppWidgetManager.getInstance(it.applicationContext) } }

    private val cleanViewLazy = lazy { CleanWidgetView() }

    private var context: Context? = null

    private val manager by managerLazy

    private val cleanView by cleanViewLazy

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        this.context = context
        // The appWidgetIds argument is not used; updating by ComponentName covers every instance
        // of this provider.
        manager?.updateAppWidget(context?.let { ComponentName(it, CleanWidgetProvider::class.java) }, cleanView)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // super dispatches the standard widget broadcasts to onUpdate and the other callbacks;
        // only this custom action is handled here.
        if (intent?.action == "com.gmiles.wifi.clean") {
            if (isCleanDue()) {
                cleanView.cleanCache()
                ToastUtils.showLong("一键清理已完成")
            } else {
                ToastUtils.showLong("清理已完成，请稍后再试")
            }
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        SensorTrackHelper.getDefault().onEnableWidget()
        SensorTrackHelper.getDefault().onAddCleanWidget()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        SensorTrackHelper.getDefault().onDeleteWidget()
    }

    /**
     * A stored value of 0 means no clean time has been stored yet, which counts as due. For
     * example, with cleanTime 1,000,000 and now 1,250,000 the gap is 250,000 ms and the check
     * fails; at now 1,300,001 the gap is 300,001 ms and it passes.
     */
    private fun isCleanDue(): Boolean {
        val cleanTime = MmkvManager.getDefault().getLong("CLEAN")
        val nowTImeMillis = System.currentTimeMillis() - cleanTime
        //达到5分钟
        return nowTImeMillis > 300000 || cleanTime == 0L
    }

    fun acceptText(s: String) {}

    fun absorbText(s: String) {}

    fun consumeText(s: String) {}

    fun discardText(s: String) {}

    fun test03(s: String) {}

    fun dismissText(s: String) {}

    fun dropText(s: String) {}

    fun holdText(s: String) {}

    fun ignoreText(s: String) {}

    fun passText(s: String) {}

    fun skipText(s: String) {}
}
