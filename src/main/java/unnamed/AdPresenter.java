/*
 * Contract for showing an ad, given the application and the current activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public interface AdPresenter {
    void show(Application app, Activity activity);
}
