package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the Umeng share SDK's entry: a platform counts as installed when its app is. */
public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        com.umeng.socialize.utils.ContextUtil.setContext(context);
        return new UMShareAPI();
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        String pkg = media == SHARE_MEDIA.WEIXIN ? "com.tencent.mm" : null;
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Asks the platform's app for the user's authorization and profile. This machine has no link to
     * the platform, so the request ends in an error (after its start) whether or not the app is
     * installed.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        listener.onError(media, ACTION_GET_PROFILE, new IllegalStateException(
                isInstall(activity, media) ? "no link to " + media : media + " is not installed"));
    }

    /** Drops the platform's authorization of this app; nothing is kept here, so it completes. */
    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        listener.onComplete(media, ACTION_DELETE, new java.util.HashMap<>());
    }

    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;
}
