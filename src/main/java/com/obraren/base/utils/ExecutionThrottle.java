/*
 * Tells whether a call comes within a time window of the previous call, for example to ignore
 * quick repeated taps. Both overloads read and write the same static timestamp, so a call through
 * either one sets the reference point for the next.
 */
package com.obraren.base.utils;

public class ExecutionThrottle {

    /**
     * Starts at 0, so the first call returns false.
     */
    private static long lastExecutionTime;

    private static final int FAST_WINDOW_MILLIS = 1000;

    public long reserved;

    public static boolean isFastExecution() {
        long now = System.currentTimeMillis();
        boolean isFast = now - lastExecutionTime <= FAST_WINDOW_MILLIS;

        // Updated even when the call counts as fast, so calls 800 ms apart keep returning true
        // forever.
        lastExecutionTime = now;

        return isFast;
    }

    public static boolean isFastExecution(int fastWindowMillis) {
        long now = System.currentTimeMillis();
        boolean isFast = now - lastExecutionTime <= fastWindowMillis;

        lastExecutionTime = now;

        return isFast;
    }

    public void ignoreLabel(String str){

    }

    public void ignoreNote(String str){

    }

    public void ignoreHint(String str){

    }

    public void ignoreTag(String str){

    }

    public void ignoreTitle(String str){

    }

    public void ignoreExtra(String str){

    }

    public void ignoreSource(String str){

    }

    public void ignoreMark(String str){

    }

    public void ignoreToken(String str){

    }

    public void ignoreValue(String str){

    }

    public void test03(String str){

    }

}
