/*
 * A Note used as a group header for one book name; it counts notes and collects book ids, starting
 * from the id passed to the constructor.
 */
package com.qq.reader.common.note;

import java.util.ArrayList;

public class NoteFlag extends Note{
	public int mNoteCount=1;
	public ArrayList<Long> mBookIDList=new ArrayList<Long>();
	
	public NoteFlag(long id, String bookName) {
		super();
		this.setBookName(bookName);
		mBookIDList.add(id);
	}
	public void addBookID(long id) {
		mBookIDList.add(id);
	}
    /**
     * Post-increment, so the value from before the increment is returned: a count of 1 returns 1
     * and leaves 2.
     */
    public int addCount() {
		return mNoteCount++;
	}
    
	public ArrayList<Long> getBookIDList() {
		return mBookIDList;
	}


	public int getNoteCount() {
		return mNoteCount;
	}
}
