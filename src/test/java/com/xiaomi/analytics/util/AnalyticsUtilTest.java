package com.xiaomi.analytics.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.Signature;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsUtilTest {

    @Test
    public void assetIsCopiedUnlessTheFileAlreadyHoldsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] asset;
        try (InputStream in = app.getAssets().open("kfmt.dat")) {
            asset = IoUtils.readBytes(in);
        }
        File dest = new File(app.getFilesDir(), "kfmt.dat");
        try (FileOutputStream out = new FileOutputStream(dest)) {
            out.write("old".getBytes(StandardCharsets.UTF_8));
        }

        AssetExtractor.extractAssetFile(app, "kfmt.dat", dest.getPath());
        assertArrayEquals(asset, Files.readAllBytes(dest.toPath()));

        assertTrue(dest.setLastModified(1_000_000L));
        AssetExtractor.extractAssetFile(app, "kfmt.dat", dest.getPath());
        assertEquals(1_000_000L, dest.lastModified());

        // A missing asset leaves the file as it is.
        AssetExtractor.extractAssetFile(app, "missing.dat", dest.getPath());
        assertArrayEquals(asset, Files.readAllBytes(dest.toPath()));
    }

    @Test
    public void deleteRecursivelyEmptiesTheDirectoryButKeepsIt() throws Exception {
        File dir = Files.createTempDirectory("analytics").toFile();
        File sub = new File(dir, "a/b");
        assertTrue(sub.mkdirs());
        assertTrue(new File(sub, "f").createNewFile());
        assertTrue(new File(dir, "g").createNewFile());

        FileUtils.deleteRecursively(dir);

        assertTrue(dir.isDirectory());
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void onlyExactlyTheExpectedCertificatePasses() throws Exception {
        Field field = SignatureVerifier.class.getDeclaredField("SIGNATURE_HEX");
        field.setAccessible(true);
        Signature expected = new Signature((String) field.get(null));
        Signature other = new Signature("3082");

        assertTrue(SignatureVerifier.isSignatureValid(new Signature[] {expected}));
        assertTrue(SignatureVerifier.isSignatureValid(new Signature[] {expected, expected}));
        assertFalse(SignatureVerifier.isSignatureValid(new Signature[] {expected, other}));
        assertFalse(SignatureVerifier.isSignatureValid(new Signature[] {other}));
        assertFalse(SignatureVerifier.isSignatureValid(new Signature[0]));
        assertFalse(SignatureVerifier.isSignatureValid(null));
    }

    @Test
    public void timeoutCountsBothWaysFromNow() {
        long now = System.currentTimeMillis();
        assertTrue(TimeUtils.isTimeout(now - TimeUtils.HALF_DAY_MILLIS - 60_000, TimeUtils.HALF_DAY_MILLIS));
        assertTrue(TimeUtils.isTimeout(now + TimeUtils.HALF_DAY_MILLIS + 60_000, TimeUtils.HALF_DAY_MILLIS));
        assertFalse(TimeUtils.isTimeout(now - 60_000, TimeUtils.HALF_DAY_MILLIS));
    }

    @Test
    public void logsOnlyWhileDebugIsOn() {
        AnalyticsLog.DEBUG_ENABLED = false;
        AnalyticsLog.warn("T", "quiet");
        assertTrue(ShadowLog.getLogsForTag("Analytics-Api-T").isEmpty());

        AnalyticsLog.DEBUG_ENABLED = true;
        try {
            AnalyticsLog.warn("T", "loud");
        } finally {
            AnalyticsLog.DEBUG_ENABLED = false;
        }
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("Analytics-Api-T").get(0).type);
        assertEquals("loud", ShadowLog.getLogsForTag("Analytics-Api-T").get(0).msg);
    }
}
