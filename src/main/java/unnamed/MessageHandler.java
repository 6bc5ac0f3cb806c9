/*
 * Dispatches integer-coded messages on the Looper passed in, so each action runs on that looper's
 * thread. Code 101 triggers the owner's registration, 102 flushes the activity tracker, and any
 * other code is only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

class MessageHandler extends Handler {

    /**
     * Held so that message 101 can call back into the context that created this handler.
     */
    final AppWorkerContext owner;

    public MessageHandler(AppWorkerContext owner, Looper looper){
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what)
        {
            case 101:
            {
                owner.register();
            }
            break;
            case 102:
            {
                ActivityTracker2.getInstance().flush();
            }
            break;
            default:
            {
                Log.w("MetokApplication", "unknown message type ");
            }
        }
    }
}
