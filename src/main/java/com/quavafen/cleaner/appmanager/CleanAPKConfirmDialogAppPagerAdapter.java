/*
 * Splits a list of APK file entries into pages of three for a ViewPager, binding each entry's icon
 * and size string into one child slot of an inflated page layout. getCount and instantiateItem
 * both derive page boundaries from the list set through setDatas, so the list must be set before
 * the pager asks for pages. Live pages are kept by position, and pages removed in destroyItem go
 * into a reuse list that instantiateItem draws from before inflating a new one.
 */
package com.quavafen.cleaner.appmanager;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quavafen.cleaner.R;
import com.quavafen.cleaner.appmanager.data.ApkFileInfo;
import com.obraren.base.utils.AppUtils2;

import java.util.ArrayList;

public class CleanAPKConfirmDialogAppPagerAdapter extends PagerAdapter {

    /**
     * Used as the number of entries per page.
     */
    private final int PAGE_COUNT = 3;

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private ArrayList<ApkFileInfo> mDatas;
    /**
     * Pages attached to the pager, keyed by position; instantiateItem returns one found here
     * without rebinding it.
     */
    private SparseArray<ViewGroup> mUseViews = new SparseArray<>();
    private ArrayList<ViewGroup> mConvertViews = new ArrayList<>();
    public CleanAPKConfirmDialogAppPagerAdapter(Context context){
        mContext = context.getApplicationContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        if(mDatas != null){
            int size = mDatas.size();
            // Ceiling division: 7 entries give 7 / 3 = 2 full pages plus one more for the
            // remainder 1, so 3 pages; a null list gives none.
            int pageCount = size / PAGE_COUNT;
            if(size % PAGE_COUNT != 0){
                pageCount++;
            }
            return pageCount;
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup v = mUseViews.get(position);
        if (v == null) {
            if(mConvertViews.isEmpty()){
                v =(ViewGroup) mLayoutInflater.inflate(R.layout.app_manage_apkfile_confirm_dialog_app_page, null);
            }else{
                v = mConvertViews.remove(0);
            }

            int childCount = v.getChildCount();
            // With 7 entries at position 2, startIndex is 6 and endIndex is min(8, 6) = 6, so only
            // the first slot is filled.
            int startIndex = position * PAGE_COUNT;
            int endIndex = Math.min(startIndex + PAGE_COUNT - 1, mDatas.size() - 1);
            int cisid = 0;
            // Each child of the page layout is cast to a ViewGroup that must hold item_img and
            // item_size views.
            for(int index = startIndex; cisid < childCount && index <= endIndex; cisid++, index++){
                ViewGroup child = (ViewGroup)v.getChildAt(cisid);
                child.setVisibility(View.VISIBLE);
                ApkFileInfo apkFileInfo = mDatas.get(index);

                ImageView img = (ImageView) child.findViewById(R.id.item_img);
                img.setImageDrawable(AppUtils2.getAppIcon(img.getContext(), apkFileInfo.getPath()));
                TextView textView = (TextView) child.findViewById(R.id.item_size);
                textView.setText(apkFileInfo.getSizeString());
            }

            if(cisid < childCount){
                int visibility = View.INVISIBLE;
                // Unused slots stay INVISIBLE so a partial page keeps its layout; with a single
                // page they are GONE instead.
                if(getCount() == 1){
                    visibility = View.GONE;
                }
                for(;cisid < childCount; cisid++){
                    ViewGroup child = (ViewGroup)v.getChildAt(cisid);
                    child.setVisibility(visibility);
                }
            }

            mUseViews.put(position, v);
            container.addView(v);
        }
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewGroup view = mUseViews.get(position);
        mUseViews.remove(position);
        container.removeView(view);
        // The page goes to the reuse list, so a later position may take it instead of inflating a
        // new one.
        mConvertViews.add(view);
    }

    public ArrayList<ApkFileInfo> getDatas() {
        return mDatas;
    }

    public void setDatas(ArrayList<ApkFileInfo> datas) {
        mDatas = datas;
    }
}
