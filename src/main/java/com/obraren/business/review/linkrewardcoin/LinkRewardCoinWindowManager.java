/*
 * Runs a floating coin button that fills over ten minutes of Wi-Fi connection and pays 100 coins
 * when tapped once full. init creates the single instance and listens for network changes. doShow
 * adds the float window and starts the countdown, and the timer ticks drive the view's progress
 * and remainingMillis. onClick refuses without Wi-Fi, reports the time left, or pays out and
 * restarts. The total is stored with SPStaticUtils and reported through CoinChangeCallback; static
 * calls made before init do nothing.
 */
package com.obraren.business.review.linkrewardcoin;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import unnamed.ToastUtils3;
import com.obraren.business.view.floatwindow.FloatWindowHelper;

import java.util.Locale;

import kotlin.Unit;

public class LinkRewardCoinWindowManager implements View.OnClickListener {
    private final static String TAG = "LinkRewardCoinWindowManager";
    private final static String COIN_NUM_KEY = "key_link_reward_coin_num";
    /**
     * 600,000 ms. Every timer starts from this full span, and onTick turns elapsed time into a 0
     * to 100 percentage.
     */
    private final static long COUNT_DOWN_MILLIS = 10 * 60 * 1000;

    private static LinkRewardCoinWindowManager instance;
    private final Activity activity;
    private CountDownTimer countDownTimer;
    /**
     * wifiConnected gates both starting the timer and claiming coins. timerRunning keeps
     * startCountDown from creating a second timer.
     */
    private boolean wifiConnected, timerRunning;
    /**
     * Reaching zero in onFinish is what lets onClick pay out; showWindow and each payout reset it
     * to the full span.
     */
    private long remainingMillis;
    private CoinChangeCallback coinCallback;

    private LinkRewardCoinView coinView;


    private LinkRewardCoinWindowManager(Activity activity) {
        this.activity = activity;
        // Seeds the Wi-Fi flag at construction; the listener below then updates it.
        wifiConnected = NetworkUtils.isWifiConnected();
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                wifiConnected = false;
                stopCountDown();
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // A non-Wi-Fi connection leaves both the flag and the timer as they are.
                if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    wifiConnected = true;
                    startCountDown();
                }
            }
        });
    }

    /**
     * Only the first call's Activity is kept; later calls are ignored.
     */
    public static void init(Activity activity) {
        if (instance == null) {
            instance = new LinkRewardCoinWindowManager(activity);
        }
    }

    public static void addLinkRewardCoinCallback(CoinChangeCallback callback) {
        if (instance != null) {
            instance.coinCallback = callback;
        }
    }

    public static void doShow() {
        if (instance != null) {
            instance.showWindow();
        }
    }

    private void showWindow() {
        if (activity == null) {
            return;
        }
        if(activity.isFinishing()){
            return;
        }
        coinView = new LinkRewardCoinView(activity);
        coinView.setOnClickListener(this);
        FloatWindowHelper.FloatView viewLifecycle = new FloatWindowHelper.FloatView(coinView);
        viewLifecycle.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        viewLifecycle.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        coinView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // x is 95dp short of the app screen width, and y is two thirds of its height.
        int x = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(95);
        int y = ScreenUtils.getAppScreenHeight() * 2 / 3;

        FloatWindowHelper.INSTANCE.show(activity, "floatWindow", viewLifecycle, x, y, true, false, false, LinkRewardCoinWindowManager::provideFloatParams);
        remainingMillis = COUNT_DOWN_MILLIS;
        startCountDown();
    }

    private static Unit provideFloatParams(Integer width, Integer height, Integer gravity) {
        return null;
    }

    private void startCountDown() {
        if (timerRunning) {
            return;
        }
        if (!wifiConnected) {
            return;
        }
        // Each new timer runs the full ten minutes rather than remainingMillis, so a count stopped
        // by a disconnect starts over on reconnect.
        stopCountDown();
        timerRunning = true;
        countDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                if (coinView != null) {
                    // Elapsed share as a truncated percent: with 450,000 ms left, 150,000 of
                    // 600,000 have passed, giving 25.
                    coinView.setProgress((int) ((COUNT_DOWN_MILLIS - millisUntilFinished) / (COUNT_DOWN_MILLIS * 1.0f) * 100));
                }
            }

            @Override
            public void onFinish() {
                if (coinView != null) {
                    // Sets the ring to full and marks the reward as ready by zeroing
                    // remainingMillis and clearing timerRunning.
                    coinView.setProgress(100);
                }
                remainingMillis = 0;
                timerRunning = false;
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    private void stopCountDown() {
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!wifiConnected) {
            ToastUtils3.showSingleToast(activity.getApplicationContext(), "要保持wif连接才能领金币喔!");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Payout path: show the dialog, add 100 stored coins and report the new total, then empty
        // the ring and restart a full countdown.
        if (remainingMillis == 0) {
            LinkRewardCoinDialog.show(activity);
            addCoinToSp(100);
            if (coinCallback != null) {
                coinCallback.notifyCoinChanged(getCoinFromSp());
            }
            if (coinView != null) {
                coinView.setProgress(0);
            }
            stopCountDown();
            remainingMillis = COUNT_DOWN_MILLIS;
            startCountDown();
        } else {
            // Shows whole minutes by integer division while at least one minute is left, and
            // seconds otherwise: 90,000 ms shows 1 minute, and 45,000 ms shows 45 seconds.
            String timeStr = remainingMillis / (1000 * 60) > 0 ?
                    String.format(Locale.CHINA, "再保持连接%d分钟可以领金币喔!", remainingMillis / (1000 * 60)) :
                    String.format(Locale.CHINA, "再保持连接%d秒可以领金币喔!", remainingMillis / 1000);
            ToastUtils3.showSingleToast(activity.getApplicationContext(), timeStr);
        }
        // Every path reports the click to Sensors Data, including the early return above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public static int getCoinFromSp() {
        return SPStaticUtils.getInt(COIN_NUM_KEY, 0);
    }

    /**
     * Reads the stored total and then writes the sum back; a missing key counts as 0.
     */
    public static void addCoinToSp(int coin) {
        int saveCoin = getCoinFromSp();
        SPStaticUtils.put(COIN_NUM_KEY, saveCoin + coin);
    }

    public interface CoinChangeCallback {
        void notifyCoinChanged(int coin);
    }


}
