/*
 * Builds the purchase-check request for one audio book by formatting its id into the URL template;
 * the inherited JSON task sends the request and hands the reply to the listener.
 */
package com.qq.reader.bookhandle.download.audio;

import com.qq.reader.audiobook.protocol.AudioBookServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * 有声书鉴权：返回 code 1 已购买，0 未购买
 */
public class AudioBookAuthCheckTask extends ReaderProtocolJSONTask {

    public AudioBookAuthCheckTask(long bookId, ReaderJSONNetTaskListener listener) {
        super(listener);
        mUrl = String.format(AudioBookServerUrl.URL_AUDIO_BOOK_AUTH, String.valueOf(bookId));
    }
}
