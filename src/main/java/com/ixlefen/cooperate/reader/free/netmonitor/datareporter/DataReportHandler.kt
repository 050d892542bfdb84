/*
 * Wraps one shared DataReporter that stores network records as bytes under a per-process directory
 * and hands them to NetReportImp for upload. init builds and starts the reporter inside a block
 * posted to the main looper. doReport, uploadSucess and uploadFailed are posted to the same queue,
 * so they run in posting order. Calls made before the reporter exists, or after releaseDataReport,
 * do nothing.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.datareporter

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.iget.datareporter.DataReporter
import com.iget.datareporter.IReport
import com.ixlefen.cooperate.reader.free.netmonitor.bean.NetData
import com.ixlefen.cooperate.reader.free.netmonitor.utils.NLog
import java.io.File

/**
 * a wrapper of data reporter
 */
class DataReportHandler {

    private var mDataReporter: DataReporter? = null

    private lateinit var mApplication: Application

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Set as soon as init returns, before the posted setup has run.
     */
    private var mInitalized = false

    private var reportImpl: NetReportImp? = null

    fun init(application: Application) {
        if (!mInitalized) {
            mApplication = application
            val activityManager =
                application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Matches this pid to find the process name; the name stays empty if no entry matches.
            val appProcesses = activityManager.runningAppProcesses
            var processName = ""
            for (appProcess in appProcesses) {
                if (appProcess.pid == android.os.Process.myPid()) {
                    processName = appProcess.processName
                }
            }
            mHandler.post {
                // For example, this gives filesDir/datareport/<processName>/uuid_net, so each
                // process gets its own directory.
                NET_DATA_FILE_DIR_PATH = (application.filesDir.toString() + File.separator +
                        "datareport" + File.separator + processName
                        + File.separator + UUID_NET)
                NLog.d(TAG, "NET_DATA_FILE_DIR_PATH : $NET_DATA_FILE_DIR_PATH")
                mDataReporter = DataReporter.makeDataReporter(
                    UUID_NET,
                    NET_DATA_FILE_DIR_PATH, KEY_ENCRYPT, getReportImpl()
                )
                mDataReporter?.apply {
                    // Sets a count of 5, an expiry of 86400 seconds and a 10000 ms interval before
                    // starting the reporter.
                    setReportCount(5)
                    setExpiredTime(EXPIRED_TIME)
                    setReportingInterval(10 * 1000L) //10s
                    start()
                }
            }
            mInitalized = true
        } else {
            NLog.d(TAG, "DataReportHandler has already initalized")
        }
    }

    /**
     * Called only from init's posted block, after mApplication is set; later calls reuse the same
     * NetReportImp.
     */
    private fun getReportImpl(): IReport {
        if (reportImpl == null) {
            reportImpl = NetReportImp(mApplication.applicationContext)
        }

        return reportImpl as NetReportImp
    }

    fun doReport(data: NetData) {
        NLog.d(TAG, "report " + data.toJsonString())
        // The record is turned into JSON, then into bytes with Kotlin's default UTF-8 charset.
        mHandler.post { mDataReporter?.push(data.toJsonString().toByteArray()) }
    }

    fun uploadSucess(key: Long) {
        mHandler.post { mDataReporter?.uploadSucess(key) }
    }

    fun uploadFailed(key: Long) {
        mHandler.post { mDataReporter?.uploadFailed(key) }
    }

    /**
     * Runs on the caller's thread, not through the handler, and mInitalized stays true, so a later
     * init does not build a new reporter.
     */
    fun releaseDataReport() {
        if (mDataReporter != null) {
            DataReporter.releaseDataReporter(mDataReporter)
            mDataReporter = null
        }
    }

    /**
     * Created lazily on the first getInstance call.
     */
    private object SingletonHolder {
        val mInstance = DataReportHandler()
    }

    companion object {
        const val TAG = "DataReportHandler"
        const val UUID_NET = "uuid_net"
        const val KEY_ENCRYPT = "netKey"
        const val EXPIRED_TIME = 24 * 60 * 60L //1 day

        @JvmField
        var NET_DATA_FILE_DIR_PATH = KEY_ENCRYPT

        @JvmStatic
        fun getInstance(): DataReportHandler {
            return SingletonHolder.mInstance
        }
    }


}
