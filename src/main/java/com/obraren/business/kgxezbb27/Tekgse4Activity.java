/*
 * An Android screen that shows a fixed layout when created and, when a new intent reaches it while
 * it is already running, hands that intent to the analytics library's push tracking helper after
 * the framework has handled it. Around these two lifecycle callbacks sit self-contained helpers:
 * static methods that print a greeting, methods that return a fresh Date, methods that wrap a
 * checked exception in an unchecked one, empty ten-step loops, and methods that compare successive
 * wall-clock reads. No method reads or writes another's state, so the helpers can be called in any
 * order, and calling them changes nothing the lifecycle callbacks depend on.
 */
package com.obraren.business.kgxezbb27;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class Tekgse4Activity extends Activity {
    /**
     * Ignores its argument, so null or an empty array works the same; each call writes "Hello"
     * plus the platform line separator to standard output, which on Android normally ends up in
     * the system log rather than on screen.
     */
    public static void printGreetingA(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingB(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingC(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date set to the current wall-clock millisecond, so two calls can
     * differ and the caller owns a mutable object that no other code here holds.
     */
    Date currentDateA() {
        return new Date();
    }

    public static void printGreetingD(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateB() {
        return new Date();
    }

    Date currentDateC() {
        return new Date();
    }

    Date currentDateD() {
        return new Date();
    }

    public static void printGreetingE(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateE() {
        return new Date();
    }

    Date currentDateF() {
        return new Date();
    }

    public static void printGreetingF(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingG(String[] args) {
        System.out.println("Hello");
    }

    Date currentDateG() {
        return new Date();
    }

    Date currentDateH() {
        return new Date();
    }

    public static void printGreetingH(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingI(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingJ(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingK(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingL(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingM(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Starts at 0 as a Java field default; nothing in this class assigns or reads it, so any value
     * it holds is set by code elsewhere.
     */
    public long sequenceCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires the superclass call; an Activity whose onCreate skips it fails
        // with SuperNotCalledException once onCreate returns.
        super.onCreate(savedInstanceState);
        // Inflates the layout by its generated resource id; any view lookup in this activity only
        // finds views after this call.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_kgxezbb27_activity_tekgse4);
    }

    /**
     * Returns at once for any path, null included; the same holds for the other accept methods
     * with empty bodies below.
     */
    public void acceptMuteSignal(String path) {
    }

    public void acceptEchoSignal(String path) {
    }

    public void acceptAdjustSignal(String path) {
    }

    public void acceptYieldSignal(String path) {
    }

    public void acceptJitterSignal(String path) {
    }

    public void acceptClearSignal(String path) {
    }

    public void acceptTapSignal(String path) {
    }

    public void acceptZoomSignal(String path) {
    }

    public void acceptFireSignal(String path) {
    }

    public void acceptNudgeSignal(String path) {
    }

    /**
     * Every call ends in a RuntimeException whose getCause() is an Exception with the message
     * "Failed", so callers need no throws clause or catch.
     */
    void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            // Wrapping turns the checked exception into an unchecked one without losing it: the
            // original stays reachable as the cause.
            throw new RuntimeException(__signal_cause);
        }
    }

    /**
     * Counts __signal_tick from 0 to 9, ten passes with an empty body, and leaves no state behind.
     */
    void spinDelayA() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    /**
     * The clock is sampled once into __signal_t0 and again inside each condition, so the two tests
     * compare different samples. Example: t0 = 1000, the second read gives 1000 (not less), the
     * third gives 1001 (not equal), so the last branch prints. Because currentTimeMillis follows
     * the adjustable wall clock, a backward time change can reach the first branch.
     */
    void checkClockOrderA() {
        long __signal_t0 = System.currentTimeMillis();
        // A second, independent read; only a clock set backwards between the two reads makes it
        // smaller.
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayB() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderB() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayC() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderC() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayD() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderD() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayE() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderE() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayF() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderF() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayG() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void checkClockOrderG() {
        long __signal_t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < __signal_t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == __signal_t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayH() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void throwFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayI() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void throwFailureJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayJ() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    void throwFailureK() {
        try {
            throw new Exception("Failed");
        } catch (Exception __signal_cause) {
            throw new RuntimeException(__signal_cause);
        }
    }

    void spinDelayK() {
        for (int __signal_tick = 0; __signal_tick < 10; __signal_tick++) {
        }
    }

    /**
     * Runs when an already-running instance of this activity is handed a new intent instead of
     * being recreated.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The helper receives this activity and the new intent after the framework call; since
        // setIntent is never called, getIntent() keeps returning the intent that first launched
        // the activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Accepts a path and does nothing with it; any value, including null, is fine.
     */
    public void test03(String path) {
    }

}
