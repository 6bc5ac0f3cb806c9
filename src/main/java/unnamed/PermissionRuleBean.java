package unnamed;

import android.content.Intent;
import android.text.TextUtils;

/**
 * One permission rule: the permission type and the settings page that grants it.
 */
public class PermissionRuleBean {

    private int type;
    private IntentBean intentBean;

    public PermissionRuleBean(int type, IntentBean intentBean) {
        this.type = type;
        this.intentBean = intentBean;
    }

    public int getType() {
        return type;
    }

    public IntentBean getIntentBean() {
        return intentBean;
    }

    /**
     * The settings page of a rule: an action and optionally the component that answers it.
     */
    public static class IntentBean {

        private String action;
        private String packageName;
        private String className;

        public IntentBean(String action, String packageName, String className) {
            this.action = action;
            this.packageName = packageName;
            this.className = className;
        }

        public Intent createIntent() {
            Intent intent = new Intent();
            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
            }
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
                intent.setClassName(packageName, className);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }
}
