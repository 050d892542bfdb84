/*
 * Builds a form-encoded POST request, flagged for gzip, that reports the two values taken from a
 * JSON string. The init block reads the bundled domain.json once at construction and sets the
 * target URL and the method. Whether logging is enabled decides which URL entry is used. The
 * overridden getters then give ReportProtocalTask the body, the content type and the gzip flag.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.async.task

import android.content.Context
import com.ixlefen.cooperate.reader.free.netmonitor.async.listener.NetProtocalTaskListener
import netmonitor.utils.IOUtils2
import netmonitor.utils.NLog
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

/**
 * 补充监控数据项上报
 */
class ReportNetDataTask
/**
 * 构造方法
 * @param context context
 * @param listener listener
 */
(
    context: Context,
    listener: NetProtocalTaskListener,
    /**
     * 请求参数
     */
    private var dataString: String
) : ReportProtocalTask(
    context, listener
) {
    private var isDebug = false

    override fun getTaskName(): String {
        return TASK_NAME
    }

    // If dataString is not valid JSON, the constructor on the next line throws, the exception is
    // caught and an empty body is returned.
    override fun getRequestContent(): String? {
        val builder = StringBuilder()
        try {
            val requestJson = JSONObject(dataString)
            val encryptKey = requestJson.opt("encryptKey")
            val encryptValue = requestJson.opt("encryptValue")
            // Each value is URL-encoded as UTF-8, so "a b&c" becomes "a+b%26c" and "&" stays the
            // only pair separator.
            builder.append("encryptKey=" + URLEncoder.encode(encryptKey.toString(), "UTF-8"))
            builder.append("&")
            builder.append("encryptValue=" + URLEncoder.encode(encryptValue.toString(), "UTF-8"))
            NLog.log(TASK_NAME, "getRequestContent() = $builder")
        } catch (e: JSONException) {
            e.message
        }
        return builder.toString()
    }

    override fun getContentType(): String? {
        return "application/x-www-form-urlencoded"
    }

    override fun isRequestGzip(): Boolean {
        return true
    }

    companion object {
        const val TASK_NAME = "ReportNetDataTask"
    }

    /**
     * 构造方法
     * @param context context
     * @param listener listener
     */
    init {
        // isDebug picks "ptcoapplog" over "coapplog" as the URL key in the config.
        isDebug = NLog.isEnabled()
        try {
            // 加载配置文件
            val json = IOUtils2.readFile(context, "domain.json")
            val jsonObject = JSONObject(json)
            // optString gives an empty string for a missing key, and that empty string is still
            // passed to setUrl.
            val url =
                if (isDebug) jsonObject.optString("ptcoapplog") else jsonObject.optString(
                    "coapplog"
                )
            setUrl(url)
        } catch (e: JSONException) {
            e.message
        }
        // This runs even when parsing the config failed, so the method is POST in every case.
        setMethod("POST")
    }
}
