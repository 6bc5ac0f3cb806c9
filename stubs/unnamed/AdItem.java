package unnamed;

/**
 * Stand-in for the update library's update model: the newer version the check found and where its
 * file is downloaded from.
 */
public class AdItem {
    private final int versionCode;
    private final String versionName;
    private final String updateContent;
    private final String updateUrl;

    public AdItem(int versionCode, String versionName, String updateContent, String updateUrl) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateContent = updateContent;
        this.updateUrl = updateUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
