/**
 * Stand-in for the content SDK (DP) internal DPNewsDetailActivity: the article page, here a plain
 * page with the article's title; it tells the news listener when it is entered and left.
 */
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailParamsBuilder;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContext;

public class DPNewsDetailActivity extends Activity {

    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_TITLE = "title";

    private static IDPNewsListener listener;
    private long groupId;

    public static void start(NewsDetailParamsBuilder builder) {
        Context context = AppContext.getContext();
        if (context == null || builder == null || builder.video == null) {
            return;
        }
        listener = builder.params == null ? null : builder.params.mListener;
        Intent intent = new Intent(context, DPNewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_GROUP_ID, builder.video.getDuration());
        intent.putExtra(EXTRA_TITLE, builder.video.getDescription());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(title);
        if (listener != null) {
            listener.onDPNewsDetailEnter(groupMap());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onDPNewsDetailExit(groupMap());
        }
    }

    private Map<String, Object> groupMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        return map;
    }
}
