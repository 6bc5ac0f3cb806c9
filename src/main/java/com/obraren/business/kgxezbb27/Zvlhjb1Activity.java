/*
 * Another screen with the same structure: onCreate shows this screen's own layout, and onNewIntent
 * runs the framework handling and then reports the fresh intent to the analytics push helper. The
 * remaining members do not touch each other or any shared data. The static greeting printers write
 * to standard output, the date methods each make a new Date, and the failure methods always throw
 * an unchecked wrapper. The loop methods run ten empty passes, and the clock methods branch on how
 * repeated millisecond reads compare. The public methods that take a string have empty bodies, so
 * calling them at any point in the activity's life has no effect.
 */
package com.obraren.business.kgxezbb27;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

/**
 * Extends the plain framework Activity, so lifecycle callbacks come straight from the platform
 * with no support library layer in between.
 */
public class Zvlhjb1Activity extends Activity {
    /**
     * Takes an argument array only to match a main-style signature; it is never read, and each
     * call prints one "Hello" line.
     */
    public static void printGreetingN(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingO(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a newly built Date for the moment of the call; callers may modify it freely because
     * nothing else holds a reference to it.
     */
    Date currentDateI() {
        return new Date();
    }

    public static void printGreetingP(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateJ() {
        return new Date();
    }

    public static void printGreetingQ(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateK() {
        return new Date();
    }

    public static void printGreetingR(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateL() {
        return new Date();
    }

    Date currentDateM() {
        return new Date();
    }

    public static void printGreetingS(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateN() {
        return new Date();
    }

    Date currentDateO() {
        return new Date();
    }

    public static void printGreetingT(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingU(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingV(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingW(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Defaults to 0 and is not touched by any method in this class; other code may read or set it
     * directly because it is public.
     */
    public long lastSampleValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before anything else so the framework can restore saved state, passed here as
        // savedInstanceState, and mark the call as made.
        super.onCreate(savedInstanceState);
        // The layout named by this generated id becomes the content view; a different id here
        // changes which screen appears.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_kgxezbb27_activity_zvlhjb1);
    }

    /**
     * Empty body: the path argument is discarded, so this method neither throws nor changes any
     * state.
     */
    public void acceptHaltSignal(String path) {
    }

    /**
     * Throws on every call: the inner Exception is caught right away and rethrown inside a
     * RuntimeException.
     */
    void throwFailureL() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            // The caught exception is kept as the cause, so a stack trace shows both the wrapper
            // and the original "Failed" exception.
            throw new RuntimeException(__signal_cause);
        }
    }

    /**
     * Ten iterations, ticks 0 through 9, with nothing in the body; the loop variable is local and
     * disappears on return.
     */
    void spinDelayL() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    /**
     * Prints exactly one of three messages. The first read is stored, and each later condition
     * takes its own read. Example: t0 = 5000; the second read returns 5000, so it is not less; the
     * third returns 5000 as well, so "Time stood still!" prints. This is likely on a fast device,
     * since both reads often fall within the same millisecond.
     */
    void checkClockOrderL() {
        long __signal_t0 = System.currentTimeMillis();
        // True only if the wall clock was moved backwards between the two reads, for example by a
        // network time correction.
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other accept methods, this returns without using path.
     */
    public void acceptMergeSignal(String path) {
    }

    void throwFailureM() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayM() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderM() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureN() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayN() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderN() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureO() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayO() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderO() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void acceptUnlockSignal(String path) {
    }

    public void acceptAwaitSignal(String path) {
    }

    void throwFailureP() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayP() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderP() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureQ() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayQ() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderQ() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureR() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayR() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderR() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureS() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayS() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderS() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void acceptFlareSignal(String path) {
    }

    public void acceptQuerySignal(String path) {
    }

    public void acceptPulseSignal(String path) {
    }

    void throwFailureT() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayT() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderT() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureU() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayU() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderU() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureV() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    /**
     * Same three-way comparison as the other clock methods. Because the equality test reads the
     * clock again, a case where the less-than test saw t0 can still end in the "moving forward"
     * branch if a millisecond passes before the third read.
     */
    void checkClockOrderV() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical logic again: the stored t0 is compared with two further reads, taken in order, and
     * only the first branch that matches prints.
     */
    void checkClockOrderW() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // The framework call comes first, so the activity has finished its own handling before the
        // analytics helper sees the intent.
        super.onNewIntent(intent);
        // Passes this activity and the new intent to the push tracking helper; getIntent() still
        // returns the original launch intent because setIntent is not called.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public void acceptGateSignal(String path) {
    }

    public void acceptRouteSignal(String path) {
    }

    public void acceptQuakeSignal(String path) {
    }

    /**
     * Takes its string by its fully qualified type name; the body is empty, so any id, including
     * null, is accepted and ignored.
     */
    public void test03(java.lang.String id) {
    }

}
