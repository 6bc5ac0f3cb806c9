/*
 * Tracks plugin files through loading and deletion from one lazily created, shared instance.
 * setPluginLoading records a file's absolute path in a concurrent set. onLoadPluginDone drops that
 * path and then runs check, which removes from disk each queued path that exists and is writable,
 * then clears the queue. deletePluginFile never touches the disk: it only marks apk or plugin
 * files for later deletion through PluginIdStore.
 */
package unnamed;

import android.os.Build;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class PluginLoadManager {

    private static final String TAG = "\u1787";

    /**
     * volatile makes a thread that sees a non-null instance also see its fully built fields, which
     * double-checked locking depends on.
     */
    private static volatile PluginLoadManager instance;
    /** 加载中的插件*/
    private Set<String> pluginLoadingPaths;
    /** 待删除的插件*/
    private List<String> pendingDeletePaths;

    public static PluginLoadManager getInstance(){
        if (instance == null){
            synchronized (PluginLoadManager.class){
                // The second check inside the lock stops two threads that both passed the outer
                // check from each building an instance.
                if (instance == null){
                    instance = new PluginLoadManager();
                }
            }
        }
        return instance;
    }

    private PluginLoadManager(){
        // ConcurrentHashMap.newKeySet needs API level N; older devices get the same thread-safe
        // set from newSetFromMap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pluginLoadingPaths = ConcurrentHashMap.newKeySet();
        }else{
            pluginLoadingPaths = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
        }
        // Vector locks each single call, but not a sequence of calls, so check works on a copy.
        pendingDeletePaths = new Vector<>();
    }

    public void check() {
        if (pendingDeletePaths.size() == 0) {
            return;
        }
        // The snapshot keeps the loop steady while other threads append. Paths added during the
        // loop are not in the snapshot, so they survive removeAll and wait for the next check.
        List<String> delList = new ArrayList<>(pendingDeletePaths);
        File delFile;
        for (String path : delList) {
            delFile = new File(path);
            if (delFile.exists() && delFile.canWrite()) {
                delFile.delete();
            }
        }
        LogUtils.logi("xmscenesdk_plugin", "【执行缓存的删除事件】：" + delList.size());
        // Every snapshotted path leaves the queue, including ones skipped as missing or
        // unwritable. For example, with [a, b] and a absent, both go and the log reports 2.
        pendingDeletePaths.removeAll(delList);
    }

    /**
     * 通知manager：该插件将要去加载了
     */
    public void setPluginLoading(File file){
        // A null or absent file is ignored, so its path never enters the loading set.
        if (file != null && file.exists()){
            pluginLoadingPaths.add(file.getAbsolutePath());
            LogUtils.logi("xmscenesdk_plugin", "【插件开始加载】： " + file.getName());
        }
    }

    /**
     * 通知manager：加载完成了
     */
    public void onLoadPluginDone(File file){
        if (file != null && file.exists()){
            LogUtils.logi("xmscenesdk_plugin", "【插件加载完成】 " + file.getName());
            // The path is removed before check runs, so the queue is flushed after this load
            // finishes.
            pluginLoadingPaths.remove(file.getAbsolutePath());
            check();
        } else {
            // On this branch the path stays in the loading set and check is not run.
            LogUtils.logw("xmscenesdk_plugin", "【插件已丢失】：" + (file != null ? file.getName() : "null") + " 跳过并继续处理下一个插件");
        }
    }

    /**
     * 删除这个插件文件
     */
    public void deletePluginFile(File sourceFile) {
        // A null sourceFile throws here.
        String fileName = sourceFile.getName();
        // The test matches name suffixes, not extensions: "a.apk" and "myplugin" qualify, while
        // "a.jar" leaves nothing marked.
        if (fileName.endsWith("apk") || fileName.endsWith("plugin")) {
            //如果是这两种尾缀，标记为删除
            PluginIdStore.getInstance(SceneAdSdk.getApplication()).markPluginDelete(sourceFile);
            LogUtils.logw("xmscenesdk_plugin", "【标记删除】疑似旧的已下载插件： " + sourceFile.getName() + ", 并于下次启动时删除");
        }
    }
    /**
     * Plugin lifecycle hooks with empty bodies.
     */
    public void onPluginInstall(String pluginId) {}
    public void onPluginUpdate(String pluginId) {}
    public void onPluginRemove(String pluginId) {}
    public void onPluginVerify(String pluginId) {}
    public void onPluginLoad(String pluginId) {}
    public void onPluginUnload(String pluginId) {}
    public void onPluginStart(String pluginId) {}
    public void onPluginStop(String pluginId) {}
    public void onPluginRetry(String pluginId) {}
    public void onPluginFail(String pluginId) {}
    public void test03(String procName) {}
    public long lastCheckTime = 0L;
}
