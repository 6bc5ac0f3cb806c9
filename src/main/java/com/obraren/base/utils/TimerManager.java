/*
 * Runs periodic or one-shot java.util.Timer tasks that post an empty message with a given what
 * code to a Handler. A static map keeps one Timer per Handler-and-what pair, so cacleTimer can
 * stop it later. Each setTimer call starts a new Timer with its own background thread. The message
 * is delivered on the Handler's looper thread, so handler code does not run on the Timer thread.
 */
package com.obraren.base.utils;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 维护Timer
 */
public class TimerManager {
    /**
     * Maps Handler plus what to its Timer. Registering the same pair again replaces the entry, and
     * the earlier Timer is cancelled.
     */
    private static Map<HandlerTimerKey, Timer> timerRegistry = new HashMap<HandlerTimerKey, Timer>();

    public long reserved;

    /**
     * Timer.schedule with a period is fixed-delay: each run is timed from when the previous run
     * actually happened, so a late run pushes later ones back.
     */
    public static void setTimer(final Handler target, final int what, long delay, long period) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (target != null) {
                    target.sendEmptyMessage(what);
                }
            }
        }, delay, period);

        // The new timer is scheduled before the old one is cancelled, so with a very short delay
        // both may post once for the same pair.
        HandlerTimerKey timerKey = new HandlerTimerKey(target, what);
        Timer previous = timerRegistry.put(timerKey, timer);
        if (previous != null) {
            previous.cancel();
        }
    }

    /**
     * One-shot: after posting, the entry stays in the map until cacleTimer or a later setTimer for
     * the same pair replaces it.
     */
    public static void setTimer(final Handler target, final int what, long delay) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (target != null) {
                    target.sendEmptyMessage(what);
                }
            }
        }, delay);

        HandlerTimerKey timerKey = new HandlerTimerKey(target, what);
        Timer previous = timerRegistry.put(timerKey, timer);
        if (previous != null) {
            previous.cancel();
        }
    }

    /**
     * A null target is ignored; a pair with no entry leaves the map unchanged.
     */
    public static void cacleTimer(Handler target, int what) {
        if (target != null) {
            HandlerTimerKey timerKey = new HandlerTimerKey(target, what);
            Timer timer = timerRegistry.get(timerKey);
            if (timer != null) {
                timer.cancel();
            }
            timerRegistry.remove(timerKey);
        }
    }

    /**
     * Map key that compares the Handler by reference, not by Handler.equals, together with the
     * what code.
     */
    static class HandlerTimerKey {
        public long reserved;
        public Handler msgHandler;
        public int msgWhat;

        public HandlerTimerKey(Handler msgHandler, int msgWhat) {
            this.msgHandler = msgHandler;
            this.msgWhat = msgWhat;
        }

        // 以Handler和what作为键，使cacleTimer能找到setTimer登记的Timer
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HandlerTimerKey)) {
                return false;
            }
            HandlerTimerKey other = (HandlerTimerKey) o;
            return msgHandler == other.msgHandler && msgWhat == other.msgWhat;
        }

        /**
         * Built from the identity hash so it agrees with the == comparison in equals. For what 5,
         * the result is 31 times the Handler's identity hash, plus 5.
         */
        @Override
        public int hashCode() {
            return 31 * System.identityHashCode(msgHandler) + msgWhat;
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
