/*
 * Gives static get and set access to a view's alpha, pivot, rotation, scale, scroll, translation
 * and position. Each method checks u6b7.NEEDS_PROXY. When it is set, the method works on the
 * object that u6b7.wrap(view) returns; otherwise it calls ViewPropertyAccessor, whose methods
 * forward to the View's own getter or setter. The View keeps scroll as int, so the scroll setters
 * take int while their getters widen to float.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * View 属性的兼容访问
 */
public final class ViewPropertyCompat {

    /**
     * Private, so the class is reached only through its static methods.
     */
    private ViewPropertyCompat() {
    }

    /**
     * view 透明度
     */
    public static float getAlpha(@NonNull View view) {
        // When the flag is clear, the value is View.getAlpha(): 0 is fully transparent and 1 is
        // opaque.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getAlpha() : ViewPropertyAccessor.getAlpha2(view);
    }

    /**
     * Every setter picks its route by the same flag as its getter, so one property is read and
     * written the same way while the flag keeps its value.
     */
    public static void setAlpha(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setAlpha(value);
        } else {
            ViewPropertyAccessor.setAlpha2(view, value);
        }
    }

    /**
     * view 的 X 方向旋转和缩放的中心
     */
    public static float getPivotX(@NonNull View view) {
        // The pivot is in pixels from the view's own left edge, and rotation and scale are applied
        // around it.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getPivotX() : ViewPropertyAccessor.getPivotX2(view);
    }

    public static void setPivotX(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setPivotX(value);
        } else {
            ViewPropertyAccessor.setPivotX2(view, value);
        }
    }

    /**
     * view 的 Y 方向旋转和缩放的中心
     */
    public static float getPivotY(@NonNull View view) {
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getPivotY() : ViewPropertyAccessor.getPivotY2(view);
    }

    public static void setPivotY(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setPivotY(value);
        } else {
            ViewPropertyAccessor.setPivotY2(view, value);
        }
    }

    /**
     * view 2D 方向旋转，角度为 degree
     */
    public static float getRotation(@NonNull View view) {
        // Positive degrees turn the view clockwise about its pivot; 90 gives a quarter turn.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getRotation() : ViewPropertyAccessor.getRotation2(view);
    }

    public static void setRotation(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setRotation(value);
        } else {
            ViewPropertyAccessor.setRotation2(view, value);
        }
    }

    /**
     * view 3D 方向旋转，角度为 degree
     */
    public static float getRotationX(@NonNull View view) {
        // Turns the view about the horizontal axis through its pivot.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getRotationX() : ViewPropertyAccessor.getRotationX2(view);
    }

    public static void setRotationX(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setRotationX(value);
        } else {
            ViewPropertyAccessor.setRotationX2(view, value);
        }
    }

    /**
     * view 3D 方向旋转，角度为 degree
     */
    public static float getRotationY(@NonNull View view) {
        // Turns the view about the vertical axis through its pivot.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getRotationY() : ViewPropertyAccessor.getRotationY2(view);
    }

    public static void setRotationY(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setRotationY(value);
        } else {
            ViewPropertyAccessor.setRotationY2(view, value);
        }
    }

    /**
     * view X 方向缩放
     */
    public static float getScaleX(@NonNull View view) {
        // A factor, not a size: 1 keeps the width and 0.5 halves it about pivot X.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getScaleX() : ViewPropertyAccessor.getScaleX2(view);
    }

    public static void setScaleX(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setScaleX(value);
        } else {
            ViewPropertyAccessor.setScaleX2(view, value);
        }
    }

    /**
     * view Y 方向缩放
     */
    public static float getScaleY(@NonNull View view) {
        // Scales the height about pivot Y; a negative factor mirrors the view vertically.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getScaleY() : ViewPropertyAccessor.getScaleY2(view);
    }

    public static void setScaleY(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setScaleY(value);
        } else {
            ViewPropertyAccessor.setScaleY2(view, value);
        }
    }

    /**
     * view X 方向滚动位置
     */
    public static float getScrollX(@NonNull View view) {
        // The View keeps scroll as int, so a scroll of 120 pixels comes back as 120.0.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getScrollX() : ViewPropertyAccessor.getScrollX2(view);
    }

    /**
     * Takes int like View.setScrollX, so a value read from getScrollX must be cast back to int
     * before it is passed here.
     */
    public static void setScrollX(@NonNull View view, int value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setScrollX(value);
        } else {
            ViewPropertyAccessor.setScrollX2(view, value);
        }
    }

    /**
     * view Y 方向滚动位置
     */
    public static float getScrollY(@NonNull View view) {
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getScrollY() : ViewPropertyAccessor.getScrollY2(view);
    }

    public static void setScrollY(@NonNull View view, int value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setScrollY(value);
        } else {
            ViewPropertyAccessor.setScrollY2(view, value);
        }
    }

    /**
     * view left+translationX 确定视图在左右位置
     */
    public static float getTranslationX(@NonNull View view) {
        // Measured in pixels and outside layout: the parent still places the view at its left, and
        // only drawing shifts by this amount.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getTranslationX() : ViewPropertyAccessor.getTranslationX2(view);
    }

    public static void setTranslationX(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setTranslationX(value);
        } else {
            ViewPropertyAccessor.setTranslationX2(view, value);
        }
    }

    /**
     * view top+translationY 确定视图在上下位置
     */
    public static float getTranslationY(@NonNull View view) {
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getTranslationY() : ViewPropertyAccessor.getTranslationY2(view);
    }

    /**
     * In pixels; negative values draw the view higher and positive values lower, with layout
     * unchanged.
     */
    public static void setTranslationY(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setTranslationY(value);
        } else {
            ViewPropertyAccessor.setTranslationY2(view, value);
        }
    }

    /**
     * view 的 X 坐标
     */
    public static float getX(@NonNull View view) {
        // On the direct path X is left plus translationX, so a view laid out at left 100 with
        // translationX 20 gives 120.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getX() : ViewPropertyAccessor.getX2(view);
    }

    /**
     * View.setX stores value minus left as translationX, so with left 100, setX(150) leaves
     * translationX at 50 and layout unchanged.
     */
    public static void setX(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setX(value);
        } else {
            ViewPropertyAccessor.setX2(view, value);
        }
    }

    /**
     * view 的 Y 坐标
     */
    public static float getY(@NonNull View view) {
        // Y is top plus translationY, the vertical counterpart of getX.
        return u6b7.NEEDS_PROXY ? u6b7.wrap(view).getY() : ViewPropertyAccessor.getY2(view);
    }

    public static void setY(@NonNull View view, float value) {
        if (u6b7.NEEDS_PROXY) {
            u6b7.wrap(view).setY(value);
        } else {
            ViewPropertyAccessor.setY2(view, value);
        }
    }

    /**
     * The annotation tells lint these calls need API 11. They are reached only from the branches
     * taken when NEEDS_PROXY is clear.
     */
    @RequiresApi(Build.VERSION_CODES.HONEYCOMB)
    private static final class ViewPropertyAccessor {
        /**
         * Each method here forwards straight to the View method of the same name without the
         * trailing 2 and adds no logic.
         */
        static float getAlpha2(@NonNull View view) {
            return view.getAlpha();
        }

        static void setAlpha2(@NonNull View view, float value) {
            view.setAlpha(value);
        }

        static float getPivotX2(@NonNull View view) {
            return view.getPivotX();
        }

        static void setPivotX2(@NonNull View view, float value) {
            view.setPivotX(value);
        }

        static float getPivotY2(@NonNull View view) {
            return view.getPivotY();
        }

        static void setPivotY2(@NonNull View view, float value) {
            view.setPivotY(value);
        }

        static float getRotation2(@NonNull View view) {
            return view.getRotation();
        }

        static void setRotation2(@NonNull View view, float value) {
            view.setRotation(value);
        }

        static float getRotationX2(@NonNull View view) {
            return view.getRotationX();
        }

        static void setRotationX2(@NonNull View view, float value) {
            view.setRotationX(value);
        }

        static float getRotationY2(@NonNull View view) {
            return view.getRotationY();
        }

        static void setRotationY2(@NonNull View view, float value) {
            view.setRotationY(value);
        }

        static float getScaleX2(@NonNull View view) {
            return view.getScaleX();
        }

        static void setScaleX2(@NonNull View view, float value) {
            view.setScaleX(value);
        }

        static float getScaleY2(@NonNull View view) {
            return view.getScaleY();
        }

        static void setScaleY2(@NonNull View view, float value) {
            view.setScaleY(value);
        }

        /**
         * Widens the int from View.getScrollX to float for the outer getter.
         */
        static float getScrollX2(@NonNull View view) {
            return view.getScrollX();
        }

        static void setScrollX2(@NonNull View view, int value) {
            view.setScrollX(value);
        }

        static float getScrollY2(@NonNull View view) {
            return view.getScrollY();
        }

        static void setScrollY2(@NonNull View view, int value) {
            view.setScrollY(value);
        }

        static float getTranslationX2(@NonNull View view) {
            return view.getTranslationX();
        }

        static void setTranslationX2(@NonNull View view, float value) {
            view.setTranslationX(value);
        }

        static float getTranslationY2(@NonNull View view) {
            return view.getTranslationY();
        }

        static void setTranslationY2(@NonNull View view, float value) {
            view.setTranslationY(value);
        }

        static float getX2(@NonNull View view) {
            return view.getX();
        }

        static void setX2(@NonNull View view, float value) {
            view.setX(value);
        }

        static float getY2(@NonNull View view) {
            return view.getY();
        }

        /**
         * View.setY stores value minus top as translationY, so layout stays as it is.
         */
        static void setY2(@NonNull View view, float value) {
            view.setY(value);
        }
    }
}
