/*
 * Keeps a HandlerCallBackList of Handlers and forwards messages to it keyed by message code; every
 * method checks for a null list, so calls after destroy do nothing.
 */
package com.quavafen.cleaner.cool;

import android.os.Handler;
import android.os.Message;

public class CallbackRegistry {
    protected HandlerCallBackList callBackList;

    public CallbackRegistry() {
        callBackList = new HandlerCallBackList();
    }

    public void addCallBackHandler(Handler handler) {
        if(handler != null && callBackList != null) {
            callBackList.addCallBack(handler);
        }
    }

    public void addCallBackHandler(int msgWhat, Handler handler) {
        if(handler != null && callBackList != null) {
            // Registers the handler under one message code.
            callBackList.addCallBack(msgWhat, handler);
        }
    }

    public void removeCallBackHandler(int msgWhat, Handler handler) {
        if(handler != null && callBackList != null) {
            callBackList.removeCallBack(msgWhat, handler);
        }
    }
    
    public void cleanCallBackHandler(Handler handler) {
        if(handler != null && callBackList != null) {
            callBackList.cleanCallBack(handler);
        }
    }
    
    /**
     * 发送默认handler消息，消息内不携带数据
     */
    public void notifyCallBackHandler(int msgWhat) {
        if(null == callBackList) return;
        
        // The message carries only its what code; arg1, arg2 and obj stay unset.
        Message msg = new Message();
        msg.what = msgWhat;
        callBackList.notifyCallBack(msgWhat, msg);
    }
    
    public void notifyCallBackHandler(Message message) {
        if(null != message && null != callBackList) {
            // Keyed by the message's own what code.
            callBackList.notifyCallBack(message.what, message);
        }
    }
    
    public void notifyCallBackHandler(int msgWhat, Message message) {
        if(null != message && null != callBackList) {
            // The key may differ from message.what.
            callBackList.notifyCallBack(msgWhat, message);
        }
    }
    
    public void destroy() {
        if(callBackList != null) {
            callBackList.destory();
            // Nulling the list turns every later call into a no-op; there is no way to
            // reinitialise it.
            callBackList = null;
        }
    }
}
