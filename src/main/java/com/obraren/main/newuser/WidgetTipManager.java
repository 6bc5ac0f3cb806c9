/*
 * Offers a home-screen widget shortcut at most once, picking the widget by A/B group.
 * showWidgetDialog stops early when NEED_SHOW_WIDGET is off or HAD_SHOW_WIDGET_TIP is already
 * stored. Otherwise it reports the dialog event and asks GroupingTestManager for the group
 * asynchronously. The callback requests the matching widget and persists the shown flag.
 */
package com.obraren.main.newuser;

import com.obraren.business.service.SensorTrackHelper;
import com.obraren.business.utils.AppHelper;
import com.obraren.business.utils.LogUtils;
import com.obraren.business.utils.MmkvManager;
import com.obraren.business.widget.CleanWidgetProvider;
import com.obraren.business.widget.ScanWidgetProvider;
import com.obraren.business.widget.WiFiWidgetProvider;
import com.obraren.sceneadsdk.support.functions.widget.AppWidgetUtils;

import unnamed.AbTestListener;
import unnamed.AppConfig;
import unnamed.GroupingTestManager;

/**
 * 小组件引导弹窗管理
 **/
public class WidgetTipManager {

    private static WidgetTipManager instance;

    public static WidgetTipManager getInstance() {
        if (instance == null) {
            instance = new WidgetTipManager();
        }
        return instance;
    }

    /**
     * 显示小组件引导弹窗
     */
    public void showWidgetDialog() {
        if (!AppConfig.NEED_SHOW_WIDGET || MmkvManager.getDefault().getBoolean("HAD_SHOW_WIDGET_TIP")) {
            return;
        }

        // This event is sent before the group is known, so it is sent even for groups that add
        // nothing.
        SensorTrackHelper.getDefault().onShowWidgetDialog();
        applyWidgetGroup();
    }

    private void applyWidgetGroup() {
        GroupingTestManager.getDefault().getGroupValue(AbTestListener.OutsideWidgetAbTest.OUTSIDE_WIDGET_TEST_CODE, new GroupingTestManager.GroupingCallback() {
            @Override
            public void onSuccess(String group) {
                LogUtils.i("小组件功能分组：" + group);
                // Group mapping: B requests CleanWidgetProvider, A requests ScanWidgetProvider and
                // C requests WiFiWidgetProvider. Any other group requests no widget.
                if ("B".equals(group)) {
                    AppWidgetUtils.addAppWidgetShortCuts(AppHelper.getApplicationContext(), CleanWidgetProvider.class);
                } else if ("A".equals(group)) {
                    AppWidgetUtils.addAppWidgetShortCuts(AppHelper.getApplicationContext(), ScanWidgetProvider.class);
                } else if ("C".equals(group)) {
                    AppWidgetUtils.addAppWidgetShortCuts(AppHelper.getApplicationContext(), WiFiWidgetProvider.class);
                }
                // D 组不记录为已显示
                if ("D".equals(group)) {
                    // Since the flag stays false, group D passes the check on every later
                    // showWidgetDialog call.
                    return;
                }

                // Only groups other than D reach this line. A group outside A to D adds no widget
                // but still marks the tip as shown.
                MmkvManager.getDefault().putBoolean("HAD_SHOW_WIDGET_TIP", true);
            }

            @Override
            public void onFailed() {
                // Nothing is stored on failure, so the next showWidgetDialog call asks for the
                // group again.
                LogUtils.i("小组件功能分组异常");

            }
        });
    }
}
