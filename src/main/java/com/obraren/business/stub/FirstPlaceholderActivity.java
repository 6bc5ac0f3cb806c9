/*
 * Android activity that shows a single fixed layout when created and forwards each intent
 * delivered to an already running instance to PushAutoTrackHelper. The platform drives the two
 * lifecycle callbacks, onCreate and onNewIntent. Every other method stands alone: it calls no
 * other method here and works only on local values, the system clock or standard output. Apart
 * from the lifecycle callbacks, no method reads or writes instance state, so those helpers may be
 * called in any order and any number of times.
 */
package com.obraren.business.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class FirstPlaceholderActivity extends Activity {

    /**
     * Java starts this long at 0 for each new instance, and onCreate doesn't restore it from
     * savedInstanceState, so a recreated activity begins at 0 again.
     */
    public long lastTick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base Activity.onCreate has to run before the layout is set; the platform throws
        // SuperNotCalledException when a subclass skips it.
        super.onCreate(savedInstanceState);
        // Inflates the layout named by the generated R constant into the window; views in it can
        // be looked up only after this call returns.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_fnjzbfb31_activity_oriwve4);
    }

    void checkClockDirection()
    {
        // Reads the wall clock, which can step back when the system time is changed, so each of
        // the three branches can occur. Example: with before at 1000, a next reading of 999 prints
        // the first message, 1000 the second and 1001 the third.
        long before = System.currentTimeMillis();

        // Each test calls currentTimeMillis again, so the equality test uses a later reading than
        // the less-than test. With before at 1000, a first read of 1000 and a second read of 1001
        // end in the last branch.
        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * The arguments array is never read, so null or an empty array is fine; System.out on Android
     * is routed to the log.
     */
    public static void printHelloOne(String[] arguments) { System.out.println("Hello"); }

    void checkClockDirectionAlt()
    {
        // Same three-way comparison as checkClockDirection; the printed line depends only on the
        // clock, never on activity state.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    Date getDateFirst()
    {
        // Each call builds a new mutable Date set to the current time in milliseconds, so calling
        // setTime on one result leaves every other result unchanged.
        return new Date();
    }

    Date getDateSecond()
    {
        return new Date();
    }

    public static void printHelloTwo(String[] arguments) { System.out.println("Hello"); }

    Date getDateThird()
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

    public static void printHelloThree(String[] arguments) { System.out.println("Hello"); }

    void throwWrappedFailure()
    {
        try {
            // Throws a checked Exception only to catch it at once; the method never returns
            // normally.
            throw new Exception("Failed");
        } catch (Exception exception) {
            // Wrapping in RuntimeException lets the method omit a throws clause. The wrapper's
            // message becomes the cause's toString, java.lang.Exception: Failed, and getCause
            // returns the original.
            throw new RuntimeException(exception);
        }
    }

    public static void printHelloFour(String[] arguments) { System.out.println("Hello"); }

    Date getDateFourth()
    {
        return new Date();
    }

    Date getDateFifth()
    {
        return new Date();
    }

    public static void printHelloFive(String[] arguments) { System.out.println("Hello"); }

    Date getDateSixth()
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

    void throwWrappedFailureTwo()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    Date getDateSeventh()
    {
        return new Date();
    }

    Date getDateEighth()
    {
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

    Date getDateNinth()
    {
        return new Date();
    }

    void throwWrappedFailureThree()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    void throwWrappedFailureFour()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public static void printHelloSix(String[] arguments) { System.out.println("Hello"); }

    void throwWrappedFailureFive()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public static void printHelloSeven(String[] arguments) { System.out.println("Hello"); }

    public static void printHelloEight(String[] arguments) { System.out.println("Hello"); }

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

        // A backward clock step between the two reads is the only way to print the first message
        // here.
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

    /**
     * Static and needing no instance, so it can be called without an activity; it prints Hello on
     * every call.
     */
    public static void printHelloNine(String[] arguments) { System.out.println("Hello"); }

    Date getDateTenth()
    {
        return new Date();
    }

    public static void printHelloTen(String[] arguments) { System.out.println("Hello"); }

    Date getDateEleventh()
    {
        return new Date();
    }

    void checkClockDirectionTenth()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public static void printHelloEleven(String[] arguments) { System.out.println("Hello"); }

    void throwWrappedFailureSeven()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public static void printHelloTwelve(String[] arguments) { System.out.println("Hello"); }

    void throwWrappedFailureEight()
    {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public static void printHelloThirteen(String[] arguments) { System.out.println("Hello"); }

    Date getDateTwelfth()
    {
        return new Date();
    }

    public static void printHelloFourteen(String[] arguments) { System.out.println("Hello"); }

    /**
     * Empty body: input is never dereferenced, so null is accepted and the call changes nothing.
     */
    public void noopHandler1(String input){

    }

    public void noopHandler2(String input){

    }

    public void noopHandler3(String input){

    }

    public void noopHandler4(String input){

    }

    public void noopHandler5(String input){

    }

    public void noopHandler6(String input){

    }

    public void noopHandler7(String input){

    }

    /**
     * The platform calls this rather than creating a new instance when an existing one is reused,
     * for example under singleTop launch mode; the annotation marks it for the analytics SDK's
     * instrumentation.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // Activity doesn't swap getIntent() here, so later reads of getIntent() still see the
        // launching intent unless setIntent is called.
        super.onNewIntent(intent);
        // Runs after the base class has handled the intent, passing this activity and the intent
        // to the push tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public void noopHandler8(String input){

    }

    /**
     * Takes a String and ignores it, like the noopHandler methods.
     */
    public void test03(String input){

    }

    public void noopHandler9(String input){

    }

    public void noopHandler10(String input){

    }

    void spinWait1()
    {
        // Counts i from 0 to 9 with an empty body and returns; it neither sleeps nor yields, so it
        // sets no fixed delay.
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
        // Same ten empty iterations; the bound is a literal, so the count never changes between
        // calls.
        for (int i = 0; i < 10; i++) {

        }
    }
}
