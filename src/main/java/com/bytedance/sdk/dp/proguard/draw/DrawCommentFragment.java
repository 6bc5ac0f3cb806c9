/*
 * Shows a video's comment web page in a slide-in panel that closes through the close button, a tap
 * on the area outside the panel, a drag close or a swipe back. create() and the chained setters
 * store the URL, source type, count and listener before the view exists. initView() wires the
 * views and styles the header by source type, and loadData() then either loads the URL or shows
 * the error view when offline. Every close path ends in removeFragment(), which removes the
 * fragment carrying the tag used by show() and then reports onClose. The button and the outside
 * area first play the exit animation, guarded by the clicked flag, and the shared webCallback
 * switches between the web view and the error view as loads finish or fail.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.bytedance.sdk.dp.proguard.base.BaseFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DPWebChromeClient;
import unnamed.DPWebViewClient;
import unnamed.DisplayUtils;
import unnamed.Logger5;
import unnamed.NetworkUtils;
import unnamed.ToastHelper;
import unnamed.VideoInfo2;
import unnamed.WebLoadCallback;

public class DrawCommentFragment extends BaseFragment {

    private String url;
    private String sourceType;
    private VideoInfo2 data;
    /**
     * Kept so setGestureEnabled() can be called before the view exists; initView() applies the
     * stored value to the swipe layout.
     */
    private boolean gestureEnabled = false;

    private int commentCount;
    private View commentLine;
    private TextView titleView;
    private ImageView closeButton;

    private DPDrawDragView dragView;
    private DPSwipeBackLayout swipeBackLayout;
    private DPWebView webView;
    private DPErrorView errorView;
    private CommentHost.CommentListener listener;

    /**
     * Set by the first close click, so later taps on the close button or the outside area are only
     * tracked and never start a second exit animation.
     */
    private AtomicBoolean clicked = new AtomicBoolean(false);

    /**
     * create comment frag, not add to activity
     *
     * @param needSupport need support fragment or not
     * @param data fragment data
     * @param comment comment url
     * @param sourceType video type
     * @param commentCount comment count
     * @return fragment instance
     */
    public static DrawCommentFragment create(boolean needSupport, VideoInfo2 data, String sourceType, String
            comment, int commentCount) {
        DrawCommentFragment frag = new DrawCommentFragment();
        frag.setData(data).setSourceType(sourceType).setUrl(comment).setCommentCount(commentCount);
        // The needSupport flag chooses between getFragment(), the androidx Fragment that show()
        // hands to a support FragmentManager, and getFragment2(), the android.app.Fragment used
        // with the platform manager; the returned value is discarded here.
        if (needSupport) {
            frag.getFragment();
        } else {
            frag.getFragment2();
        }
        return frag;
    }

    /**
     * show
     */
    public void show(FragmentManager fm, android.app.FragmentManager afm, @IdRes final int parentId) {
        // The support manager wins when both are given. The tag must match the one
        // removeFragment() searches for, or closing would leave the panel attached.
        // commitAllowingStateLoss lets the transaction run even after the host has saved its
        // state.
        if (fm != null) {
            fm.beginTransaction()
                    .replace(parentId, this.getFragment(), "dp_draw_comment2_tag")
                    .commitAllowingStateLoss();
        } else if (afm != null) {
            afm.beginTransaction()
                    .replace(parentId, this.getFragment2(), "dp_draw_comment2_tag")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * close comment frag
     */
    public void performClose() {
        // Clicking the button instead of removing directly runs the same guarded exit animation;
        // before initView() the button is null and nothing happens.
        if (closeButton != null) {
            closeButton.performClick();
        }
    }

    public DrawCommentFragment setListener(CommentHost.CommentListener listener) {
        this.listener = listener;
        return this;
    }

    public DrawCommentFragment setData(VideoInfo2 data) {
        this.data = data;
        return this;
    }

    public DrawCommentFragment setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public DrawCommentFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    public DrawCommentFragment setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        return this;
    }

    public DrawCommentFragment setGestureEnabled(boolean flag) {
        this.gestureEnabled = flag;
        // The layout is null until initView(); once it exists, the flag takes effect on the live
        // layout at once.
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(this.gestureEnabled);
        }
        return this;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_frag_draw_comment2;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View rootView) {
        playEnterAnimation();

        dragView = (DPDrawDragView) findView(R.id.ttdp_draw_comment_container);
        swipeBackLayout = (DPSwipeBackLayout) findView(R.id.ttdp_draw_comment_swipeback);
        webView = (DPWebView) findView(R.id.ttdp_draw_comment_web);
        errorView = (DPErrorView) findView(R.id.ttdp_draw_comment_error_view);
        titleView = (TextView) findView(R.id.ttdp_draw_comment_title);
        closeButton = (ImageView) findView(R.id.ttdp_draw_comment_close);
        commentLine = findView(R.id.ttdp_draw_comment_line);

        // 设置评论数量
        String commentCountStr = String.valueOf(commentCount);
        // Formats the count into the title resource as text, so a count of 12 is passed in as the
        // string "12".
        String titleStr = getResources().getString(R.string.ttdp_str_comment_count2, commentCountStr);
        titleView.setText(titleStr);

        swipeBackLayout.setEnableGesture(gestureEnabled);
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        // Only onFinish acts: a completed swipe back removes the fragment at once, without the
        // exit animation.
        swipeBackLayout.addSwipeListener(new DPSwipeBackLayout.SwipeListener() {
            @Override
            public void onStateChanged(int state) {

            }

            @Override
            public void onFinish() {
                removeFragment();
            }

            @Override
            public void onScrollOverThreshold() {

            }

            @Override
            public void onScroll(int edgeFlag, float scrollPercent) {

            }
        });

        // A drag close also skips the exit animation, but like the swipe it still notifies onClose
        // through removeFragment().
        dragView.setListener(new DPDrawDragView.DragListener() {
            @Override
            public void onDragClose() {
                removeFragment();
            }
        });

        // Shared with the outside area so both go through the same clicked guard.
        closeButton.setOnClickListener(closeClickListener);

        // Source type "hotsoon_video_detail_draw" gets a compact header with no divider, a 13sp
        // title and a 43dp bar; every other source gets the divider, a 17sp title and a 54dp bar.
        // setTextSize(float) takes sp units.
        if ("hotsoon_video_detail_draw".equals(sourceType)) {
            // 隐藏分割线
            commentLine.setVisibility(View.GONE);
            titleView.setTextSize(13);
            // Requires the title's direct parent to be a FrameLayout, since its layout params are
            // changed here.
            FrameLayout titleLayout = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams lp = titleLayout.getLayoutParams();
            lp.height = DisplayUtils.dpToPx(43);
            titleLayout.setLayoutParams(lp);
        } else {
            commentLine.setVisibility(View.VISIBLE);
            titleView.setTextSize(17);
            FrameLayout titleLayout = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams lp = titleLayout.getLayoutParams();
            lp.height = DisplayUtils.dpToPx(54);
            titleLayout.setLayoutParams(lp);
        }

        // The view outside the panel closes it on tap, and its LinearLayout weight sets how much
        // height it takes from the panel: 230 for the compact source, 0 otherwise so it gets no
        // share of spare space.
        View closeView = findView(R.id.ttdp_draw_comment_out);
        closeView.setOnClickListener(closeClickListener);
        // 设置弹出高度
        try {
            // If these params are not LinearLayout params the cast fails, the catch swallows it
            // and the inflated weight stays.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) closeView.getLayoutParams();
            if ("hotsoon_video_detail_draw".equals(sourceType)) {
                lp.weight = 230;
            } else {
                lp.weight = 0;
            }
            closeView.setLayoutParams(lp);
        } catch (Throwable e) {
        }

        // 加载failed
        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        // Retry reloads only when the network is available and otherwise shows a toast while the
        // error view stays; the click is tracked either way, and the error view is hidden later by
        // onPageFinished.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                } else {
                    ToastHelper.show(getContext(), getResources().getString(R.string.ttdp_report_no_network_tip));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // comment
        initWebView();
    }

    @Override
    protected void loadData() {
        // Offline at load time, the web view is hidden and the error view shown. onShow reaches
        // the listener only when a load actually starts, so an offline open never reports onShow.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            webView.setVisibility(View.GONE);
            errorView.show(true);
        } else {
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            if (listener != null) {
                listener.onShow(DrawCommentFragment.this);
            }
        }
    }

    private void playEnterAnimation() {
        // Skips the enter animation when rootView is still null.
        if (rootView == null) {
            return;
        }
        rootView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.ttdp_anim_comment_in);
        // fillAfter keeps the end frame applied once the animation finishes instead of snapping
        // back.
        animation.setFillAfter(true);
        rootView.startAnimation(animation);
    }

    private void playExitAnimation() {
        rootView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.ttdp_anim_comment_out);
        animation.setFillAfter(true);
        // Removal waits for the animation to end, so the panel visibly slides out before the
        // fragment is removed and onClose fires.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removeFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(animation);
    }

    private void removeFragment() {
        // The getFragment() path is tried first, and getFragment2() only when that is null. In
        // each case both the host's own manager and its child manager are searched for the tag
        // from show(), so the panel is removed from whichever manager it was added to.
        if (getFragment() != null) {
            if (getFragment().getFragmentManager() != null) {
                Fragment objFragment = getFragment().getFragmentManager()
                        .findFragmentByTag("dp_draw_comment2_tag");
                if (objFragment != null) {
                    getFragment().getFragmentManager()
                            .beginTransaction()
                            .remove(objFragment).commitAllowingStateLoss();
                }
            }
            if (getFragment().getChildFragmentManager() != null) {
                Fragment objFragment = getFragment().getChildFragmentManager()
                        .findFragmentByTag("dp_draw_comment2_tag");
                if (objFragment != null) {
                    getFragment().getChildFragmentManager()
                            .beginTransaction()
                            .remove(objFragment).commitAllowingStateLoss();
                }
            }
        } else if (getFragment2() != null) {
            if (getFragment2().getFragmentManager() != null) {
                android.app.Fragment objFragment = getFragment2().getFragmentManager()
                        .findFragmentByTag("dp_draw_comment2_tag");
                if (objFragment != null) {
                    getFragment2().getFragmentManager()
                            .beginTransaction()
                            .remove(objFragment).commitAllowingStateLoss();
                }
            }
            // getChildFragmentManager exists on android.app.Fragment only from API 17
            // (JELLY_BEAN_MR1), so older devices check only the parent manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && getFragment2().getChildFragmentManager() != null) {
                android.app.Fragment objFragment = getFragment2().getChildFragmentManager()
                        .findFragmentByTag("dp_draw_comment2_tag");
                if (objFragment != null) {
                    getFragment2().getChildFragmentManager()
                            .beginTransaction()
                            .remove(objFragment).commitAllowingStateLoss();
                }
            }
        }
        // onClose is reported on every call, even when no tagged fragment was found; the swipe
        // finish, the drag close and the exit animation end each reach here.
        if (listener != null) {
            listener.onClose(DrawCommentFragment.this);
        }
    }

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Later clicks are still tracked but return before animating again.
            if (clicked.get()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            clicked.set(true);

            playExitAnimation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Passed to both the WebViewClient and the WebChromeClient in initWebView(), so page-finish
     * and error events from either reach these same handlers.
     */
    private WebLoadCallback webCallback = new WebLoadCallback() {
        @Override
        protected void onPageFinished(String url) {
            super.onPageFinished(url);
            // A finished page hides the error view and reveals the web view that loadData() may
            // have hidden while offline.
            errorView.show(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onReceivedError(String failedUrl, int errorCode, String description) {
            super.onReceivedError(failedUrl, errorCode, description);
            Logger5.log("DrawComment2Fragment", "comment2 load error: " + errorCode + ", " + description);
            // Only a failure of the comment URL itself shows the error view; failures of other
            // URLs the page loads are logged and otherwise ignored.
            if (failedUrl != null && failedUrl.equals(url)) {
                if (errorView != null) {
                    errorView.show(true);
                }
            }
        }
    };

    private void initWebView() {
        // Must run after webView is found in initView(); zoom and caching are turned off here.
        com.bytedance.sdk.dp.core.web.WebSettingsBuilder.with(getActivity())
                .setZoomEnabled(false)
                .setCacheEnabled(false)
                .apply(webView);

        webView.setWebViewClient(new DPWebViewClient(webCallback));
        webView.setWebChromeClient(new DPWebChromeClient(webCallback));
    }

    @Override
    public void destroy() {
        // The web view is released and destroyed before its reference is dropped, and
        // super.destroy() runs last, after rootView is cleared.
        com.bytedance.sdk.dp.core.web.WebViewHelper.release(getContext(), webView);
        com.bytedance.sdk.dp.core.web.WebViewHelper.destroy(webView);
        webView = null;

        titleView = null;
        closeButton = null;

        rootView = null;

        super.destroy();
    }
}
