/*
 * Hosts one embedded content widget picked by the "mAdType" argument: "2" embeds a short-video
 * draw widget and "3" a news-tabs widget, both built through ReviewModeAdWorker. Ad slot codes are
 * set on the widget params only when AdConfigManager does not report ads as closed. onCreate fills
 * mAdType through ARouter injection. lazyInit, called by the base class, tracks an "ActivityShow"
 * event and builds the widget. addFragment puts the widget's fragment into R.id.fl_container, and
 * if the page is not resumed at that moment the transaction waits in pendingTransaction until
 * onResume commits it.
 */
package com.obraren.main.ad;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.obraren.business.fragment.LazyAndroidXFragment;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.business.utils.LoginStatistics;
import com.obraren.main.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.StatusBarHelper;

/**
 * Instances built by ARouter get their arguments from the route extras, and instances from
 * newInstance get them directly; injection then reads them the same way in both cases.
 */
@Route(path = "/main/tab/wifi/AdPageFragment")
public class AdPageFragment extends LazyAndroidXFragment {

    /**
     * Only "2" and "3" produce content. A null, empty or other value leaves the container empty.
     */
    @Autowired
    protected String mAdType;

    /**
     * Same literal that the injector reads, so changing one without the other leaves mAdType null.
     */
    private static final String AD_TYPE = "mAdType";
    /**
     * Compared to mAdType as strings, so newInstance(2) yields "2" and matches the video case.
     */
    public static final String AD_TYPE_CSJ_VIDEO = "2";
    public static final String AD_TYPE_CSJ_READ = "3";

    /**
     * Has three states. null means addFragment has not run, false means a transaction is waiting
     * for onResume, and true means it was committed. A Boolean object is used so the null state
     * stays distinct.
     */
    private Boolean isAddFragment;
    /**
     * Non-null only while isAddFragment is false. onResume commits it and clears it.
     */
    private FragmentTransaction pendingTransaction;

    /**
     * Stores the int as its decimal string: newInstance(3) gives "3" and selects the news widget,
     * while newInstance(1) matches no case and shows nothing.
     */
    public static AdPageFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        AdPageFragment fragment = new AdPageFragment();
        bundle.putString(AD_TYPE, String.valueOf(type));
        fragment.setArguments(bundle);
        return fragment;
    }
    public long adShownTimestamp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mAdType from the arguments of the route.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs at most once after addFragment found the fragment not resumed. It commits the
        // transaction addFragment built, then sets the flag to true so later resumes skip this.
        if (isAddFragment != null && !isAddFragment) {
            pendingTransaction.commitAllowingStateLoss();
            pendingTransaction = null;
            isAddFragment = true;
        }
        // Switching on a null String throws NullPointerException, so this check, which also
        // catches null, has to come first.
        if (TextUtils.isEmpty(mAdType)) {
            return;
        }
        switch (mAdType) {
            case AD_TYPE_CSJ_VIDEO:
                break;

            case AD_TYPE_CSJ_READ:
                break;
            default:
        }
    }


    @Override
    protected int layoutResID() {
        return R.layout.fragment_ad_page;
    }

    @Override
    public void lazyInit() {
        // Returns before any tracking or widget building when the argument is missing. The switch
        // has no default, so unknown types also add nothing.
        if (getArguments() == null || TextUtils.isEmpty(mAdType)) {
            return;
        }
        switch (mAdType){
            case AD_TYPE_CSJ_VIDEO:
                // Tracking sits in its own try, so a JSONException is only printed and the widget
                // is still built.
                try {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("activity_name","视频");
                    LoginStatistics.track("ActivityShow", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //短视频广告
                DPWidgetDrawParams drawParams = DPWidgetDrawParams.obtain();
                // With ads closed the draw params keep no ad code id, and the widget is still
                // built and added.
                if(!AdConfigManager.getInstance().isCloseAD()){
                    drawParams.adCodeId(AppConfig.CSJ_DP_VIDEO_CODE);
                }
                // hideClose(true, null) is set for this widget. getFragment() supplies the
                // fragment that addFragment hosts.
                addFragment(ReviewModeAdWorker.getInstance().buildDrawWidget(drawParams
                        .hideClose(true, null)
                        .listener(new IDPDrawListener() {
                            @Override
                            public void onDPRefreshFinish() {
                            }

                            @Override
                            public void onDPVideoOver(Map<String, Object> map) {

                            }

                            @Override
                            public void onDPVideoPlay(Map<String, Object> map) {

                            }

                            @Override
                            public void onDPPageChange(int position) {
                            }

                            @Override
                            public void onDPClose() {
                            }

                            public long lastDrawTime;

                            public void onDrawStarted(String action) {
                            }

                            public void onDrawEnded(String action) {
                            }

                            public void onDrawBuffered(String action) {
                            }

                            public void test03(String action) {
                            }

                            public void onDrawLiked(String action) {
                            }

                            public void onDrawShared(String action) {
                            }

                            public void onDrawCommentOpened(String action) {
                            }

                            public void onDrawCardTapped(String action) {
                            }

                            public void onDrawMuteToggled(String action) {
                            }

                            public void onDrawQualityChanged(String action) {
                            }

                            public void onDrawSpeedChanged(String action) {
                            }


                        })).getFragment());
                break;
            case AD_TYPE_CSJ_READ:
                try {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("activity_name","资讯");
                    LoginStatistics.track("ActivityShow", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // getView() is dereferenced in this branch, so it relies on the layout view
                // already existing when lazyInit runs.
                StatusBarHelper.topPadding(getActivity(), getView());
                // On API 23 and above the light status bar is enabled. Older versions instead get
                // the color_33000000 background on the root view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StatusBarHelper.enableLightStatusBar(getActivity());
                } else {
                    getView().setBackgroundResource(R.color.color_33000000);
                }
                DPWidgetNewsParams newsParams = DPWidgetNewsParams.obtain();
                 // All five news and video ad code ids are set together or not at all, following
                 // the same closed-ads check as the video case.
                 if(!AdConfigManager.getInstance().isCloseAD()){
                     newsParams.adNewsListCodeId(AppConfig.CSJ_DP_NEWS_LIST_CODE)
                             .adNewsFirstCodeId(AppConfig.CSJ_DP_NEWS_FIRST_CODE)
                             .adNewsSecondCodeId(AppConfig.CSJ_DP_NEWS_SECOND_CODE)
                             .adVideoFirstCodeId(AppConfig.CSJ_DP_VIDEO_FIRST_CODE)
                             .adVideoSecondCodeId(AppConfig.CSJ_DP_VIDEO_SECOND_CODE);
                 }
                 // The listener is attached whether or not ad codes were set.
                 newsParams.listener(new IDPNewsListener() {
                    @Override
                    public void onDPRefreshFinish() {
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> extraInfo) {
                    }

                    public long lastNewsTime;

                    public void onNewsExposed(String tabName) {
                    }

                    public void onNewsClicked(String tabName) {
                    }

                    public void test03(String tabName) {
                    }

                    public void onNewsPaused(String tabName) {
                    }

                    public void onNewsResumed(String tabName) {
                    }

                    public void onNewsTabChanged(String tabName) {
                    }

                    public void onNewsShared(String tabName) {
                    }

                    public void onNewsCommentOpened(String tabName) {
                    }

                    public void onNewsScrolled(String tabName) {
                    }

                    public void onNewsLiked(String tabName) {
                    }

                    public void onNewsCardShown(String tabName) {
                    }

                    @Override
                    public void onDPNewsDetailExit(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPNewsItemClick(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPNewsDetailEnter(Map<String, Object> extraInfo) {
                    }
                });

                //信息流视频广告
                addFragment(ReviewModeAdWorker.getInstance().buildNewsTabsWidget(newsParams).getFragment());
                break;
        }
    }

    /**
     * Builds an add transaction on the child fragment manager. commitAllowingStateLoss does not
     * throw if the host state was already saved. A second call while not resumed replaces
     * pendingTransaction, so the earlier transaction is never committed.
     */
    private void addFragment(Fragment widgetFragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().
                beginTransaction().
                add(R.id.fl_container, widgetFragment);
        // Commits at once only when resumed. Otherwise onResume performs the commit on the next
        // resume.
        if (isResumed()) {
            fragmentTransaction.commitAllowingStateLoss();
            isAddFragment = true;
        } else {
            pendingTransaction = fragmentTransaction;
            isAddFragment = false;
        }
    }

    public void onVideoResume(String action) {
    }

    public void onDrawPaused(String action) {
    }

    public void test03(String action) {
    }

    public void onPageHidden(String action) {
    }

    public void onVideoSwipe(String action) {
    }

    public void onAdBanner(String action) {
    }

    public void onFeedLoaded(String action) {
    }

    public void onPageScroll(String action) {
    }

    public void onCardClick(String action) {
    }

    public void onNewsRefresh(String action) {
    }

    public void onPageLoaded(String action) {
    }

    /**
     * With SOURCE retention the compiler discards this annotation, so nothing can read it at
     * runtime. It may mark fields, methods and parameters. priority is an implicitly static final
     * constant, not an annotation element.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    public @interface ADType {
        long priority = 0;
    }
}
