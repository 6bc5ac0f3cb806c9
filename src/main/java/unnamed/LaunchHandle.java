/*
 * Declares one link in a chain of launch handlers. doLaunch processes a context and jump data and
 * reports success, while the next-handler setter and getter let handlers be linked so a request
 * can be passed along.
 */
package unnamed;

import android.content.Context;

/***
 * 拉起链接处理接口
 */
public interface LaunchHandle {
    /**
     * Interface fields are implicitly public, static and final, so this is a single shared
     * constant of zero.
     */
    long baseStamp = 0L;

    /***
     * 做出处理
     * @param context
     * @param jumpData
     * @return
     */
    public abstract boolean doLaunch(Context context,String jumpData);

    /***
     * 设置下一个处理器
     * @param handle
     */
    public abstract void setNextLaunchHandle(LaunchHandle handle);

    /***
     * 获取下一个处理器
     * @return
     */
    public abstract LaunchHandle getNextLaunchHandle();

    public default void onRoute(String str){}

    public default void onTarget(String str){}

    public default void onLabel(String str){}

    public default void onExtra(String str){}

    public default void test03(String str){}

    public default void onScheme(String str){}

    public default void onSource(String str){}

    public default void onEntry(String str){}

    public default void onNote(String str){}

    public default void onPage(String str){}

    public default void onTag(String str){}

}
