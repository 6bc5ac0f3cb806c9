package com.quavafen.cleaner.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.quavafen.cleaner.CleanerTestSupport;
import com.quavafen.cleaner.appmanager.data.ApkFileInfo;
import com.quavafen.cleaner.model.AppCleanInfo;
import com.quavafen.cleaner.util.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CleanerMainServiceTest {

    private Application app;
    private final CleanerTestSupport.Recorder recorder = new CleanerTestSupport.Recorder();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        AppManager.release();
        // the loader keeps its first result; the next test searches its own storage
        CleanerTestSupport.clearInstance(ApkFileLoader.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void createLoadsInstalledAppsAndApkFiles() throws Exception {
        CleanerTestSupport.install("com.example.alpha", null, 0);
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        File apk = new File(download, "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[2048]);
        }

        AppManager.getInstance(app).addCallBackHandler(recorder);
        ApkFileLoader.getInstance(app).addCallBackHandler(recorder);
        Robolectric.buildService(CleanerMainService.class).create();

        boolean alphaFound = false;
        for (AppCleanInfo appInfo : (ArrayList<AppCleanInfo>) recorder.await(20101).obj) {
            alphaFound |= "com.example.alpha".equals(appInfo.getPackageName());
        }
        assertTrue(alphaFound);
        ArrayList<ApkFileInfo> apks = (ArrayList<ApkFileInfo>) recorder.await(ApkFileLoader.WHAT_LOAD_END).obj;
        assertEquals(1, apks.size());
        assertEquals(apk.getAbsolutePath(), apks.get(0).getPath());
        assertEquals(2048, apks.get(0).getSize());
    }

    @Test
    public void usageListenOpensTheAppManagerOnceAccessIsGranted() throws Exception {
        CleanerMainService service = Robolectric.buildService(CleanerMainService.class).create().get();
        CleanerMainService.startUsageListen(app);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CleanerMainService.ACTION_START_USAGE_LISTEN, start.getAction());

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        service.onStartCommand(start, 0, 1);

        Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(AppManageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(CleanerMainService.ACTION_OPEN_USAGE, opened.getAction());
        service.onDestroy();
    }
}
