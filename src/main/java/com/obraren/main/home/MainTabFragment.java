package com.obraren.main.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.TabConfig;
import unnamed.TabLayoutEvent;

/**
 * The home tab of the main screen; it follows the tab-bar events: a TabConfig colours the page
 * (and masks it when asked), a TabLayoutEvent clears that.
 */
public class MainTabFragment extends Fragment {

    private View mask;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mask = new View(inflater.getContext());
        mask.setVisibility(View.GONE);
        root.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTabLayoutEvent(TabConfig config) {
        if (mask == null) {
            return;
        }
        mask.setBackgroundColor(Color.parseColor(config.color));
        mask.setVisibility(config.showMask ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTabLayoutEvent(TabLayoutEvent event) {
        if (mask != null) {
            mask.setVisibility(View.GONE);
        }
    }
}
