/*
 * Contract for a component that is initialized with the Application and then hands out that
 * Application and its context. The event hooks default to doing nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationProvider {

    /**
     * Interface fields are implicitly static and final, so this is always 0.
     */
    long launchTime = 0L;

    void init(Application app);


    Application getApplication();


    Context getApplicationContext();

    default void ignoreEvent(String eventName) {

    }

    default void discardEvent(String eventName) {

    }

    default void skipEvent(String eventName) {

    }

    default void dropEvent(String eventName) {

    }

    default void swallowEvent(String eventName) {

    }

    default void acceptEvent(String eventName) {

    }

    default void consumeEvent(String eventName) {

    }

    default void absorbEvent(String eventName) {

    }

    default void test03(String eventName) {

    }

    default void receiveEvent(String eventName) {

    }

    default void takeEvent(String eventName) {

    }
}
