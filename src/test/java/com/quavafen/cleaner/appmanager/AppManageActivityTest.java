package com.quavafen.cleaner.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obraren.business.utils.FileSizeUtils;
import com.quavafen.cleaner.CleanerTestSupport;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.util.AppManager;
import com.quavafen.cleaner.view.APKFileListItem;
import com.quavafen.cleaner.view.SlidingTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AppManageActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install("com.example.alpha", "Alpha", 2_000L, 3L << 20);
        install("com.example.beta", "Beta", 1_000L, 10L << 20);
    }

    @After
    public void tearDown() throws Exception {
        AppManager.release();
        CleanerTestSupport.clearInstance(ApkFileLoader.class);
    }

    private void install(String pkg, String label, long installTime, long size) {
        PackageInfo info = CleanerTestSupport.fakePackage(pkg, label, 0);
        info.versionName = "1.0";
        info.firstInstallTime = installTime;
        CleanerTestSupport.install(info);
        StorageStats stats = new StorageStats();
        stats.codeBytes = size;
        StorageStatsManager ssm = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
        shadowOf(ssm).addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private static String rowName(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        APKFileListItem row = (APKFileListItem) list.getChildAt(position);
        return row.getName().getText() + " " + row.getSize().getText() + row.getMB().getText();
    }

    private static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    private AppManageActivity open() throws InterruptedException {
        AppManageActivity activity = Robolectric.buildActivity(AppManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() >= 2);
        return activity;
    }

    @Test
    public void uninstallTabListsInstalledAppsBySizeOrInstallTime() throws InterruptedException {
        AppManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // largest first, with the size from the storage stats
        assertEquals("Beta " + FileSizeUtils.computeFileSize(10L << 20), rowName(list, 0));
        assertEquals("Alpha " + FileSizeUtils.computeFileSize(3L << 20), rowName(list, 1));

        // newest install first
        activity.findViewById(R.id.sort_tab_date).performClick();
        assertTrue(rowName(list, 0).startsWith("Alpha "));
    }

    @Test
    public void uninstallConfirmStartsTheUninstallIntents() throws InterruptedException {
        AppManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        rowName(list, 0);
        ((APKFileListItem) list.getChildAt(0)).getCheck().performClick();
        ((APKFileListItem) list.getChildAt(1)).getCheck().performClick();

        activity.findViewById(R.id.uninstall_button).performClick();
        TextView count = (TextView) dialogView(R.id.total_uninstall_count);
        assertEquals(String.format(activity.getString(R.string.app_manage_uninstall_confirm_dialog_uninstall_total_count_format), 2),
                count.getText().toString());
        // the total is the sum of the selected apps' sizes
        TextView size = (TextView) dialogView(R.id.total_uninstall_size);
        String total = String.format(activity.getString(R.string.app_manage_uninstall_confirm_dialog_uninstall_total_size_format),
                FileSizeUtils.computeFileSize(13L << 20));
        await(() -> total.equals(size.getText().toString()));
        dialogView(R.id.button_confirm).performClick();

        Intent[] proxy = new Intent[1];
        await(() -> (proxy[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(UninstallListenerProxyActivity.class.getName(), proxy[0].getComponent().getClassName());
        Robolectric.buildActivity(UninstallListenerProxyActivity.class, proxy[0]).create();
        Set<String> uninstalled = new HashSet<>();
        for (Intent uninstall; (uninstall = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
            uninstalled.add(uninstall.getDataString());
        }
        assertEquals(new HashSet<>(Arrays.asList("package:com.example.alpha", "package:com.example.beta")), uninstalled);
    }

    @Test
    public void tappingAnAppShowsItsInfoAndItsUninstallAsksForThatAppAlone() throws InterruptedException {
        AppManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        rowName(list, 0);
        list.getChildAt(0).performClick();
        assertEquals("Beta", ((TextView) dialogView(R.id.app_name)).getText().toString());
        // Dark words on the dialog's white card.
        TextView uninstall = (TextView) dialogView(R.id.button_uninstall);
        assertTrue(TestSupport.onScreen(uninstall) && Color.luminance(uninstall.getCurrentTextColor()) < 0.5f);

        uninstall.performClick();
        TextView count = (TextView) dialogView(R.id.total_uninstall_count);
        assertEquals(String.format(activity.getString(R.string.app_manage_uninstall_confirm_dialog_uninstall_total_count_format), 1),
                count.getText().toString());
    }

    @Test
    public void apkTabListsApkFilesAndCleanDeletesThem() throws Exception {
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        File apk = new File(download, "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[2048]);
        }

        AppManageActivity activity = open();
        SlidingTabLayout tabs = activity.findViewById(R.id.main_tabbar);
        tabs.getSlidingTabStrip().getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.main_fragment_container)).getCurrentItem());
        ListView list = activity.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        APKFileListItem row = (APKFileListItem) list.getAdapter().getView(0, null, list);
        assertEquals("game.apk", row.getName().getText().toString());

        list.performItemClick(row, 0, 0);
        dialogView(R.id.button_clean).performClick();
        dialogView(R.id.button_confirm).performClick();

        assertFalse(apk.exists());
        assertEquals(0, list.getAdapter().getCount());
        assertNotNull(dialogView(R.id.button_done));
    }
}
