/*
 * Started service that hosts the cleaner's floating animation windows. onCreate registers a
 * receiver for system-dialog-close broadcasts and adds its main-looper handler to AnimateManager's
 * callback list. onDestroy undoes both, so the two steps must stay paired. A show intent passes a
 * view type, a package list and a size to showFloatView, which builds the full-screen and float
 * window layout params once and keeps them in fields. A hide intent calls hideFloatView and then
 * sends an exit message to AnimateManager's callback handlers.
 */
package com.quavafen.cleaner.cool;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.cleaner.anim.AnimMessages;
import com.quavafen.cleaner.anim.AnimateHomeWatcher;
import com.quavafen.cleaner.anim.AnimateManager;

import java.util.ArrayList;

public class AnimateService extends Service {

    /**
     * Intent extra keys; onStartCommand reads VIEW_TYPE, PKG_LIST and FILE_SIZE from show
     * requests.
     */
    public static final String PROGRESS_INDEX = "progress_index";
    public static final String PROGRESS_SIZE = "progress_size";
    public static final String VIEW_TYPE = "view_type";
    public static final String PKG_LIST = "pkg_list";
    public static final String FILE_SIZE = "file_size";
    public static final String LAST_CLEAN_TIME = "last_clean_time";

    /*悬浮窗使用*/
    public static final String ACTION_SHOWFLOATVIEW = "com.gmiles.cleaner.main.CleanerMainService.ACTION_SHOWFLOATVIEW";
    /**
     * Action strings are compared with equals against the intent action, so senders must use these
     * exact constants.
     */
    public static final String ACTION_HIDEFLOATVIEW = "com.gmiles.cleaner.main.CleanerMainService.ACTION_HIDEFLOATVIEW";
    public static final String ACTION_BOOST_PROGRESS = "com.gmiles.cleaner.main.CleanerMainService.ACTION_BOOST_PROGRESS";
    public static final String ACTION_BOOST_DATA = "com.gmiles.cleaner.main.CleanerMainService.ACTION_BOOST_DATA";
    public static final String ACTION_BOOST_END = "com.gmiles.cleaner.main.CleanerMainService.ACTION_BOOST_END";
    public static final String ACTION_CLEAN_END = "com.gmiles.cleaner.main.CleanerMainService.ACTION_CLEAN_END";
    public static final String ACTION_CPU_END = "com.gmiles.cleaner.main.CleanerMainService.ACTION_CPU_END";

    /**
     * View type codes carried in the VIEW_TYPE extra; a show request without that extra gets
     * FLOAT_VIEW_JUNK_CLEAN (0). CPUCoolerActivity hands FLOAT_VIEW_CPU_COOLDOWN to the animation
     * manager on resume.
     */
    public static final int FLOAT_VIEW_NULL          = -1;
    public static final int FLOAT_VIEW_JUNK_CLEAN    = 0;
    public static final int FLOAT_VIEW_BOOST         = 1;
    public static final int FLOAT_VIEW_CPU_SCAN      = 2;
    public static final int FLOAT_VIEW_CPU_COOLDOWN  = 3;
    public static final int FLOAT_VIEW_PHONE_BOOST   = 4;
    public static final int FLOAT_VIEW_POWER_BOOST   = 5;
    public static final int FLOAT_VIEW_STOP_ONE_APP  = 6;
    public static final int FLOAT_VIEW_GAME_BOOST    = 7;
    public static final int FLOAT_VIEW_RECENT_CLEAN_JUNK = 8;

    /**
     * Built on the first showFloatView call and reused for every later call while the service
     * lives.
     */
    private WindowManager.LayoutParams floatParams; // 浮窗view的参数


    /**
     * Built and reused like floatParams; unlike it, this one carries FLAG_NOT_FOCUSABLE.
     */
    private WindowManager.LayoutParams fullScreenParams;
    /**
     * Registered in onCreate and unregistered in onDestroy; both must happen on the same instance.
     */
    private AnimateHomeWatcher homeWatcher = new AnimateHomeWatcher();
    /**
     * Tied to the main looper, so messages it receives from AnimateManager run on the UI thread.
     */
    private ServiceHandler handler = new ServiceHandler(Looper.getMainLooper());
    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are closed, for example on
        // a Home or Recents press; this is the only broadcast homeWatcher gets here.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeWatcher, intentFilter);
        // onDestroy removes this handler again with cleanCallBackHandler.
        AnimateManager.getInstance(getApplicationContext()).addCallBackHandler(handler);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reports the start command to the analytics helper before any action handling.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);

        if (intent != null){
            String action = intent.getAction();
            if (action != null){
                // ACTION_SHOWFLOATVIEW and ACTION_HIDEFLOATVIEW are acted on. Other actions, a null
                // action or a null intent fall through to the default return.
                if (action.equals(ACTION_HIDEFLOATVIEW)) {
                    // The result views' back action: the animation exits.
                    hideFloatView();
                    // Runs after hiding so AnimateManager's callback handlers are told of the exit
                    // once the view is gone.
                    AnimateManager.getInstance(getApplicationContext()).notifyCallBackHandler(AnimMessages.MessageWhat.WHAT_ANIMATE_EXIT);
                } else if(action.equals(ACTION_SHOWFLOATVIEW)) {
                    try {
                        // Missing extras fall back: the view type to FLOAT_VIEW_JUNK_CLEAN, the
                        // package list to null, the size to the fixed default.
                        int viewType = intent.getIntExtra(AnimateService.VIEW_TYPE, FLOAT_VIEW_JUNK_CLEAN);
                        ArrayList<String> pkgList = intent.getStringArrayListExtra(AnimateService.PKG_LIST);
                        long size = intent.getLongExtra(AnimateService.FILE_SIZE, 606);
                        // Any exception from reading the extras or showing the view is caught and
                        // dropped, so a malformed show intent does not stop the service.
                        showFloatView(viewType, pkgList, size);
                    } catch (Exception e) {
                    }
                }
            }

        }
        // Every intent, including null and unrecognised ones, gets the base Service class's
        // default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // No binder: the service is driven only through startService intents.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the view first, then drops the AnimateManager handler and the receiver.
        hideFloatView();
        AnimateManager.getInstance(getApplicationContext()).cleanCallBackHandler(handler);
        if(homeWatcher != null) {
            unregisterReceiver(homeWatcher);
        }
    }

    private void hideFloatView() {
    }

    /**
     * Only the first call builds the params; later calls see non-null fields and skip setup, so
     * changes here take effect only on the next service instance.
     */
    private void showFloatView(int viewType, ArrayList<String> pkgList, long fileSize) {
        Context context = getApplicationContext();

        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);

        if(fullScreenParams == null) {
            fullScreenParams = new WindowManager.LayoutParams();
            // 类型, 大小, 位置, 焦点
            fullScreenParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            fullScreenParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            fullScreenParams.gravity = Gravity.LEFT | Gravity.TOP;
            fullScreenParams.x = 0;
            fullScreenParams.y = 0;
            // Flags are OR-ed onto the defaults; FLAG_NOT_FOCUSABLE keeps key input such as Back
            // with the window below.
            fullScreenParams.flags = fullScreenParams.flags|
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED|
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|
                    WindowManager.LayoutParams.FLAG_FULLSCREEN|
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            // Both windows are locked to portrait.
            fullScreenParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            // Window type by API level: Android 7.1 (N_MR1) and later, and anything before
            // Lollipop, use TYPE_SYSTEM_ALERT; Lollipop through 7.0 use TYPE_TOAST. For example
            // API 24 gets TYPE_TOAST and API 25 gets TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                fullScreenParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fullScreenParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                fullScreenParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            // TRANSLUCENT gives the window an alpha channel, so transparent areas show the screen
            // below.
            fullScreenParams.format = PixelFormat.TRANSLUCENT;
        }

        if(floatParams == null) {
            floatParams = new WindowManager.LayoutParams();
            // 类型, 大小, 位置, 焦点
            floatParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            floatParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            floatParams.gravity = Gravity.LEFT | Gravity.TOP;
            floatParams.x = 0;
            floatParams.y = 0;
            // Same flags as fullScreenParams minus FLAG_NOT_FOCUSABLE, so this window can take key
            // focus.
            floatParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION |
                    (WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
                    floatParams.flags |
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            floatParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            floatParams.format = PixelFormat.TRANSLUCENT;

            // Same API-level choice of window type as for fullScreenParams.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                floatParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                floatParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                floatParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        }
    }

    /**
     * Main-looper handler registered with AnimateManager from onCreate until onDestroy.
     */
    private class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }
}
