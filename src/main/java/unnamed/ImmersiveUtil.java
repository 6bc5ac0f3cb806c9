/*
 * Hides the system bars on a window, using a method that depends on the platform level. Below
 * Jelly Bean it sets the window fullscreen flag. From Jelly Bean on it clears that flag and writes
 * system UI visibility bits on the decor view instead. The Activity overload forwards the
 * activity's window, and both entry points ignore null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersiveUtil {

    public static void setImmersive(Activity activity) {
        if (activity == null) {
            return;
        }
        setImmersive(activity.getWindow());
    }

    public static void setImmersive(Window window) {
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            if (!hasFullscreenFlag(window)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // From Jelly Bean up to KitKat the caller passes 0, so no navigation-hiding bit is
            // added.
            applyImmersiveFlags(window, window.getDecorView(), 0);
        } else {
            applyImmersiveFlags(window, window.getDecorView(), View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @TargetApi(16)
    private static void applyImmersiveFlags(Window window, View view, int hideNavigationFlag) {
        if (window == null || view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (hasFullscreenFlag(window)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // The computed value replaces the current visibility outright instead of being merged
            // with it. The setter is skipped when the value already matches. On KitKat or later,
            // for example, setImmersive passes the hide-navigation flag, which is ORed onto 4100.
            int currentVisibility = view.getSystemUiVisibility();
            int newVisibility = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 4100 : 4;
            if (hideNavigationFlag != 0) {
                newVisibility |= hideNavigationFlag;
            }
            if (currentVisibility != newVisibility) {
                view.setSystemUiVisibility(newVisibility);
            }
        }
    }

    /**
     * Returns true only when the fullscreen bit is fully set. The attributes are null-checked
     * because they are read a second time for the bit test.
     */
    private static boolean hasFullscreenFlag(Window window) {
        return window != null && window.getAttributes() != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
