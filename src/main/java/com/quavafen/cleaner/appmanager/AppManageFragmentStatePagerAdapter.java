package com.quavafen.cleaner.appmanager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obraren.business.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * The app manager's pages, one fragment per tab.
 */
public class AppManageFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BaseFragment> datas;

    public AppManageFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setDatas(ArrayList<BaseFragment> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    public void destroy() {
        datas = null;
    }
}
