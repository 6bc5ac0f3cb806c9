/**
 * Stand-in for the content SDK (DP) internal DPDrawPlayActivity: the full-screen player page of
 * one video, here a plain page with the video's title (a: from the grid, launch: from a video card,
 * startFromNews: from news).
 */
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPListener;

import unnamed.AppContext;
import unnamed.VideoInfo2;

public class DPDrawPlayActivity extends Activity {

    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_AD_CODE_ID = "ad_code_id";

    public static void a(VideoInfo2 video, String adCodeId, IDPListener listener, IDPAdListener adListener) {
        start(video, adCodeId);
    }

    public static void launch(VideoInfo2 video, String adCodeId, IDPListener listener, IDPAdListener adListener) {
        start(video, adCodeId);
    }

    public static void startFromNews(VideoInfo2 video, String adCodeId, IDPListener listener, IDPAdListener adListener) {
        start(video, adCodeId);
    }

    private static void start(VideoInfo2 video, String adCodeId) {
        Context context = AppContext.getContext();
        if (context == null || video == null) {
            return;
        }
        Intent intent = new Intent(context, DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_GROUP_ID, video.getDuration());
        intent.putExtra(EXTRA_TITLE, video.getDescription());
        intent.putExtra(EXTRA_AD_CODE_ID, adCodeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(title);
    }
}
