/*
 * Shows a single fixed layout when created, and on a new intent lets the base class handle it
 * before handing it to the Sensors Data push auto-track helper. The remaining methods work
 * independently: printers that write Hello, checks that read the system clock several times and
 * print how the readings compare, methods that always throw an unchecked wrapper, factories for
 * fresh Date objects, configure hooks with empty bodies and short counting loops. No helper calls
 * another or reads an instance field, so no call order matters and calling one leaves the
 * activity's state as it was.
 */
package com.obraren.business.xdlybhb33;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class Xkuorb1Activity extends Activity {
    /**
     * Public and of type long, so it starts at 0 and outside code may read or write it directly.
     */
    public long resumeTime;

    /**
     * The base onCreate must come first, since Android throws when an activity's onCreate skips
     * the super call and the window must exist before content is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates this screen's own layout resource and makes it the activity's content view.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_xdlybhb33_activity_xkuorb1);

    }

    /**
     * Takes one clock reading, then compares it against later readings and prints which case was
     * seen.
     */
    void checkClock7() {
        // Only this value is kept; each comparison below calls currentTimeMillis again rather than
        // reusing one second reading.
        long nowMillis = System.currentTimeMillis();
        // Because the wall clock can be adjusted backwards, a later reading can be smaller than
        // nowMillis, which is the one way this branch is reached.
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static, so it can be called with no activity instance; args is ignored, and null or an empty
     * array still prints Hello.
     */
    public static void printGreeting13(String[] args) {
        System.out.println("Hello");
    }

    void checkClock8() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock9() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date holding the current time. Two calls within the same millisecond give
     * equal but separate objects, so changing one with setTime leaves the other alone.
     */
    Date currentDate7() {
        return new Date();
    }

    public static void printGreeting14(String[] args) {
        System.out.println("Hello");
    }

    Date currentDate8() {
        return new Date();
    }

    /**
     * The equality test reads the clock again, so with nowMillis at 5000, a first read of 5000 and
     * a second read of 5001 print the moving-forward line even though no time had passed at the
     * first test.
     */
    void checkClock10() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate9() {
        return new Date();
    }

    Date currentDate10() {
        return new Date();
    }

    void checkClock11() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock12() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting15(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception and immediately catches it, rethrowing it wrapped in a
     * RuntimeException, so every call ends in an unchecked exception whose cause has the message
     * Failed.
     */
    void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clock comparison as checkClock7; the printed line depends on up to three separate clock
     * readings.
     */
    void checkClock13() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate11() {
        return new Date();
    }

    /**
     * Always ends in a RuntimeException; a caller that wants the message Failed has to read
     * getCause().
     */
    void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting16(String[] args) {
        System.out.println("Hello");
    }

    void checkClock14() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock15() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting17(String[] args) {
        System.out.println("Hello");
    }

    void checkClock16() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock17() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting18(String[] args) {
        System.out.println("Hello");
    }

    void checkClock18() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock19() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same always-throwing pattern; no path through it returns a value or completes normally.
     */
    void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock20() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock21() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates its own Date, so callers never share a mutable instance.
     */
    Date currentDate12() {
        return new Date();
    }

    Date currentDate13() {
        return new Date();
    }

    Date currentDate14() {
        return new Date();
    }

    public static void printGreeting19(String[] args) {
        System.out.println("Hello");
    }

    Date currentDate15() {
        return new Date();
    }

    /**
     * Prints exactly one of three lines per call, picked by comparing nowMillis against two fresh
     * clock reads in turn.
     */
    void checkClock22() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting20(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting21(String[] args) {
        System.out.println("Hello");
    }

    void checkClock23() {
        long nowMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMillis) {
            System.out.println("Time travelling, woo hoo!");
        }  else if (System.currentTimeMillis() == nowMillis) {
            System.out.println("Time stood still!");
        }  else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate16() {
        return new Date();
    }

    /**
     * Returns at once without reading param, so any string, null included, is accepted.
     */
    public void configure11(String param) {
    }

    public void configure12(String param) {
    }

    public void configure13(String param) {
    }

    public void configure14(String param) {
    }

    public void configure15(String param) {
    }

    public void configure16(String param) {
    }

    public void configure17(String param) {
    }

    /**
     * The base onNewIntent runs before the same intent is handed to the Sensors Data push helper.
     * The activity's stored intent stays the one it was launched with, because setIntent is never
     * called.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public void configure18(String param) {
    }

    /**
     * Returns without reading param, like the configure methods.
     */
    public void test03(String param) {
    }

    public void configure19(String param) {
    }

    public void configure20(String param) {
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns; it changes no field and produces no
     * output.
     */
    void idleLoop19() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop20() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop21() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop22() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop23() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop24() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop25() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop26() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same ten empty iterations as the other idleLoop methods, ending the class.
     */
    void idleLoop27() {
        for (int i = 0; i < 10; i++) {}
    }
}
