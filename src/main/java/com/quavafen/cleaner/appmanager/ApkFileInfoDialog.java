package com.quavafen.cleaner.appmanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.base.utils.AppUtils2;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.data.ApkFileInfo;

import java.io.File;

/**
 * Dialog with an APK file's icon, name, size and path, plus install, cancel and clean actions.
 */
public class ApkFileInfoDialog extends BaseDialog {

    private ImageView iconView;
    private TextView nameView;
    private TextView sizeView;
    private TextView pathView;

    private TextView installButton;
    private View.OnClickListener installListener;
    private TextView cancelButton;
    private View.OnClickListener cancelListener;
    private TextView cleanButton;
    private View.OnClickListener cleanListener;

    private ApkFileInfo apkInfo;

    private boolean ready;

    public ApkFileInfoDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_apkfile_info_dialog);
        ready = true;
        initViews();
        initWindow();
        updateViews();
    }

    private void initViews() {
        iconView = (ImageView) findViewById(R.id.app_icon);
        nameView = (TextView) findViewById(R.id.app_name);
        sizeView = (TextView) findViewById(R.id.app_size);
        pathView = (TextView) findViewById(R.id.apk_path);

        installButton = (TextView) findViewById(R.id.button_install);
        installButton.setOnClickListener(installListener);
        cancelButton = (TextView) findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(cancelListener);
        cleanButton = (TextView) findViewById(R.id.button_clean);
        cleanButton.setOnClickListener(cleanListener);
    }

    public void setData(ApkFileInfo apkInfo) {
        this.apkInfo = apkInfo;
        updateViews();
    }

    private void updateViews() {
        if (apkInfo == null || !ready) {
            return;
        }
        iconView.setImageDrawable(AppUtils2.getAppIcon(getContext(), apkInfo.getPath()));
        nameView.setText(new File(apkInfo.getPath()).getName());
        sizeView.setText(String.format(getContext().getString(R.string.app_manage_uninstall_appinfo_dialog_size_format),
                apkInfo.getSizeString()));
        pathView.setText(apkInfo.getPath());
    }

    public void setInstallOnClickListener(View.OnClickListener l) {
        installListener = l;
        if (installButton != null) {
            installButton.setOnClickListener(installListener);
        }
    }

    public void setCancelOnClickListener(View.OnClickListener l) {
        cancelListener = l;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(cancelListener);
        }
    }

    public void setCleanOnClickListener(View.OnClickListener l) {
        cleanListener = l;
        if (cleanButton != null) {
            cleanButton.setOnClickListener(cleanListener);
        }
    }
}
