package com.quavafen.base.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyLwpTest.NoLiveWallpaper.class)
public class MyLwpTest {

    /** Robolectric's own wallpaper shadow names a class of a newer Android; here no live wallpaper is set. */
    @Implements(WallpaperManager.class)
    public static class NoLiveWallpaper {
        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return null;
        }
    }

    @Test
    public void pickerIsStartedByTheFragmentThatTakesItsResult() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        final List<String> results = new ArrayList<>();
        MyLwp.setToWallPaper(activity, new WallpaperCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFail(String msg) {
                results.add(msg);
            }

            @Override
            public void onPreviewShow() {
            }

            @Override
            public Bitmap previewBitmap(Rect rect) {
                return null;
            }

            @Override
            public Bitmap realBitmap(Rect rect) {
                return null;
            }
        });

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.getAction());
        assertEquals(new ComponentName(activity, MyLwp.class),
                picker.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // the picker was started by the invisible fragment (its request code carries the
        // fragment's index above the low 16 bits), so the fragment gets the picker's result
        assertEquals(MyLwp.REQUEST_WALLPAPER_CODE, picker.requestCode & 0xffff);
        assertTrue(picker.requestCode > 0xffff);
        assertTrue(results.isEmpty());

        // back from the picker without this wallpaper active: the caller hears of the failure
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList("设置壁纸失败或取消"), results);
    }
}
