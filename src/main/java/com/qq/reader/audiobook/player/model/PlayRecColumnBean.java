package com.qq.reader.audiobook.player.model;

import java.util.List;

/**
 * Body of the player's recommendation request: the recommended audio books.
 */
public class PlayRecColumnBean {
    public List<RecommendSingleBean> audioRec;

    public List<RecommendSingleBean> getAudioRec() {
        return audioRec;
    }

    public void setAudioRec(List<RecommendSingleBean> audioRec) {
        this.audioRec = audioRec;
    }
}
