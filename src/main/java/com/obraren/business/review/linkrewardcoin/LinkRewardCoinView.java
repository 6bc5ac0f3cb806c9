/*
 * Inflates the window_link_reward_coin layout into a FrameLayout. It forwards progress values to
 * its LinkRewardCoinProgressBar and keeps the last value for getProgress.
 */
package com.obraren.business.review.linkrewardcoin;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.obraren.business.R;

public class LinkRewardCoinView extends FrameLayout {
    LinkRewardCoinProgressBar progressBar;

    int currentProgress;

    public LinkRewardCoinView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.window_link_reward_coin, this);
        progressBar = findViewById(R.id.view_bar);
        // getProgress reports 50 until the first setProgress call; the bar itself is not updated
        // here.
        currentProgress = 50;
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        currentProgress = progress;
    }

    public int getProgress() {
        return currentProgress;
    }
}
