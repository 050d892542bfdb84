/*
 * Encodes bytes to Base64 text using the standard alphabet, with '=' padding and a newline after
 * every 72 input bytes, and decodes such text back to bytes. Encoding walks the input one byte at
 * a time, using a three-step counter and the previous byte to build each six-bit group. Decoding
 * strips newlines and rebuilds bytes from every four characters.
 */
package com.qq.reader.log.secrecy;

public class Base64 {
    static String charSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * Entry n is the output character for the six-bit value n, filled from charSet.
     */
    static byte[] encodeData;
    static {
        encodeData = new byte[64];
        for (int i = 0; i < 64; i++) {
            encodeData[i] = (byte) charSet.charAt(i);
        }
    }

    private Base64() {

    }


    public static String encode(String string) {
        // Uses the platform default charset to turn the string into bytes.
        String encoded = encode(string.getBytes());
        return encoded;
    }

    public static String encode(byte[] data) {
        return encode(data, 0, data.length);
    }

    public static String encode(byte[] data, int off, int len) {
        int c;
        int c1 = 0;
        // Room for four characters per started three-byte group plus one newline per full 72
        // bytes. For example, len 100 gives 136 + 1 = 137.
        byte[] encodeData = new byte[(((len + 2) / 3) * 4) + (len / 72)];
        int end = off + len;
        int i = 0;
        int index = 0;
        int lineCount = 0;
        while (off < end) {
            c = data[off];
            // i is the position inside the current three-byte group, and c1 is the previous byte,
            // whose low bits go into the next character.
            switch (++i) {
                case 1:
                    encodeData[index] = Base64.encodeData[(c >> 2) & 63];
                    index++;
                    break;

                case 2:
                    // The masks drop the extra sign bits that a negative byte brings when it
                    // widens to int.
                    encodeData[index] = Base64.encodeData[((c1 << 4) & 48) | ((c >> 4) & 15)];
                    index++;
                    break;

                case 3:
                    encodeData[index] = Base64.encodeData[((c1 << 2) & 60) | ((c >> 6) & 3)];
                    index++;
                    encodeData[index] = Base64.encodeData[c & 63];
                    index++;
                    i = 0;
                    break;
            }
            lineCount++;
            // a line break after every 72 input bytes
            if (lineCount >= 72) {
                encodeData[index] = '\n';
                index++;
                lineCount = 0;
            }
            off++;
            c1 = c;
        }
        // For leftover bytes, one byte gives two characters plus "==" and two bytes give three
        // characters plus "=". For example, "M" (0x4D) encodes as "TQ==".
        switch (i) {
            case 1:
                encodeData[index] = Base64.encodeData[(c1 << 4) & 48];
                index++;
                encodeData[index] = '=';
                index++;
                encodeData[index] = '=';
                break;
            case 2:
                encodeData[index] = Base64.encodeData[(c1 << 2) & 60];
                index++;
                encodeData[index] = '=';
                break;
        }
        return new String(encodeData);
    }

    public static byte[] decode(String string) {
        // Line breaks written by encode carry no data.
        string = string.replace("\n", "");
        int end = 0;
        if (string.endsWith("=")) {
            end = 0 + 1;
        }
        if (string.endsWith("==")) {
            end++;
        }
        // Three bytes per four characters, minus one per trailing '='. For example, "TQ==" gives 3
        // - 2 = 1 byte.
        int byteLen = (((string.length() + 3) / 4) * 3) - end;
        byte[] decodeBuf = new byte[byteLen];
        int byteIndex = 0;
        // With padded input, a step can try to start a byte beyond the buffer. Catching the bounds
        // exception ends decoding with every complete byte already stored.
        try {
            for (int i = 0; i < string.length(); i++) {
                int pos = charSet.indexOf(string.charAt(i));
                // Decoding stops at the first character outside charSet, such as '='.
                if (pos == -1) {
                    break;
                }
                // Each character adds six bits, and every character except the first of a group
                // completes one byte.
                switch (i % 4) {
                    case 0:
                        decodeBuf[byteIndex] = (byte) (pos << 2);
                        break;
                    case 1:
                        decodeBuf[byteIndex] = (byte) (decodeBuf[byteIndex] | ((pos >> 4) & 0x3));
                        byteIndex++;
                        decodeBuf[byteIndex] = (byte) (pos << 4);
                        break;
                    case 2:
                        decodeBuf[byteIndex] = (byte) (decodeBuf[byteIndex] | ((pos >> 2) & 0xF));
                        byteIndex++;
                        decodeBuf[byteIndex] = (byte) (pos << 6);
                        break;
                    case 3:
                        decodeBuf[byteIndex] = (byte) (decodeBuf[byteIndex] | (pos & 0x3F));
                        byteIndex++;
                        break;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return decodeBuf;
    }
}
