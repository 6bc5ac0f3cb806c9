/*
 * On creation, displays one fixed layout resource. On each new intent, runs the superclass handler
 * and then passes the intent to the Sensors Data push auto-track helper. Every other method is
 * self-contained and uses neither the public long field nor any other member. These methods return
 * a new Date, print Hello or one of three clock messages to standard output, throw a
 * RuntimeException wrapping a checked exception, or finish without effect. Because nothing is
 * shared, the methods can be called in any order, and only the two lifecycle callbacks are invoked
 * by the framework.
 */
package com.obraren.business.placeholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class StubActivity extends Activity {

  /**
   * Public and starts at 0 for each instance. Nothing in the class writes it, and it does not
   * survive recreation, since onCreate does not read it from the saved-state Bundle.
   */
  public long tempCounter;

  /**
   * The superclass must run first, or Android throws SuperNotCalledException. A null
   * savedInstanceState, as on a first launch, passes straight through.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflates the layout resource and makes it the activity's entire content view.
    setContentView(R.layout.tastelinkrelease_com_obraren_business_grkurb1_activity_bebasc2);
  }

  /**
   * Cannot complete normally. The local catch turns the checked Exception into an unchecked one,
   * so callers need no try block to compile but still receive a thrown RuntimeException.
   */
  void raiseErrorA() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Passing e as the cause keeps its message Failed and stack trace, available through
      // getCause().
      throw new RuntimeException(e);
    }
  }

  /**
   * Static and argument-free in practice: args is never dereferenced, so null works and the output
   * is always Hello on its own line.
   */
  public static void printGreetingA(String[] args) {
    System.out.println("Hello");
  }

  void raiseErrorB() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreetingB(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Allocates a new Date stamped with the current wall-clock millisecond. Results of successive
   * calls are separate objects and never go backwards unless the system clock is adjusted.
   */
  Date currentDateA() {
    return new Date();
  }

  /**
   * Compares a baseline clock reading against later readings and prints exactly one of three
   * messages. Because currentTimeMillis is wall-clock time, a manual or network clock change can
   * make the first branch fire.
   */
  void checkClockA() {
    long before = System.currentTimeMillis();
    // Each comparison takes a new reading. For example, with before = 2000, a first read of 2001
    // prints "moving forward" after one comparison. With a first read of 2000 and a second of
    // 2000, "stood still" prints. With readings of 2000 then 2001, the else branch still prints.
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void raiseErrorC() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseErrorD() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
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

  void raiseErrorE() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreetingC(String[] args) {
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

  Date currentDateB() {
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

  void raiseErrorF() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseErrorG() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDateC() {
    return new Date();
  }

  Date currentDateD() {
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

  Date currentDateE() {
    return new Date();
  }

  void raiseErrorH() {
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

  void checkClockH() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateF() {
    return new Date();
  }

  void raiseErrorI() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseErrorJ() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreetingD(String[] args) {
    System.out.println("Hello");
  }

  Date currentDateG() {
    return new Date();
  }

  void checkClockI() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockJ() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  Date currentDateH() {
    return new Date();
  }

  public static void printGreetingE(String[] args) {
    System.out.println("Hello");
  }

  Date currentDateI() {
    return new Date();
  }

  Date currentDateJ() {
    return new Date();
  }

  void raiseErrorK() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseErrorL() {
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

  public static void printGreetingF(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Empty body: the string is ignored entirely, so null, empty or long input all return
   * immediately without effect.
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

  /**
   * Invoked by Android when this running instance receives another intent. The superclass handles
   * it first, and then the helper receives the activity and the new intent.
   */
  @Override
  @SensorsDataInstrumented
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // getIntent() continues to return the intent that first started the activity, because
    // setIntent is not called before or after this line.
    PushAutoTrackHelper.onNewIntent(this, intent);
  }

  /**
   * Behaves like the handleInput methods: no statements, so the argument has no effect.
   */
  public void test03(String s) {
  }

  public void handleInputF(String s) {
  }

  public void handleInputG(String s) {
  }

  public void handleInputH(String s) {
  }

  public void handleInputI(String s) {
  }

  public void handleInputJ(String s) {
  }

  /**
   * Runs the counter from 0 up to 9 and exits when i reaches 10. The empty body leaves all state
   * untouched.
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

  /**
   * Same fixed ten-pass loop with no body. It returns nothing and has no effect.
   */
  void spinLoopJ() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
