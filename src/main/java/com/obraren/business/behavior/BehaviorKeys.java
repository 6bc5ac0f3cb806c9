package com.obraren.business.behavior;

/*
 * 行为key
 */
public interface BehaviorKeys {
    /**
     * 行为类型
     */
    int KEY_BEHAVIOR_TYPE = 4;
}
