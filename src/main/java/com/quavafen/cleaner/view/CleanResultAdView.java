/*
 * Builds a result-screen view from clean_result_new_layout and puts a banner ad into its ad_layout
 * container. The constructor inflates the layout and wires click tracking. loadAd then needs an
 * Activity context: it creates the u2d58 worker and shows the ad once the ua59 callback reports
 * onAdLoaded. Callers add getRootView() to their own hierarchy. clean() nulls the context, so any
 * later load callback or loadAd call returns early.
 */
package com.quavafen.cleaner.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.cleaner.R;
import com.obraren.sceneadsdk.adcore.ad.listener.ua59;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.u2d58;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.ClickSimulator;

public class CleanResultAdView{
    private View rootView;
    private Context context;
    private ImageView adIcon;
    private TextView adTitle, adText, adButton;
    private RelativeLayout adLayout;
    private ImageView adImage;
    private u2d58 adWorker;

    public static final int CPU_TYPE = 1;
    public static final int BOOT_TYPE = 2;
    public static final int JUNK_TYPE = 3;

    private int resultViewType;

    private boolean isCanFinishActivity = true;

    private LinearLayout specialLayout;

    public CleanResultAdView(Context context) {
        this.context = context;
        this.initViews();
    }

    private void initViews() {
        // Inflated with a null parent, so the XML root's layout params are not applied until a
        // caller attaches the returned root view.
        rootView = LayoutInflater.from(context).inflate(R.layout.clean_result_new_layout, null);
        adIcon = rootView.findViewById(R.id.ad_icon_iv);
        adImage = rootView.findViewById(R.id.ad_image_iv);
        adText = rootView.findViewById(R.id.ad_text_tv);
        adTitle = rootView.findViewById(R.id.ad_title_tv);
        adLayout = rootView.findViewById(R.id.ad_layout);
        adButton = rootView.findViewById(R.id.ad_btn);
        specialLayout = rootView.findViewById(R.id.ad_special_layout);

        adLayout.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // A tap on ad_btn is forwarded to adLayout through ClickSimulator.performClick, so the
        // button acts on the container the ad is placed in. The tap is also recorded for
        // analytics.
        rootView.findViewById(R.id.ad_btn).setOnClickListener(view -> {
            ClickSimulator.performClick(adLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void loadAd() {
        // The worker needs an Activity. With any other context, or after clean() has set it to
        // null, nothing is loaded.
        if (!(context instanceof Activity)) {
            return;
        }
        // The worker is created and loaded at most once per instance. Later calls do nothing, even
        // if the first load failed.
        if (adWorker == null) {
            AdWorkerParams params = new AdWorkerParams();

            params.setBannerContainer(adLayout);

            SceneAdRequest request = new SceneAdRequest("108");
            adWorker = new u2d58((Activity) context, request, params,
                    new ua59() {

                        @Override
                        public void onAdLoaded() {
                            // 广告加载成功
                            if (context == null || ((Activity) context).isDestroyed()) {
                                return;
                            }
                            if (adWorker != null) {
                                adWorker.show((Activity) context);
                            }
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdFailed(String s) {
                        }

                        @Override
                        public void onAdShowFailed() {
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                        }

                        @Override
                        public void onVideoFinish() {
                            super.onVideoFinish();
                        }
                    });
            adWorker.load();
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Only stored and returned by this class; it starts as true.
     */
    public boolean isIsCanFinishActivity() {
        return isCanFinishActivity;
    }

    public void setIsCanFinishActivity(boolean value) {
        this.isCanFinishActivity = value;
    }

    public void setResultViewType(int type) {
        resultViewType = type;
    }


    /**
     * After this, onAdLoaded sees a null context and returns without showing, and loadAd returns
     * at its instanceof check.
     */
    public void clean() {
        context = null;
    }
}
