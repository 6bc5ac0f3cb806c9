/*
 * Shows details for one installed app (icon, name, version, first install date and size), with
 * detail, cancel and uninstall buttons. setData and the listener setters store their values and
 * apply them once onCreate has inflated the layout, gated by the ready flag. The size is loaded on
 * a separate worker thread, because the load is synchronous. Its text is then posted back to the
 * UI thread.
 */
package com.quavafen.cleaner.appmanager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavafen.cleaner.R;
import com.quavafen.cleaner.model.AppCleanInfo;
import com.quavafen.cleaner.util.AppManager;
import com.obraren.base.utils.AppUtils2;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ThreadUtils2;

public class AppInfoDialog extends BaseDialog {

    private ImageView appIconView;
    private TextView appNameView;
    private TextView appVersionView;
    private TextView installDateView;
    private TextView appSizeView;

    private TextView detailButton;
    private View.OnClickListener detailListener;
    private TextView cancelButton;
    private View.OnClickListener cancelListener;
    private TextView uninstallButton;
    private View.OnClickListener uninstallListener;

    private AppCleanInfo appInfo;

    /**
     * Becomes true in onCreate after setContentView. Until then, updateViews is a no-op, so
     * setData may be called before show.
     */
    private boolean ready;

    public AppInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_appinfo_dialog);
        ready = true;
        initViews();
        initWindow();
        updateViews();
    }

    private void initViews() {

        appIconView = (ImageView) findViewById(R.id.app_icon);
        appNameView = (TextView) findViewById(R.id.app_name);
        appVersionView = (TextView) findViewById(R.id.app_version);
        installDateView = (TextView) findViewById(R.id.app_install_date);
        appSizeView = (TextView) findViewById(R.id.app_size);

        detailButton = (TextView) findViewById(R.id.app_detail);
        detailButton.setOnClickListener(detailListener);
        cancelButton = (TextView) findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(cancelListener);
        uninstallButton = (TextView) findViewById(R.id.button_uninstall);
        uninstallButton.setOnClickListener(uninstallListener);
    }

    public void setData(AppCleanInfo appInfo) {
        this.appInfo = appInfo;
        updateViews();
    }

    private void updateViews() {
        if (appInfo == null || !ready) {
            return;
        }

        // Captured by the size-loading lambdas, and used both on the worker thread and back on the
        // UI thread.
        final Context context = getContext();

        appIconView.setImageDrawable(
                AppUtils2.getAppIcon(appIconView.getContext(), appInfo.getPackageName()));

        appNameView.setText(appInfo.getAppName());

        appVersionView.setText(
                String.format(context.getString(R.string.app_manage_uninstall_appinfo_dialog_version_format),
                        appInfo.getVersionName()));

        // The first install time is used as epoch milliseconds. toLocaleString formats it in the
        // device's default locale.
        Date firstInstall = new Date(appInfo.getFirstInstallTime());
        installDateView.setText(
                String.format(context.getString(R.string.app_manage_uninstall_appinfo_dialog_date_format),
                        firstInstall.toLocaleString()));

        // Each updateViews call creates its own single-thread executor. shutdown lets the one
        // queued task finish, then ends the thread.
        ExecutorService sizeExecutor = Executors.newSingleThreadExecutor();
        sizeExecutor.execute(() -> {
            loadAppSize(context);
        });
        sizeExecutor.shutdown();
    }

    /**
     * Runs on the worker thread. The blocking size load completes first, then setAppSizeText is
     * posted to the UI thread, where it reads the size string from the same appInfo.
     */
    private void loadAppSize(Context context) {
        AppManager.getInstance(context).loadSingleAppSizeSync(context, appInfo);
        ThreadUtils2.runInUIThread(() -> {
            setAppSizeText(context);
        });
    }

    /**
     * Touches a view, so it must run on the UI thread, as loadAppSize arranges.
     */
    private void setAppSizeText(Context context) {
        appSizeView.setText(
                String.format(context.getString(R.string.app_manage_uninstall_appinfo_dialog_size_format),
                appInfo.getAppSizeString()));
    }

    /**
     * Stores the listener for initViews, and also applies it directly if the button is already
     * bound.
     */
    public void setDetailOnClickListener(View.OnClickListener l) {
        detailListener = l;
        if(detailButton != null) {
            detailButton.setOnClickListener(detailListener);
        }
    }

    public void setCancelOnClickListener(View.OnClickListener l) {
        cancelListener = l;
        if(cancelButton != null) {
            cancelButton.setOnClickListener(cancelListener);
        }
    }

    public void setUninstallOnClickListener(View.OnClickListener l) {
        uninstallListener = l;
        if(uninstallButton != null) {
            uninstallButton.setOnClickListener(uninstallListener);
        }
    }
}
