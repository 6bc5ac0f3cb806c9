/*
 * Result listener attached through PermissionRequestBuilder.addPermissionCallback. Its own docs
 * mark onTimeLimit for requests blocked by a time limit, onHasGranted for when every permission is
 * already allowed, and onResult for splitting the outcome into granted, not granted and never-ask
 * lists.
 */
package com.obraren.business.permission;

import java.util.List;

/**
 * 权限结果自定义返回
 */
public interface PermissionResultListener {
    /**
     * Interface fields are implicitly static and final, so this is a constant 0.
     */
    long timeLimitMillis=0L;


    void onRequest(List<String> permissions);
    /**
     * 时间限制拦截
     */
    void onTimeLimit(List<String> permissions);
    /**
     * 拿到权限字符串，
     * @param hasGranted 已授权的权限
     * @param notHasGranted 未授权的权限
     * @param neverAskPermissions 系统直接拒绝的权限
     */
    void onResult(boolean isTrue, List<String> hasGranted, List<String> notHasGranted, List<String> neverAskPermissions);

    /**
     * 是否权限都已允许
     */
    void onHasGranted(List<String> permissions);

    default void dropTag(String s){}
    default void dropLabel(String s){}
    default void test03(String s){}
    default void dropNote(String s){}
    default void dropHint(String s){}
    default void dropText(String s){}
    default void dropKey(String s){}
    default void dropValue(String s){}
    default void dropName(String s){}
    default void dropExtra(String s){}
    default void dropSource(String s){}

}
