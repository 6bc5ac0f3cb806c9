package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the files WeChat keeps on external storage (its MicroMsg folders), one list per category
 * key, and drops from those lists the files the cleaner deleted.
 */
public class WeChatCleanManager {

    /**
     * The folders of each category, found anywhere under MicroMsg (chat folders sit under a folder
     * per account).
     */
    private static final Map<String, String> CATEGORY_FOLDERS = new HashMap<>();

    static {
        CATEGORY_FOLDERS.put("key_chat_photo", "image2");
        CATEGORY_FOLDERS.put("key_chat_video", "video");
        CATEGORY_FOLDERS.put("key_chat_file", "Download");
        CATEGORY_FOLDERS.put("key_chat_emoji", "emoji");
        CATEGORY_FOLDERS.put("key_chat_voice", "voice2");
    }

    private static WeChatCleanManager instance;

    private final Map<String, ArrayList<File>> files = new HashMap<>();

    public static synchronized WeChatCleanManager getInstance() {
        if (instance == null) {
            instance = new WeChatCleanManager();
        }
        return instance;
    }

    /**
     * The files of a category, scanned on first request.
     */
    public synchronized ArrayList<File> getFiles(String key) {
        ArrayList<File> list = files.get(key);
        if (list == null) {
            list = new ArrayList<>();
            File storage = Environment.getExternalStorageDirectory();
            collect(new File(storage, "tencent/MicroMsg"), CATEGORY_FOLDERS.get(key), false, list);
            collect(new File(storage, "Android/data/com.tencent.mm/MicroMsg"), CATEGORY_FOLDERS.get(key), false, list);
            files.put(key, list);
        }
        return new ArrayList<>(list);
    }

    public synchronized void onFileDeleted(ArrayList<File> deleted, String key) {
        ArrayList<File> list = files.get(key);
        if (list != null) {
            list.removeAll(deleted);
        }
    }

    private static void collect(File dir, String folder, boolean inFolder, ArrayList<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, folder, inFolder || child.getName().equals(folder), out);
            } else if (inFolder) {
                out.add(child);
            }
        }
    }
}
