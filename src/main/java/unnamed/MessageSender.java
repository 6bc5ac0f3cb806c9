package unnamed;

import android.os.Bundle;

/**
 * Message消息发送者
 */
public interface MessageSender {

    /**
     * 发送消息
     *
     * @param cmd  发送消息命令
     * @param code 发送消息code
     */
    void sendMessage(int cmd, int code);

    /**
     * 发送消息，传递对象
     *
     * @param cmd    发送消息命令
     * @param code   发送消息code
     * @param object 对象
     */
    void sendMessageWithArgAndObj(int cmd, int code, Object object);

    /**
     * 发送消息
     *
     * @param cmd    发送消息命令
     * @param object 对象
     */
    void sendMessageWithObj(int cmd, Object object);

    /**
     * 发送消息，传递bundle
     *
     * @param cmd    发送消息命令
     * @param bundle bundle
     */
    void sendMessageWithBundle(int cmd, Bundle bundle);
}
