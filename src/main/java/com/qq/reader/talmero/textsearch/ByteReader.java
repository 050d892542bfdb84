/*
 * Abstract base for reading the current book byte by byte during text search. Subclasses supply
 * the next byte, the current position, and the context bounds and text around a match. The base
 * holds the byte buffer, position counters, encoding name and input that those subclasses share.
 */
package com.qq.reader.talmero.textsearch;

import com.qq.reader.talmero.fileparse.IReaderInput;

import java.io.IOException;

public abstract class ByteReader {
	byte[] byteArray;
	int bytePoint = 0;
	int curBufSize;
	long hasReadByte;
	public static final int MAX_CONTEXT_COUNT = 20;
	/**
	 * Stays -1 unless a subclass assigns it; getContextStartOffset returns it unchanged.
	 */
	int offset = -1;
	String encodingType;
	IReaderInput readerInput;

	public ByteReader(IReaderInput readerInput, String encodingType) {
		this.readerInput = readerInput;
		this.encodingType = encodingType;
	}

	public abstract byte readNextByte() throws IOException;

	public abstract void close();

	public abstract long getCurPoint();

	public long getLength() {
		return this.readerInput.getCurBook().getLength();
	}

	public int getContextStartOffset() {
		return offset;
	}

	public abstract long getContextStart(long curPoint);

	public abstract long getContextEnd(long curPoint);

	public abstract String getContextStr(long keyBegin, long keyEnd, long offset);

}
