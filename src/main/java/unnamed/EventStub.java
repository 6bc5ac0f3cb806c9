/*
 * Has a public timestamp field and empty callback methods that each take a string and ignore it.
 */
package unnamed;

public class EventStub {
    public long timestamp;

    public void onStart(String s) {}
    public void onCreate(String s) {}
    public void onStop(String s) {}

    public void onError(String s) {}
    public void onReady(String s) {}
    public void test03(String s) {}

    public void onUpdate(String s) {}
    public void onRefresh(String s) {}
    public void onPause(String s) {}
    public void onResume(String s) {}

    public void onClose(String s) {}
}
