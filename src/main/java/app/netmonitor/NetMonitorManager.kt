/*
 * Stamps client identity onto network-monitoring records and forwards them for reporting through
 * one shared instance. Callers set the four string fields beforehand, and doReport then reads the
 * "isReport" flag from ReportConfig. Only when that flag is true does it copy each non-empty field
 * into the NetData and push the data to DataReportHandler.
 */
package app.netmonitor

import android.text.TextUtils
import app.netmonitor.config.ReportConfig
import app.netmonitor.datareporter.DataReportHandler
import com.ixlefen.cooperate.reader.free.netmonitor.bean.NetData
import netmonitor.utils.NLog

class NetMonitorManager
{
    private object SingletonHolder
    {
        // Built the first time getInstance touches SingletonHolder, so every caller shares this
        // one object.
        private val manager = NetMonitorManager()
        fun getManager(): NetMonitorManager
        {
            return manager
        }
    }

    companion object
    {
        @JvmStatic
        fun getInstance() = SingletonHolder.getManager()
    }

    // An empty value means the matching NetData field is left as it arrived.
    var source: String = ""
    var uid: String = ""
    var curVersion: String = ""
    var channelId: String = ""

    // Fills in the configured client fields and hands the data to the reporter when reporting is enabled.
    fun doReport(data: NetData)
    {
        val isReport = ReportConfig.getBoolean2("isReport")
        NLog.debug("NetMonitorManager", "doReport isReport = $isReport")
        if (isReport)
        {
            // Only non-empty fields are copied, so a field that was never set keeps the record's
            // own value.
            if (!TextUtils.isEmpty(source))
                data.mSource = source
            if (!TextUtils.isEmpty(curVersion))
                data.mCurVersion = curVersion
            if (!TextUtils.isEmpty(channelId))
                data.mChannelId = channelId
            if (!TextUtils.isEmpty(uid))
                data.mUId = uid
            DataReportHandler.getInstance().pushReport(data)
        }
    }
}
