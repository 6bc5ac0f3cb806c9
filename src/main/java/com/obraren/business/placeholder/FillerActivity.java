/*
 * Shows one fixed layout when the activity is created and, when a running instance gets a new
 * intent, passes that intent to the Sensors Data push auto-track helper after the platform's own
 * handling. Android drives only these two callbacks. Every other method works alone, reads no
 * instance state, and either returns a fresh Date, prints to standard output, throws an unchecked
 * exception, or does nothing. No method reads or writes the public long field, so the methods
 * share no state and can be called in any order.
 */
package com.obraren.business.placeholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class FillerActivity extends Activity {

  /**
   * Public and non-final, so any code holding the activity may change it. Each new instance starts
   * at 0, and onCreate neither saves nor restores it through the Bundle, so a recreated activity
   * sees 0 again.
   */
  public long cachedIndex;

  /**
   * Calls the superclass first, as Android requires; skipping it makes the framework throw
   * SuperNotCalledException. It then inflates the layout as the whole content view.
   * savedInstanceState is only passed on, so null on a first launch is fine.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tastelinkrelease_com_obraren_business_grkurb1_activity_ftzdwd3);
  }

  /**
   * Each call allocates a new Date holding the wall-clock time in milliseconds, so two calls in
   * the same millisecond compare equal but are distinct objects.
   */
  Date currentDateA() {
    return new Date();
  }

  /**
   * Static and independent of any activity instance. args is never read, so null or an empty array
   * both just print Hello and a line break.
   */
  public static void printGreetingA(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Takes one clock sample as a baseline, compares it against fresh samples and prints exactly one
   * of three messages. currentTimeMillis follows the wall clock, so a backward clock adjustment
   * can select the first branch.
   */
  void checkClockA() {
    long before = System.currentTimeMillis();
    // Each condition reads the clock again instead of reusing one sample. With before = 1000, a
    // read of 1000 fails the < test; if the clock then ticks to 1001, the == test fails too, and
    // the else message prints even though time was equal at the first check.
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateB() {
    return new Date();
  }

  void checkClockB() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockC() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateC() {
    return new Date();
  }

  public static void printGreetingB(String[] args) {
    System.out.println("Hello");
  }

  void checkClockD() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateD() {
    return new Date();
  }

  Date currentDateE() {
    return new Date();
  }

  /**
   * Never returns normally: the checked Exception with message Failed is caught at once and
   * rethrown wrapped, so every call ends in a RuntimeException.
   */
  void raiseErrorA() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // The original exception stays reachable through getCause(), and because RuntimeException is
      // unchecked, the method needs no throws clause.
      throw new RuntimeException(e);
    }
  }

  void raiseErrorB() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseErrorC() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDateF() {
    return new Date();
  }

  void checkClockE() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateG() {
    return new Date();
  }

  Date currentDateH() {
    return new Date();
  }

  void raiseErrorD() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDateI() {
    return new Date();
  }

  void checkClockF() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateJ() {
    return new Date();
  }

  void raiseErrorE() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDateK() {
    return new Date();
  }

  Date currentDateL() {
    return new Date();
  }

  void raiseErrorF() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreetingC(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingD(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingE(String[] args) {
    System.out.println("Hello");
  }

  Date currentDateM() {
    return new Date();
  }

  void raiseErrorG() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseErrorH() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDateN() {
    return new Date();
  }

  public static void printGreetingF(String[] args) {
    System.out.println("Hello");
  }

  void raiseErrorI() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkClockG() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Empty body: the argument is ignored, so null, empty or any other string returns at once with
   * no effect.
   */
  public void handleInputA(String s) {
  }

  public void handleInputB(String s) {
  }

  public void handleInputC(String s) {
  }

  public void handleInputD(String s) {
  }

  public void handleInputE(String s) {
  }

  public void handleInputF(String s) {
  }

  public void handleInputG(String s) {
  }

  /**
   * Runs when an existing instance is brought forward with a new intent. The superclass handler
   * runs before the analytics helper. getIntent() still returns the launching intent afterwards,
   * because setIntent is not called.
   */
  @Override
  @SensorsDataInstrumented
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    PushAutoTrackHelper.onNewIntent(this, intent);
  }

  public void handleInputH(String s) {
  }

  public void handleInputI(String s) {
  }

  public void test03(String s) {
  }

  public void handleInputJ(String s) {
  }

  /**
   * Counts i from 0 to 9 with an empty body, so it changes no state and its work never depends on
   * input.
   */
  void spinLoopA() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopB() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopC() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopD() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopE() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopF() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopG() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopH() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopI() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopJ() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopK() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopL() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopM() {
    for (int i = 0; i < 10; i++) {
    }
  }

  void spinLoopN() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
