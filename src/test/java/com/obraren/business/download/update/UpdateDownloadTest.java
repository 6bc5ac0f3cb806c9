package com.obraren.business.download.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.obraren.business.net.ApiUrlHelper;
import com.obraren.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.UpdateBuilder;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    private Activity activity;
    private NotificationManager notificationManager;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        StubServer.resetData();
    }

    /** Checks for an update and, once the newer version is offered, agrees to download it. */
    private void checkAndAcceptUpdate() {
        UpdateBuilder.create()
                .setUrl(ApiUrlHelper.getUrl("/api/app/version", "vipgift-service", false))
                .setRequestSender(new OkHttpRequestSender())
                .setUpdateStrategy(new UpdateDialogConfig())
                .setDownloadNotifier(new NotificationDownloadCreator())
                .setInstallNotifier(new NotificationInstallCreator())
                .setFileChecker(new UpdateCheckTask())
                .check(activity);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.1", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private String shownText() {
        List<Notification> shown = shadowOf(notificationManager).getAllNotifications();
        return shown.size() == 1 ? String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)) : null;
    }

    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        checkAndAcceptUpdate();

        waitFor(() -> "APK安装包已下载完成，点击安装".equals(shownText()));
        File file = new File(activity.getExternalCacheDir(), "update_2.apk");
        assertEquals("update-apk-1.1", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        shadowOf(notificationManager).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getAbsolutePath(), install.getData().getPath());
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
    }

    @Test
    public void failedDownloadDropsItsNotificationAndAsksNoInstall() {
        StubServer.DATA.remove("updateFile");
        checkAndAcceptUpdate();

        // The download's notification was shown (its channel made), then dropped on the error.
        waitFor(() -> notificationManager.getNotificationChannel(NotificationDownloadCreator.CHANNEL_ID) != null
                && shadowOf(notificationManager).getAllNotifications().isEmpty());
        assertFalse(new File(activity.getExternalCacheDir(), "update_2.apk").exists());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }
}
