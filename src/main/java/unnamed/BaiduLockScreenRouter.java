/*
 * Implements BaiduLockScreenCallbacks with empty bodies: each method does nothing, and
 * getBaiduLockScreenId returns an empty string rather than null, so callers get no lock-screen id.
 */
package unnamed;

import com.obraren.vipgift.router.BaiduLockScreenCallbacks;

public class BaiduLockScreenRouter implements BaiduLockScreenCallbacks {
    public long reservedKey;

    public void noop(String key) {
    }

    public void pass(String input) {
    }

    public void skip(String input) {
    }

    public void ignore(String input) {
    }

    @Override
    public void test03(String s) {
    }

    public void swallow(String input) {
    }

    public void consume(String value) {
    }

    public void accept(String jsonStr) {
    }

    public void drop(String value) {
    }

    public void absorb(String key) {
    }

    public void discard(String jsonStr) {
    }








    @Override
    public String getBaiduLockScreenId() {
        return "";
    }
}
