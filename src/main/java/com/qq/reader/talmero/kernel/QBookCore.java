/*
 * Abstract reading engine that fronts a page wrapper for layout and paging and a TTS buffer
 * composer for read-aloud text. Navigation, progress and page-number queries go to mPageWrapper,
 * while TTS breaking and producer lifecycle go to mBuffComposer. Neither field is assigned here,
 * so a subclass must set both before setInput or any delegating call. setInput hands one source to
 * itself, the wrapper and the composer so all three read the same book. Display changes (zoom,
 * font, line space, view mode) update render or layout settings first and then rebuild the
 * wrapper's pages, and view-mode changes are announced through the registered Handler.
 */
package com.qq.reader.talmero.kernel;

import android.os.Handler;
import android.os.Message;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.module.readpage.OnlinePayPage;
import com.qq.reader.module.readpage.PagePaintContext;
import com.qq.reader.plugin.tts.IDataProducer;
import com.qq.reader.plugin.tts.TtsBuffComposer;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.qq.reader.talmero.fileparse.ISource;
import com.qq.reader.talmero.layout.LayoutSetting;

import java.io.IOException;
import com.qq.reader.talmero.define.ReadMsgType;

public abstract class QBookCore
{
    public static final String LOG_TAG = "QBookCore";
    /**
     * Result codes from page-turn calls; among them only NEXT_BUFF triggers extra work here, in
     * nextPage.
     */
    public static final int NEXT_BUFF = 1;
    public static final int NEXT_NULL = 2;
    public static final int NEXT_ONLINE_LAST_CHAPTER = 5;
    public static final int NEXT_ONLINE_NULL_FILE = 4;
    public static final int NEXT_ONLINE_NULL_FILE_BACK = 7;
    public static final int NEXT_PAGE = 0;
    public static final int NEXT_FILE_END = 3;
    public static final int NEXT_LINE = 6;

    protected PagePaintContext mPageRender;
    protected ISource mSource;
    protected  QPageWrapper mPageWrapper;
    protected Handler mHandler;
    /**
     * Splits book text into TTS buffers and shares the source given to setInput.
     */
    protected TtsBuffComposer mBuffComposer;

    public boolean isReady(){
        return mPageWrapper.isReady();
    }
    
    public QPageWrapper getPageWrapper(){
      return mPageWrapper;
    }


    public abstract long getFileLength();
    
    public abstract Mark bulidBookmark(int status);

    public void setRender(PagePaintContext pagePaintContext){
        mPageRender = pagePaintContext;
    }

    public PagePaintContext getRender(){
        return mPageRender;
    }
  
    /**
     * The same source reaches the wrapper and the composer, so a null mPageWrapper or
     * mBuffComposer throws a NullPointerException here.
     */
    public  void setInput(ISource source){
      mSource = source;
      mPageWrapper.setInput(source);
      mBuffComposer.setInput(source);
    }

    public ISource getInput(){
     return mSource;
    }
    
    public abstract boolean openBook(Mark m);
    public abstract boolean gotoPosition(QTextPosition pos,boolean updateSelect,boolean notifyregistorOb,boolean notifyfingerOb) throws IOException;

    public void goInHeadPage(){}
    public void goAwayHeadPage(){}

    public int nextPage(){
    	// On NEXT_BUFF the current TTS buffer is broken before the state goes back to the caller;
    	// other states pass through unchanged.
    	int state = mPageWrapper.nextPage();
    	if( state == NEXT_BUFF){
    		breakCurBuff();
    	}
    	return state;
    }

    public int lastPage(){
        return mPageWrapper.lastPage();
    }

    public int scrollForward(float vel){
        return mPageWrapper.scrollForward(vel);
    }

    public int scrollBackward(float vel){
        return mPageWrapper.scrollBackward(vel);
    }
    
    public Double getCurReadPercent(){
        return mPageWrapper.getCurReadPercent();
    }
    
    public QTextPosition getCurReadPosition(){
        return mPageWrapper.getCurReadPosition();
    }

    public String getCurReadPageNumber()
    {
        // A null position yields an empty string. A current page of zero or less shows as 1, but
        // the total is not clamped: current 0 and total 12 give 1/12.
        PagePosition pp = mPageWrapper.pagePosition();

        if(pp == null)
        {
            return "";
        }

        int current = pp.getCurrent();
        if(current <= 0)
        {
            current = 1;
        }
        int totalPage = pp.getTotal();

        return new StringBuffer().append(current).append("/").append(totalPage).toString();
    }
    
    public QTextPosition computeJumpPosition(double percent){
        return mPageWrapper.computeJumpPosition(percent);
    }
    
    public abstract void reBuildCurBuff(boolean flag,boolean isKeepCurpos,boolean isreParseBuff);
    
    public boolean zoom(float sizeLevel)
    {
        // Returns false without touching render settings when the wrapper is not ready; otherwise
        // the render change comes first and the rebuild second, and changeFont and changeLineSpace
        // follow the same pattern.
        if(!isReady())
            return false;
        getRender().zoom(sizeLevel);
        mPageWrapper.rebuild();
        return true;
    }

    public boolean changeFont()
    {
        if(!isReady())
            return false;
        getRender().changeFont();
        mPageWrapper.rebuild();
        return true;
    }

    public boolean changeLineSpace()
    {
        if(!isReady())
            return false;
        mPageRender.reinitLineSpace();
        mPageWrapper.rebuild();
        return true;
    }

    public int getViewMode(){
        return mPageWrapper.getViewMode();
    }

    public void setViewMode(int viewMode)
    {
        int prevMode = mPageWrapper.getViewMode();
        // Formatting is switched on only for mode 2 (page mode) and is reapplied on every call,
        // even when the mode does not change.
        if(viewMode == 2)
            LayoutSetting.enableFormat(true);
        else
        	LayoutSetting.enableFormat(false);
        
        if(prevMode != viewMode){
          mPageWrapper.setViewMode(viewMode);
          // -1 is the wrapper's initial mode, so the first mode set skips the rebuild; later
          // changes rebuild the pages.
          if(prevMode != -1)
            mPageWrapper.rebuild();
          // MESSAGE_READPAGE_VIEWMODE_CHANGED carries the new mode in arg1. It is sent only when the mode actually
          // changed and a handler is registered.
          if(mHandler!=null){
            Message msg = Message.obtain();
            msg.what = ReadMsgType.MESSAGE_READPAGE_VIEWMODE_CHANGED;
            msg.arg1 = viewMode;
            mHandler.sendMessage(msg);
          }

        }
        
    }
    
    public abstract OnlinePayPage getPayPage();

    public void registerHandler(Handler hander){
      mHandler = hander;
    }

    /**
     * 当前下发能否留住
     */
	public boolean hasContent() {
		return mPageWrapper.hasContent();
	
	}
	
	/**
	 * 在当前位置断开（收听中，收听队列调用）
	 */
	public boolean breakCurBuffWithPoint(){
		return mBuffComposer.breakCurBuffWithPoint();
	}
	
	/**
	 * 向后查找有限范围断开（收听中，收听队列调用）
	 */
	public boolean breakCurBuff(){
		return mBuffComposer.breakCurBuff();
	}
	
	public void addTtsSpecialFlag(int flag){
		mBuffComposer.addTtsSpecialFlag(flag);
	}
	
	/**
	 * 内部需要使用，勿直接调用
	 */
	public void checkCrossPoint(TtsInputHolder input){
        // A cross point of zero or less clears the cross-page flag and leaves the holder's cross
        // point as it was; a positive value, such as 37, is stored and the flag is set.
        int crossPoint = mPageWrapper.getCrossPoint(input.getStart(),input.getEnd());
        if(crossPoint <= 0){
        	input.setCrossPage(false);
        }else{
        	input.setCrossPoint(crossPoint);
        	input.setCrossPage(true);
        }		
	}
	
    public IDataProducer getProducer(){
    	return mBuffComposer.getProducer();
    }
		
	/**
	 * 存在当前页面的缓存
	 */
	public void initProducer(){
		mBuffComposer.initProducer(this);
	}
	
	
	/**
	 * 释放缓存
	 */
	public void releaseProducer(){
		mBuffComposer.releaseProducer();
	}

}
