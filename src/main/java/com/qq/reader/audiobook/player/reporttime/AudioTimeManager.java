package com.qq.reader.audiobook.player.reporttime;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.service.audio.IAudioTimeManager;

import reader.audiobook.listentime.AudioTimeReporter;

/**
 * function: 上报听书时长
 *
 */
@Route(name = "ListenTimeManager", path = "/audioBookModule/player/reporttime/")
public class AudioTimeManager extends IAudioTimeManager {
    /**
     * Nothing to set up; durations are sent only when reportLocalLTime is called.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void reportLocalLTime() {
        // The stored rows are read from the database, which Room does not allow on the main thread where the
        // network receiver calls this.
        new Thread(AudioTimeReporter::reportLocalTime, "listen-time-report").start();
    }
}
