/*
 * Shows a confirmation dialog for a list of APK files, with the total count, the total size, a
 * pager of the files with previous and next arrows, and confirm and cancel buttons. The data and
 * the listeners can be set before or after the dialog is created. Setters store them in fields,
 * and onCreate applies them once the layout exists. The ready flag keeps updateViews from touching
 * views that are not yet bound. Page-change callbacks and arrow clicks share the pager and adapter
 * to keep arrow visibility in step with the current page.
 */
package com.quavafen.cleaner.appmanager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.data.ApkFileInfo;
import com.obraren.business.utils.FileSizeUtils;

import java.util.ArrayList;

public class ApkFileConfirmDialog extends BaseDialog {

    private TextView totalCountView;
    private TextView totalSizeView;
    private ViewPager pager;

    private TextView confirmButton;
    private View.OnClickListener confirmListener;
    private TextView cancelButton;
    private View.OnClickListener cancelListener;

    private View prevPageButton;
    private View nextPageButton;

    private CleanAPKConfirmDialogAppPagerAdapter pagerAdapter;

    private ArrayList<ApkFileInfo> apkList;
    /**
     * False until onCreate has set the content view. While false, updateViews returns early,
     * because every view field is still null.
     */
    private boolean ready;

    public ApkFileConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_apkfile_confirm_dialog);
        // Set before initViews, but updateViews only runs after initViews and initWindow, so the
        // views it uses are bound by then.
        ready = true;
        initViews();
        initWindow();
        updateViews();
    }

    private void initViews() {

        Context context = getContext().getApplicationContext();

        totalCountView = findViewById(R.id.total_clean_count);
        totalSizeView = findViewById(R.id.total_clean_size);

        pager = (ViewPager) findViewById(R.id.apk_viewpager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The arrow views are looked up after this listener is attached, so a page
                // callback that arrives before they are bound is ignored.
                if (prevPageButton == null || nextPageButton == null) {
                    return;
                }
                // For 3 pages, position 0 hides the previous arrow and position 2 hides the next
                // arrow. With a single page, both are hidden.
                int pre = (position == 0) ? View.GONE : View.VISIBLE;
                int next = (position == pagerAdapter.getCount() - 1) ? View.GONE : View.VISIBLE;
                prevPageButton.setVisibility(pre);
                nextPageButton.setVisibility(next);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerAdapter = new CleanAPKConfirmDialogAppPagerAdapter(context);
        pager.setAdapter(pagerAdapter);

        prevPageButton = findViewById(R.id.pre_page);
        prevPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (pager == null) {
                    // The analytics click is still recorded on the early return, so every tap is
                    // counted.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Clamped at 0, so tapping on the first page leaves the pager where it is.
                int newPage = Math.max(pager.getCurrentItem() - 1, 0);
                pager.setCurrentItem(newPage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        nextPageButton = findViewById(R.id.next_page);
        nextPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (pager == null || pagerAdapter == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Clamped to the last index: with 3 pages and the current item 2, min(3, 2) keeps
                // it on 2.
                int newPage = Math.min(pager.getCurrentItem() + 1, pagerAdapter.getCount() - 1);
                pager.setCurrentItem(newPage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelButton = (TextView) findViewById(R.id.button_cancel);
        // Applies any listener stored by the setters before onCreate. A listener set later is
        // applied by the setter itself.
        cancelButton.setOnClickListener(cancelListener);
        confirmButton = (TextView) findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(confirmListener);
    }


    /**
     * Safe to call before show: the list is kept, and updateViews does nothing until ready is
     * true.
     */
    public void setData(ArrayList<ApkFileInfo> apkList) {
        this.apkList = apkList;
        updateViews();
    }

    private void updateViews() {
        if (apkList == null || !ready) {
            return;
        }

        Context context = getContext();

        totalCountView.setText(String.format(
                context.getString(R.string.app_manage_apkfile_confirm_dialog_clean_total_count_format), apkList.size()));

        // Summed as a long. For example, files of 1,048,576 and 524,288 bytes give 1,572,864,
        // which FileSizeUtils turns into display text.
        long totalSize = 0;
        for(ApkFileInfo info : apkList) {
            totalSize += info.getSize();
        }
        totalSizeView.setText(String.format(
                context.getString(R.string.app_manage_apkfile_confirm_dialog_clean_total_size_format),
                FileSizeUtils.computeFileSize(totalSize)));

        pagerAdapter.setDatas(apkList);
        // The adapter must be notified after its data is replaced, or the pager keeps showing the
        // old pages.
        pagerAdapter.notifyDataSetChanged();

        // Sets the arrows to match the first page: previous hidden, next shown only when there are
        // at least two pages.
        prevPageButton.setVisibility(View.GONE);
        if (pagerAdapter.getCount() <= 1) {
            nextPageButton.setVisibility(View.GONE);
        } else {
            nextPageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works at any point in the lifecycle: the listener is kept for initViews, and applied at once
     * if the button already exists.
     */
    public void setCancelOnClickListener(View.OnClickListener l) {
        cancelListener = l;
        if(cancelButton != null) {
            cancelButton.setOnClickListener(cancelListener);
        }
    }

    public void setConfirmOnClickListener(View.OnClickListener l) {
        confirmListener = l;
        if(confirmButton != null) {
            confirmButton.setOnClickListener(confirmListener);
        }
    }
}
