/*
 * Passes each event to a handler as a new copy, and skips the call when either one is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class MessageCopier extends CallBackManager<Handler, Message> {

    @Override
    protected void dispatchCallBack(Handler callback, Message event) {
        if (callback == null || event == null) {
            return;
        }
        Message copy = new Message();
        copy.copyFrom(event);
        callback.sendMessage(copy);
    }
}
