package com.quavafen.cleaner.appmanager;

import com.quavafen.cleaner.appmanager.data.BoostAppInfo;

import java.util.ArrayList;

/**
 * A source of running apps for the boost and cool-down pages.
 */
public interface BoostListener {
    ArrayList<BoostAppInfo> collectBoostApps();
}
