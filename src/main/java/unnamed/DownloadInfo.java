/*
 * Mutable holder for one download task: type, status, app name, package name, icon URL, download
 * URL, MD5, total and downloaded sizes, and a progress value, all filled in through setters. Only
 * the name and URL have getters here.
 */
package unnamed;

public class DownloadInfo {

    /* 任务所属类型 */
    private int type;
    /* 任务状态 */
    private int status;
    private String name;
    private String packageName;
    /*应用图标*/
    private String iconUrl;
    /* 下载地址 */
    private String url;
    /**
     * Stored as given; nothing in this class compares it with downloaded data.
     */
    private String md5;
    private long totalSize;
    /**
     * Kept next to totalSize, but progress is not computed from the two here, so callers set
     * progress on their own.
     */
    private long downloadedSize;
    /* 下载进度条 */
    private int progress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }


    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPackageName(String pn) {
        packageName = pn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type){this.type = type;}

    public void setProgress(int progress) {
        this.progress = progress;
    }


}
