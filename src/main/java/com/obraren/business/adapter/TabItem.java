package com.obraren.business.adapter;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed screen.
 */
public interface TabItem {

    Fragment fragment();

    String title();

    int tabId();

    int index();
}
