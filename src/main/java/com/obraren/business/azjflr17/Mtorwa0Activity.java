/*
 * Sets up a screen from one layout when the activity is created and passes each newly delivered
 * intent to the analytics push tracker. The other methods share no state with those two lifecycle
 * overrides or with each other. They build fresh Date objects, print fixed text to standard
 * output, run a ten-step empty loop, compare clock readings, or throw a wrapped exception. None of
 * them needs to be called in a set order, and none of them reads or writes the single public
 * field.
 */
package com.obraren.business.azjflr17;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class Mtorwa0Activity extends Activity {
    /**
     * Android calls this when the activity is created. The superclass call must come first so the
     * Activity is initialised before content is attached. Skipping it makes the platform throw
     * SuperNotCalledException.
     */
    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource as the whole window content. No method in this class looks
        // up views from it afterwards.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_azjflr17_activity_mtorwa0);
    }

    /**
     * Takes any string, including null or empty, and returns without reading it.
     */
    public void acceptInput11(String input) {
    }

    /**
     * Each call allocates a new Date set to the current wall-clock time in epoch milliseconds.
     * Callers can mutate their copy without affecting anyone else's.
     */
    Date createDate13() {
        return new Date();
    }

    /**
     * Cannot return normally. The checked Exception is caught immediately and rethrown inside a
     * RuntimeException, so no throws clause is needed. Callers can reach the original "Failed"
     * exception through getCause().
     */
    void throwWrappedFailure8() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static, so it runs without an activity instance. The args array is ignored, so null is
     * accepted, and each call writes one "Hello" line to standard output.
     */
    public static void printGreeting2(String[] args) {
        System.out.println("Hello");

    }

    /**
     * Takes one reading, then each branch condition takes a fresh one, so the tests compare the
     * start against different later values. For example, with the start at 1000, the first test
     * reading 1000 fails the less-than check. If the second test then reads 1001, the equality
     * check also fails and the forward message prints.
     */
    void compareClockTime2() {
        long startMillis = System.currentTimeMillis();
        // This is true only if the system clock was set backwards between readings, because
        // currentTimeMillis follows wall time and is not monotonic.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate11() {
        return new Date();
    }

    void throwWrappedFailure9() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void acceptInput6(String input) {

    }

    void compareClockTime7() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate17() {
        return new Date();
    }

    /**
     * Runs when an existing instance of this activity receives a new intent. The superclass
     * handles it first, then the intent goes to the analytics push helper. getIntent() keeps
     * returning the launching intent because setIntent is not called here.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    void throwWrappedFailure2() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void acceptInput10(String input) {
    }

    Date createDate16() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body and changes no field or output.
     */
    void busyWait1() {
        for (int i = 0; i < 10; i++) {
        }

    }

    void busyWait7() {
        for (int i = 0; i < 10; i++) {
        }

    }

    public static void printGreeting3(String[] args) {
        System.out.println("Hello");

    }


    public void test03(String input) {

    }

    void compareClockTime5() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void busyWait3() {
        for (int i = 0; i < 10; i++) {
        }

    }


    void compareClockTime1() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTime6() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure6() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate15() {
        return new Date();
    }

    Date createDate14() {
        return new Date();
    }

    Date createDate12() {
        return new Date();
    }

    void busyWait5() {
        for (int i = 0; i < 10; i++) {
        }

    }

    public void acceptInput2(String input) {

    }

    Date createDate10() {
        return new Date();
    }

    /**
     * Public and starts at 0 like any long field. No method of this class assigns or reads it.
     */
    public long elapsedMillis;

    Date createDate9() {
        return new Date();
    }

    void compareClockTime4() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every call ends in a RuntimeException whose cause carries the message "Failed".
     */
    void throwWrappedFailure10() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate7() {
        return new Date();
    }

    void busyWait8() {
        for (int i = 0; i < 10; i++) {
        }

    }

    void throwWrappedFailure5() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The argument is discarded, so the result is the same whatever string is passed.
     */
    public void acceptInput5(String input) {
    }

    void throwWrappedFailure1() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void acceptInput1(String input) {
    }

    void throwWrappedFailure3() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void acceptInput3(String input) {

    }

    void throwWrappedFailure4() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting4(String[] args) {
        System.out.println("Hello");

    }

    void busyWait6() {
        for (int i = 0; i < 10; i++) {
        }

    }

    public void acceptInput4(String input) {

    }

    void busyWait2() {
        for (int i = 0; i < 10; i++) {
        }

    }

    public void acceptInput7(String input) {
    }

    void busyWait4() {
        for (int i = 0; i < 10; i++) {
        }

    }

    /**
     * Writes a fixed greeting regardless of the array's contents or length.
     */
    public static void printGreeting1(String[] args) {
        System.out.println("Hello");

    }

    public void acceptInput8(String input) {

    }


    Date createDate1() {
        return new Date();
    }


    Date createDate2() {
        return new Date();
    }

    public static void printGreeting5(String[] args) {
        System.out.println("Hello");

    }

    Date createDate8() {
        return new Date();
    }

    void throwWrappedFailure7() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate6() {
        return new Date();
    }

    Date createDate4() {
        return new Date();
    }

    Date createDate5() {
        return new Date();
    }

    public static void printGreeting7(String[] args) {
        System.out.println("Hello");

    }

    /**
     * Two readings in the same millisecond select the "stood still" branch. This happens often
     * because the clock resolution is one millisecond.
     */
    void compareClockTime3() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting6(String[] args) {
        System.out.println("Hello");

    }

    /**
     * The result reflects the moment of the call, so two successive calls can return equal or
     * increasing times.
     */
    Date createDate3() {
        return new Date();
    }

    /**
     * The try block exists only to produce a checked exception that the catch converts to an
     * unchecked one.
     */
    void throwWrappedFailure11() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
