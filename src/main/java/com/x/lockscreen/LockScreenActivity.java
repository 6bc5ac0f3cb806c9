package com.x.lockscreen;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;
import com.obraren.sceneadsdk.base.services.function.ls.LSLifecycleListener;
import com.obraren.sceneadsdk.base.services.function.ls.LSSettingListener;

import java.util.Date;

/**
 * The charge lock screen: clock, battery level, the host's content container and
 * slide-to-unlock. Home, recents or a higher-priority lock screen close it.
 */
public class LockScreenActivity extends FragmentActivity implements LockScreenView, CloseCallback, H {

    private ReceiverLifecycle[] receivers;
    private View slideView;
    private TextView timeView;
    private TextView dateView;
    private TextView levelView;
    private View chargeIcon;
    private boolean scrollEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        ScreenCutoutHelper.applyCutout(this);
        setContentView(R.layout.ls_sdk_activity_lock_screen);
        slideView = findViewById(R.id.ls_sdk_slide_view);
        timeView = findViewById(R.id.ls_sdk_time);
        dateView = findViewById(R.id.ls_sdk_date);
        levelView = findViewById(R.id.ls_sdk_charge_level);
        chargeIcon = findViewById(R.id.ls_sdk_charge_icon);
        SlideTouchHandler slideTouchHandler = new SlideTouchHandler(this);
        slideView.setOnTouchListener(slideTouchHandler::onTouch);

        LockScreenController policy = LockScreenModule.getPolicy();
        LSContainer container = policy.getContainer() != null ? policy.getContainer() : policy.getFallbackContainer();
        if (container != null) {
            findViewById(R.id.ls_sdk_content).setBackground(container.getBackground());
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.ls_sdk_content, container.getContent()).commitAllowingStateLoss();
            }
        }

        policy.setLocked(true);
        LockScreenModule.getController().attach(this);
        receivers = new ReceiverLifecycle[] {new BatteryChargeReceiver(this), new TimeTickReceiver(this),
                new HomeKeyReceiver(this), new SelfStartNotifier(this)};
        for (ReceiverLifecycle receiver : receivers) {
            receiver.register(this);
        }
        updateTime();
        updateChargeLevel();
        updateChargeIcon();
        LSLifecycleListener lifecycle = policy.getLifecycle();
        if (lifecycle != null) {
            lifecycle.onShow();
        }
        LockScreenModule.getStatistics().setEvent(LockScreenConstants.LockScreenLabels.LABEL_9).setFlag(false).send();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LockScreenModule.getPolicy().setVisible(true);
        resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockScreenModule.getPolicy().setVisible(false);
    }

    @Override
    protected void onDestroy() {
        for (ReceiverLifecycle receiver : receivers) {
            receiver.unregister(this);
        }
        LockScreenModule.getController().detach(this);
        LockScreenController policy = LockScreenModule.getPolicy();
        policy.setLocked(false);
        LSLifecycleListener lifecycle = policy.getLifecycle();
        if (lifecycle != null) {
            lifecycle.onClose();
        }
        LockScreenModule.getStatistics().setEvent(LockScreenConstants.LockScreenLabels.LABEL_11).setFlag(false).send();
        super.onDestroy();
    }

    @Override
    public void updateChargeLevel() {
        levelView.setText(Math.round(LockScreenModule.getPolicy().getScale() * 100) + "%");
    }

    @Override
    public void updateChargeIcon() {
        chargeIcon.setVisibility(LockScreenModule.getPolicy().isEnabled() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setScrollEnable(boolean value) {
        scrollEnable = value;
    }

    @Override
    public void updateTime() {
        Date now = new Date();
        timeView.setText(DateFormat.format("HH:mm", now));
        dateView.setText(DateFormat.format("MM月dd日 EEEE", now));
    }

    @Override
    public void resume() {
        updateTime();
        updateChargeLevel();
        updateChargeIcon();
    }

    @Override
    public void destroy() {
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean scrollEnable() {
        return scrollEnable;
    }

    @Override
    public View getScrollView() {
        return slideView;
    }

    @Override
    public View getScrollLeftView() {
        return findViewById(R.id.ls_sdk_left_button);
    }

    @Override
    public View getScrollRightView() {
        return findViewById(R.id.ls_sdk_right_button);
    }

    @Override
    public void onScroll(int direction) {
        if (direction == 1) {
            LSSettingListener setting = LockScreenModule.getPolicy().getSettingListener();
            if (setting != null) {
                setting.onSetting(this);
            }
            return;
        }
        close();
    }

    @Override
    public void startScroll(Animation animation) {
        slideView.startAnimation(animation);
    }
}
