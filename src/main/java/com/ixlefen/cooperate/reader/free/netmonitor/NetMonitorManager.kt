/*
 * Stamps the reporting identity taken from a NetConfiguration onto each NetData, then forwards the
 * data to DataReportHandler. init must run first. It fills the identity fields and initialises the
 * handler with the application. Until then the fields are empty and doReport leaves data as it is.
 * Reporting is gated by the isReport flag held in ReportConfig. One shared instance is reached
 * through getInstance.
 */
package com.ixlefen.cooperate.reader.free.netmonitor

import android.text.TextUtils
import com.ixlefen.cooperate.reader.free.netmonitor.bean.NetData
import com.ixlefen.cooperate.reader.free.netmonitor.config.NetConfiguration
import com.ixlefen.cooperate.reader.free.netmonitor.config.ReportConfig
import com.ixlefen.cooperate.reader.free.netmonitor.datareporter.DataReportHandler
import com.ixlefen.cooperate.reader.free.netmonitor.utils.NLog

class NetMonitorManager private constructor() {

    private var mSource: String = ""
    private var mUid: String = ""
    private var mQIMEI: String = ""
    private var mCurVersion: String = ""
    private var mChannelId: String = ""

    /**
     * Synchronized, so concurrent init calls apply one configuration at a time. A later call
     * overwrites the identity and calls the handler's init again.
     */
    @Synchronized
    fun init(config: NetConfiguration) {
        NLog.d(TAG, "NetMonitorManager init")
        NLog.setPrintLog(config.showLog)
        mSource = config.source
        mQIMEI = config.mQIMEI
        mCurVersion = config.mCurVersion
        mChannelId = config.mChannelId
        mUid = config.mUId
        DataReportHandler.getInstance().init(config.application)
    }

    // The setter only persists the flag; doReport reads it from ReportConfig.
    var isReport: Boolean = false
        set(isReport) = ReportConfig.putBoolean(IS_REPORT, isReport)

    fun doReport(data: NetData) {
        val report = ReportConfig.getBoolean(IS_REPORT)
        NLog.d(TAG, "doReport isReport = $report")
        if (!report) {
            return
        }
        // Each value overwrites data only when non-empty. For example, with mUid "" the caller's
        // data.mUId is kept, while a configured uid replaces it.
        if (!TextUtils.isEmpty(mSource)) {
            data.mSource = mSource
        }
        if (!TextUtils.isEmpty(mCurVersion)) {
            data.mCurVersion = mCurVersion
        }
        if (!TextUtils.isEmpty(mChannelId)) {
            data.mChannelId = mChannelId
        }
        if (!TextUtils.isEmpty(mUid)) {
            data.mUId = mUid
        }
        if (!TextUtils.isEmpty(mQIMEI)) {
            data.mQIMEI = mQIMEI
        }
        DataReportHandler.getInstance().doReport(data)
    }

    fun releaseNetMonitor() {
        NLog.d(TAG, "NetMonitorManager release")
        DataReportHandler.getInstance().releaseDataReport()
    }

    companion object {
        private const val TAG = "NetMonitorManager"

        private const val IS_REPORT = "isReport"

        @JvmStatic
        fun getInstance(): NetMonitorManager {
            return SingletonHolder.mInstance
        }
    }

    /**
     * Kotlin object initialisation is lazy and thread-safe, so the instance is built on the first
     * getInstance call.
     */
    private object SingletonHolder {

        val mInstance = NetMonitorManager()
    }
}
