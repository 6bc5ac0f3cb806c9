/*
 * Shows a single layout resource as an Android activity and forwards each intent delivered to an
 * already-running instance to the Sensors Data push auto-track helper. Only onCreate and
 * onNewIntent take part in the activity lifecycle. The other methods stand alone and are not
 * reached from those callbacks: they sample the clock, return new Date objects, print fixed
 * strings, throw a wrapped exception, accept and drop a string, or loop ten times doing nothing.
 * No state is shared among them.
 */
package com.obraren.business.placeholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class EmptyLayoutActivity extends Activity {
	/**
	 * Nothing in this class reads or assigns this public field, so it stays 0 unless outside code
	 * changes it.
	 */
	public long lastTick;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView; Android throws SuperNotCalledException if the
		// superclass onCreate is skipped.
		super.onCreate(savedInstanceState);
		// Replaces the window content with the inflated layout; the class keeps no references to
		// the views inside it.
		setContentView(R.layout.tastelinkrelease_com_obraren_business_gpzfnsb44_activity_jwhvee4);
	}
	
	/**
	 * Cannot complete normally: a checked Exception with message Failed is thrown, caught
	 * immediately and rethrown as its RuntimeException cause, which removes the need for a throws
	 * declaration.
	 */
	void throwWrappedFailure1() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns a new Date set to the current time in milliseconds; each call gives a separate
	 * object that can change independently of the others.
	 */
	Date getCurrentDate1() {
		return new Date();
	}
	
	Date getCurrentDate2() {
		return new Date();
	}
	
	Date getCurrentDate3() {
		return new Date();
	}
	
	Date getCurrentDate4() {
		return new Date();
	}
	
	Date getCurrentDate5() {
		return new Date();
	}
	
	Date getCurrentDate6() {
		return new Date();
	}
	
	void throwWrappedFailure2() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailure3() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * time1 holds the first clock read. A second read tests whether the clock moved back, and only
	 * otherwise does a third read test for equality. For example, time1=500 with reads of 499
	 * prints the backwards message, while reads of 500 then 500 print the standing-still message.
	 */
	void checkClockMonotonic1() {
		long time1 = System.currentTimeMillis();
		 
		// Only a wall-clock adjustment between the two reads can make this condition true, because
		// currentTimeMillis is not monotonic.
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	void throwWrappedFailure4() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	/**
	 * The args array is never read, so null is accepted; the method only prints Hello on its own
	 * line.
	 */
	public static void sayHello1(String[] args) {
		System.out.println("Hello");
	}
	
	public static void sayHello2(String[] args) {
		System.out.println("Hello");
	}
	
	Date getCurrentDate7() {
		return new Date();
	}
	
	void throwWrappedFailure5() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	public static void sayHello3(String[] args) {
		System.out.println("Hello");
	}
	
	public static void sayHello4(String[] args) {
		System.out.println("Hello");
	}
	
	void throwWrappedFailure6() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	void checkClockMonotonic2() {
		long time1 = System.currentTimeMillis();
		 
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	void checkClockMonotonic3() {
		long time1 = System.currentTimeMillis();
		 
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	Date getCurrentDate8() {
		return new Date();
	}
	
	void checkClockMonotonic4() {
		long time1 = System.currentTimeMillis();
		 
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	void checkClockMonotonic5() {
		long time1 = System.currentTimeMillis();
		 
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	Date getCurrentDate9() {
		return new Date();
	}
	
	void throwWrappedFailure7() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	void checkClockMonotonic6() {
		long time1 = System.currentTimeMillis();
		 
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	void checkClockMonotonic7() {
		long time1 = System.currentTimeMillis();
		 
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	void throwWrappedFailure8() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	void checkClockMonotonic8() {
		long time1 = System.currentTimeMillis();
		 
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	Date getCurrentDate10() {
		return new Date();
	}
	
	public static void sayHello5(String[] args) {
		System.out.println("Hello");
	}
	
	public static void sayHello6(String[] args) {
		System.out.println("Hello");
	}
	
	void checkClockMonotonic9() {
		long time1 = System.currentTimeMillis();
		 
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	void checkClockMonotonic10() {
		long time1 = System.currentTimeMillis();
		 
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	Date getCurrentDate11() {
		return new Date();
	}
	
	void checkClockMonotonic11() {
		long time1 = System.currentTimeMillis();
		 
		if(System.currentTimeMillis() < time1) {
		System.out.println("Time travelling, woo hoo!");
		}
		else {
		if(System.currentTimeMillis() == time1)
		System.out.println("Time stood still!");
		else
		System.out.println("Ok, time still moving forward");
		}
	}
	
	/**
	 * Empty body: the payload is never examined, so null, empty or repeated values all have the
	 * same effect, which is none.
	 */
	public void handlePayload1(String payload) {
    }
	
	public void handlePayload2(String payload) {
    }
	
	public void handlePayload3(String payload) {
    }
	
	public void handlePayload4(String payload) {
    }
	
	/**
	 * Receives an intent sent to this instance while it is already running rather than a newly
	 * created activity.
	 */
	@Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // Superclass handling happens first, and then the same intent object is passed to the push
        // tracking helper.
        super.onNewIntent(intent);
        // getIntent keeps returning the original launch intent, because setIntent is not called
        // with this one.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
	
	public void handlePayload5(String payload) {
    }
	
	public void handlePayload6(String payload) {
    }
	
	/**
	 * Takes a string like the payload methods and discards it without any effect.
	 */
	public void test03(String payload) {
    }
	
	public void handlePayload7(String payload) {
    }
	
	public void handlePayload8(String payload) {
    }
	
	public void handlePayload9(String payload) {
    }
	
	public void handlePayload10(String payload) {
    }
	
	/**
	 * Ten iterations of an empty statement, with x running from 0 to 9 and stopping at 10; nothing
	 * is returned or stored.
	 */
	void idleLoop1() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop2() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop3() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop4() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop5() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop6() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop7() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop8() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop9() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop10() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop11() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop12() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	void idleLoop13() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
	
	/**
	 * Same ten-pass empty loop as the others; its local counter disappears when the method
	 * returns.
	 */
	void idleLoop14() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
}
