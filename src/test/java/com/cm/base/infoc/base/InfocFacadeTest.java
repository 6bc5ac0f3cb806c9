package com.cm.base.infoc.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ServiceInfo;

import com.obraren.stubserver.StubServer;
import com.obraren.vipgift.application.VipGiftApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;

import unnamed.InfocFacade;
import unnamed.InfocFileKt;
import unnamed.TestSupport;
import unnamed.UploadClient;

@RunWith(RobolectricTestRunner.class)
public class InfocFacadeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Singletons, and the tracker the Application registered, survive between tests: start
        // the reporting again as a new process does, through the application's own step.
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        ((List<?>) callbacks.get(app)).removeIf(callback -> callback instanceof ActivityLifecycleTracker);
        for (Class<?> type : new Class<?>[] {SessionState.class, DataParseHandler.class, UploadClient.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        StubServer.resetData();
        StubServer.start();
        new VipGiftApplication(app).onCreate();
    }

    @Test
    public void afterTheAppsStartAnActivityPauseIsSavedAsAPageTimePacket() throws Exception {
        Robolectric.buildActivity(Activity.class).setup().pause();
        String sessionId = SessionState.getInstance().sessionId;
        assertNotNull(sessionId);

        File dir = InfocFileKt.getSdkFile(app, SessionState.CACHE_DIR);
        long end = System.currentTimeMillis() + 10_000;
        // The file shows before its bytes are written (on the reporting thread).
        while ((dir.listFiles() == null || dir.listFiles().length == 0 || dir.listFiles()[0].length() == 0)
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("86_"));

        ByteBuffer packet = ByteBuffer.wrap(InfocFileKt.readBytes(files[0])).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(packet.capacity(), packet.getShort());
        assertEquals(1, packet.get());
        assertEquals(7, packet.getInt());
        assertEquals(2, packet.getShort());
        int crc = packet.getInt();
        byte[] rest = new byte[packet.remaining()];
        packet.get(rest);
        CRC32 crc32 = new CRC32();
        crc32.update(rest);
        assertEquals((int) crc32.getValue(), crc);

        // Public fields in kfmt.dat order (_uptime, _sessionid, pkg, ver), then the event body.
        ByteBuffer body = ByteBuffer.wrap(rest).order(ByteOrder.LITTLE_ENDIAN);
        assertTrue(Math.abs(body.getInt() - System.currentTimeMillis() / 1000) < 60);
        assertEquals(sessionId, string(body));
        assertEquals("com.obraren.vipgift", string(body));
        assertEquals("1.0", string(body));
        assertEquals(86, body.getShort());
        assertEquals("android.app.Activity", string(body));
        long resume = body.getLong();
        long pause = body.getLong();
        assertTrue(resume > 0 && pause >= resume);
        assertEquals(0, body.remaining());
    }

    @Test
    public void theFlushJobSendsTheCachedPacketsToTheServer() throws Exception {
        Robolectric.buildActivity(Activity.class).setup().pause();
        File dir = InfocFileKt.getSdkFile(app, SessionState.CACHE_DIR);
        TestSupport.await(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
        byte[] cached = InfocFileKt.readBytes(dir.listFiles()[0]);

        MyJobService service = Robolectric.buildService(MyJobService.class).create().get();
        service.onStartJob(null);
        TestSupport.await(() -> shadowOf(service).getIsJobFinished());

        assertEquals(0, dir.listFiles().length);
        @SuppressWarnings("unchecked")
        List<byte[]> received = (List<byte[]>) StubServer.DATA.get("infocPackets");
        assertEquals(1, received.size());
        assertArrayEquals(cached, received.get(0));
    }

    @Test
    public void initSchedulesTheFlushJobOfTheManifestService() throws Exception {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(SessionState.JOB_ID);
        assertNotNull(job);
        assertEquals(MyJobService.class.getName(), job.getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());

        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, MyJobService.class), 0);
        assertEquals("android.permission.BIND_JOB_SERVICE", info.permission);
    }

    @Test
    public void unknownTablesAndIncompleteEventsGiveNoPacket() {
        DataParseHandler handler = SessionState.getInstance().initHandler();
        assertEquals(null, handler.serializeByName("no_such_table", new ContentValues()));
        ContentValues values = new ContentValues();
        values.put("msg", "x");
        assertEquals(null, handler.serializeEvent(85, values));
        values.put("err_code", 3);
        assertNotNull(handler.serializeEvent(85, values));
    }

    private static String string(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getShort()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
