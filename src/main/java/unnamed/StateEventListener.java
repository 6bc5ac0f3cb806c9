/*
 * Declares key strings for first-open, live, SDK, broadcast and pull-up states, and pairs a state
 * hook with a clear hook for each. All hooks do nothing by default, so implementers override only
 * the events they handle.
 */
package unnamed;

public interface StateEventListener {
    String JIGUANG_PULL_UP_SDK = "jiguang_pullup_sdk";
    String LIVE_STATE = "live_state";
    String SDK_STATE = "sdk_state";
    String BROADCAST_STATE = "broadcast_state";
    String JG_IS_FIRST_OPEN = "jg_is_first_open";

    /**
     * Implicitly static and final, fixed when the interface is first initialized.
     */
    long stateVersion = System.currentTimeMillis();

    default void onFirstOpenState (String params){

    }

    default void onFirstOpenClear (String params) {
    }

    default void onLiveState(String params) {

    }

    default void onLiveClear (String params) {
    }

    default void onSdkState(String params) {

    }

    default void onSdkClear (String params) {
    }

    default void onBroadcastState(String params) {

    }

    default void onBroadcastClear (String params) {
    }

    default void onPullUpSdk(String params) {

    }

    default void onPullUpClear (String params) {
    }

    default void test03(String params){

    }
}
