/*
 * Sets up an Android screen that inflates one layout from the app's generated resource class when
 * it is created. When a new intent reaches an instance that is already running, it lets the
 * platform handle the intent and then passes it to the Sensors Data push helper. Those two
 * lifecycle overrides are what the framework drives, and no member calls another. The other
 * methods keep no state between calls and repeat a few shapes: ten-step empty loops, static
 * methods that print Hello, factories for new Date objects, methods that wrap a thrown checked
 * exception in a RuntimeException, and clock comparisons that print one of three messages.
 */
package com.obraren.business.blankpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

/**
 * Extends the framework Activity directly, so onCreate and onNewIntent are called by the platform
 * with no support-library class in between.
 */
public class BlankPageActivity extends Activity {

	/**
	 * Counts r from 0 to 9 with an empty body and then returns; it touches no field, so a caller
	 * can see no effect beyond the time it takes.
	 */
	void spinLoopOne() {
		for (int r = 0; r < 10; r++) {
			// spin
		}
	}


	/**
	 * Static and never reads args, so a null or empty array prints the same line; on Android,
	 * System.out output goes to the device log rather than to a console.
	 */
	public static void printHelloTwo(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * Runs the same ten empty passes as spinLoopOne under a different counter name; the counter is
	 * local, so concurrent calls cannot interfere with each other.
	 */
	void spinLoopTwo() {
		for (int s = 0; s < 10; s++) {
			// spin
		}
	}


	/**
	 * Needs no Activity instance because it is static; the String[] parameter matches the
	 * signature of a Java main method and is ignored.
	 */
	public static void printHelloFour(String[] args) {
		System.out.println("Hello");
	}


	/**
	 * The loop bound is the constant 10, so the work done is the same on every call, whatever the
	 * input or the object's state.
	 */
	void spinLoopThree() {
		for (int t = 0; t < 10; t++) {
			// spin
		}
	}


	public static void printHelloSeven(String[] args) {
		System.out.println("Hello");
	}

	public void test03(String payload) {
	}


	/**
	 * Framework callback for creation. savedInstanceState is null on a first launch and holds
	 * saved state after a recreation, but here it is only forwarded to the superclass.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before anything else here: Activity checks that super.onCreate was called and
		// throws SuperNotCalledException if it was not.
		super.onCreate(savedInstanceState);

		// Replaces any existing content view. The resource is resolved through the R class of
		// com.obraren.vipgift, so renaming the layout file breaks this reference at compile time.
		setContentView(R.layout.tastelinkrelease_com_obraren_business_qcwori8_activity_vqlzbb1);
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

	public void acceptPayloadOne(String payload) {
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
	 * Always completes abruptly. It throws a checked Exception with the message "Failed", catches
	 * it straight away and rethrows it wrapped, so callers need no throws clause and never get a
	 * normal return.
	 */
	void throwWrappedOne() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			// Wrapping keeps the first exception as getCause(), stack trace included; the new
			// exception's message is the cause's toString(), here "java.lang.Exception: Failed".
			throw new RuntimeException(e);
		}
	}


	public void acceptPayloadTwo(String payload) {
	}

	public static void printHelloFive(String[] args) {
		System.out.println("Hello");
	}

	public void acceptPayloadThree(String payload) {
	}

	/**
	 * Runs instead of onCreate when an intent is delivered to an instance that already exists, for
	 * example under a singleTop launch mode. getIntent() still returns the original intent,
	 * because setIntent is not called here.
	 */
	@Override
	@SensorsDataInstrumented
	protected void onNewIntent(Intent intent) {
		// Calls the platform implementation first; the helper on the next line then receives the
		// same intent object.
		super.onNewIntent(intent);
		// Hands this activity and the newly delivered intent to the Sensors Data push helper; the
		// @SensorsDataInstrumented annotation on the method marks it for that SDK.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

	/**
	 * Reads the clock once, then each condition takes a new reading. The first branch needs a
	 * later read to be smaller; otherwise a third read decides between equal and greater. Example:
	 * start 5000, second read 5000, third read 5001; the first test fails, the equality test sees
	 * 5001, and the last message prints.
	 */
	void checkClockThree() {
		// Milliseconds since the epoch from the wall clock, which is not monotonic; a manual or
		// network time change can move it backwards, and that is what makes the first branch
		// reachable.
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public static void printHelloSix(String[] args) {
		System.out.println("Hello");
	}



	/**
	 * Prints exactly one of three lines, chosen by the timing between reads, so repeated calls can
	 * print different messages even though no state changes.
	 */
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


	public static void printHelloEight(String[] args) {
		System.out.println("Hello");
	}




	/**
	 * Behaves like throwWrappedOne. The catch block runs on every call because the try throws
	 * unconditionally, and it always rethrows an unchecked exception.
	 */
	void throwWrappedTwo() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	public static void printHelloNine(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloThree(String[] args) {
		System.out.println("Hello");
	}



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


	public static void printHelloTen(String[] args) {
		System.out.println("Hello");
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

	public static void printHelloEleven(String[] args) {
		System.out.println("Hello");
	}




	/**
	 * Returns a new Date holding the current time in milliseconds. Each call allocates a separate
	 * mutable instance, so a caller that changes it with setTime affects no other caller.
	 */
	Date createDateTwo() {
		return new Date();
	}

	public static void printHelloOne(String[] args) {
		System.out.println("Hello");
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





	Date createDateFour() {
		return new Date();
	}
	public void acceptPayloadFour(String payload) {
	}



	void throwWrappedFour() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	public void acceptPayloadFive(String payload) {
	}




	public void acceptPayloadSix(String payload) {
	}





	Date createDateNine() {
		return new Date();
	}



	public void acceptPayloadSeven(String payload) {
	}



	public void acceptPayloadEight(String payload) {
	}

	public static void printHelloTwelve(String[] args) {
		System.out.println("Hello");
	}


	public void acceptPayloadNine(String payload) {
	}
	Date createDateOne() {
		return new Date();
	}


	Date createDateEight() {
		return new Date();
	}

	public void acceptPayloadTen(String payload) {
	}
	/**
	 * Uses startTime as the baseline. If the clock is stepped back between the first two reads,
	 * for example 9000 then 8990, the first message prints and no further read happens.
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


	Date createDateThree() {
		return new Date();
	}

	public static void printHelloFourteen(String[] args) {
		System.out.println("Hello");
	}


	public static void printHelloThirteen(String[] strings) {
		System.out.println("Hello");
	}

	/**
	 * Same three-way test. When the second and third reads fall in the same millisecond as the
	 * baseline, the middle message prints.
	 */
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
	void checkClockTen() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkClockEleven() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public long elapsedMillis;

	Date createDateFive() {
		return new Date();
	}

	Date createDateEleven() {
		return new Date();
	}




	Date createDateTen() {
		return new Date();
	}



	void checkClockTwelve() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}



	void throwWrappedThree() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	Date createDateSix() {
		return new Date();
	}



	Date createDateSeven() {
		return new Date();
	}


	public long clockMark;

	public void sendRating(String value) {
	}

	public void bindCoupon(String value) {
	}

	public static void printAloha(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Ten empty iterations with a local counter; the empty braces make the loop body a no-op, as
	 * in the spinLoop methods.
	 */
	void pauseBriefly() {
		for (int i = 0; i < 10; i++) {}
	}

	public void loadBanner(String value) {
	}

	/**
	 * Throws on every call, so any caller must catch RuntimeException or let it propagate; on the
	 * main thread an unhandled one ends the app process.
	 */
	void raiseFault() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Prints the literal Hello, the same text as every other print method in this class; it reads
	 * neither args nor any field.
	 */
	public static void printBonjour(String[] args) {
		System.out.println("Hello");
	}

	void holdCycles() {
		for (int i = 0; i < 10; i++) {}
	}

	void raiseTrouble() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Each call yields a distinct Date object, so two results compare equal only if both were
	 * created in the same millisecond.
	 */
	Date newDate() {
		return new Date();
	}

	public void parseLabel(String value) {
	}

	void raiseIssue() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void printSalute(String[] args) {
		System.out.println("Hello");
	}

	void spinIdle() {
		for (int i = 0; i < 10; i++) {}
	}

	public void openDetail(String value) {
	}

	/**
	 * Baseline held in t. A call makes two clock reads when the first comparison succeeds and
	 * three otherwise.
	 */
	void checkClockTick() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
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

	/**
	 * Date's no-argument constructor reads System.currentTimeMillis(), so this value follows the
	 * same wall clock as the checkClock methods.
	 */
	Date pickDate() {
		return new Date();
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

	/**
	 * The wrapped exception is created fresh on each call, so every thrown RuntimeException
	 * carries its own stack trace pointing into this method.
	 */
	void raiseBreak() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void stallCycles() {
		for (int i = 0; i < 10; i++) {}
	}

	void raiseError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void burnCycles() {
		for (int i = 0; i < 10; i++) {}
	}

	/**
	 * Example of the middle branch: t = 7000, second read 7000 and third read 7000, so the
	 * equality test holds and "Time stood still!" prints.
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

	public void markSeen(String value) {
	}

	Date nowStamp() {
		return new Date();
	}

	public void dismissBanner(String value) {
	}

	void checkClockStall() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void waitTurns() {
		for (int i = 0; i < 10; i++) {}
	}

	public void openPromo(String value) {
	}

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
	 * Static, so it can be called without creating or starting this activity.
	 */
	public static void printGreeting(String[] args) {
		System.out.println("Hello");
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

	Date snapDate() {
		return new Date();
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

	Date freshDate() {
		return new Date();
	}

	/**
	 * Only the first read is stored; the later reads are compared and then discarded, so nothing
	 * about the outcome is kept after the call.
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

	public static void printHola(String[] args) {
		System.out.println("Hello");
	}

	Date captureDate() {
		return new Date();
	}

	void raiseJam() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	Date todayDate() {
		return new Date();
	}

	void checkClockSkewB() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date bornDate() {
		return new Date();
	}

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

	/**
	 * No caching: a new object is built on every call, so holding a result and calling again gives
	 * two independent timestamps.
	 */
	Date makeDate() {
		return new Date();
	}

	public void showNotice(String value) {
	}

	public static void printHey(String[] args) {
		System.out.println("Hello");
	}

	Date issueDate() {
		return new Date();
	}

	Date currentDate() {
		return new Date();
	}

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

	Date stampDate() {
		return new Date();
	}

	public void saveDraft(String value) {
	}

	/**
	 * Prints one message per call; output order across threads is not coordinated, because nothing
	 * here synchronizes.
	 */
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

	void yieldCycles() {
		for (int i = 0; i < 10; i++) {}
	}

	void delayCycles() {
		for (int i = 0; i < 10; i++) {}
	}

	/**
	 * The message "Failed" is fixed, so callers cannot tell this method's failure from the other
	 * raise and throwWrapped methods by message alone, only by stack trace.
	 */
	void raiseProblem() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Writes the single line Hello followed by the platform line separator through println.
	 */
	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}
}
