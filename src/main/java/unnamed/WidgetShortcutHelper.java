/*
 * Adds and removes home-screen shortcuts and handles the result of picking a widget. The Class
 * overload of addShortCutCompat wraps the target in a VIEW intent and passes it to the Intent
 * overload. That overload pins through ShortcutManagerCompat when the launcher supports pin
 * requests and records a tracking event either way. deleteShortCut instead broadcasts the launcher
 * uninstall action. handleWidgetConfigure either deletes the chosen widget id or prepares the
 * provider's configure intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.base.hideicon.receiver.ShortcutReceiver;

public class WidgetShortcutHelper {
    /**
     * widget选择完以后，判断是否要删除该widget
     *
     * @param intent
     */
    private void handleWidgetConfigure(Intent intent, AppWidgetHost widgetHost, AppWidgetManager appWidgetManager) {
        // -1 is the fallback id when the intent carries no EXTRA_APPWIDGET_ID.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        String customWidget = intent.getStringExtra("custom_widget");
        // Only the search_widget value of the custom_widget extra releases the id from the host.
        // Every other id goes to the provider-configure branch.
        if ("search_widget".equals(customWidget)) {
            //删除Widget
            widgetHost.deleteAppWidgetId(appWidgetId);
        } else {
            //如果不是自己的Widget，准备其自身配置Activity的Intent
            AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
            if (appWidgetInfo.configure != null) {
                // The intent targets the provider's configure component and carries the widget id
                // under the appWidgetId key.
                Intent mIntent = new Intent("android.appwidget.action.APPWIDGET_CONFIGURE");
                mIntent.setComponent(appWidgetInfo.configure);
                mIntent.putExtra("appWidgetId" , appWidgetId);
            }
        }
    }
    /**
     * Builds an explicit VIEW intent for cls, flagged with extra_intent_widget, and delegates. Pin
     * support checks and tracking therefore happen only in the Intent overload.
     */
    public static void addShortCutCompat(Context context, @NonNull Class<?> cls, String shortCutId, int icon, String shortCutName){
        Intent intent = new Intent(context,  cls);
        intent.putExtra("extra_intent_widget" ,true);
        intent.setAction("android.intent.action.VIEW");
        addShortCutCompat(context , intent, shortCutId , icon , shortCutName);

    }
    /**
     * The shortcut is identified by its name plus a MAIN intent for className in this package. The
     * broadcast gives no result back, so the caller cannot tell whether removal happened.
     */
    public static void deleteShortCut(Context context, String shortCutName, String className) {
        Intent shortcutIntent = new Intent("android.intent.action.MAIN");
        shortcutIntent.setComponent(new ComponentName(context.getPackageName(), className));
        // 快捷方式名称
        Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortCutName);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra("duplicate" , true);
        context.sendBroadcast(intent);
    }
    public static void addShortCutCompat(Context context, Intent intent, String shortCutId, int icon, String shortCutName){
        // When pinning is supported, a ShortcutInfoCompat is built from the id, icon resource,
        // label and intent and the system is asked to pin it. Otherwise only a failure tracking
        // event is recorded.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)){
            // The success event is recorded before the pin request, so it is logged even if the
            // user later declines.
            ChannelHolder.trackShotcutCreate("\u4f4e\u7248\u672c\u8c03\u7528\u6dfb\u52a0\u5feb\u6377\u65b9\u5f0f\u6210\u529f","");
            ShortcutInfoCompat pinShortcutInfo = new ShortcutInfoCompat.Builder(context, shortCutId)
                    .setIcon(IconCompat.createWithResource(context, icon))
                    .setShortLabel(shortCutName)
                    .setIntent(intent)
                    .build();
            // 用户确认固定快捷方式后通知 ShortcutReceiver
            Intent pinnedShortcutCallbackIntent = new Intent(context, ShortcutReceiver.class);
            // The tracking hooks get the same context, request code 0, intent and flags as the
            // real getBroadcast call, so they describe the PendingIntent that is actually created.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, pinnedShortcutCallbackIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent
            // and replace its extras.
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                    pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(successCallback, context, 0,
                    pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo,
                    successCallback.getIntentSender());
        } else {
            ChannelHolder.trackShotcutCreate("\u4f4e\u7248\u672c\u6dfb\u52a0\u5feb\u6377\u65b9\u5f0f\u5931\u8d25", "\u7cfb\u7edf\u4e0d\u652f\u6301");
        }
    }
}
