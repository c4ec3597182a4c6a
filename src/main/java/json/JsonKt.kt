/*
 * Extension functions that delegate straight to JsonUtils; a null receiver is passed through to it
 * unchanged.
 */
package json

import app.json.JsonUtils

/**
 * Kotlin shorthands for JsonUtils.toJsonString and JsonUtils.parseObject.
 */
fun Any?.toJson(): String? = JsonUtils.toJsonString(this)

fun <T> String?.fromJson(clazz: Class<T>): T? = JsonUtils.parseObject(this, clazz)
