/*
 * Plain-text book model filled either from the given fields or from a bookmark Mark, where the
 * Mark's file directory becomes the book path. Its chapters are not auto-parsed, and encoding is
 * the int code that QRBook.getBookWordsNum reads.
 */
package com.qq.reader.talmero.model;

import com.qq.reader.common.mark.Mark;

import java.io.Serializable;

public class QRTxtBook extends QRBook implements Serializable {

	public static final long serialVersionUID = -2212058193370545905L;

	public QRTxtBook(String bookName, String bookPath, String author, 
			int encoding, String sosourl, long bookid) {
		mBookName = bookName;
		mBookPath = bookPath;
		mAuthor = author;
		mEncoding = encoding;
		mSoSoUrl = sosourl;
		setBookNetId(bookid);
	}
	
	public QRTxtBook(Mark mark, int encoding) {
		mBookName = mark.getBookName();
		mBookPath = mark.getFileDir();
		mAuthor = mark.getAuthor();
		mEncoding = encoding;
		mSoSoUrl = mark.getSoSoUrl();
		setBookNetId(mark.getBookId());
	}
	
	@Override
	public boolean isAutoParserChapter() {
		return false;
	}


	
}
