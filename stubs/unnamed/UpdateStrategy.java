package unnamed;

/**
 * Stand-in for the update library's strategy: whether to ask before the download, show the
 * download's progress, and install as soon as the file is there.
 */
public abstract class UpdateStrategy {
    public abstract boolean isShowUpdateDialog(AdItem update);

    public abstract boolean isShowDownloadDialog();

    public abstract boolean isAutoInstall();
}
