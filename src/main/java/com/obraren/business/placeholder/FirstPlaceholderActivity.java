/*
 * An Android Activity that inflates one fixed layout when created. It hands each new intent to the
 * Sensors Data push auto-track helper after the platform has processed it. The other methods share
 * no state and do not call one another. They return fresh Date objects, compare successive
 * wall-clock readings and print a verdict, throw a RuntimeException wrapping a checked one, print
 * a fixed greeting, or run an empty counting loop.
 */
package com.obraren.business.placeholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class FirstPlaceholderActivity extends Activity {
    /**
     * Holds 0 by Java default; being public, code outside the class can read or overwrite it
     * directly.
     */
    public long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first; Android throws SuperNotCalledException if an Activity
        // skips it.
        super.onCreate(savedInstanceState);
        // Inflates the layout and makes it the window content; no views are looked up afterward,
        // so the screen is static.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_cxhleeb30_activity_aamenc2);
    }

    Date currentDateOne() {
        // Each call allocates a new Date holding the current time to the millisecond, so two calls
        // yield distinct objects that may compare equal.
        return new Date();
    }

    void checkClockOne() {
        // Wall-clock reading in milliseconds; it is not monotonic, so a clock adjustment between
        // readings can make a later value smaller.
        long firstTime = System.currentTimeMillis();
        // Each condition in this chain takes its own fresh reading, so the two tests may see
        // different times.
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            // Needs the second fresh reading to equal firstTime: with firstTime 1000, a first test
            // reading of 1000 and a second of 1001, control skips this branch and prints the
            // forward message.
            System.out.println("Time stood still!");
        } else {
            // Taken when the first test's reading is not below firstTime and the second reading
            // differs from it, including a second reading that went backwards.
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTwo() {
        // Repeats checkClockOne's three-reading comparison; the outcome goes to standard output
        // rather than a return value, so callers get nothing back.
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateTwo() {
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

    Date currentDateThree() {
        return new Date();
    }

    void failAlpha() {
        try {
            // The checked exception is thrown and caught within the same method, so it never
            // escapes in its original type.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping in RuntimeException removes the need for a throws clause. Callers receive
            // it with getCause() returning the Exception whose message is "Failed", and the method
            // never returns normally.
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

    void failBeta() {
        try {
            // Like failAlpha, each call builds a new exception pair, so its stack trace points at
            // this method.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failGamma() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockSix() {
        // Same comparison as checkClockOne. Within one millisecond tick the first test fails and
        // the equality test usually succeeds, printing the standstill message.
        long firstTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    Date currentDateFour() {
        // Returns the instant of the call; the Date is mutable, but each call allocates anew, so a
        // caller that changes it affects only its own object.
        return new Date();
    }

    Date currentDateFive() {
        return new Date();
    }

    void failDelta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateSix() {
        return new Date();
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
        if (System.currentTimeMillis() < firstTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failEpsilon() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failZeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public static void printHelloOne(String[] args) {
        // Static and ignores args, so it can be called without an Activity instance; it writes one
        // line to standard output per call.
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

    public static void printHelloThirteen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourteen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFifteen(String[] args) {
        System.out.println("Hello");
    }

    void idleLoopOne() {
        // Counts i from 0 to 9 with an empty body; nothing is read or written outside the loop, so
        // the call has no observable effect.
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

    void idleLoopTen() {
        for (int i = 0; i < 10; i++) { }
    }

    void idleLoopEleven() {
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

    public void handleMu(String action) {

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
        // The base class handles the new intent first; this override does not call setIntent, so
        // getIntent() keeps returning the intent that first launched the Activity.
        super.onNewIntent(intent);
        // Forwards this Activity and the new intent to the Sensors Data push auto-track helper
        // once the base class is done, so intents delivered to an already running instance also
        // reach the helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
