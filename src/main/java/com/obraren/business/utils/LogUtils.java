/*
 * Thin wrappers around android.util.Log that join any number of arguments into one space-separated
 * message. A message is written only when LogSwitch.canLogcat() allows it. Each level has a
 * tag-plus-varargs form and short forms that use the default tag "LogUtils". The short forms
 * delegate to the full forms, and only the full forms check the gate. getStringValues lists the
 * LogLevel names in declaration order.
 */
package com.obraren.business.utils;

import android.util.Log;

/**
 * 日志帮助类
 */
public class LogUtils {
    private final static String TAG = "LogUtils";
    private final static String SEPARATOR = " ";

    private static LogLevel level = LogLevel.INFO;

    public long reservedValue;

    /**
     * Each argument becomes String.valueOf(obj) plus a space. So buildMessage("a", 1, null) gives
     * "a 1 null " with a trailing space, and no arguments give an empty string.
     */
    private static String buildMessage(Object... args) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : args) {
            sb.append(String.valueOf(obj)).append(SEPARATOR);
        }
        return sb.toString();
    }

    public static void e(final String tag, final Throwable t, final Object... args) {
        if (LogSwitch.canLogcat()) {
            Log.e(tag, buildMessage(args), t);
        }
    }

    public static void e(final String tag, final Object... args) {
        // A null Throwable makes Log.e write only the message, with no stack trace.
        e(tag, null, args);
    }

    public static void e(final String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        // Reorders the arguments to call the Throwable-first overload, with msg as the single
        // vararg.
        e(tag, t, msg);
    }

    public static void w(final String tag, final Object... args) {
        if (LogSwitch.canLogcat()) {
            Log.w(tag, buildMessage(args));
        }
    }

    public static void w(final String msg) {
        w(TAG, msg);
    }

    public static void i(final String tag, final Object... args) {
        if (LogSwitch.canLogcat()) {
            Log.i(tag, buildMessage(args));
        }
    }

    public static void i(final String msg) {
        i(TAG, msg);
    }

    public static void d(final String tag, final Object... args) {
        // Java picks d(String, Exception, Object...) here, so the varargs pass through unchanged
        // with a null exception.
        d(tag, null, args);
    }

    /**
     * Takes Exception rather than Throwable, unlike the error form.
     */
    public static void d(final String tag, Exception e, final Object... args) {
        if (LogSwitch.canLogcat()) {
            Log.d(tag, buildMessage(args), e);
        }
    }

    public static void d(final String msg) {
        d(TAG, msg);
    }

    public static void d(Exception e) {
        // Resolves to d(String, Exception, Object...) with no varargs. The message is therefore
        // empty, and the output is only the exception's stack trace under the default tag.
        d(TAG, e);
    }

    public static void v(final String tag, final Object... args) {
        if (LogSwitch.canLogcat()) {
            Log.v(tag, buildMessage(args));
        }
    }

    public static void v(final String msg) {
        v(TAG, msg);
    }

    public static String[] getStringValues() {
        // The result is {"OFF","ERROR","WARN","INFO","DEBUG","VERBOSE"}, since LogLevel does not
        // override toString and each constant prints its own name.
        LogLevel[] enums = LogLevel.values();
        String[] names = new String[enums.length];
        for (int i = 0; i < enums.length; i++) {
            names[i] = enums[i].toString();
        }
        return names;
    }

    public enum LogLevel {
        OFF,
        ERROR,
        WARN,
        INFO,
        DEBUG,
        VERBOSE;

        public long reservedValue;

        public void ignoreText(String str) {
        }

        public void discardText(String str) {
        }

        public void skipText(String str) {
        }

        public void dropText(String str) {
        }

        public void swallowText(String str) {
        }

        public void absorbText(String str) {
        }

        public void acceptText(String str) {
        }

        public void receiveText(String str) {
        }

        public void takeText(String str) {
        }

        public void test03(String str) {
        }

        public void passText(String str) {
        }
    }

    public void ignoreText(String str) {
    }

    public void discardText(String str) {
    }

    public void skipText(String str) {
    }

    public void dropText(String str) {
    }

    public void swallowText(String str) {
    }

    public void absorbText(String str) {
    }

    public void acceptText(String str) {
    }

    public void receiveText(String str) {
    }

    public void takeText(String str) {
    }

    public void test03(String str) {
    }

    public void passText(String str) {
    }
}
