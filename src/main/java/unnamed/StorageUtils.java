/*
 * Answers whether external storage is removed, mounted, or short of free space. Each answer reads
 * the Environment state. When the state lookup throws, the error is reported and the storage is
 * treated as unusable. isStorageAvailable combines all three checks.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {
    // 判断外部存储是否已移除
    public static boolean isExternalStorageRemoved() {
        try {
            String status = Environment.getExternalStorageState();
            return status.equals(Environment.MEDIA_REMOVED);
        }catch (Exception e){
            ErrorReporter.report(e);
        }

        // Reached only when reading the state threw, and the storage is then reported as removed.
        return true;
    }

    public static boolean isExternalStorageNotMounted(){
        try {
            String status = Environment.getExternalStorageState();
            return !status.equals(Environment.MEDIA_MOUNTED);
        }catch (Exception e){
            ErrorReporter.report(e);
        }
        return true;
    }


    public static boolean isStorageLow() {
        long availableSize = getAvailableStorageSize();
        long minStorageSize = 100 * 1024L;   ///< 外部存储空间最小大小100K
        return availableSize <= minStorageSize;
    }

    public static boolean isStorageAvailable() {
        // The mount check runs first. getAvailableStorageSize repeats it and returns 0 when the
        // storage is not mounted, which makes isStorageLow true.
        return !isExternalStorageNotMounted() && !isStorageLow() && !isExternalStorageRemoved();
    }

    public static long getAvailableStorageSize() {

        if(isExternalStorageNotMounted()){
            return 0;
        }


        File file = Environment.getExternalStorageDirectory();
        if(file == null || TextUtils.isEmpty(file.getPath())) {
            return 0;
        }

        long size = 0;
        try {
            StatFs statFs = new StatFs(file.getPath());
            long blocSize = statFs.getBlockSize() ;
            long availableBlocks = statFs.getAvailableBlocks();
            // Four blocks are held back from the free count, e.g. block size 4096 with 10 free
            // blocks gives 4096 * 6 = 24576 bytes. Fewer than four free blocks give a negative
            // size, which isStorageLow counts as low.
            size = blocSize*(availableBlocks-4L);
        } catch (Throwable t) {
            // Any StatFs failure is reported as zero free space, not thrown.
            size = 0;
        }

        return size;
    }
}
