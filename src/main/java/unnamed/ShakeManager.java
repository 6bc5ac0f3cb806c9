/*
 * Turns accelerometer readings into shake events for one app-wide instance and drives the shake
 * dialog and floating entry. Callers balance enableShakeListener(true) and (false): the static
 * enableCount registers the listener on the first enable and unregisters it when the count returns
 * to zero. Each reading passes the static gates isIntercepting and interceptionEnabled, then a 100
 * ms sampling filter. A speed derived from the change in the three axes is then compared with
 * speedThreshold. A shake may route a new user once, dismisses the dialog and posts
 * ShakePageEvent, and outside a 1500 ms cooldown notifies web pages and vibrates. The dialog and
 * the floating entry appear only after the remote switch config reports the shake packet open.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.business.dialog.ShakeDialog;
import com.obraren.business.utils.LogUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摇一摇监听器，单例模式，采用引用计数实现全局启停
 */
public class ShakeManager {

    private static final String TAG = "ShakeManager";

    public long reserved;

    /**
     * Stays null when NEED_SHAKE_ACTIVITY is off, since the constructor returns before fetching
     * it; vibrate() then does nothing.
     */
    private static Vibrator vibrator;

    //上次感应时间，上次摇一摇触发时间
    private long lastSensorTime = 0L;
    /**
     * Updated only by a shake that got past the cooldown, so the 1500 ms window is measured from
     * the last shake that vibrated.
     */
    private static long lastShakeTime = 0L;

    //传感器采样间隔 100ms
    private static final long MIN_SHAKE_INTERVAL = 100L;
    //enableCount=1时传感器只注册一次，enableCount=0时传感器注销
    private static int enableCount = 0;
    /**
     * Written by InterceptEventSubscriber on the main thread and read in the sensor callback;
     * volatile makes that write visible to the callback.
     */
    private static volatile boolean isIntercepting = false;
    /**
     * Starts true, so every reading is dropped until postShakeInterception(false) is called.
     */
    private static volatile boolean interceptionEnabled = true;

    //上次三轴坐标（用于差分计算速度）
    private float lastX;
    private float lastY;
    private float lastZ;

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private ShakeDialog shakeDialog;
    //是否已注册摇一摇传感器
    private static boolean sensorRegistered = false;

    public static final int DEFAULT_SPEED_THRESHOLD = 1500;
    /**
     * Minimum computed speed that counts as a shake. It is changed only through
     * modifyShakeSensitivity and is shared by every caller.
     */
    private static int speedThreshold = DEFAULT_SPEED_THRESHOLD;
    private static final long SHAKE_COOLDOWN = 1500L;

    private OnShakeListener shakeListener;

    private static ShakeManager instance;

    /**
     * Built on first call with the application context from Utils.getApp(). The constructor is
     * private, so this is the only instance and the one enableShakeListener reaches as instance.
     */
    public static ShakeManager getInstance() {
        if (instance == null) {
            instance = new ShakeManager(Utils.getApp());
        }

        return instance;
    }

    /**
     * With NEED_SHAKE_ACTIVITY off nothing is set up: sensorManager and sensorListener stay null,
     * so registerSensor never registers and no intercept events are received.
     */
    private ShakeManager(Context context) {
        if (!AppConfig.NEED_SHAKE_ACTIVITY) {
            return;
        }
        EventBus.getDefault().register(new InterceptEventSubscriber());
        initSensor(context);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Only creates the listener; it is attached to the accelerometer later, by registerSensor
     * through enableShakeListener.
     */
    private void initSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        sensorListener = new SensorEventListener() {
            public long reserved;

            @Override
            public void onSensorChanged(SensorEvent event) {

                // These early returns skip updating lastSensorTime and lastX..Z. The first reading
                // after interception ends is therefore compared with stale values over a long
                // deltaTime.
                if (isIntercepting) {
                    LogUtils.e(TAG, "==========ShakeIntercepting!FreeWiFiDialog isShowing==========");
                    return;
                }

                if (interceptionEnabled) {
                    LogUtils.e(TAG, "==========ShakeIntercepting!==========");
                    return;
                }

                long now = System.currentTimeMillis();
                long deltaTime = now - lastSensorTime;

                //100ms 内不重复采样
                if (deltaTime < MIN_SHAKE_INTERVAL) {
                    // Readings closer than 100 ms are dropped without touching state, so deltaTime
                    // is at least 100 in the speed formula and never zero.
                    return;
                }

                lastSensorTime = now;

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                //三轴位移量
                float deltaX = x - lastX;
                float deltaY = y - lastY;
                float deltaZ = z - lastZ;

                //保存当前坐标
                lastX = x;
                lastY = y;
                lastZ = z;

                //位移
                double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

                //速度
                double speed = distance / deltaTime * 10000;

                //摇一摇阈值
                if (speed >= speedThreshold) {
                    // Example: readings 100 ms apart where x changes by 15 and y, z stay fixed
                    // give distance 15 and speed 15 / 100 * 10000 = 1500, which meets the default
                    // threshold. On the very first reading lastSensorTime is 0, so deltaTime is
                    // the whole epoch time and the speed is near zero; that reading only seeds
                    // lastX..Z.
                    navigateToNewUserShake(context);

                    // This call and the routing above run on every reading over the threshold. The
                    // cooldown below holds back only the web notification and the vibration.
                    onShakeTriggered();

                    //防止多次触发
                    long shakeNow = System.currentTimeMillis();
                    //摇一摇冷却判断
                    if (shakeNow - lastShakeTime < SHAKE_COOLDOWN) {
                        // Example: a shake at 2000 ms after one accepted at 1000 ms is only 1000
                        // ms later, so it returns here and lastShakeTime stays 1000.
                        return;
                    }
                    LogUtils.d(TAG, "摇");
                    SceneAdSdk.notifyWebPageMessage("AppOnShake", "onShake");
                    vibrate();
                    lastShakeTime = shakeNow;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

public void consumeText(String s){}
public void acceptText(String s){}
public void ignoreText(String s){}
public void discardText(String s){}
public void skipText(String s){}
public void handleText(String s){}
public void receiveText(String s){}
public void takeText(String s){}
public void dropText(String s){}
public void test03(String s){}
public void absorbText(String s){}
        };
    }

    /**
     * 控制传感器启停，需成对调用
     *
     * @param enable true 开启监听，false 关闭监听
     */
    public void enableShakeListener(boolean enable) {
        // Reference count example: two enable calls register once and leave enableCount at 2. The
        // first disable drops it to 1 with the sensor still on, and the second unregisters. A
        // disable at zero is ignored, so the count never goes negative.
        if (enable) {
            if (enableCount == 0) {
                instance.registerSensor();
            }

            enableCount++;
            LogUtils.d(TAG, "启动监听 enableCount = " + enableCount);
        } else if (enableCount > 0) {
            enableCount--;
            if (enableCount == 0) {
                instance.unregisterSensor();
            }
            LogUtils.d(TAG, "关闭监听 enableCount = " + enableCount);
        }
    }

    public static void modifyShakeSensitivity(int speed) {
        // Zero or negative values are ignored. A larger value requires a faster shake, and it
        // applies to every reading from then on.
        if (speed > 0) {
            speedThreshold = speed;
        }
    }

    private void registerSensor() {
        // sensorRegistered keeps the same listener from being registered twice. The null checks
        // cover the case where the constructor skipped initSensor.
        if (sensorRegistered) {
            return;
        }
        if (sensorListener == null || sensorManager == null) {
            return;
        }

        sensorRegistered = true;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_UI sets the delivery rate; onSensorChanged then further drops readings
        // closer than 100 ms.
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    private void unregisterSensor() {
        // Mirrors registerSensor: clearing the flag lets a later enable from zero register again.
        if (!sensorRegistered) {
            return;
        }
        if (sensorListener == null || sensorManager == null) {
            return;
        }

        sensorRegistered = false;
        sensorManager.unregisterListener(sensorListener);
    }

    public void setShakeListener(OnShakeListener listener) {
        this.shakeListener = listener;
    }

    public void unregisterShakeListener() {
        this.shakeListener = null;
    }

    private void vibrate() {
        if (vibrator == null) {
            return;
        }

        // On API 26 and later this plays a 300 ms waveform of 75, 150 and 75 ms at amplitudes 64,
        // 255 and 64, where -1 means no repeat. Older versions vibrate the same 300 ms at default
        // strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            long[] timings = {75, 150, 75};
            int[] amplitudes = {64, 255, 64};
            vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1));
        } else {
            vibrator.vibrate(300);
        }
    }

    /**
     * Registered with the default EventBus by the constructor. MAIN thread mode delivers
     * InterceptResult on the main thread, and a null result leaves isIntercepting unchanged.
     */
    public static final class InterceptEventSubscriber {
        public long reserved;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleRemoveInterceptEvent(InterceptResult result) {
            if (result == null) {
                return;
            }
            isIntercepting = result.isIntercepted();
        }
        public void test03(String s){}
        public void consumeText(String s){}
        public void acceptText(String s){}
        public void ignoreText(String s){}
        public void discardText(String s){}
        public void skipText(String s){}
        public void handleText(String s){}
        public void receiveText(String s){}
        public void takeText(String s){}
        public void dropText(String s){}
        public void absorbText(String s){}
    }

    /**
     * The answer arrives asynchronously through the callback. An open shake packet leads to the
     * first-time dialog, while a closed switch or a failed request releases one reference through
     * enableShakeListener(false).
     */
    public void initShakeActivity(Context context) {
        if (!AppConfig.NEED_SHAKE_ACTIVITY) {
            return;
        }
        SwitchConfigManager.getInstance().requestSwitchConfig(new SwitchConfigManager.SwitchCallback<SwitchConfigData>() {
            public long reserved;

            @Override
            public void onSuccess(SwitchConfigData data) {
                if (SwitchConfigManager.isOpen(data.getShakePacket())) {
                    showShakeDialogIfNeeded(context);
                } else {
                    enableShakeListener(false);
                    LogUtils.e(TAG, "==========ShakeDialog is close==========");
                }
            }

            @Override
            public void onFailed() {
                enableShakeListener(false);
                LogUtils.e(TAG, "==========ShakeDialogSwitch data is error！==========");
            }

            public void consumeText(String s){}
            public void acceptText(String s){}
            public void ignoreText(String s){}
            public void discardText(String s){}
            public void skipText(String s){}
            public void handleText(String s){}
            @Override
            public void test03(String s){}
            public void receiveText(String s){}
            public void takeText(String s){}
            public void dropText(String s){}
            public void absorbText(String s){}
        });
    }

    private void showShakeDialogIfNeeded(Context context) {
        // The stored HAS_SHOW_SHAKE_DIALOG flag lets the dialog appear only while it is unset.
        // Both branches track the same PopShow event, whether or not the dialog is shown.
        if (com.obraren.business.utils.MmkvManager.getDefault().getBoolean("HAS_SHOW_SHAKE_DIALOG", false)) {
            //首次展示弹窗以后不在展示
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pop_title", "摇一摇红包提示弹窗");
                SensorsDataAPI.sharedInstance().track("PopShow", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        shakeDialog = ShakeDialog.onShow(context);
        // Saved right after showing, so every later call takes the early-return branch above.
        com.obraren.business.utils.MmkvManager.getDefault().putBoolean("HAS_SHOW_SHAKE_DIALOG", true);
        //首次展示弹窗
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pop_title", "摇一摇红包提示弹窗");
            SensorsDataAPI.sharedInstance().track("PopShow", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onShakeTriggered() {
        // When isFastExecution() returns true, only EnterActivity is tracked. Otherwise the dialog
        // is dismissed and ShakePageEvent is posted first, then the same event is tracked.
        if (com.obraren.base.utils.ExecutionThrottle.isFastExecution()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pop_title", "摇一摇红包提示弹窗");
                jsonObject.put("EnterActivityStyle", "摇一摇进入");
                SensorsDataAPI.sharedInstance().track("EnterActivity", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        onShakeDialogDestroy();
        EventBus.getDefault().post(new ShakePageEvent());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pop_title", "摇一摇红包提示弹窗");
            jsonObject.put("EnterActivityStyle", "摇一摇进入");
            SensorsDataAPI.sharedInstance().track("EnterActivity", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //新用户流程只摇一次
    private void navigateToNewUserShake(Context context) {
        // Runs only while ShakeState.isNewShakeProcess is set and neither stored flag is true. The
        // enter flag is written before routing, so later shakes skip this even before the finish
        // flag is set.
        if (ShakeState.isNewShakeProcess
        && !com.obraren.business.utils.MmkvManager.getDefault().getBoolean("HAS_FINISH_NEW_USER_PROCESS_SHAKE")
        && !com.obraren.business.utils.MmkvManager.getDefault().getBoolean("HAS_ENTER_NEW_USER_PROCESS_SHAKE")) {
            com.obraren.business.utils.MmkvManager.getDefault().putBoolean("HAS_ENTER_NEW_USER_PROCESS_SHAKE", true);
            //跳转新用户摇一摇页面
            com.obraren.business.utils.RouterUtils.navigation(FeedbackRoutes.getShakeRoute(), context);
        }
    }

    public void initShakeFloat(View view) {
        if (!AppConfig.NEED_SHAKE_ACTIVITY) {
            return;
        }
        // Same switch check as initShakeActivity, but an open packet shows the floating entry on
        // view instead of the dialog.
        SwitchConfigManager.getInstance().requestSwitchConfig(new SwitchConfigManager.SwitchCallback<SwitchConfigData>() {
            public long reserved;

            @Override
            public void onSuccess(SwitchConfigData data) {
                if (SwitchConfigManager.isOpen(data.getShakePacket())) {
                    showShakeFloat(view);
                } else {
                    enableShakeListener(false);
                    LogUtils.e(TAG, "==========FloatSwitch is close==========");
                }
            }

            @Override
            public void onFailed() {
                enableShakeListener(false);
                LogUtils.e(TAG, "==========FloatSwitch data is error！==========");
            }

            public void consumeText(String s){}
            public void acceptText(String s){}
            public void ignoreText(String s){}
            public void discardText(String s){}
            public void skipText(String s){}
            public void handleText(String s){}
            public void receiveText(String s){}
            public void takeText(String s){}
            @Override
            public void test03(String s){}
            public void dropText(String s){}
            public void absorbText(String s){}
        });
    }

    /**
     * 显示摇一摇悬浮入口并启动动画
     */
    public void showShakeFloat(View view) {
        // Only GONE is changed; an INVISIBLE view stays invisible.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(clickedView -> {
            onFloatClick(view, clickedView);
        });
        // Posted on the view's queue, so the animation starts one second after this call.
        view.postDelayed(() -> {
            startFloatAnimation(view);
        }, 1000);
    }

    /**
     * The annotation and trackViewOnClick report the click to the analytics SDK after the jump.
     */
    @SensorsDataInstrumented
    private void onFloatClick(View view, View clickedView) {
        jumpToShakePage(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
    }

    private static void startFloatAnimation(View view) {
        // The first call initializes the clockwise rect animation on view; later calls restart the
        // shared animator, and the view passed in is not used.
        if (ShakeFloatAnimator.IS_INIT()) {
            ShakeFloatAnimator.getInstance().start();
        } else {
            ShakeFloatAnimator.getInstance().initRectAnimationWithClockwise(view);
        }
    }

    public void onPauseFloat(View view) {
        // Pauses the shared animator and clears any animation on view. Does nothing when
        // NEED_SHAKE_ACTIVITY is off.
        if (!AppConfig.NEED_SHAKE_ACTIVITY) {
            return;
        }
        ShakeFloatAnimator.getInstance().onPause();
        view.clearAnimation();
    }

    private void jumpToShakePage(View view) {
        LogUtils.e("==========即将跳转摇一摇页面==========");
        //悬浮点击
        EventBus.getDefault().post(new ShakePageEvent());
        //停止动画
        onPauseFloat(view);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Icon_button_element", "点击右上角摇一摇");
            jsonObject.put("Icon_title", "网络加速右上角摇一摇");
            SensorsDataAPI.sharedInstance().track("IconClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onShakeDialogDestroy() {
        // Called from onShakeTriggered on each unthrottled shake, so shakeDialog may be null here
        // when no dialog was shown; clearing it means a later call passes null again.
        ShakeDialog.onDismiss(shakeDialog);
        shakeDialog = null;
    }

    /**
     * @param shouldIntercept true 拦截
     */
    public static void postShakeInterception(boolean shouldIntercept) {
        // true makes onSensorChanged drop every reading. With NEED_SHAKE_ACTIVITY off, the flag
        // keeps its initial true.
        if (!AppConfig.NEED_SHAKE_ACTIVITY) {
            return;
        }
        interceptionEnabled = shouldIntercept;
    }

    public void consumeText(String s){}


    public void test03(String s){}
    public void acceptText(String s){}
    public void ignoreText(String s){}



    public void discardText(String s){}
    public void skipText(String s){}
    public void handleText(String s){}
    public void receiveText(String s){}
    public void takeText(String s){}
    public void dropText(String s){}
    public void absorbText(String s){}

}
