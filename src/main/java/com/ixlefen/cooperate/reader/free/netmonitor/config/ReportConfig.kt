/*
 * Stores and reads boolean flags in one named MMKV instance opened in multi-process mode, so the
 * app's processes share the same values. Each public call gets that instance from a shared cache,
 * opening it on first use. Any exception is logged and swallowed, and reads then return the
 * default.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.config

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import com.ixlefen.cooperate.reader.free.netmonitor.utils.NLog
import java.util.concurrent.ConcurrentHashMap

class ReportConfig {

    companion object {

        private const val CONFIG_NAME = "NET_CONFIG"
        /**
         * Maps an MMKV ID to its opened instance so later calls reuse it.
         */
        private val spMap = ConcurrentHashMap<String, MMKV>()

        private const val TAG = "ReportConfig"

        fun putBoolean(key: String, value: Boolean) {
            try {
                getEditor(CONFIG_NAME).putBoolean(key, value).commit()
            } catch (e: Exception) {
                e.printStackTrace()
                NLog.e(TAG, "putBoolean: $CONFIG_NAME")
            }
        }

        /**
         * Returns defValue, false unless given, when the key is missing or the read throws.
         */
        fun getBoolean(key: String, defValue: Boolean = false): Boolean {
            return try {
                getSp(CONFIG_NAME).getBoolean(key, defValue)
            } catch (e: Exception) {
                e.printStackTrace()
                NLog.e(TAG, "getBoolean: $CONFIG_NAME")
                defValue
            }
        }

        private fun getSp(configFileName: String): MMKV {
            if (spMap.get(configFileName) != null) {
                return spMap.get(configFileName)!!
            } else {
                spMap.put(configFileName, initMMKV(configFileName))
                return spMap.get(configFileName)!!
            }
        }

        private fun getEditor(configFileName: String): SharedPreferences.Editor {
            return getSp(configFileName).edit()
        }

        private fun initMMKV(configFileName: String): MMKV {
            // Multi-process mode lets other processes of the app read and write these flags.
            val mmkv = MMKV.mmkvWithID(configFileName, MMKV.MULTI_PROCESS_MODE)
            return mmkv
        }

    }

}
