package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.callback.DownloadCallback;

/**
 * Stand-in for the update library's builder: check() asks the server (through the RequestSender)
 * for the latest version ({"data": {"versionCode", "versionName", "updateContent",
 * "downloadUrl"}}); when it is newer than the app, it asks the user (if the strategy says so),
 * downloads the file with OkHttp, reporting to the download notifier's callback, has the file
 * checker look at it, and hands it to the install notifier.
 */
public class UpdateBuilder {
    private static final String TAG = "UpdateBuilder";
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String url;
    private RequestSender requestSender;
    private UpdateStrategy updateStrategy;
    private DownloadCreator downloadNotifier;
    private InstallCreator installNotifier;
    private DownloadedFileTask fileChecker;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateBuilder setRequestSender(RequestSender requestSender) {
        this.requestSender = requestSender;
        return this;
    }

    public UpdateBuilder setUpdateStrategy(UpdateStrategy updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }

    public UpdateBuilder setDownloadNotifier(DownloadCreator downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        downloadNotifier.updateBuilder = this;
        return this;
    }

    public UpdateBuilder setInstallNotifier(InstallCreator installNotifier) {
        this.installNotifier = installNotifier;
        return this;
    }

    public UpdateBuilder setFileChecker(DownloadedFileTask fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public InstallCreator getInstallNotifier() {
        return installNotifier;
    }

    public void check(Activity activity) {
        WORKER.execute(() -> {
            try {
                JSONObject data = new JSONObject(requestSender.executeRequest(new HttpRequest2(url, "GET", null)))
                        .getJSONObject("data");
                AdItem update = new AdItem(data.getInt("versionCode"), data.getString("versionName"),
                        data.optString("updateContent"), data.getString("downloadUrl"));
                if (update.getVersionCode() <= currentVersionCode(activity)) {
                    Log.i(TAG, "no update: " + update.getVersionName());
                    return;
                }
                mainHandler.post(() -> {
                    if (updateStrategy.isShowUpdateDialog(update)) {
                        new AlertDialog.Builder(activity)
                                .setTitle(update.getVersionName())
                                .setMessage(update.getUpdateContent())
                                .setPositiveButton("更新", (dialog, which) -> download(activity, update))
                                .setNegativeButton("取消", null)
                                .show();
                    } else {
                        download(activity, update);
                    }
                });
            } catch (Exception e) {
                Log.w(TAG, "check failed", e);
            }
        });
    }

    private static long currentVersionCode(Activity activity) throws PackageManager.NameNotFoundException {
        return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
    }

    private void download(Activity activity, AdItem update) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, "update_" + update.getVersionCode() + ".apk");
        installNotifier.context = activity.getApplicationContext();
        installNotifier.file = file;
        fileChecker.attach(update, file);
        DownloadCallback callback = updateStrategy.isShowDownloadDialog() ? downloadNotifier.create(update, activity) : null;
        if (fileChecker.checkBeforeDownload()) {
            complete(activity, callback, file);
            return;
        }
        if (callback != null) {
            callback.onDownloadStart();
        }
        WORKER.execute(() -> {
            try {
                Response response = CLIENT.newCall(new Request.Builder().url(update.getUpdateUrl()).build()).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP " + response.code() + " for " + update.getUpdateUrl());
                }
                long total = response.body().contentLength();
                long done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        long sofar = done;
                        if (callback != null) {
                            mainHandler.post(() -> callback.onDownloadProgress(sofar, total));
                        }
                    }
                }
                fileChecker.onCheckBeforeInstall();
                mainHandler.post(() -> complete(activity, callback, file));
            } catch (Exception e) {
                file.delete();
                Log.w(TAG, "download failed", e);
                if (callback != null) {
                    mainHandler.post(() -> callback.onDownloadError(e));
                }
            }
        });
    }

    /** The download notifier's callback asks for the install itself; without one, the builder asks. */
    private void complete(Activity activity, DownloadCallback callback, File file) {
        if (callback != null) {
            callback.onDownloadComplete(file);
        }
        if (updateStrategy.isAutoInstall()) {
            installNotifier.sendToInstall();
        } else if (callback == null) {
            installNotifier.create(activity);
        }
    }
}
