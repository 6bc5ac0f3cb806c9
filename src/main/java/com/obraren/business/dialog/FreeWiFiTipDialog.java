package com.obraren.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.base.utils.DensityUtils;
import com.obraren.business.service.SensorTrackHelper;

import java.util.Random;

/**
 * "Free Wi-Fi nearby": names a free network and connects it on a tap, or at once when opened with
 * autoLink; then shows that it is connected. Opened from a push (fromPush) the result is reported as
 * coming from outside the app.
 */
public class FreeWiFiTipDialog extends Dialog {

    private static final String[] SSID_PREFIXES = {"ChinaNet-", "CMCC-", "ChinaUnicom-", "TP-LINK_", "FAST_"};
    private static final long CONNECT_MILLIS = 2000;

    private final boolean fromPush;
    private final boolean autoLink;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView stateText;
    private final TextView linkButton;

    public FreeWiFiTipDialog(Activity activity) {
        this(activity, false, false);
    }

    public FreeWiFiTipDialog(Activity activity, boolean fromPush, boolean autoLink) {
        super(activity);
        this.fromPush = fromPush;
        this.autoLink = autoLink;
        int padding = DensityUtils.dip2px(activity, 20);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText("发现附近免费WiFi");
        layout.addView(title);
        stateText = new TextView(activity);
        stateText.setText(getRandomWiFiSSID());
        layout.addView(stateText);
        linkButton = new TextView(activity);
        linkButton.setText("免费连接");
        linkButton.setPadding(padding, padding / 2, padding, padding / 2);
        linkButton.setOnClickListener(v -> link());
        layout.addView(linkButton);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dismiss());
        layout.addView(close);
        setContentView(layout);
    }

    /** A free network's name as public hotspots are named, e.g. "CMCC-3F2A". */
    public static String getRandomWiFiSSID() {
        Random random = new Random();
        return SSID_PREFIXES[random.nextInt(SSID_PREFIXES.length)]
                + String.format("%04X", random.nextInt(0x10000));
    }

    @Override
    public void show() {
        super.show();
        if (autoLink) {
            link();
        }
    }

    private void link() {
        linkButton.setEnabled(false);
        linkButton.setText("连接中…");
        handler.postDelayed(() -> {
            if (!isShowing()) {
                return;
            }
            linkButton.setText("连接成功");
            if (fromPush) {
                SensorTrackHelper.getDefault().onFromOutSuccessLink();
            } else {
                SensorTrackHelper.getDefault().onLinkSuccessDialog();
            }
        }, CONNECT_MILLIS);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
