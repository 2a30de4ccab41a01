/*
 * Builds KeyValue pairs and writes them into a Bundle with the typed put that matches the value.
 */
package app.player.ui

import android.os.Bundle

import app.ui4.reportError

fun Bundle.putKeyValue(keyValue: KeyValue?) {
    // A null pair or a null value writes nothing.
    if (keyValue == null || keyValue.value == null) {
        return
    }
    // Only Long, String, Int, Boolean and Float values are stored; any other type is passed to
    // reportError and skipped.
    when (val value = keyValue.value) {
        is Long -> putLong(keyValue.key, value)
        is String -> putString(keyValue.key, value)
        is Int -> putInt(keyValue.key, value)
        is Boolean -> putBoolean(keyValue.key, value)
        is Float -> putFloat(keyValue.key, value)
        else -> reportError("KeyValue", value.toString() + " is not a valid KeyValue type", null)
    }
}

/**
 * The receiver string becomes the key.
 */
fun String.toKeyValue(value: Any?): KeyValue {
    return KeyValue(value, this)
}

/** The event parameter [key] = [value] (the same as key.toKeyValue(value)). */
fun toKeyValue(value: Any?, key: String): KeyValue = KeyValue(value, key)
