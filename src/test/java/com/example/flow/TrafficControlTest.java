package com.example.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.example.flow.activity.ApplicationControlActivity;
import com.example.flow.activity.ApplicationPackageListActivity;
import com.example.flow.activity.CourseSettingActivity;
import com.example.flow.activity.CoverageMapActivity;
import com.example.flow.activity.NearbySpeedActivity;
import com.example.flow.bean.ApplicationPackAgeBean;
import com.obraren.vipgift.application.TestVipGiftApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.SpUtils;
import unnamed.TestSupport;

// A plain application: these pages and helpers need none of the app's start chain.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TrafficControlTest {

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        TestSupport.enableClicks();
        // The settings live in the prefs of the application Utils holds; each test has a new one.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static final String LIST_KEY = "traffic_control_list";

    private static void install(String packageName, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife takes one click per main-loop turn, so the loop runs after each. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View dialogView(FragmentActivity activity) {
        idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(" ")).getDialog()
                .findViewById(R.id.et_traffic_num).getRootView();
    }

    /** Types the value over the field's text, as the keyboard does, and confirms. */
    private static void enter(View dialog, String value) {
        EditText field = dialog.findViewById(R.id.et_traffic_num);
        field.selectAll();
        field.onCreateInputConnection(new EditorInfo()).commitText(value, 1);
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Picks the app at the given row of the installed-app list and gives it a quota. */
    private static ApplicationPackageListActivity setQuota(String packageName, String quota) throws InterruptedException {
        ApplicationPackageListActivity activity = Robolectric.buildActivity(ApplicationPackageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_application_list);
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        int position = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = row(list, i).findViewById(R.id.tv_app_name);
            if (packageName.contentEquals(name.getText())) {
                position = i;
            }
        }
        click(row(list, position));
        enter(dialogView(activity), quota);
        return activity;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void quotaIsSavedListedUpdatedAndDeleted() throws Exception {
        install("com.demo.video", 10123);
        install("com.demo.music", 10124);

        ApplicationPackageListActivity picker = setQuota("com.demo.video", "1.5");
        assertEquals(2, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        setQuota("com.demo.music", "2");
        // The same app again replaces its quota instead of adding a second row.
        setQuota("com.demo.video", "3");

        List<ApplicationPackAgeBean> saved = (List<ApplicationPackAgeBean>) SpUtils.get(LIST_KEY);
        assertEquals(2, saved.size());
        assertEquals("com.demo.music", saved.get(0).getApplicationInfo().packageName);
        assertEquals(10123, saved.get(1).getApplicationInfo().uid);
        assertEquals(3f, saved.get(1).getTraffic(), 0f);

        ApplicationControlActivity control = Robolectric.buildActivity(ApplicationControlActivity.class).setup().get();
        RecyclerView list = control.findViewById(R.id.rv_application_list);
        assertEquals(2, list.getAdapter().getItemCount());
        View music = row(list, 0);
        // Each row is as high as its content: the second one is on screen too.
        assertTrue(row(list, 1).getBottom() <= list.getHeight());
        assertEquals("com.demo.music", ((TextView) music.findViewById(R.id.tv_app_name)).getText().toString());
        // Nothing used yet: the whole quota is left.
        assertEquals("100.00%", ((TextView) music.findViewById(R.id.tv_surplus_traffic)).getText().toString());

        TextView edit = control.findViewById(R.id.tv_edit);
        click(edit);
        assertEquals("删除", edit.getText().toString());
        click(row(list, 0).findViewById(R.id.iv_check));
        click(edit);

        assertEquals(5, shadowOf(control).getResultCode());
        saved = (List<ApplicationPackAgeBean>) SpUtils.get(LIST_KEY);
        assertEquals(1, saved.size());
        assertEquals("com.demo.video", saved.get(0).getApplicationInfo().packageName);
    }

    @Test
    public void aQuotaThatIsNoNumberIsRefused() throws Exception {
        install("com.demo.video", 10123);
        // The field takes digits and a point only, so the letters never reach the quota.
        ApplicationPackageListActivity picker = setQuota("com.demo.video", "abc");
        assertEquals("输入栏不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        assertFalse(SpUtils.contains(LIST_KEY));
    }

    @Test
    public void theSettleDayPickedIsShownAndSaved() {
        CourseSettingActivity activity = Robolectric.buildActivity(CourseSettingActivity.class).setup().get();
        click(activity.findViewById(R.id.rl_settle_day));
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // only the day column is offered
        android.widget.LinearLayout columns = (android.widget.LinearLayout) shadowOf(picker).getView();
        assertEquals(1, columns.getChildCount());
        ((android.widget.NumberPicker) columns.getChildAt(0)).setValue(15);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("15号", ((TextView) activity.findViewById(R.id.tv_reduce_money_date)).getText().toString());

        click(activity.findViewById(R.id.rl_traffic_count));
        enter(dialogView(activity), "10");
        click(activity.findViewById(R.id.tv_finish));
        assertEquals(15, SpUtils.get("traffic_reduce_day"));
    }

    @Test
    public void planSettingsAreCheckedSavedAndShownAgain() {
        CourseSettingActivity activity = Robolectric.buildActivity(CourseSettingActivity.class).setup().get();
        TextView warning = activity.findViewById(R.id.tv_traffic_empty_warning);
        for (int id : new int[]{R.id.ll_course_back, R.id.rl_traffic_count, R.id.rl_settle_day,
                R.id.rl_traffic_empty_warning, R.id.rl_traffic_check, R.id.tv_finish}) {
            assertTrue(TestSupport.onScreen(activity.findViewById(id)));
        }

        // A warning before any total is refused.
        click(activity.findViewById(R.id.rl_traffic_empty_warning));
        View dialog = dialogView(activity);
        enter(dialog, "5");
        assertEquals("请先设置套餐总量", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.tv_cancel));

        click(activity.findViewById(R.id.rl_traffic_count));
        enter(dialogView(activity), "10");
        assertEquals("10GB", ((TextView) activity.findViewById(R.id.tv_traffic_num)).getText().toString());

        click(activity.findViewById(R.id.rl_traffic_empty_warning));
        enter(dialogView(activity), "12");
        assertEquals("流量预警设置不能大于套餐总量", ShadowToast.getTextOfLatestToast());
        enter(dialogView(activity), "8");
        assertEquals("8GB", warning.getText().toString());

        click(activity.findViewById(R.id.tv_finish));
        assertEquals(11, shadowOf(activity).getResultCode());
        assertEquals(10f, shadowOf(activity).getResultIntent().getFloatExtra("courseCount", 0), 0f);
        assertEquals(10f, (Float) SpUtils.get("course_setting"), 0f);
        assertEquals(0, SpUtils.get("traffic_reduce_day"));

        CourseSettingActivity again = Robolectric.buildActivity(CourseSettingActivity.class).setup().get();
        assertEquals("10.0GB", ((TextView) again.findViewById(R.id.tv_traffic_num)).getText().toString());
        assertEquals("8.0GB", ((TextView) again.findViewById(R.id.tv_traffic_empty_warning)).getText().toString());
    }

    /** Rotated while the plan dialog is open, the dialog keeps its title and confirming does not crash. */
    @Test
    public void planDialogKeepsItsTitleAfterRotation() {
        ActivityController<CourseSettingActivity> controller = Robolectric.buildActivity(CourseSettingActivity.class).setup();
        click(controller.get().findViewById(R.id.rl_traffic_count));
        controller.recreate();
        View dialog = dialogView(controller.get());
        assertEquals("流量套餐", ((TextView) dialog.findViewById(R.id.tv_dialog_title_text)).getText().toString());
        enter(dialog, "10");
    }

    /** The coverage map shows the first operator's page under the tabs and closes with its back image. */
    @Test
    public void coverageMapShowsThePageAndClosesWithItsBackImage() {
        CoverageMapActivity activity = Robolectric.buildActivity(CoverageMapActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ViewGroup pages = activity.findViewById(R.id.webview_container);
        assertTrue(pages.getHeight() > 1920 / 2);
        assertTrue(pages.getChildAt(0) instanceof WebView);
        ImageView back = activity.findViewById(R.id.back_btn_flow);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && back.getDrawable() != null);
        click(back);
        assertTrue(activity.isFinishing());
    }

    /** Rotated, the coverage map shows one operator's page, not the restored pages under the new one. */
    @Test
    public void coverageMapShowsOnePageAfterRotation() {
        ActivityController<CoverageMapActivity> controller = Robolectric.buildActivity(CoverageMapActivity.class).setup();
        controller.recreate();
        ViewGroup pages = controller.get().findViewById(R.id.webview_container);
        assertEquals(1, pages.getChildCount());
    }

    /** The nearby-speed page, opened by its route, lists the speeds around and closes with its back button. */
    @Test
    @Config(application = TestVipGiftApp.class)
    public void nearbySpeedRouteListsTheSpeedsAround() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/flow/NearbySpeedActivity").navigation(host);
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(10);
            idle();
            started = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(NearbySpeedActivity.class.getName(), started.getComponent().getClassName());
        NearbySpeedActivity activity = Robolectric.buildActivity(NearbySpeedActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.nearbySpeedRw);
        assertTrue(list.getAdapter().getItemCount() > 1);
        // Each row is as high as its content: the second one is on screen too.
        assertTrue(row(list, 1).getBottom() <= list.getHeight());
        click(activity.findViewById(R.id.back_btn_flow));
        assertTrue(activity.isFinishing());
    }
}
