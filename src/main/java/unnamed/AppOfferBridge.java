/*
 * Connects a web page to app-offer downloads. It classifies each offer by whether its package is
 * installed and whether its APK sits in the download folder, then pushes state strings such as
 * "download_need" or "installed_app" to the page through WebNotifier. filterApp caches the offers
 * that findOffer searches and registers the package receiver that calls packageAdd and
 * packageRemove, so lookups find nothing before it runs. Download callbacks, install, openApp and
 * the package events all send updated states keyed by package name, and destroy releases the
 * download manager, receiver, cache and notifier.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.liulishuo.filedownloader.u2d58;
import com.liulishuo.filedownloader.u977;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * bridge related to web
 */
public class AppOfferBridge implements PackageMonitor.PackageListener {
    // cache all offers, use for notifying web. when some app installed or uninstalled
    private List<AppOffer> offers;
    /**
     * Created in the constructor and nulled by destroy, so download calls must not come after
     * destroy.
     */
    private AppOfferDownloadManager downloadManager;
    /**
     * Held weakly so the bridge does not keep the Context alive; each method re-reads it on use.
     */
    protected WeakReference<Context> contextRef;
    // receiver for package install/uninstall
    private BroadcastReceiver installReceiver;
    private WebNotifier webNotifier;
    public long lastRefreshTime;

    /**
     * user install some app
     */
    @Override
    public void packageAdd(String packageName) {
        // Only packages in the cached offer list are reported; any other install is ignored.
        AppOffer appOffer = findOffer(packageName);
        if (appOffer == null) {
            return;
        }
        webNotifier.notifyWeb("installed_app", packageName);
        // The statistic carries the offer's download id and source, and is dropped if either is
        // empty.
        sendStatistic("Install_finish", appOffer.getDownloadId(), appOffer.getFrom());

    }

    /**
     * user uninstall some app
     */
    @Override
    public void packageRemove(String packageName) {
        String currentState;
        Context context = contextRef.get();
        // Unlike packageAdd, this notifies for any removed package. With read permission, an APK
        // still present as a regular file yields "download_finish" so the page can offer
        // reinstalling; without permission the file cannot be checked and the state falls back to
        // "download_need".
        if (context != null && ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File file = apkFile(packageName);
            currentState = (!file.exists() || !file.isFile()) ? "download_need" : "download_finish";
        } else {
            currentState = "download_need";
        }
        webNotifier.notifyWeb(currentState, packageName);
    }

    /**
     * 统计用：发送应用推广事件
     *
     * @param event      事件id
     * @param taskPrdId  任务id
     * @param sourceName 来源
     */
    private void sendStatistic(String event, String taskPrdId, String sourceName) {
        // All three values must be non-empty, so an offer lacking a download id or source produces
        // no event.
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(taskPrdId) || TextUtils.isEmpty(sourceName)) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // A failed put is only logged; the event is still sent with whatever fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("task_prd_id", taskPrdId);
            jsonObject.put("source_activity", sourceName);
        } catch (JSONException e) {
            LogUtils.loge("AppOfferManager", e);
        }

        StatisticsManager.getIns(context).doStatistics(event, jsonObject);
    }

    /**
     * 根据包名上报统计
     *
     * @param event       事件
     * @param packageName 包名
     */
    private void reportOfferEvent(String event, String packageName) {
        // Events for packages outside the cached offers are silently skipped.
        AppOffer appOffer = findOffer(packageName);
        if (appOffer == null) {
            return;
        }
        sendStatistic(event, appOffer.getDownloadId(), appOffer.getFrom());
    }

    /**
     * find appOffer by packageName
     */
    private AppOffer findOffer(String packageName) {
        if (offers == null) {
            return null;
        }
        for (AppOffer offer : offers) {
            // Matches ignoring case and returns the first hit, e.g. "Com.Demo" finds an offer
            // named "com.demo".
            if (offer.getPackName().equalsIgnoreCase(packageName)) {
                return offer;
            }
        }
        return null;
    }

    // internal apk file,use for installing
    private File apkFile(String packageName) {
        // Builds the file name from the package, e.g. "com.demo.app" becomes "com.demo.app.apk".
        String fileName = String.format(Locale.getDefault(), "%s.apk", packageName);
        // Rejects names carrying a path: "../x" gives "../x.apk", whose getName() is "x.apk", so
        // the mismatch throws and every caller of apkFile propagates the exception.
        if (!fileName.equals(new File(fileName).getName())) {
            throw new IllegalArgumentException("Invalid package name: " + packageName);
        }
        // Same folder for download, state checks and install, so all of them agree on where an APK
        // lives.
        return new File(IConstants.FilePath.DOWNLOAD_APP_PATH, fileName);
    }

    /**
     * filter whether the application has been installed
     *
     * @param appOffers offer list
     */
    public void filterApp(List<AppOffer> appOffers) {
        Context context = contextRef.get();
        Set<String> downloadApps = downloadManager.getDownloadApps(context);
        // install packageName list
        List<String> allInstallPackage = AppUtils.getAllInstallPackage(context);
        // cache
        offers = appOffers;
        JSONArray appInfos = new JSONArray();
        // find installed app,for notifying web
        for (int i = 0; i < appOffers.size(); i++) {
            AppOffer offer = appOffers.get(i);
            String packName = offer.getPackName();
            // installed
            if (allInstallPackage != null && allInstallPackage.contains(packName)) {
                // installed and from our app
                if (downloadApps != null && downloadApps.contains(packName)) {
                    offer.setState("installed_app");
                } else {
                    // installed but not from our app
                    offer.setState("installed_app_outside");
                }
            } else { //uninstall
                File file = apkFile(packName);
                // uninstalled but still downloaded
                if (file.exists() && file.isFile()) {
                    offer.setState("download_finish");
                } else {
                    // pure uninstalled
                    offer.setState("download_need");
                }
            }
            try {
                // Writing at index i keeps the JSON array in the same order as the offer list.
                appInfos.put(i, offer.toInstallInfo());
            } catch (JSONException e) {
                LogUtils.loge("AppOfferInterface", e);
            }
        }
        // Registers the package receiver once; later calls reuse it so events are not delivered
        // twice.
        if (installReceiver == null) {
            installReceiver = PackageMonitor.registerPackageAddAndRemoveReceiver(context, this);
        }
        // The whole array goes to the page as one string under "app_info".
        webNotifier.notifyWeb("app_info", appInfos.toString());

    }

    /**
     * go to system setting
     */
    public void toSetting() {
        Context context = contextRef.get();
        Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens the settings page of the host app itself, not of an offer; a failure to start it
        // is caught and printed.
        intent1.setData(Uri.fromParts("package", context.getPackageName(), null));
        try {
            context.startActivity(intent1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * start download app  from packageName
     *
     * @param url         download url
     * @param packageName packageName
     */
    public void startDownload(String url, String packageName) {

        // Saves to the same path apkFile gives, so filterApp, packageRemove and install find the
        // downloaded file.
        String savePath = apkFile(packageName).getPath();
        downloadManager.startDownload(url, savePath, packageName, new u977() {
            public long startTime;

            // download progress
            @Override
            protected void ਖ਼(u2d58 task, int soFar, int total) {
                // Skips unknown or zero totals, which would otherwise divide by zero; e.g. soFar
                // 512 of total 2048 sends "25.0".
                if (total <= 0) {
                    return;
                }
                // The task tag is forwarded as the package identifier, as the completion handler
                // below casts it to a String package name.
                webNotifier.notifyWeb("download_ing", task.getTag(), String.valueOf(soFar * 100.0f / total));
            }

            public void onMessage(String test03) {
            }

            // download completed
            @Override
            protected void ۇ(u2d58 task) {
                String downloadPkg = (String) task.getTag();

                webNotifier.notifyWeb("download_finish", downloadPkg);
                // Reported only if the package is still in the cached offers.
                reportOfferEvent("download_finish", downloadPkg);
            }

            public void onNotice(String test03) {

            }

            public void onHint(String test03) {
            }

            public void onNote(String test03) {
            }

            public void onText(String test03) {
            }

            public void onReport(String test03) {
            }

            // download failed
            @Override
            protected void ⵘ(u2d58 task, Throwable e) {
                // Failures update the page but send no statistic.
                webNotifier.notifyWeb("download_error", task.getTag());
            }

            public void onRemark(String test03) {
            }

            public void test03(String test03) {
            }

            public void onDetail(String test03) {
            }

            public void onLabel(String test03) {
            }

            public void onTip(String test03) {
            }
        });
        // Reported as soon as the request is handed to the download manager, before any callback
        // and whatever the outcome.
        reportOfferEvent("download_start", packageName);

    }

    /**
     * cancel app downloading
     *
     * @param url download url
     */
    public void stopDownload(String url) {
        // Downloads are cancelled by URL, not by package name.
        downloadManager.stopDownload(url);
    }

    /**
     * install from packageName
     *
     * @param packageName packageName
     */
    public void install(String packageName) {
        File file = apkFile(packageName);
        Context context = contextRef.get();
        // If the installer cannot start and the APK is gone, the page is told to download again;
        // if the file exists but install still failed, nothing is sent.
        if (AppUtils.gotoInstall(context, file)) {
            return;
        }
        if (!file.exists() || !file.isFile()) {
            // install a uninstalled-downloaded app, if you rm the apk, dont install.
            webNotifier.notifyWeb("download_need", packageName);
        }
    }

    /**
     * open app by packageName
     *
     * @param packageName packageName
     */
    public void openApp(String packageName) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // A successful launch needs no state change.
        if (AppUtils.launchApp(context, packageName)) {
            return;
        }
        String currentState;
        // may be uninstalled
        if (AppUtils.isAppInstall(context, packageName)) {
            // open fails, but already installed
            return;
        } else {
            // pure uninstalled
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                File file = apkFile(packageName);
                currentState = (!file.exists() || !file.isFile()) ? "download_need" : "download_finish";
            } else {
                currentState = "download_need";
            }
        }
        webNotifier.notifyWeb(currentState, packageName);

    }

    /**
     * call at destroy
     */
    public void destroy() {
        // Releases the download manager first so no callback reaches the notifier after it is
        // cleared.
        if (downloadManager != null) {
            downloadManager.destroy();
            downloadManager = null;
        }
        if (installReceiver != null) {
            // The receiver is unregistered only while the Context is still alive, and contextRef
            // is cleared only in this branch, so it survives when no receiver was ever registered.
            if (contextRef != null) {
                Context context = contextRef.get();
                if (context != null) {
                    context.unregisterReceiver(installReceiver);
                }
                contextRef.clear();
                contextRef = null;
            }
            installReceiver = null;
        }
        if (offers != null) {
            // Empties the list originally passed to filterApp.
            offers.clear();
            offers = null;
        }
        if (webNotifier != null) {
            webNotifier = null;
        }
    }

    public void onProgress(String test03) {
    }

    public void onWarning(String test03) {
    }

    public void onStart(String test03) {
    }

    public void onStop(String test03) {
    }

    public void onPause(String test03) {
    }

    public void onCancel(String test03) {
    }

    public void onResume(String test03) {
    }

    public void onRestart(String test03) {
    }

    public void onFinish(String test03) {
    }

    public void onRefresh(String test03) {
    }

    @Override
    public void test03(String test03) {
    }

    /**
     * The package receiver is not registered here; that waits until filterApp runs.
     */
    public AppOfferBridge(Context context, WebNotifier notifier) {
        this.contextRef = new WeakReference<>(context);
        this.webNotifier = notifier;
        this.downloadManager = new AppOfferDownloadManager();
    }

}
