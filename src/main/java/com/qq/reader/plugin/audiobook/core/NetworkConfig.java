package com.qq.reader.plugin.audiobook.core;

/**
 * Choices the user made for this session about audio on a mobile network: 1 allows it.
 */
public class NetworkConfig {
    /** playing on a mobile network */
    public static int mobileNetPermission = 0;
    /** how the player behaves on a mobile network (1: play normally) */
    public static int mobileNetworkMode = 0;
    /** downloading on a mobile network */
    public static int downloadNetMode = 0;
}
