package com.quavafen.cleaner.anim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavafen.cleaner.anim.AnimMessages.MessageWhat;

/**
 * Home key while an animation shows: the animation exits (AnimateManager sends WHAT_ANIMATE_EXIT).
 */
public class AnimateHomeWatcher extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            AnimateManager.getInstance(context).notifyCallBackHandler(MessageWhat.WHAT_ANIMATE_EXIT);
        }
    }
}
