/*
 * Network task that asks for today's listening time from the audio get URL; it only sets the URL
 * and hands the listener to the base task, adding no request body.
 */
package com.qq.reader.audiobook.player.reporttime;

import app.audio.media.MediaUrls;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

public class QueryTodayListenTimeTask extends ReaderProtocolJSONTask {
    public QueryTodayListenTimeTask(ReaderJSONNetTaskListener listener) {
        super(listener);
        mUrl = MediaUrls.audioGetUrl;
        Log.d("AudioTimeReportLog","mUrl = "+mUrl);
    }
}
