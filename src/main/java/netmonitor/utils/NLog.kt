/*
 * Sends android.util.Log debug, error and info output only when a private flag, which starts
 * false, is set; each method checks the flag on every call before writing under the given tag.
 */
package netmonitor.utils

import android.util.Log

class NLog {
    companion object {

        private var enabled = false
             fun isEnabled(): Boolean {
                return enabled
            }

        fun logDebug(tag:String, msg:String) {
            if (isEnabled()){
                Log.d(tag, msg)
            }
        }

        fun logError(tag:String, msg:String) {
            if (isEnabled()){
                Log.e(tag, msg)
            }
        }
        fun logInfo(tag:String, msg:String) {
            if (isEnabled()){
                Log.i(tag, msg)
            }
        }
    }
}
