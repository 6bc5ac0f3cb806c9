package com.obraren.main.mine.earnresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obraren.main.R;
import com.obraren.stubserver.StubServer;
import com.obraren.web.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void dialogShowsTheAmountAndOpensTheWithdrawPage() {
        Intent intent = new Intent().putExtra("money", 12.5d);
        ActivityController<WithdrawDialogActivity> controller =
                Robolectric.buildActivity(WithdrawDialogActivity.class, intent).setup();
        WithdrawDialogActivity dialog = controller.get();
        assertEquals("12.50", ((TextView) dialog.findViewById(R.id.tv_amount)).getText().toString());

        dialog.findViewById(R.id.ll_wechat_withdraw_24h).performClick();
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_wechat_withdraw_24h)).isChecked());

        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void withdrawPageLoadsTheServersWithdrawH5() throws Exception {
        String host = StubServer.start();
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fg_container);
        assertTrue(page instanceof CommonWebViewFragment);
        WebView webView = (WebView) page.getView();
        assertEquals(host + "/huyi_frontend_service/common?funid=73&appid=1",
                shadowOf(webView).getLastLoadedUrl());
    }
}
