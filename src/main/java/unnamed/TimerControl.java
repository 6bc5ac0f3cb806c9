/*
 * Declares start, pause, resume and stop controls for a timer. Each event hook takes a state
 * string and does nothing by default, so an implementer overrides only the ones it needs.
 */
package unnamed;

public interface TimerControl {

    /**
     * Interface fields are implicitly public static final, so this is a constant 0 that no
     * implementation can update.
     */
    long elapsedTicks = 0L;

    void startTimer();

    void pauseTimer();

    void resumeTimer();

    void stopTimer();

    default void test03(String animationState) {
    }

    default void onRenderEvent(String animationState) {
    }

    default void onDataEvent(String animationState) {
    }

    default void onPlayEvent(String animationState) {
    }

    default void onTrackEvent(String animationState) {
    }

    default void onPauseEvent(String animationState) {
    }

    default void onResumeEvent(String animationState) {
    }

    default void onFrameEvent(String animationState) {
    }

    default void onStateEvent(String animationState) {
    }

    default void onLayoutEvent(String animationState) {
    }

    default void onStopEvent(String animationState) {
    }
}
