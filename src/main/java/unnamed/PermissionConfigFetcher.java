/*
 * Static helpers that drive an accessibility-based permission flow. test runs on a new thread: it
 * reads a local JSON list of ROM entries, posts each rom_id to a remote config endpoint, decodes
 * backslash-u hex escapes in each reply and, when the reply has ret equal to 1 and a data field,
 * writes that data to a per-id file through saveConfig. test3 hands off to a permission helper,
 * while test2 and testOneKey pass the value 40 to a controller, a checker and a requester that
 * perform the permission requests.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.imusic.ringshow.accessibilitysuper.cmshow.AccessibilityController;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionAutoRequester;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker;
import com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPermissionHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class PermissionConfigFetcher {

    public static void test3(Context context){
        // The cast to Activity throws ClassCastException if the context passed in is not an
        // Activity.
        if(AccessibilityPermissionHelper.getInstance(context).isAccessibilityClientNotExist()){
            ((Activity)context).finish();
        }else {
            AccessibilityPermissionHelper.getInstance(context).getPermissionRuleBeanList();
        }
    }

    public static void test(final Context context) {
        new Thread(){
            @Override
            public void run() {
                // One try covers the whole loop, so a missing file, a network error or a bad reply
                // stops all remaining entries and is only printed.
                try {
                    String path = "/sdcard/cm_cn_permission.json";
                    File file = new File(path);
                    FileReader fileReader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(fileReader);
                    String temp = null;
                    StringBuffer stringBuffer = new StringBuffer();
                    // readLine strips line breaks, which JSON parsing does not need.
                    while ((temp = bufferedReader.readLine()) != null){
                        stringBuffer.append(temp);
                    }
                    bufferedReader.close();

                    JSONObject jsonObject = new JSONObject(stringBuffer.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("rom_items");
                    System.out.println(jsonArray.length());

                    for (int i=0; i<jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        String rom_id = json.optString("rom_id");
                        URL url = new URL("http://api-cmshow-sdk.cmcm.com/v3/cfg");
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoInput(true);
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setUseCaches(false);
                        httpURLConnection.setReadTimeout(30000);
                        httpURLConnection.setConnectTimeout(30000);

                        // 进行post请求
                        PrintWriter writer = new PrintWriter(httpURLConnection.getOutputStream());
                        // Writes a body such as {"rom_id":"abc","ver":"0"}; it is flushed before
                        // getInputStream, which sends the request and waits for the reply within
                        // the 30-second timeouts.
                        writer.print(new JSONObject().put("rom_id", rom_id).put("ver", "0").toString());
                        writer.flush();
                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader1 = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer sb = new StringBuffer();
                        String line;
                        while ((line = bufferedReader1.readLine()) != null) {
                            sb.append(line);
                        }
                        bufferedReader1.close();
                        writer.close();
                        httpURLConnection.disconnect();

                        System.out.println(sb.toString());
                        String unicode = unicodeToString(sb.toString());
                        System.out.println(unicode);

                        JSONObject t = new JSONObject(unicode);
                        if(t.has("ret")) {
                            if(t.getInt("ret") == 1){
                                if(t.has("data")){
                                    String data = t.optString("data");
                                    System.out.println(data);
                                    // The data is saved before it is parsed, so a reply whose data
                                    // is not valid JSON is still written and the check below only
                                    // prints a stack trace.
                                    saveConfig(""+rom_id, data);

                                    try{
                                        new JSONObject(data);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Turns each backslash-u escape with four hex digits into its character, e.g. a backslash
     * followed by "u0041B" becomes "AB". The matcher scans the original string while replace swaps
     * every copy of the matched escape in str, so a repeated escape is fully handled on its first
     * match.
     */
    public static String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            String group = matcher.group(2);
            ch = (char) Integer.parseInt(group, 16);
            String group2 = matcher.group(1);
            str = str.replace(group2, ch + "");
        }
        return str;
    }

    private static void saveConfig(String id, String data){
        try{
            // The canonical-path check drops ids that would resolve outside this folder: an id of
            // "../x" resolves to /sdcard/x.json, fails the prefix test and returns without
            // writing.
            File baseDir = new File("/sdcard/pconfig/");
            File file = new File(baseDir, id + ".json");
            String basePath = baseDir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return;
            }
            // Overwrites any earlier file; the folder is not created here, so if it is missing
            // FileWriter throws and the error is only printed.
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, false));
            bufferedWriter.write(data);
            bufferedWriter.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static void test2(Context context){
        AccessibilityController controller = new AccessibilityController(40, 0);
        controller.setOnAccessibilityClientCallback(new AccessibilityClient.OnFinishCallback() {
            @Override
            public void onFinish(int id) {

            }
        });
        controller.init(context, null);
        controller.requestPermission();
    }

    public static void testOneKey(Activity activity){
        // When needRequestPermission reports nothing to request, the else branch shows a toast
        // saying all permissions have been obtained.
        if(PermissionChecker.needRequestPermission(activity, 40)){
            // 没有开启权限， 需要开启权限
            if(PermissionChecker.isActionBeanListNoExist(activity, 40) && !DeviceBrandUtils.isVivo()){
                return;
            }

            // 一键开启权限
            PermissionAutoRequester.startRequestPermissionAutoAndNeedUi(40, new AccessibilityClient.OnFinishCallback() {
                @Override
                public void onFinish(int i) {

                }
            },activity);
        }else{
            ToastUtil.showToast(activity, "已获取全部权限");
        }

    }
}
