/*
 * Builds the rows of the "mine" screen and hands them to IMineView.showMineBeanData.
 * requestMineData picks a path by AppConfig.PRODUCT_ID. Two IDs get a fixed local list with no
 * request. The rest go through loadMineBeans, which first shows the cached user from preferences,
 * then asks the idiom activity service for a ModuleConfig and turns it into MineBean rows. Each
 * row wraps one ModuleConfig.ModuleItem whose layoutStyle and state codes are set by the build
 * helpers. processVersionInfo keeps a click history and fires liveVersion, after which
 * addVersionInfo can append a diagnostic row.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.quavafen.base.live.Live
import com.obraren.base.utils.AppUtils2
import com.obraren.base.utils.CacheUtils
import com.obraren.business.net.ApiUrlHelper
import com.obraren.business.router.ServiceRouter
import com.obraren.business.utils.AdConfigManager
import com.obraren.business.utils.AppHelper
import com.obraren.business.utils.PreferenceHelper
import com.obraren.main.R
import org.json.JSONObject

/**
 * Results reach the screen only through iMineView, always as a list of MineBean rows, or as null
 * from the error path.
 */
class MinePresenter(val iMineView: IMineView) {

    /**
     * Together with clickWindowMs, this means five clicks inside one second trigger liveVersion.
     */
    private val historySize = 5
    private val clickWindowMs = 1000L
    /**
     * Click history ordered oldest at index 0 to newest at the last index. All zeros at start and
     * again after each trigger.
     */
    private var clickTimestamps = LongArray(historySize)
    /**
     * Set to true by processVersionInfo once the click pattern completes, so observers can react,
     * for example by calling addVersionInfo.
     */
    val liveVersion = Live<Boolean>()

    companion object {
        const val USER_BEAN_CACHE = "USER_BEAN_CACHE"
    }

    fun requestMineData() {
        // These two IDs build their list locally and return before any cache read or network
        // request.
        when (AppConfig.PRODUCT_ID) {
            "29023" -> {
                showAppNameHeader()
                return
            }
            "29026" -> {
                showStyleLinks()
                return
            }
        }
        loadMineBeans()
    }

    /**
     * 加载我的页面信息
     */
    private fun loadMineBeans() {
        // Shows a single user row from the last cached UserInfo at once, so the screen has content
        // before the request answers. When nothing is cached, this step is skipped.
        val cacheUser = getCacheUser()
        if (cacheUser != null) {
            //首先查找缓存,显示基础的信息
            val datas = arrayListOf<MineBean>()
            var userData = MineBean()
            var moduleItem = ModuleConfig.ModuleItem()
            moduleItem.user = cacheUser
            userData.moduleListBean = moduleItem
            datas.add(userData)
            iMineView.showMineBeanData(datas)
        }
        val service = ServiceRouter.getInstance().getIdiomActivityService()
        // The response's "data" field holds both the user info and the module list. If it parses
        // to null, nothing beyond the cached row is shown.
        service.moduleMine(Response.Listener<JSONObject> { response ->

            //这个里面有两部分的内容，用户信息，和界面bean信息
            val moduleConfig = JSON.parseObject<ModuleConfig>(response.optString("data"), ModuleConfig::class.java)
            if (moduleConfig != null) {
                // These four IDs take their own layouts and return early. Because of that,
                // setCacheUser is not reached for them and the cache is not updated.
                when (AppConfig.PRODUCT_ID) {
                    "29021" -> {
                        showAllModules(moduleConfig)
                        return@Listener
                    }
                    "29025" -> {
                        showModulesWithAppDetail(moduleConfig)
                        return@Listener
                    }
                    "29027" -> {
                        showModulesWithAppName(moduleConfig)
                        return@Listener
                    }
                    "29029" -> {
                        showModulesWithAppInfo(moduleConfig)
                        return@Listener
                    }
                }

                var datas = arrayListOf<MineBean>()
                val mineBean = MineBean()

                // Copies the top-level coin counts onto the user before it is shown and cached, so
                // the next cached render also carries them.
                moduleConfig.user.coin = moduleConfig.coin
                moduleConfig.user.todayCoin = moduleConfig.todayCoin
                var moduleItem = ModuleConfig.ModuleItem()
                moduleItem.user = moduleConfig.user
                setCacheUser(moduleConfig.user)
                mineBean.moduleListBean = moduleItem
                datas.add(mineBean)

                // With ads closed, only the user row is shown and the module list is ignored.
                if (AdConfigManager.getInstance().isCloseAD) {
                    //关闭广告的时候只显示用户信息
                    ThreadUtils2.runInUIThread(Runnable { iMineView.showMineBeanData(datas) })
                    return@Listener
                }
                //如果有广告视图的，就需要不停的返回刷新
                moduleConfig.moduleList?.forEachIndexed { index, it ->
                    val mineBean = MineBean()
                    mineBean.moduleListBean = it
                    datas.add(mineBean)
                    // The same growing list is posted after each module. With three modules, the
                    // view gets lists of 2, 3 and 4 rows, then 4 again from the post below.
                    ThreadUtils2.runInUIThread(Runnable { iMineView.showMineBeanData(datas) })
                }
                ThreadUtils2.runInUIThread(Runnable { iMineView.showMineBeanData(datas) })
            }
        }, Response.ErrorListener {
            // On a failed request, product 29021 still shows its fixed rows without a user row.
            // Every other product gets null.
            ThreadUtils2.runInUIThread(Runnable {

                when (AppConfig.PRODUCT_ID) {
                    "29021" -> showAllModules(null)
                    else -> iMineView.showMineBeanData(null)
                }

            })
        })
    }

    /**
     * Runs on the caller's thread, since it calls the view directly rather than through
     * ThreadUtils2.
     */
    private fun showAppNameHeader() {
        var datas = arrayListOf<MineBean>()
        var mineBean = MineBean()
        var moduleItem = ModuleConfig.ModuleItem()
        moduleItem.layoutStyle = 9
        val application = AppHelper.getContext()
        moduleItem.name = application.getString(R.string.app_name)
        mineBean.moduleListBean = moduleItem
        datas.add(mineBean)
        iMineView.showMineBeanData(datas)
    }

    /**
     * 显示所有的视图,从头到尾部
     */
    private fun showAllModules(moduleConfig: ModuleConfig?) {
        // Fixed order: optional user row (only when a config is given), then clear cache,
        // feedback, about, version, push and logout.
        val datas = arrayListOf<MineBean>()
        // 第一项用户信息
        moduleConfig?.let { config ->
            var mineBean = MineBean()
            mineBean.moduleListBean = buildUserItem(config)
            datas.add(mineBean)
        }

        // 清理缓存
        var mineBean = MineBean()
        mineBean.moduleListBean = buildClearCacheItem()
        datas.add(mineBean)
        // 意见反馈
        mineBean = MineBean()
        mineBean.moduleListBean = buildFeedbackItem()
        datas.add(mineBean)
        // 关于我们
        mineBean = MineBean()
        mineBean.moduleListBean = buildAboutItem()
        datas.add(mineBean)
        // 当前版本
        mineBean = MineBean()
        mineBean.moduleListBean = buildVersionItem()
        datas.add(mineBean)
        // 消息推送
        mineBean = MineBean()
        mineBean.moduleListBean = buildPushItem()
        datas.add(mineBean)
        // 注销账号
        mineBean = MineBean()
        mineBean.moduleListBean = buildLogoutItem()
        datas.add(mineBean)
        ThreadUtils2.runInUIThread(Runnable { iMineView.showMineBeanData(datas) })
    }

    /**
     * Yields a single app banner row when a config is given, or an empty list when it is null.
     */
    internal fun showModulesWithAppName(moduleConfig: ModuleConfig?) {
        val datas = arrayListOf<MineBean>()
        // 只显示应用信息
        moduleConfig?.let { config ->
            var mineBean = MineBean()
            mineBean.moduleListBean = buildAppBannerItem(config)
            datas.add(mineBean)
        }

        ThreadUtils2.runInUIThread(Runnable { iMineView.showMineBeanData(datas) })

    }

    /**
     * Same fixed rows as showAllModules, but the first row shows the app name and version instead
     * of the user.
     */
    internal fun showModulesWithAppDetail(moduleConfig: ModuleConfig?) {
        val datas = arrayListOf<MineBean>()
        // 第一项应用信息
        moduleConfig?.let { config ->
            var mineBean = MineBean()
            mineBean.moduleListBean = buildAppInfoItem(config)
            datas.add(mineBean)
        }

        // 清理缓存
        var mineBean = MineBean()
        mineBean.moduleListBean = buildClearCacheItem()
        datas.add(mineBean)

        // 意见反馈
        mineBean = MineBean()
        mineBean.moduleListBean = buildFeedbackItem()
        datas.add(mineBean)

        // 关于我们
        mineBean = MineBean()
        mineBean.moduleListBean = buildAboutItem()
        datas.add(mineBean)

        // 当前版本
        mineBean = MineBean()
        mineBean.moduleListBean = buildVersionItem()
        datas.add(mineBean)

        // 消息推送
        mineBean = MineBean()
        mineBean.moduleListBean = buildPushItem()
        datas.add(mineBean)

        // 注销账号
        mineBean = MineBean()
        mineBean.moduleListBean = buildLogoutItem()
        datas.add(mineBean)

        ThreadUtils2.runInUIThread(Runnable { iMineView.showMineBeanData(datas) })

    }

    /**
     * A footer row with the app name and version, followed by feedback, about, version and logout.
     * The clear cache and push rows are left out.
     */
    internal fun showModulesWithAppInfo(moduleConfig: ModuleConfig?) {
        val datas = arrayListOf<MineBean>()
        // 第一项应用信息
        moduleConfig.let { config ->
            var mineBean = MineBean()
            mineBean.moduleListBean = buildAppFooterItem(config)
            datas.add(mineBean)
        }

        // 意见反馈
        var mineBean = MineBean()
        mineBean.moduleListBean = buildFeedbackItem()
        datas.add(mineBean)

        // 关于我们
        mineBean = MineBean()
        mineBean.moduleListBean = buildAboutItem()
        datas.add(mineBean)

        // 当前版本
        mineBean = MineBean()
        mineBean.moduleListBean = buildVersionItem()
        datas.add(mineBean)

        // 注销账号
        mineBean = MineBean()
        mineBean.moduleListBean = buildLogoutItem()
        datas.add(mineBean)

        ThreadUtils2.runInUIThread(Runnable { iMineView.showMineBeanData(datas) })

    }

    /**
     * Built locally without a request: a version header row followed by a link row.
     */
    private fun showStyleLinks() {
        val datas = arrayListOf<MineBean>()
        //显示一个header和一个link
        datas.add(MineBean().apply {
            moduleListBean = getStyleHeadThree()
        })
        datas.add(MineBean().apply {
            moduleListBean = getStyleSecondLink()
        })

        ThreadUtils2.runInUIThread(Runnable { iMineView.showMineBeanData(datas) })
    }

    /**
     * Logged in gives state 0 and a name derived from the phone ID. Logged out gives state 1 and a
     * login prompt.
     */
    private fun buildUserItem(moduleConfig: ModuleConfig): ModuleConfig.ModuleItem {
        //用户信息和标题
        val accountProvider = ServiceRouter.getInstance().getAccountProvider()
        var isLogin = accountProvider.isLogined(AppHelper.getContext())
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 4
            avatar = moduleConfig.user.headImg
            if (isLogin) {
                val phoneId = ApiUrlHelper.getPhoneId(AppHelper.getContext())
                // Keeps only the last five characters of the phone ID. For example, "1234567890"
                // gives "用户67890", "123" gives "用户123", and an empty ID leaves plain "用户".
                var showName = "用户"
                if (!TextUtils.isEmpty(phoneId)) {
                    if (phoneId!!.length > 5) {
                        showName = "用户" + phoneId.substring(phoneId.length - 5)
                    } else {
                        showName = "用户" + phoneId
                    }
                }
                state = 0
                name = showName
            } else {
                state = 1
                name = "立即登录"
            }
        }
    }

    /**
     * Shows the app name and a "v"-prefixed version name read from the package manager for this
     * package.
     */
    private fun buildAppInfoItem(moduleConfig: ModuleConfig): ModuleConfig.ModuleItem {
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 11
            name = AppUtils2.getAppName(AppHelper.getContext(), AppHelper.getContext().packageName)

            versionInfo = "v" + AppUtils2.getAppVersionName(AppHelper.getContext(), AppHelper.getContext().packageName)
        }
    }

    private fun buildAppBannerItem(moduleConfig: ModuleConfig): ModuleConfig.ModuleItem {
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 12
            name = AppUtils2.getAppName(AppHelper.getContext(), AppHelper.getContext().packageName)

            versionInfo = "v" + AppUtils2.getAppVersionName(AppHelper.getContext(), AppHelper.getContext().packageName)
        }
    }

    private fun buildAppFooterItem(moduleConfig: ModuleConfig?): ModuleConfig.ModuleItem {
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 15
            name = AppUtils2.getAppName(AppHelper.getContext(), AppHelper.getContext().packageName)

            versionInfo = "v" + AppUtils2.getAppVersionName(AppHelper.getContext(), AppHelper.getContext().packageName)
        }
    }


    /**
     * state 3 is the code processClearAllCache searches for to reset the displayed size.
     */
    private fun buildClearCacheItem(): ModuleConfig.ModuleItem {
        // 清理缓存
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 8
            state = 3
            content = CacheUtils.getTotalCacheSize(AppHelper.getContext())
            title = "清理缓存"
        }
    }

    private fun buildFeedbackItem(): ModuleConfig.ModuleItem {
        // 意见反馈
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 5
            state = 4
            title = "意见反馈"
        }
    }

    private fun buildAboutItem(): ModuleConfig.ModuleItem {
        // 关于我们
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 5
            state = 5
            title = "关于我们"
        }
    }

    /**
     * The content is "v" plus the version name, for example "v1.2.0".
     */
    private fun buildVersionItem(): ModuleConfig.ModuleItem {
        // 当前版本
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 8
            state = 6
            content = "v" + AppUtils2.getAppVersionName(AppHelper.getContext(), AppHelper.getContext().packageName)
            title = "当前版本"
        }
    }

    private fun buildLogoutItem(): ModuleConfig.ModuleItem {
        // 注销账号
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 5
            state = 8
            title = "注销账号"
        }
    }

    private fun buildPushItem(): ModuleConfig.ModuleItem {
        // 消息推送
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 6
            state = 7
            // The switch reflects the stored PUSH_BTN_STATUS flag and reads as off when nothing
            // has been stored yet.
            checked = PreferenceHelper.getDefaultSharedPreference(AppHelper.getContext())
                    .getBoolean("PUSH_BTN_STATUS", false)
            title = "消息通知"
        }
    }

    /**
     * 处理清理缓存
     */
    fun processClearAllCache(list: MutableList<MineBean>) {
        // Only rewrites the displayed size text to "0M" on rows with state 3, then re-shows the
        // same list.
        list.forEach { bean ->
            val moduleItem = bean.moduleListBean
            if (moduleItem.state == 3) {
                moduleItem.content = "0M"
            }
        }
        iMineView.showMineBeanData(list)
    }

    /**
     * Appends the diagnostic row to the end of the caller's list and shows the whole list again.
     */
    fun addVersionInfo(list: MutableList<MineBean>) {
        list.add(buildVersionInfoItem())
        iMineView.showMineBeanData(list)
    }

    /**
     * Stores the user as a JSON string under USER_BEAN_CACHE and commits it, for getCacheUser to
     * read on the next load.
     */
    fun setCacheUser(userBean: ModuleConfig.UserInfo) {
        val preference = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext())
        preference.putString(USER_BEAN_CACHE, JSON.toJSONString(userBean))
        preference.commit()
    }

    /**
     * Parses the JSON string stored by setCacheUser back into a UserInfo. The result can be null,
     * and loadMineBeans checks for that.
     */
    fun getCacheUser(): ModuleConfig.UserInfo? {
        var preference = PreferenceHelper.getDefaultSharedPreference(AppHelper.getApplicationContext())
        return JSON.parseObject(preference.getString(USER_BEAN_CACHE, null), ModuleConfig.UserInfo::class.java)
    }

    /**
     * Multi-line diagnostic text: protocol version, APK channel, local activity channel,
     * natural-user flag and review flag, one per line.
     */
    private fun buildVersionDetail(): String {
        return "pv: " + ApiUrlHelper.getPversion() + " \n" +
                "  apkChannel:  " + ChannelReader.getChannelFromApk(AppHelper.getApplicationContext()) + " \n" +
                "activityChannel:  " + ServiceRouter.getInstance().getAccountProvider().getActivityChannelLocal() + " \n" +
                " isNatural: " + AppSpConfig.isNatureUser() + " \n" +
                " 是否审核状态: " + AppSpConfig.isReview() + " \n"
    }

    /**
     * state 9 and layoutStyle 7 mark this row apart from the settings rows built above.
     */
    private fun buildVersionInfoItem(): MineBean {
        var moduleItem = ModuleConfig.ModuleItem()
        moduleItem.layoutStyle = 7
        moduleItem.versionInfo = buildVersionDetail()
        moduleItem.state = 9
        moduleItem.phoneId = "phoneId: " + ApiUrlHelper.getPhoneId(AppHelper.getApplicationContext())

        var mineBean = MineBean()
        mineBean.moduleListBean = moduleItem
        return mineBean
    }


    /**
     * Shifts the history left by one, dropping the oldest entry, then records the current uptime
     * as the newest. With five entries, index 0 always holds the click four clicks ago.
     */
    fun processVersionInfo() {
        // 把之前的记录左移动
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0,
                clickTimestamps.size - 1)
        // 给最后一位赋值
        clickTimestamps[clickTimestamps.size - 1] = SystemClock.uptimeMillis()
        // 时间窗口内连续点击够次数时通知显示版本信息
        if (clickTimestamps[0] >= SystemClock.uptimeMillis() - clickWindowMs) {
            // Resets the history so the next trigger needs five fresh clicks, rather than firing
            // again on the sixth.
            clickTimestamps = LongArray(historySize)
            liveVersion.setValue(true)
        }
    }

    /**
     * Header row for the link layout, carrying only the "v"-prefixed version name.
     */
    fun getStyleHeadThree(): ModuleConfig.ModuleItem {
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 14
            versionInfo = "v" + AppUtils2.getAppVersionName(AppHelper.getContext(), AppHelper.getContext().packageName)

        }
    }

    /**
     * Carries only its layoutStyle. All of its content is left to the view.
     */
    fun getStyleSecondLink(): ModuleConfig.ModuleItem {
        return ModuleConfig.ModuleItem().apply {
            layoutStyle = 13
        }
    }
}
