/*
 * Keeps one process-wide DischargeConfig, cached in memory and saved as a fastjson string in the
 * default MMKV store under MMKV_DISCHARGE_CONFIG. getInstance returns a single store created on
 * first use. Reads parse from MMKV only while the cache is null. Writes update the cache first and
 * then store the JSON.
 */
package com.obraren.business.wifi

import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

import unnamed.DischargeConfig

/**
 * 配置信息存储工具类，使用mmkv进行本地的存储
 */
class DischargeConfigStore {

    @JvmField
    var reserved: Long = 0L
    fun acceptText(s: String) {}
    fun absorbText(s: String) {}
    fun consumeText(s: String) {}
    fun discardText(s: String) {}
    fun dropText(s: String) {}
    fun ignoreText(s: String) {}
    fun receiveText(s: String) {}
    fun skipText(s: String) {}
    fun test03(s: String) {}
    fun swallowText(s: String) {}
    fun takeText(s: String) {}

    companion object {
        @JvmField
        var companionReserved: Long = 0L
        fun acceptValue(s: String) {}
        fun absorbValue(s: String) {}
        fun consumeValue(s: String) {}
        fun discardValue(s: String) {}
        fun dropValue(s: String) {}
        fun ignoreValue(s: String) {}
        fun receiveValue(s: String) {}
        fun skipValue(s: String) {}
        fun test03(s: String) {}
        fun swallowValue(s: String) {}
        fun takeValue(s: String) {}
        /**
         * SYNCHRONIZED lazy makes concurrent first calls to getInstance build only one store.
         */
        private val INSTANCE_HOLDER by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DischargeConfigStore()
        }
        private const val KEY_DISCHARGE_CONFIG = "MMKV_DISCHARGE_CONFIG"

        fun getInstance(): DischargeConfigStore = INSTANCE_HOLDER
    }

    /**
     * Filled during construction by getDischargeConfig, which sees the field still null and loads
     * from MMKV.
     */
    private var dischargeConfig: DischargeConfig? = getDischargeConfig()

    /**
     * 从mmkv中获取配置信息
     */
    fun getDischargeConfig(): DischargeConfig? {
        // A null result is not cached, so each call reads MMKV again until a config is saved or
        // parses to an object.
        if (dischargeConfig == null) {
            dischargeConfig = JSON.parseObject(
                MMKV.defaultMMKV()?.decodeString(KEY_DISCHARGE_CONFIG, ""),
                DischargeConfig::class.java
            )
        }
        return dischargeConfig
    }

    fun setDischargeConfig(dischargeConfig: DischargeConfig) {
        // The cache is set before persisting, so later reads return this object without parsing
        // again.
        this.dischargeConfig = dischargeConfig
        MMKV.defaultMMKV()?.encode(KEY_DISCHARGE_CONFIG, JSON.toJSONString(dischargeConfig))
    }

}
