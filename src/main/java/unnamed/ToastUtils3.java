package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast相关工具
 * <p>
 * 在 API 25 上对 Toast 进行 hook
 */

public class ToastUtils3 {
    public long lastShownAt;

    /**
     * One Toast shared by both showSingleToast overloads. A new message replaces the text of the
     * toast already shown instead of queueing another one.
     */
    private static Toast sharedToast;

    /**
     * 显示toast
     */
    public static void showSingleToast(final Context context, final String text) {
        ThreadUtils2.runInUIThread(new Runnable() {
            public long timestamp;
            @Override
            public void run() {
                // The toast is created on the first call. Later calls only change its text and
                // show it again.
                if (sharedToast == null) {
                    synchronized (ToastUtils3.class) {
                        // The null check is repeated under the class lock so that only one Toast
                        // is created.
                        if (sharedToast == null) {
                            // The application context is used because this Toast is kept in a
                            // static field. The empty text is a placeholder that is replaced
                            // below.
                            sharedToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                            // The hook is applied only on API 25, as the class comment states.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                HookableToast.hook(sharedToast);
                            }
                        }
                    }
                }
                sharedToast.setText(text);
                sharedToast.show();
            }

            public void discardText(String text) {
            }
            public void ignoreText(String text) {
            }
            public void skipText(String text) {
            }
            public void dropText(String text) {
            }
            public void consumeText(String text) {
            }
            public void acceptText(String text) {
            }
            public void test03(String text) {
            }
            public void runtimeasync(String text) {
            }
            public void runtimesync(String text) {
            }
            public void showSingleToast(String text) {
            }
            public void emptyText(String text) {
            }


        }, false);
    }

    public static void showSingleToast(final Context context, final String text, final boolean longDuration) {
        ThreadUtils2.runInUIThread(new Runnable() {
            public long timestamp;
            @Override
            public void run() {
                if (sharedToast == null) {
                    synchronized (ToastUtils3.class) {
                        if (sharedToast == null) {
                            // The initial duration is set when the shared toast is first made.
                            // It is updated from longDuration on every call below.
                            sharedToast = Toast.makeText(context.getApplicationContext(), "", longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                HookableToast.hook(sharedToast);
                            }
                        }
                    }
                }
                sharedToast.setText(text);
                sharedToast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                sharedToast.show();
            }
            public void discardText(String text) {
            }
            public void ignoreText(String text) {
            }
            public void skipText(String text) {
            }
            public void dropText(String text) {
            }
            public void consumeText(String text) {
            }
            public void acceptText(String text) {
            }
            public void test03(String text) {
            }
            public void runtimeasync(String text) {
            }
            public void runtimesync(String text) {
            }
            public void showSingleToast(String text) {
            }
            public void emptyText(String text) {
            }

        }, false);
    }

    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context
     * context used to create the Toast
     *
     * @param text
     * The text to show.  Can be formatted text.
     *
     * @param duration
     * How long to display the message.  Either {@link Toast#LENGTH_SHORT} or
     * {@link Toast#LENGTH_LONG}
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        // Returns a new, unshown Toast each time, hooked on API 25 like the shared one. The caller
        // must call show().
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            HookableToast.hook(toast);
        }
        return toast;
    }

    /**
     * Make a standard toast that just contains a text view with the text from a resource.
     *
     * @param context
     * context used to create the Toast
     *
     * @param resId
     * The resource id of the string resource to use.  Can be formatted text.
     *
     * @param duration
     * How long to display the message.  Either {@link Toast#LENGTH_SHORT} or
     * {@link Toast#LENGTH_LONG}
     */
    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        // The string is resolved from the given context's resources before delegating.
        return makeText(context, context.getResources().getText(resId), duration);
    }

    /**
     * Shows the text only when debug is true.
     */
    public static void showDebugToast(Context context, String text, boolean debug) {
        showDebugToast(context, text, Toast.LENGTH_SHORT, debug);
    }

    public static void showDebugToast(Context context, String text, int duration, boolean debug) {
        if (debug) {
            makeText(context, text, duration).show();
        }
    }

    /**
     * A new toast in the middle of the screen.
     */
    public static void showSingleCentreToast(final Context context, final String text, final boolean longDuration) {
        ThreadUtils2.runInUIThread(() -> {
            Toast toast = makeText(context.getApplicationContext(), text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    public void discardText(String text) {
    }
    public void ignoreText(String text) {
    }
    public void skipText(String text) {
    }
    public void dropText(String text) {
    }
    public void consumeText(String text) {
    }
    public void acceptText(String text) {
    }
    public void releaseText(String text) {
    }
    public void passText(String text) {
    }
    public void holdText(String text) {
    }
    public void showSingleToast(String text) {
    }
    public void test03(String text) {
    }

}
