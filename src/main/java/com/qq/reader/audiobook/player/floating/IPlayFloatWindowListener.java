/*
 * Contract of five no-argument actions for the floating player window.
 */
package com.qq.reader.audiobook.player.floating;

public interface IPlayFloatWindowListener {
    void jumpPlayer();

    void playOrPause();

    void exitPlay();

    void prevChapter();

    void nextChapter();
}
