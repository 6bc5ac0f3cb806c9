package com.x.lockscreen;

/**
 * Charging state of the lock screen: the battery level (as reported and as a 0-2 stage), its
 * scale, the charging flag and the theme.
 */
public interface LockScreenSettings {

    void setLevel(int level);

    void setEnabled(boolean enabled);

    void setScale(float scale);

    void setTheme(String theme);

    int getLevel();

    boolean isEnabled();

    float getScale();

    String getTheme();

    int getLimit();
}
