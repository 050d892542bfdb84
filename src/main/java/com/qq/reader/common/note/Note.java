/*
 * Holds one reading note: book identifiers, start and end points as strings, chapter and offset
 * pairs, the selected text, marks and a timestamp. getStartQTextPosition and getEndQTextPosition
 * turn these into TextPosition values. For mType BOOK_NOTE_TYPE_BYTE, an online book with a
 * chapter above 0 uses chapter plus offset, and otherwise the point string is parsed as a long.
 * For BOOK_NOTE_TYPE_CHAR the point string is always parsed. Any other mType returns the position
 * unchanged. NoteFlag extends this class as a group header, and NoteList uses noteFlag and
 * noteType to group notes and flatten them for display.
 */
package com.qq.reader.common.note;

import app.reader.engine.text.TextPosition;

public class Note
{
    public int mType;

    public String mBookName;

    public String mStartPoint;

    public String mEndPoint;

    public String mTxt;

    public String mMarks;

    public long mDateTime=0;

    // 书城中线上书籍ID
    public long mBookRealId = 0;

    public long mStartOffset = 0;

    public long mEndOffset = 0;

    public int mStartChapter = 0;

    public int mEndChapter = 0;

    /**
     * The same instance is changed and returned on every getStartQTextPosition call, so an earlier
     * result changes when the method is called again. qEndpos behaves the same way.
     */
    public TextPosition qStartpos = new TextPosition();

    public TextPosition qEndpos = new TextPosition();

    /**
     * This is the group header the note belongs to. NoteList.removeNote uses it as the map key,
     * and when it is null removeNote does nothing and returns 0.
     */
    public NoteFlag noteFlag;

    /**
     * The NOTE_TYPE_* and BOOK_NOTE_TYPE_* constants overlap in value (NOTE_TYPE_ALL equals
     * BOOK_NOTE_TYPE_NONE at 0, and NOTE_TYPE_SIGNLE equals BOOK_NOTE_TYPE_BYTE at 1).
     * NoteList.getNoteList sets group headers to NOTE_TYPE_ALL.
     */
    public int noteType=BOOK_NOTE_TYPE_BYTE;
    public String mAuthor;
    public long bookPathId;
    public static final int NOTE_TYPE_ALL = 0;
    public static final int NOTE_TYPE_SIGNLE = 1;
    public static final int BOOK_NOTE_TYPE_NONE = 0;
    public static final int BOOK_NOTE_TYPE_BYTE = 1;
    public static final int BOOK_NOTE_TYPE_CHAR = 2;
    public boolean isOnlineBook=false;
    public long mId;

    /**
     * Leaves the string fields null and mType at 0. With mType 0, both position getters match
     * neither branch and return the default positions untouched.
     */
    public Note()
    {
    	mMarks= null;
    	mBookName= null;
    	mStartPoint= null;
    	mEndPoint= null;
    	mTxt= null;
    	noteType=BOOK_NOTE_TYPE_BYTE;
    	mStartChapter= 0;
    	mStartOffset= 0;
    	mEndChapter= 0;
    	mEndOffset= 0;
    	mType= 0;
    	qStartpos=new TextPosition();
    	qEndpos=new TextPosition();
    	isOnlineBook=false;
    }

    /**
     * Null strings become "". This constructor leaves isOnlineBook false, so for mType 1 or 2 the
     * position getters parse the point strings. An empty point would then make Long.valueOf throw
     * NumberFormatException.
     */
    public Note(long id, long bookPathId, String name, String startPoint, String endPoint, String txt, String mark, long datetime, int startChapter, long startOffset, int endChapter, long endtOffset,long bookRealId, int type)
    {
        mId = id;
        this.bookPathId = bookPathId;
        mBookName = name == null ? "" : name;
        mStartPoint = startPoint == null ? "" : startPoint;
        mEndPoint = endPoint == null ? "" : endPoint;
        mTxt = txt == null ? "" : txt;
        mMarks = mark==null?"":mark;
        mDateTime = datetime;
        mStartChapter = startChapter;
        mStartOffset = startOffset;
        mEndChapter = endChapter;
        mEndOffset = endtOffset;
        mBookRealId = bookRealId;
        mType = type;
    }
    
    /**
     * The numeric start and end are stored as decimal strings, which the position getters parse
     * back. For example, start 1024 becomes "1024" and is later read as 1024L. bookPathId stays 0.
     */
    public Note(long start, long end, long bookid, int startchapter, long startoffset, int endchapter, long endoffset,int type)
    {
        mId = -1;
        mBookName = "";
        mStartPoint = String.valueOf(start);
        mEndPoint = String.valueOf(end);

        mStartChapter = startchapter;
        mStartOffset = startoffset;
        mEndChapter = endchapter;
        mEndOffset = endoffset;
        mBookRealId = bookid;
        mTxt = "";
        mMarks="";
        mDateTime=0;
        mType=type;
    }

	public String getAuthor() {
		return mAuthor;
	}

	public long getBookId()
    {
        return mBookRealId;
    }

    public String getBookName()
    {
        return mBookName;
    }

	public long getBookPathId() {
		return bookPathId;
	}
    public long getDateTime()
    {
        return mDateTime;
    }

    public long getEndChapter()
    {
        return mEndChapter;
    }

    public long getEndOffset()
    {
        return mEndOffset;
    }

    public String getEndPoint()
    {
        return mEndPoint;
    }

    /**
     * Same rules as getStartQTextPosition, applied to the end fields and qEndpos.
     */
    public TextPosition getEndQTextPosition()
    {
        if (mType == Note.BOOK_NOTE_TYPE_BYTE)
        {
        	if (mEndChapter>0&&isOnlineBook==true) {
        		qEndpos.setChapterPosition(mEndChapter,mEndOffset);
        	} else {
        		qEndpos.setPosition(Long.valueOf(mEndPoint)
                        .longValue());
        	}
        }
        else if (mType == Note.BOOK_NOTE_TYPE_CHAR)
        {
        	qEndpos.setPosition(Long.valueOf(mEndPoint)
                    .longValue());
        }
        return qEndpos;
    }

    public long getId()
    {
        return mId;
    }

    /**
     * A null mMarks, as left by the no-arg constructor or setMarks(null), is returned as "".
     */
    public String getMarks()
    {
    	return mMarks == null ? "" : mMarks;
    }
    public NoteFlag getNoteFlag() {
		return noteFlag;
	}

	public int getNoteType() {
		return noteType;
	}

	public long getStartChapter()
    {
        return mStartChapter;
    }

    public long getStartOffset()
    {
        return mStartOffset;
    }

    public String getStartPoint()
    {
        return mStartPoint;
    }

    /**
     * Example: mType 1, isOnlineBook true, mStartChapter 3, mStartOffset 200 gives
     * setChapterPosition(3, 200). With mStartChapter 0 or an offline book, mStartPoint is parsed
     * instead, for example "1024" gives setPosition(1024).
     */
    public TextPosition getStartQTextPosition()
    {
        if (mType == Note.BOOK_NOTE_TYPE_BYTE)
        {
        	if (mStartChapter>0&&isOnlineBook==true) {
        		qStartpos.setChapterPosition(mStartChapter,mStartOffset);
        	} else {
        		qStartpos.setPosition(Long.valueOf(mStartPoint)
                        .longValue());
        	}
        }
        else if (mType == Note.BOOK_NOTE_TYPE_CHAR)
        {
            qStartpos.setPosition(Long.valueOf(mStartPoint).longValue());
        }
        return qStartpos;
    }

    public int getType()
    {
        return mType;
    }
    
    public String getmTxt() {
		return mTxt;
	}

	public void setAuthor(String author) {
		this.mAuthor = author;
	}

    public void setBookId(long id)
    {
    	mBookRealId = id;
    }

    public void setBookName(String book)
    {
        mBookName = book;
    }
	
    public void setBookPathId(long bookPathId) {
		this.bookPathId = bookPathId;
	}

	public void setDateTime(long time)
    {
        mDateTime = time;
    }

	public void setEndChapter(int endChapter) {
		mEndChapter = endChapter;
	}

	public void setEndOffset(long endOffset) {
		mEndOffset = endOffset;
	}

    public void setEndPoint(String end)
    {
        mEndPoint = end;
    }

    public void setId(long id)
    {
        mId = id;
    }

    /**
     * Switches the position getters for byte-type notes between the chapter and offset form and
     * the parsed point string.
     */
    public void setIsOnlineBook(boolean is) {
    	isOnlineBook=is;
    }
    public void setMarks(String mStrMark) {
    	mMarks = mStrMark;
	}

    public void setNoteFlag(NoteFlag noteFlag) {
		this.noteFlag = noteFlag;
	}

    public void setNoteType(int noteType) {
		this.noteType = noteType;
	}

    public void setStartChapter(int startChapter) {
		mStartChapter = startChapter;
	}

    public void setStartOffset(long startOffset) {
		mStartOffset = startOffset;
	}

    public void setStartPoint(String start)
    {
        mStartPoint = start;
    }

    public void setType(int type)
    {
        mType = type;
    }

}
