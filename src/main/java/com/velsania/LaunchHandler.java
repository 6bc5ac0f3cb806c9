/*
 * Handles external launch requests given as JSON text. Only type content is accepted. Its nested
 * param text is parsed into launch details, and ContentActivity is started with the title, content
 * id, back flag and session id as extras.
 */
package com.velsania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.obraren.content.ContentActivity;
import com.obraren.content.ContentLog;
import com.obraren.content.model.LaunchContent;

import org.json.JSONObject;

import unnamed.AbstractLaunchHandler;

/**
 * 资讯的外部启动类。
 */
public final class LaunchHandler extends AbstractLaunchHandler {
    @Override
    public boolean doLaunchSelf(Context context, String param) {
        // Becomes true once the nested param parses, even if the result is null or the activity
        // start then fails. Errors before that point are logged and return false.
        boolean handled = false;
        try {

            JSONObject jsonObject = new JSONObject(param);
            String type = jsonObject.optString("type");
            if (!"content".equals(type)) {
                return false;
            }

            LaunchContent launchContent = JSON.parseObject(jsonObject.optString("param"), LaunchContent.class);
            handled = true;

            if (launchContent == null) {
                return true;
            }

            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra("intent_extra_title", launchContent.title);
            intent.putExtra("intent_extra_content_id", launchContent.contentId);
            intent.putExtra("intent_extra_back", launchContent.backToApp);
            intent.putExtra("intent_extra_session_id", launchContent.sessionId);

            // A context that is not an Activity needs a new task flag to start an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            ContentLog.developE(e);
        }
        return handled;
    }
}
