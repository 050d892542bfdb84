/*
 * Wraps one online chapter for buying or claiming. The constructor resolves the chapter's local
 * file from its book and chapter ids. A caller-set paid flag and the chapter's free flag together
 * decide whether a purchase is still needed. Equality and hashing use only book id and chapter id,
 * so two items for the same chapter match whatever their paid state or file.
 */
package com.qq.reader.bookhandle.buy.chapter;

import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.utils.OnlineTagUtils;

import java.io.File;

/**
 * 在线书籍购买bean
 */
public class OnlineChapterPayItem
{
    /**
     * 章节
     */
    private OnlineChapter mOnlineChapter = null;
    
    /**
     * 是否购买
     */
    private boolean payed = false;
    
    /**
     * 章节文件 
     */
    private File file = null;
    
    public OnlineChapterPayItem(OnlineChapter onlineChapter)
    {
        // The chapter must be non-null, because the next line dereferences it at once.
        mOnlineChapter = onlineChapter;
        String filePath = OnlineTagUtils.getChapterFileAccess(mOnlineChapter.getBookId() + ""
                                                            , mOnlineChapter.getChapterId());
        // With no resolved path, file stays null and isFileExist reports false.
        if(null != filePath)
        {
            file = new File(filePath);
        }
    }
    
    /**
     * 获取章节信息
     *   
     * @return
     */
    public OnlineChapter getChapterInfo()
    {
        return mOnlineChapter;
    }
    
    /**
     * 获取章节名
     *   
     * @return
     */
    public String getChildName()
    {
        return mOnlineChapter.getChapterName();
    }
    
    /**
     * 获取章节价格
     *   
     * @return
     */
    public float getChildPrice()
    {
        return mOnlineChapter.getPrice();
    }
    
    /**
     * 获取章节大小
     *   
     * @return
     */
    public long getChildSize()
    {
        return mOnlineChapter.getSize();
    }
    
    /**
     * 获取章节Id
     *   
     * @return
     */
    public int getChildChapterId()
    {
        return mOnlineChapter.getChapterId();
    }
    
    /**
     * 是否已购买
     *   
     * @return
     */
    public boolean isPayed()
    {
        return payed;
    }
    
    public void setPayed(boolean isPayed)
    {
        payed = isPayed;
    }
    
    /**
     * 是否需要付款
     *  
     * @return
     */
    public boolean needBuy()
    {
        // True only for a non-free chapter not yet marked paid; payed starts false until setPayed
        // is called.
        return !mOnlineChapter.getBooleanIsFree() && !payed;
    }
    
    /**
     * 是否免费
     *  
     * @return
     */
    public boolean isFree()
    {
        return mOnlineChapter.getBooleanIsFree();
    }
    
    /**
     * 是否已下载完成
     *   
     * @return
     */
    public boolean isFileExist()
    {
        boolean exist = false;
        if(null != file)
        {
            exist = file.exists();
        }
        return exist;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        long bookId = mOnlineChapter.getBookId();
        result = prime * result + (int) (bookId ^ (bookId >>> 32));
        int chapterId = mOnlineChapter.getChapterId();
        // chapterId is an int, so Java masks the shift count to 0 and this mixes bookId ^
        // chapterId; equal book and chapter ids still give equal hashes, as equals requires.
        result = prime * result + (int) (bookId ^ (chapterId >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof OnlineChapterPayItem))
            return false;
        // The paid flag and file are ignored, so items differing only in those compare equal.
        long bookId = mOnlineChapter.getBookId();
        int chapterId = mOnlineChapter.getChapterId();
        if (bookId != ((OnlineChapterPayItem)obj).mOnlineChapter.getBookId())
            return false;
        if (chapterId != ((OnlineChapterPayItem)obj).mOnlineChapter.getChapterId())
            return false;
        return true;
    }
}
