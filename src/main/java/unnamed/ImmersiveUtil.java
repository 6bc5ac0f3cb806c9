package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class ImmersiveUtil {

    public static void setImmersive(Activity activity) {
        if (activity == null) {
            return;
        }
        setImmersive(activity.getWindow());
    }

    /**
     * On SDK 16 to 18 no extra visibility bit is passed; on 19 and up, 2 is OR'd in.
     */
    public static void setImmersive(Window window) {
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 16) {
            if (!hasTranslucentFlag(window)) {
                // Below SDK 16, only bit 1024 is set, and only if it is not already present.
                window.addFlags(1024);
            }
        } else if (Build.VERSION.SDK_INT < 19) {
            applyImmersiveFlags(window, window.getDecorView(), 0);
        } else {
            applyImmersiveFlags(window, window.getDecorView(), 2);
        }
    }

    @TargetApi(16)
    private static void applyImmersiveFlags(Window window, View view, int hideNavigationFlag) {
        if (window == null || view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            if (hasTranslucentFlag(window)) {
                // Bit 1024 is cleared before the visibility change, because applying both would
                // conflict.
                window.clearFlags(1024);
            }
            int currentVisibility = view.getSystemUiVisibility();
            // Example: on SDK 19 or newer with hideNavigationFlag 2, this gives 4100 | 2 = 4102;
            // on SDK 16 to 18 it gives 4.
            int newVisibility = Build.VERSION.SDK_INT >= 19 ? 4100 : 4;
            if (hideNavigationFlag != 0) {
                newVisibility |= hideNavigationFlag;
            }
            // Skips the call when the value is unchanged.
            if (currentVisibility != newVisibility) {
                view.setSystemUiVisibility(newVisibility);
            }
        }
    }

    private static boolean hasTranslucentFlag(Window window) {
        return window != null && window.getAttributes() != null && (window.getAttributes().flags & 1024) == 1024;
    }
}
