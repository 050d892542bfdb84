package com.qq.reader.common.config;

/**
 * The screen values of AppConfig (screenWidth, screenHeight, screenDensity) under the name the
 * request headers use.
 */
public class ScreenConfig extends AppConfig {
}
