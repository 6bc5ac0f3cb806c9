/*
 * Singleton that stores a single authorization flag under the key "taobao_authorize" in the
 * account-private preferences obtained from the application context. Reads default to false, and
 * writes commit at once and report the commit result. The instance lives in a nested holder class,
 * so it is created once, on the first getInstance call. The ignore and test methods here and in
 * the holder have empty bodies.
 */
package unnamed;

import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.PreferenceHelper;

public  class TaobaoAuthStore implements TaobaoAllianceAuth {


    /**
     * Public field that is never read or written in this class.
     */
    public long reservedCounter;

    /**
     * Holder idiom: the JVM initializes this class, and so INSTANCE, only when getInstance first
     * touches it, and does so once.
     */
    private static class InstanceHolder {
        public void ignoreName(String input) {
        }

        public void ignoreTag(String input) {
        }

        public void ignoreKey(String input) {
        }

        public void ignoreLabel(String input) {
        }

        public void ignoreValue(String input) {
        }

        public void test03(String input) {
        }

        public void ignoreText(String input) {
        }

        public void ignoreMessage(String input) {
        }

        public void ignoreToken(String input) {
        }

        public void ignoreCode(String input) {
        }

        public void ignorePath(String input) {
        }

        private static final TaobaoAuthStore INSTANCE =  new TaobaoAuthStore();

        public long holderCounter;
    }

    public static TaobaoAuthStore getInstance(){
        return TaobaoAuthStore.InstanceHolder.INSTANCE;
    }

    @Override
    public boolean isTaobaoAllianceAuth() {
        // Yields false until a value has been stored.
        return PreferenceHelper.getAccountPrivatePreference(AppHelper.getApplicationContext())
                .getBoolean("taobao_authorize",false);
    }

    @Override
    public boolean setTaobaoAllianceAuth(boolean auth) {
        PreferenceHelper accountsPrivatePreference = PreferenceHelper.getAccountPrivatePreference(AppHelper.getApplicationContext());
        accountsPrivatePreference.putBoolean("taobao_authorize",auth);
        // Returns whatever commitImmediate reports instead of a fixed true, so callers learn
        // whether the write succeeded.
        return accountsPrivatePreference.commitImmediate();
    }

    public void ignoreName(String input) {
    }

    public void ignoreTag(String input) {
    }

    public void ignoreKey(String input) {
    }

    public void ignoreLabel(String input) {
    }

    public void ignoreValue(String input) {
    }

    public void ignoreText(String input) {
    }

    public void ignoreMessage(String input) {
    }

    public void ignoreToken(String input) {
    }

    public void ignoreCode(String input) {
    }

    @Override
    public void noOpTest03(String input) {
    }

    public void ignorePath(String input) {
    }
}
