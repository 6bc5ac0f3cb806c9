package com.test.rommatch.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ConvertUtils;
import com.test.rommatch.util.AutoPermissionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionRuleBean;
import unnamed.RuleBean;

/**
 * Downloads the permission rules of this ROM (a JSON array of {type, action, packageName,
 * className}) from the given address and hands them to AutoPermissionManager. Without an address
 * the rules stay as they are.
 */
public class PermissionDownloadService extends IntentService {

    private static final String ACTION_FOO = "com.test.rommatch.service.action.FOO";
    private static final String EXTRA_PARAM1 = "com.test.rommatch.service.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.test.rommatch.service.extra.PARAM2";

    public PermissionDownloadService() {
        super("PermissionDownloadService");
    }

    /**
     * @param param1 address of the rules
     * @param param2 name of the ROM the rules are for
     */
    public static void startActionFoo(Context context, String param1, String param2) {
        Intent intent = new Intent(context, PermissionDownloadService.class);
        intent.setAction(ACTION_FOO);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_FOO.equals(intent.getAction())) {
            handleActionFoo(intent.getStringExtra(EXTRA_PARAM1), intent.getStringExtra(EXTRA_PARAM2));
        }
    }

    private void handleActionFoo(String param1, String param2) {
        if (param1 == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(param1).openConnection();
            String body;
            try {
                body = ConvertUtils.inputStream2String(connection.getInputStream(), "UTF-8");
            } finally {
                connection.disconnect();
            }
            JSONArray array = new JSONArray(body);
            List<PermissionRuleBean> rules = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject rule = array.getJSONObject(i);
                rules.add(new PermissionRuleBean(rule.getInt("type"), new PermissionRuleBean.IntentBean(
                        rule.optString("action"), rule.optString("packageName"), rule.optString("className"))));
            }
            AutoPermissionManager.getInstance().setPermissionRuleBean(new RuleBean(rules));
            AutoPermissionManager.getInstance().setCurrentRemoteRomName(param2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
