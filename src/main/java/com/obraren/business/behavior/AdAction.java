/*
 * Lists the ad events that, together with AdGlobalInfo, are passed into uploadEcpmBehavior and on
 * to the interceptor chain.
 */
package com.obraren.business.behavior;

public enum AdAction {
    /**
     * 广告加载完成
     */
    ON_AD_LOADED,

    /**
     * 广告展示
     */
    ON_AD_SHOW,


    /**
     * 激励广告发放奖励
     */
    ON_REWARD_FINISH,
}
