/*
 * Dialog shown after APK cleanup that reports how much space was freed. Data can arrive before or
 * after the dialog is created. setData stores the list and tries to refresh, and onCreate sets
 * ready and refreshes again, so the text is drawn once both the views and the data exist. The done
 * listener follows the same pattern: it is stored at once and attached when the button exists.
 */
package com.quavafen.cleaner.appmanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.data.ApkFileInfo;
import com.obraren.business.utils.FileSizeUtils;

import java.util.ArrayList;

/**
 * APK文件清理完成对话框
 */
public class ApkFileFinishDialog extends BaseDialog {
    private ArrayList<ApkFileInfo> apkFileInfos;
    /**
     * False until onCreate has inflated the layout; updateViews checks it so it never touches
     * views that do not exist yet.
     */
    private boolean ready;

    // UI
    private TextView cleanTipsView;
    private TextView saveTipsView;
    private TextView doneButton;

    private View.OnClickListener doneClickListener;

    public ApkFileFinishDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.app_manage_apkfile_finish_dialog);
        // Must be set before updateViews below, or data given earlier through setData would never
        // be shown.
        this.ready = true;
        initViews();
        setupDialog();
        updateViews();
    }

    private void initViews() {
        @SuppressWarnings("unused")
        Context appContext = this.getContext().getApplicationContext();
        cleanTipsView = (TextView) findViewById(R.id.clean_apk_tips);
        saveTipsView = (TextView) findViewById(R.id.clean_save_tips);
        doneButton = (TextView) findViewById(R.id.button_done);
        // Attaches whatever listener setDoneOnClickListener stored before the dialog was created;
        // that may be null.
        doneButton.setOnClickListener(doneClickListener);
    }

    public void setData(ArrayList<ApkFileInfo> apkFileInfos) {
        this.apkFileInfos = apkFileInfos;
        updateViews();
    }

    /**
     * Adds up the size of every file and has FileSizeUtils split the total into a number string
     * and a unit string, which are filled into the format string. An empty list gives a total of
     * 0.
     */
    private void updateViews() {
        if (this.apkFileInfos == null || !this.ready) {
            return;
        }

        Context appContext = this.getContext().getApplicationContext();
        long explorerTotalSize = 0;
        for (ApkFileInfo apkFileInfo : apkFileInfos) {
            explorerTotalSize += apkFileInfo.getSize();
        }
        String[] strs = FileSizeUtils.computeFileSizeAndUnit(explorerTotalSize);

        String tips = String.format(appContext.getString(
                R.string.app_manage_apkfile_finish_dialog_clean_size_tips_format), strs[0], strs[1]);
        // The spans start at the first place the number text appears in the formatted tip.
        int fileSizeStartIndex = tips.indexOf(strs[0]);
        SpannableString sp = new SpannableString(tips);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#5fcd64")), fileSizeStartIndex, fileSizeStartIndex
                + strs[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Passing true makes 48 a size in density-independent pixels, which shows the number
        // larger than the rest of the text.
        sp.setSpan(new AbsoluteSizeSpan(48, true), fileSizeStartIndex, fileSizeStartIndex + strs[0].length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        saveTipsView.setText(sp);
    }

    public void setDoneOnClickListener(View.OnClickListener listener) {
        this.doneClickListener = listener;

        // If the dialog has not been created yet, the listener is only stored, and initViews
        // attaches it later.
        if (this.doneButton != null) {
            this.doneButton.setOnClickListener(this.doneClickListener);
        }
    }
}
