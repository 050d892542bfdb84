/*
 * Holds the figures for one network request and turns them into a flat JSON string for reporting.
 * Instances come only from the nested Builder, whose with-methods write straight into a single
 * NetData through the private setters. Four fields have no builder method and are assigned
 * directly afterwards. toJsonString builds the JSONObject on its first call and caches it, so
 * every field must be set before that call.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.bean

import org.json.JSONException
import org.json.JSONObject

class NetData private constructor() {
    /**
     * Cache filled by generateJsonObject; it stays null until the first toJsonString call.
     */
    private var jsonObject: JSONObject? = null

    var mCode = 0
        private set

    var mCustomCode = 0
        private set

    var mId: Long = 0
        private set

    var mResultSize: Long = 0
        private set

    var mOperatorName: String = ""
        private set

    var mQIMEI: String = ""
        private set

    var mQueryStr: String = ""
        private set

    var mSslTime: String = ""
        private set

    var mTcpTime: String = ""
        private set

    var mConnectionUrl: String = ""
        private set

    var mCurTime: Long = 0
        private set

    var mElapse: Long = 0
        private set

    var mHttpStatus = 0
        private set

    var mNetWorkState: String = ""
        private set

    var mDnsTime: String = ""
        private set

    var mHost: String = ""
        private set

    var mMsg: String = ""
        private set

    /**
     * This field and the next three have public setters and no Builder method, so callers assign
     * them on the built object before serialising.
     */
    var mSource: String = ""

    var mUId: String = ""

    var mCurVersion: String = ""

    var mChannelId: String = ""

    /**
     * Maps each field to a fixed JSON key, and some keys are renamed: mQIMEI becomes deviceId,
     * mOperatorName becomes sim and mId becomes requestID. A JSONException is only printed, so the
     * object keeps whatever keys were added before it.
     */
    private fun generateJsonObject() {
        jsonObject = JSONObject()
        try {
            jsonObject?.run {
                put("tag", "net")
                put("source", mSource)
                put("requestID", mId)
                put("httpStatus", mHttpStatus)
                put("code", mCode)
                put("customCode", mCustomCode)
                put("url", mConnectionUrl)
                put("queryStr", mQueryStr)
                put("host", mHost)
                put("msg", mMsg)
                put("size", mResultSize)
                put("elapse", mElapse)
                put("curTime", mCurTime)
                put("uid", mUId)
                put("channel", mChannelId)
                put("version", mCurVersion)
                put("deviceId", mQIMEI)
                put("netState", mNetWorkState)
                put("sim", mOperatorName)
                put("dnsTime", mDnsTime)
                put("sslTime", mSslTime)
                put("tcpTime", mTcpTime)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Generates the JSON once and then reuses the cached object, so field changes made after the
     * first call are not seen. For example, setting mUId after the first call leaves uid unchanged
     * in the output.
     */
    fun toJsonString(): String {
        if (jsonObject == null) {
            generateJsonObject()
        }
        // Not null here, because generateJsonObject assigns a new object before its try block.
        return jsonObject.toString()
    }

    companion object {
        const val TAG = "net"
    }

    /**
     * Holds one NetData created up front; each with-method overwrites one field and returns the
     * same Builder for chaining.
     */
    class Builder {
        val netData: NetData = NetData()

        fun withSslTime(value: String): Builder {
            netData.mSslTime = value
            return this
        }

        fun withTcpTime(value: String): Builder {
            netData.mTcpTime = value
            return this
        }

        fun withCode(code: Int): Builder {
            netData.mCode = code
            return this
        }

        fun withCustomCode(customCode: Int): Builder {
            netData.mCustomCode = customCode
            return this
        }

        fun withId(id: Long): Builder {
            netData.mId = id
            return this
        }

        fun withResultSize(resultSize: Long): Builder {
            netData.mResultSize = resultSize
            return this
        }

        fun withOperatorName(value: String): Builder {
            netData.mOperatorName = value
            return this
        }

        fun withQIMEI(value: String): Builder {
            netData.mQIMEI = value
            return this
        }

        fun withQueryStr(value: String): Builder {
            netData.mQueryStr = value
            return this
        }

        fun withConnectionUrl(value: String): Builder {
            netData.mConnectionUrl = value
            return this
        }

        fun withCurTime(curTime: Long): Builder {
            netData.mCurTime = curTime
            return this
        }

        fun withElapse(elapse: Long): Builder {
            netData.mElapse = elapse
            return this
        }

        fun withHttpStatus(httpStatus: Int): Builder {
            netData.mHttpStatus = httpStatus
            return this
        }

        fun withNetWorkState(value: String): Builder {
            netData.mNetWorkState = value
            return this
        }

        fun withDnsTime(value: String): Builder {
            netData.mDnsTime = value
            return this
        }

        fun withHost(value: String): Builder {
            netData.mHost = value
            return this
        }

        fun withMsg(value: String): Builder {
            netData.mMsg = value
            return this
        }

        /**
         * Returns the same instance every time, so with-calls made after build still change the
         * object already handed out.
         */
        fun build(): NetData {
            return netData
        }
    }
}
