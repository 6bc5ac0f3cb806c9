/*
 * Static facade over the ConfigManager2 singleton. Value setters and getters pass straight through
 * to its value store, while each settings getter fetches the current Settings3 anew and returns a
 * fixed default when it is null. The defaults are 4, 3 and 5 for the three counts, 0 for the extra
 * count, empty strings for the texts, an empty array for the text list and false for the enabled
 * flags. The class is abstract and holds only static members.
 */
package unnamed;

public abstract class ConfigFacade {

    /**
     * Nothing is cached here, so the getters below see whatever settings ConfigManager2 holds
     * after a refresh.
     */
    public static void refresh() {
        ConfigManager2.getInstance().refresh();
    }

    /**
     * Unlike the settings getters, the value-store accessors do no null check, so getValueStore
     * must return a non-null store.
     */
    public static void setSecondaryValue(String str) {
        ConfigManager2.getInstance().getValueStore().setSecondaryValue(str);
    }

    public static String getSecondaryValue() {
        return ConfigManager2.getInstance().getValueStore().getSecondaryValue();
    }

    public static void setTertiaryValue(String str) {
        ConfigManager2.getInstance().getValueStore().setTertiaryValue(str);
    }

    public static String getTertiaryValue() {
        return ConfigManager2.getInstance().getValueStore().getTertiaryValue();
    }

    public static void setPrimaryValue(String str) {
        ConfigManager2.getInstance().getValueStore().setPrimaryValue(str);
    }

    public static String getPrimaryValue() {
        return ConfigManager2.getInstance().getValueStore().getPrimaryValue();
    }

    public static int getPrimaryCount() {
        // With no Settings3 loaded, this yields 4.
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.getPrimaryCount();
        }
        return 4;
    }

    public static int getSecondaryCount() {
        // Falls back to 3 when settings are absent.
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.getSecondaryCount();
        }
        return 3;
    }

    public static int getTertiaryCount() {
        // Falls back to 5 when settings are absent.
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.getTertiaryCount();
        }
        return 5;
    }

    public static String getPrimaryText() {
        // Text getters return an empty string rather than null when no settings are loaded.
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.getPrimaryText();
        }
        return "";
    }

    public static String getSecondaryText() {
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.getSecondaryText();
        }
        return "";
    }

    public static String[] getTextList() {
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.getTextList();
        }
        // A new zero-length array is built on each call without settings, so callers need no null
        // check in that case.
        return new String[0];
    }

    public static int getExtraCount() {
        // Defaults to 0, so absent settings mean no extra items.
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.getExtraCount();
        }
        return 0;
    }

    public static boolean isPrimaryEnabled() {
        // All three enabled flags default to false, so without settings each feature reads as off.
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.isPrimaryEnabled();
        }
        return false;
    }

    public static boolean isSecondaryEnabled() {
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.isSecondaryEnabled();
        }
        return false;
    }

    public static boolean isTertiaryEnabled() {
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.isTertiaryEnabled();
        }
        return false;
    }

    public static String getTertiaryText() {
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.getTertiaryText();
        }
        return "";
    }

    public static String getQuaternaryText() {
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.getQuaternaryText();
        }
        return "";
    }

    public static String getQuinaryText() {
        Settings3 s = ConfigManager2.getInstance().getSettings();
        if (s != null) {
            return s.getQuinaryText();
        }
        return "";
    }

}
