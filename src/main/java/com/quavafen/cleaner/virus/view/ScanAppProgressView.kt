/*
 * Shows the installed apps one at a time, with each app's icon, label and package name, while a
 * progress bar fills. The installed package list is queued at construction. begin posts a runnable
 * that takes the next package, binds it, restarts the fill animation and reposts itself after
 * duration milliseconds. The loop runs until stop or detachment sets over. The child views come
 * from the inflated layout or from the setters.
 */
package com.quavafen.cleaner.virus.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obraren.base.utils.AppUtils2
import com.quavafen.cleaner.R
import com.quavafen.cleaner.util.AppManager
import java.util.concurrent.LinkedBlockingQueue

class ScanAppProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var appIconView: ImageView? = null
    private var appNameView: TextView? = null
    private var appPackageView: TextView? = null
    private var progressView: RoundRectProgressView? = null
    /**
     * Filled once in init; each pass of the runnable removes one package, and detachment empties
     * it.
     */
    private var animQueue: LinkedBlockingQueue<PackageInfo> = LinkedBlockingQueue()

    /**
     * Once this is true, nothing here sets it back, so a later begin only makes the view visible
     * without cycling through apps.
     */
    private var over = false
    var animation: ValueAnimator = ObjectAnimator.ofFloat(1f)
    var duration: Long = 1200L
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * view, and the runnable runs on that thread.
     */
    var handle = Handler()
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (!over) {
                // When the queue is empty, poll returns null and bindAppInfo leaves the views
                // unchanged, but the animation restart and the rescheduling still happen.
                val pack = animQueue.poll()
                animation.cancel()
                bindAppInfo(pack)
                animation.start()
                this@ScanAppProgressView.begin(duration)
            }
        }
    }

    fun getMAppIconView(): ImageView? {
        return appIconView
    }

    fun setMAppIconView(value: ImageView?) {
        appIconView = value
    }

    fun getMAppNameView(): TextView? {
        return appNameView
    }

    fun setMAppNameView(value: TextView?) {
        appNameView = value
    }

    fun getMAppPackageView(): TextView? {
        return appPackageView
    }

    fun setMAppPackageView(value: TextView?) {
        appPackageView = value
    }

    fun getMProgressView(): RoundRectProgressView? {
        return progressView
    }

    fun setMProgressView(value: RoundRectProgressView?) {
        progressView = value
    }

    var appSize = 0

    /**
     * The fill length is taken from duration only here, so a later change to duration alters only
     * the pause between apps, not how long the bar takes to fill.
     */
    init {
        //持续动画时长
        animation.duration = duration

        //添加监听器
        animation.addUpdateListener {
            val value = it.getAnimatedValue() as Float
            progressView?.setProgress(value)
        }
        val appManager = AppManager.getInstance(context)
        val install = appManager.getInstallPackages()
        appSize = install.size;
        install.forEach { animQueue.offer(it) }
    }

    /**
     * @param delay 延迟绘制事件
     */
    fun begin(delay: Long = 0) {
        handle.postDelayed(runnable, delay)
        visibility = View.VISIBLE
    }

    fun stop() {
        over = true
        handle.removeCallbacks(runnable)
        animation.cancel()
        visibility = View.GONE
    }

    private fun bindAppInfo(pack: PackageInfo?) {
        pack?.let {
            appNameView?.text = it.applicationInfo?.loadLabel(context.packageManager).toString()
            appPackageView?.text = pack.packageName
            appIconView?.setImageDrawable(AppUtils2.getAppIcon(context, pack.packageName))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        appIconView = findViewById<View>(R.id.iv_app_icon) as ImageView?
        appNameView = findViewById<View>(R.id.tv_app_name) as TextView?
        appPackageView = findViewById<View>(R.id.tv_package_name) as TextView?
        progressView = findViewById<View>(R.id.pb_progress) as RoundRectProgressView?
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        over = true
        handle.removeCallbacks(runnable)
        animation.cancel()
        // Drops the pending packages, so after reattaching there is nothing left to show.
        animQueue.clear()
    }
}
