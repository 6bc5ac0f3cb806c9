package com.obraren.business.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.AppSpConfig;

/**
 * Base of the app's pages: knows whether the app runs in review mode and whether the page is
 * paused; firstInit runs once, when the page is first created.
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isReview;
    protected boolean isPause;
    /**
     * Whether the page is the selected one of the pager that holds it.
     */
    protected boolean hasSelect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReview = AppSpConfig.isReview();
        if (savedInstanceState == null) {
            firstInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    public abstract void firstInit();

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    /**
     * The pager has moved to this page.
     */
    public void onSelected() {
        hasSelect = true;
    }

    /**
     * The pager has moved away from this page.
     */
    public void onUnSelected() {
        hasSelect = false;
    }

    /**
     * @return true when the page handled the back key itself
     */
    public boolean onBackPressed() {
        return false;
    }
}
