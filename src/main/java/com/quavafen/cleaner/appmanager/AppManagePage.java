/*
 * Contract for a page: init inflates and returns its root view, and destroy releases it.
 */
package com.quavafen.cleaner.appmanager;

import android.view.LayoutInflater;
import android.view.View;

public interface AppManagePage {

    void destroy();

    View init(LayoutInflater inflater, int layoutId);
}
