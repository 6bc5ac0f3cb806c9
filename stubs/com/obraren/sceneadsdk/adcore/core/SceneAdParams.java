/**
 * Stand-in for the ad SDK's start parameters (com.obraren.sceneadsdk): only what the app sets
 * and reads.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;

public class SceneAdParams {

    private boolean debug;
    private Class<? extends Activity> mainActivityClass;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isDebug() {
        return debug;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public static class Builder {
        private final SceneAdParams params = new SceneAdParams();

        public Builder isDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder mainActivityClass(Class<? extends Activity> mainActivityClass) {
            params.mainActivityClass = mainActivityClass;
            return this;
        }

        public SceneAdParams build() {
            return params;
        }
    }
}
