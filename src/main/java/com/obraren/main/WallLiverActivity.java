/*
 * Shrinks its own window to 1×1 pixel at the top-left, then shows a long toast built from a Lottie
 * finger-gesture layout and finishes 50 ms later. The toast is created from the application
 * context, so it can stay visible after this near-invisible activity is gone.
 */
package com.obraren.main;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.song.search.utils.RomUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.obraren.base.utils.TranslucentBarUtils;
import com.obraren.business.utils.AppHelper;

public class WallLiverActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TranslucentBarUtils.setTranslate(this, true);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // A 1×1 window at position 0,0 keeps the activity effectively invisible while it shows the
        // toast.
        lp.height = 1;
        lp.width = 1;
        window.setAttributes(lp);

        initGestureToast();
    }

    private Toast mToast;
    private void initGestureToast() {
        // Inflating with a null parent leaves the root's own layout params unset, although its
        // children keep the params their RelativeLayout parent gives them.
        View root = LayoutInflater.from(AppHelper.getApplicationContext()).inflate(R.layout.gesture_layout,null);
        LottieAnimationView gestureAnim = root.findViewById(R.id.finger_gesture);
        gestureAnim.requestLayout();
        gestureAnim.playAnimation();
        mToast = new Toast(AppHelper.getApplicationContext());
        mToast.setView(root);
        checkGravityAndShow(gestureAnim);
    }

    private void checkGravityAndShow(View gestureAnim) {
        // MIUI on API 27 or 28 places the toast at the top end with a fixed 120×100 dp animation.
        // Every other case places it at the bottom with a left inset.
        if (RomUtils.isMiui()
                && (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.P)) {
            mToast.setGravity(Gravity.END | Gravity.TOP, 0, 0);
            // The cast depends on gesture_layout placing the animation inside a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gestureAnim.getLayoutParams();
            params.width = SizeUtils.dp2px(120);
            params.height = SizeUtils.dp2px(100);
            gestureAnim.setLayoutParams(params);
            gestureAnim.setPadding(0, 0, 0, SizeUtils.dp2px(40));
        } else {
            mToast.setGravity(Gravity.BOTTOM, 0, 0);
            gestureAnim.setPadding(SizeUtils.dp2px(20), 0, 0, 0);
        }
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
        // The finish is posted 50 ms after show, giving the toast time to be queued first.
        getWindow().getDecorView().postDelayed(this::finish,50);
    }

}
