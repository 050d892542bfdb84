/*
 * Pulls one character at a time from a ByteReader, fetching exactly the bytes one encoded
 * character needs for UTF-16BE/LE, GBK and UTF-8, and a single byte for any other charset. UTF-16
 * values are built directly from the byte pair; all other bytes pass through a CharsetDecoder that
 * replaces malformed input. A character that decodes to two chars has its second char kept in
 * pendingLow, and the next call returns it, so each call yields one char.
 */
package com.qq.reader.talmero.textsearch;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class CharReader {

	private ByteReader charReader = null;
	private CharsetDecoder charsetDecoder;
	private CharBuffer charBuf;
	private ByteBuffer byteBuf;
	private String encoding;
	// Low surrogate left over from a supplementary character, or 0 if none.
	private char pendingLow = 0;

	public CharReader(ByteReader byteReader, String encodingType) {
		charReader = byteReader;
		Charset charset = Charset.forName(encodingType);
		charsetDecoder = charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
				.onUnmappableCharacter(CodingErrorAction.REPLACE);
		// Two chars hold at most one surrogate pair; ten bytes exceed the longest six-byte
		// sequence read below.
		charBuf = CharBuffer.allocate(2);
		byteBuf = ByteBuffer.allocate(10);
		// The canonical name, so any spelling of a supported charset matches below.
		this.encoding =  charset.name();
	}

	/**
	 * Reads exactly one encoded character. Charsets other than these are read one byte a
	 * character.
	 */
	public char readNextChar() throws IOException {
		if (pendingLow != 0) {
			char low = pendingLow;
			pendingLow = 0;
			return low;
		}
		// The buffers are reused across calls, so their positions and limits are reset before each
		// fill.
		charBuf.position(0);
		charBuf.limit(2);
		byteBuf.position(0);
		byteBuf.limit(10);
		byte byt, byt1, byt2, byt3, byt4, byt5;
		if (encoding.equals("UTF-16BE") || encoding.equals("UTF-16LE")) {
			byt = charReader.readNextByte();
			byt1 = charReader.readNextByte();
			byteBuf.put(byt);
			byteBuf.put(byt1);
			if (encoding.equals("UTF-16BE")) {
				// Example: bytes 0x4E then 0x2D give 0x4E2D; the little-endian return below swaps
				// the byte order.
				return (char) (((byt & 0xff) << 8) | (byt1 & 0xff));
			}
			return (char) (((byt1 & 0xff) << 8) | (byt & 0xff));
		} else if (encoding.equals("GBK")) {
			byt = charReader.readNextByte();
			byteBuf.put(byt);
			// GBK lead bytes start at 0x81
			if ((byt & 0xff) >= 129) {
				// Example: lead byte 0xD6 pulls a second byte, while 0x41 stays a one-byte
				// character.
				byt1 = charReader.readNextByte();
				byteBuf.put(byt1);
			}
		} else if (encoding.equals("UTF-8")) {
            byt = charReader.readNextByte();
            // The high bits of the lead byte set the sequence length: 0xxxxxxx is one byte,
            // 110xxxxx two, 1110xxxx three, 11110xxx four, and the two longer patterns five and
            // six.
            if( ( byt&0xff ) <= 0x7f ){
                    byteBuf.put( byt );
            } else if ( ( byt&0xe0 ) == 0xc0 ){
            	byt1 = charReader.readNextByte();
                byteBuf.put( byt );
                byteBuf.put( byt1 );
            } else if ( (byt&0xf0 ) == 0xe0 ){
            	byt1 = charReader.readNextByte();
            	byt2 = charReader.readNextByte();
                byteBuf.put( byt );
                byteBuf.put( byt1 );
                byteBuf.put( byt2 );
            } else if ( (byt&0xf8 ) == 0xf0 ){
            	byt1 = charReader.readNextByte();
            	byt2 = charReader.readNextByte();
            	byt3 = charReader.readNextByte();
                byteBuf.put( byt );
                byteBuf.put( byt1 );
                byteBuf.put( byt2 );
                byteBuf.put( byt3 );
            } else if ( (byt&0xfc ) == 0xf8 ){
            	byt1 = charReader.readNextByte();
            	byt2 = charReader.readNextByte();
            	byt3 = charReader.readNextByte();
            	byt4 = charReader.readNextByte();
                byteBuf.put( byt );
                byteBuf.put( byt1 );
                byteBuf.put( byt2 );
                byteBuf.put( byt3 );
                byteBuf.put( byt4 );
            } else if ( (byt&0xfe ) == 0xfc ){
            	byt1 = charReader.readNextByte();
            	byt2 = charReader.readNextByte();
            	byt3 = charReader.readNextByte();
            	byt4 = charReader.readNextByte();
            	byt5 = charReader.readNextByte();
                byteBuf.put( byt );
                byteBuf.put( byt1 );
                byteBuf.put( byt2 );
                byteBuf.put( byt3 );
                byteBuf.put( byt4 );
                byteBuf.put( byt5 );
            } else {
                // Invalid lead byte: the decoder replaces it.
                byteBuf.put( byt );
            }
		} else {
			byteBuf.put(charReader.readNextByte());
		}
		byteBuf.flip();
		// endOfInput is true, so an incomplete sequence is replaced instead of being held back
		// inside the decoder.
		charsetDecoder.decode(byteBuf, charBuf, true);
		int decoded = charBuf.position();
		// charAt is relative to the buffer position, which decode moved past the written chars, so
		// the position is rewound before reading.
		charBuf.position(0);
		// Two written chars, as a four-byte UTF-8 character produces, leave the second for the
		// next call to return.
		if (decoded == 2) {
			pendingLow = charBuf.charAt(1);
		}
		return charBuf.charAt(0);
	}
}
