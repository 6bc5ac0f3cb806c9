/*
 * Lazily created singleton that holds the auth token, its expiry, uid and user type, persisted in
 * the token prefs. loadLocal is the entry point: it uses a stored token if enough lifetime
 * remains, otherwise it calls requestToken. Both paths end in notifyTokenReady, which reports init
 * completion and refreshes the config. saveToken stores a server response in the fields and in
 * prefs.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class TokenManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile TokenManager instance;

    private SharedPrefs prefs;
    private String token;
    private long expireTime;
    private String uid;
    private int userType;
    /**
     * Limits a failed token request to one retry; only loadLocal resets it, not a successful
     * fetch.
     */
    private int retryCount = 0;

    private TokenManager() {
        prefs = DpSdkPrefs.getTokenPrefs();
    }

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public void loadLocal() {
        retryCount = 0;
        // These locals shadow the fields; the fields change only if the stored token has not
        // expired yet.
        String token = prefs.getString2("tk", null);
        long expireTime = prefs.getLong3("ti", 0);
        uid = prefs.getString3("uid");
        userType = prefs.getInt3("ut");

        String did = prefs.getString3("did");

        if (!TextUtils.isEmpty(token)) {
            if (expireTime >= System.currentTimeMillis()) {
                this.token = token;
                this.expireTime = expireTime;
            }
        }

        // 7*24*3600*1000 = 604,800,000 ms fits in an int. The stored token is kept only if more
        // than 7 days remain; e.g. expiry in 10 days keeps it, expiry in 5 days triggers a
        // refresh.
        if (!TextUtils.isEmpty(token) && (expireTime - 7 * 24 * 3600 * 1000) > System.currentTimeMillis()) {
            // The did saved by saveToken is checked here; a missing one, or one built from the
            // "ouid_" or "uuid_" fallbacks, causes a fresh token request.
            if (did == null || did.startsWith("ouid_") || did.startsWith("uuid_")) {
                // did异常，重新获取token
                requestToken();
            } else {
                Logger5.log("TokenHelper", "token success from local");
                notifyTokenReady(true);
            }
        } else {
            // token不存在或者快过期了，重新获取
            requestToken();
        }
    }

    /**
     * Signals init completion before the config refresh, so init listeners run before the refresh
     * starts.
     */
    private void notifyTokenReady(boolean success) {
        DpSdkInitHelper.notifyInitComplete(success);
        if (success && DPSdkGlobals.debug) {
            com.bytedance.sdk.dp.proguard.s.u1137.a().b();
        }
        ConfigManager.getInstance().refresh();
    }

    public void requestToken() {
        ApiClient.getInstance().fetchToken(new ResultCallback5<ErrorResult>() {
            @Override
            public void onSuccess(ErrorResult errorResult) {
                Logger5.log("TokenHelper", "token success from server");
                saveToken(errorResult);
                notifyTokenReady(true);
            }

            @Override
            public void onResult(int code, String message, @Nullable ErrorResult errorResult) {
                Logger5.log("TokenHelper", "token failure: " + code + ", " + message);
                // Only code 1 is retried, and only once per loadLocal; any other code, or a second
                // failure, reports failure.
                if (code == 1 && retryCount < 1) {
                    // token请求失败，重试一次
                    retryCount++;
                    requestToken();
                    return;
                }
                notifyTokenReady(false);
            }
        });
    }

    public void saveToken(ErrorResult result) {
        if (result == null) {
            return;
        }

        ItemInfo info = result.getTokenInfo();
        token = info.getToken();
        // 1000L makes the product a long, so a large expireSeconds cannot overflow int; e.g. 86400
        // s adds 86,400,000 ms.
        expireTime = System.currentTimeMillis() + info.getExpireSeconds() * 1000L;
        uid = info.getUid();
        userType = info.getUserType();
        prefs.putString3("tk", token);
        prefs.putLong3("ti", expireTime);
        prefs.putString3("uid", uid);
        prefs.putInt2("ut", userType);

        String did = result.getDid();
        prefs.putString3("did", did);
    }

    public String getToken() {
        // Falls back to the stored token without checking its stored expiry.
        if (TextUtils.isEmpty(token)) {
            token = prefs.getString2("tk", null);
        }
        return token;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }
}
