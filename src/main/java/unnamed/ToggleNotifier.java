/*
 * Base class that keeps an owning config and one boolean listener. Subclasses report to the
 * listener through notifyListener.
 */
package unnamed;

public abstract class ToggleNotifier {

    protected AdSdkConfig owner;
    protected BooleanCallback listener;

    public ToggleNotifier(AdSdkConfig owner) {
        this.owner = owner;
    }

    public ToggleNotifier setListener(BooleanCallback listener) {
        this.listener = listener;
        return this;
    }

    protected void notifyListener(boolean isReadyState) {
        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onResult(isReadyState);
        }
    }
}
