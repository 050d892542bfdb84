/*
 * Carries the parameters of one message request (operation time, operation type, data type and
 * URL) alongside the MessagePage that receives its cards. The constructor creates that page and
 * gives it the event listener, and the end flag and data size are read through the page.
 */
package com.qq.reader.module.qmessage.data;

import com.qq.reader.dispatch.IEventListener;

public class MessagePackage {
	public final static int OPT_UP = 0;
	public final static int OPT_DOWN = 1;
	public final static int OPT_ENTER = 2;
	
    public final static int EXPECT_COUNT_OF_MESSAGE = 20;
	
	private long mOptTime = 0; 
	
    private MessagePage messagePage = null;
	
	private int mDataType = 1;//标记当前请求的数据类型
	    
	private int mOptType = OPT_UP;     //操作zhe事件类型(上拉or下拉)

    public String mURL = "";
	
	public MessagePackage(long optTime, int optType, IEventListener listener) {
        messagePage = new MessagePage();
		mOptTime = optTime;
		mOptType = optType;
        this.messagePage.setListener(listener);
	}

	public void setEnd(boolean isEnd) {
		messagePage.setEnd(isEnd);
	}
	
	public boolean isEnd() {
		return messagePage.isEnd();
	}

	public void setOptTime(long optTime) {
		mOptTime = optTime;
	}
	
	public long getOptTime() {
		// A negative stored time is reported as 0.
		if(mOptTime < 0) {
			return 0;
		}
		return mOptTime;
	}
	
	public int getOptType() {
		return mOptType;
	}
	
	public int getDataType() {
		return mDataType;
	}
	
	public void setDataType(int type) {
		// Only types 1 and 2 are accepted; any other value leaves the current type unchanged.
		if(1 == type ||
		   2 == type) {
			mDataType = type;
		}
	}
	
	public int getDataSize() {
		return messagePage.getCardList().size();
	}

    public MessagePage getData () {
        return messagePage;
    }
	
	public void setURL(String url) {
		mURL = url;
	}
	
	public String getURL () {
		return mURL;
	}
}
