/*
 * Builds a JSON protocol request whose URL is AudioUrlConfig's recommend column template with the
 * book id filled in.
 */
package com.qq.reader.audiobook.player.task

import app.audiobook.config.AudioUrlConfig
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask

class AudioPlayRecommendTask : ReaderProtocolJSONTask {
    constructor(bid: Long, listener: ReaderJSONNetTaskListener) : super(
        listener
    ) {
        // String.format puts bid into the template, so the template needs one placeholder that
        // takes a Long.
        mUrl = String.format(
            AudioUrlConfig.recommendColumnAdUrl,bid)
    }
}
