/*
 * Stores and manages event payload files as ".ich" files under an "infoc_sdk" folder in the app's
 * private files directory. saveBytes writes each payload to a new uniquely named file whose name
 * holds a creation time and a trailing counter, starting at 0. renameWithNextIndex raises that
 * counter, and isExpired reads the time and the counter back from the name to decide whether the
 * file should be dropped. readBytes loads a file's contents whole, and getSdkFile builds paths
 * under the same root folder.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InfocFileKt {
    public static boolean saveBytes(Context context, String directory, String startTag, byte[] data) {
        if (context != null && data != null) {
            // The root folder is created before the subfolder because mkdir makes only one level.
            File sdkPath = new File(context.getFilesDir(), "infoc_sdk");
            if (!sdkPath.exists()) {
                sdkPath.mkdir();
            }

            File saveDirFile = new File(sdkPath, directory);
            if (!saveDirFile.exists()) {
                saveDirFile.mkdir();
            }

            // Name layout is tag_uuid_millis_0.ich; the other methods parse the millis and the
            // final counter from it.
            String fileName = startTag + "_" + UUID.randomUUID().toString() + "_" + System.currentTimeMillis() + "_0.ich";
            boolean result = false;

            try {
                File saveFile = new File(saveDirFile, fileName);
                FileOutputStream saveStream = new FileOutputStream(saveFile);
                try {
                    // tryLock returns null when another program holds the lock, and then nothing
                    // is written and the method returns false.
                    FileLock lock = saveStream.getChannel().tryLock();
                    if (lock != null) {
                        saveStream.write(data);
                        lock.release();
                        result = true;
                    }
                } finally {
                    saveStream.close();
                }
                return result;
            } catch (IOException e) {
                SdkLogger.logException(e);
                return false;
            }
        } else {
            return false;
        }
    }

    public static byte[] readBytes(File file) throws IOException {
        FileInputStream inputStream = new FileInputStream(file);
        // An empty file gives 0 here and the method returns null rather than an empty array;
        // otherwise reads go in chunks of at most 1024 bytes, so a 3000-byte file takes three
        // reads.
        int totalSize = inputStream.available();
        int pageSize = totalSize > 1024 ? 1024 : totalSize;
        if (pageSize <= 0) {
            inputStream.close();
            return null;
        } else {
            byte[] pageBuff = new byte[pageSize];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            int len;
            try {
                while((len = inputStream.read(pageBuff)) != -1) {
                    outputStream.write(pageBuff, 0, len);
                }
            } finally {
                inputStream.close();
            }
            return outputStream.toByteArray();
        }
    }

    public static File getSdkFile(Context context, String fileName) {
        // Built on the same "infoc_sdk" root that saveBytes writes under.
        return new File(context.getFilesDir() + File.separator + "infoc_sdk" + File.separator + fileName);
    }

    public static void renameWithNextIndex(File file) {
        try {
            String oldFileName = file.getName();
            Pattern pattern = Pattern.compile(".*_(\\d+).ich");
            Matcher matcher = pattern.matcher(oldFileName);
            // For "a_x_1700_2.ich" the group is 2, giving index 3; a name without the suffix gets
            // index 1.
            int nextIndex = (matcher.matches() ? Integer.parseInt(matcher.group(1)) : 0) + 1;
            String newFileName = oldFileName.replaceAll("_(\\d+).ich", "_" + nextIndex + ".ich");
            if (file.renameTo(new File(file.getParent() + File.separator + newFileName))) {
                SdkLogger.log("重命名：" + oldFileName + "  --> " + newFileName);
            }
        } catch (Exception e) {
            SdkLogger.logException(e);
        }

    }

    public static boolean isExpired(File file, int expireDay, int maxError) {
        long time = 0L;
        int errorCount = 0;

        try {
            String oldFileName = file.getName();
            // Group 1 is the creation millis and group 2 the counter; a non-matching name leaves
            // time at 0, which counts as expired.
            Pattern pattern = Pattern.compile(".*_(\\d+)_(\\d+).ich");
            Matcher matcher = pattern.matcher(oldFileName);
            if (matcher.matches()) {
                time = Long.parseLong(matcher.group(1));
                errorCount = Integer.parseInt(matcher.group(2));
                matcher.reset(String.valueOf(errorCount + 1));
            }
        } catch (Exception e) {
            SdkLogger.logException(e);
        }

        // Expired when there is no time, when the age in whole days reaches expireDay, or when the
        // counter reaches maxError.
        return time <= 0L || (long)((double)((System.currentTimeMillis() - time) / 86400000L) + 0.5) >= (long)expireDay || errorCount >= maxError;
    }
}
