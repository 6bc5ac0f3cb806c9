package com.obraren.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page that inflates layoutResID(), binds its ButterKnife fields and hands the view to
 * initListener; lazyInit runs once, the first time the page is shown (resumed).
 */
public abstract class LazyAndroidXFragment extends LayoutBaseFragment {

    /** Whether the page shows its own title bar (false when a host supplies one). */
    protected boolean isShowTitle = true;
    private boolean isLoaded;
    private Unbinder unbinder;

    public abstract void lazyInit();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initListener(view);
    }

    public void initListener(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
