package com.imusic.ringshow.accessibilitysuper.cmshow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPageView;

import unnamed.AccessibilityPermissionHelper;

/**
 * Stand-in for the accessibility permission-guide SDK's controller: once started it checks every
 * second whether this app's accessibility service is on and then reports 1 to the callback, until
 * the timer task is stopped.
 */
public class AccessibilityController {

    private static final long CHECK_INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessibilityPermissionHelper.OnFinishCallback callback;
    private Context context;

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            String enabled = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (enabled != null && enabled.contains(context.getPackageName() + "/")) {
                if (callback != null) {
                    callback.onFinish(1);
                }
            } else {
                handler.postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    public AccessibilityController(int sceneId, int mode) {
    }

    public void setOnAccessibilityClientCallback(AccessibilityPermissionHelper.OnFinishCallback callback) {
        this.callback = callback;
    }

    public void init(Context context, AccessibilityPageView pageView) {
        this.context = context.getApplicationContext();
        handler.removeCallbacks(checkTask);
        handler.postDelayed(checkTask, CHECK_INTERVAL);
    }

    public void stopControllerTimerTask() {
        handler.removeCallbacks(checkTask);
    }
}
