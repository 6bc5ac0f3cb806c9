/*
 * Android activity that inflates one fixed layout in onCreate. When the platform hands a running
 * instance a new intent, it passes that intent on to PushAutoTrackHelper after the base class.
 * Only those two callbacks are driven by the platform. The other methods call nothing else in the
 * class and touch no field, reading at most the system clock or writing to standard output, so
 * they can run in any order, repeatedly, without affecting each other or the lifecycle.
 */
package com.obraren.business.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class SecondPlaceholderActivity extends Activity {

    /**
     * Starts at 0 as every Java long field does, and neither onCreate nor onNewIntent sets or
     * restores it, so a newly constructed instance begins at 0.
     */
    public long counterValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView; skipping the base call makes the platform throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // The layout id differs from the one FirstPlaceholderActivity inflates, which is the only
        // difference between the two onCreate methods.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_fnjzbfb31_activity_psjjka0);
    }

    Date getDateFirst()
    {
        // Returns a fresh Date each time, fixed to the millisecond the call ran; later clock
        // changes don't alter a Date already returned.
        return new Date();
    }

    void checkClockDirection()
    {
        // Wall-clock reading used as the baseline; because the clock can be reset, a later reading
        // may be smaller. Example: with before at 5000, a later read of 4990 prints the
        // time-travelling line.
        long before = System.currentTimeMillis();

        // The two conditions each take their own reading. With before at 5000 and reads of 5000
        // then 5001, both tests fail and the last branch runs, even though the first read equalled
        // before.
        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void checkClockDirectionAlt()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date getDateSecond()
    {
        return new Date();
    }

    void checkClockDirectionSecond()
    {
        // Output goes to System.out, which Android routes to the log rather than to any view in
        // the layout.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void throwWrappedFailure()
    {
        try {
            // The thrown Exception never leaves the method as is: it is caught on the next line
            // and rethrown unchecked.
            throw new Exception("Failed");
        } catch (Exception exception) {
            // Callers receive a RuntimeException whose getCause is the Exception with message
            // Failed; no throws clause is needed because the wrapper is unchecked.
            throw new RuntimeException(exception);
        }
    }

    Date getDateThird()
    {
        return new Date();
    }

    Date getDateFourth()
    {
        return new Date();
    }

    void throwWrappedFailureTwo()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    Date getDateFifth()
    {
        return new Date();
    }

    Date getDateSixth()
    {
        return new Date();
    }

    Date getDateSeventh()
    {
        return new Date();
    }

    Date getDateEighth()
    {
        return new Date();
    }

    void checkClockDirectionThird()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void throwWrappedFailureThree()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * The String array argument is ignored, so any value, null included, gives the same single
     * Hello line.
     */
    public static void printHelloOne(String[] arguments) { System.out.println("Hello"); }

    Date getDateNinth()
    {
        return new Date();
    }

    void checkClockDirectionFourth()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date getDateTenth()
    {
        return new Date();
    }

    Date getDateEleventh()
    {
        return new Date();
    }

    void checkClockDirectionFifth()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public static void printHelloTwo(String[] arguments) { System.out.println("Hello"); }

    public static void printHelloThree(String[] arguments) { System.out.println("Hello"); }

    Date getDateTwelfth()
    {
        return new Date();
    }

    Date getDateThirteenth()
    {
        // Two calls inside one millisecond return Dates that are equal yet separate objects.
        return new Date();
    }

    void checkClockDirectionSixth()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void throwWrappedFailureFour()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            // Like throwWrappedFailure, this never returns normally; each call builds a new pair
            // of exceptions.
            throw new RuntimeException(exception);
        }
    }

    void checkClockDirectionSeventh()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void throwWrappedFailureFive()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void checkClockDirectionEighth()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void checkClockDirectionNinth()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void throwWrappedFailureSix()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void checkClockDirectionTenth()
    {
        long before = System.currentTimeMillis();

        // Reaching the first branch needs the clock to step back between reading before and the
        // comparison; a steady clock can only give the other two.
        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void checkClockDirectionEleventh()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void checkClockDirectionTwelfth()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date getDateFourteenth()
    {
        // Depends on no activity state, so the result is the same whether or not onCreate has run.
        return new Date();
    }

    void checkClockDirectionThirteenth()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public static void printHelloFour(String[] arguments) { System.out.println("Hello"); }

    public static void printHelloFive(String[] arguments) { System.out.println("Hello"); }

    void checkClockDirectionFourteenth()
    {
        // Same comparison again; nothing is returned, so the outcome is visible only in the
        // printed line.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    void throwWrappedFailureSeven()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void throwWrappedFailureEight()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public static void printHelloSix(String[] arguments) { System.out.println("Hello"); }

    /**
     * Does nothing with input; passing null cannot fail here because the parameter is never used.
     */
    public void noopHandler11(String input){

    }

    public void noopHandler12(String input){

    }

    public void noopHandler13(String input){

    }

    public void noopHandler14(String input){

    }

    public void noopHandler15(String input){

    }

    /**
     * Called instead of creating a new instance when an existing one is brought to the front, as
     * with singleTop launch; the annotation flags it for the analytics SDK's instrumentation.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // Base handling comes first. This doesn't replace getIntent(), which keeps returning the
        // launching intent unless setIntent is called.
        super.onNewIntent(intent);
        // Passes this activity and the newly delivered intent to the push tracking helper once the
        // base class is done.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public void noopHandler16(String input){

    }

    public void noopHandler17(String input){

    }

    public void noopHandler18(String input){

    }

    /**
     * Empty method with a String parameter, same as the noopHandler methods; calling it has no
     * effect.
     */
    public void test03(String input){

    }

    public void noopHandler19(String input){

    }

    public void noopHandler20(String input){

    }

    void spinWait1()
    {
        // Ten empty iterations, i from 0 to 9, then return; it holds no lock and doesn't sleep, so
        // it gives no dependable pause.
        for (int i = 0; i < 10; i++) {

        }
    }

    void spinWait2()
    {
        for (int i = 0; i < 10; i++) {

        }
    }

    void spinWait3()
    {
        for (int i = 0; i < 10; i++) {

        }
    }

    void spinWait4()
    {
        for (int i = 0; i < 10; i++) {

        }
    }

    void spinWait5()
    {
        for (int i = 0; i < 10; i++) {

        }
    }

    void spinWait6()
    {
        for (int i = 0; i < 10; i++) {

        }
    }

    void spinWait7()
    {
        // Same fixed count of ten; the bound is a literal, so no call can run a different number
        // of iterations.
        for (int i = 0; i < 10; i++) {

        }
    }
}
