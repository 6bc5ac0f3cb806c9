/*
 * Plain data holder for one downloadable app: its download URL, version code, package name, file
 * size, display name, icon URL, title, and enabled and visible flags, each set through its own
 * setter. Only the name, package name and icon URL can be read back here.
 */
package unnamed;

public class AppInfo {

    private String url;
    private int versionCode;
    /**
     * Identifies the app on the device; nothing here checks its format or null.
     */
    private String packageName;
    private long fileSize;
    private String name;
    private String iconUrl;
    private String title;
    private boolean enabled;
    private boolean visible;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
