/*
 * Declares two calls, one to authorise with Weixin and one to remove that authorisation, each
 * reporting through a WeixinShareCallback; the other members are default methods with empty
 * bodies.
 */
package unnamed;

import android.content.Context;

public interface WeixinAuthService {

    /**
     * Interface fields are implicitly public static final, so this is a shared constant 0, not
     * state kept per implementation.
     */
    long authTimestamp = 0;

    /** 微信授权入口方法 */
    void weixinAuthorize(Context context, WeixinShareCallback callback);

    /**
     * 解除微信授权
     * @param activity activity
     * @param callback 解绑的回调
     */
    void weixinDeleteOauth(Context activity, WeixinShareCallback callback);


    default void acceptNote(String var1) {

    }

    default void acceptHint(String var1) {

    }

    default void acceptLabel(String var1) {

    }

    default void acceptTag(String var1) {

    }

    default void acceptText(String var1) {

    }

    default void acceptTitle(String var1) {

    }

    default void acceptTrace(String var1) {

    }

    default void acceptValue(String var1) {

    }

    default void acceptExtra(String var1) {

    }

    default void acceptDetail(String var1) {

    }

    default void test03(String var1) {

    }
}
