/*
 * Caches rendered page bitmaps in a fixed number of slots, each keyed by a PageIndex compared by
 * identity and paired with that page's text element areas, note areas, active elements and drawing
 * info. getBitmap returns a slot on a hit; on a miss it claims a free or non-current slot, clears
 * its lists and has the PagePaintContext draw into it. Either way that slot's lists become the
 * using lists that the getUsing accessors expose. After page turns, shift and doubleShift relabel
 * the slots so bitmaps already drawn are reused, while reset, clear, setSize and releaseCache
 * forget or free slots.
 */
package com.qq.reader.module.readpage;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.qq.reader.talmero.kernel.PageIndex;

import format.epub.view.ZLRectNoteArrayList;
import format.epub.view.ZLTextElementAreaArrayList;

public class PageCache {
	/**
	 * Slot count. The constructor replaces it with cacheSize, and it sizes every per-slot array.
	 */
	private int SIZE = 2;
	private Bitmap[] cacheBitmaps = null;
	private PageIndex[] myIndexes = null;
	private ZLTextElementAreaArrayList[] mTextElementMap = null;
	/**
	 * Lists of the page last returned by getBitmap or drawn by directDraw, used by callers for hit
	 * testing through the getUsing accessors.
	 */
	private ZLTextElementAreaArrayList mUsingMap = null;
	private ZLRectNoteArrayList[] mRectNoteMap = null;
	private ZLRectNoteArrayList mUsingNoteMap = null;
	private DrawingInfo mUsingDrawInfo;
	private int myWidth;
	private int myHeight;
	public static final int PAGECACHE_MODE_NORMAL = 0;
	public static final int PAGECACHE_MODE_ANIMATION = 1;
	public static final int PAGECACHE_MODE_NO_SPECIAL = 2;
	
    private final PagePaintContext readerPageContext;
    
    private QRActiveElementList[] mActiveElementMap = null;
    private QRActiveElementList mUsingActiveElementMap = null;
    private DrawingInfo[] mDrawingList = null;

	/**
	 * Registers itself with the context before the arrays exist. The using text and note lists
	 * start as empty lists, while the using active elements and drawing info stay null until the
	 * first getBitmap.
	 */
	public PageCache(PagePaintContext context,int cacheSize) {
	    this.readerPageContext = context;
	    this.readerPageContext.setPageCache(this);
	    SIZE = cacheSize;
		cacheBitmaps = new Bitmap[SIZE];
		myIndexes = new PageIndex[SIZE];
		mTextElementMap = new ZLTextElementAreaArrayList[SIZE];
		mRectNoteMap = new ZLRectNoteArrayList[SIZE];
		mUsingMap = new ZLTextElementAreaArrayList();
		mUsingNoteMap = new ZLRectNoteArrayList();
		mActiveElementMap = new QRActiveElementList[SIZE];
		
		mDrawingList = new DrawingInfo[SIZE];
		reset();
	}
	

	public PagePaintContext getReaderPageContext() {
	    return readerPageContext;
	}

	public ZLTextElementAreaArrayList getUsingTextElementAreaList() {
		return mUsingMap;
	}

	public ZLRectNoteArrayList getUsingRectNoteAreaList() {
		return mUsingNoteMap;
	}
	
	public QRActiveElementList getUsingQRActiveElementList(){
	    return mUsingActiveElementMap;
	}
	
	public DrawingInfo getUsingDrawInfo(){
	    return mUsingDrawInfo;
	}
	
	/**
	 * 这个方法会清空cache。 其常用来，切换横竖屏时调用。
	 * 尺寸变化时还会释放位图。
	 * @param width
	 * @param height
	 */
	public void setSize(int width, int height) {
		// Zero width or height, or an unchanged size, keeps the bitmaps; only a real change
		// recycles them, so getBitmap allocates new ones at the new size. reset runs in every
		// case.
		if (width != 0 && height != 0
				&& (this.myWidth != width || this.myHeight != height)) {
			this.myWidth = width;
			this.myHeight = height;
			for (int i = 0; i < SIZE; i++) {
				if (cacheBitmaps[i] != null) {
					cacheBitmaps[i].recycle();
					
				}
				cacheBitmaps[i] = null;
			}
			System.gc();
		}
		reset();
	}

	/**
	 * Frees the bitmaps whatever the size. myWidth and myHeight are kept, so the next getBitmap
	 * allocates at the same size.
	 */
	public void releaseCache() {
		for (int i = 0; i < SIZE; i++) {
			if (cacheBitmaps[i] != null) 
				cacheBitmaps[i].recycle();
			cacheBitmaps[i] = null;
		}
		System.gc();
		reset();
	}

	/**
	 * 没有特殊的pageindex，比如动画等. 这会不断的缓存。 尽量每次只是更新一下而已。
	 * @param index
	 * @return
	 */
	public Bitmap getBitmap(PageIndex index) {
		return getBitmap(index, PAGECACHE_MODE_NORMAL);
	}
	
	/**
	 * Only the first slot with this index is touched; with no such slot or no drawing info,
	 * nothing happens.
	 */
	public void clearDrawInfo(PageIndex index){
	    for(int i = 0 ; i < SIZE ; i++){
	        if(myIndexes[i] == index){
	            
	            if (mDrawingList[i] != null) {
	                mDrawingList[i].setOffsetX(0);
	            }
	            
	            break;
	            
	        }
	    }
	}
	public DrawingInfo getDrawInfo(PageIndex index){
	    for(int i = 0 ; i < SIZE ; i++){
            if(myIndexes[i] == index){
                
                return mDrawingList[i];
                
            }
        }
	    return null;
	}

	/**
	 * A hit returns the stored bitmap without redrawing, so after page content changes the index
	 * must be cleared or reset first. A miss needs setSize to have set a nonzero size, because
	 * Bitmap.createBitmap rejects zero dimensions. RGB_565 takes 2 bytes per pixel, so 1080 by
	 * 1920 costs 4147200 bytes per slot.
	 */
	public Bitmap getBitmap(PageIndex index, int mode) {
		for (int i = 0; i < SIZE; i++) {
			if (index == myIndexes[i]) {
				mUsingMap = mTextElementMap[i];
				mUsingNoteMap = mRectNoteMap[i];
				mUsingActiveElementMap = mActiveElementMap[i];
				mUsingDrawInfo = mDrawingList[i];
				return cacheBitmaps[i];
			}
		}
		int internalIdx = getInternalIndex(index);
		myIndexes[internalIdx] = index;
		if (cacheBitmaps[internalIdx] == null) {
			cacheBitmaps[internalIdx] = Bitmap.createBitmap(myWidth, myHeight, Bitmap.Config.RGB_565);
			System.gc();
		}
		//清空内容
		if (mTextElementMap[internalIdx] == null) {
			mTextElementMap[internalIdx] = new ZLTextElementAreaArrayList();
		} else {
			mTextElementMap[internalIdx].clear();
		}
		
		if (mRectNoteMap[internalIdx] == null) {
			mRectNoteMap[internalIdx] = new ZLRectNoteArrayList();
		} else {
			mRectNoteMap[internalIdx].clear();
		}
		
		if (mActiveElementMap[internalIdx] == null) {
		    mActiveElementMap[internalIdx] = new QRActiveElementList();
		}else{
		    mActiveElementMap[internalIdx].clear();
		}
		// The drawing info is reused without clearing, unlike the three lists above.
		if(mDrawingList[internalIdx] == null){
		    mDrawingList[internalIdx] = new DrawingInfo();
		}
		
		
		readerPageContext.drawOnBitmap(cacheBitmaps[internalIdx], index, mTextElementMap[internalIdx],mRectNoteMap[internalIdx],mActiveElementMap[internalIdx],mDrawingList[internalIdx], mode);
		
		// The newly drawn slot becomes the using slot, just as on the hit path.
		mUsingMap = mTextElementMap[internalIdx];
		mUsingNoteMap = mRectNoteMap[internalIdx];
		mUsingActiveElementMap = mActiveElementMap[internalIdx];
		mUsingDrawInfo = mDrawingList[internalIdx];
		return cacheBitmaps[internalIdx];
	}

	/**
	 * Draws straight onto the canvas, reusing slot 0's text and note lists, but leaves myIndexes,
	 * the active elements and the drawing info unchanged. The returned bitmap is whatever slot 0
	 * holds, which may be null or another page.
	 */
	public Bitmap directDraw(Canvas c, PageIndex index) {
		if (mTextElementMap[0] == null) {
			mTextElementMap[0] = new ZLTextElementAreaArrayList();
		} else {
			mTextElementMap[0].clear();
		}
		
		if (mRectNoteMap[0] == null) {
			mRectNoteMap[0] = new ZLRectNoteArrayList();
		} else {
			mRectNoteMap[0].clear();
		}
		
		readerPageContext.drawOnDirect(c, index, mTextElementMap[0],mRectNoteMap[0]);
		mUsingMap = mTextElementMap[0];
		mUsingNoteMap = mRectNoteMap[0];
		return cacheBitmaps[0];
	}

	/**
	 * Claims a slot without first looking for an existing entry for this index, and leaves the
	 * using lists as they were.
	 */
	public Bitmap getBlankBitmap(PageIndex index) {
		int internalIdx = getInternalIndex(index);
		myIndexes[internalIdx] = index;
		if (cacheBitmaps[internalIdx] == null) {
			cacheBitmaps[internalIdx] = Bitmap.createBitmap(myWidth, myHeight, Bitmap.Config.RGB_565);
		}
		readerPageContext.drawBlankBitmap(cacheBitmaps[internalIdx], index);
		return cacheBitmaps[internalIdx];
	}

	public boolean isBitmapExist(PageIndex index) {
		for (int i = 0; i < SIZE; i++) {
			if (index == myIndexes[i])
				return true;
		}
		return false;
	}

	/**
	 * Prefers the first empty slot, then the first slot not holding current, so the visible page
	 * is not evicted; with slots {current, next}, the next slot is reused. Throws when every slot
	 * holds current.
	 */
	private int getInternalIndex(PageIndex index) {
		int i;
		for (i = 0; i < SIZE; i++) {
			if (myIndexes[i] == null)
				return i;
		}
		for (i = 0; i < SIZE; i++) {
			if (myIndexes[i] != PageIndex.current)
				return i;
		}
		throw new RuntimeException("That's impossible");
	}

	/**
     * 清理缓存，但是不释放位图。这个方法不同于{@link #releaseCache()}
     */
	public void reset() {
		for (int i = 0; i < SIZE; i++)
			myIndexes[i] = null;
	}

	/**
	 * On a forward turn each label maps to its previous: the old current becomes previous and the
	 * old next becomes current, so drawn bitmaps stay with their pages.
	 */
	public void shift(boolean forward) {
		for (int i = 0; i < SIZE; i++) {
			if (myIndexes[i] != null)
				myIndexes[i] = forward ? myIndexes[i].getPrevious() : myIndexes[i].getNext();
		}
	}

	public boolean hasPage(PageIndex index){
		for (int i = 0; i < SIZE; i++) {
			if (myIndexes[i] == index)
				return true;
		}
		return false;
	}
	
	/**
	 * Forgets only the first slot with this index; its bitmap and lists stay allocated for reuse.
	 */
	public void clear(PageIndex index){
		for (int i = 0; i < SIZE; i++) {
			if (myIndexes[i] == index){
				myIndexes[i] = null;
				break;
			}
		}
	}
	
	/**
	 * Two-page variant. quickNext drops the previous pair, moves the current pair to previous and
	 * the next pair to current; the other direction mirrors this and drops the next pair. Labels
	 * outside these six keep their value.
	 */
	public void doubleShift(boolean quickNext) {
		if (quickNext) {
			for (int i = 0; i < SIZE; i++) {
				if (myIndexes[i] != null) {
					if (myIndexes[i] == PageIndex.previous_left)
						myIndexes[i] = null;
					else
						if (myIndexes[i] == PageIndex.previous_right)
							myIndexes[i] = null;
						else
							if (myIndexes[i] == PageIndex.current_left)
								myIndexes[i] = PageIndex.previous_left;
							else
								if (myIndexes[i] == PageIndex.current_right)
									myIndexes[i] = PageIndex.previous_right;
								else
									if (myIndexes[i] == PageIndex.next_left)
										myIndexes[i] = PageIndex.current_left;
									else
										if (myIndexes[i] == PageIndex.next_right)
											myIndexes[i] = PageIndex.current_right;
				}
			}
		} else {
			for (int i = 0; i < SIZE; i++) {
				if (myIndexes[i] != null) {
					if (myIndexes[i] == PageIndex.previous_left)
						myIndexes[i] = PageIndex.current_left;
					else
						if (myIndexes[i] == PageIndex.previous_right)
							myIndexes[i] = PageIndex.current_right;
						else
							if (myIndexes[i] == PageIndex.current_left)
								myIndexes[i] = PageIndex.next_left;
							else
								if (myIndexes[i] == PageIndex.current_right)
									myIndexes[i] = PageIndex.next_right;
								else
									if (myIndexes[i] == PageIndex.next_left)
										myIndexes[i] = null;
									else
										if (myIndexes[i] == PageIndex.next_right)
											myIndexes[i] = null;
				}
			}
		}
	}
}
