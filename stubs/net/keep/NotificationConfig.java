/**
 * Stand-in for the keep-alive SDK's resident-notification settings (net.keep), which is not
 * available: it only carries what the app sets.
 */
package net.keep;

import android.app.Activity;

public class NotificationConfig {

    private String title;
    private String content;
    private Class<? extends Activity> launchActivityClass;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final NotificationConfig config = new NotificationConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder content(String content) {
            config.content = content;
            return this;
        }

        public Builder launchActivityClass(Class<? extends Activity> launchActivityClass) {
            config.launchActivityClass = launchActivityClass;
            return this;
        }

        public NotificationConfig build() {
            return config;
        }
    }
}
