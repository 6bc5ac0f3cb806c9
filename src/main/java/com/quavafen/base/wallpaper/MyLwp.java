/*
 * A live wallpaper service that shows one bitmap supplied by a caller's callback, or the current
 * system wallpaper when the callback gives none. setToWallPaper stores the callback in a static
 * soft reference. When storage read permission is granted, it opens the system live wallpaper
 * picker through a headless fragment, which receives the picker's result. Each engine draws once
 * when its surface is created: the bitmap is built on a worker thread and drawn on the UI thread.
 * When a surface is destroyed, a delayed check of whether this service is now the active wallpaper
 * is reported to statistics, and the callback reference is cleared.
 */
package com.quavafen.base.wallpaper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.base.utils.LogUtil;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThreadUtils2;

public class MyLwp extends WallpaperService {
    public static final String LOG_TAG = "MyLwp";

    private static final String CLASS_TAG = MyLwp.class.getSimpleName();

    /**
     * Shared by setToWallPaper, every engine and the fragment; the collector may clear a soft
     * reference, so each reader checks both the field and get() for null.
     */
    private static SoftReference<WallpaperCallback> callbackRef;

    private static final String INVISIBLE_FRAGMENT_TAG = "InVisibleFragment";

    public static final String SERVICE_NAME = "com.quavafen.base.wallpaper.MyLwp";

    public static final String WALLPAPER_BROAD = "com.quavafen.base.WALLPAPER_BROAD";

    public static final int REQUEST_WALLPAPER_CODE = 999;


    /**
     * Replaces any earlier callback, even when permission is missing.
     */
    public static void setToWallPaper(AppCompatActivity activity, WallpaperCallback callback) {
        callbackRef = new SoftReference<>(callback);
        int readPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission
                .READ_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(activity, MyLwp.class));
            // The invisible fragment starts the live wallpaper picker, so it receives the result
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(INVISIBLE_FRAGMENT_TAG);
            // Reuses a fragment already added under the tag; commitNow attaches a new one
            // synchronously, so startActivityForResult below runs on an attached fragment.
            if (fragment == null) {
                fragment = new InvisibleFragment();
                activity.getSupportFragmentManager().beginTransaction().add(fragment, INVISIBLE_FRAGMENT_TAG).commitNow();
            }
            fragment.startActivityForResult(intent, REQUEST_WALLPAPER_CODE);

            reportState(activity, "壁纸申请");
        } else {
            // With a null callback and no permission, nothing is reported at all.
            if (callback != null) {
                callback.onFail("没有读取存储卡权限");
                reportState(activity, "没有读取存储卡权限");
            }
        }
    }

    @Override
    public Engine onCreateEngine() {
        // Each engine keeps the service's base context, which is used for statistics, resources
        // and WallpaperManager calls.
        return new LiveEngine(getBaseContext());
    }


    class LiveEngine extends WallpaperService.Engine {


        public Context getContext() {
            return context;
        }

        Context context;
        /**
         * Set while a surface exists and nulled when it is destroyed; updateCanvas draws only
         * while it is non-null.
         */
        SurfaceHolder surfaceHolder;

        public LiveEngine(Context context) {
            super();
            this.context = context;
        }

        @Override
        public SurfaceHolder getSurfaceHolder() {
            return super.getSurfaceHolder();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            reportState(context, "引导页展示");
            // onPreviewShow fires only for preview engines, i.e. the picker's preview, not the
            // applied wallpaper.
            if (callbackRef != null && callbackRef.get() != null && isPreview() ) {
                callbackRef.get().onPreviewShow();
            }
            LogUtil.d(CLASS_TAG, "onCreate: ");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            LogUtil.d(CLASS_TAG, "onDestroy: ");
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            LogUtil.d(CLASS_TAG, "onSurfaceChanged: ");
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.surfaceHolder = holder;
            LogUtil.d(CLASS_TAG, "onSurfaceCreated: ");
            // The callback's bitmap work runs off the UI thread; only the draw is posted back.
            ThreadUtils2.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    // The frame size is passed so the callback can size its bitmap, e.g. a
                    // 1080x2340 surface yields Rect(0, 0, 1080, 2340).
                    Rect mSurfaceFrame = holder.getSurfaceFrame();
                    Bitmap bgBitmap = null;
                    if (callbackRef != null && callbackRef.get() != null) {
                        if (isPreview()) {
                            bgBitmap = callbackRef.get().previewBitmap(mSurfaceFrame);
                        } else {
                            bgBitmap = callbackRef.get().realBitmap(mSurfaceFrame);
                        }
                    }
                    // Fall back to the current system wallpaper
                    if (bgBitmap == null) {
                        Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
                        bgBitmap = toBitmap(drawable);
                    }
                    // A separate effectively-final copy is needed for capture by the lambda.
                    Bitmap finalBgBitmap = bgBitmap;
                    ThreadUtils2.runInUIThread(() -> drawOnUi(finalBgBitmap));


                }

                private void drawOnUi(Bitmap bgBitmap) {
                    updateCanvas(bgBitmap);
                }
            });
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Nulling this makes a draw that arrives after destruction do nothing.
            this.surfaceHolder = null;
            LogUtil.d(CLASS_TAG, "onSurfaceDestroyed: " + context.getPackageName());
            // Check a little later whether this service became the active live wallpaper
            ThreadUtils2.runInUIThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (WallpaperUtils.isLiveWallpaperServiceRunning(context, SERVICE_NAME)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("launch_state", "开启");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        StatisticsManager.getIns(context).doStatistics("table_wallpaper_launch",
                                jsonObject);
                        reportState(context, "设置壁纸成功");

                    } else {
                        LogUtil.d(CLASS_TAG, "run: 设置壁纸失败或取消");
                        reportState(context, "设置失败");

                    }
                    // After clear(), get() returns null, so later engines skip the callback and
                    // fall back to the system wallpaper.
                    if(callbackRef != null){
                        callbackRef.clear();
                    }
                }
            }, 700);
        }

        /**
         * Draws the bitmap unscaled at the top-left corner, so a bitmap larger than the surface is
         * cropped at the right and bottom edges.
         */
        public void updateCanvas(Bitmap bgBitmap) {
            if (surfaceHolder != null) {
                Canvas canvas = surfaceHolder.lockCanvas();
                canvas.drawBitmap(bgBitmap, 0, 0, null);
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }

        /**
         * A BitmapDrawable's own bitmap is returned as is. Any other drawable is drawn into an
         * ARGB_8888 bitmap of its intrinsic size, or of the display size when it has none.
         */
        private Bitmap toBitmap(Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Drawables without an intrinsic size report -1, e.g. a ColorDrawable, so such a
                // drawable becomes a display-sized bitmap.
                int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth()
                        : context.getResources().getDisplayMetrics().widthPixels;
                int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight()
                        : context.getResources().getDisplayMetrics().heightPixels;
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
                return bitmap;
            }
        }
    }

    /**
     * Decodes the image file named by the "wallpaper_path" extra and redraws the given engine with
     * it.
     */
    class WallpaperReceiver extends BroadcastReceiver {
        LiveEngine engine;

        public WallpaperReceiver(LiveEngine engine) {
            this.engine = engine;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String wallpaperPath = intent.getStringExtra("wallpaper_path");
            Bitmap bitmap = BitmapFactory.decodeFile(wallpaperPath);
            if (engine != null) {
                engine.updateCanvas(bitmap);
            }
        }
    }

    /**
     * Each call sends one "table_wallpaper" event whose only field, "wallpaper_state", holds the
     * given status label.
     */
    private static void reportState(Context context, String wallpaper_state) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("wallpaper_state", wallpaper_state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics("table_wallpaper", jsonObject);
    }


    /**
     * Has no view and exists only to receive the picker's result; as a public static class it can
     * be re-created by the fragment manager.
     */
    public static class InvisibleFragment extends Fragment {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            LogUtil.d(LOG_TAG, "onActivityResult");
            // The outcome is decided by whether this service is now the active wallpaper, not by
            // resultCode or requestCode.
            if (callbackRef != null && callbackRef.get() != null) {

                if (WallpaperUtils.isLiveWallpaperServiceRunning(getContext(), SERVICE_NAME)) {
                    ThreadUtils2.runInUIThread(() -> callbackRef.get().onSuccess());
                } else {
                    ThreadUtils2.runInUIThread(() -> callbackRef.get().onFail("设置壁纸失败或取消"));
                }
            }
            // Removes itself after each result, so the next setToWallPaper adds a fresh fragment.
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            }

        }

        /**
         * This and the other lifecycle overrides below only forward the event to the analytics
         * fragment tracker.
         */
        @Override
        @SensorsDataInstrumented
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        }

        @Override
        @SensorsDataInstrumented
        public void onPause() {
            super.onPause();
            FragmentTrackHelper.trackFragmentPause(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onResume() {
            super.onResume();
            FragmentTrackHelper.trackFragmentResume(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        }
    }

}
