/*
 * Protocol JSON task whose only setup is setting its URL to AudioUrlConfig.HOME_GIFT_URL.
 */
package com.qq.reader.audiobook.home.task;

import app.audiobook.config.AudioUrlConfig;

import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class AudioHomeGiftTask extends ReaderProtocolJSONTask {
    public AudioHomeGiftTask() {
        mUrl = AudioUrlConfig.HOME_GIFT_URL;
    }
}
