/*
 * Central in-memory state for the lock screen. It holds the server config, the on/off switches,
 * the host containers and the listener set, and hands charge data to a ProgressStateImpl and app
 * priorities to a LockScreenPriorityManagerImpl. Its constructor seeds the two switches from
 * LockScreenStore, and setAutoShow and setEnable also push the new value to LockScreenModule's
 * counter, config and statistics objects. Getters that depend on the config fall back to fixed
 * values until setConfig is called.
 */
package com.x.lockscreen;

import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;
import com.obraren.sceneadsdk.base.services.function.ls.LSLifecycleListener;
import com.obraren.sceneadsdk.base.services.function.ls.LSSettingListener;
import com.obraren.sceneadsdk.base.services.function.ls.UnLockListener;

final class LockScreenSettings2 implements LockScreenController {


    private LockScreenConfig config;
    private boolean autoShow;
    private boolean enabled;
    private boolean running = false;
    private boolean visible = true;
    private LSContainer container;
    private LSContainer sdkContainer;
    private UnLockListener unLockListener;
    private LSLifecycleListener lifecycleListener;
    private LSSettingListener settingListener;
    /**
     * Named store but holding the priority manager; the constructor's LockScreenStore parameter is
     * only read during construction and not kept.
     */
    private final LockScreenPriorityManager store = new LockScreenPriorityManagerImpl();
    /**
     * Charge level, scale, theme, limit and enabled state live here, not in fields of this class.
     */
    private final LockScreenSettings prefs = new ProgressStateImpl();

    LockScreenSettings2(LockScreenStore store) {
        enabled = store.hasShownChargeScreen();
        autoShow = store.canShowLockScreen();
    }

    @Override
    public boolean isVisible() {
        // Reports the autoShow switch, the value setAutoShow stores.
        return autoShow;
    }

    @Override
    public boolean isLocked() {
        // Reports the enabled field, which setEnable writes; setEnabled writes a different flag
        // held in prefs.
        return enabled;
    }

    @Override
    public boolean isActive() {
        // Reports the running flag that setLocked sets.
        return running;
    }

    @Override
    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
        if (autoShow) {
            LockScreenModule.getController().isVisible();
        }
        // Each call, even with an unchanged value, updates the counter and sends a statistics
        // event, so repeated calls produce repeated events.
        LockScreenModule.getCounter().setVisible(autoShow);
        LockScreenModule.getStatistics().setEvent(autoShow ? "默认打开" : "默认关闭").setFlag(false).send();
    }

    @Override
    public UnLockListener getUnLockListener() {
        return unLockListener;
    }

    @Override
    public float getScale() {
        return prefs.getScale();
    }

    @Override
    public boolean isEnabled2() {
        // Reads the server's openLockScreen flag and is false until a config arrives; this is
        // independent of the autoShow switch.
        return config == null ? false : config.isOpenLockScreen();
    }

    @Override
    public LSLifecycleListener getLifecycle() {
        return lifecycleListener;
    }

    @Override
    public String getTheme() {
        return prefs.getTheme();
    }

    @Override
    public int getState() {
        // The 180000 ms fallback equals LockScreenConfig's own default of 180 seconds, so the
        // value is the same with no config or with a config lacking that key.
        return config == null ? 3 * 60 * 1000 : config.getLockScreenProtectMillis();
    }

    @Override
    public int getLimit() {
        return prefs.getLimit();
    }

    @Override
    public LSContainer getContainer() {
        return sdkContainer;
    }

    @Override
    public LSContainer getFallbackContainer() {
        return container;
    }

    @Override
    public boolean isEnabled() {
        return prefs.isEnabled();
    }

    @Override
    public void fetchPriorities() {
        store.fetchPriorities();
    }

    @Override
    public LSSettingListener getSettingListener() {
        return settingListener;
    }

    @Override
    public boolean isShowing() {
        return visible;
    }

    @Override
    public LockScreenConfig getConfig() {
        return config;
    }

    @Override
    public long getStartTime() {
        // Fallback of 0 ms until a config is set.
        return config == null ? 0 : config.getDisplayIntervalMillis();
    }

    @Override
    public void init() {
        store.init();
    }

    @Override
    public void setEnable(boolean enable) {
        // Writes the field first so the counter, the persisted config and the statistics event all
        // see the new value; commit persists it through the config object.
        enabled = enable;
        LockScreenModule.getCounter().setEnable(enabled);
        LockScreenModule.getConfig().setEnable(enabled).commit();
        LockScreenModule.getStatistics().setEvent(enabled ? "打开锁屏开关" : "关闭锁屏开关").setFlag(false).send();
    }

    @Override
    public void setLSContainer(LSContainer container) {
        this.container = container;
    }

    @Override
    public void setLifecycle(LSLifecycleListener listener) {
        this.lifecycleListener = listener;

    }

    @Override
    public void setSetting(LSSettingListener listener) {
        this.settingListener = listener;
    }

    @Override
    public void setUnLock(UnLockListener listener) {
        this.unLockListener = listener;
    }

    @Override
    public void bindContainer(LSContainer container) {
        this.sdkContainer = container;
    }

    @Override
    public void setLocked(boolean running) {
        // Despite the name this sets the running flag read by isActive, not the flag read by
        // isLocked.
        this.running = running;
        LockScreenLog.logDebug("LockScreen", "setRunning:" + running);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Writes the prefs-held flag returned by isEnabled, separate from the enabled field that
        // isLocked reports.
        this.prefs.setEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setConfig(LockScreenConfig config) {
        this.config = config;
    }

    @Override
    public Integer getPriority(String packageName) {
        // May return null for unknown packages; LockScreenUtils.getPriority then falls back to its
        // built-in table.
        return this.store.getPriority(packageName);
    }

    @Override
    public void setLevel(int level) {
        this.prefs.setLevel(level);
    }

    @Override
    public void setScale(float scale) {
        this.prefs.setScale(scale);
    }

    @Override
    public void setTheme(String mTheme) {
        this.prefs.setTheme(mTheme);
    }

    @Override
    public int getLevel() {
        return this.prefs.getLevel();
    }
}
