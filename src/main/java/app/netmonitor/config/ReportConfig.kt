/*
 * Reads boolean flags from the multi-process MMKV store named "NET_CONFIG". It keeps one opened
 * MMKV handle per store name in a concurrent map. getBoolean2 is the only public entry.
 */
package app.netmonitor.config

import com.tencent.mmkv.MMKV
import netmonitor.utils.NLog
import java.util.concurrent.ConcurrentHashMap

class ReportConfig {
    companion object {
        /**
         * Keyed by store name, so each name is opened once and then reused.
         */
        private val instances: MutableMap<String, MMKV> = ConcurrentHashMap()

        private fun openMmkv(configName: String): MMKV {
            return MMKV.mmkvWithID(configName, MMKV.MULTI_PROCESS_MODE)
        }

        // Returns the cached MMKV store for the config name, opening it on first use.
        private fun getCachedMmkv(configName: String): MMKV {
            if (instances[configName] != null){
                return instances[configName]!!
            }
            instances[configName] = openMmkv(configName)

            return instances[configName]!!
        }

        fun getBoolean2(key: String, default: Boolean = false): Boolean {
            return try {
                getCachedMmkv("NET_CONFIG").getBoolean(key, default)
            }catch (e: Exception){
                e.printStackTrace()
                NLog.error("ReportConfig","getBoolean: NET_CONFIG")
                default
            }
        }
    }
}
