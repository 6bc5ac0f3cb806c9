package unnamed;

import android.app.Activity;

import unnamed.callback.DownloadCallback;

/**
 * Stand-in for the update library's download notifier: the app makes the callback that shows the
 * download; updateBuilder is the update it belongs to.
 */
public abstract class DownloadCreator {
    protected UpdateBuilder updateBuilder;

    public abstract DownloadCallback create(AdItem update, Activity activity);
}
