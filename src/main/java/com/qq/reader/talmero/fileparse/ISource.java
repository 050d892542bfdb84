/*
 * Minimal contract for a readable book source: holds the current book and declares readiness,
 * length, copying, closing and release.
 */
package com.qq.reader.talmero.fileparse;

import com.qq.reader.talmero.model.IBook;

public abstract class ISource {

    protected IBook mCurBook;

	public abstract boolean isDataReady();
	
	public IBook getCurBook() {
		return mCurBook;
	}
	
	public abstract long getLength();
	
	public abstract ISource copy() throws Exception;
	
	public abstract boolean close();
	
	public abstract boolean isJustRePaint();
	
	public abstract void release();

}
