/*
 * Builds an Android screen that inflates a single layout from the app's resource class when it is
 * created. When an already running instance receives a new intent, it forwards the intent to the
 * Sensors Data push helper after the platform call. None of the other members is called from the
 * two lifecycle overrides or from each other. The other methods repeat a few patterns: empty
 * ten-step loops, static methods that print Hello, new-Date factories, methods that wrap a thrown
 * checked exception in a RuntimeException, and clock comparisons that print one of three messages,
 * with no state carried between calls.
 */
package com.obraren.business.emptypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

/**
 * A direct subclass of the framework Activity, so the lifecycle callbacks below are called by the
 * platform itself.
 */
public class EmptyPageActivity extends Activity {

	/**
	 * Never returns normally. The try throws a checked Exception with the message "Failed", the
	 * catch runs every time, and it rethrows the exception as the cause of a RuntimeException.
	 */
	void throwWrappedOne() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// The wrapper's message becomes the cause's toString(), "java.lang.Exception: Failed",
			// and getCause() gives back the original exception.
			throw new RuntimeException(e);
		}
	}


	/**
	 * Static, and it ignores args, so null, an empty array or any contents all lead to the same
	 * single Hello line.
	 */
	public static void printHelloSeven(String[] args) {
		System.out.println("Hello");
	}






	public static void printHelloFour(String[] args) {
		System.out.println("Hello");
	}

	public void acceptPayloadOne(String payload) {
	}

	/**
	 * Returns a new Date for the current millisecond; each call gives the caller its own mutable
	 * object.
	 */
	Date createDateFour() {
		return new Date();
	}

	public static void printHelloEight(String[] args) {
		System.out.println("Hello");
	}



	/**
	 * The baseline comes from one read, and each condition reads the clock again. Example:
	 * baseline 3000, second read 3001; the first test fails, a third read of 3001 fails the
	 * equality test, and the last message prints.
	 */
	void checkClockThree() {
		// Wall-clock milliseconds, which can go backwards when the device time is adjusted; that
		// is the only way the first message can appear.
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * The checked exception never escapes unwrapped, so callers need not declare or catch
	 * Exception, though a RuntimeException always reaches them.
	 */
	void throwWrappedEight() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}




	Date createDateTwo() {
		return new Date();
	}

	void throwWrappedThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}




	void throwWrappedSix() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFour() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedFive() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrappedNine() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes Hello through System.out, which on Android goes to the device log rather than to a
	 * screen.
	 */
	public static void printHelloFive(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Makes two clock reads when the first comparison succeeds and three otherwise; the outcome
	 * depends only on timing, not on any field or argument.
	 */
	void checkClockOne() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockFour() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void printHelloTen(String[] args) {
		System.out.println("Hello");
	}








	public static void printHelloNine(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloOne(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloSix(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * Called when a new intent reaches an existing instance instead of a new one being created.
	 * getIntent() keeps returning the first intent, since setIntent is not called here.
	 */
	@Override
	@SensorsDataInstrumented
	protected void onNewIntent(Intent intent) {
		// Runs the framework's handling first, before the analytics call.
		super.onNewIntent(intent);
		// Passes this activity and the new intent to the Sensors Data push helper; the
		// @SensorsDataInstrumented annotation on the method marks it for that SDK.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
	public static void printHelloThree(String[] args) {
		System.out.println("Hello");
	}





	void throwWrappedTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}











	/**
	 * Example of the middle branch: baseline 4200, second and third reads both 4200, so the
	 * equality test holds and "Time stood still!" prints.
	 */
	void checkClockSix() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}


	void checkClockTwo() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}



	void checkClockSeven() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Date's no-argument constructor reads System.currentTimeMillis(), so this shares its clock
	 * with the checkClock methods.
	 */
	Date createDateThree() {
		return new Date();
	}

	void checkClockEight() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}


	/**
	 * Static, so it can run without this activity being created or started.
	 */
	public static void printHelloTwo(String[] args) {
		System.out.println("Hello");
	}


	public void acceptPayloadTwo(String payload) {
	}



	/**
	 * Each call prints exactly one line; nothing is returned or stored, so the printed message is
	 * the only result.
	 */
	void checkClockFive() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public static void printHelloEleven(String[] args) {
		System.out.println("Hello");
	}




	Date createDateOne() {
		return new Date();
	}

	void checkClockNine() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}


	public void acceptPayloadThree(String payload) {
	}








	/**
	 * The Exception and the RuntimeException are both created fresh on each call, so each throw
	 * carries its own stack trace into this method.
	 */
	void throwWrappedSeven() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void acceptPayloadFour(String payload) {
	}

	public long startTicks;


	Date createDateSix() {
		return new Date();
	}



	Date createDateFive() {
		return new Date();
	}



	Date createDateSeven() {
		return new Date();
	}


	public void acceptPayloadFive(String payload) {
	}

	public void acceptPayloadSix(String payload) {
	}

	public void acceptPayloadSeven(String payload) {
	}

	public void acceptPayloadEight(String payload) {
	}


	public void acceptPayloadNine(String payload) {
	}
	public void acceptPayloadTen(String payload) {
	}
	public void test03(String payload) {
	}




	/**
	 * Counts r from 0 to 9 with an empty body; with no field access, calling it changes nothing a
	 * caller could observe.
	 */
	void spinLoopOne() {
		for (int r = 0; r < 10; r++) {
			// spin
		}
	}



	void spinLoopTwo() {
		for (int s = 0; s < 10; s++) {
			// spin
		}
	}



	void spinLoopThree() {
		for (int t = 0; t < 10; t++) {
			// spin
		}
	}



	void spinLoopFour() {
		for (int u = 0; u < 10; u++) {
			// spin
		}
	}



	void spinLoopFive() {
		for (int v = 0; v < 10; v++) {
			// spin
		}
	}



	void spinLoopSix() {
		for (int w = 0; w < 10; w++) {
			// spin
		}
	}



	void spinLoopSeven() {
		for (int x = 0; x < 10; x++) {
			// spin
		}
	}



	void spinLoopEight() {
		for (int y = 0; y < 10; y++) {
			// spin
		}
	}



	void spinLoopNine() {
		for (int z = 0; z < 10; z++) {
			// spin
		}
	}



	/**
	 * Same fixed ten-pass loop as the others; the counter name changes but the bound of 10 does
	 * not, so every call does the same work.
	 */
	void spinLoopTen() {
		for (int a = 0; a < 10; a++) {
			// spin
		}
	}



	/**
	 * The counter is local to the call, so concurrent calls from different threads do not share
	 * it.
	 */
	void spinLoopEleven() {
		for (int i = 0; i < 10; i++) {
			// spin
		}
	}



	void spinLoopTwelve() {
		for (int j = 0; j < 10; j++) {
			// spin
		}
	}



	void spinLoopThirteen() {
		for (int k = 0; k < 10; k++) {
			// spin
		}
	}




	/**
	 * Like every spinLoop method, it takes no arguments and returns nothing.
	 */
	void spinLoopFourteen() {
		for (int l = 0; l < 10; l++) {
			// spin
		}
	}


	/**
	 * Creation callback. savedInstanceState is null on first launch and non-null after a
	 * recreation, and here it is only forwarded to the superclass.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Has to run first: Activity verifies that super.onCreate was called and throws
		// SuperNotCalledException otherwise.
		super.onCreate(savedInstanceState);

		// The layout comes from the com.obraren.vipgift R class; renaming or removing that resource
		// stops this line from compiling.
		setContentView(R.layout.tastelinkrelease_com_obraren_business_qqewbw22_activity_olwckd3);
	}



	public long listLoadedAt;

	public void bindCoupon(String value) {
	}

	/**
	 * Holds the baseline in t. If the clock is stepped back between reads, for example 6000 then
	 * 5995, the first message prints and the method returns after two reads.
	 */
	void checkClockRollback() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Ten empty iterations; the empty braces make the body a no-op, the same as in the spinLoop
	 * methods.
	 */
	void rest() {
		for (int i = 0; i < 10; i++) {}
	}

	/**
	 * Throws on every call; on the main thread a RuntimeException that nothing catches ends the
	 * app process.
	 */
	void raiseHitch() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void raiseIssue() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Prints the literal Hello no matter which print method is called; none of them reads its
	 * parameter.
	 */
	public static void printCharlie(String[] args) {
		System.out.println("Hello");
	}

	public void sendRating(String value) {
	}

	void raiseSnag() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void raiseError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void printBravo(String[] args) {
		System.out.println("Hello");
	}

	public void loadBanner(String value) {
	}

	public void openPromo(String value) {
	}

	void idleLoop() {
		for (int i = 0; i < 10; i++) {}
	}

	public static void printDelta(String[] args) {
		System.out.println("Hello");
	}

	void raiseUpset() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Only the first read is kept; later reads are compared and discarded, so no timing data
	 * survives the call.
	 */
	void checkClockLag() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Every call allocates a new object, so two results are separate instances even when they hold
	 * the same millisecond.
	 */
	Date snapDate() {
		return new Date();
	}

	public static void printEcho(String[] args) {
		System.out.println("Hello");
	}

	void raiseFault() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void spinIdle() {
		for (int i = 0; i < 10; i++) {}
	}

	/**
	 * The message "Failed" is the same in every raise and throwWrapped method, so only the stack
	 * trace shows which one threw.
	 */
	void raiseGlitch() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkClockSpan() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void raiseBump() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void stallCycles() {
		for (int i = 0; i < 10; i++) {}
	}

	void raiseSlip() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Output from concurrent calls can interleave, because nothing here synchronizes the prints.
	 */
	void checkClockAlign() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void markRead(String value) {
	}

	void pauseBriefly() {
		for (int i = 0; i < 10; i++) {}
	}

	void checkClockWindow() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * No caching: each call reads the clock again when the Date is constructed.
	 */
	Date stampDate() {
		return new Date();
	}

	void yieldCycles() {
		for (int i = 0; i < 10; i++) {}
	}

	void raiseProblem() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date captureDate() {
		return new Date();
	}

	void burnCycles() {
		for (int i = 0; i < 10; i++) {}
	}

	/**
	 * Always rethrows unchecked, so a caller that wants to recover must catch RuntimeException
	 * around the call.
	 */
	void raiseCrash() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date nowDate() {
		return new Date();
	}

	void raiseTrouble() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The first branch depends on the wall clock moving backwards; a steadily running clock always
	 * reaches the equality test.
	 */
	void checkClockSkew() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void delayCycles() {
		for (int i = 0; i < 10; i++) {}
	}

	public void trackView(String value) {
	}

	void raiseBreak() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkClockDelta() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * The result is mutable; a caller that changes it with setTime affects only its own copy,
	 * since each call builds a new one.
	 */
	Date bornDate() {
		return new Date();
	}

	void checkClockOrder() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockJitter() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date issueDate() {
		return new Date();
	}

	/**
	 * Three clock reads at most; the message shows how the second and third reads relate to the
	 * stored first one.
	 */
	void checkClockPhase() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date mintDate() {
		return new Date();
	}

	void holdCycles() {
		for (int i = 0; i < 10; i++) {}
	}

	/**
	 * Static, needs no Activity instance, and prints one line.
	 */
	public static void printAlpha(String[] args) {
		System.out.println("Hello");
	}

	public static void printFoxtrot(String[] args) {
		System.out.println("Hello");
	}

	public void parseLabel(String value) {
	}

	void checkClockAnchor() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void showNotice(String value) {
	}

	/**
	 * Completes abruptly on every call; the try block's throw is unconditional, so the catch path
	 * is the only path.
	 */
	void raiseJam() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date makeDate() {
		return new Date();
	}

	public void shareLink(String value) {
	}

	/**
	 * The loop bound is the constant 10 and the body is empty, so the call's cost is fixed and it
	 * has no other effect.
	 */
	void hush() {
		for (int i = 0; i < 10; i++) {}
	}

	public void openPromo2(String value) {
	}

	/**
	 * Same fixed empty loop as the others; it returns after ten passes with no state changed.
	 */
	void waitTurns() {
		for (int i = 0; i < 10; i++) {}
	}
}
