/*
 * Thin guard around a MessageCopier that registers Android Handlers, optionally per message code,
 * and notifies them; every call becomes a no-op on a null handler or message, or once destroy has
 * released the copier.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class CallbackHandlerHolder {

    protected MessageCopier callbackManager;

    public CallbackHandlerHolder() {
        callbackManager = new MessageCopier();
    }

    public void addCallBackHandler(Handler handler) {
        if (handler == null || callbackManager == null) {
            return;
        }

        callbackManager.addCallBack(handler);
    }

    public void addCallBackHandler(int what, Handler handler) {
        if (handler == null || callbackManager == null) {
            return;
        }

        callbackManager.addCallBack(what, handler);
    }

    public void removeCallBackHandler(int what, Handler handler) {
        if (handler == null || callbackManager == null) {
            return;
        }
        callbackManager.removeCallBack(what, handler);
    }

    public void cleanCallBackHandler(Handler handler) {
        if (handler == null || callbackManager == null) {
            return;
        }

        callbackManager.cleanCallBack(handler);
    }

    public void notifyCallBackHandler(int what) {
        if (callbackManager == null) {
            return;
        }
        // A fresh Message carrying only the code is built, so listeners get no payload.
        Message msg = new Message();
        msg.what = what;

        callbackManager.notifyCallBack(what, msg);
    }

    public void notifyCallBackHandler(Message msg) {
        if (msg == null || callbackManager == null) {
            return;
        }

        callbackManager.notifyCallBack(msg.what, msg);
    }

    /**
     * Unlike the single-argument form, the routing code can differ from msg.what.
     */
    public void notifyCallBackHandler(int what, Message msg) {
        if (msg == null || callbackManager == null) {
            return;
        }

        callbackManager.notifyCallBack(what, msg);
    }

    /**
     * Nulling the copier after destory makes repeated destroy calls and later notifications do
     * nothing.
     */
    public void destroy() {
        if (callbackManager != null) {
            callbackManager.destory();
            callbackManager = null;
        }
    }
}
