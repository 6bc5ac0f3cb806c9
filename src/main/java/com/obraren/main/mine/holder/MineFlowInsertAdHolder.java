/*
 * Holds an ad slot row in a RecyclerView. It finds the ad_container view and gives the row full
 * width, zero height and 12dp margins on the top, left and right.
 */
package com.obraren.main.mine.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.main.R;

/**
 * 信息流插屏广告
 */
public class MineFlowInsertAdHolder extends BaseInsertADHolder {
    public MineFlowInsertAdHolder(View view) {
        super(view);
        int spacing = view.getResources().getDimensionPixelSize(R.dimen.dp_12);
        adContainer = (ViewGroup) view.findViewById(R.id.ad_container);
        // The base holder's layoutParams is reused when already set. Otherwise width -1
        // (MATCH_PARENT) and height 0 are built here, and the bottom margin stays 0.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(-1, 0);
            layoutParams.topMargin = spacing;
            layoutParams.leftMargin = spacing;
            layoutParams.rightMargin = spacing;
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void initView() {
        // Assigns adContainer from itemView again, matching the lookup the constructor performs.
        adContainer = (ViewGroup) itemView.findViewById(R.id.ad_container);
    }
}
