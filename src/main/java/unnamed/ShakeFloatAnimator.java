package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Swings the shake float entry to and fro, clockwise first, until paused.
 */
public class ShakeFloatAnimator {

    private static ShakeFloatAnimator instance;

    private ObjectAnimator animator;

    public static synchronized ShakeFloatAnimator getInstance() {
        if (instance == null) {
            instance = new ShakeFloatAnimator();
        }
        return instance;
    }

    public static boolean IS_INIT() {
        return instance != null && instance.animator != null;
    }

    public void initRectAnimationWithClockwise(View view) {
        animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 15f, -15f, 10f, -10f, 0f);
        animator.setDuration(1000);
        animator.setStartDelay(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void start() {
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    public void onPause() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
