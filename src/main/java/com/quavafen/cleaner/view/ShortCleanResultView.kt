/*
 * Presents the outcome of a short-video clean in a full-screen layout. Every constructor inflates
 * the layout and caches its child views. The caller then sets fileSize and lastCleanTime and calls
 * initData, which records the size in clean statistics and picks one of two display blocks. The ad
 * button forwards taps to the ad container, and the close button finishes whatever activity the
 * caller assigned. initData dereferences the cached views, so it must run after construction.
 */
package com.quavafen.cleaner.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quavafen.cleaner.R
import com.quavafen.cleaner.resultpage.ResultPageActivity
import com.quavafen.cleaner.util.CleanStatistics
import com.obraren.base.utils.TextViewUtils
import com.obraren.business.utils.FileSizeUtils
import com.obraren.sceneadsdk.adcore.core.AdWorker

import unnamed.ClickSimulator

/**
 * 短视频清理结果视图
 */
class ShortCleanResultView : FrameLayout {
    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout()
    }


    private var oldConstraintLayout: ConstraintLayout? = null
    private var cleanTipView: TextView? = null
    private var cleanNumberView: TextView? = null
    private var cleanUnitView: TextView? = null
    private var cleanRecentTipView: TextView? = null
    private var cleanRecentView: TextView? = null
    private var adLayout: RelativeLayout? = null
    private var adSpecialLayout: LinearLayout? = null
    private var adIconView: ImageView? = null
    private var adImageView: ImageView? = null
    private var adTextView: TextView? = null
    private var adTitleView: TextView? = null
    private var adButton: TextView? = null
    var activity: Activity? = null

    private var adSourceIcon: ImageView? = null

    // 清理结果广告
    private var adView: AdWorker? = null

    /**
     * Releases the ad worker at most once; later calls see null and do nothing.
     */
    protected fun destroyAd() {
        if (adView != null) {
            adView!!.destroy()
            adView = null
        }
    }

    /**
     * 初始化布局
     */
    private fun initLayout() {
        initViews()
    }

    var operationAfterCompletion: Int = 0

    var fileSize: Long = 0

    var isOnekeyClean = false

    // 上次清理短视频停放垃圾的时间
    var lastCleanTime: Long = 0

    private fun initViews() {
        // Inflating with this view as root attaches the layout here, so every lookup below
        // searches this view's children; any id missing from the layout leaves its field null.
        val mainView = inflate(context, R.layout.layout_short_video_clean_result, this)
        if (mainView != null) {
            cleanTipView = mainView.findViewById(R.id.tv_clean_tip)
            cleanNumberView = mainView.findViewById(R.id.tv_clean_number)
            TextViewUtils.setTextAlternateFont(cleanNumberView)
            cleanUnitView = mainView.findViewById(R.id.tv_clean_unit)
            cleanRecentTipView = mainView.findViewById(R.id.tv_clean_recent_tip)
            cleanRecentView = mainView.findViewById(R.id.tv_clean_recent)
            adIconView = mainView.findViewById(R.id.ad_icon_iv)
            adImageView = mainView.findViewById(R.id.ad_image_iv)
            adTextView = mainView.findViewById(R.id.ad_text_tv)
            adTitleView = mainView.findViewById(R.id.ad_title_tv)
            adSourceIcon = mainView.findViewById(R.id.iv_ad_source)
            TextViewUtils.setTextRegular(adTitleView)
            adLayout = mainView.findViewById(R.id.ad_layout)
            adButton = mainView.findViewById(R.id.ad_btn)
            adSpecialLayout = mainView.findViewById(R.id.ad_special_layout)
            oldConstraintLayout = mainView.findViewById(R.id.ctl_old)
            // A tap on the ad button is forwarded to adLayout through ClickSimulator, so the
            // button triggers whatever click handling the ad container has.
            adButton?.setOnClickListener(object : DelayClickListener() {
                override fun onDelayClick(v: View) {
                    ClickSimulator.performClick(adLayout)
                }
            })
            // activity is set by the caller; while it is null, close does nothing.
            mainView.findViewById<View>(R.id.btn_close)?.setOnClickListener(object : DelayClickListener() {
                override fun onDelayClick(v: View) {
                    activity?.finish()
                }
            })
        }
    }

    // 跳转到新的结果页
    fun showNewResultView() {
        // Passes 3, an empty string and this page's label to ResultPageActivity.start.
        ResultPageActivity.start(3, "", "短视频结果页")
    }

    fun initData() {
        // Only a positive size is added to the statistics, so zero leaves the totals unchanged;
        // calling initData twice adds the same size twice.
        if (fileSize > 0) {
            CleanStatistics.addCleanFileSize(fileSize)
        }
        // 该板块是清理新清理的大小
        if (fileSize > 0 && lastCleanTime <= 0) {
            // First-time case: something was freed and no earlier clean time is known, so the size
            // is shown in large text with its number and unit in separate views.
            cleanTipView!!.visibility = View.VISIBLE
            cleanNumberView!!.visibility = View.VISIBLE
            cleanUnitView!!.visibility = View.VISIBLE
            val numberSp = FileSizeUtils.computeFileSizeAndUnit(fileSize, 1)
            cleanNumberView!!.text = numberSp[0]
            cleanUnitView!!.text = numberSp[1]
        } else {
            // 该板块才是真正的清理结果页
            cleanRecentTipView!!.visibility = View.VISIBLE
            cleanRecentView!!.visibility = View.VISIBLE
            // This branch runs when fileSize is not positive or lastCleanTime is positive, so a
            // positive size here always comes with a positive lastCleanTime and gets the
            // elapsed-time prefix.
            if (fileSize > 0) {
                val numberSp = FileSizeUtils.computeFileSizeAndUnit(fileSize, 1)
                var seconds = ""
                if (lastCleanTime > 0) {
                    val curTime = System.currentTimeMillis()
                    // Example: 125000 ms elapsed gives 125 s, which is over 60, so it splits into
                    // 2 minutes and 5 seconds and yields "2分5秒前". Exactly 120 s gives "2分前", and
                    // 60 s or less stays in seconds, such as "60秒前".
                    val elapsedSeconds = (curTime - lastCleanTime) / 1000
                    if (elapsedSeconds > 60) {
                        val minutes = elapsedSeconds / 60
                        val restSeconds = elapsedSeconds % 60
                        seconds = "$minutes" + "分" + if (restSeconds != 0L) (restSeconds.toString() + "秒前") else "前"
                    } else {
                        seconds = elapsedSeconds.toString() + "秒前"
                    }
                }
                cleanRecentView!!.text = seconds + "已为您清理了" + numberSp[0] + numberSp[1]
            } else {
                // Nothing was freed, so only a congratulation is shown with no size.
                cleanRecentView!!.text = "恭喜您"
            }
        }
    }
}
