/*
 * Shows a confirmation dialog for the apps about to be uninstalled, with their count, combined
 * size and a residual-cleanup checkbox. setData and onCreate can be called in either order,
 * because refreshData runs after each and does nothing until both the list and the views exist.
 * The count is written at once on the calling thread. Per-app sizes are loaded on a background
 * thread, and the total, the adapter contents and the layout choice are then applied on the UI
 * thread. One or two apps appear as fixed icons, and longer lists use a horizontal RecyclerView
 * whose page arrows follow the scroll position.
 */
package com.quavafen.cleaner.appmanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.BaseDialog;
import com.quavafen.cleaner.appmanager.UninstallConfirmDialogAppAdapter;
import com.quavafen.cleaner.model.AppCleanInfo;
import com.quavafen.cleaner.util.AppManager;
import com.obraren.base.utils.AppUtils2;
import com.obraren.business.utils.FileSizeUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import unnamed.ThreadUtils2;

public class UninstallConfirmDialog extends BaseDialog
{

    private RecyclerView recyclerView;
    private UninstallConfirmDialogAppAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TextView totalCountText;
    private TextView totalSizeText;
    private View prePageView;
    private View nextPageView;
    private CheckBox cleanResidualCheck;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * The listeners are kept in fields so that one set before onCreate is still attached when
     * initViews finds the buttons.
     */
    private View.OnClickListener cancelClickListener;
    private View.OnClickListener confirmClickListener;
    /**
     * This is set in onCreate before the views are looked up, and refreshData returns early until
     * then because the view fields are still null.
     */
    private boolean isCreated;
    private ArrayList<AppCleanInfo> dataList;
    private LinearLayout iconLayout;

    public UninstallConfirmDialog(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_uninstall_confirm_dialog);
        isCreated = true;
        initViews();
        initListeners();
        refreshData();
    }


    private void initViews()
    {
        // The application context is used for the adapter and layout manager rather than the
        // dialog's own context.
        Context context = getContext().getApplicationContext();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new UninstallConfirmDialogAppAdapter(context);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInLeftAnimator());

        totalCountText = (TextView) findViewById(R.id.total_uninstall_count);
        totalSizeText = (TextView) findViewById(R.id.total_uninstall_size);
        prePageView = findViewById(R.id.pre_page);
        prePageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                // Jumps straight to the first entry rather than scrolling by a page.
                layoutManager.scrollToPosition(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        nextPageView = findViewById(R.id.next_page);
        nextPageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                // Jumps to the last index, so with 5 entries it scrolls to position 4.
                layoutManager.scrollToPosition(adapter.getDatas().size() - 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cleanResidualCheck = (CheckBox) findViewById(R.id.clean_residual_select);
        // The box starts checked, and callers read the user's choice through getClearCheck.
        cleanResidualCheck.setChecked(true);
        cancelButton = (TextView) findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(cancelClickListener);
        confirmButton = (TextView) findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(confirmClickListener);
        iconLayout = (LinearLayout) findViewById(R.id.icon_layout);
    }

    public void setData(ArrayList<AppCleanInfo> dataList)
    {
        this.dataList = dataList;
        refreshData();
    }

    /**
     * Both the list and the created views must be present, so a call from setData before onCreate
     * only stores the data for onCreate to render later.
     */
    private void refreshData()
    {
        if (dataList == null || !isCreated)
        {
            return;
        }

        Context context = getContext();

        // 设置要卸载的应用总数
        totalCountText.setText(String.format(
                context.getString(R.string.app_manage_uninstall_confirm_dialog_uninstall_total_count_format),
                dataList.size()));

        // Each call creates a fresh single-thread executor so the size loading runs off the
        // calling thread, and shutdown lets the queued task finish before the thread is released.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadAppSizes(context));
        executor.shutdown();
    }

    /**
     * Every entry's size is loaded, and their sum fills the total size text.
     */
    private void loadAppSizes(Context context)
    {
        // 加载应用大小
        long totalSize = 0;
        // The size load is called for each entry on this worker thread before that entry's size is
        // read, so entries of 10 MB and 5 MB give a 15 MB total.
        for (AppCleanInfo info : dataList)
        {
            AppManager.getInstance(context).loadSingleAppSizeSync(context, info);
            totalSize += info.getAppSize();
        }
        final String totalSizeString = FileSizeUtils.computeFileSize(totalSize);

        // 在主线程中更新界面上显示的应用节省空间字符串值
        ThreadUtils2.runInUIThread(() -> {
            // Everything in this block touches views, so it runs on the UI thread after all sizes
            // are known.
            totalSizeText.setText(String.format(
                    context.getString(R.string.app_manage_uninstall_confirm_dialog_uninstall_total_size_format),
                    totalSizeString));

            // 设置要卸载应用
            adapter.setDatas(dataList);
            adapter.notifyDataSetChanged();

            // With three or fewer entries both page arrows are hidden, because nothing needs
            // paging.
            if (dataList.size() <= 3)
            {
                if (dataList.size() == 1)
                {
                    // Only one app is shown, so the second icon slot is removed from the row.
                    iconLayout.getChildAt(1).setVisibility(View.GONE);
                }

                // Case 2 has no break, so it fills the second slot and then falls into case 1,
                // which fills the first slot and swaps the RecyclerView for the icon row. With
                // exactly three entries, or none, no case matches and the RecyclerView stays
                // visible with the arrows hidden.
                switch (dataList.size())
                {
                    case 2:
                        AppCleanInfo item2 = dataList.get(1);
                        ImageView view2 = iconLayout.getChildAt(1).findViewById(R.id.item_img);
                        TextView size2 = iconLayout.getChildAt(1).findViewById(R.id.item_size);
                        view2.setImageDrawable(AppUtils2.getAppIcon(view2.getContext(), item2.getPackageName()));
                        size2.setText(item2.getAppSizeString());

                    case 1:
                        AppCleanInfo item1 = dataList.get(0);
                        ImageView view1 = iconLayout.getChildAt(0).findViewById(R.id.item_img);
                        TextView size1 = iconLayout.getChildAt(0).findViewById(R.id.item_size);
                        view1.setImageDrawable(AppUtils2.getAppIcon(view1.getContext(), item1.getPackageName()));
                        size1.setText(item1.getAppSizeString());
                        recyclerView.setVisibility(View.GONE);
                        iconLayout.setVisibility(View.VISIBLE);
                    default:
                        break;
                }

                prePageView.setVisibility(View.GONE);
                nextPageView.setVisibility(View.GONE);
            }
            else
            {
                // With more than three entries the arrows track scrolling: only "next" shows at
                // the start, only "previous" at the end, and both in between.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
                {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                    {
                        // This test comes first, so when the first and last items are both fully
                        // visible, the start-of-list branch wins.
                        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                        {
                            prePageView.setVisibility(View.INVISIBLE);
                            nextPageView.setVisibility(View.VISIBLE);
                        }
                        else if (layoutManager.findLastCompletelyVisibleItemPosition()
                                == adapter.getDatas().size() - 1)
                        {
                            nextPageView.setVisibility(View.INVISIBLE);
                            prePageView.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            prePageView.setVisibility(View.VISIBLE);
                            nextPageView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
                    {

                    }
                });
            }
        });
    }

    /**
     * The listener is stored for initViews to use, and it is attached at once if the button
     * already exists.
     */
    public void setCancelOnClickListener(View.OnClickListener listener)
    {
        this.cancelClickListener = listener;
        if (cancelButton != null)
        {
            cancelButton.setOnClickListener(this.cancelClickListener);
        }
    }

    public void setConfirmOnClickListener(View.OnClickListener listener)
    {
        this.confirmClickListener = listener;
        if (confirmButton != null)
        {
            confirmButton.setOnClickListener(this.confirmClickListener);
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public CheckBox getClearCheck()
    {
        return cleanResidualCheck;
    }
}
