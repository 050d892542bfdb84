/*
 * Abstract paging layer that a reading engine drives. Subclasses lay out a source, turn and scroll
 * pages and report positions. This base keeps the view mode, page position, current text position,
 * book id and turn-page observers. The view mode starts at -1, meaning unset. Observers learn of a
 * rebuilt page through notifyObservers, each receiving the page and the current book id.
 */
package com.qq.reader.talmero.kernel;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.talmero.fileparse.ISource;
import com.qq.reader.talmero.kernel.textlib.QTxtPage;

import java.util.ArrayList;
import java.util.List;

public abstract class QPageWrapper
{
	

    public static interface TurnPageObserver
    {
        public abstract void pageHasRebuid(QTxtPage qtxtpage,String bid);
    }

    protected int mViewMode = -1;
    protected PagePosition mPagePosition;
    protected QTextPosition mCurTextPos;
    private String mBid;
    /**
     * Kept in insertion order; duplicates are allowed and each copy is notified.
     */
    List<TurnPageObserver> mTrunObservers;

    public QPageWrapper()
    {
    	 mPagePosition = new PagePosition();
         mCurTextPos = new QTextPosition();
        mTrunObservers = new ArrayList<TurnPageObserver>();
    }

    public abstract void setInput(ISource isource);

    public abstract void rebuild();
    
    public abstract boolean isReady();

    public abstract int nextPage();

    public int getViewMode()
    {
        return mViewMode;
    }

    public abstract int lastPage();

    public abstract int scrollForward(float offset);

    public abstract int scrollBackward(float offset);
    
    public abstract Double getCurReadPercent();
    
    public abstract QTextPosition getCurReadPosition();
    
    /**
     * 返回bookMark初始显示信息，
     * 
     * 纯文本和包含书籍的类型个不同，由调用放进行区分解析
     */
    public abstract  String createBookMarkDescription();

    public abstract QTextPosition computeJumpPosition(double percent);

    public abstract PagePosition pagePosition();
    
    
	public void addPageTrailInfoComponent( int posY ){
		
	}
	
	public abstract boolean isHasAdv();
	
    public abstract void cancelCalPage();
	
    

    public abstract QTextPosition getLastPosition();

    public abstract int getLastIndex();
    
    /**
     * Returns 0 when pos lies in [current start, last position), -1 when it is before the start
     * and 1 otherwise, so a pos equal to the last position counts as the next page.
     */
    protected int isInCurPage(QTextPosition pos){
        QTextPosition startp = getCurReadPosition();
        QTextPosition endp = getLastPosition();
    	if(startp.compareTo(pos) <=0 &&  endp.compareTo(pos) > 0)
    		return 0;
    	else if(startp.compareTo(pos) > 0)
    			return -1;
    	else 
    			return 1;

    }

    protected void setViewMode(int viewMode)
    {
        mViewMode = viewMode;
    }
    
    public void setBid(String mBid){
      this.mBid = mBid;
    }
    
    public String getBid(){
      return mBid;
    }
    
    public boolean addTurnPageObserver(TurnPageObserver observer){
      return this.mTrunObservers.add(observer);
    }
    
    /**
     * Passes the book id as set by setBid at call time, which is null if setBid was never called.
     */
    protected void notifyObservers(QTxtPage page){
      for(TurnPageObserver observer:mTrunObservers){
        observer.pageHasRebuid(page,mBid);
      }
    }
    
    /**
     * 返回起点和终点是否有跨页
     * 
     * 大于0,返回跨页最近的一点位置
     * 小于等于0,无跨页
     */
    public abstract int getCrossPoint( QTextPosition startP,QTextPosition endP);
    
    /**
     * 当前下发能否留住
     */
    public abstract boolean hasContent() ;

}
