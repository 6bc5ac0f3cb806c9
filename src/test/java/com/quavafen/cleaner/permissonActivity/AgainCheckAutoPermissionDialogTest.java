package com.quavafen.cleaner.permissonActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.cleaner.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.PermissionConfig;
import com.test.rommatch.util.AutoPermissionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgainCheckAutoPermissionDialogTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<Integer, AutoPermission> permissions = new LinkedHashMap<>();
        permissions.put(AutoPermissionManager.PERMISSION_FLOAT_WINDOW, new AutoPermission(AutoPermissionManager.PERMISSION_FLOAT_WINDOW));
        permissions.put(AutoPermissionManager.PERMISSION_READ_NOTIFY, new AutoPermission(AutoPermissionManager.PERMISSION_READ_NOTIFY));
        AutoPermissionManager.getInstance().init(activity.getApplication(),
                new PermissionConfig(false, true, "", "", "", 1, permissions));
        // the float window is allowed, notification access is not
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        Field instance = AutoPermissionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void promptListsThePermissionsAndCountsTheMissingOnesAndFixRunsTheRequest() {
        boolean[] fixed = {false};
        AgainCheckAutoPermissionDialog.show(activity, () -> fixed[0] = true);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.rl_content);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("通知使用权", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        assertEquals("就差1步", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        dialog.findViewById(R.id.tv_to_fix).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(fixed[0]);
    }

    @Test
    public void closeDismissesWithoutTheRequest() {
        boolean[] fixed = {false};
        AgainCheckAutoPermissionDialog.show(activity, () -> fixed[0] = true);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(fixed[0]);
    }
}
