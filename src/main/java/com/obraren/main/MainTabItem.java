/*
 * Wraps a fragment and its tab title as a TabItem for the tab adapter.
 */
package com.obraren.main;

import androidx.fragment.app.Fragment;

import com.obraren.business.adapter.TabItem;

class MainTabItem implements TabItem {
    private Fragment mFragment;
    private String title;

    public MainTabItem(Fragment fragment, String tab) {
        mFragment = fragment;
        title = tab;
    }

    @Override
    public Fragment fragment() {
        return mFragment;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public int tabId() {
        // The tab id and index are fixed at -1, so this item carries only its fragment and title.
        return -1;
    }

    @Override
    public int index() {
        return -1;
    }
}
