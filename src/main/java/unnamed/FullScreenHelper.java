/*
 * Switches the activity that hosts a view into a landscape, full-screen window and back, restoring
 * the window settings it replaced. enterFullScreen saves the cutout mode and system UI visibility
 * into fields, adds window flags, requests landscape and posts a delayed message. That message
 * makes onMessage call ImmersiveUtil.setImmersive. exitFullScreen cancels the message, writes the
 * saved values back and requests portrait.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenHelper implements WeakHandler.MessageCallback {

    public static FullScreenHelper create(Context context) {
        return new FullScreenHelper(context);
    }

    private static final int MSG_ENTER_FULL_SCREEN = 100;

    private Context context;
    private boolean fullScreen;
    /**
     * True only when the last enterFullScreen read FLAG_FULLSCREEN back from the window;
     * exitFullScreen clears the two flags only in that case.
     */
    private boolean translucentFlagsSet = false;
    /**
     * Cutout mode captured on entering. 0 is the value of LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT,
     * and it is used if enter never ran on API 28 or higher.
     */
    private int savedCutoutMode = 0;
    /**
     * -1 marks that no visibility was captured, in which case exitFullScreen applies
     * SYSTEM_UI_FLAG_VISIBLE instead.
     */
    private int savedUiVisibility = -1;

    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    private FullScreenHelper(Context context) {
        this.context = context;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void toggle(View anchor) {
        if (isFullScreen()) {
            exitFullScreen(anchor);
        } else {
            enterFullScreen(anchor);
        }
    }

    /**
     * 切换状态栏
     */
    public void exitFullScreen(View anchor) {
        // Removing queued messages before restoring stops the delayed immersive step from
        // enterFullScreen from running after the window has been restored.
        fullScreen = false;
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        Activity activity = findActivity(anchor);
        if (null != activity) {
            if (null != activity.getWindow()) {
                Window window = activity.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attributes.layoutInDisplayCutoutMode = savedCutoutMode;
                    }
                    window.setAttributes(attributes);
                }
                window.getDecorView().setSystemUiVisibility(savedUiVisibility == -1 ? View.SYSTEM_UI_FLAG_VISIBLE : savedUiVisibility);
            }
            if (translucentFlagsSet && null != activity.getWindow()) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            // Orientation is always set to portrait rather than to whatever it was before
            // entering.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void enterFullScreen(View anchor) {
        fullScreen = true;
        // Reset so that a failed lookup or a missing window leaves exit from clearing flags that
        // this call did not set.
        translucentFlagsSet = false;
        Activity activity = findActivity(anchor);
        if (null != activity) {
            Window window = activity.getWindow();
            if (null != window) {
                // 隐藏右侧异形屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // Saved before being overwritten. Each enter call replaces the saved values,
                    // so exit restores whatever the latest enter captured.
                    savedCutoutMode = attributes.layoutInDisplayCutoutMode;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // 允许内容延伸到短边的刘海区域
                        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    window.setAttributes(attributes);
                }
                if (null != window.getDecorView()) {
                    savedUiVisibility = window.getDecorView().getSystemUiVisibility();
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                // Reads the flags back from the window attributes rather than assuming addFlags
                // took effect.
                translucentFlagsSet = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Posted even when no activity was found; onMessage repeats the lookup with the same
        // anchor 100 ms later.
        Message message = handler.obtainMessage(MSG_ENTER_FULL_SCREEN, anchor);
        handler.sendMessageDelayed(message, 100);
    }

    /**
     * Returns the first Activity found in this order: the anchor's context, the context given to
     * create, the base of the anchor's ContextWrapper, then the base of the helper's
     * ContextWrapper. Only one wrapper level is unwrapped, and the result is null when none match.
     */
    private Activity findActivity(View anchor) {
        Activity activity = null;
        if (null != anchor && null != anchor.getContext() && anchor.getContext() instanceof Activity) {
            activity = (Activity) anchor.getContext();
        }
        if (null == activity) {
            if (null != context && context instanceof Activity) {
                activity = (Activity) context;
            }
        }
        if (null == activity) {
            if (null != anchor && null != anchor.getContext() && anchor.getContext() instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) anchor.getContext();
                if (null != contextWrapper.getBaseContext() && contextWrapper.getBaseContext() instanceof Activity) {
                    activity = (Activity) contextWrapper.getBaseContext();
                }
            }
        }
        if (null == activity) {
            if (null != context && context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                if (null != contextWrapper.getBaseContext() && contextWrapper.getBaseContext() instanceof Activity) {
                    activity = (Activity) contextWrapper.getBaseContext();
                }
            }
        }
        return activity;

    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == MSG_ENTER_FULL_SCREEN) {
            try {
                // 需要直接进入沉浸模式
                ImmersiveUtil.setImmersive(findActivity(msg.obj instanceof View ? (View) msg.obj : null));
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Cancels only the pending immersive message; window flags, cutout mode and orientation are
     * left as they are.
     */
    public void release() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
