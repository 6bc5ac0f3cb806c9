/*
 * Subclasses Toast and offers a static hook that reaches the internal mTN object of any Toast by
 * reflection and swaps its mHandler for a TraceHandler wrapping the original. The fields are
 * looked up once, when the class loads, and the on* methods and test03 do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HookableToast extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // A failure here is ignored and leaves the fields null, so hook then fails inside its own
        // try and only prints the trace.
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);

            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public HookableToast(Context context) {
        super(context);
    }

    public static void hook(Toast t) {
        try {
            Object tn = tnField.get(t);
            Handler preHandler = (Handler) handlerField.get(tn);
            // Calling hook twice on one toast wraps the earlier TraceHandler in another one.
            handlerField.set(tn, new TraceHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void onStart(String s) {

    }

    public void onStop(String s) {

    }

    public void onPause(String s) {

    }

    public void onResume(String s) {

    }

    public long lastShownTime;

    public void onHide(String s){}

    public void onClose(String s) {

    }

    public void test03(String s) {

    }

    public void onOpen(String s) {

    }

    public void onFlush(String s) {

    }

    public void onRetry(String s) {

    }

    public void onReset(String s) {

    }

}
