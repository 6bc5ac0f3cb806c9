package com.obraren.content;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the content SDK's content page: this machine has no content source, so it shows
 * the page's title ("intent_extra_title") over an empty page.
 */
public class ContentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText(getIntent().getStringExtra("intent_extra_title"));
        setContentView(titleView);
    }
}
