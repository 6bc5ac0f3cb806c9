/*
 * Routes received messages by type code. Only type 4103 is handled: it is cast to CommandMessage
 * and passed to the callback. Other types, null messages and a null callback are dropped without
 * any signal. The remaining string methods do nothing.
 */
package unnamed;

import android.content.Context;

/**
 * 消息分发控制器
 *
 */
public final class MessageDispatcher implements MessageProcessor {

    public long reserved;

    @Override
    public final void dispatch(final Context context, final BaseMessage receivedMessage, final MessageCallback callback) {
        if(receivedMessage!=null) {
            switch (receivedMessage.getType()) {
                case 4103:
                    // A message reporting type 4103 that is not a CommandMessage throws
                    // ClassCastException here.
                    CommandMessage message = (CommandMessage)receivedMessage;
                    if(callback!=null) {
                        callback.processMessage(context, message);
                    }
                    break;
            }
        }
    }

    public void ignoreName(String param) {

    }

    public void ignoreLabel(String param) {

    }

    public void ignoreTag(String param) {

    }

    public void ignoreKey(String param) {

    }

    public void ignoreValue(String param) {

    }

    public void ignoreText(String param) {

    }

    @Override
    public void test03(String param) {

    }

    public void ignorePath(String param) {

    }

    public void ignoreSource(String param) {

    }

    public void ignoreTarget(String param) {

    }

    public void ignoreNote(String param) {

    }
}
