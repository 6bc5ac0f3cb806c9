package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.quavafen.base.QuavafenConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The channel of the install: read from the APK's META-INF/channel_* and channelname_* entries. */
@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The reader scans the APK once per process: start as a new process would.
        for (String name : new String[]{"channelEntry", "channelNameEntry"}) {
            Field field = ChannelReader.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private void installApk(String... entries) throws Exception {
        File apk = folder.newFile("app.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.closeEntry();
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        app.getApplicationInfo().sourceDir = apk.getPath();
    }

    @Test
    public void channelAndItsNameComeFromTheApkEntries() throws Exception {
        installApk("META-INF/channelname_xiaomi", "META-INF/channel_2001_b");

        assertEquals("2001_b", ChannelReader.getChannelFromApk(app));
        assertEquals("xiaomi", ChannelReader.getChannelNameFromApk(app));
    }

    @Test
    public void anApkWithoutChannelEntriesGivesTheDefaults() throws Exception {
        installApk();

        assertEquals(String.valueOf(QuavafenConfig.getQuavafenParams().getDefaultChannel()),
                ChannelReader.getChannelFromApk(app));
        assertEquals("GuanWang", ChannelReader.getChannelNameFromApk(app));
    }
}
