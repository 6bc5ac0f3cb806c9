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

    private static final String ACTION_DOWNLOAD = "com.test.rommatch.service.action.FOO";
    private static final String EXTRA_RULES_URL = "com.test.rommatch.service.extra.PARAM1";
    private static final String EXTRA_ROM_NAME = "com.test.rommatch.service.extra.PARAM2";

    public PermissionDownloadService() {
        super("PermissionDownloadService");
    }

    /**
     * @param rulesUrl address of the rules
     * @param romName name of the ROM the rules are for
     */
    public static void startDownload(Context context, String rulesUrl, String romName) {
        Intent intent = new Intent(context, PermissionDownloadService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(EXTRA_RULES_URL, rulesUrl);
        intent.putExtra(EXTRA_ROM_NAME, romName);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_DOWNLOAD.equals(intent.getAction())) {
            downloadRules(intent.getStringExtra(EXTRA_RULES_URL), intent.getStringExtra(EXTRA_ROM_NAME));
        }
    }

    private void downloadRules(String rulesUrl, String romName) {
        if (rulesUrl == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(rulesUrl).openConnection();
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
            AutoPermissionManager.getInstance().setCurrentRemoteRomName(romName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
