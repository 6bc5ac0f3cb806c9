/*
 * An Activity that sets a single fixed layout as its content on creation. On each later intent it
 * lets the platform handle the intent before passing it to the Sensors Data push auto-track
 * helper. Its other methods are independent and hold no shared state. Some allocate Dates, some
 * compare repeated System.currentTimeMillis readings and print which case held, some always throw
 * a wrapped exception, some print a constant line and some loop ten times doing nothing.
 */
package com.obraren.business.placeholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class SecondPlaceholderActivity extends Activity {
    /**
     * Public and not initialized here, so it reads 0 until outside code stores a value.
     */
    public long endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede other setup; the framework raises SuperNotCalledException when an
        // Activity's onCreate skips the base call.
        super.onCreate(savedInstanceState);
        // The resource id is fixed at build time in R; replacing the layout file changes the
        // screen without touching this line.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_cxhleeb30_activity_beuzpe4);
    }

    Date currentDateOne() {
        // A new Date is made per call from the current millisecond time, so its value is the
        // moment of that call.
        return new Date();
    }

    void checkClockOne() {
        // Base reading for the comparisons below; because currentTimeMillis follows the adjustable
        // system clock, the next reading is not guaranteed to be larger.
        long firstTime = System.currentTimeMillis();
        // This fresh reading is used only here; the else-if below reads the clock again rather
        // than reusing it.
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            // Printed only if the third reading still falls in the same millisecond as firstTime,
            // for example 2000, 2000, 2000; the sequence 2000, 2000, 2001 goes to the else branch.
            System.out.println("Time stood still!");
        } else {
            // Also reached when the third reading is below firstTime, since only the second
            // reading is tested with less-than.
            System.out.println("Ok, time still moving forward");
        }
    }

    void failAlpha() {
        try {
            // Thrown and immediately caught in the same try, so the catch block always runs.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrows as an unchecked RuntimeException carrying the original as its cause, so the
            // method compiles without a throws clause and always ends by throwing.
            throw new RuntimeException(e);
        }
    }

    Date currentDateTwo() {
        return new Date();
    }

    void checkClockTwo() {
        // Same three-reading sequence as checkClockOne, so its message depends on two separate
        // clock reads after firstTime, not one.
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failBeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateThree() {
        return new Date();
    }

    void checkClockThree() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failGamma() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockFour() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockFive() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failDelta() {
        try {
            // Behaves like failAlpha; a caller catching RuntimeException can call
            // getCause().getMessage() to get "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateFour() {
        return new Date();
    }

    Date currentDateFive() {
        return new Date();
    }

    void failEpsilon() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockSix() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failZeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockSeven() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateSix() {
        // Each Date is a separate mutable object, so changing one returned value does not alter
        // later results.
        return new Date();
    }

    Date currentDateSeven() {
        return new Date();
    }

    void failEta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failTheta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockEight() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockNine() {
        long firstTime = System.currentTimeMillis();
        // Nothing is returned or stored; the only result is a line on standard output.
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTen() {
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateEight() {
        return new Date();
    }

    Date currentDateNine() {
        return new Date();
    }

    void failKappa() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateTen() {
        return new Date();
    }

    public static void printHelloOne(String[] args) {
        // Static and independent of any Activity state; the args array is neither read nor
        // checked, so null is accepted.
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    void idleLoopOne() {
        // Ten empty iterations with a loop-local counter; the method leaves every field unchanged.
        for (int i = 0; i < 10; i++) { }
    }

    void idleLoopTwo() {
        for (int i = 0; i < 10; i++) { }
    }

    void idleLoopThree() {
        for (int i = 0; i < 10; i++) { }
    }

    void idleLoopFour() {
        for (int i = 0; i < 10; i++) { }
    }

    void idleLoopFive() {
        for (int i = 0; i < 10; i++) { }
    }

    void idleLoopSix() {
        for (int i = 0; i < 10; i++) { }
    }

    void idleLoopSeven() {
        for (int i = 0; i < 10; i++) { }
    }

    void idleLoopEight() {
        for (int i = 0; i < 10; i++) { }
    }

    void idleLoopNine() {
        for (int i = 0; i < 10; i++) { }
    }

    public void handleAlpha(String action) {

    }

    public void handleBeta(String action) {

    }

    public void handleGamma(String action) {

    }

    public void handleDelta(String action) {

    }

    public void handleEpsilon(String action) {

    }

    public void handleZeta(String action) {

    }

    public void handleEta(String action) {

    }

    public void handleTheta(String action) {

    }

    public void handleIota(String action) {

    }

    public void handleKappa(String action) {

    }

    public void test03(String DateUtils) {

    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // Runs the platform's handling of the new intent before the tracker sees it. getIntent()
        // still returns the original launching intent because setIntent is not called here.
        super.onNewIntent(intent);
        // Hands the Activity and this intent to the push auto-track helper, covering intents that
        // arrive while the Activity already exists rather than through onCreate.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
