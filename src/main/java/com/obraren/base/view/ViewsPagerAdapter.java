/*
 * PagerAdapter over a caller-managed list of pre-built views, with optional page titles by
 * position. Each page object is the view itself, so isViewFromObject compares identity;
 * instantiateItem adds the view to the container and destroyItem leaves it there. The add and
 * remove helpers only change the list and do not call notifyDataSetChanged, so a ViewPager sees
 * the change only after the caller notifies it. After destory the list is null, getCount reports 0
 * and the helpers return defaults.
 */
package com.obraren.base.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewsPagerAdapter extends PagerAdapter {
    private final boolean DEBUG = false;
    private final String TAG = this.getClass().getSimpleName();
    private ArrayList<View> views;
    private ArrayList<String> titles;

    public ViewsPagerAdapter() {
        views = new ArrayList<View>();
        titles = new ArrayList<String>();
    }

    @Override
    public int getCount() {
        // Null after destory or a setViews(null), which counts as no pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        try {
            container.addView(v);
        } catch (Exception e) {
            // ignored: the view may already be attached
        }

        return v;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be shorter than the view list; positions without a title get null.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        } else {
            return null;
        }
    }


    public ArrayList<View> getViews() {
        return views;
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public void removeAllViews() {
        if(this.views != null){
            this.views.clear();
        }
    }

    public int getViewsCount() {
        return views != null ? views.size() : 0;
    }

    /**
     * With a list present, an out-of-range position throws IndexOutOfBoundsException.
     */
    public View getViewAt(int pos) {
        return views != null ? views.get(pos) : null;
    }

    public View removeViewAt(int pos) {
        return views != null ? views.remove(pos) : null;
    }

    public boolean addView(View view) {
        // A view is added at most once; a duplicate, or a destroyed list, returns false.
        if (views == null || views.contains(view)) {
            return false;
        }
        views.add(view);
        return true;
    }

    /**
     * pos must be within 0..size, or the list throws; duplicates are silently ignored.
     */
    public void addView(int pos, View view) {
        if (views == null || views.contains(view)) {
            return;
        }
        views.add(pos, view);
    }

    public boolean removeView(View view) {
        if (views == null || !views.contains(view)) {
            return false;
        }
        views.remove(view);
        return true;
    }

    public int indexOf(View view) {
        return (view != null && views != null) ? views.indexOf(view) : -1;
    }

    public void destory() {
        if (views != null) {
            views.clear();
            views = null;
        }
    }
}
