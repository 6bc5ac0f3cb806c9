/*
 * Converts between dp, sp and pixels, caches screen size and status bar height in static fields,
 * and offers small view helpers for touch areas, visibility, long clicks and color strings. Screen
 * metrics are read once into fields that start at -1, either by the static initializer or by the
 * first size query that has a context. After that, only width and height are swapped to follow the
 * current orientation. The conversions read the system display metrics on each call rather than
 * the cache.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Field;

public final class DisplayUtils {

    private static float density = -1f;
    private static int densityDpi = -1;
    private static float scaledDensity = -1f;
    private static int screenWidth = -1;
    private static int screenHeight = -1;
    private static int statusBarHeight = -1;

    /**
     * True while any of the five cached metrics still holds its -1 sentinel, which makes
     * updateDisplayMetrics reread all of them.
     */
    private static boolean isMetricsUninitialized() {
        return density < 0 || densityDpi < 0 || scaledDensity < 0
                || screenWidth < 0 || screenHeight < 0;
    }

    static {
        updateDisplayMetrics(AppContext.getContext());
    }

    private static void updateDisplayMetrics(Context context) {
        if (context == null) {
            context = AppContext.getContext();
        }
        if (context == null) {
            return;
        }
        // Metrics are read only once; later calls skip this block and only correct the
        // orientation, so a size change that is not a pure rotation is not picked up.
        if (isMetricsUninitialized()) {
            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density;
            densityDpi = dm.densityDpi;
            scaledDensity = dm.scaledDensity;
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        if (context.getResources() == null || context.getResources().getConfiguration() == null) {
            return;
        }
        // Keep width/height matching the current orientation
        int tmp;
        // Example: cached values of 1920 by 1080 in portrait become width 1080 and height 1920; in
        // landscape the larger value is kept as the width.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (screenWidth > screenHeight) {
                tmp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = tmp;
            }
        } else {
            if (screenWidth < screenHeight) {
                tmp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = tmp;
            }
        }
    }

    public static int dpToPx(final float dp) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28px.
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(final float px) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // A zero density is treated as 1 to avoid dividing by zero; 100px at density 3 gives 33.3
        // + 0.5, so 33dp.
        return (int) (px / (scale == 0 ? 1.0f : scale) + 0.5f);
    }

    public static int spToPx(final float sp) {
        final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        updateDisplayMetrics(context);
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        updateDisplayMetrics(context);
        return screenHeight;
    }


    public static void expandTouchAreaUniform(View view, int expandSize) {
        expandTouchArea(view, expandSize, expandSize, expandSize, expandSize);
    }


    public static void expandTouchArea(View view, int top, int bottom, int left, int right) {
        Rect bounds = new Rect();
        // The hit rect is in the parent's coordinates, so the enlarged bounds are handed to the
        // parent as its touch delegate. The parent must be a View, and a view holds only one
        // delegate, so a later call on another child of the same parent replaces this one.
        view.getHitRect(bounds);
        bounds.top -= top;
        bounds.bottom += bottom;
        bounds.left -= left;
        bounds.right += right;
        ExpandedTouchDelegate touchDelegate = new ExpandedTouchDelegate(bounds, view);

        ((View) view.getParent()).setTouchDelegate(touchDelegate);
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        // Skips the call when nothing would change or when the value is not VISIBLE, INVISIBLE or
        // GONE.
        if (view.getVisibility() != visibility && isValidVisibility(visibility)) {
            view.setVisibility(visibility);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Only a positive height is served from the cache, so a failed lookup that stored 0 is
        // retried on the next call.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        if (context == null) {
            return 0;
        }
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, which leaves the result at 0 and sends
        // control to the reflection fallback.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        if (result <= 0) {
            // Fall back to the internal resource table via reflection
            try {
                // Any Throwable from this reflective lookup is swallowed, and the result stays 0.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                result = context.getResources().getDimensionPixelSize(x);
            } catch (Throwable e) {
            }
        }
        statusBarHeight = result;
        return result;
    }

    public static void disableLongClick(WebView webView) {
        if (webView != null) {
            // The listener returns true, consuming every long press so that the WebView's default
            // long-press handling does not run.
            webView.setLongClickable(true);
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
    }

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            // Null or empty input yields white without any parsing.
            return Color.WHITE;
        }
        int colorValue = Color.parseColor(color);
        // A 9-character value is read as #RRGGBBAA and rotated into ARGB
        if (color.length() == 9) {
            // Example: "#FF000080" parses as 0xFF000080; shifting left by 24 gives 0x80000000 and
            // shifting right by 8 gives 0x00FF0000, so the result is 0x80FF0000, which is red with
            // alpha 0x80.
            colorValue = (colorValue << 24) | (colorValue >>> 8);
        }
        return colorValue;
    }

    public static String colorOrDefault(String colorValue, String defaultColorValue) {
        // Any Throwable from parsing returns the default; a value that parses is returned as the
        // original string, not normalized.
        try {
            Color.parseColor(colorValue);
            return colorValue;
        } catch (Throwable e) {
            return defaultColorValue;
        }
    }

    private static boolean isValidVisibility(int visibility) {
        return visibility == View.VISIBLE
                || visibility == View.GONE
                || visibility == View.INVISIBLE;
    }

}
