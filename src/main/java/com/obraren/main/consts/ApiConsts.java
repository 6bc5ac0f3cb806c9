/*
 * Holds relative request paths as string constants, grouped in a nested interface so callers
 * reference them as ApiConsts.FunctionPaths members; nothing here builds or sends a request.
 */
package com.obraren.main.consts;

public interface ApiConsts {
    /**
     * 接口路径
     */
    interface FunctionPaths {
        //删除用户
        String FUNCTION_DEL_USER = "/api/breakthroughController/delUser";
        //更新账户信息
        String FUNCTION_WITHDRAW_UPDATE_ACCOUNT = "/api/withdraw/updateAccount";
        //绑定微信
        String FUNCTION_WITHDRAW_BINDWECHAT = "/api/withdraw/bindWechat";
        //获取APP信息
        String FUNCTION_APP_INFO = "/api/appDataController/appInfo";
    }
}
