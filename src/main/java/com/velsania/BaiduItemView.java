/*
 * Custom list row that inflates one fixed layout into itself and renders a feed entry in three
 * steps. applyStyle sets colors and text sizes. setItemData copies the entry's title, label, image
 * URLs and source lines into fields and wires the ad links. updateViews then shows, fills or hides
 * each child from those fields. Display state lives in these fields between binds, so setItemData
 * must set them before updateViews reads them. Ad entries get a logo, a fixed tag and optional
 * app-download details; other entries show an author with either a relative time or a play count.
 */
package com.velsania;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.content.ContentLog;
import com.obraren.content.R;
import com.obraren.content.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 定制widget
 *
 */

public final class BaiduItemView extends RelativeLayout {

    /**
     * Root returned by inflating with attachToRoot true, which is this view itself, so a
     * background set on it colors the whole row.
     */
    private View rootView;

    private ImageView videoPlayIcon;

    private TextView titleView;
    private TextView labelView;
    private TextView durationView;

    /**
     * 左侧图片，以及左中右分割图片
     */
    private ImageView leftImageView;
    private ImageView midImageView;
    private ImageView rightImageView;

    /**
     * Single-image slot, used whenever the second or third image URL is empty.
     */
    private ImageView bigImageView;

    /**
     * Shows sourceText. explainView2 shows updateTimeText, which holds a relative time, a play
     * count or the ad tag, depending on the entry type.
     */
    private TextView explainView;
    private ImageView adLogoView;
    private TextView explainView2;

    /**
     * The two bottom areas are exclusive. An app-download ad shows appDownloadLayout in place of
     * bottomLayout, and every non-ad entry shows bottomLayout.
     */
    private View bottomLayout;
    private View appDownloadLayout;

    private TextView appNameView;
    private TextView appVersionView;
    private TextView privacyLinkView;
    private TextView permissionLinkView;
    private TextView publisherView;

    /**
     * Type of the last bound entry. It chooses the ad branch in setItemData and controls the video
     * icon and duration in updateViews.
     */
    private InfoType infoType;
    /*以下是我们关注的内容的显示*/
    private String title;

    private String labelText;

    private String durationText;

    private String sourceText;
    private String updateTimeText;

    /**
     * Up to three image URLs. An empty imageUrl2 or imageUrl3 switches updateViews to the single
     * big image.
     */
    private String imageUrl;
    private String imageUrl2;
    private String imageUrl3;

    public BaiduItemView(Context context) {
        this(context, null);
    }

    public BaiduItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so each instance has inflated and bound its children before any
     * style or data call.
     */
    public BaiduItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bindViews(context);
    }

    /**
     * Inflates the row layout into this view and caches each child in a field, so later style and
     * data calls skip repeated lookups.
     */
    private void bindViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //类似activity直接inflate内容
        rootView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        titleView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        videoPlayIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        durationView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);

        bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogoView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        explainView2 = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

        // app下载类信息
        appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appNameView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersionView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLinkView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLinkView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        publisherView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
    }

    /**
     * 样式
     */
    public void applyStyle(int backgroundColor, int textSize) {

        // A white background gets black primary text and gray secondary text. Any other background
        // uses the parsed light color for both, so titles and secondary lines share one color.
        int textPrimaryColor;
        int textLaughColor = Color.parseColor("#CBCBCB");
        if (backgroundColor == Color.WHITE) {
            textPrimaryColor = Color.BLACK;
            textLaughColor = Color.GRAY;
        } else {
            textPrimaryColor = textLaughColor;
        }

        /*
         * 字体大小，单位sp
         * */
        rootView.setBackgroundColor(backgroundColor);
        titleView.setTextColor(textPrimaryColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        bottomLayout.setBackgroundColor(backgroundColor);
        explainView.setTextColor(textLaughColor);
        // Secondary lines are 4 sp smaller than the title, so the default 18 gives 14 sp.
        explainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        explainView2.setTextColor(textLaughColor);
        explainView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        appDownloadLayout.setBackgroundColor(backgroundColor);
        appNameView.setTextColor(textPrimaryColor);
        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        appVersionView.setTextColor(textPrimaryColor);
        appVersionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        privacyLinkView.setTextColor(textPrimaryColor);
        privacyLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        permissionLinkView.setTextColor(textPrimaryColor);
        permissionLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        publisherView.setTextColor(textPrimaryColor);
        publisherView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // The label is 6 sp smaller than the title, which is 12 sp for the default 18.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
        // Only the three preset sizes rescale the ad logo. Any other size leaves whatever scale
        // the logo already had.
        switch (textSize) {
            case 13:
                //小
                adLogoView.setScaleX(0.7F);
                adLogoView.setScaleY(0.7F);
                break;
            case 18:
                //中
                adLogoView.setScaleX(1F);
                adLogoView.setScaleY(1F);
                break;
            case 23:
                //大
                adLogoView.setScaleX(1.5F);
                adLogoView.setScaleY(1.5F);
                break;
        }
    }

    /*
     * 数据源
     * */
    public void setItemData(final InfoDataWrapper data) {
        // A null entry returns early and leaves the row showing what was bound before.
        if (data == null) {
            return;
        }

        List<String> largeImages = data.getImages();
        List<String> smallImages = data.getSmallImages();

        infoType = data.getInfoType();

        /*以下是我们关注的内容的显示*/
        //标题
        title = data.getTitle();
        //标签 工作 要闻等
        labelText = data.getLabel();
        //视频时长
        durationText = formatDuration(data.getVideoDuration());

        // Picks images by priority. Small images with one to three entries win, then large images
        // with one to three, and otherwise only the video cover is used. For example, four small
        // and two large images take the large branch, giving two URLs and an empty third.
        if (smallImages != null && smallImages.size() == 1) {
            imageUrl = smallImages.get(0); //小图
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (smallImages != null && smallImages.size() == 2) {
            imageUrl = smallImages.get(0); //小图
            imageUrl2 = smallImages.get(1); //小图
            imageUrl3 = "";
        } else if (smallImages != null && smallImages.size() == 3) {
            imageUrl = smallImages.get(0); //小图
            imageUrl2 = smallImages.get(1); //小图
            imageUrl3 = smallImages.get(2); //小图
        } else if (largeImages != null && largeImages.size() == 1) {
            imageUrl = largeImages.get(0); //大图
            imageUrl2 = "";
            imageUrl3 = "";
        } else if (largeImages != null && largeImages.size() == 2) {
            imageUrl = largeImages.get(0); //大图
            imageUrl2 = largeImages.get(1); //大图
            imageUrl3 = "";
        } else if (largeImages != null && largeImages.size() == 3) {
            imageUrl = largeImages.get(0); //大图
            imageUrl2 = largeImages.get(1); //大图
            imageUrl3 = largeImages.get(2); //大图
        } else {
            imageUrl = data.getVideoThumbImage();//视频封面图
            imageUrl2 = "";
            imageUrl3 = "";
        }

        // Ad source text is the brand name, or a fixed recommendation label when that is empty.
        // The time slot shows a fixed ad tag instead of a time.
        if (infoType == InfoType.Ad) {
            String appBrandName = data.getAppBrandName();
            sourceText = TextUtils.isEmpty(appBrandName) ? "精选推荐" : appBrandName; //来源单位
            updateTimeText = "广告"; //更新时间
            adLogoView.setVisibility(VISIBLE);
            // The logo and the ad tag text both open the same fixed page. The listeners are
            // attached again on every bind.
            adLogoView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    startUrl("https://union.baidu.com");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            explainView2.setClickable(true);
            explainView2.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    startUrl("https://union.baidu.com");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // isAppDownload decides which of the two bottom areas is visible.
            bottomLayout.setVisibility(data.isAppDownload() ? GONE : VISIBLE);
            appDownloadLayout.setVisibility(data.isAppDownload() ? VISIBLE : GONE);
            appNameView.setText(data.getAppBrandName());
            appVersionView.setText("版本:" + data.getAppVersion());
            publisherView.setText(data.getAppPublisher());
            // The link listeners capture this call's data, so the privacy and permission links
            // always follow the entry bound most recently.
            privacyLinkView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    startUrl(data.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            permissionLinkView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    startUrl(data.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {
            appDownloadLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            adLogoView.setVisibility(GONE);
            // INFO and IMAGE entries show the author with a relative update time. VIDEO entries
            // replace the time with a formatted play count.
            if (infoType == InfoType.INFO) {
                sourceText = data.getAuthor(); //来源单位
                updateTimeText = toRelativeTime(data.getUpdateTime()); //更新时间
            } else if (infoType == InfoType.IMAGE) {
                sourceText = data.getAuthor(); //来源单位
                updateTimeText = toRelativeTime(data.getUpdateTime()); //更新时间
            } else if (infoType == InfoType.VIDEO) {
                sourceText = data.getAuthor(); //来源单位
                updateTimeText = formatPlayCount(data.getVideoPlayCount()); //播放次数
            }
        }
        // Runs last because it renders the fields set above.
        updateViews();
    }

    /**
     * Formats whole seconds as minutes and seconds with no hour field. For example, 125 gives
     * 02:05 and 3725 gives 62:05.
     */
    private String formatDuration(int duration) {
        int seconds = duration % 60;
        int minutes = duration / 60;
        return String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    /**
     * Negative counts print 0 and counts under ten thousand print as they are. Larger counts are
     * shown in units of ten thousand with one truncated decimal: 12345 gives 1.2 and 10500 gives
     * 1.0 before the unit, while exactly 10000 has no decimal.
     */
    private String formatPlayCount(int playCnt) {
        StringBuilder sb = new StringBuilder();
        sb.append("播放: ");
        if (playCnt < 0) {
            sb.append(0);
        } else if (playCnt < 10000) {
            sb.append(playCnt);
        } else {
            sb.append(playCnt / 10000);
            int elseCnt = playCnt % 10000;
            if (elseCnt > 0) {
                sb.append(".").append(elseCnt / 1000);
            }
            sb.append("万");
        }
        return sb.toString();
    }

    private void updateViews() {
        boolean isVideoType = InfoType.VIDEO == infoType;

        /*
         * 更新数据
         * */
        setTextOrHide(titleView, title);
        // The three-image row needs both the second and the third URL. With only two images, just
        // the first appears, in the big slot.
        if (TextUtils.isEmpty(imageUrl2) || TextUtils.isEmpty(imageUrl3)) {
            leftImageView.setVisibility(GONE);
            midImageView.setVisibility(GONE);
            rightImageView.setVisibility(GONE);
            loadImageOrHide(bigImageView, imageUrl);
        } else {
            loadImageOrHide(leftImageView, imageUrl);
            loadImageOrHide(midImageView, imageUrl2);
            loadImageOrHide(rightImageView, imageUrl3);
            bigImageView.setVisibility(GONE);
        }

        // The play icon and the duration appear only for video entries. The duration text is still
        // set on other types while the view is hidden.
        videoPlayIcon.setVisibility(isVideoType ? VISIBLE : GONE);

        durationView.setVisibility(isVideoType ? VISIBLE : GONE);
        durationView.setText(durationText);

        setTextOrHide(labelView, labelText);

        setTextOrHide(explainView, sourceText);
        setTextOrHide(explainView2, updateTimeText);
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no layout space.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * An empty URL hides the view. Otherwise Glide loads the URL into it, with the request tied to
     * the lifecycle of the view's host.
     */
    private void loadImageOrHide(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide
              .with(imageView)
              .load(url)
              .into(imageView);
        }
    }

    /**
     * Months and years are fixed at 30 and 365 days, so an entry 360 to 364 days old reads as 12
     * months ago.
     */
    private static final long ONE_MINUTE_SECONDS = TimeUnit.MINUTES.toSeconds(1);
    private static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    private static final long ONE_DAY_SECONDS = TimeUnit.DAYS.toSeconds(1);
    private static final long ONE_MONTH_SECONDS = TimeUnit.DAYS.toSeconds(30);
    private static final long ONE_YEAR_SECONDS = TimeUnit.DAYS.toSeconds(365);

    /**
     * 时间格式化。
     * <p>传进来的时间格式为：yyyy-MM-dd HH:mm，转换为相对时间；无法解析或晚于当前时间时原样返回</p>
     *
     * @param time 时间
     * @return  String
     */
    private String toRelativeTime(String time) {
        // Any Throwable, including one from null or unparseable input, is caught, and the input is
        // returned unchanged.
        try {
            // Parses in the device's default time zone. A new formatter is created on each call,
            // so no SimpleDateFormat instance is shared between calls.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

            Date date = simpleDateFormat.parse(time);
            if (date == null) {
                return time;
            }

            long now = System.currentTimeMillis();
            if (now < date.getTime()) {
                return time;
            }

            // Elapsed whole seconds. Each band below divides by its unit and truncates, so 90 s
            // gives 1 minute and 7200 s gives 2 hours.
            long distance = (now - date.getTime()) / 1000;
            if (distance < ONE_MINUTE_SECONDS) {
                return "刚刚";
            }

            if (distance < ONE_HOUR_SECONDS) {
                return (int) (distance / ONE_MINUTE_SECONDS) + "分钟前";
            }

            if (distance < ONE_DAY_SECONDS) {
                return (int) (distance / ONE_HOUR_SECONDS) + "小时前";
            }

            if (distance < ONE_MONTH_SECONDS) {
                return (int) (distance / ONE_DAY_SECONDS) + "天前";
            }

            // For example, 40 days gives 1 month and 400 days gives 1 year.
            if (distance < ONE_YEAR_SECONDS) {
                return (int) (distance / ONE_MONTH_SECONDS) + "月前";
            }

            return (int) (distance / ONE_YEAR_SECONDS) + "年前";

        } catch (Throwable t) {
            // ignore
            return time;
        }
    }

    /**
     * Opens the URL with a view intent started from this view's context. No new-task flag is
     * added. Any failure, such as no app able to open the link, is logged instead of thrown.
     */
    private void startUrl(String url) {
        try {
            Intent action = new Intent();
            action.setData(Uri.parse(url));
            action.setAction(Intent.ACTION_VIEW);
            getContext().startActivity(action);
        } catch (Throwable t) {
            ContentLog.developE(t);
        }
    }
}
