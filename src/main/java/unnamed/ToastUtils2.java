/*
 * Shows a custom two-line toast from the app's layout when app notifications are allowed.
 * Otherwise it calls showFallbackToast. The view is inflated again on each call, but one static
 * Toast is reused, so each call replaces the shared toast's view. The permission check reads
 * AppOpsManager through reflection and treats any failure as allowed.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obraren.base.utils.DensityUtils;
import com.test.rommatch.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ToastUtils2 {
    private static final String TAG = "ToastUtils";
    /**
     * Static and shared by every call. They hold the view and toast created from the application
     * context, not the caller's context.
     */
    private static View toastView = null;
    private static Toast toast = null;

    public static void showToast(Context context, String text, int durationType) {
        if (isNotificationEnabled(context)) {
            Log.d(TAG, "ToastUtils >>> isNotificationEnabled");
            displayToast(context, text, durationType);
        } else {
            Log.d(TAG, "ToastUtils >>> isNotificationDisable");
            showFallbackToast(text, durationType);
        }
    }

    private static void displayToast(Context context, String text, int durationType) {
        try {
            // Null, empty or whitespace-only text shows nothing.
            if (text != null && !TextUtils.isEmpty(text.trim())) {
                final Context app = context.getApplicationContext();
                toastView = LayoutInflater.from(app).inflate(R.layout.custom_toast, null);
                TextView toastTv = toastView.findViewById(R.id.toast_text);
                toastTv.setMaxLines(2);
                toastTv.setText(text);
                if (toast != null) {
                    // The previous toast is cancelled only on API levels below Honeycomb. On newer
                    // levels the same Toast object gets a new view and is shown again.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        toast.cancel();
                    }
                } else {
                    toast = new Toast(app.getApplicationContext());
                }
                // A positive value is passed straight to setDuration, for example
                // Toast.LENGTH_LONG (1). Zero or a negative value falls back to LENGTH_SHORT.
                if (durationType > 0) {
                    toast.setDuration(durationType);
                } else {
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.setView(toastView);
                // Bottom-centred, 60 dp above the bottom edge, with the offset converted to pixels
                // for the current density.
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dip2px(app, 60));
                toast.show();
            }
        } catch (Exception e) {
            // Inflation or display errors are printed and swallowed, so the caller never sees
            // them.
            e.printStackTrace();
        }
    }


    /**
     * 判断是否开启了通知权限
     */
    public static boolean isNotificationEnabled(Context context) {
        // Defaults to true. Below KitKat, or if any reflective step fails, the method reports
        // notifications as enabled.
        boolean isOpened = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass;
                // Looks up checkOpNoThrow and OP_POST_NOTIFICATION by name through reflection.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is a static field, so the argument to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                int result = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
                // Only MODE_ALLOWED counts as enabled; any other mode returns false.
                isOpened = result == AppOpsManager.MODE_ALLOWED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    private static void showFallbackToast(String text, int durationType){
    }
}
