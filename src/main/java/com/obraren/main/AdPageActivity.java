package com.obraren.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.main.dialog.ConnectLoadingDialog;
import com.obraren.main.notification.WifiNotificationHelper;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * A full-screen ad page over the app. Opened with the action "com.obraren.link.free" (the free
 * Wi-Fi notification) it connects the network named by "FREE_NAME_SSID" instead, and closes when
 * the connection has ended.
 */
@Route(path = "/main/main/AdPageActivity")
public class AdPageActivity extends AppCompatActivity {

    public static final String ACTION_LINK_FREE = "com.obraren.link.free";
    private static final String SPLASH_AD_ID = "2331";

    private AdWorker adWorker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        Intent intent = getIntent();
        if (ACTION_LINK_FREE.equals(intent.getAction())) {
            String ssid = intent.getStringExtra("FREE_NAME_SSID");
            ConnectLoadingDialog dialog = new ConnectLoadingDialog(this, ssid);
            dialog.setOnDismissListener(d -> finish());
            dialog.show();
            WifiNotificationHelper.connectFreeWiFi(ssid, dialog);
        } else {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(container);
            adWorker = new AdWorker(this, new SceneAdRequest(SPLASH_AD_ID), params, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    if (!isFinishing()) {
                        adWorker.show(AdPageActivity.this);
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    finish();
                }

                @Override
                public void onAdShowFailed() {
                    finish();
                }

                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            adWorker.load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            AdWorker worker = adWorker;
            adWorker = null;
            worker.destroy();
        }
    }
}
