/*
 * Hands an accessibility event, and the service that received it, to a handler.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public interface AccessibilityEventListener {

    void onAccessibilityEvent(AccessibilityService service, AccessibilityEvent event);
}
