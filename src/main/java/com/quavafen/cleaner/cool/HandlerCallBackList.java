/*
 * Sends each Handler its own copy of a message, since one Message instance can be queued only
 * once.
 */
package com.quavafen.cleaner.cool;

import android.os.Handler;
import android.os.Message;

import unnamed.CallBackManager;

public class HandlerCallBackList extends CallBackManager<Handler, Message> {
    @Override
    protected void dispatchCallBack(Handler callBack, Message observable) {
        if (null != callBack) {
            if (null != observable) {
                // Skips null handlers and null messages.
                Message msg = new Message();
                msg.copyFrom(observable);
                callBack.sendMessage(msg);
            }
        }
    }
}
