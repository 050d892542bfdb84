/*
 * Holds one paragraph of book text queued for speech, with the reading position where it sits and
 * the text encoding; subclasses decide what the position means. The constructor never sets mIndex,
 * so it stays 0 until setIndex is called.
 */
package com.qq.reader.plugin.tts.model;

import app.talmero.kernel.position.TextPosition;

public abstract class BufferHolder {

    public int mIndex;
    public String paraContent;
    public TextPosition position;
    public String encoding;

    public BufferHolder(String paraContent, TextPosition position, String encoding) {
        this.paraContent = paraContent;
        this.position = position;
        this.encoding = encoding;
    }

    public String getEncoding() {
        return this.encoding;
    }

    public int getIndex() {
        return this.mIndex;
    }

    public String getParaContent() {
        return this.paraContent;
    }

    public TextPosition getPosition() {
        return this.position;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setParaContent(String paraContent) {
        this.paraContent = paraContent;
    }

    public void setPosition(TextPosition position) {
        this.position = position;
    }
}
