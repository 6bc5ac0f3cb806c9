/*
 * An Android activity that shows one layout when it is created, and passes each new intent to the
 * push auto-tracking helper of the Sensors Data analytics SDK after the base Activity has handled
 * it. Its other methods share no state and do not call one another, so they can run in any order.
 * The throwError methods always throw a RuntimeException. The checkClock methods print one of
 * three lines after comparing clock readings, and the currentDate methods return the current time.
 * The printGreeting methods print Hello, and the handleEvent, test03 and spinLoop methods leave
 * the object unchanged.
 */
package com.obraren.business.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class FirstStubActivity extends Activity
{
    /**
     * A public long field. Java starts it at 0, and no method in this class reads or changes it.
     */
    public long sessionMillis;
    
    /**
     * Android requires the super call. If it is missing, the platform throws
     * SuperNotCalledException when onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates this screen's layout resource into the window. The R constant is generated at
        // build time from the layout file name, so renaming that file changes this identifier.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_fwxudo14_activity_xjqxhc2);
    }
    
    /**
     * Always fails. The checked Exception with message Failed is wrapped in an unchecked
     * RuntimeException, so callers need no throws clause and can reach the original through
     * getCause().
     */
    void throwError1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The method never returns normally. The wrapped exception keeps its own stack trace
            // as the cause.
            throw new RuntimeException(e);
        }
    }
    
    void throwError2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Each call creates a new Date set to the moment of the call, so two calls in a row can give
     * different values.
     */
    Date currentDate1() {
        return new Date();
    }
    
    void throwError3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Takes one clock reading at entry, compares fresh readings against it and prints the result
     * to standard output.
     */
    void checkClock1() {
        // The baseline comes from the system wall clock, which can move backwards if the clock is
        // adjusted.
        long timestamp = System.currentTimeMillis();
        // This test takes a second reading. A value below the baseline means the clock was set
        // back between the two calls.
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // The else-if test takes a third reading, not the second one. For example, with a
            // baseline of 1000, if the second read is 1000 and the third is also 1000, this line
            // prints; if the third is 1001, the else branch runs instead.
            System.out.println("Time stood still!");
        } else {
            // This is the usual outcome once at least one millisecond has passed since the
            // baseline.
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void throwError4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void throwError5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void checkClock2() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Static, so it needs no Activity instance. args is ignored and may be null, and the method
     * always prints Hello.
     */
    public static void printGreeting1(String[] args) {
        System.out.println("Hello");
    }
    
    Date currentDate2() {
        return new Date();
    }
    
    public static void printGreeting2(String[] args) {
        System.out.println("Hello");
    }
    
    void checkClock3() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    Date currentDate3() {
        return new Date();
    }
    
    Date currentDate4() {
        return new Date();
    }
    
    public static void printGreeting3(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * Behaves exactly like throwError1, so a caller must expect an exception every time.
     */
    void throwError6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void throwError7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void printGreeting4(String[] args) {
        System.out.println("Hello");
    }
    
    void throwError8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void checkClock4() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkClock5() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkClock6() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    Date currentDate5() {
        return new Date();
    }
    
    void checkClock7() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void throwError9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void throwError10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void printGreeting5(String[] args) {
        System.out.println("Hello");
    }
    
    void throwError11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void checkClock8() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public static void printGreeting6(String[] args) {
        System.out.println("Hello");
    }
    
    void checkClock9() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void throwError12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void printGreeting7(String[] args) {
        System.out.println("Hello");
    }
    
    void checkClock10() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkClock11() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void checkClock12() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void throwError13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void printGreeting8(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * The body is empty, so it returns at once for any event, including null.
     */
    public void handleEvent1(String event) {
        
    }
    
    public void handleEvent2(String event) {
        
    }
    
    public void handleEvent3(String event) {
        
    }
    
    /**
     * Android calls this when an intent reaches an instance that is already running, for example
     * with a singleTop launch mode. In that case onCreate does not run again.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // setIntent is not called here, so getIntent() keeps returning the intent that first
        // launched the activity.
        super.onNewIntent(intent);
        // Hands this activity and the new intent to the SDK's push auto-tracking helper. This runs
        // after the base handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    
    public void handleEvent4(String event) {
        
    }
    
    public void handleEvent5(String event) {
        
    }
    
    public void handleEvent6(String event) {
        
    }
    
    public void handleEvent7(String event) {
        
    }
    
    /**
     * Same contract as the handleEvent methods: the argument is ignored and nothing changes.
     */
    public void test03(String event) {
        
    }
    
    public void handleEvent8(String event) {
        
    }
    
    public void handleEvent9(String event) {
        
    }
    
    public void handleEvent10(String event) {
        
    }
    
    /**
     * i counts from 0 to 9 and the loop body is empty. i is local, so no field or output is
     * affected.
     */
    void spinLoop1() {
        for (int i = 0; i < 10; i++) {}
    }
    
    void spinLoop2() {
        for (int i = 0; i < 10; i++) {}
    }
    
    void spinLoop3() {
        for (int i = 0; i < 10; i++) {}
    }
    
    void spinLoop4() {
        for (int i = 0; i < 10; i++) {}
    }
    
    void spinLoop5() {
        for (int i = 0; i < 10; i++) {}
    }
    
    void spinLoop6() {
        for (int i = 0; i < 10; i++) {}
    }
    
    void spinLoop7() {
        for (int i = 0; i < 10; i++) {}
    }
    
    void spinLoop8() {
        for (int i = 0; i < 10; i++) {}
    }
    
    void spinLoop9() {
        for (int i = 0; i < 10; i++) {}
    }
    
    void spinLoop10() {
        for (int i = 0; i < 10; i++) {}
    }
    
    void spinLoop11() {
        for (int i = 0; i < 10; i++) {}
    }
    
    /**
     * Like the other spinLoop methods, it takes no input and always runs exactly ten empty
     * iterations.
     */
    void spinLoop12() {
        for (int i = 0; i < 10; i++) {}
    }
}
