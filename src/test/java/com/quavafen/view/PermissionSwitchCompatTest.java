package com.quavafen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.flash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionSwitchCompatTest {

    private final List<PermissionSwitchCompat.PermissionGrantedCallback> requests = new ArrayList<>();
    private boolean granted;

    private PermissionSwitchCompat newSwitch() {
        PermissionSwitchCompat view = new PermissionSwitchCompat(RuntimeEnvironment.getApplication(), null);
        view.setChecked(false);
        view.setCheckPermissionListener(new PermissionSwitchCompat.PermissionChecker() {
            @Override
            public boolean checkPermission() {
                return granted;
            }

            @Override
            public void applyPermission(PermissionSwitchCompat.PermissionGrantedCallback callback) {
                requests.add(callback);
            }
        });
        return view;
    }

    @Test
    public void tapAsksForThePermissionAndTurnsOnOnceGranted() {
        PermissionSwitchCompat view = newSwitch();
        view.findViewById(R.id.rl_unchecked).performClick();
        assertFalse(view.isChecked());
        assertEquals(1, requests.size());

        granted = true;
        requests.get(0).success();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isChecked());

        view.findViewById(R.id.rl_checked).performClick();
        assertFalse(view.isChecked());
    }
}
