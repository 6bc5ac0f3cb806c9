package com.obraren.web;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.main.R;

/**
 * A screen holding the web page: extras "htmlUrl" (the page) and "title".
 */
@Route(path = "/web/CommonWebViewActivity")
public class CommonWebViewActivity extends AppCompatActivity {

    private CommonWebViewFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fg_container);
        setContentView(container);
        setTitle(getIntent().getStringExtra("title"));
        Fragment existing = getSupportFragmentManager().findFragmentById(container.getId());
        if (existing instanceof CommonWebViewFragment) {
            fragment = (CommonWebViewFragment) existing;
        } else {
            fragment = new CommonWebViewFragment();
            Bundle args = new Bundle();
            args.putString(CommonWebViewFragment.KEY_HTML_URL, getIntent().getStringExtra("htmlUrl"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.goBack()) {
            super.onBackPressed();
        }
    }
}
