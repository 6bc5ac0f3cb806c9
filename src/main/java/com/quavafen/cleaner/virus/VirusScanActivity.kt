/*
 * Hosts the virus scan screen, which is routed by ARouter path and launched through start with an
 * operation code. Two custom views drive it. When the scan view reports its start, the activity
 * records the start time. When the scan view reports its end, the activity passes the scan view's
 * app size to the storm view to begin its phase. The companion flag VIRUS_SCAN_BACK is shared
 * state: it is set true on create and when the storm starts, and false when the storm view asks to
 * go back.
 */
package com.quavafen.cleaner.virus

import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.cleaner.R
import com.quavafen.cleaner.util.CleanerSettings
import com.quavafen.cleaner.util.PreferenceUtil
import com.quavafen.cleaner.virus.view.StormVirusView
import com.quavafen.cleaner.virus.view.VirusScanView
import com.obraren.business.activity.BaseActivity

import kotlin.jvm.JvmField

/**
 * 病毒扫描页面
 */

@Route(path = "/boost/VirusScanActivity")
class VirusScanActivity : BaseActivity() {

    /** 扫描是否完成 */
    var mIsScanningEnd: Boolean = false

    /** 扫描开始时间 */
    private var mStartTime: Long = 0L

    /** 清除动画是否完成 */
    var mIsCleanAnimFinish = false

    /**
     * Injected from the extra with the same name that start puts into the route.
     */
    @Autowired(name = "operationAfterCompletion")
    @JvmField
    var operationAfterCompletion: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_virus_scan)

        initViewAndData()

        VIRUS_SCAN_BACK = true

        // 来源页面
        mFromPage = PreferenceUtil.getString(this.applicationContext, "virus_from_page")
    }
    /**
     * Assigned in onCreate from the "virus_from_page" preference, only after initViewAndData has
     * run.
     */
    private var mFromPage: String = ""
    /**
     * Registers both view listeners and saves the current time as the last virus clean time when
     * the screen opens, before any scan has finished.
     */
    private fun initViewAndData() {
        findViewById<VirusScanView>(R.id.vs_view).setMListener(object : VirusScanView.Listener {
            override fun onStart() {
                virusScanStart()
            }
            override fun onEnd() {
                virusScanComplete()
            }
        })
        findViewById<StormVirusView>(R.id.sv_storm).setMListener(object : StormVirusView.Listener {
            override fun onStart() {
                VIRUS_SCAN_BACK = true
            }
            override fun onEnd() {

            }
            override fun backVirusScanActivity() {
                VIRUS_SCAN_BACK = false
            }
        })

        // 更新手机杀毒时间
        CleanerSettings.getInstance().setLastVirusCleanTime(System.currentTimeMillis())
    }

    /**
     * 病毒扫描开始
     */
    private fun virusScanStart() {
        mStartTime = System.currentTimeMillis()
    }

    /**
     * 病毒扫描结束
     */
    private fun virusScanComplete() {
        mIsScanningEnd = true
        // The end of the scan starts the storm phase with the app size counted by the scan view.
        findViewById<StormVirusView>(R.id.sv_storm).begin(findViewById<VirusScanView>(R.id.vs_view).getAppSize())
    }

    override fun onBackPressed() {
        // The superclass handles back first, so the storm view's finish state is read and cleared
        // only afterwards.
        super.onBackPressed()
        onBackPress()
    }

    private fun onBackPress() {
        mIsCleanAnimFinish = findViewById<StormVirusView>(R.id.sv_storm).getMIsCleanFinish()
        findViewById<StormVirusView>(R.id.sv_storm).clearAll()

    }

    companion object {

        /**
         * Navigates to this activity by its route path and passes the operation code as an int
         * extra.
         */
        fun start(context: Context, operationAfterCompletion: Int) {
            ARouter.getInstance()
                    .build("/boost/VirusScanActivity")
                    .withInt("operationAfterCompletion", operationAfterCompletion)
                    .navigation(context)
        }

        /**
         * 完成后操作：返回应用
         */
        const val OPERATION_AFTER_COMPLETION_ON_BACK_APP = 1

        /** 判断是否在当前页面 */
        var VIRUS_SCAN_BACK = true
    }
}
