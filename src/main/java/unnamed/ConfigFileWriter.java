/*
 * Lazily created process-wide singleton for config handling: checkConfigs passes the context on to
 * loadConfigs, and writeToFile replaces a file's contents with a string. Instances come only from
 * getInstance, since the constructor is private.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ConfigFileWriter {
    private static ConfigFileWriter sIns;
    private final static int DEFAULT_MODE = 1;
    private final static int DEFAULT_FLAGS = Context.MODE_WORLD_READABLE;

    private ConfigFileWriter() {

    }

    /**
     * The lock is taken only while sIns is null, and the second check stops two racing threads
     * from each building an instance.
     */
    public static ConfigFileWriter getInstance() {
        if (sIns == null) {
            synchronized (ConfigFileWriter.class) {
                if (sIns == null) {
                    sIns = new ConfigFileWriter();
                }
            }
        }
        return sIns;
    }

    public void checkConfigs(Context context) {
        loadConfigs(context);
    }

    private void loadConfigs(Context context) {
    }

    /**
     * Empty path or content returns without touching the file. Otherwise an existing file is
     * truncated and rewritten in the platform default charset. Errors are printed, not thrown, so
     * callers cannot tell failure from success.
     */
    private void writeToFile(String path, String content) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(content)) {
            return;
        }
        File file = new File(path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);

            fos.write(content.getBytes());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void applyConfigs(Context context) {
    }

}
