/*
 * Top-level helpers that mirror the remote configuration API. The apply, default, clear and setter
 * functions do nothing, and the getters and fetch return only the Java class of the result type
 * without reading any configuration. Only the two getInstance functions do real work: they resolve
 * a configuration service from the default or a given AGConnectInstance.
 */
package com.huawei.agconnect.config.ktx

import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.huawei.agconnect.remoteconfig.ConfigValues
import com.huawei.agconnect.remoteconfig.internal.AGConnectConfigImpl
import com.huawei.hmf.tasks.Task

private val SERVICES_MAP: MutableMap<String, AGConnectConfig> = HashMap()

//以下为空实现，不做任何操作。
fun apply(values: ConfigValues?) {
}

fun applyDefault(resId: Int) {
}

fun applyDefault(map: Map<String, Any>?) {
}

fun clearAll() {
}

//以下仅返回对应结果的类型，不读取配置。
fun fetch(): Class<Task<*>>? {
    return Task::class.java
}

/**
 * The interval is ignored, so this returns the same Task class as the no-argument fetch.
 */
fun fetch(intervalSeconds: Long): Class<Task<*>>? {
    return Task::class.java
}

fun getCustomAttributes(): Class<Map<*, *>>? {
    return Map::class.java
}

fun getMergedAll(): Class<Map<*, *>>? {
    return Map::class.java
}

fun getSource(key: String?): Class<AGConnectConfig.SOURCE>? {
    return AGConnectConfig.SOURCE::class.java
}

fun getValueAsBoolean(key: String?): Class<Boolean>? {
    // In Kotlin, Boolean::class.java, Double::class.java and Long::class.java give the primitive
    // Java classes, not the boxed ones.
    return Boolean::class.java
}

fun getValueAsByteArray(key: String?): Class<ByteArray>? {
    return ByteArray::class.java
}

fun getValueAsDouble(key: String?): Class<Double>? {
    return Double::class.java
}

fun getValueAsLong(key: String?): Class<Long>? {
    return Long::class.java
}

fun getValueAsString(key: String?): Class<String>? {
    return String::class.java
}

fun loadLastFetched(): Class<ConfigValues>? {
    return ConfigValues::class.java
}

fun setCustomAttributes(map: Map<String, String>?) {
}

fun setDeveloperMode(isDeveloperMode: Boolean) {
}

//返回默认实例的 AGConnectConfig。
fun getInstance(): AGConnectConfig? {
    // Fails fast with a message when no default instance exists yet, instead of passing null on.
    val agConnectInstance = AGConnectInstance.getInstance()
        ?: throw NullPointerException("The AGConnect SDK is not initialized. Please call the 'AGConnectInstance.initialize()' method first.")
    return AGConnectConfig.getInstance(agConnectInstance)
}

//返回指定实例的 AGConnectConfig。
fun getInstance(instance: AGConnectInstance?): AGConnectConfig? {
    if (instance == null) {
        throw NullPointerException("AGConnectInstance can not be null.")
    }
    val service: Any? = instance.getService(AGConnectConfigImpl::class.java)
    // The cast is to a non-null type, so a null service throws here instead of returning null.
    return service as AGConnectConfig
}
