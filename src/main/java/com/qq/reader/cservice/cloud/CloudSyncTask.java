/*
 * Describes one pending cloud sync job for a book: its type, commit method, chapter position and
 * update time. It also holds a lifecycle state that starts as Prepared and a listener for results.
 * Two tasks are equal when type, book, chapter and chapter size all match, while equalsBook
 * compares the book only. Note version and count are extra fields set separately.
 */
package com.qq.reader.cservice.cloud;

public class CloudSyncTask {
	public static final int TYPE_OF_UPDATE_BOOK = 0;
	public static final int TYPE_OF_COMMIT_BOOK = 1;
	public static final String COMMIN_METHOD_ADD = "add";
	public static final String COMMIN_METHOD_UPDATE = "update";
	public static final String COMMIT_METHOD_DELETE = "delete";
	private CloudActionListener mListener;
	private CloudActionEnum mState = CloudActionEnum.Prepared;
	private long mBookId = 0;
	private int mChapterId = 0;
	private int mSizeOfChapter = 0;
    long mUpdatetime = 0;
	private String commitMethod = COMMIN_METHOD_UPDATE;
	private int mType = 0;
	public int mListenerTag = 0;
	/***
	 * 笔记相关
	 */
	private int mNoteVersion = 0;
	private int mNoteNum = 0;

	public int getListenerTag()
	{

		return mListenerTag;
	}
	
	public void setListenerTag(int ListenerTag)
	{

		mListenerTag = ListenerTag;
	}

	/**
	 * Note version and count are not taken here and stay 0 until their setters are called. The
	 * state stays Prepared.
	 */
	public CloudSyncTask(int type,String commitMethod,long bookId,int chapterId,int sizeOfChapter,long updateTime) {
		mType = type;
		mBookId = bookId;
		mChapterId = chapterId;
		mSizeOfChapter = sizeOfChapter;
		this.commitMethod = commitMethod;
		mUpdatetime = updateTime;
	}
    /**
     * 返回任务类型
     */
	public int getType() {
		return mType;
	}
    /**
     * 设置监听器
     * 
     * @param listener
     */
	protected void setListener(CloudActionListener listener) {
		this.mListener = listener;
	}

	protected CloudActionListener getListener() {
		return mListener;
	}

	public long getUpdateTime() {
        return this.mUpdatetime;
	}

	public String getCommitMethod() {
		return this.commitMethod;
	}

	public CloudActionEnum getState() {
		return this.mState;
	}

	public void setmState(CloudActionEnum state) {
		this.mState = state;
	}

	public long getBookId() {
		return this.mBookId;
	}

	public int getChapterId() {
		return this.mChapterId;
	}

	public int getSizeOfChapter() {
		return this.mSizeOfChapter;
	}
	/**
	 * Matches any task on the same book id regardless of type or chapter, e.g. an update task and
	 * a commit task for book 42.
	 */
	public boolean equalsBook(Object obj) {
		if(!(obj instanceof CloudSyncTask)){
            return false;
		}else{
            return (this.mBookId == ((CloudSyncTask) obj).getBookId());
		}
		
	}
	/******
	 * 判断是否相同
	 */
	@Override
	public boolean equals(Object obj){
		// Commit method, update time and the note fields are not compared, so an add and an update
		// for the same type, chapter and size count as equal.
		if(!(obj instanceof CloudSyncTask)){
            return false;
		}else{
            return (this.mType == ((CloudSyncTask) obj).getType() && this.mBookId == ((CloudSyncTask) obj).getBookId() && this.mChapterId == ((CloudSyncTask) obj).getChapterId() && this.mSizeOfChapter == ((CloudSyncTask) obj).getSizeOfChapter());
		}
	}

	/**
	 * 笔记相关
	 * @return
	 */
	public int getNoteVersion() {
		return mNoteVersion;
	}

	public void setNoteVersion(int mNoteVersion) {
		this.mNoteVersion = mNoteVersion;
	}

	public int getNoteNum() {
		return mNoteNum;
	}

	public void setNoteNum(int mNoteNum) {
		this.mNoteNum = mNoteNum;
	}
	
}
