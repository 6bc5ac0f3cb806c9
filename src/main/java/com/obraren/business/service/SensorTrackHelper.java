/*
 * Records analytics events through annotated String fields, each carrying a @SensorTrack with an
 * event name and one or two fixed key/value properties. Each on* method hands the shared instance
 * and one such field to TrackAnnotationImpl.injectTrack. getDefault creates that instance lazily
 * and runs TrackAnnotationImpl.initTrack on it once at creation. Two methods skip the annotations
 * and pass a caller-built JSONObject and event name to startUpload. One method also checks a build
 * flag and a stored MMKV boolean before reporting.
 */
package com.obraren.business.service;

import com.obraren.business.annotation.FixedAttribute;
import com.obraren.business.annotation.SensorTrack;
import com.obraren.business.annotation.TrackAnnotationImpl;
import com.obraren.business.utils.MmkvManager;

import org.json.JSONObject;

import unnamed.AppConfig;

public class SensorTrackHelper {
    /**
     * The four BackIndex fields share one event name and differ only in activity_state, so the
     * chosen field alone decides which pull-back stage is reported.
     */
    @SensorTrack(eventName = "BackIndex", property = @FixedAttribute(key = "activity_state", value = "触发回拉"))
    String touchPullbackTrack;

    @SensorTrack(eventName = "BackIndex", property = @FixedAttribute(key = "activity_state", value = "到达周期触发上限"))
    String limitPullbackTrack;

    @SensorTrack(eventName = "BackIndex", property = @FixedAttribute(key = "activity_state", value = "展示开屏广告"))
    String pullbackSplashTrack;

    @SensorTrack(eventName = "BackIndex", property = @FixedAttribute(key = "activity_state", value = "展示首页"))
    String pullbackMainPagerTrack;

    /**
     * Several FreeVideoPushFlow fields use the same activity_state text as OutFreeVideoFlow fields
     * below. Only the event name tells a push-started flow from an externally started one.
     */
    @SensorTrack(eventName = "FreeVideoPushFlow", property = @FixedAttribute(key = "activity_state", value = "消息推送成功"))
    String pushSuccessTrack;

    @SensorTrack(eventName = "FreeVideoPushFlow", property = @FixedAttribute(key = "activity_state", value = "展示开屏"))
    String pushSplashTrack;

    @SensorTrack(eventName = "FreeVideoPushFlow", property = @FixedAttribute(key = "activity_state", value = "展示免费视频广告"))
    String freeVideoPushAdTrack;

    @SensorTrack(eventName = "FreeVideoPushFlow", property = @FixedAttribute(key = "activity_state", value = "展示连接成功弹窗"))
    String pushLinkSuccessTrack;

    @SensorTrack(eventName = "FreeVideoPushFlow", property = @FixedAttribute(key = "activity_state", value = "展示连接失败弹窗"))
    String pushLinkFailTrack;

    @SensorTrack(eventName = "FreeVideoPushFlow", property = @FixedAttribute(key = "activity_state", value = "展示连接中状态动画"))
    String fromPushAutoLinkTrack;

    @SensorTrack(eventName = "OutFreeVideoFlow", property = @FixedAttribute(key = "activity_state", value = "首次触发计时器"))
    String firstLoopTrack;

    @SensorTrack(eventName = "OutFreeVideoFlow", property = @FixedAttribute(key = "activity_state", value = "触发后5分钟内主动启动"))
    String selfSecondLessFiveMinTrack;

    /**
     * This field attaches two fixed properties, so the event carries pop_button_element alongside
     * activity_state. onSelfEnterToContinueNew is its only sender in this class.
     */
    @SensorTrack(eventName = "OutFreeVideoFlow", property = {
            @FixedAttribute(key = "activity_state", value = "主动启动继续原新人流程"),
            @FixedAttribute(key = "pop_button_element", value = "否")
    })
    String selfEnterContinueTrack;

    @SensorTrack(eventName = "OutFreeVideoFlow", property = @FixedAttribute(key = "activity_state", value = "展示开屏"))
    String fromOutSplashTrack;

    @SensorTrack(eventName = "OutFreeVideoFlow", property = @FixedAttribute(key = "activity_state", value = "展示免费视频广告"))
    String fromOutFreeVideoTrack;

    @SensorTrack(eventName = "OutFreeVideoFlow", property = @FixedAttribute(key = "activity_state", value = "正常情况展示免费弹窗"))
    String normalEnterFreeWifiTrack;

    @SensorTrack(eventName = "OutFreeVideoFlow", property = @FixedAttribute(key = "activity_state", value = "解屏后展示免费弹窗"))
    String unlockFreeTrack;

    @SensorTrack(eventName = "OutFreeVideoFlow", property = @FixedAttribute(key = "activity_state", value = "展示连接成功弹窗"))
    String fromOutSuccessLinkTrack;

    @SensorTrack(eventName = "OutFreeVideoFlow", property = @FixedAttribute(key = "activity_state", value = "展示连接失败弹窗"))
    String fromOutFailLinkTrack;

    @SensorTrack(eventName = "OutFreeVideoFlow", property = @FixedAttribute(key = "activity_state", value = "展示连接中状态动画"))
    String autoLinkStateTrack;

    /**
     * The NewUserFlow fields come in pairs that share an activity_state and hold opposite
     * is_new_user or set_wallpaper_result values. The boolean-taking methods pick one field of
     * each pair.
     */
    @SensorTrack(eventName = "NewUserFlow", property = {
            @FixedAttribute(key = "activity_state", value = "加速完成页点击返回"),
            @FixedAttribute(key = "is_new_user", value = "是")
    })
    String speedUpFinishNewUserTrack;

    @SensorTrack(eventName = "NewUserFlow", property = {
            @FixedAttribute(key = "activity_state", value = "加速完成页点击返回"),
            @FixedAttribute(key = "is_new_user", value = "否")
    })
    String speedUpFinishOldUserTrack;

    @SensorTrack(eventName = "NewUserFlow", property = {
            @FixedAttribute(key = "activity_state", value = "加速动画未完成点击返回"),
            @FixedAttribute(key = "is_new_user", value = "是")
    })
    String speedUpNotFinishNewUserTrack;

    @SensorTrack(eventName = "NewUserFlow", property = {
            @FixedAttribute(key = "activity_state", value = "加速动画未完成点击返回"),
            @FixedAttribute(key = "is_new_user", value = "否")
    })
    String speedUpNotFinishOldUserTrack;

    @SensorTrack(eventName = "NewUserFlow", property = {
            @FixedAttribute(key = "activity_state", value = "壁纸设置页面返回或设置完成返回"),
            @FixedAttribute(key = "set_wallpaper_result", value = "设置")
    })
    String wallpaperSetTrack;

    @SensorTrack(eventName = "NewUserFlow", property = {
            @FixedAttribute(key = "activity_state", value = "壁纸设置页面返回或设置完成返回"),
            @FixedAttribute(key = "set_wallpaper_result", value = "未设置")
    })
    String wallpaperNotSetTrack;

    @SensorTrack(eventName = "AddWidget", property = @FixedAttribute(key = "WidgetName", value = "一键清理"))
    String cleanWidgetTrack;

    @SensorTrack(eventName = "AddWidget", property = @FixedAttribute(key = "WidgetName", value = "微信扫一扫"))
    String wxWidgetTrack;

    @SensorTrack(eventName = "AddWidget", property = @FixedAttribute(key = "WidgetName", value = "每日流量统计"))
    String flowWidgetTrack;

    /**
     * Unlike the three fields above, these two set WidgetState rather than WidgetName, so one
     * AddWidget event name carries two different property keys.
     */
    @SensorTrack(eventName = "AddWidget", property = @FixedAttribute(key = "WidgetState", value = "在桌面"))
    String enableWidgetTrack;

    @SensorTrack(eventName = "AddWidget", property = @FixedAttribute(key = "WidgetState", value = "被移除"))
    String deleteWidgetTrack;

    /**
     * PushShow lists the switch style first, yet onShowPushStyleTwo is the method that sends it.
     * In both the show and click groups, style one is the blue connection and style three the
     * white one.
     */
    @SensorTrack(eventName = "PushShow", property = @FixedAttribute(key = "push_title", value = "开关"))
    String pushSwitchTrack;

    @SensorTrack(eventName = "PushShow", property = @FixedAttribute(key = "push_title", value = "蓝色连接"))
    String showPushStyleOneTrack;

    @SensorTrack(eventName = "PushShow", property = @FixedAttribute(key = "push_title", value = "白色连接"))
    String showPushStyleThreeTrack;

    @SensorTrack(eventName = "PushClick", property = @FixedAttribute(key = "push_title", value = "蓝色连接"))
    String clickPushStyleOneTrack;

    @SensorTrack(eventName = "PushClick", property = @FixedAttribute(key = "push_title", value = "开关"))
    String clickPushStyleTwoTrack;

    @SensorTrack(eventName = "PushClick", property = @FixedAttribute(key = "push_title", value = "白色连接"))
    String clickPushStyleThreeTrack;

    /**
     * PopShow fields identify dialogs by pop_title. These success and failure dialog events are
     * sent by their own methods, separate from the flow-specific success and failure fields above.
     */
    @SensorTrack(eventName = "PopShow", property = @FixedAttribute(key = "pop_title", value = "发现附近免费WiFi弹窗"))
    String nearbyWifiTrack;

    @SensorTrack(eventName = "PopShow", property = @FixedAttribute(key = "pop_title", value = "连接失败弹窗"))
    String linkFailDialogTrack;

    @SensorTrack(eventName = "PopShow", property = @FixedAttribute(key = "pop_title", value = "连接成功弹窗"))
    String linkSuccessDialogTrack;

    @SensorTrack(eventName = "PopShow", property = @FixedAttribute(key = "pop_title", value = "添加小组件弹窗"))
    String widgetDialogTrack;

    /**
     * Holds the shared helper and stays null until the first getDefault call.
     */
    private static SensorTrackHelper instance;

    /**
     * Creates the instance on first use and runs initTrack on it before returning it. Later calls
     * return the same object without running initTrack again.
     */
    public static SensorTrackHelper getDefault() {
        if (instance == null) {
            instance = new SensorTrackHelper();
            TrackAnnotationImpl.initTrack(instance);
        }
        return instance;
    }

    public long lastTrackTime;

    /**
     * Goes through getDefault, so on a first call initTrack runs twice on the same instance, once
     * inside getDefault and once here. After that, each call runs it once more.
     */
    public static void initSensorTrack() {
        TrackAnnotationImpl.initTrack(getDefault());
    }

    /**
     * 新人设置壁纸流程埋点
     *
     * @param isSet 是否设置了壁纸
     */
    public void onWallpaperTrack(boolean isSet) {
        // The field is read from this, while getDefault() is passed as the target, and the two
        // coincide only when the method is called on the instance from getDefault(). Example:
        // isSet=false sends wallpaperNotSetTrack, the field whose set_wallpaper_result marks the
        // wallpaper as not set.
        TrackAnnotationImpl.injectTrack(getDefault(), isSet ? wallpaperSetTrack : wallpaperNotSetTrack);
    }

    /**
     * 新人流程加速完成页点击返回
     *
     * @param isNew 是否是新用户
     */
    public void onSpeedUpFinish(boolean isNew) {
        // isNew picks between the two fields that share the finished-page back-click
        // activity_state. true sends the variant with is_new_user set to yes, and false the
        // variant set to no.
        TrackAnnotationImpl.injectTrack(getDefault(), isNew ? speedUpFinishNewUserTrack : speedUpFinishOldUserTrack);
    }

    /**
     * 新人流程加速动画未完成点击返回
     *
     * @param isNew 是否是新用户
     */
    public void onSpeedUpNotFinish(boolean isNew) {
        TrackAnnotationImpl.injectTrack(getDefault(), isNew ? speedUpNotFinishNewUserTrack : speedUpNotFinishOldUserTrack);
    }

    /**
     * 回拉埋点
     */
    public void onTouchPullback() {
        // Each of the four pull-back methods takes no input and sends one fixed BackIndex field,
        // so the activity_state value depends only on which method is called.
        TrackAnnotationImpl.injectTrack(getDefault(), touchPullbackTrack);
    }

    /**
     * 上限的回拉
     */
    public void onLimitPullback() {
        TrackAnnotationImpl.injectTrack(getDefault(), limitPullbackTrack);
    }

    /**
     * 最终回拉到开屏
     */
    public void onPullbackToShowPlash() {
        TrackAnnotationImpl.injectTrack(getDefault(), pullbackSplashTrack);
    }

    /**
     * 回拉到首页
     */
    public void onPullbackToMainPager() {
        TrackAnnotationImpl.injectTrack(getDefault(), pullbackMainPagerTrack);
    }

    /**
     * 上传分组数据，动态传属性
     */
    public void onUploadGroupingData(JSONObject trackObj, String eventName) {
        // No annotated field is involved here. The caller's JSONObject and event name go straight
        // to startUpload, so the reported properties are whatever the caller put in trackObj.
        TrackAnnotationImpl.startUpload(trackObj, eventName);
    }

    /**
     * 计时器首次触发
     */
    public void onFirstLoop() {
        // Sends the OutFreeVideoFlow stage for the timer's first trigger. Each call reports again,
        // since no state is kept here.
        TrackAnnotationImpl.injectTrack(getDefault(), firstLoopTrack);
    }

    /**
     * 触发后5分钟内主动启动应用
     */
    public void onSelfSecondEnterLessFiveMin() {
        TrackAnnotationImpl.injectTrack(getDefault(), selfSecondLessFiveMinTrack);
    }

    /**
     * 需要免费视频流程且未标记FREE_WIFI_OUT_FIRST_ENTER_APP时，上报主动启动继续原新人流程
     */
    public void onSelfEnterToContinueNew() {
        // Both conditions must hold. With NEED_FREE_VIDEO_PROCESS true and the
        // FREE_WIFI_OUT_FIRST_ENTER_APP flag read as false, the event is sent. If the flag reads
        // true or the build flag is false, nothing is reported.
        if (AppConfig.NEED_FREE_VIDEO_PROCESS && !MmkvManager.getDefault().getBoolean("FREE_WIFI_OUT_FIRST_ENTER_APP")) {
            TrackAnnotationImpl.injectTrack(getDefault(), selfEnterContinueTrack);
        }
    }

    /**
     * 正常情况展示免费弹窗
     */
    public void onNormalEnterFreeWiFi() {
        TrackAnnotationImpl.injectTrack(getDefault(), normalEnterFreeWifiTrack);
    }

    /**
     * 解屏后展示免费弹窗
     */
    public void onUnlockToShowFree() {
        TrackAnnotationImpl.injectTrack(getDefault(), unlockFreeTrack);
    }

    /**
     * 从外部出发展示开屏
     */
    public void onFromOutShowSplashScreen() {
        // Sends the OutFreeVideoFlow splash stage. onFromPushShowSplashScreen sends the same
        // activity_state text under FreeVideoPushFlow.
        TrackAnnotationImpl.injectTrack(getDefault(), fromOutSplashTrack);
    }

    /**
     * 从外部出发展示连接中状态动画
     */
    public void onShowAutoLinkState() {
        TrackAnnotationImpl.injectTrack(getDefault(), autoLinkStateTrack);
    }

    /**
     * 从外部出发展示免费视频广告
     */
    public void onFromOutShowFreeVideo() {
        TrackAnnotationImpl.injectTrack(getDefault(), fromOutFreeVideoTrack);
    }

    /**
     * 从外部出发链接成功弹窗出现
     */
    public void onFromOutSuccessLink() {
        TrackAnnotationImpl.injectTrack(getDefault(), fromOutSuccessLinkTrack);
    }

    /**
     * 从外部出发链接失败弹窗出现
     */
    public void onFromOutFailLink() {
        TrackAnnotationImpl.injectTrack(getDefault(), fromOutFailLinkTrack);
    }

    /**
     * 发现附近免费WiFi弹窗展示
     */
    public void onFindNearbyFreeWiFi() {
        TrackAnnotationImpl.injectTrack(getDefault(), nearbyWifiTrack);
    }

    /**
     * 连接成功弹窗展示
     */
    public void onLinkSuccessDialog() {
        TrackAnnotationImpl.injectTrack(getDefault(), linkSuccessDialogTrack);
    }

    /**
     * 连接失败弹窗展示
     */
    public void onLinkFailDialog() {
        TrackAnnotationImpl.injectTrack(getDefault(), linkFailDialogTrack);
    }

    /**
     * 点击免费WiFi弹窗后上报点击数据
     */
    public void onFreeWiFiDialogClick(JSONObject trackObj, String eventName) {
        // Follows the same path as onUploadGroupingData, so the dialog-click properties come
        // entirely from trackObj and eventName.
        TrackAnnotationImpl.startUpload(trackObj, eventName);
    }

    /**
     * 展示添加小组件弹窗
     */
    public void onShowWidgetDialog() {
        TrackAnnotationImpl.injectTrack(getDefault(), widgetDialogTrack);
    }

    /**
     * 添加wx扫一扫小组件
     */
    public void onAddWxWidget() {
        TrackAnnotationImpl.injectTrack(getDefault(), wxWidgetTrack);
    }

    /**
     * 添加一键清理小组件
     */
    public void onAddCleanWidget() {
        TrackAnnotationImpl.injectTrack(getDefault(), cleanWidgetTrack);
    }

    /**
     * 添加流量统计小组件
     */
    public void onAddFlowWidget() {
        TrackAnnotationImpl.injectTrack(getDefault(), flowWidgetTrack);
    }

    /**
     * 在桌面
     */
    public void onEnableWidget() {
        // Reports the widget as present on the home screen through the WidgetState key rather than
        // a widget name.
        TrackAnnotationImpl.injectTrack(getDefault(), enableWidgetTrack);
    }

    /**
     * 被移除
     */
    public void onDeleteWidget() {
        TrackAnnotationImpl.injectTrack(getDefault(), deleteWidgetTrack);
    }

    /**
     * 展示的push样式是蓝色连接
     */
    public void onShowPushStyleOne() {
        TrackAnnotationImpl.injectTrack(getDefault(), showPushStyleOneTrack);
    }

    /**
     * 展示的push样式是开关
     */
    public void onShowPushStyleTwo() {
        // Style two maps to pushSwitchTrack, the switch-style field, rather than to a field named
        // for style two.
        TrackAnnotationImpl.injectTrack(getDefault(), pushSwitchTrack);
    }

    /**
     * 展示的push样式是白色连接
     */
    public void onShowPushStyleThree() {
        TrackAnnotationImpl.injectTrack(getDefault(), showPushStyleThreeTrack);
    }

    /**
     * 点了推送是蓝色连接类型的推送
     */
    public void onClickPushStyleOne() {
        TrackAnnotationImpl.injectTrack(getDefault(), clickPushStyleOneTrack);
    }

    /**
     * 点了推送是开关类型的推送
     */
    public void onClickPushStyleTwo() {
        TrackAnnotationImpl.injectTrack(getDefault(), clickPushStyleTwoTrack);
    }

    /**
     * 点了推送是白色连接类型的推送
     */
    public void onClickPushStyleThree() {
        TrackAnnotationImpl.injectTrack(getDefault(), clickPushStyleThreeTrack);
    }

    /**
     * 消息推送成功
     */
    public void onPushSuccess() {
        // Each push-flow method from here on sends one FreeVideoPushFlow field. The from-out
        // methods above send the OutFreeVideoFlow fields that have matching stage text.
        TrackAnnotationImpl.injectTrack(getDefault(), pushSuccessTrack);
    }

    /**
     * 从push出发展示开屏
     */
    public void onFromPushShowSplashScreen() {
        TrackAnnotationImpl.injectTrack(getDefault(), pushSplashTrack);
    }

    /**
     * 从push出发展示连接中状态动画
     */
    public void onFromPushShowAutoLinkState() {
        TrackAnnotationImpl.injectTrack(getDefault(), fromPushAutoLinkTrack);
    }

    /**
     * 从push出发展示免费视频广告
     */
    public void onFromPushShowFreeVideo() {
        TrackAnnotationImpl.injectTrack(getDefault(), freeVideoPushAdTrack);
    }

    /**
     * 从push出发链接成功弹窗出现
     */
    public void onFromPushSuccessLink() {
        TrackAnnotationImpl.injectTrack(getDefault(), pushLinkSuccessTrack);
    }

    /**
     * 从push出发链接失败弹窗出现
     */
    public void onFromPushFailLink() {
        TrackAnnotationImpl.injectTrack(getDefault(), pushLinkFailTrack);
    }

    public void noopHandlerOne(String value) {}

    public void noopHandlerTwo(String value) {}

    public void noopHandlerThree(String value) {}

    public void noopHandlerFour(String value) {}

    public void noopHandlerFive(String value) {}

    public void noopHandlerSix(String value) {}

    public void noopHandlerSeven(String value) {}

    public void noopHandlerEight(String value) {}

    public void test03(String value) {}

    public void noopHandlerNine(String value) {}

    public void noopHandlerTen(String value) {}
}
