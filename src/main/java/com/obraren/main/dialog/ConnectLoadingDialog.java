package com.obraren.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obraren.base.utils.DensityUtils;

/**
 * Shown while a free Wi-Fi network is being connected; whoever connects dismisses it.
 */
public class ConnectLoadingDialog extends Dialog {

    public ConnectLoadingDialog(Context context, String ssid) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dip2px(context, 24);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("正在连接 " + ssid + " …");
        layout.addView(text);
        setContentView(layout);
    }
}
