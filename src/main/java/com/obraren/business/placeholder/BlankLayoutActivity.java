/*
 * Displays one layout resource as an Android activity and passes any intent delivered to an
 * already-running instance on to the Sensors Data push auto-track helper. Only onCreate and
 * onNewIntent are lifecycle callbacks. The remaining methods are self-contained helpers that
 * neither callback reaches: they read the clock, build Date objects, print fixed text, throw a
 * wrapped exception, take a string without using it, or run a ten-step empty loop. No method reads
 * or writes shared state.
 */
package com.obraren.business.placeholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class BlankLayoutActivity extends Activity {
	/**
	 * Public and not assigned anywhere in this class, so it keeps the long default of 0 unless
	 * code outside the class sets it.
	 */
	public long lastTick;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the superclass call; if onCreate returns without it, the framework
		// throws SuperNotCalledException.
		super.onCreate(savedInstanceState);
		// Inflates the layout resource and installs it as the window's entire content; no code in
		// this class looks up or changes the views inside it.
		setContentView(R.layout.tastelinkrelease_com_obraren_business_gpzfnsb44_activity_hxojac2);
	}
	
	/**
	 * Builds a new Date holding the current wall-clock time to the millisecond on each call, so
	 * two calls may return different instants and never share one object.
	 */
	Date getCurrentDate1() {
		return new Date();
	}
	
	/**
	 * Reads the clock up to three times. The first reading is kept in time1, the second is tested
	 * for a backward step, and only if that test fails is a third reading compared for equality.
	 * Because the equality test uses the later third reading, a case such as time1=1000, second
	 * read 1000, third read 1001 prints the forward-moving line rather than the standing-still
	 * one.
	 */
	void checkClockMonotonic1() {
		long time1 = System.currentTimeMillis();
		 
		// currentTimeMillis follows the wall clock, which can move backwards when the device time
		// is reset; that is the only way this branch can run.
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
	
	/**
	 * Static and ignores args completely; each call writes the single line Hello to standard
	 * output.
	 */
	public static void sayHello1(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Never returns normally: the checked Exception carrying the message Failed is caught at once
	 * and rethrown inside an unchecked RuntimeException, so callers need no throws clause and can
	 * recover the inner exception through getCause.
	 */
	void throwWrappedFailure1() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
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
	
	void throwWrappedFailure2() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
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
	
	public static void sayHello2(String[] args) {
		System.out.println("Hello");
	}
	
	void throwWrappedFailure3() {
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
	
	Date getCurrentDate2() {
		return new Date();
	}
	
	void throwWrappedFailure4() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailure5() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailure6() {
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
	
	Date getCurrentDate3() {
		return new Date();
	}
	
	public static void sayHello4(String[] args) {
		System.out.println("Hello");
	}
	
	void throwWrappedFailure7() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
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
	
	void throwWrappedFailure8() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailure9() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailure10() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	public static void sayHello5(String[] args) {
		System.out.println("Hello");
	}
	
	Date getCurrentDate4() {
		return new Date();
	}
	
	public static void sayHello6(String[] args) {
		System.out.println("Hello");
	}
	
	Date getCurrentDate5() {
		return new Date();
	}
	
	public static void sayHello7(String[] args) {
		System.out.println("Hello");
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
	
	Date getCurrentDate6() {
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
	
	Date getCurrentDate7() {
		return new Date();
	}
	
	Date getCurrentDate8() {
		return new Date();
	}
	
	void throwWrappedFailure11() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	Date getCurrentDate9() {
		return new Date();
	}
	
	void throwWrappedFailure12() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	Date getCurrentDate10() {
		return new Date();
	}
	
	void throwWrappedFailure13() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailure14() {
		try {
		throw new Exception("Failed");
		} 
		catch (Exception e){
		throw new RuntimeException(e);
		}
	}
	
	Date getCurrentDate11() {
		return new Date();
	}
	
	/**
	 * The body is empty, so any payload, including null or an empty string, is accepted and
	 * discarded with no effect.
	 */
	public void handlePayload1(String payload) {
    }
	
	public void handlePayload2(String payload) {
    }
	
	public void handlePayload3(String payload) {
    }
	
	public void handlePayload4(String payload) {
    }
	
	public void handlePayload5(String payload) {
    }
	
	/**
	 * Called when an intent is delivered to this instance while it is already running, instead of
	 * a new activity being created.
	 */
	@Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // The superclass runs first, and only then does the tracking helper receive the same
        // intent.
        super.onNewIntent(intent);
        // The activity's stored intent is not replaced here, so getIntent still returns the intent
        // that first launched it.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
	
	public void handlePayload6(String payload) {
    }
	
	public void handlePayload7(String payload) {
    }
	
	/**
	 * Shares the empty single-string signature of the payload methods and likewise ignores its
	 * argument.
	 */
	public void test03(String payload) {
    }
	
	public void handlePayload8(String payload) {
    }
	
	public void handlePayload9(String payload) {
    }
	
	public void handlePayload10(String payload) {
    }
	
	/**
	 * Counts x from 0 to 9 with an empty statement as the loop body, so it makes ten passes and
	 * leaves x at 10 without any other effect.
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
	
	/**
	 * Identical to the other idle loops: ten empty passes, with nothing returned or changed.
	 */
	void idleLoop7() {
        int x;
        for(x=0; x < 10; x++)
            ;
    }
}
