package com.obraren.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the page that the extra "ROUTER_PATH" names (an app link, "vipgift://host/group/Page"),
 * handing on this intent's action and extras, then closes. A page the app does not have opens the
 * main screen with those extras instead.
 */
@Route(path = "/wifi/RouterActivity")
public class RouterActivity extends Activity {

    public static final String ROUTER_PATH = "ROUTER_PATH";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(ROUTER_PATH);
        if (TextUtils.isEmpty(path)) {
            openMain();
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        ARouter.getInstance().build(Uri.parse(path)).with(extras).withAction(getIntent().getAction()).navigation(this, new NavCallback() {
            @Override
            public void onLost(Postcard postcard) {
                openMain();
            }

            @Override
            public void onArrival(Postcard postcard) {
            }
        });
        finish();
    }

    private void openMain() {
        Intent intent = new Intent(getIntent());
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }
}
