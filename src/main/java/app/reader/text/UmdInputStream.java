/*
 * Reads a UMD file through a RandomAccessFile, decoding multi-byte values in little-endian order
 * and throwing EOFException if any needed byte lies past the end of the file. Every read, skip and
 * seek moves the same file pointer, so callers must read fields in file order or seek first.
 */
package app.reader.text;

import com.tencent.mars.xlog.Log;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * UMD输入流，为UMD文件读取专用。 <br>
 * 1、在RandomAccessFile的基础上实现 UMD文件读取相关的功能. <br>
 */
public class UmdInputStream {

	public volatile RandomAccessFile file;

	public UmdInputStream(RandomAccessFile file) {
		this.file = file;
	}

	public final int readBytes(byte[] data) throws IOException {

		// May return fewer bytes than data.length, or -1 at end of file, because it makes a single
		// read and does not loop to fill the array.
		return file.read(data, 0, data.length);
	}

	public final long getPosition() {
		try {
			return file.getFilePointer();
		} catch (IOException e) {
			// Failures are logged, and -1 is returned in place of a position.
			com.tencent.mars.xlog.Log.printErrStackTrace("UMDInputStream", e, null, null);
		}
		return -1;

	}

	public final byte readByte() throws IOException {
		int ch = file.read();
		if (ch < 0){
			throw new EOFException();
		}
		// The cast turns values 128..255 negative, so 0xFF becomes -1; use readUnsignedByte to get
		// 0..255.
		return (byte) ch;
	}

	// little-endian
	public final char readChar() throws IOException {
		int ch1 = file.read();
		int ch2 = file.read();
		// Each valid byte is 0..255, so the OR is negative only when some read returned -1.
		if ((ch1 | ch2) < 0)
			throw new EOFException();
		// Bytes 0x34 then 0x12 give the char 0x1234.
		return (char) ((ch2 << 8) + (ch1 << 0));
	}

	// little-endian
	public final int readInt() throws IOException {
		int ch1 = file.read();
		int ch2 = file.read();
		int ch3 = file.read();
		int ch4 = file.read();
		if ((ch1 | ch2 | ch3 | ch4) < 0)
			throw new EOFException();
		// Bytes 01 00 00 80 give 0x80000001, a negative int, because the fourth byte fills the
		// sign bit.
		return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0));
	}

	public final int readUnsignedByte() throws IOException {
		int ch = file.read();
		if (ch < 0)
			throw new EOFException();
		return ch;
	}

	// little-endian
	public final int readUnsignedShort() throws IOException {
		int ch1 = file.read();
		int ch2 = file.read();
		if ((ch1 | ch2) < 0)
			throw new EOFException();
		return (ch2 << 8) + (ch1 << 0);
	}

	/**
	 * Skips n bytes of input.
	 * 
	 * @exception IOException
	 *                If an I/O error has occurred.
	 */

	public final int skipBytes(int n) throws IOException {
		int total = 0;
		int cur = 0;
		for (; (total < n);) {
			cur = file.skipBytes(n - total);
			// Stops when nothing more can be skipped, as at end of file, so the returned count may
			// be less than n; n <= 0 skips nothing and returns 0.
			if (cur <= 0) {
				break;
			}
			total += cur;
		}
		return (total);
	}

	public void close() throws IOException {
		file.close();
	}

	public void seek(long position) throws IOException {

		file.seek(position);
	}
}
