/*
 * Event holding an integer code and an optional payload, both passed to the base constructor;
 * START, SUCCESS and FAIL are codes 0, 1 and 2. Every callback-style method here, including the
 * test03 override, has an empty body.
 */
package unnamed;

public class StatusEvent extends com.obraren.sceneadsdk.base.common.ua59<Object> {
    public static final int START = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;
    public long lastEventTime;

    public void onPrepare(String message) {
    }

    public void onLoading(String message) {
    }

    public void onCancel(String message) {
    }

    public void onComplete(String message) {
    }

    public void onBuffer(String message) {
    }

    public void onPlay(String message) {
    }

    public void onPausedEvent(String message) {
    }

    @Override
    public void test03(String message) {
    }

    public void onStop(String message) {
    }

    public void onRestart(String message) {
    }

    public void onAbort(String message) {
    }

    public StatusEvent(int code) {
        super(code);
    }

    public StatusEvent(int code, Object eventMessage) {
        super(code, eventMessage);
    }
}
