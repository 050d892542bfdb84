package app.netmonitor.listener

import com.ixlefen.cooperate.reader.free.netmonitor.async.task.ReportProtocalTask

/**
 * Callback for a ReportProtocalTask that ends with a string result or an exception.
 */
interface ReportListener
{
    fun onSuccess(task: ReportProtocalTask, result: String)

    fun onFailure(task: ReportProtocalTask, exception: Exception)
}
