/*
 * Sends a GET JSON protocol request to member-syn/userIsVip on the reader's Android domain, and
 * reports the response to the given listener.
 */
package com.qq.reader.bookhandle.buy.jalteza

import com.qq.reader.common.utils.ServerUrl
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask

class GetJalteZaInfoTask : ReaderProtocolJSONTask {
    override fun getRequestMethod(): String {
        return "GET"
    }

    constructor(listener: ReaderJSONNetTaskListener): super(listener) {
        mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "member-syn/userIsVip"
    }
}
