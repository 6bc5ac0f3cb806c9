/*
 * Constructing a subclass registers its name and version with the SdkManager singleton, and every
 * log call passes unchanged to that manager.
 */
package unnamed;

/**
 * 统一的SDK使用统计接口
 * SDK新接入时，请继承本基类进行日志输出
 */

public abstract class AbstractSdkReporter implements SdkLogListener, SdkEventSource, SdkCallback {

    public AbstractSdkReporter() {
        // This runs before subclass fields are set, so the two getters must not depend on them.
        SdkManager.get().addSDK(getSdkName(), getSdkVersion());
    }

    /**
     * SDK名称
     */
    protected abstract String getSdkName();

    /**
     * SDK版本
     */
    protected abstract int getSdkVersion();

    /**
     * 封装日志收集实现
     */
    @Override
    public final void log(String sdk_name, int category, int level, String caller, String message) {
        SdkManager.get().log(sdk_name, category, level, caller, message);
    }
}
