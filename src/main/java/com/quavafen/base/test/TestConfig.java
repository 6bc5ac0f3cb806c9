/*
 * Keeps debug-only overrides for channel, API host, web host and device id in small text files on
 * external storage, and caches each in a static field. Each file line has the form key#_#value,
 * where the key is the current product id, so several products can share one file. Writers drop
 * the old line for the key and append the new one. updateInfoFromFile reloads all four values,
 * then pushes the device id and network mode into the ad SDK by reflection. Public methods other
 * than the two reflection setters and clearData return empty or do nothing unless debug mode was
 * on when this class was loaded.
 */
package com.quavafen.base.test;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.quavafen.base.QuavafenConfig;
import com.quavafen.base.utils.AndroidIdUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.device.u2d58;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;

public class TestConfig {

    /** 设备Id存储文件路径 */
    private final static String ANDROID_ID_PATH = Environment.getExternalStorageDirectory().toString() + "/xmscenesdk/android_id.txt";
    /** 渠道存储文件名 */
    private final static String CHANNEL_FILE = "/app_channel_info.txt";
    /** 动态接口地址存储文件名 */
    private final static String HOST_FILE = "/app_host_info.txt";
    /** 动态网页地址存储文件名 */
    private final static String WEB_HOST_FILE = "/app_web_host_info.txt";
    /** 渠道 */
    private static String channel;
    /** 动态API地址 */
    private static String apiHost;
    /** 动态网页地址 */
    private static String webHost;
    /** DeviceId */
    private static String deviceId;

    /**
     * Read once when the class is initialised, so TestDebugMode.setDebug must run before
     * TestConfig is first used; later setDebug calls do not reach this flag.
     */
    private static boolean debugMode = TestDebugMode.isDebug();

    /** 数据更新 **/
    public static void updateInfoFromFile() {
        if (!debugMode) {
            return;
        }

        channel = readConfigFile(TestConfig.CHANNEL_FILE);
        apiHost = readConfigFile(TestConfig.HOST_FILE);
        webHost = readConfigFile(TestConfig.WEB_HOST_FILE);
        // The device id comes from the shared android_id file rather than PATH_MAIN, under the
        // same product-id key.
        deviceId = readValue(QuavafenConfig.getQuavafenParams().getProductId());

        // Pushing happens after the reads so the SDK gets the value just loaded; an empty id is
        // skipped inside setSdkDeviceId, which leaves the SDK's own id.
        setSdkDeviceId(deviceId);
        // Mode 0 is used when the current API host contains "test", otherwise 1.
        setSceneNetMode(TestDebugMode.isTestHost() ? 0 : 1);
    }

    /** 通过反射修改场景sdk的deviceId */
    public static void setSdkDeviceId(String androidId) {
        if (TextUtils.isEmpty(androidId)) {
            return;
        }

        // Writes androidId into the private field named by the escaped literal on a new u2d58
        // instance; a missing or inaccessible field only prints a stack trace.
        try {
            u2d58 sdkDeviceInfo = new u2d58();
            Field field = u2d58.class.getDeclaredField("\u06c7");
            field.setAccessible(true);
            field.set(sdkDeviceInfo, androidId);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /** 设置场景SDK网络请求环境 */
    public static void setSceneNetMode(int mode) {
        // Overwrites the private netMode field on the params object the SDK returns; reflection
        // failures are printed and ignored, which leaves the previous mode.
        try {
            SceneAdParams sceneAdParams = SceneAdSdk.getParams();
            Field field = sceneAdParams.getClass().getDeclaredField("netMode");
            field.setAccessible(true);
            field.set(sceneAdParams, mode);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /** 获取接口临时地址 */
    public static String getTestApiHost() {
        if (!debugMode) {
            return "";
        }

        // Only null triggers a reread. After one read, a missing file leaves "", and that value is
        // kept, whereas the web host and channel getters reread whenever their cache is empty.
        if (apiHost == null) {
            apiHost = readConfigFile(TestConfig.HOST_FILE);
        }
        return apiHost;
    }

    /** 修改接口地址 */
    public static void changeApiHost(Context context, String host) {
        if (!debugMode) {
            return;
        }

        // The cache is assigned even when saveConfigFile skips an empty host or a null context, so
        // the in-memory value can differ from the file.
        saveConfigFile(context, TestConfig.HOST_FILE, host);
        TestConfig.apiHost = host;
    }

    /** 读取网页地址 */
    public static String getTestWebHost() {
        if (!debugMode) {
            return "";
        }

        if (TextUtils.isEmpty(TestConfig.webHost)) {
            TestConfig.webHost = readConfigFile(TestConfig.WEB_HOST_FILE);
        }
        return TestConfig.webHost;
    }

    /** 修改网页地址 */
    public static void changeWebHost(Context context, String host) {
        if (!debugMode) {
            return;
        }

        saveConfigFile(context, TestConfig.WEB_HOST_FILE, host);
        TestConfig.webHost = host;
    }

    /** 读取渠道号 */
    public static String getTestChannel() {
        if (!debugMode) {
            return "";
        }

        if (TextUtils.isEmpty(channel)) {
            channel = readConfigFile(TestConfig.CHANNEL_FILE);
        }
        return channel;
    }

    /**
     * Returns "" without touching disk when the file is absent; otherwise looks up the current
     * product id in it.
     */
    private static String readConfigFile(String fileName) {
        File file = new File(TestFiles.Paths.PATH_MAIN + fileName);
        if (!file.exists()) {
            return "";
        }

        return readValue(file, QuavafenConfig.getQuavafenParams().getProductId());
    }

    /** 读取deviceId **/
    public static String getTestDeviceId() {
        if (!debugMode) {
            return "";
        }

        // Falls back to the android_id file on every call while the cached id is empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readValue(QuavafenConfig.getQuavafenParams().getProductId());
        }
        return TestConfig.deviceId;
    }

    /** 修改deviceId */
    public static void changeDeviceId(String androidId) {
        if (!debugMode) {
            return;
        }

        // Empty ids are ignored, so an existing entry is never blanked here.
        if (!TextUtils.isEmpty(androidId)) {
            File file = new File(TestConfig.ANDROID_ID_PATH);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }
            }

            // Keeps every line that belongs to other product ids and drops the old line for this
            // product, so the rewrite leaves a single line for it.
            String content = "";
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.startsWith(QuavafenConfig.getQuavafenParams().getProductId() + TestConfig.SEPARATOR)) {
                        content += (line + "\n");
                    }
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Truncates and rewrites the whole file, appending the new entry last with no
                // trailing newline; e.g. "a#_#x\np#_#old" with product p and id n becomes
                // "a#_#x\np#_#n".
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
                String newItem = QuavafenConfig.getQuavafenParams().getProductId() + TestConfig.SEPARATOR + androidId;
                content += newItem;
                writer.write(content);
                writer.flush();
                writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up startWithKey in the android_id file, first creating the empty file and its
     * directory when absent.
     */
    private static String readValue(String startWithKey) {
        // The separator is part of the prefix, so key p does not match a line for p10.
        startWithKey = startWithKey + TestConfig.SEPARATOR;
        String value = "";
        File file = new File(TestConfig.ANDROID_ID_PATH);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The last matching line wins, because the loop keeps overwriting value.
                if (line.startsWith(startWithKey)) {
                    // split takes a regex, but "#_#" has no special characters, so "p#_#abc" gives
                    // ["p","abc"] and "abc" is returned; "p#_#" gives one element because trailing
                    // empty strings are dropped, leaving "".
                    String[] values = line.split(TestConfig.SEPARATOR);
                    if (values.length >= 2) {
                        value = values[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /** 修改渠道号 */
    public static void changeChannel(Context context, String channel) {
        if (!debugMode) {
            return;
        }

        saveConfigFile(context, TestConfig.CHANNEL_FILE, channel);
        TestConfig.channel = channel;
    }

    /**
     * 清空数据，并将AndroidId写入deviceId文件中
     **/
    public static void clearData(Context context) {
        // Only the channel file is deleted and the host files stay. This method has no debug check
        // of its own, but changeDeviceId does, so outside debug mode only the delete and cache
        // reset take effect.
        File file = new File(TestFiles.Paths.PATH_MAIN + TestConfig.CHANNEL_FILE);
        file.delete();
        // The device's Android ID replaces this product's device-id entry.
        changeDeviceId(AndroidIdUtils.getAndroidId(context));
        // Clearing the caches makes the next getters reread from disk.
        TestConfig.deviceId = "";
        TestConfig.channel = "";
    }

    /** key值分隔符 **/
    private static final String SEPARATOR = "#_#";

    /** 将配置存到缓存文件中 **/
    private static void saveConfigFile(Context context, String fileName, String content) {
        // Empty content is never written, so these setters cannot blank a stored value.
        if (TextUtils.isEmpty(content) || context == null) {
            return;
        }

        File file = new File(TestFiles.Paths.PATH_MAIN + fileName);
        if (!file.exists()) {
            // Only ensures the directory exists; the returned File is unused here, and writeValue
            // creates the file itself.
            getOrCreateFile(TestFiles.Paths.PATH_MAIN, fileName);
        }
        writeValue(file, content);
    }

    /** 自定义在指定目录下创建文件 **/
    private static File getOrCreateFile(String filePath, String fileName) {
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return new File(filePath, fileName);
    }

    /**
     * Uses the same replace-and-append scheme as changeDeviceId, applied to any config file and
     * keyed by the current product id; it is skipped outside debug mode and for empty values.
     */
    private static void writeValue(File file, String value) {
        if (!debugMode) {
            return;
        }

        if (TextUtils.isEmpty(value)) {
            return;
        }

        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        String content = "";
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith(QuavafenConfig.getQuavafenParams().getProductId() + TestConfig.SEPARATOR)) {
                    content += (line + "\n");
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
            String newItem = QuavafenConfig.getQuavafenParams().getProductId() + TestConfig.SEPARATOR + value;
            content += newItem;
            writer.write(content);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same lookup as the single-argument readValue, but against the given file; the
     * file is created empty when absent, and the last matching line wins.
     */
    private static String readValue(File file, String startWithKey) {
        startWithKey = startWithKey + TestConfig.SEPARATOR;
        String value = "";
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(startWithKey)) {
                    String[] values = line.split(TestConfig.SEPARATOR);
                    if (values.length >= 2) {
                        value = values[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }
}
