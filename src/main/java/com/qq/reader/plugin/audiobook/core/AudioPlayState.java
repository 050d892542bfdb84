package com.qq.reader.plugin.audiobook.core;

/**
 * Playing state the main screen keeps for the audio book player (0: not playing).
 */
public class AudioPlayState {
    public static int state = 0;
}
