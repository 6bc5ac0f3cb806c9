/*
 * True only when the calling thread's Looper is the main Looper.
 */
package unnamed;

public final class ThreadUtils3
{
    public static boolean isMainThread()    {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }
}
