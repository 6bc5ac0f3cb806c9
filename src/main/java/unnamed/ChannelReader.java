/*
 * Reads a distribution channel value from marker entries in the installed APK's META-INF
 * directory. getChannelFromApk first returns a test channel when test debug mode supplies a
 * non-empty one. Otherwise it scans the APK zip on first use, caches the matching entry name in a
 * static field and returns the text after the entry's first underscore, falling back to the
 * configured default channel. getChannelNameFromApk works the same way for "channelname_" entries,
 * with the fixed fallback "GuanWang". Both caches are set to an empty string when nothing is found
 * or reading fails, so later calls do not rescan.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.base.QuavafenConfig;
import com.quavafen.base.test.TestConfig;
import com.quavafen.base.test.TestDebugMode;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 类描述：从APK中读取渠道信息
 */
public class ChannelReader {
    /**
     * This is read once, when the class is loaded, so QuavafenConfig params must be set before
     * ChannelReader is first used.
     */
    private static int defaultChannel = QuavafenConfig.getQuavafenParams().getDefaultChannel();

    /**
     * Full name of the last matching "META-INF/channel_" entry. Null means not yet loaded; empty
     * means none was found.
     */
    private static String channelEntry;
    private static String channelNameEntry;
    /**
     * "channelname_" differs from "channel_" at its eighth character, so the channel scan never
     * picks up a channel-name entry.
     */
    private static final String CHANNEL_NAME_PREFIX = "channelname_";
    private static final String CHANNEL_PREFIX = "channel_";

    public static String getChannelFromApk(Context context) {
        if (TestDebugMode.isDebug()) {
            String channelFromSdcard = TestConfig.getTestChannel();
            if (!TextUtils.isEmpty(channelFromSdcard)) {
                return channelFromSdcard;
            }
        }
        // After the first load this field is never null, so the zip is scanned at most once
        // through this path.
        if (channelEntry == null) {
            loadChannelEntry(context);
        }
        // The first underscore falls inside "channel_", and limit 2 keeps any later underscores in
        // the value: "META-INF/channel_ab_1" gives "ab_1".
        String[] splitResult = channelEntry.split("_", 2);
        String channelName = "";
        if (splitResult.length >= 2) {
            channelName = splitResult[1];
        }
        // An empty cached entry, or one that ends right after "channel_", yields an empty name, so
        // the default channel is returned as a decimal string.
        if (TextUtils.isEmpty(channelName)) {
            return "" + defaultChannel;
        }
        return channelName;
    }

    /**
     * 从APK中读取渠道值
     */
    private static synchronized void loadChannelEntry(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                String entryName = ((ZipEntry) entries.nextElement()).getName();
                // The loop does not break, so when several entries match, the last one in zip
                // order wins.
                if (entryName.startsWith("META-INF/" + CHANNEL_PREFIX)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This runs in finally, so the field is non-null even after an IOException. The later
            // split therefore cannot hit null, and the failed scan is not retried.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }


    /**
     * 从apk包里面获取ChannelName
     */
    public static String  getChannelNameFromApk(Context context) {
        if (channelNameEntry == null) {
            initName( context);
        }
        try{
            // "META-INF/channelname_x" gives "x". An empty entry splits into one element and
            // yields "GuanWang".
            String[] split = channelNameEntry.split("_", 2);
            return split.length >= 2 ? split[1] : "GuanWang";
        }catch (Exception e){
            e.printStackTrace();
        }
        return "GuanWang";
    }


    /***
     * 从APK中读取ChannelName
     */
    public static  String initName(Context context){
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try{
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while(entries.hasMoreElements()){
                String entryName = ((ZipEntry)entries.nextElement()).getName();
                if(entryName.startsWith("META-INF/" + CHANNEL_NAME_PREFIX)){
                    channelNameEntry=entryName;
                }
            }
        }catch(IOException e){
            e.printStackTrace();
        }finally{
            if(zipfile != null){
                try{
                    zipfile.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
            if(channelNameEntry == null){
                channelNameEntry="";
            }
        }
        return  channelNameEntry;
    }
}
