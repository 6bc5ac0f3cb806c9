package com.obraren.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.business.R;
import com.thanosfisherman.wifiutils.WifiUtils;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 输入密码连接WiFi: the network's name over a password field; "连接" joins the network with the
 * password and shows the progress, a failure brings the field back with a tip; "取消" or a tap
 * outside the card closes it.
 */
public class ConnectWiFiDialog extends Dialog {

    @BindView(R.id.wifi_link_title)
    TextView mTitle;
    @BindView(R.id.wifi_pwd_ed)
    EditText mEditPwd;
    @BindView(R.id.second_root)
    RelativeLayout mSecondRoot;
    @BindView(R.id.edit_wifi_pwd_view)
    RelativeLayout mEditWifiPwdView;
    @BindView(R.id.wifi_ed_bottom_view)
    View mEditTextBottomLine;
    @BindView(R.id.wifi_connecting_view)
    LinearLayout mWifiConnectingView;
    @BindView(R.id.wifi_state_icon)
    ImageView mWiFiStateIcon;
    @BindView(R.id.wifi_connect_state)
    TextView mWiFiConnectState;
    @BindView(R.id.wifi_tip)
    TextView mWiFiTip;

    private final String ssid;

    public ConnectWiFiDialog(@NonNull Context context, String ssid) {
        super(context);
        this.ssid = ssid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_connect_wifi);
        ButterKnife.bind(this);
        mTitle.setText(ssid);
    }

    @OnClick(R.id.root_container)
    void cancelOutSide() {
        cancel();
    }

    @OnClick(R.id.wifi_pwd_confirm)
    void confirm() {
        mWiFiTip.setVisibility(View.GONE);
        mEditWifiPwdView.setVisibility(View.GONE);
        mWifiConnectingView.setVisibility(View.VISIBLE);
        mWiFiConnectState.setText("正在连接...");
        WifiUtils.withContext(getContext())
                .connectWith(ssid, mEditPwd.getText().toString())
                .setTimeout(10000)
                .onConnectionResult(new ConnectionSuccessListener() {
                    @Override
                    public void success() {
                        mWiFiConnectState.setText("连接成功");
                        dismiss();
                    }

                    @Override
                    public void failed(@NonNull ConnectionErrorCode errorCode) {
                        mWifiConnectingView.setVisibility(View.GONE);
                        mEditWifiPwdView.setVisibility(View.VISIBLE);
                        mWiFiTip.setText("连接失败，请检查密码后重试");
                        mWiFiTip.setVisibility(View.VISIBLE);
                    }
                }).start();
    }
}
