/*
 * Wraps a stream. Each byte is XORed with the next character of a repeating key, then its two
 * four-bit halves are swapped before writing, for example 0x3A is written as 0xA3.
 */
package com.qq.reader.cservice.onlineread;

import java.io.IOException;
import java.io.OutputStream;

public class EasyEncryptOutputStream extends OutputStream {

    private static final String KEY = "Q9*11q^REaDer%Bs1&#@[";

    private int pos = 0;

    protected OutputStream out;

    public EasyEncryptOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        pos = (pos < KEY.length()) ? pos : 0;
        b = (byte) (b ^ KEY.charAt(pos++));
        out.write(((b & 0xf0) >> 4) | ((b & 0x0f) << 4));
    }

}
