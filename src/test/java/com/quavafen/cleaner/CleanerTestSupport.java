package com.quavafen.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Installed apps for the cleaner's tests, its managers started afresh, and what they report. */
public final class CleanerTestSupport {

    private CleanerTestSupport() {
    }

    /** An app as the package manager describes it; label may be null. */
    public static PackageInfo fakePackage(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        return info;
    }

    public static void install(PackageInfo info) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static void install(String pkg, String label, int flags) {
        install(fakePackage(pkg, label, flags));
    }

    /** The managers keep the first application they are given; each test starts new ones. */
    public static void clearInstance(Class<?> manager) throws ReflectiveOperationException {
        Field instance = manager.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The texts a user sees: on views shown and not transparent, in shown parents. */
    public static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A callback handler of the managers: keeps a copy of each message they send. */
    public static final class Recorder extends Handler {

        public final List<Message> received = new ArrayList<>();

        public Recorder() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            Message copy = new Message();
            copy.copyFrom(msg);
            received.add(copy);
        }

        /** Runs the main looper until a message of this kind has come. */
        public Message await(int what) throws InterruptedException {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Message msg : received) {
                    if (msg.what == what) {
                        return msg;
                    }
                }
                Thread.sleep(10);
            }
            throw new AssertionError("no message " + what);
        }
    }
}
