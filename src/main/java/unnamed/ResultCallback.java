/*
 * Callback with one abstract method that receives an Integer and String pair, so a lambda can
 * implement it. All onSignal methods and test03 have empty default bodies, so implementers
 * override only the ones they need.
 */
package unnamed;

import android.util.Pair;

public interface ResultCallback {

    void resultCallBack(Pair<Integer, String> result);

    /**
     * Interface field, implicitly public static final.
     */
    long UNUSED_VALUE = 0;

    default public void onSignalAlpha(String data) {
    }

    default public void onSignalBravo(String data) {
    }

    default public void onSignalCharlie(String data) {
    }

    default public void onSignalDelta(String data) {
    }

    default public void onSignalEcho(String data) {
    }

    default public void onSignalFoxtrot(String data) {
    }

    default public void onSignalGolf(String data) {
    }

    default public void onSignalHotel(String data) {
    }

    default public void onSignalIndia(String data) {
    }

    default public void onSignalJuliet(String data) {
    }

    default void test03(String data) {
    }
}
