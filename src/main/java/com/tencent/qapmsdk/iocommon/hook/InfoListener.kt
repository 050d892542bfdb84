/*
 * Base for listeners that hold an optional reporter, set either as the Java-visible field or
 * through setReporter.
 */
package com.tencent.qapmsdk.iocommon.hook

import com.tencent.qapmsdk.common.reporter.IPluginReport

abstract class InfoListener {

    @JvmField
    var reporter: IPluginReport? = null

    fun setReporter(reporter: IPluginReport) {
        this.reporter = reporter
    }

}
