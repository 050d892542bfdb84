package com.qq.reader.plugin.tts.model;

/**
 * Extra data a playback state may carry (set through TtsState.setExtra).
 */
public class TtsStateExtra {
}
