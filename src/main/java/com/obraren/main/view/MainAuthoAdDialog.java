package com.obraren.main.view;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.business.router.account.RegisterDeviceSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The new-user rights-ad dialog: it shows once the device is registered.
 */
public class MainAuthoAdDialog extends Dialog {

    public MainAuthoAdDialog(@NonNull Context context) {
        super(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void registerDeviceSuccess(RegisterDeviceSuccessEvent event) {
        EventBus.getDefault().unregister(this);
        show();
    }
}
