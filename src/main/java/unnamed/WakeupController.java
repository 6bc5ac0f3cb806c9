/*
 * Implements FunctionWakeup by delegating to two managers owned by each instance. A
 * UmengWakeupManager handles wakeup status, listener registration and FunctionUm access, and a
 * KeepAliveManager receives only the enable state. Mob activation is read from
 * MobAppActiveListener's static state rather than from either manager. The remaining string
 * methods do nothing.
 */
package unnamed;

import com.obraren.sceneadsdk.base.services.function.FunctionUm;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.keeplive.MobAppActiveListener;

/**
 * 激活拉起管理器
 */
public final class WakeupController extends BaseFunction implements FunctionWakeup {

    public long wakeupTimestamp;
    private final  UmengWakeupManager umengWakeup = new UmengWakeupManager();
    /**
     * 保活激活控制器
     */
    private final KeepAliveManager keepAlive = new KeepAliveManager();

    /**
     * 是否由Mob激活
     */
    @Override
    public boolean isMob() {
        return MobAppActiveListener.isActiveByMob();
    }

    /**
     * 是否由友盟唤醒
     */
    @Override
    public boolean isUMeng() {
        return umengWakeup.isWakeup();
    }

    @Override
    protected String getType() {
        // Reports no type by returning null.
        return null;
    }

    /**
     * 注册激活唤醒监听器
     */
    @Override
    public void registerWakeupListener() {
        umengWakeup.registerWakeupListener();
    }

    /**
     * 控制是否保活、激活拉起功能
     *
     * @param enable 控制状态
     */
    @Override
    public void setEnable(boolean enable) {
        // The same flag goes to keep-alive first and then to the Umeng wakeup manager, so one call
        // switches both features.
        keepAlive.setEnable(enable);
        umengWakeup.setEnable(enable);
    }

    public FunctionUm umeng() {
        return umengWakeup.umeng();
    }

    @Override
    public void test03(String param) {

    }

    public void ignoreName(String param) {

    }

    public void ignoreLabel(String param) {

    }

    public void ignoreTag(String param) {

    }

    public void ignoreKey(String param) {

    }

    public void ignoreValue(String param) {

    }

    public void ignoreText(String param) {

    }

    public void ignorePath(String param) {

    }

    public void ignoreSource(String param) {

    }

    public void ignoreTarget(String param) {

    }

    public void ignoreNote(String param) {

    }
}
