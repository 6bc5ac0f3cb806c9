/*
 * Home-screen widget that, on each update, pushes the scan view to all instances of this provider.
 * On its custom broadcast it opens WxScanActivity when AppHelper.isWeixinInstall reports the app
 * as installed, and otherwise shows a toast asking the user to install it. onEnabled reports the
 * generic widget event plus a scan-specific one, and onDisabled reports removal.
 */
package com.obraren.business.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.obraren.business.service.SensorTrackHelper
import com.obraren.business.utils.AppHelper
import com.obraren.business.widget.view.ScanWidgetView
import com.obraren.business.wx.WxScanActivity

/**
 * 扫一扫
 */
class ScanWidgetProvider : AppWidgetProvider() {

    @JvmField
    var stamp = 0L

    /**
     * Cached on first read, including a null result, so onUpdate stores context before manager is
     * first read.
     */
    private val managerLazy = lazy { context?.let { AppWidgetManager.getInstance(it.applicationContext) } }

    private val scanViewLazy = lazy { ScanWidgetView() }

    private var context: Context? = null

    private val manager by managerLazy

    private val scanView by scanViewLazy

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        this.context = context
        // Updating by ComponentName reaches every instance; the appWidgetIds argument is not used.
        manager?.updateAppWidget(context?.let { ComponentName(it, ScanWidgetProvider::class.java) }, scanView)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Other actions are left to super, which routes the standard widget broadcasts to onUpdate
        // and the other callbacks.
        if (intent?.action == "com.gmiles.wifi.Scan") {
            val installStatus = AppHelper.isWeixinInstall(context)
            if (installStatus){
                // A receiver context is not an Activity, so the activity needs its own task
                context?.startActivity(Intent(context, WxScanActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }else{
                ToastUtils.showLong("保证扫一扫功能正常使用，请安装微信App")
            }

        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        SensorTrackHelper.getDefault().onEnableWidget()
        // onEnabled runs only when the first instance of this widget is added, so these events are
        // sent once per enable, not once per instance.
        SensorTrackHelper.getDefault().onAddWxWidget()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        SensorTrackHelper.getDefault().onDeleteWidget()
    }

    fun acceptText(s: String) {}

    fun absorbText(s: String) {}

    fun test03(s: String) {}

    fun consumeText(s: String) {}

    fun discardText(s: String) {}

    fun dismissText(s: String) {}

    fun dropText(s: String) {}

    fun holdText(s: String) {}

    fun ignoreText(s: String) {}

    fun passText(s: String) {}

    fun skipText(s: String) {}
}
