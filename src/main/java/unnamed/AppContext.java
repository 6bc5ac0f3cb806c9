/*
 * Keeps the application context of the first non-null context passed; later calls change nothing,
 * and the getter returns null until one is set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

final public class AppContext {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;


    public static void setContext(Context context) {
        if(context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return appContext;
    }

}
