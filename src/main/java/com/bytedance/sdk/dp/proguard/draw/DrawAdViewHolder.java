/*
 * Shows one advertising item in the vertical draw feed: a frame holding the native ad view, plus
 * decorative like, comment, share and music controls. The constructor builds the ad request config
 * once. bindView looks up and wires the views. onVisible resets the decorations, registers for
 * config events and loads the ad. onRecycle undoes that by unregistering, clearing the frame and
 * releasing the ad controller. Playback events from the controller become maps sent to a host
 * listener found through AdManager and to AdReporter, while detachEmptyView and
 * moveEmptyViewToFront let callers take a nested view out of the ad view and later put it back on
 * top.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPItemAdapter;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.view.like.OnLikeListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import unnamed.AdManager;
import unnamed.AdReporter;
import unnamed.AppContext;
import unnamed.AppInfoUtils;
import unnamed.BaseBuilder;
import unnamed.ConfigBuilder;
import unnamed.ConfigManager;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.FieldInfo;
import unnamed.NativeAd2;
import unnamed.ResultCallback2;
import unnamed.ToastHelper;

public class DrawAdViewHolder extends DPItemAdapter.ItemHolder<PlaceholderItem> {

    /**
     * mEmptyParent and mEmptyView are filled by detachEmptyView and read by moveEmptyViewToFront;
     * both stay null until a detach finds a view.
     */
    private ViewGroup mEmptyParent;
    private View mAdView;
    private View mEmptyView;
    private RelativeLayout mControlLayout;
    private FrameLayout mAdFrame;
    private DPMusicLayout mMusicLayout;
    private ImageView mCommentIcon;
    private TextView mComment;
    private ImageView mShareIcon;
    private TextView mShare;
    private DPLikeButton mLikeButton;
    private TextView mLike;
    private DPMarqueeView mMusicName;
    /**
     * Kept across loadAd calls so an item that becomes visible again reuses its ad; only onRecycle
     * releases and clears it.
     */
    private NativeAd2 mAdController;
    /**
     * Adapter position from the latest bindView or onVisible; config events compare against it.
     */
    private int mPosition;
    private int mLikeCount = 0;
    private FieldInfo mAdConfig;
    private DrawPagerAdapter.ItemListener mCallback;
    /**
     * Set by onPlayStart and cleared by each loadAd; onPlayResume reports only while it is true.
     */
    private boolean mAdPlayed;
    private Random mRandom = new Random();
    /**
     * Reacts only to ConfigBuilder events whose count equals this item's position. An enabled
     * config hides the ad frame with INVISIBLE, which keeps its layout space, and a disabled one
     * shows it; any exception is swallowed so a failing event is simply dropped.
     */
    private ResultCallback2 mAdConfigCallback = new ResultCallback2() {
        @Override
        public void onResult(BaseBuilder result) {
            try {
                if (result instanceof ConfigBuilder) {
                    ConfigBuilder config = (ConfigBuilder) result;
                    if (mPosition == config.getCount()) {
                        boolean enable = config.isEnabled();
                        mAdFrame.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable e) {
                // ignore
            }
        }
    };
    /**
     * Both the comment icon and its label use this listener, which only shows a toast.
     */
    private View.OnClickListener mCommentClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ToastHelper.show(v.getContext(), v.getResources().getString(R.string.ttdp_str_no_comment_tip));
        }
    };
    /**
     * Shared by the share icon and its label; the host receives the clicked view and a null second
     * argument.
     */
    private View.OnClickListener mShareClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                mCallback.onAction(v, null);
            }
        }
    };

    /**
     * Limits an offset in dp to the range from 0 to half the screen height in dp. For example,
     * with half the screen at 400 dp, -10 becomes 0 and 500 becomes 400.
     */
    private static int clampOffset(int offset) {
        final int minOffset = 0;
        final int availableHeight = DisplayUtils.pxToDp((float) DisplayUtils.getScreenHeight(AppContext.getContext()) / 2f);

        offset = offset < 0 ? minOffset : offset;

        return Math.min(offset, availableHeight);
    }

    /**
     * Returns the height in dp left for the ad: full screen height minus the clamped configured
     * bottom margin minus the clamped offset. With an 800 dp screen, a margin of 50 and an offset
     * of 100, the result is 800 - 50 - 100 = 650.
     */
    public static int computeAdOffset(int adOffset) {
        final int totalAvailableHeight = DisplayUtils.pxToDp(DisplayUtils.getScreenHeight(AppContext.getContext()));
        final int bottomMargin = clampOffset(ConfigManager.getInstance().getBottomMargin());
        final int adAvailableHeight = totalAvailableHeight - bottomMargin - clampOffset(adOffset);

        return adAvailableHeight;
    }

    /**
     * The ad config is built once here from the ad id, the screen width in dp and the height from
     * computeAdOffset. Without params, flags and offset stay 0; with params, flags is the params
     * hash code, and the listener lookups below key on mAdConfig.getFlags().
     */
    DrawAdViewHolder(String adId, DPWidgetDrawParams params, DrawPagerAdapter.ItemListener callback) {
        mCallback = callback;

        int flags = 0;
        int adOffset = 0;
        if (params != null) {
            flags = params.hashCode();
            adOffset = params.mAdOffset;
        }

        mAdConfig = new FieldInfo(adId,
                DisplayUtils.pxToDp(DisplayUtils.getScreenWidth(AppContext.getContext())),
                computeAdOffset(adOffset),
                "hotsoon_video_detail_draw",
                flags);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad;
    }

    @Override
    protected void bindView(PlaceholderItem feed, int position, @NonNull View itemView) {
        mPosition = position;

        mControlLayout = (RelativeLayout) itemView.findViewById(R.id.ttdp_draw_item_ad_control_layout);
        mAdFrame = (FrameLayout) itemView.findViewById(R.id.ttdp_draw_item_ad_frame);
        mMusicLayout = (DPMusicLayout) itemView.findViewById(R.id.ttdp_draw_item_ad_music_layout);
        mCommentIcon = (ImageView) itemView.findViewById(R.id.ttdp_draw_item_ad_comment_icon);
        mComment = (TextView) itemView.findViewById(R.id.ttdp_draw_item_ad_comment);
        mShareIcon = (ImageView) itemView.findViewById(R.id.ttdp_draw_item_ad_share_icon);
        mShare = (TextView) itemView.findViewById(R.id.ttdp_draw_item_ad_share);
        mLikeButton = (DPLikeButton) itemView.findViewById(R.id.ttdp_draw_item_ad_like_button);
        mLike = (TextView) itemView.findViewById(R.id.ttdp_draw_item_ad_like);
        mMusicName = (DPMarqueeView) itemView.findViewById(R.id.ttdp_draw_item_ad_music_name);

        mCommentIcon.setOnClickListener(mCommentClick);
        mComment.setOnClickListener(mCommentClick);
        mLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLikeButton != null) {
                    mLikeButton.performClick();
                }
            }
        });
        mShare.setOnClickListener(mShareClick);
        mShareIcon.setOnClickListener(mShareClick);

        // Each toggle moves the count by one and redraws it, so liking then unliking returns to
        // the number chosen in onVisible.
        mLikeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(DPLikeButton likeButton) {
                mLikeCount++;
                refreshLikeCount();
            }

            @Override
            public void unLiked(DPLikeButton likeButton) {
                mLikeCount--;
                refreshLikeCount();
            }
        });
    }

    @Override
    protected void onVisible(boolean reset, PlaceholderItem offsetFeed, int position, @NonNull View itemView) {
        mPosition = position;

        EventBus.getInstance().register(mAdConfigCallback);

        updateBottomMargin();

        mLikeCount = randomLikeCount();
        refreshLikeCount();
        mLikeButton.setLiked(false);
        mShare.setText(R.string.ttdp_str_share_tag1);

        mMusicLayout.getIconView().setImageResource(R.drawable.ttdp_logo_pangle);
        mMusicLayout.start();

        mMusicName.setTextSize(ConfigManager.getInstance().getMusicTextSize());
        mMusicName.setText("@穿山甲创作的原声");
        mMusicName.start();

        mAdFrame.setVisibility(View.VISIBLE);
        loadAd(position);
    }

    /**
     * Same clamp as clampOffset but in pixels: the configured margin in dp is converted to px,
     * negatives become 0, and the value is capped at half the screen height. For example, a 2000
     * px screen with a margin of 1200 px gives 1000.
     */
    private void updateBottomMargin() {
        final int screenHeight = DisplayUtils.getScreenHeight(AppContext.getContext());
        final int configBottom = DisplayUtils.dpToPx(ConfigManager.getInstance().getBottomMargin());
        final int bottomMargin = Math.min(configBottom < 0 ? 0 : configBottom, screenHeight / 2);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mControlLayout.getLayoutParams();
        params.bottomMargin = bottomMargin;
        mControlLayout.setLayoutParams(params);
    }

    /**
     * Formats mLikeCount with AppInfoUtils.formatCount, passing 2 as its second argument.
     */
    private void refreshLikeCount() {
        if (mLike != null) {
            mLike.setText(AppInfoUtils.formatCount(mLikeCount, 2));
        }
    }

    /**
     * Picks a bucket from a roll of 0 to 99. A roll of 0-4 (5%) gives the top range, 5-19 (15%)
     * gives 0 to 1000, 20-39 (20%) gives the ten-thousands, and the remaining 60% falls in 1000 to
     * 10000. The bound of nextInt is exclusive, so nextInt(1001) can return 1000.
     */
    private int randomLikeCount() {
        int v = mRandom.nextInt(100);
        if (v < 5) {
            // 10w ~ 100w
            return mRandom.nextInt(900001) + 100000;
        } else if (v < 20) {
            return mRandom.nextInt(1001);
        } else if (v < 40) {
            // 1w ~ 10w
            return mRandom.nextInt(90001) + 10000;
        } else {
            // 1000 ~ 10000
            return mRandom.nextInt(9001) + 1000;
        }
    }

    /**
     * If no controller is held and AdManager returns none, the method ends with an empty frame and
     * mAdController still null. Otherwise the listener is bound with this position before the ad
     * view is added.
     */
    private void loadAd(int position) {
        // The old ad view is removed and the played flag cleared first. This keeps onPlayResume
        // silent until this load reports a start.
        mAdFrame.removeAllViews();
        mAdPlayed = false;
        NativeAd2 adController = mAdController;

        if (adController == null) {
            adController = AdManager.getInstance().getNativeAd(mAdConfig);
            if (adController == null) {
                return;
            }
        }

        mAdController = adController;
        bindAdListener(mAdController, position);

        mAdView = mAdController.getAdView();
        if (mAdView != null) {
            mAdFrame.addView(mAdView);
        }

    }

    /**
     * extras is read once here and merged into every event map. Start, resume and complete reach
     * the host listener only when mCallback.getPosition() equals adPosition, so events from an
     * item that is no longer current are not forwarded; pause has no such check. AdReporter is
     * called whenever AdManager's listeners map exists, even when no host listener is found or the
     * position differs.
     */
    private void bindAdListener(final NativeAd2 adController, final int adPosition) {
        if (adController == null) {
            return;
        }

        final Map<String, Object> extras = adController.getExtras();

        adController.setMediaListener(new NativeAd2.MediaListener() {
            @Override
            public void onPlayStop() {
            }

            // Set even when there is no listeners map. This flag is what lets onPlayResume
            // report.
            @Override
            public void onPlayStart() {
                mAdPlayed = true;
                if (AdManager.getInstance().listeners != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ad_id", mAdConfig.getName());
                    map.put("request_id", adController.getAdId());
                    if (extras != null) {
                        map.putAll(extras);
                    }

                    // Looks up the listener by the flags stored in the ad config; a missing entry
                    // leaves only the report call.
                    IDPAdListener listener = AdManager.getInstance().listeners.get(mAdConfig.getFlags());
                    if (listener != null && mCallback.getPosition() == adPosition) {
                        listener.onDPAdPlayStart(map);
                    }

                    AdReporter.getInstance().reportPlayStart(mAdConfig);
                }
            }

            @Override
            public void onPlayPause() {
                if (AdManager.getInstance().listeners != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ad_id", mAdConfig.getName());
                    map.put("request_id", adController.getAdId());
                    if (extras != null) {
                        map.putAll(extras);
                    }

                    IDPAdListener listener = AdManager.getInstance().listeners.get(mAdConfig.getFlags());
                    if (listener != null) {
                        listener.onDPAdPlayPause(map);
                    }

                    AdReporter.getInstance().reportPlayPause(mAdConfig);
                }
            }

            @Override
            public void onPlayResume() {
                if (AdManager.getInstance().listeners != null && mAdPlayed) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ad_id", mAdConfig.getName());
                    map.put("request_id", adController.getAdId());
                    if (extras != null) {
                        map.putAll(extras);
                    }

                    IDPAdListener listener = AdManager.getInstance().listeners.get(mAdConfig.getFlags());
                    if (listener != null && mCallback.getPosition() == adPosition) {
                        listener.onDPAdPlayContinue(map);
                    }

                    AdReporter.getInstance().reportPlayContinue(mAdConfig);
                }
            }

            @Override
            public void onPlayError() {
            }

            @Override
            public void onPlayComplete() {
                if (AdManager.getInstance().listeners != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ad_id", mAdConfig.getName());
                    map.put("request_id", adController.getAdId());
                    if (extras != null) {
                        map.putAll(extras);
                    }


                    IDPAdListener listener = AdManager.getInstance().listeners.get(mAdConfig.getFlags());
                    if (listener != null && mCallback.getPosition() == adPosition) {
                        listener.onDPAdPlayComplete(map);
                    }

                    AdReporter.getInstance().reportPlayComplete(mAdConfig);
                }
            }

            @Override
            public void onProgress(long current, long duration) {
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
    }

    /**
     * Re-adds the view taken out by detachEmptyView at the end of its old parent's children, so it
     * is drawn above its siblings. If the view is still attached, it is first removed, which moves
     * it to the end. Nothing happens before a successful detach, and any failure is ignored.
     */
    public void moveEmptyViewToFront() {
        try {
            if (mEmptyParent != null && mEmptyView != null) {
                mEmptyParent.removeView(mEmptyView);
                mEmptyParent.addView(mEmptyView);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Needs a loaded controller. Finds the first nested view whose class simple name is EmptyView,
     * remembers it and its parent, and removes it from that parent. If the parent is not a
     * ViewGroup, mEmptyParent keeps any earlier value.
     */
    public void detachEmptyView() {
        if (mAdController == null) {
            return;
        }
        try {
            mEmptyView = findEmptyView(mAdView);
            if (mEmptyView == null) {

                return;
            }
            ViewParent parent = mEmptyView.getParent();
            if (parent instanceof ViewGroup) {
                mEmptyParent = (ViewGroup) parent;
            }
            if (mEmptyParent != null && mEmptyView != null) {
                mEmptyParent.removeView(mEmptyView);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Depth-first, pre-order search: each child's class name is checked before its own children
     * are searched, and the first match wins. Returns null for a view that is not a group or when
     * nothing matches.
     */
    private View findEmptyView(View adView) {
        if (adView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) adView;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if ("EmptyView".equals(child.getClass().getSimpleName())) {

                    return child;
                }
                View found = findEmptyView(child);
                if (found != null) {
                    return found;
                }
            }
        }

        return null;
    }

    /**
     * The controller is nulled after release so the next loadAd asks AdManager for a new one. The
     * music animations are stopped to match the start calls in onVisible.
     */
    @Override
    protected void onRecycle() {
        EventBus.getInstance().unregister(mAdConfigCallback);

        mAdFrame.removeAllViews();
        if (mAdController != null) {
            mAdController.release();
            mAdController = null;
        }
        if (mMusicLayout != null) {
            mMusicLayout.stop();
        }
        if (mMusicName != null) {
            mMusicName.stop();
        }
    }
}
