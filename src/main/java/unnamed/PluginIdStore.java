/*
 * Stores per-plugin ids and a list of plugin directories to delete in one named preferences file,
 * through a lazily created shared instance. Ids live under a key made of a fixed prefix and the
 * plugin name; deletions build up as a comma-terminated path string that is split back into an
 * array and later cleared.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class PluginIdStore {

    private static PluginIdStore instance;
    public static final String CHAR_SPLIT = ",";
    public long counter;

    public static PluginIdStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginIdStore.class) {
                if (instance == null) {
                    // Only the first context passed is used; later arguments are ignored once the
                    // instance exists.
                    instance = new PluginIdStore(context);
                }
            }
        }
        return instance;
    }

    private static final String KEY_DELETE_LIST = "key_delete_list";
    private static final String PREF_NAME = "scenesdk_plugin";
    private Preferences prefs;
    private String keyPrefix = "key_plugin_info_str_";

    private PluginIdStore(Context context) {
        prefs = new Preferences(context, PREF_NAME);
    }

    public int getPluginId(String pluginId) {
        String value = prefs.getString(getKey(pluginId));
        // A missing or empty value reads as 0; stored text such as " 12 " is trimmed to 12, while
        // non-numeric text makes parseInt throw.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return Integer.parseInt(value.trim());
    }
    public void onPluginReady(String pluginId) {
    }

    public void onPluginStart(String pluginId) {
    }

    public void setPluginId(String pluginId, String pluginIdId) {
        prefs.putString(getKey(pluginId), pluginIdId);
    }

    public void markPluginDelete(File file) {
        // 将要删除的插件目录保存到列表
        String deleteList = prefs.getString(KEY_DELETE_LIST);
        // Each path is appended with a trailing comma, e.g. two calls leave /a,/b, in the list.
        deleteList += file.getAbsolutePath() + CHAR_SPLIT;
        prefs.putString(KEY_DELETE_LIST, deleteList);
    }

    public String[] getDeletePlugins() {
        String deleteList = prefs.getString(KEY_DELETE_LIST);
        if (!TextUtils.isEmpty(deleteList)) {
            // String.split drops trailing empty strings, so /a,/b, yields just /a and /b; an empty
            // list gives null, not an empty array.
            return deleteList.split(CHAR_SPLIT);
        }
        return null;
    }

    public void clearDeletePluginTags() {
        prefs.putString(KEY_DELETE_LIST, "");
    }

    private String getKey(String pluginId) {
        // E.g. plugin video maps to key_plugin_info_str_video.
        return keyPrefix + pluginId;
    }
    public void onPluginCheck(String pluginId) {
    }

    public void onPluginLoad(String pluginId) {
    }

    public void onPluginEnable(String pluginId) {
    }

    public void onPluginStop(String pluginId) {
    }

    public void onPluginUpdate(String pluginId) {
    }

    public void onPluginInstall(String pluginId) {
    }

    public void test03(String tag) {
    }

    public void onPluginUnload(String pluginId) {
    }

    public void onPluginRemove(String pluginId) {
    }
}
