@file:JvmName("NativeLibraryUtilsKt")

package com.qq.reader.core.utils

import com.tencent.mars.xlog.Log

/**
 * Loads a native library of the app by its short name ("scan" loads libscan.so).
 * Returns false when it cannot be loaded (missing for this ABI, already failed, ...).
 */
fun loadLibrary(name: String): Boolean {
    return try {
        System.loadLibrary(name)
        true
    } catch (e: Throwable) {
        Log.e("NativeLibraryUtils", "loadLibrary $name failed: $e")
        false
    }
}
