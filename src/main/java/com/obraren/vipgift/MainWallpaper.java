package com.obraren.vipgift;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.quavafen.base.wallpaper.MyLwp;
import com.quavafen.base.wallpaper.WallpaperUtils;

/**
 * The start's wallpaper provider: checks whether the app's live wallpaper should be offered,
 * opens the system's live-wallpaper page with it preselected (request 1001) and takes the result
 * that the calling activity hands on.
 */
public abstract class MainWallpaper implements IProvider {

    public static final int REQUEST_SET_WALLPAPER = 1001;

    protected OnFinishListener finishListener;

    public abstract void checkShowAutoPop(Activity activity, Intent proxyIntent, OnFinishListener listener);

    public abstract void onActivityResult(Activity activity, int requestCode, Intent data);

    public abstract void test03(String s);

    @Override
    public void init(Context context) {
    }

    /**
     * The free-Wi-Fi video entry starts the app with "skip_new_user", which skips the new-user
     * steps.
     */
    protected boolean isSkipNewUser(Intent intent) {
        return intent != null && intent.getBooleanExtra("skip_new_user", false);
    }

    protected boolean needSetWallpaper(Activity activity) {
        return !WallpaperUtils.isLiveWallpaperServiceRunning(activity, MyLwp.SERVICE_NAME);
    }

    protected void openWallpaperSetting(Activity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, MyLwp.class));
        activity.startActivityForResult(intent, REQUEST_SET_WALLPAPER);
    }

    public interface OnFinishListener {
        void onFinish(boolean result);
    }
}
