package com.obraren.main.debug;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quavafen.base.test.TestConfig;

/**
 * 切换H5地址: the web pages' host of the debug build (TestConfig's web host), edited and saved.
 */
public class HostSwitchDialog extends Dialog {

    public HostSwitchDialog(Activity activity) {
        super(activity);
    }

    public static String getCurrentHost() {
        return TestConfig.getTestWebHost();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("切换H5地址");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText hostEdit = new EditText(getContext());
        hostEdit.setText(getCurrentHost());
        root.addView(hostEdit);
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            TestConfig.changeWebHost(getContext(), hostEdit.getText().toString().trim());
            dismiss();
        });
        root.addView(confirm);
        setContentView(root);
    }
}
