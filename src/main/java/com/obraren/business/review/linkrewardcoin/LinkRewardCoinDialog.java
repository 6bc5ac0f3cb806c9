/*
 * Shows a modal reward notice built from dialog_link_reward_coin with the customDialog style. The
 * confirm button dismisses it and then reports the click to Sensors Data.
 */
package com.obraren.business.review.linkrewardcoin;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.business.R;

public class LinkRewardCoinDialog extends Dialog {
    public LinkRewardCoinDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_link_reward_coin);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClicked);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a new dialog on each call and keeps no reference to it, so repeated calls show
     * separate dialogs.
     */
    public static void show(Context context) {
        new LinkRewardCoinDialog(context).show();
    }
}
