/*
 * Adapts one IBasicCPUData feed item to the InfoData interface, mostly by passing each getter
 * straight through. A few values are derived: the brand name falls back to a string resource for
 * ads, the hot count is a scaled score, the hot image gains a scheme prefix, and the info type is
 * mapped from a text code. Clicks and impressions go to the SDK object and are also reported to
 * ContentStatistics with the ContentConfig from setContentConfig. That config therefore needs to
 * be set before either event.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.obraren.content.ContentType;
import com.obraren.content.baidu.R;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoType;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.Module;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.List;

/**
 * 百度数据
 */
public final class BaiduInfoData implements InfoData {
    private final IBasicCPUData baiduData;

    public BaiduInfoData(@NonNull IBasicCPUData baiduData) {
        this.baiduData = baiduData;
    }

    /**
     * This stays null until setContentConfig is called; onClick and onImpression pass it on as it
     * is.
     */
    private ContentConfig contentConfig;

    public void setContentConfig(ContentConfig config) {
        contentConfig = config;
    }

    /**
     * App 品牌名称
     */
    @Override
    public String getAppBrandName() {
        String brandName = baiduData.getBrandName();
        // The fallback applies only when the brand name is null or empty and getInfoType gives Ad;
        // every other item returns the value unchanged.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            return Module.get(IBaiduModule.class).getApplicationContent()
                    .getString(R.string.content_sdk_baidu_default_brand_name);
        }
        return brandName;
    }

    /**
     * 返回该APP的包名
     */
    @Override
    public String getAppPackageName() {
        return baiduData.getAppPackageName();
    }

    /**
     * 返回应用的权限信息URL
     */
    @Override
    public String getAppPermissionUrl() {
        return baiduData.getAppPermissionUrl();
    }

    /**
     * 返回应用的隐私条款信息URL
     */
    @Override
    public String getAppPrivacyUrl() {
        return baiduData.getAppPrivacyUrl();
    }

    /**
     * 返回广告的信息发布来源（运营商）
     */
    @Override
    public String getAppPublisher() {
        return baiduData.getAppPublisher();
    }

    /**
     * App 版本号
     */
    @Override
    public String getAppVersion() {
        return baiduData.getAppVersion();
    }

    /**
     * 作者
     */
    @Override
    public String getAuthor() {
        return baiduData.getAuthor();
    }

    /**
     * 评论总数（单位：条）
     */
    @Override
    public int getCommentCount() {
        return baiduData.getCommentCounts();
    }

    /**
     * 热力度
     */
    @Override
    public long getHotCount() {
        // The score is multiplied by one million and rounded to the nearest long, so a score of
        // 0.0123 becomes 12300.
        return Math.round(baiduData.getScore() * 1000000d);
    }

    /**
     * 热力图片
     */
    @Override
    public String getHotImage() {
        // The stored value is prefixed with "https:", so a value such as "//host/pic.jpg" becomes
        // a full https address.
        return "https:" + baiduData.getImage();
    }

    /**
     * 热力图标题
     */
    @Override
    public String getHotTitle() {
        return baiduData.getHotWord();
    }

    /**
     * 获取大图列表；
     */
    @Override
    public List<String> getImages() {
        return baiduData.getImageUrls();
    }

    /**
     * 信息类型
     */
    @Override
    public InfoType getInfoType() {
        // Matching ignores case, "news" maps to INFO, and a null or unrecognised type falls
        // through to UNKNOWN.
        String type = baiduData.getType();
        if ("ad".equalsIgnoreCase(type)) {
            return InfoType.Ad;
        }
        if ("news".equalsIgnoreCase(type)) {
            return InfoType.INFO;
        }
        if ("image".equalsIgnoreCase(type)) {
            return InfoType.IMAGE;
        }
        if ("video".equalsIgnoreCase(type)) {
            return InfoType.VIDEO;
        }
        return InfoType.UNKNOWN;
    }

    /**
     * 标签
     */
    @Override
    public String getLabel() {
        return baiduData.getLabel();
    }

    /**
     * 获取小图列表
     */
    @Override
    public List<String> getSmallImages() {
        return baiduData.getSmallImageUrls();
    }

    /**
     * 标题
     */
    @Override
    public String getTitle() {
        return baiduData.getTitle();
    }

    /**
     * 获取数据类型
     */
    @Override
    public ContentType getType() {
        return ContentType.INFO_BAIDU;
    }

    /**
     * 返回信息发布时间
     */
    @Override
    public String getUpdateTime() {
        return baiduData.getUpdateTime();
    }

    /**
     * 视频时长
     */
    @Override
    public int getVideoDuration() {
        return baiduData.getDuration();
    }

    /**
     * 视频播放量
     */
    @Override
    public int getVideoPlayCount() {
        return baiduData.getPlayCounts();
    }

    /**
     * 返回视频封面图
     */
    @Override
    public String getVideoThumbImage() {
        return baiduData.getThumbUrl();
    }

    /**
     * 是否为下载类广告
     */
    @Override
    public boolean isAppDownload() {
        return baiduData.isNeedDownloadApp();
    }

    /**
     * 点击
     */
    @Override
    public void onClick(View view) {
        // The SDK handles the click first, then a click statistic is sent and ClickTracker records
        // it. onImpression sends its own statistic but does not touch ClickTracker.
        baiduData.handleClick(view);
        ContentStatistics
                .newRequest("Hummer_info_click")
                .config(contentConfig)
                .request23();
        ClickTracker.recordClick(contentConfig);
    }

    @Override
    public void onImpression(View view) {
        baiduData.onImpression(view);
        ContentStatistics
                .newRequest("Hummer_info_impression")
                .config(contentConfig)
                .request23();
    }
}
