/*
 * Wraps a byte buffer read from a plain-text book starting at file offset mStartPos, with mSize
 * bytes decoded into mText. It turns a page's starting line into an absolute byte offset in the
 * file by re-encoding the text that comes before that line.
 */
package com.qq.reader.talmero.fileparse;

import com.qq.reader.common.mark.QTextPosition;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;

public class BookTxtBuff extends IBookBuff {
    public BookTxtBuff() {
        this.mBuff = new byte[BUFF_SIZE];
    }

    /**
     * True once the buffer reaches the end of the file. With filelen 100, mStartPos 90 and
     * mSize 10, this is 100 >= 100.
     */
    public boolean isEndBuff(long filelen) {
        return mStartPos + mSize >= filelen;
    }
    
    @Override
    public BookTxtBuff clone(){
    	BookTxtBuff temp = new BookTxtBuff();
    	// The clone shares the same byte array and text with this buffer; only the references are
    	// copied, so writing to one buffer's array changes the other's.
    	temp.mBuff = mBuff;
    	temp.mSize = mSize;
    	temp.mStartPos = mStartPos;
    	temp.mText = mText;
    	temp.mNewLineStart = mNewLineStart;
    	temp.chapterIndex = chapterIndex;
    	temp.mParentInput = mParentInput;
    	return temp;
    }

    @Override
    public QTextPosition getCurPosInFile(int currentPage, IReaderInput readerInput, int buffstart, boolean isLandscape,int bpf,
    		String encode) {
    	final QTextPosition pos = new QTextPosition();

    	// Each mLinesNum entry holds, at index 0, a character offset into mText where a line
    	// starts. An empty list leaves the offset at 0, which maps to mStartPos.
    	int lastLineOffset = 0;
    	try {
    		if (mLinesNum.size() > 0) {
    			if (isLandscape) {
    				// In landscape the page index is added to bpf; in portrait bpf alone selects
    				// the line.
    				lastLineOffset = (int)mLinesNum.get(bpf + currentPage)[0];
    			} else {
    				lastLineOffset = (int)mLinesNum.get(bpf)[0];
    			}
    		}
		} catch (Exception e) {
			Log.printErrStackTrace("BookTxtBuff", e, null, null);
			// On any failure of the lookup above, the line is looked up by currentPage alone.
			lastLineOffset = (int)mLinesNum.get(currentPage)[0];
		}

    	// Re-encoding the characters before the line gives its byte length. For example, with
    	// mStartPos 1000 and a two-character ASCII prefix in UTF-8, the result is 1002.
    	String tmpText = mText.substring(0,lastLineOffset);

    	try {
    		int length= tmpText.getBytes(encode).length;
    		pos.setAbsoluteOffset(length +mStartPos);
    	} catch (UnsupportedEncodingException e) {
    		Log.printErrStackTrace("BookTxtBuff", e, null, null);
    		Log.e("removeFootRest:", e.toString());
    		// If the charset name is not supported, the position falls back to the start of the
    		// buffer.
    		pos.setAbsoluteOffset(mStartPos);
    	}
		return pos;
    }

    @Override
    public int removeLastLine() {
        // The last line is removed only while more than one remains, and the return value is the
        // number of lines removed.
        if (getSize() > 1) {
            getLines().remove(getSize() - 1);
            return 1;
        } else {
            return 0;
        }

    }

    @Override
    public void addRemoveList(IReaderInput readerInput,boolean isfirst,int bpf){
    	
    }
}
