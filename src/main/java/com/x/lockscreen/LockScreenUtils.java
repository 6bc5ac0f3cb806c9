/*
 * Static helpers for the lock screen: ranking apps by priority, checking whether another
 * lock-screen app is installed, hit-testing touches against views, and reaching the application
 * context. getPriority first asks the policy and then a fixed table, and comparePriority builds an
 * ordering on top of it.
 */
package com.x.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.RectF;
import android.view.View;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;

import java.util.HashMap;
import java.util.List;

public class LockScreenUtils {
    private static final String ACTION_LOCKSCREEN = "com.fafa.lockscreenaction";
    private static final String CATEGORY_LOCKSCREEN = "com.fafa.lockscreenaction.category";

    public static Integer getPriority(String pkg) {
        Integer result = LockScreenModule.getPolicy().getPriority(pkg);
        // The fallback map is rebuilt on every call and covers four packages, ranked 1000 down to
        // 997. Any other package yields null.
        return result != null ? result : new HashMap<String, Integer>() {{
            put("com.obraren.vipgift.all", 1000);
            put("com.obraren.jdd", 999);
            put("com.quavafen.quavafen", 998);
            put("com.obraren.finevideo", 997);
        }}.get(pkg);
    }

    public static int comparePriority(String pkg, String other) {
        Integer priority = getPriority(pkg);
        Integer otherPriority = getPriority(other);
        if (priority != null && otherPriority != null) {
            // Both known: the sign of the difference decides the order. For example, 1000 against
            // 998 gives 2, so pkg ranks higher.
            return priority - otherPriority;
        }
        // A package with a priority always outranks one without.
        if (priority != null) {
            return 1;
        }
        if (otherPriority != null) {
            return -1;
        }
        // Neither has a priority, so the names decide lexicographically; pkg must be non-null
        // here.
        return pkg.compareTo(other);
    }

    public static boolean hasOtherLockScreenApp(Context context) {
        // Finds activities that declare this custom action and category, the marker shared by
        // lock-screen apps.
        Intent intent = new Intent(ACTION_LOCKSCREEN, null);
        intent.addCategory(CATEGORY_LOCKSCREEN);

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : list) {
            // Matches from this app's own package are skipped, so only a different package counts.
            if (!info.activityInfo.packageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTouchInside(View view, float px, float py) {
        if (view == null) {
            return false;
        }
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // Builds the view's bounds in screen coordinates, so px and py must be raw screen
        // positions, not view-local ones.
        RectF rect = new RectF(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
        return rect.contains(px, py);
    }

    public static Context getAppContext() {
        // Goes through u2d58.getService for the IModuleSceneAdService and returns its application
        // context.
        return com.obraren.sceneadsdk.base.services.u2d58.getService(IModuleSceneAdService.class).getApplicationContext();
    }

}
