/*
 * Chains into the process-wide uncaught exception handler and keeps a small properties file that
 * counts crashes whose stack trace mentions the DPSdk package. A crash within five minutes of the
 * stored time adds to the count, and an older stored time restarts the count at one. When the
 * count reaches three, the file is deleted along with a legacy crash directory and the SDK
 * preferences. After recording, the previously installed handler, if any, still receives the
 * exception.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.DPSdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

public class DpCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Captured before this handler replaces it, so exceptions can still be passed on.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Stays null if no context was set at install time; updateCrashRecord tries to resolve it
     * again when a crash happens.
     */
    private String crashDir;

    /**
     * Each call creates a handler that registers itself globally, so a second call chains the new
     * handler in front of the first.
     */
    public static DpCrashHandler install() {
        return new DpCrashHandler();
    }

    private DpCrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        initCrashDir();
    }

    private void initCrashDir() {
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        try {
            File dir = CrashFileUtils.getCrashDir(context);
            crashDir = dir.getAbsolutePath();
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        boolean isSdkCrash = false;
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // The whole printed trace, including causes, is searched, so an SDK frame anywhere in
            // the chain marks the crash as an SDK crash.
            e.printStackTrace(printWriter);
            String stack = stringWriter.toString();
            if (stack != null) {
                String sdkPackage = DPSdk.class.getPackage().getName();
                isSdkCrash = stack.contains(sdkPackage);
            }
        } catch (Throwable ignore) {
        }

        if (isSdkCrash) {
            updateCrashRecord(t, e);
        }

        // The self-check prevents endless recursion when this handler was already the default.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    private void updateCrashRecord(Thread t, Throwable crash) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        boolean clean = false;
        try {
            if (TextUtils.isEmpty(crashDir)) {
                initCrashDir();
            }
            if (TextUtils.isEmpty(crashDir)) {
                return;
            }
            File file = new File(crashDir, "dp_crash.pro");
            // A missing or unreadable record starts over with count 1 and the current time.
            if (!file.exists() || !file.isFile() || !file.canRead()) {
                Properties properties = new Properties();
                properties.setProperty("count", String.valueOf(1));
                properties.setProperty("last_time", String.valueOf(System.currentTimeMillis()));
                fos = new FileOutputStream(file);
                properties.store(fos, "dp_crash_info");
                Logger5.logDebug("DPCrash", "==first");
                return;
            }

            Properties properties = new Properties();
            fis = new FileInputStream(file);
            properties.load(fis);
            String countStr = properties.getProperty("count", "0");
            String lastTimeStr = properties.getProperty("last_time", "0");
            // A non-numeric value throws NumberFormatException, which the outer catch logs, and
            // the file is left unchanged.
            int count = Integer.valueOf(countStr);
            long lastTime = Long.valueOf(lastTimeStr);

            boolean needStoreTime;
            // last_time is rewritten only when a streak starts, so all three crashes must fall
            // within five minutes of the first one. For example, crashes at 0, 2 and 4 minutes
            // give counts 1, 2 and 3 and trigger the clean; crashes at 0, 2 and 6 minutes reset
            // the third count to 1.
            if (System.currentTimeMillis() - lastTime < 5 * 60 * 1000L) {
                // 连续崩溃
                count = count + 1;
                needStoreTime = false;
            } else {
                count = 1;
                needStoreTime = true;
            }
            // Setting count to 0 is never written to disk, because the clean branch deletes the
            // file instead.
            if (count >= 3) {
                clean = true;
                count = 0;
            }
            Logger5.logDebug("DPCrash", "==" + count + ", " + clean + ", " + needStoreTime);

            if (clean) {
                // 连续三次崩溃
                try {
                    file.delete();
                } catch (Throwable ignore) {
                }
            } else {
                properties.setProperty("count", String.valueOf(count));
                if (needStoreTime) {
                    properties.setProperty("last_time", String.valueOf(System.currentTimeMillis()));
                }
                // The output stream opens only after the input stream has been fully read; both
                // streams are closed together in finally.
                fos = new FileOutputStream(file);
                properties.store(fos, "dp_crash_info");
            }

            if (clean) {
                // Runs after the record is deleted, so the next SDK crash starts a new file.
                cleanOldCrashes();
            }
        } catch (Throwable e) {
            Logger5.logDebug("DPCrash", "crash count error", e);
        } finally {
            IoUtils.closeQuietly(fis, fos);
        }
    }

    /**
     * Each step has its own try, so a failure while deleting the legacy directory still lets the
     * preferences be cleared.
     */
    private void cleanOldCrashes() {
        Logger5.logDebug("DPCrash", "clean1");
        try {
            String dir = CrashFileUtils.getLegacyCrashDirPath(AppContext.getContext());
            if (!TextUtils.isEmpty(dir)) {
                CrashFileUtils.deleteDir(new File(dir));
            }
        } catch (Throwable ignore) {
        }

        Logger5.logDebug("DPCrash", "clean2");

        try {
            DpSdkPrefs.clearDpSdkPrefs();
        } catch (Throwable ignore) {
        }
    }


}
