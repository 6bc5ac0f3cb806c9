/*
 * Inflates a single fixed layout on creation and, on each new intent, hands the intent to the
 * Sensors Data push auto-track helper once the superclass has handled it. Apart from these
 * framework callbacks, the class holds small standalone methods. Each one builds a Date, prints
 * Hello or a clock comparison, raises a wrapped exception, or returns at once. None of them touch
 * the public long field or each other, so no call order matters and no state passes between them.
 */
package com.obraren.business.placeholder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.vipgift.R;

import java.util.Date;

public class PlaceholderActivity extends Activity {

  /**
   * Defaults to 0 on every new instance. No method here assigns it, and it is not kept in saved
   * state, so any value set from outside is lost when Android recreates the activity.
   */
  public long sampleTotal;

  /**
   * super.onCreate must come before setContentView: the framework checks that the superclass ran
   * and throws SuperNotCalledException otherwise. The saved Bundle is forwarded unchanged, whether
   * null or not.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Replaces any existing content with a view inflated from the layout resource. Calling it
    // again later would discard the current view tree.
    setContentView(R.layout.tastelinkrelease_com_obraren_business_grkurb1_activity_gutrfa0);
  }

  /**
   * Returns a newly allocated Date for the current wall-clock millisecond. Callers get a separate,
   * mutable object each time, so changing one result never affects another.
   */
  Date currentDateA() {
    return new Date();
  }

  /**
   * Static, so it runs without an activity instance. The args array is never read, and null is
   * accepted without error.
   */
  public static void printGreetingA(String[] args) {
    System.out.println("Hello");
  }

  Date currentDateB() {
    return new Date();
  }

  /**
   * Always throws. The checked Exception created here is caught by its own handler and rethrown
   * inside a RuntimeException whose cause is the original, message Failed included.
   */
  void raiseErrorA() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreetingB(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreetingC(String[] args) {
    System.out.println("Hello");
  }

  void raiseErrorB() {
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

  public static void printGreetingD(String[] args) {
    System.out.println("Hello");
  }

  void raiseErrorC() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDateE() {
    return new Date();
  }

  Date currentDateF() {
    return new Date();
  }

  void raiseErrorD() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreetingE(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Prints one of three messages based on up to three clock reads: one baseline and up to two
   * more.
   */
  void checkClockA() {
    long before = System.currentTimeMillis();
    // The second and third reads can differ. For example, with before = 500, a read of 500 rules
    // out going backwards, then a read of 501 rules out equality, so "moving forward" prints. With
    // both reads at 500, "stood still" prints instead.
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printGreetingF(String[] args) {
    System.out.println("Hello");
  }

  void raiseErrorE() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  public static void printGreetingG(String[] args) {
    System.out.println("Hello");
  }

  void raiseErrorH() {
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

  void raiseErrorI() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  Date currentDateG() {
    return new Date();
  }

  void raiseErrorJ() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseErrorK() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreetingH(String[] args) {
    System.out.println("Hello");
  }

  Date currentDateH() {
    return new Date();
  }

  void raiseErrorL() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseErrorM() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreetingI(String[] args) {
    System.out.println("Hello");
  }

  void raiseErrorN() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDateI() {
    return new Date();
  }

  Date currentDateJ() {
    return new Date();
  }

  Date currentDateK() {
    return new Date();
  }

  void raiseErrorO() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseErrorP() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void raiseErrorQ() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDateL() {
    return new Date();
  }

  void raiseErrorR() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printGreetingJ(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Does nothing with its argument. Any string, including null, is accepted and the method returns
   * immediately.
   */
  public void handleInputA(String s) {
  }

  public void handleInputB(String s) {
  }

  public void handleInputC(String s) {
  }

  public void handleInputD(String s) {
  }

  /**
   * Called by Android, not by onCreate, when the activity is already running and receives another
   * intent. After the superclass, the helper gets both this activity and that intent.
   */
  @Override
  @SensorsDataInstrumented
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    PushAutoTrackHelper.onNewIntent(this, intent);
  }

  public void handleInputE(String s) {
  }

  public void handleInputF(String s) {
  }

  public void handleInputG(String s) {
  }

  public void handleInputH(String s) {
  }

  /**
   * Same empty behaviour as the handleInput methods: the parameter is unused by the body and the
   * call has no effect.
   */
  public void test03(String s) {
  }

  public void handleInputI(String s) {
  }

  public void handleInputJ(String s) {
  }

  /**
   * Loops ten times, i taking 0 through 9, with nothing in the body. It has no result or side
   * effect, and its fixed bound means it never varies with any argument.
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
}
