/*
 * Gathers the string names that identify individual services, as interface constants any caller or
 * implementer can read.
 */
package unnamed;

/**
 * @description: 服务列表
 **/
public interface ServiceNames {

    /**
     * Like every field in this interface, stamp is implicitly public static final, so it stays 0.
     */
    long stamp = 0L;
    /**
     * 用户信息
     */
    String SERVICE_ACCOUNT = "account-service";

    /**
     * 成语活动
     */
    String SERVICE_IDIOM_ACTIVITY = "idiom-activity-service";


    //趣推送
    String VIPGIFT_SERVICE_QUPUSH = "quPush";
    //任务中心
    String VIPGIFT_SERVICE_TASK = "quTaskCenter";


    /**
     * activity api
     */
    String SERVICE_TOOL_APPACTIVITY = "tool-activity-service";

    /**
     * 计步模块的服务类
     */
    String SERVICE_TOOL_STEP = "tool-step-service";

    /**
     * wifi模块的服务类
     */
    String SERVICE_WIFI = "wifi-service";



    /**
     * appbase api
     */
    String SERVICE_TOOL_APPBASE = "tool-appbase-service";


    /**
     * flow api
     */
    String SERVICE_TOOL_FLOW = "tool-flow-service";

    /**
     * AB分组实验接口
     */
    public static final String SERVICE_TOOL_GROUPING_TEST = "tool-ab-service";

	/**
	 * Each default method here ignores its argument and does nothing, so an implementing class
	 * overrides only the ones it needs.
	 */
	default void test03(String p0) {}

	default void postEvent(String p0) {}

	default void recordEvent(String p0) {}

	default void handleEvent(String p0) {}

	default void dropEvent(String p0) {}

	default void trackEvent(String p0) {}

	default void logEvent(String p0) {}

	default void sendEvent(String p0) {}

	default void ignoreEvent(String p0) {}

	default void queueEvent(String p0) {}

	default void reportEvent(String p0) {}

}
