/*
 * Groups the SDK's callback contracts into one outer interface and three nested ones. Each method
 * is a default no-op, so an implementer overrides only the events it cares about. Every field is
 * implicitly public static final, so the time fields are fixed at 0L and the string and int fields
 * act as shared keys and codes.
 */
package unnamed;

public interface SdkCallbacks {
    default void onStart(String message) {}
    default void onResume(String message) {}
    default void onPause(String message) {}
    default void onStop(String message) {}
    default void onError(String message) {}
    default void onSuccess(String message) {}
    default void onFinish(String message) {}
    default void onProgress(String message) {}
    default void onCancel(String message) {}
    default void onRetry(String message) {}
    default void test03(String message) {}
    /**
     * As an interface constant this cannot record a time; it always reads 0L.
     */
    long lastCallbackTime = 0L;

    /** Message information callback interface. */
    interface MessageInfoListener {
        default void onNewMessage(String message) {}
        default void onUpdateMessage(String message) {}
        default void onDeleteMessages(String message) {}
        default void onAllMessages(String message) {}
        default void onMessageRead(String message) {}
        default void onMessageRemoved(String message) {}
        default void onMessageSynced(String message) {}
        default void onMessageCleared(String message) {}
        default void onMessageFailed(String message) {}
        default void onMessageQueued(String message) {}
        default void test03(String message) {}
        /**
         * Key names shared by senders and receivers of message events; both sides must use these
         * exact strings.
         */
        String KEY_NEW_MESSAGE_INFO = "key_new_message_info";
        String KEY_UPDATE_MESSAGE_INFO = "key_update_message_info";
        String KEY_DELETE_MESSAGE_INFO = "key_delete_message_info";
        String KEY_ALL_MESSAGE_INFO = "key_all_message_info";
        long lastMessageTime = 0L;
    }

    interface ClientIdListener {
        default void onClientIdUpdated(String message) {}
        default void onClientIdCleared(String message) {}
        default void onClientIdRequested(String message) {}
        default void onClientIdFailed(String message) {}
        default void onClientIdSaved(String message) {}
        default void onClientIdLoaded(String message) {}
        default void onClientIdSynced(String message) {}
        default void onClientIdReset(String message) {}
        default void onClientIdValidated(String message) {}
        default void onClientIdExpired(String message) {}
        default void test03(String message) {}
        /**
         * Implicitly static final, so it can be used as a switch case label.
         */
        int FUNID_UPDATE_CLIENTID = 666;
        long lastClientIdTime = 0L;
    }

    interface ResponseTypeListener {
        //跳转APP
        int RESPONSETYPE_JUMP_APP = 2;
        //后台响应
        int RESPONSETYPE_BACKGROUND = 0;
        /**
         * The two response-type constants above are plain ints; no method here takes or checks
         * them.
         */
        default void onInit(String message) {}
        default void onLoad(String message) {}
        default void onShow(String message) {}
        default void onHide(String message) {}
        default void onClick(String message) {}
        default void onDismiss(String message) {}
        default void onReward(String message) {}
        default void onSkip(String message) {}
        default void onClose(String message) {}
        default void onOpen(String message) {}
        default void test03(String message) {}
        long lastResponseTime = 0L;
    }
}
