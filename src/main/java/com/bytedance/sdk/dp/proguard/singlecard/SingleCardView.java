/*
 * Builds the view for one video card and wires up its show and click reporting. create makes the
 * view on the application context. bind stores the layout type, video and params, then setupViews
 * inflates one of two layouts and sets up the activate reporter. Both layouts pick a cover URL,
 * apply the params' hide flags, fill in the text and set a click listener. That listener opens
 * DPDrawPlayActivity, reports an activate event and calls the params listener's onDPClick.
 * Attaching the view to a window sends onDPClientShow to the same listener.
 */
package com.bytedance.sdk.dp.proguard.singlecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.imageloader.ImageLoader;
import com.bytedance.sdk.dp.proguard.imageloader.ImageRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActivateTimer;
import unnamed.AppContext;
import unnamed.AppInfoUtils;
import unnamed.ConfigManager;
import unnamed.ImageInfo2;
import unnamed.Logger5;
import unnamed.VideoInfo2;

class SingleCardView extends FrameLayout {
    /**
     * 1 selects the news-style layout; any other value selects the plain single-card layout.
     */
    private int layoutType = 0;
    /**
     * Created once in initReporter; each click reports through it with a label that depends on the
     * layout.
     */
    private ActivateTimer eventReporter;
    private VideoInfo2 video;
    private DPWidgetVideoSingleCardParams params;

    public SingleCardView(@NonNull Context context) {
        super(context);
    }

    /**
     * Both steps read fields that bind has already set, so this must run after bind stores them.
     */
    private void setupViews() {
        inflateLayout();
        initReporter();
    }

    /**
     * The returned view is already inflated and filled in, because bind runs inside this call.
     */
    public static View create(DPWidgetVideoSingleCardParams params, VideoInfo2 videoInfo, int layoutType) {
        SingleCardView singleCardView = new SingleCardView(AppContext.getContext());
        singleCardView.bind(layoutType, videoInfo, params);
        return singleCardView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger5.log("onAttachedToWindow");
        // Runs each time the view is attached, so a card that is attached again reports another
        // show. Nothing is sent without params, a listener or a video.
        if (params == null || params.mListener == null || video == null) return;
        Map<String, Object> map = new HashMap<>();
        // group_id carries the value of video.getDuration(), the same key and value the click
        // handlers send.
        map.put("group_id", video.getDuration());
        params.mListener.onDPClientShow(map);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger5.log("onDetachedFromWindow");
    }

    private void inflateLayout() {
        if (layoutType == 1) {
            inflateNewsCard();
        } else {
            inflateSingleCard();
        }
    }

    private void initReporter() {
        // The null check keeps a second setupViews call from replacing an existing reporter.
        if (eventReporter == null) {
            eventReporter = new ActivateTimer(null, "open_sv_daoliu_card");
        }
    }

    private void inflateNewsCard() {
        // Inflates straight into this FrameLayout. Views are looked up before the video null
        // check, so a null video leaves the layout unfilled and sets no click listener.
        View.inflate(AppContext.getContext(), R.layout.ttdp_video_single_card_news_view, this);
        DPRoundImageView ivCover = (DPRoundImageView) findViewById(R.id.ttdp_video_single_card_news_cover);
        ImageView ivPlay = (ImageView) findViewById(R.id.ttdp_video_single_card_news_play);
        TextView tvTitle = (TextView) findViewById(R.id.ttdp_video_single_card_news_title);
        TextView tvDuration = (TextView) findViewById(R.id.ttdp_video_single_card_news_duration);
        TextView tvOther = (TextView) findViewById(R.id.ttdp_video_single_card_news_other);
        if (video == null) {
            return;
        }

        // The cover URL comes from getStats().getUrl() first. Only when that is missing does it
        // fall back to the first entry of getItems(), cast to ImageInfo2. If both are absent the
        // loader gets a null URL.
        String cover = null;
        if (video.getStats() != null) {
            cover = video.getStats().getUrl();
        }
        if (cover == null && video.getItems() != null && !video.getItems().isEmpty()) {
            cover = ((ImageInfo2) video.getItems().get(0)).getUrl();
        }
        ImageRequest imageRequest = ImageLoader.with(AppContext.getContext()).load(cover).tag("draw_video").config(Bitmap.Config.RGB_565).fit();
        // The config flag sets both the request's scaling and the ImageView's scale type, so the
        // two agree.
        if (ConfigManager.getInstance().isCoverCenterInside()) {
            imageRequest.centerInside();
            ivCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            imageRequest.centerCrop();
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageRequest.into(ivCover);
        ivCover.setCornerRadius(ConfigManager.getInstance().getCoverCornerRadius());
        // Hide flags only change visibility; text is still set on the hidden views.
        if (params != null && params.mIsHidePlay) {
            ivPlay.setVisibility(GONE);
        }
        if (params != null && params.mIsHideTitle) {
            tvTitle.setVisibility(GONE);
        }
        tvTitle.setText(video.getDescription());
        // Duration text is video.getScore() run through AppInfoUtils.formatDuration.
        tvDuration.setText(AppInfoUtils.formatDuration(video.getScore()));
        new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The bottom line is the fixed label, then the target's name when it is non-empty, then
        // getPosition() with the comment label, each followed by a space. For example, name "Ann"
        // and position 12 give "小视频 Ann 12评论 ".
        StringBuilder sb = new StringBuilder();
        sb.append("小视频").append(" ");
        if (video.getTarget() != null) {
            if (!TextUtils.isEmpty(video.getTarget().getName())) {
                sb.append(video.getTarget().getName()).append(" ");
            }
        }
        sb.append(video.getPosition()).append("评论").append(" ");
        if (params != null && params.mIsHideBottomInfo) {
            tvOther.setVisibility(GONE);
        }
        tvOther.setText(sb.toString());

        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the player first, then reports. video is non-null here because the
                // listener is set only after the null check above.
                openDrawPlay();
                if (eventReporter != null) {
                    // The news layout reports clicks with the inflow_single_card label.
                    eventReporter.reportActivate("inflow_single_card");
                }
                if (params != null && params.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", video.getDuration());
                    params.mListener.onDPClick(map);
                }
                // Passes the click on to SensorsDataAutoTrackHelper after the card's own handling.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Uses the same cover rule as the news card but always center-crops. It sets no corner radius,
     * duration or bottom line.
     */
    private void inflateSingleCard() {
        View.inflate(AppContext.getContext(), R.layout.ttdp_video_single_card_view, this);
        ImageView ivCover = (ImageView) findViewById(R.id.ttdp_video_single_card_iv);
        TextView tvTitle = (TextView) findViewById(R.id.ttdp_video_single_card_tv);
        RelativeLayout tvBg = (RelativeLayout) findViewById(R.id.ttdp_video_single_card_tv_bg);
        ImageView ivPlay = (ImageView) findViewById(R.id.ttdp_video_single_card_play);
        if (video == null) {
            return;
        }

        String cover = null;
        if (video.getStats() != null) {
            cover = video.getStats().getUrl();
        }
        if (cover == null && video.getItems() != null && !video.getItems().isEmpty()) {
            cover = ((ImageInfo2) video.getItems().get(0)).getUrl();
        }
        ImageLoader.with(AppContext.getContext()).load(cover).tag("draw_video").config(Bitmap.Config.RGB_565).
                fit().centerCrop().into(ivCover);
        if (params != null && params.mIsHidePlay) {
            ivPlay.setVisibility(GONE);
        }
        // Hiding the title also hides its background container.
        if (params != null && params.mIsHideTitle) {
            tvTitle.setVisibility(GONE);
            tvBg.setVisibility(GONE);
        }
        tvTitle.setText(video.getDescription());

        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openDrawPlay();
                if (eventReporter != null) {
                    // Same click flow as the news card, but reported with the pop_single_card
                    // label.
                    eventReporter.reportActivate("pop_single_card");
                }
                if (params != null && params.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", video.getDuration());
                    params.mListener.onDPClick(map);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Without params the player gets an empty ad code id and no listeners. Otherwise the inner ad
     * code id, the listener and the ad listener come from params.
     */
    private void openDrawPlay() {
        if (params == null) {
            DPDrawPlayActivity.launch(video, "",
                    null, null);
        } else {
            DPDrawPlayActivity.launch(video, params.mVideoCardInnerAdCodeId,
                    params.mListener, this.params.mAdListener);
        }
    }

    /**
     * The fields must be set before setupViews, since inflation reads layoutType, video and
     * params.
     */
    private void bind(int type, VideoInfo2 video, DPWidgetVideoSingleCardParams params) {
        layoutType = type;
        this.video = video;
        this.params = params;
        setupViews();
    }
}
