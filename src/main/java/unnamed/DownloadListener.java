/*
 * Callback contract for download and install progress, plus a few ad playback events keyed by a
 * trace id. Only onDownloadDone and onDownloadFail must be implemented; every other method has an
 * empty default.
 */
package unnamed;

/**
 * 下载监听器
 */
public interface DownloadListener {

    /**
     * A field in an interface is implicitly public static final, so this is a constant 0 shared by
     * every implementer.
     */
    long downloadId = 0L;

    /**
     * 开始下载
     */
    default void onDownloadStart(String sysUrl){}

    /**
     * 暂停下载
     */
    default void onDownloadPause(String sysUrl){}

    /**
     * 下载完成
     *
     * @param path 路径
     */
    void onDownloadDone(String name, String path);

    /**
     * 下载失败
     */
    void onDownloadFail(String url);

    default void onInstallStart(String path){}

    default void onInstallDone(String path){}

    default void onDownloadResume(String sysUrl){}

    default void onDownloadCancel(String sysUrl){}

    default void onOpenApp(String sysUrl){}

    default void test03(String traceId){

    }

    default void onAdReward(String traceId){
    }

    default void onAdSkip(String traceId){
    }

    default void onAdReplay(String traceId){
    }
}
