/*
 * Shows the result of an uninstall. A tip either names the single removed app in red or gives the
 * count of several apps. The total freed app size is shown with its number styled large, thin and
 * green, and an optional residual-cleanup row follows. As in the confirmation dialog,
 * updateContent builds the content only once setData has supplied a list and onCreate has inflated
 * the views. The cleanup row appears only when setShowCleanLayout(true) was called beforehand and
 * the apps' junk sizes sum above zero. Otherwise its checkbox is cleared, so getCleanCheckBox
 * reports false.
 */
package com.quavafen.cleaner.appmanager.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.BaseDialog;
import com.quavafen.cleaner.model.AppCleanInfo;
import com.obraren.business.utils.FileSizeUtils;

import java.util.ArrayList;

public class UninstallFinishDialog extends BaseDialog
{

    private TextView uninstallTipsText;
    private TextView saveTipsText;
    private View cleanLayout;
    private CheckBox cleanCheckBox;
    private TextView residualTipsText;
    private TextView doneButton;
    private View.OnClickListener doneClickListener;
    /**
     * This gates updateContent, because the view fields are null until onCreate has looked them
     * up.
     */
    private boolean isCreated;
    private ArrayList<AppCleanInfo> appList;
    /**
     * The flag is only read inside updateContent, so it must be set before setData or onCreate to
     * have any effect.
     */
    private boolean showCleanLayoutFlag;

    public UninstallFinishDialog(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_uninstall_finish_dialog);
        isCreated = true;

        initViews();
        initListeners();
        updateContent();
    }

    private void initViews()
    {
        uninstallTipsText = (TextView) findViewById(R.id.uninstall_app_tips);
        saveTipsText = (TextView) findViewById(R.id.uninstall_save_tips);
        cleanLayout = findViewById(R.id.clean_residual_layout);
        cleanCheckBox = (CheckBox) findViewById(R.id.clean_residual_select);
        // This default is always overwritten by updateContent, which checks or clears the box
        // depending on whether the cleanup row is shown.
        cleanCheckBox.setChecked(true);
        residualTipsText = (TextView) findViewById(R.id.clean_residual_tips);
        doneButton = (TextView) findViewById(R.id.button_done);
        doneButton.setOnClickListener(doneClickListener);
    }

    public void setData(ArrayList<AppCleanInfo> list)
    {
        this.appList = list;
        updateContent();
    }

    public void setShowCleanLayout(boolean show)
    {
        this.showCleanLayoutFlag = show;
    }

    private void updateContent()
    {
        if (appList == null || !isCreated)
        {
            return;
        }

        Context context = getContext().getApplicationContext();
        context.getResources();

        CharSequence tipsString;
        // Exactly one app gets its name highlighted, and any other count uses the count-based
        // message.
        if (appList.size() == 1)
        {
            String name = appList.get(0).getAppName();
            String nameTips = String.format(context.getString(R.string.app_manage_uninstall_finish_dialog_uninstall_single_app_tips_format),
                    name);
            // The color covers the first occurrence of the name in the formatted text, so a
            // 6-character name found at index 10 colors characters 10 through 15.
            int start = nameTips.indexOf(name);
            SpannableString span = new SpannableString(nameTips);
            span.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#eb5353")),
                    start,
                    start + name.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            tipsString = span;
        }
        else
        {
            tipsString = String.format(context.getString(R.string.app_manage_uninstall_finish_dialog_uninstall_several_app_tips_format),
                    appList.size());
        }
        uninstallTipsText.setText(tipsString);

        long appSize = 0L;
        long cacheSize = 0L;
        // App sizes feed the freed-space message, while junk sizes decide whether the cleanup row
        // appears and what it says.
        for (AppCleanInfo item : appList)
        {
            appSize += item.getAppSize();
            cacheSize += item.getJunkSize();
        }

        // The result holds the numeric part at index 0 and the unit at index 1, and only the
        // numeric part gets styled.
        String[] appArgus = FileSizeUtils.computeFileSizeAndUnit(appSize);
        String sizeTips = String.format(context.getString(R.string.app_manage_uninstall_finish_dialog_uninstall_size_tips_format),
                appArgus[0], appArgus[1]
        );

        // The three spans below all cover the same range, which is the first occurrence of the
        // number text in the message.
        int argsStart = sizeTips.indexOf(appArgus[0]);
        SpannableString appSizeSpan = new SpannableString(sizeTips);
        appSizeSpan.setSpan(
                new TypefaceSpan("sans-serif-thin"),
                argsStart,
                argsStart + appArgus[0].length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        appSizeSpan.setSpan(
                new ForegroundColorSpan(Color.parseColor("#5fcd64")),
                argsStart,
                argsStart + appArgus[0].length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // The second argument set to true makes 48 a density-independent size rather than raw
        // pixels.
        appSizeSpan.setSpan(
                new AbsoluteSizeSpan(48, true),
                argsStart,
                argsStart + appArgus[0].length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        saveTipsText.setText(appSizeSpan);

        // 设置清理残留复选框的部分
        if (this.showCleanLayoutFlag && cacheSize > 0)
        {
            // This branch runs only when the caller asked for the row and the removed apps left
            // junk, and it shows the junk total with the box checked.
            showCleanLayout();

            // 计算cacheSize的大小和单位
            String size = FileSizeUtils.computeFileSize(cacheSize);
            cleanCheckBox.setChecked(true);
            residualTipsText.setText(String.format(
                    context.getString(R.string.app_manage_uninstall_finish_dialog_clean_residual_tips_format),
                    size)
            );
        }
        else
        {
            // The box is cleared whenever the row is hidden, so a caller never reads a checked box
            // the user could not see.
            cleanCheckBox.setChecked(false);
            hideCleanLayout();
        }
    }

    /**
     * The listener is stored so that initViews attaches it, and it is attached at once if the
     * button already exists.
     */
    public void setDoneOnClickListener(View.OnClickListener listener)
    {
        this.doneClickListener = listener;
        if (doneButton != null)
        {
            doneButton.setOnClickListener(this.doneClickListener);
        }
    }

    /**
     * The null check lets this be called before onCreate without effect.
     */
    public void showCleanLayout()
    {
        if (cleanLayout != null)
        {
            cleanLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideCleanLayout()
    {
        if (cleanLayout != null)
        {
            cleanLayout.setVisibility(View.GONE);
        }
    }

    public CheckBox getCleanCheckBox()
    {
        return cleanCheckBox;
    }
}
