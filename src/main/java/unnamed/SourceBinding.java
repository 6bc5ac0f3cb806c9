/*
 * Base for objects bound to a DownloadCallback source. Subclasses implement onSourceRegistered and
 * onBind, and the other on* hooks are empty.
 */
package unnamed;

public abstract class SourceBinding {

    DownloadCallback source;

    public long timestamp;

    /**
     * The constructor is package-private, so only classes in this package can subclass this one.
     */
    SourceBinding() {
    }

    public void registerToSource(DownloadCallback tc) {
        this.source = tc;
        // This runs after the field is set, so the subclass can use source inside it.
        onSourceRegistered();
    }

    public void onAttach(String s) {

    }

    public void onDetach(String s) {

    }

    public void onShow(String s) {

    }

    public void onHide(String s) {

    }

    public void onLoad(String s) {

    }

    public void onUnload(String s) {

    }

    public void onPrepare(String s) {

    }

    public void test03(String s) {

    }

    public void onRelease(String s) {

    }

    public void onRefresh(String s) {

    }

    public void onUpdate(String s) {

    }

    abstract void onSourceRegistered();

    abstract void onBind();
}
