package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * 原生广告接口
 */
public interface NativeAd2 {

    /**
     * 获取标题
     */
    String getTitle();

    /**
     * 获取描述
     */
    String getDescription();

    /**
     * 获取Icon
     */
    Bitmap getIcon();

    /**
     * Identifier of this ad. Unlike the other getters, it has no description.
     */
    String getAdId();

    /**
     * 获取广告view
     */
    View getAdView();

    /**
     * 获取扩展字段
     */
    Map<String, Object> getExtras();

    /**
     * 获取失效时间
     */
    long getExpireTime();

    /**
     * 广告资源释放
     */
    void release();

    /**
     * 广告绑定activity
     */
    void bindToActivity(Activity activity, AdStateListener mediaListener);

    /**
     * 注册viewGroup及点击视图
     */
    void registerViews(ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, ClickRegistrar clickListener);

    /**
     * 设置媒体状态监听
     */
    void setMediaListener(MediaListener mediaListener);

    /**
     * 设置广告事件监听
     */
    void setEventListener(NativeAd2.AdEventListener adEventListener);

    /**
     * Listener passed to bindToActivity. It reports ready, failure with a code and message, and
     * dismissal.
     */
    interface AdStateListener {
        /**
         * 广告准备完毕
         *
         */
        void onAdReady();

        /**
         * 广告准备失败
         *
         * @param errorCode    错误码
         * @param errorMessage 广告错误信息
         */
        void onAdFailed(int errorCode, String errorMessage);

        /**
         * 广告关闭
         */
        void onAdDismiss();
    }

    /**
     * 点击事件View的注册类
     */
    interface ClickRegistrar {
        /**
         * 绑定点击视图
         *
         * @param view      点击的view
         * @param nativeAd2 返回的 NativeAd2 实例
         */
        void bindClickView(View view, NativeAd2 nativeAd2);

        /**
         * @param nativeAd2 返回的 NativeAd2 实例
         */
        void bindAdClick(NativeAd2 nativeAd2);

        /**
         * 解绑点击视图
         *
         * @param view      点击的view
         * @param nativeAd2 返回的 NativeAd2 实例
         */
        void unbindClickView(View view, NativeAd2 nativeAd2);
    }

    /**
     * 广告媒体状态监听器
     */
    interface MediaListener {

        /**
         * 开始播放
         */
        void onPlayStart();

        /**
         * Both the int and long progress overloads are abstract, so every MediaListener must
         * implement both. The interface cannot be written as a lambda.
         */
        void onProgress(int progress, int duration);

        /**
         * Long variant of the progress callback. Implementations usually handle it the same way as
         * the int one.
         */
        void onProgress(long progress, long duration);

        /**
         * 暂停播放
         */
        void onPlayPause();

        /**
         * 恢复播放
         */
        void onPlayResume();

        /**
         * 播放完成
         */
        void onPlayComplete();

        /**
         * 播放出错
         */
        void onPlayError();

        /**
         * 停止播放
         */
        void onPlayStop();
    }

    /**
     * 广告事件监听器
     */
    interface AdEventListener {

        /**
         * 广告进度
         *
         * @param progress 广告进度
         */
        void onAdProgress(int progress, int maxProgress);

        /**
         * Long variant of onAdProgress. Like MediaListener, AdEventListener has several abstract
         * methods and cannot be a lambda.
         */
        void onAdProgress(long progress, long maxProgress);

        /**
         * 广告展示
         */
        void onAdShow(NativeAd2 nativeAd2);

        /**
         * 广告点击
         */
        void onAdClick(NativeAd2 nativeAd2);

        /**
         * 点击关闭按钮
         */
        void onAdClose(NativeAd2 nativeAd2);

        /**
         * 广告下载开始
         */
        void onAdDownloadStart(NativeAd2 nativeAd2);

        /**
         * 广告出错
         */
        void onAdError(NativeAd2 nativeAd2);
    }

}
