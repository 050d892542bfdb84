/*
 * Turns a batch of byte-array records into one JSON array string, encrypts it with
 * ParamEncryUtils, wraps the result in a small JSON object and queues it as a ReportNetDataTask on
 * AsyncTaskManager. The batch key travels with the task inside a ReportCallback. When the server
 * replies, that callback tells MainThreadNetDataHandler whether the batch identified by the key
 * succeeded or failed.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.datareporter

import android.content.Context
import android.text.TextUtils
import com.iget.datareporter.IReport
import app.netmonitor.listener.ReportListener
import com.ixlefen.cooperate.reader.free.netmonitor.async.manager.AsyncTaskManager
import com.ixlefen.cooperate.reader.free.netmonitor.async.task.ReportNetDataTask
import com.ixlefen.cooperate.reader.free.netmonitor.async.task.ReportProtocalTask
import com.ixlefen.cooperate.reader.free.netmonitor.handler.MainThreadNetDataHandler
import com.ixlefen.cooperate.reader.free.netmonitor.model.EncryptInfo
import netmonitor.utils.NLog
import netmonitor.utils.ParamEncryUtils
import org.json.JSONException
import org.json.JSONObject

class NetReportImp(context: Context) : IReport {

    companion object
    { }

    private var mContext = context

    private fun report2Server(key: Long,reportString: String) {
        // Each upload gets its own callback holding its key, so an asynchronous reply is matched
        // to the batch that produced it.
        var reportListener = ReportCallback(key)
        var reportDataTask = ReportNetDataTask(mContext, reportListener, reportString)
        AsyncTaskManager.getInstance().addTask(reportDataTask)
    }

    class ReportCallback(private val key: Long) : ReportListener {
        override fun onDataReceived(protocolTask: ReportProtocalTask, string: String) {
            NLog.i("NetReportImp", "onConnectionRecieveData = $string")
            try {
                val jsonObject = JSONObject(string)
                // optInt yields 0 when "code" is absent or not numeric, so such a reply is treated
                // as success.
                val code = jsonObject.optInt("code")
                if (code == 0){
                    MainThreadNetDataHandler.getInstance().reportSuccess(key)
                } else {
                    MainThreadNetDataHandler.getInstance().reportFailed(key)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // A reply that is not a JSON object counts as a failed report for this key.
                MainThreadNetDataHandler.getInstance().reportFailed(key)
            }
        }

        override fun onConnectionError(protocolTask: ReportProtocalTask, exception: Exception) {
            NLog.e("NetReportImp", "onConnectionError = ${exception.message}")
            MainThreadNetDataHandler.getInstance().reportFailed(key)
        }

    }

    /**
     * 上报网络监控的内容到服务端
     * @param data  上报数据
     */
    override fun upload(key: Long, data: Array<ByteArray>?) {
        NLog.i("NetReportImp", "upload ------ ${data?.size}")
        // A null or empty batch returns here without any success or failure being reported for the
        // key.
        if (data == null || data.isEmpty()) {
            return
        }

        val stringBuilder = StringBuilder()
        stringBuilder.append("[")
        val len = data.size
        for (i in 0 until len) {
            val encodedData = data[i]
            // Null records are skipped; records "{a}" and "{b}" produce "[{a},{b}]".
            if (null != encodedData) {
                // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                val dat = String(encodedData)
                stringBuilder.append(dat)
                if (i != data.size - 1) {
                    stringBuilder.append(",")
                }
            }
        }
        stringBuilder.append("]")

        // When every record was null, only the brackets remain and nothing is sent.
        if(TextUtils.equals(stringBuilder, "[]")) {
            NLog.i("NetReportImp", "TextUtils.equals stringBuilder: $stringBuilder")
            return
        }

        val originContent = stringBuilder.toString()
        val encryptInfo: EncryptInfo
        encryptInfo = ParamEncryUtils.encrypt(originContent)

        val jsonObject = JSONObject()
        // Only these two encrypted fields make up the request body; the plain text appears only in
        // the log line.
        jsonObject.put("encryptKey", encryptInfo.encryptKey)
        jsonObject.put("encryptValue", encryptInfo.encryptValue)

        val encryptContent = jsonObject.toString()
        NLog.i("NetReportImp", "getRequestContent originContent: $originContent")
        NLog.d("NetReportImp", "getRequestContent encryptContent: $encryptContent")

        report2Server(key, encryptContent)
    }
}
