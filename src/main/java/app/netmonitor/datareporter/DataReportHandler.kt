/*
 * Moves report work onto the main thread through a main-looper Handler. pushReport turns NetData
 * into JSON bytes and queues them. reportSuccess and reportFailed pass an upload key back to the
 * reporter. Each posted block checks reporter only when it runs, so the work is skipped if
 * reporter is still null at that moment.
 */
package app.netmonitor.datareporter

import android.os.Handler
import android.os.Looper
import com.iget.datareporter.DataReporter
import com.ixlefen.cooperate.reader.free.netmonitor.bean.NetData
import netmonitor.utils.NLog

class DataReportHandler
{
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    // Set from outside this class, and posted work is skipped while this stays null.
    var reporter: DataReporter? = null
    private object SingletonHolder
    {
        private val handler = DataReportHandler()

        fun getHandler(): DataReportHandler
        {
            return handler
        }
    }

    companion object
    {
        @JvmStatic
        fun getInstance() = SingletonHolder.getHandler()
    }

    fun pushReport(data: NetData)
    {
        NLog.debug("DataReportHandler", "report " + data.toJsonString())
        mainHandler.post {
            reporter?.apply {
                push(data.toJsonString().toByteArray())
            }
        }
    }
    fun reportSuccess(key: Long)
    {
        mainHandler.post {
            reporter?.apply {
                uploadSucess(key)
            }
        }
    }

    fun reportFailed(key: Long)
    {
        mainHandler.post {
            reporter?.apply {
                uploadFailed(key)
            }
        }
    }
}
