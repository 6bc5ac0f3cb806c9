package unnamed;

/**
 * Callback notified of the result of an operation.
 */
public interface ResultCallback6 {
    /**
     * Implicitly static and final, so this is always 0.
     */
    long timeoutMillis = 0L;
    /**
     * These hooks do nothing unless overridden; only success and error must be implemented.
     */
    default void onTaskEvent1(String task) {
    }
    default void onTaskEvent2(String task) {
    }

    default void onTaskEvent3(String task) {
    }

    default void onTaskEvent4(String task) {
    }



    default void onTaskEvent5(String  task) {
    }

    default void onTaskEvent6(String  task) {
    }
    default void onTaskEvent7(String task) {
    }
    default void test03(String data) {
    }
    default void onTaskEvent8(String task) {
    }
    default void onTaskEvent9(String task) {
    }
    default void onTaskEvent10(String task) {
    }


    /**
     * Called when the operation succeeded.
     */
    void success(CallbackResult result);

    /**
     * Called when the operation failed.
     */
    void error(String message);
}
