/*
 * Runs one HTTP report request on the calling thread with HttpURLConnection and passes the result
 * to a NetProtocalTaskListener. Subclasses override the open hooks for content type, gzip and
 * body. The constructor turns the first two hooks into a header map. run() then opens a connection
 * to the URL and method supplied by the parent type, writes the body for POST, reads the reply as
 * text and calls onSuccess. Any exception on that path goes through onError, which checks for
 * thread interruption before telling the listener.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.async.task

import android.content.Context
import android.text.TextUtils
import com.ixlefen.cooperate.reader.free.netmonitor.async.listener.NetProtocalTaskListener
import netmonitor.utils.IOUtils2
import netmonitor.utils.NLog
import com.ixlefen.cooperate.reader.free.netmonitor.utils.NetworkUtils
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream

/**
 * @Desc：封装httpurlconnection
 */
open class ReportProtocalTask(val context: Context, val listener : NetProtocalTaskListener) : ReportNetTask(){

    companion object {

        private const val TAG = "ReportProtocalTask"
    }

    /**
     * Built once during construction and applied as request properties on every run().
     */
    private var headers: HttpHeaderBuilderMap? = null

    /**
     * request content
     */
    private var requestContent: String? = null

    private var mContext: Context? = context

    private var mListener: NetProtocalTaskListener? = listener

    /**
     * gzip
     */
    protected open fun isRequestGzip(): Boolean = false

    /**
     * content type in http header
     */
    protected open fun getContentType(): String? = null

    /**
     * 无网络时是否中断请求
     */
    protected fun interuptNoConn() = false

    /**
     * Runs while the base class is being constructed, so overrides of getContentType and
     * isRequestGzip execute before any subclass property initializers and must not depend on them.
     */
    init {
        initBasicHeader()
    }

    protected fun initBasicHeader(){
        headers = HttpHeaderBuilderMap()!!

        val contentType = getContentType()
        if (!TextUtils.isEmpty(contentType)) {
            // Stored with put, which HttpHeaderBuilderMap does not override, so this value skips
            // that class's encoding.
            headers!!.put("Content-type", contentType)
        }

        if(isRequestGzip()){
            headers!!.put("Accept-Encoding", "gzip")
        }
    }

    override fun run() {
        val starttime = System.currentTimeMillis()
        NLog.i(TAG, "start at $starttime")

        if (interuptNoConn() && !NetworkUtils.isNetAvailable(context)) {
            onError(Exception("net is unAvaiable!"));
            return
        }

        // Thread.interrupted() also clears the interrupt flag, so a cancelled task returns quietly
        // without calling the listener.
        if(Thread.interrupted()){
            NLog.w(TAG, "thread interrupted before request")
            return
        }

        var conn : HttpURLConnection? = null;
        var writer: OutputStream? = null
        var reader: InputStream? = null
        var reponseContent : String? = null

        try {
            conn = URL(getUrl()).openConnection() as HttpURLConnection
            conn.setRequestMethod(getMethod())
            conn.setDoOutput(true)
            conn.setDoInput(true)

            addRequestHeader(conn)

            // Cached here so that getEncodedRequestContent does not call the hook a second time.
            requestContent = getRequestContent()
            // Only POST with a non-null body writes output; any other method sends headers only.
            if ("POST" == getMethod() && requestContent != null) {

                writer = conn.outputStream
                writer!!.write(getEncodedRequestContent())
                writer!!.flush()
            }

            // response check
            val statuscode = conn.getResponseCode()

            NLog.i(TAG, "responsecode: " + statuscode)

            //decode stream content
            // 注意：400这种错误响应时，应该读errorStream; 读inputStream会导致IOException被抛
            reader = if ((200..299).contains(statuscode))
                    // Non-2xx replies are read from errorStream, which can be null when the server
                    // sent no body; for example, 404 reads errorStream and 204 reads inputStream.
                    conn.inputStream
            else
                conn.errorStream
            // The match ignores case, so "GZIP" is also unwrapped; reader is replaced by the
            // wrapper, so closing it later also closes the underlying stream.
            if (reader != null && "gzip".equals(conn.contentEncoding, ignoreCase = true)) {
                reader = GZIPInputStream(reader)
            }

            //简单点，直接返回string
            reponseContent = IOUtils2.readText(reader)
            // Called for any status that was read, including 4xx and 5xx, so the listener must
            // inspect the text itself; an exception thrown inside onSuccess lands in the catch
            // below and triggers onError.
            listener.onSuccess(this,reponseContent);
        }catch (e:Exception){
            e.printStackTrace()
            onError(e)
        }finally {
            //关闭输出流和输入流
            try {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close.
                writer?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 添加baseHeader以及外面设置的额
     *
     * @param urlConnection
     */
    private fun addRequestHeader(urlConnection: HttpURLConnection) {
        if (headers != null) {
            for (key in headers!!.keys) {
                urlConnection.setRequestProperty(key, headers!!.get(key))
            }
        }
    }

    /**
     * utf-8 request content
     *
     * @return byte array
     */
    private fun getEncodedRequestContent(): ByteArray? {

        if (requestContent == null) {
            requestContent = getRequestContent()
        }
        try {
            // Produces UTF-8 bytes, so a non-ASCII character such as "é" takes two bytes.
            val requestBytes = requestContent!!.toByteArray(Charset.forName("UTF-8"))
            return requestBytes
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return null
        }
    }

    protected open fun getRequestContent(): String? = null


    protected class HttpHeaderBuilderMap : HashMap<String?, String?>() {

        //encode
        private fun getEncodeValue(value: String): String {
            // Any character code from 0 to 31, or 127 and above, marks the whole value for
            // encoding; for example, "a\tb" (tab is 9) becomes "a%09b", while "a b" is kept as is.
            var hasSpecialChar = false
            for (i in 0 until value.length) {
                val c = value[i].toInt()
                if (c <= 31 || c >= 127) {
                    hasSpecialChar = true
                    break
                }
            }

            return if (hasSpecialChar) {
                // The single-argument URLEncoder.encode uses the platform default charset and
                // turns spaces into "+".
                URLEncoder.encode(value)
            } else {
                value
            }
        }

        override fun putAll(from: Map<out String?, String?>) {
            val encodedMap = java.util.HashMap<String, String>()
            for (entry in from.entries) {
                // Entries with a null key or value are dropped; both key and value pass through
                // getEncodeValue.
                if (entry.key != null && entry.value != null) {
                    val encodeKey = getEncodeValue(entry.key!!)
                    val entryValue = getEncodeValue(entry.value!!)
                    encodedMap.put(encodeKey, entryValue)
                }
            }

            super.putAll(encodedMap)
        }
    }

    private fun onError(e: Exception) {
        NLog.w(TAG, "onError... : ${e.message}")

        // Clears the interrupt flag; an interrupted task reports nothing to the listener.
        if(Thread.interrupted()){
            NLog.w(TAG, "thread interrupted on error")
            return
        }

        // A true result returns before listener.onError is reached.
        if(doReConnectFailedTask()){
            return
        }
        listener.onError(this, e);
    }

    /**
     * 决定失败的任务是否需要重新提交，当前不重新提交
     */
    private fun doReConnectFailedTask() = false

}
