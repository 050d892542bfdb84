/*
 * A single-file book that holds one Chapter and a file length. getFileLength either records a
 * positive default length or checks the file and returns the stored length.
 */
package com.qq.reader.talmero.fileparse;

import com.ixlefen.readbase.model.Chapter;

public class OnlineBookFile extends SingleBookFile{

	public static final long serialVersionUID = 1L;
	public Chapter mChapter = null;
	
	public OnlineBookFile(String path,Chapter chapter,int readType) {
		super(path,readType);
		setChapter(chapter);
	}

	@Override
	public void setFileLength(long fileLength) {
		mFileLength = fileLength;
	}

	public void setChapter(Chapter chapter) {
		mChapter = chapter;
	}

	@Override
	public Chapter getChapter(){
		return mChapter;
	}
	
	@Override
	public long getFileLength(long fileLength){
		// a positive value is taken as the default length
		if(fileLength > 0){
			mFileDefaultLength = fileLength;
			return mFileDefaultLength;
		}
		// Reached for 0 or a negative argument, such as getFileLength(0): checkFile runs first,
		// then the mFileLength set through setFileLength is returned.
		checkFile();
		return mFileLength;
	}
	
}
