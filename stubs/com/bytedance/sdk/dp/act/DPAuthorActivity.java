/**
 * Stand-in for the content SDK (DP) internal DPAuthorActivity: an author's page, here a plain page
 * with the author's name.
 */
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.dp.IDPListener;

import unnamed.AppContext;
import unnamed.VideoInfo2;

public class DPAuthorActivity extends Activity {

    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_NAME = "name";

    public static void a(VideoInfo2 video, String userId, String drawAdCodeId, IDPListener listener) {
        Context context = AppContext.getContext();
        if (context == null || video == null) {
            return;
        }
        Intent intent = new Intent(context, DPAuthorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_NAME, video.getTarget() == null ? "" : video.getTarget().getName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra(EXTRA_NAME));
        setContentView(name);
    }
}
