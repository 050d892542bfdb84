/*
 * Base for queued report tasks: each one is Runnable and Serializable, and is ordered so that a
 * larger priority value sorts ahead of a smaller one.
 */
package com.ixlefen.cooperate.reader.free.netmonitor.async.task

import java.io.Serializable

abstract class ReportTask : Runnable, Comparable<ReportTask>, Serializable {

    private val autoFailedTime = MAX_AUTO_FAILED_TIME

    /**
     * A private val fixed at PRIORITY_MID, so compareTo returns 0 for any two instances.
     */
    private val priority = PRIORITY_MID

    companion object {

        const val PRIORITY_LOW = 1
        const val PRIORITY_MID = 2
        const val PRIORITY_HIGH = 3
        const val PRIORITY_IMMEDIATELY = 4

        const val MIN_AUTO_FAILED_TIME = 1
        const val MAX_AUTO_FAILED_TIME = 2
    }

    protected abstract fun getTaskName(): String

    /**
     * {@inheritDoc}
     */
    override fun compareTo(other: ReportTask): Int {
        // The order is reversed: for example, 3 against 2 returns -1, placing the higher value
        // first.
        return if (this.priority == other.priority) {
            0
        } else if (this.priority < other.priority) {
            1
        } else {
            -1
        }
    }
}
