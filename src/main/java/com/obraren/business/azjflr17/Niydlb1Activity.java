/*
 * Shows its own layout on creation and hands each newly delivered intent to the analytics push
 * tracker. Those two lifecycle overrides share nothing with the remaining methods. The other
 * methods return fresh Date objects, print fixed strings, run a ten-pass empty loop, compare clock
 * readings taken moments apart, or throw a RuntimeException around a checked one. The public
 * startMillis field is hidden by same-named locals inside the clock methods, so none of them
 * change it. No method depends on another having run first.
 */
package com.obraren.business.azjflr17;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class Niydlb1Activity extends Activity {
    /**
     * Android invokes this once per new instance. The superclass call runs before setContentView,
     * because the platform throws SuperNotCalledException when it is skipped.
     */
    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout resource differs from the one used by the sibling activity. The class never
        // retrieves views from it.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_azjflr17_activity_niydlb1);
    }

    /**
     * Up to three clock readings decide the message. The start is read once, and each condition
     * reads the clock again. For example, with the start at 5000 and a first check of 5002, the
     * less-than test fails. If the second check reads 5003, the forward branch prints.
     */
    void compareClockTime10() {
        long startMillis = System.currentTimeMillis();
        // Can only hold if system time moved backwards, for instance after a manual clock change,
        // because currentTimeMillis is wall time.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static with an ignored argument, so it works from any context and accepts null. It prints
     * one line to standard output.
     */
    public static void printGreeting2(String[] args) {
        System.out.println("Hello");

    }

    /**
     * The method always exits by throwing. The checked exception is wrapped so callers need no
     * throws clause, and getCause() returns the original with message "Failed".
     */
    void throwWrappedFailure4() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockTime2() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure2() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten iterations, i from 0 to 9, with nothing in the body. No state changes and nothing is
     * returned.
     */
    void busyWait1() {
        for (int i = 0; i < 10; i++) {
        }

    }

    /**
     * Accepts any string, null included, and ignores it.
     */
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

    /**
     * Allocates a distinct Date per call holding the current epoch milliseconds, so changing one
     * result leaves the others untouched.
     */
    Date createDate4() {
        return new Date();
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

    /**
     * Public, default 0. The locals named startMillis in the clock methods hide this field, so it
     * keeps its value across those calls.
     */
    public long startMillis;

    /**
     * Ignores its parameter and returns at once. Empty or null input has the same result as any
     * other.
     */
    public void test03(String input) {

    }

    void throwWrappedFailure1() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate3() {
        return new Date();
    }

    public static void printGreeting5(String[] args) {
        System.out.println("Hello");

    }

    Date createDate5() {
        return new Date();
    }

    void compareClockTime4() {
        // Declares a local rather than assigning the field of the same name. Code needing the
        // field from here would have to write this.startMillis.
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void acceptInput9(String input) {
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the superclass so the helper sees the intent once the framework has processed
        // it. getIntent() is not updated because setIntent is not called.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    void compareClockTime9() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void busyWait4() {
        for (int i = 0; i < 10; i++) {
        }

    }

    void throwWrappedFailure3() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate2() {
        return new Date();
    }

    public void acceptInput2(String input) {

    }

    public static void printGreeting4(String[] args) {
        System.out.println("Hello");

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

    Date createDate6() {
        return new Date();
    }

    public void acceptInput1(String input) {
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

    void throwWrappedFailure5() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printGreeting6(String[] args) {
        System.out.println("Hello");

    }

    /**
     * If both condition readings land in the same millisecond as the start, the equality branch
     * prints. If the millisecond changes between them, the forward branch prints.
     */
    void compareClockTime11() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting8(String[] args) {
        System.out.println("Hello");

    }

    void busyWait6() {
        for (int i = 0; i < 10; i++) {
        }

    }

    Date createDate1() {
        return new Date();
    }

    /**
     * The loop bound is fixed at 10 and the counter is local, so repeated calls behave
     * identically.
     */
    void busyWait10() {
        for (int i = 0; i < 10; i++) {
        }

    }

    void busyWait9() {
        for (int i = 0; i < 10; i++) {
        }

    }

    public static void printGreeting3(String[] args) {
        System.out.println("Hello");

    }

    public void acceptInput4(String input) {

    }

    void busyWait3() {
        for (int i = 0; i < 10; i++) {
        }

    }

    Date createDate9() {
        return new Date();
    }

    public static void printGreeting7(String[] args) {
        System.out.println("Hello");

    }

    Date createDate7() {
        return new Date();
    }

    void throwWrappedFailure6() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClockTime8() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate8() {
        return new Date();
    }

    /**
     * Any array length, including zero, gives the same single output line.
     */
    public static void printGreeting9(String[] args) {
        System.out.println("Hello");

    }

    public void acceptInput8(String input) {
    }

    public void acceptInput3(String input) {
    }

    void busyWait8() {
        for (int i = 0; i < 10; i++) {
        }

    }

    public static void printGreeting1(String[] args) {
        System.out.println("Hello");

    }

    public void acceptInput10(String input) {
    }

    void busyWait5() {
        for (int i = 0; i < 10; i++) {
        }

    }

    void busyWait7() {
        for (int i = 0; i < 10; i++) {
        }

    }

    public void acceptInput11(String input) {
    }

    /**
     * The returned time matches the moment of the call to the millisecond.
     */
    Date createDate10() {
        return new Date();
    }

    void throwWrappedFailure7() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void busyWait2() {
        for (int i = 0; i < 10; i++) {
        }

    }

    void throwWrappedFailure8() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void acceptInput7(String input) {
    }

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

    void throwWrappedFailure9() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call throws a new RuntimeException wrapping a new checked Exception. Nothing is shared
     * between calls.
     */
    void throwWrappedFailure10() {

        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
