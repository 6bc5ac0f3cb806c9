package com.obraren.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.utils.PreferenceHelper;
import com.obraren.stubserver.StubServer;
import com.obraren.vipgift.MainWallpaper;
import com.quavafen.base.wallpaper.MyLwp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupingTestManager;
import unnamed.ResultStatus;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallPaperHelperTest.SystemWallpaper.class)
public class WallPaperHelperTest {

    /**
     * The system's current wallpaper. Robolectric's own wallpaper shadow names a class of a newer
     * Android than the tests run on, so the wallpaper that the user sets is kept here.
     */
    @Implements(WallpaperManager.class)
    public static class SystemWallpaper {
        static WallpaperInfo current;

        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return current;
        }
    }

    private Application app;
    private Activity activity;
    private final List<Boolean> finished = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SystemWallpaper.current = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The provider at its route, once the server's A/B groups put this device in wallpaper group abValue. */
    private static MainWallpaper providerInGroup(String abValue) throws Exception {
        StubServer.start();
        StubServer.resetData();
        StubServer.DATA.put("abGroups", "[{\"code\":74,\"desc\":\"wallpaper\",\"configData\":\"{\\\"abValue\\\":\\\"" + abValue + "\\\"}\"}]");
        GroupingTestManager.getDefault().initGroupingTest();
        long end = System.currentTimeMillis() + 10_000;
        while ((GroupingTestManager.getGroupInfoBean(74) == null
                || !abValue.equals(GroupingTestManager.getGroupInfoBean(74).getAbValue()))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (MainWallpaper) ARouter.getInstance().build("/app/provider/ShowAutoService").navigation();
    }

    @Test
    public void groupAOpensTheLiveWallpaperPageAndRecordsTheSetWallpaper() throws Exception {
        MainWallpaper provider = providerInGroup("A");
        provider.checkShowAutoPop(activity, new Intent(), finished::add);

        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, page.intent.getAction());
        assertEquals(new ComponentName(app, MyLwp.class),
                page.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(finished.isEmpty());

        // The user sets the app's live wallpaper there; the activity hands the result on.
        SystemWallpaper.current = new WallpaperInfo(app, app.getPackageManager().resolveService(
                new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(new ComponentName(app, MyLwp.class)),
                PackageManager.GET_META_DATA));
        provider.onActivityResult(activity, page.requestCode, new Intent());

        PreferenceHelper prefs = PreferenceHelper.getDefaultSharedPreference(app);
        assertTrue(prefs.getBoolean("WALL_PAPER_SUCCESS", false));
        assertFalse(prefs.getBoolean("SHOULD_SHOW_SET_WALLPAPER", true));
        assertEquals(1, finished.size());
        assertTrue(ResultStatus.sIsGetResult);
    }

    @Test
    public void withoutTheWallpaperTheCheckFinishesAndThePageIsDueAgain() throws Exception {
        // Another group: no page, the check ends at once.
        providerInGroup("B").checkShowAutoPop(activity, new Intent(), finished::add);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, finished.size());

        // Group A, but the user comes back without setting it: the page is due again.
        MainWallpaper provider = providerInGroup("A");
        provider.checkShowAutoPop(activity, new Intent(), finished::add);
        provider.onActivityResult(activity, shadowOf(activity).getNextStartedActivityForResult().requestCode, new Intent());
        PreferenceHelper prefs = PreferenceHelper.getDefaultSharedPreference(app);
        assertTrue(prefs.getBoolean("SHOULD_SHOW_SET_WALLPAPER", false));
        assertFalse(prefs.getBoolean("WALL_PAPER_SUCCESS", false));
        assertEquals(2, finished.size());
    }
}
