package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * Stand-in for the update library's install notifier: the app asks the user (create), then
 * answers with sendToInstall (the system installer is started on the downloaded file) or
 * sendUserCancel.
 */
public abstract class InstallCreator {
    Context context;
    File file;

    public abstract Dialog create(Activity activity);

    public void sendToInstall() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void sendUserCancel() {
        Log.i("UpdateBuilder", "install cancelled: " + file);
    }
}
