/*
 * Shows one layout on creation and forwards each new intent to the Sensors Data push auto-tracking
 * helper after the base Activity handles it. Its other methods share no state and call none of
 * each other. The throwError methods always throw, and the checkClock methods print a line chosen
 * by comparing clock readings. The currentDate methods return a new Date, the printGreeting
 * methods print Hello, and the handleEvent, test03 and spinLoop methods have no effect on the
 * object.
 */
package com.obraren.business.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class SecondStubActivity extends Activity
{
    /**
     * A public long field that stays at its default of 0, because no method here assigns it.
     */
    public long startMillis;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base setup must run before setContentView, and Android rejects an onCreate that
        // skips it.
        super.onCreate(savedInstanceState);
        // Uses its own generated layout constant, which differs from the one in FirstStubActivity.
        setContentView(R.layout.tastelinkrelease_com_obraren_business_fwxudo14_activity_xlouge4);
    }
    
    /**
     * The checked Exception is converted to a RuntimeException, so this method needs no throws
     * declaration and never completes normally.
     */
    void throwError1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Returns a new object on every call, so callers may change the Date they get without
     * affecting later calls.
     */
    Date currentDate1() {
        return new Date();
    }
    
    /**
     * The result depends on timing: each comparison below reads the clock again.
     */
    void checkClock1() {
        long timestamp = System.currentTimeMillis();
        // True only if the system clock is set back between the baseline read and this one.
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // Printed when the reading taken in the else-if test equals the baseline, which
            // happens when both fall within the same millisecond.
            System.out.println("Time stood still!");
        } else {
            // Reached once the clock has moved past the baseline by the time of the third read.
            System.out.println("Ok, time still moving forward");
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
    
    void throwError2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    void throwError3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * A static method that ignores its argument array, so null or empty input gives the same Hello
     * output.
     */
    public static void printGreeting1(String[] args) {
        System.out.println("Hello");
    }
    
    Date currentDate2() {
        return new Date();
    }
    
    Date currentDate3() {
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
    
    Date currentDate4() {
        return new Date();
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
    
    void throwError4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    Date currentDate5() {
        return new Date();
    }
    
    Date currentDate6() {
        return new Date();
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
    
    Date currentDate7() {
        return new Date();
    }
    
    Date currentDate8() {
        return new Date();
    }
    
    public static void printGreeting3(String[] args) {
        System.out.println("Hello");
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
    
    Date currentDate9() {
        return new Date();
    }
    
    void throwError5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void printGreeting4(String[] args) {
        System.out.println("Hello");
    }
    
    void throwError6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    Date currentDate10() {
        return new Date();
    }
    
    Date currentDate11() {
        return new Date();
    }
    
    public static void printGreeting5(String[] args) {
        System.out.println("Hello");
    }
    
    void throwError7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void printGreeting6(String[] args) {
        System.out.println("Hello");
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
    
    void throwError8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    Date currentDate12() {
        return new Date();
    }
    
    void throwError9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    Date currentDate13() {
        return new Date();
    }
    
    Date currentDate14() {
        return new Date();
    }
    
    public static void printGreeting7(String[] args) {
        System.out.println("Hello");
    }
    
    void throwError10() {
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
    
    Date currentDate15() {
        return new Date();
    }
    
    /**
     * The event parameter is accepted but never used, and the method returns without side effects.
     */
    public void handleEvent1(String event) {
        
    }
    
    public void handleEvent2(String event) {
        
    }
    
    public void handleEvent3(String event) {
        
    }
    
    public void handleEvent4(String event) {
        
    }
    
    public void handleEvent5(String event) {
        
    }
    
    /**
     * Called instead of onCreate when an already running instance receives another intent.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // The base handling runs before the tracking call, keeping the same order as
        // FirstStubActivity.
        super.onNewIntent(intent);
        // Passes this activity and the incoming intent to the SDK helper. getIntent() still
        // returns the original launch intent, because setIntent is not called.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    
    public void handleEvent6(String event) {
        
    }
    
    public void handleEvent7(String event) {
        
    }
    
    /**
     * An empty body with the same signature as the handleEvent methods.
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
     * The loop always runs ten times, with i from 0 to 9, and changes only a local counter.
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
    
    /**
     * The last of the ten loop methods here. It has the same fixed count and no side effects.
     */
    void spinLoop10() {
        for (int i = 0; i < 10; i++) {}
    }
}
