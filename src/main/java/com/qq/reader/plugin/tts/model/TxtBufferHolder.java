/*
 * Buffer holder for plain-text paragraphs; it adds nothing to the base class and keeps the given
 * encoding.
 */
package com.qq.reader.plugin.tts.model;

import app.talmero.kernel.position.TextPosition;

public class TxtBufferHolder extends BufferHolder {
    public TxtBufferHolder(String paraContent, TextPosition position, String encoding) {
        super(paraContent, position, encoding);
    }
}
