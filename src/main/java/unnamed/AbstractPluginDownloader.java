/*
 * Downloads one plugin file to a fixed save path and checks it against the plugin's expected MD5
 * before reporting success. Subclasses do the actual transfer in startDownloadTask. startDownload
 * counts each attempt. checkAndFinish validates the saved file, deletes a bad copy and starts
 * another attempt while the count allows. The DownloadListener given to setCallback then hears
 * either onDownloadDone with the plugin id and path, or onDownloadFail. One retryCount is shared
 * by every attempt, so a single instance drives the whole sequence.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

/**
 * 下载器抽象类
 */
public abstract class AbstractPluginDownloader implements DownloadTask2 {

    //最大重试次数
    static final int MAX_RETRY_COUNT = 3;

    public long reservedValue;

    //插件下载保存地址
    private String savePath;

    //插件信息
    private PluginListBean pluginBean;

    //当前重试次数
    private int retryCount;

    /**
     * Optional: every notification checks for null, so with no callback set the results are
     * dropped silently.
     */
    private DownloadListener callback;

    private static final String LOG_TAG = "PluginDownloader";

    //上下文
    protected Context context;

    /**
     * 构造方法
     * @param context 上下文
     * @param pluginListBean 插件信息
     * @param savePath 插件下载保存地址
     */
    AbstractPluginDownloader(Context context, PluginListBean pluginListBean, String savePath) {
        this.savePath = savePath;
        this.pluginBean = pluginListBean;
        this.context = context;
        this.retryCount = 0;
    }

    /**
     * 设置回调方法
     * @param callback 下载回调
     */
    @Override
    public void setCallback(DownloadListener callback) {
        this.callback = callback;
    }

    /**
     * 开始下载
     */
    @Override
    public void startDownload() {
        // The attempt is counted before the task starts, so the first call leaves retryCount at 1
        // and canRetry sees the number of attempts already made.
        retryCount++;
        startDownloadTask(getDownloadUrl(), savePath);
    }

    /**
     * 判断是否可以重试
     * 如果重试次数少于等于最大重试次数，认为可以重试
     */
    protected boolean canRetry() {
        //重试3次还失败，就放弃下载
        return retryCount <= MAX_RETRY_COUNT;
    }

    /**
     * 重试下载
     */
    protected void retryDownload() {
        startDownload();
    }

    /**
     * 获取当前重试次数
     */
    protected int getRetryCount() {
        return retryCount;
    }

    /**
     * 下载好之后，校验文件
     * 如果失败，自动进行重新下载，若超过重试次数，失败
     */
    void checkAndFinish() {

        // This is sampled with the count of the attempt just finished. After attempts 1 to 3 the
        // count is 1 to 3 and another attempt is allowed, so a file that keeps failing is fetched
        // four times in all. After the fourth check retryCount is 4 and the failure is reported.
        boolean canRetry = canRetry();

        boolean needRetry = false;
        boolean fileValid = isFileValid();
        if(!fileValid) {
            // The bad copy is removed before any new attempt, so a later check only finds a
            // freshly downloaded file.
            deleteLocalFile();

            if(canRetry) {
                needRetry = true;
                retryDownload();
            }
        }

        // Once a new attempt has started, this call reports nothing, so each check gives the
        // listener at most one result.
        if(!needRetry) {
            if(fileValid) {
                if (callback != null) {
                    callback.onDownloadDone(getPluginId(), savePath);
                }
            }else {
                failDownload("重试次数达上限 " + MAX_RETRY_COUNT);
            }
        }
    }

    /**
     * 下载失败
     * @param reason 原因
     */
    void failDownload(String reason) {
        // Only the download URL is logged; the reason goes to the listener alone.
        logWarn("plugin download failed : " + getDownloadUrl());
        if(callback != null) {
            callback.onDownloadFail(reason);
        }
    }

    /**
     * 获取插件下载地址
     */
    protected String getDownloadUrl() {
        return pluginBean.getUrl();
    }

    /**
     * 获取插件MD5
     */
    String getExpectedMd5() {
        return pluginBean.getMd5();
    }

    /**
     * 获取插件编号
     */
    String getPluginId() {
        return pluginBean.getId();
    }

    /**
     * 校验文件
     */
    boolean isFileValid() {
        // A missing or unreadable file counts as invalid without hashing. The MD5 comparison
        // ignores case, so an upper-case expected value still matches a lower-case digest.
        File file = new File(savePath);

        // 文件存在并且可读
        if (file.exists() && file.canRead()) {

            // 计算文件的md5值
            String md5 = Md5Utils.fileMD5(file);

            // 判断MD5值是否相等
            if(getExpectedMd5().equalsIgnoreCase(md5)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 删除本地文件
     */
    void deleteLocalFile() {
        File file = new File(savePath);

        // 文件存在并且可写
        if (file.exists() && file.canWrite()) {
            file.delete();
        }
    }

    /**
     * 打印info日志
     * @param msg 消息内容
     */
    void logInfo(String msg) {
        LogUtils.logi("xmscenesdk_plugin", msg);
    }

    /**
     * 打印warn日志
     * @param msg 消息内容
     */
    void logWarn(String msg) {
        LogUtils.logw("xmscenesdk_plugin", msg);
    }

    /**
     * 开始下载任务
     * @param url     插件下载地址
     * @param savePath 下载文件保存地址
     */
    abstract void startDownloadTask(String url, String savePath);

    public void noOpPsta(String a) {}

    public void noOpHclt(String a) {}

    public void noOpOucl(String a) {}

    public void noOpAhwg(String a) {}

    public void noOpWnxk(String a) {}

    @Override
    public void noOpTest03(String a) {}

    public void noOpSerg(String a) {}

    public void noOpIcph(String a) {}

    public void noOpNqxm(String a) {}

    public void noOpFxyh(String a) {}

    public void noOpGfin(String a) {}
}
