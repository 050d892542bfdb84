/*
 * A single-file book tied to a bookmark Mark and built with the fixed second argument 1. Its
 * overrides report the file as absent, of length 0 and without a chapter, and they ignore length
 * updates.
 */
package com.qq.reader.talmero.fileparse;

import com.qq.reader.common.mark.Mark;
import com.ixlefen.readbase.model.Chapter;

public class LocalBookFile extends SingleBookFile{
	
	public Mark mMark = null;

	public LocalBookFile(String path, Mark mark) {
		super(path,1);
		this.mMark = mark;
	}

	@Override
	public void setFileLength(long fileLength) {
	}

	@Override
	public boolean isExist() {
		return false;
	}

	@Override
	public long getFileLength(long fileLength){
		return 0;
	}
	
	@Override
	public Chapter getChapter() {
		return null;
	}
	
}
