/*
 * Toast subclass whose static hook replaces the private handler inside a toast's internal mTN
 * object with a HandlerWrapper built around the original handler. The reflection fields are looked
 * up once at class load and shared by every hook call. The remaining string methods do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HookedToast extends Toast{

    static private Field toastTnField, handlerField;
    static {
        // If either lookup fails, the fields stay null. hook then throws NullPointerException
        // inside its try, prints it, and leaves the toast unchanged.
        try {
            toastTnField = Toast.class.getDeclaredField("mTN");
            toastTnField.setAccessible(true);
            // mHandler is looked up on the declared type of mTN, not on the runtime class of the
            // object it holds.
            handlerField = toastTnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch(Exception e) {
            // do nothing
        }
    }

    /**
     * Replaces the toast's internal Handler with a wrapping one.
     *
     * <p></p>
     * @param toast The toast object
     */
    static public void hook(Toast toast) {
        try {
            Object tn = toastTnField.get(toast);
            Handler handler = (Handler)handlerField.get(tn);
            // The original handler instance is passed into the wrapper, and the wrapper is written
            // back into the same mTN object.
            handlerField.set(tn, new HandlerWrapper(handler));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }public long reserved;    public void ignoreName(String s){        }    public void ignoreLabel(String s){        }    public void ignoreTag(String s){        }    public void ignoreKey(String s){        }    public void ignoreValue(String s){

    }

    public HookedToast(Context context) {
        super(context);
    }





    public void ignoreText(String s) {

    }

    public void ignorePath(String s) {

    }

    public void ignoreSource(String s) {

    }

    public void ignoreTarget(String s) {

    }

    public void ignoreNote(String s) {

    }

    public void test03(String s) {

    }
}
