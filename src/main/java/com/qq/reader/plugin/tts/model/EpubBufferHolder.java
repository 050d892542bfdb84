/*
 * Buffer holder for a paragraph bounded by a start and an end position; the start is also passed
 * up as the base position, and the encoding is left null.
 */
package com.qq.reader.plugin.tts.model;

import app.talmero.kernel.position.TextPosition;

public class EpubBufferHolder extends BufferHolder {
    public TextPosition end;
    public TextPosition start;

    public EpubBufferHolder(String paraContent, TextPosition start, TextPosition end) {
        super(paraContent, start, null);
        this.start = start;
        this.end = end;
    }

    public TextPosition getEnd() {
        return this.end;
    }

    public TextPosition getStart() {
        return this.start;
    }
}
