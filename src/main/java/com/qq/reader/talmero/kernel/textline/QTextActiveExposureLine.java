/*
 * Defines a page line of type TL_PAGE_ACTIVE_EXPOSURE that carries an OnlineChapter, with its top
 * margin read from app resources when it is constructed.
 */
package com.qq.reader.talmero.kernel.textline;

import android.content.res.Resources;

import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.kernel.QTextLine;

/**
 * 活动上报行
 */
public class QTextActiveExposureLine extends QTextLine{
    /**
     * Set once in the static block when the class loads, so the BaseApplication instance must
     * exist before this class is first used.
     */
    public static final int CHAPTER_COMMENT_SINGLE_LINE_HEIGHT;
    static {
        BaseApplication application = BaseApplication.Companion.getINSTANCE();
        Resources res = application.getResources();
        CHAPTER_COMMENT_SINGLE_LINE_HEIGHT = res.getDimensionPixelSize(R.dimen.spacing_xxxl);
    }
    private OnlineChapter mOnlineChapter;

    public QTextActiveExposureLine(String lineText) {
        super(lineText);
        setLineType(QTextLine.TL_PAGE_ACTIVE_EXPOSURE);
        // getDimension returns the margin as a float in pixels, and that value is passed straight
        // to setMarginTop.
        BaseApplication instance = BaseApplication.Companion.getINSTANCE();
        float searchMarginTop = instance.getResources().getDimension(R.dimen.readerpage_active_exposure_margin_top);
        setMarginTop(searchMarginTop);
    }

    public OnlineChapter getOnlineChapter() {
        return mOnlineChapter;
    }

    public void setOnlineChapter(OnlineChapter onlineChapter) {
        this.mOnlineChapter = onlineChapter;
    }
}
