/*
 * Shows running apps as a grid of icons inside a ListView: each row is a CPUCoolerListItem whose
 * children are cells, and row p shows data indices p*5 through p*5+4. setDatas only swaps the list
 * reference, so callers must call notifyDataSetChanged afterwards, as CPUCoolerActivity does.
 */
package com.quavafen.cleaner.cool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.data.BoostAppInfo;
import com.obraren.base.utils.AppUtils2;

import java.util.ArrayList;

/**
 * 正在运行应用列表
 */
public class AppListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Apps per row, fixed at 5; getCount and getView both split the data by it.
     */
    private final int columnCount;
    private LayoutInflater inflater;
    /**
     * Row height from a dimension resource, applied to each newly inflated row.
     */
    private int itemHeight;
    private ArrayList<BoostAppInfo> datas;
    
    public AppListAdapter(Context context) {
        this.columnCount = 5;
        this.context = context.getApplicationContext();
        this.inflater = LayoutInflater.from(this.context);
        this.itemHeight = this.context.getResources().getDimensionPixelSize(R.dimen.cpu_cooler_listitem_height);
    }

    @Override
    public int getCount() {
        if(datas != null) {
            int size = datas.size();

            // Rows are ceil(size / 5) plus 2 trailing rows. With 12 apps: 12/5 = 2, remainder 2
            // makes 3, plus 2 gives 5 rows; rows 3 and 4 start at index 15 and 20, past the data,
            // so getView makes them invisible.
            int count = size/columnCount;

            if(size % columnCount != 0) {
                count += 1;
            }
            count += 2;
            return count; 
        }
        // No list yet means no rows.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CPUCoolerListItem itemView;
        // Reuses a recycled row only if it is a CPUCoolerListItem, clearing it with cleanup first;
        // a new row is inflated without a parent, so its height params are set by hand.
        if(convertView != null  && ( convertView instanceof CPUCoolerListItem)) {
            itemView = (CPUCoolerListItem)convertView;
            itemView.cleanup();
        } else  {
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight);
            itemView = (CPUCoolerListItem)inflater.inflate(R.layout.cpu_cooler_list_item, null);
            itemView.setLayoutParams(param);
        }

        // Needs datas to be non-null; getCount returns 0 for null, so the ListView asks for no
        // rows then.
        int size = datas.size();

        int startIndex = position * columnCount;
        int endIndex = (position + 1) * columnCount - 1;
        if(startIndex < size) {
            itemView.setVisibility(View.VISIBLE);
            int childCount = itemView.getChildCount();
            int index = 0;
            // Stops at the end of the row's index range or at its cell count, whichever comes
            // first. Row 2 with 12 apps covers 10 to 14: cells for 10 and 11 show icons, the other
            // three turn invisible so the columns stay aligned.
            for(int i = startIndex; i <= endIndex  && index < childCount; index++, i++) {
                ViewGroup listItem = (ViewGroup)itemView.getChildAt(index);
                ImageView icon = (ImageView)listItem.getChildAt(0);
                if(i < size) {
                    BoostAppInfo item = datas.get(i);
                    listItem.setVisibility(View.VISIBLE);
                    icon.setImageDrawable(AppUtils2.getAppIcon(icon.getContext(), item.getPackageName()));
                } else {
                    listItem.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // INVISIBLE rather than GONE, so empty trailing rows keep their height.
            itemView.setVisibility(View.INVISIBLE);
        }
        
        return itemView;
    }

    public ArrayList<BoostAppInfo> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<BoostAppInfo> datas) {
        this.datas = datas;
    }
    
    public boolean hasData() {
        return (datas != null && !datas.isEmpty());
    }
    
    /**
     * Drops all references; the adapter must not be asked for views afterwards.
     */
    public void destroy() {
        datas = null;
        context = null;
        inflater = null;
    }
}
