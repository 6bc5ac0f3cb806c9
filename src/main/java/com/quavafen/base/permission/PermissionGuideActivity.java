package com.quavafen.base.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows why permissions are asked (extra EXTRA_MESSAGE) at the top of the screen while the system
 * asks for them; it closes when the system's question is gone or on a tap.
 */
public class PermissionGuideActivity extends Activity {

    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private static final String EXTRA_AWAIT_RESULT = "EXTRA_AWAIT_RESULT";

    public interface PermissionResultCallback {
        void onResult(boolean granted, List<String> permissionDenied, List<String> permissionDeniedForEver);
    }

    private boolean mLostFocus;

    private static PermissionGuideActivity sGuide;
    private static boolean sResultDelivered;

    /**
     * Asks for the permissions and shows the tips over the system's question; the callback gets
     * the denied permissions and, of those, the ones the system will not ask for again.
     */
    public static void requestPermissionAndToast(FragmentActivity activity, String tips, PermissionResultCallback callback, String... permissions) {
        sResultDelivered = false;
        PermissionX.init(activity).permissions(Arrays.asList(permissions)).request((allGranted, grantedList, deniedList) -> {
            sResultDelivered = true;
            if (sGuide != null) {
                sGuide.finish();
            }
            List<String> deniedForever = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : deniedList) {
                    if (!activity.shouldShowRequestPermissionRationale(permission)) {
                        deniedForever.add(permission);
                    }
                }
            }
            if (callback != null) {
                callback.onResult(allGranted, deniedList, deniedForever);
            }
        });
        if (!TextUtils.isEmpty(tips) && !sResultDelivered) {
            Intent intent = new Intent(activity, PermissionGuideActivity.class);
            intent.putExtra(EXTRA_MESSAGE, tips);
            intent.putExtra(EXTRA_AWAIT_RESULT, true);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sResultDelivered && getIntent().getBooleanExtra(EXTRA_AWAIT_RESULT, false)) {
            finish();
            return;
        }
        sGuide = this;
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        message.setPadding(40, 80, 40, 40);
        message.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        setContentView(message);
    }

    @Override
    protected void onDestroy() {
        if (sGuide == this) {
            sGuide = null;
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            mLostFocus = true;
        } else if (mLostFocus) {
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
        }
        return true;
    }
}
