package com.x.lockscreen;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.utils.ForceStartActivityUtils;

public class ForceStartHelper {
    public static void startInBackground(Context context, Intent intent) {
        //尝试在后台拉起activity
        ForceStartActivityUtils.backstageStart(context, intent);
    }

    //屏幕亮起时拉起activity
    public static void startOnScreenOn(Context context, Intent intent) {
        ForceStartActivityUtils.backstageStartByScreenOn(context, intent);
    }

    //延迟拉起activity
    public static void startDelayed(Context context, Intent intent) {
        ForceStartActivityUtils.backstageStartDelayed(context, intent);
    }
}
