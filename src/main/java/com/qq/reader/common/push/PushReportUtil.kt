/*
 * Records a push click for the OPPO flavor only: with both an intent and a message present, it
 * clears the badge pass-through flag for the OPPO push action, reports click statistics and writes
 * the message back onto the intent under "pushmsg".
 */
package com.qq.reader.common.push

import android.content.Intent

import app.push.BadgeConfig

import com.qq.reader.common.utils.FlavorUtils
import com.qq.reader.common.utils.Utility
import com.tencent.mars.xlog.Log

object PushReportUtil {
    private var TAG = "PushReportUtil"

    fun reportPush(intent: Intent?, pushMsg: String?) {
        if (null != intent && null != pushMsg) {
            if (FlavorUtils.isOPPO()) {
                val action = intent.action
                if (action != null && action == "com.qq.reader.oppo.push") {
                    BadgeConfig.setTouchuanMessage(false)
                }
                // Statistics run only when the intent carries extras, and any exception there is
                // logged and swallowed so the launch continues.
                if (intent.extras != null) {
                    try {
                        Log.d(TAG, "jump from SplashActivity$pushMsg")
                        Utility.statPushClick(pushMsg)
                        Utility.statPushWhenFirstStartToday(pushMsg, intent)
                        intent.putExtra("pushmsg", pushMsg)
                    } catch (e: Exception) {
                        Log.printErrStackTrace("SplashActivity", e, null, null)
                    }
                }
            }
        }
    }
}
