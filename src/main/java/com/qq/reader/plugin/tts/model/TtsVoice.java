/*
 * Describes one speech voice: its internal name, display name and engine type constant.
 */
package com.qq.reader.plugin.tts.model;

public class TtsVoice {
    public static final int TYPE_BAIDU = 1;
    public static final int TYPE_XUNFEI = 0;
    public String mName;
    public String mShowName;
    public int mType;
}
