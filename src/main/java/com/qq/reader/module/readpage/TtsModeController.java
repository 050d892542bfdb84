/*
 * Drives the reading page while text-to-speech is playing. enterTtsMode and quitTtsMode bracket
 * the session: they toggle mShowing and switch the page to view mode 2 with a TTS animator, then
 * switch it back. During playback, updatePosition finds the spoken sentence's bounds in the cached
 * text element areas and passes them to a MarkView, which drawOnCanvas paints inside the page
 * padding. turnPage advances the page when the input is marked as crossing a page. While the mode
 * is shown, touches are swallowed and volume keys are consumed.
 */
package com.qq.reader.module.readpage;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.view.MarkView;
import com.tencent.mars.xlog.Log;

import format.epub.view.ZLTextElementAreaArrayList;
import format.epub.view.ElementArea;

/**
 * Tts模式 控制器
 */
public class TtsModeController {

    private String TAG = TtsModeController.class.getName();
    private MarkView mMarkView;
    private ReaderPageActivity mReaderPage;
    private ReaderTextPageView mParentView;
    private PageCache mPageCache;
    private int mOldAnimatorType;
    /**
     * Holds the mode passed to enterTtsMode and is -1 until then; quitTtsMode reports it back.
     */
    private int mOldMode = -1;

    /**
     * True between enterTtsMode and quitTtsMode; onKeyDown checks it before consuming volume keys.
     */
    public boolean mShowing;

    public TtsModeController(ReaderPageActivity readerPage, ReaderTextPageView parent, PageCache mapCache) {
        mReaderPage = readerPage;
        mParentView = parent;
        mPageCache = mapCache;
        mMarkView = new MarkView(mReaderPage, false, false, 0);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Every touch is consumed because this method returns true; only a down event calls
        // doShowThenPause on the TTS setting dialog.
        if (action == MotionEvent.ACTION_DOWN) {
            mReaderPage.getTtsSettingDlg().doShowThenPause();
        }
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mShowing) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    return true;
            }
        }
        return false;
    }

    public void enterTtsMode(int mode) {
        mOldMode = mode;
        mShowing = true;
        changeAnimation();
    }

    public int quitTtsMode() {
        mShowing = false;
        clearHighlight();
        restoreAnimation();
        // A stored mode of 0 is reported as -1, and it stays -1 for later calls.
        if (mOldMode == 0) {
            mOldMode = -1;
        }
        return mOldMode;
    }

    public void updatePosition(TtsInputHolder input) {
        highlightSentence(input);
        mParentView.invalidate();
    }

    public void turnPage(TtsInputHolder input) {
        try {
            if (input != null && input.isCrossPage()) {
                clearHighlight();
                // The flag is cleared before turning, so a repeated call with the same input does
                // not turn again. Exceptions from the turn or from checkCrossPoint are logged and
                // swallowed.
                input.setCrossPage(false);
                mReaderPage.mBookpage.nextPage(false, 500);
                mReaderPage.mBookpage.getBookCore().checkCrossPoint(input);
            }
        } catch (Exception e) {
            Log.printErrStackTrace("TtsModeController", e, null, null);
            Log.e("TTS", "TTS BUG : " + e.toString());
        }
    }

    public void drawOnCanvas(Canvas canvas) {
        PagePaintContext paintContext = mParentView.getPagePaint();
        float top = PagePaintContext.getPaddingTop();
        float bottom = paintContext.getHeight() - PagePaintContext.getPaddingBottom();
        float left = PagePaintContext.getPaddingLeft();
        float right = paintContext.availableWidth - PagePaintContext.getPaddingRight();
        mMarkView.draw(canvas, top, bottom, left, right, paintContext.mTextPaint.descent());
    }

    private void changeAnimation() {
        if(null != mReaderPage){
            // 2: TTS view mode
            if(2 != ReadConfig.getViewMode(mReaderPage.getApplicationContext())) {
                mReaderPage.mBookpage.setViewMode(2);
            }
            mReaderPage.mBookpage.getTopPage().changeToTtsAnimator();
        }
    }
    private void restoreAnimation() {
        if(null != mReaderPage){
            // The configured mode is reapplied only if it is not the TTS mode 2. A top page
            // without a double-page animator drops its animation provider and has its current size
            // set again.
            int viewMode = ReadConfig.getViewMode(mReaderPage.getApplicationContext());
            if(2 != viewMode) {
                mReaderPage.mBookpage.setViewMode(viewMode);
            }

            ReaderTextPageView top = mReaderPage.mBookpage.getTopPage();
            if(!top.isDoublePageAnimator()){
                top.mAnimationProvider = null;
                top.setSize(top.getWidth(), top.getHeight());
            }
        }
    }

    private void highlightSentence(TtsInputHolder input) {
        QTextPosition start = input.getStart();
        QTextPosition end = input.getEnd();
        ZLTextElementAreaArrayList areaList = mPageCache.getUsingTextElementAreaList();
        int listSize = areaList.size();
        float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
        if (listSize > 0) {
            int i;
            // x0,y0 come from the first element at or after start. The second loop resumes from
            // that index and keeps the end of the last element before end. Example: with elements
            // at positions 5, 6, 7, 8, start 6 and end 8, the highlight takes the start of 6 and
            // the end of 7. If nothing matches, the coordinates stay 0.
            for (i = 0; i < areaList.size(); ++i) {
                final ElementArea element = areaList.get(i);
                if (element.position.compareTo(start) >= 0) {
                    x0 = element.xStart;
                    y0 = element.yStart;
                    break;
                }
            }

            for (; i < areaList.size(); ++i) {
                final ElementArea element = areaList.get(i);
                if (element.position.compareTo(end) >= 0) {
                    break;
                }
                x1 = element.xEnd;
                y1 = element.yEnd;
            }

            final ElementArea element = areaList.get(areaList.size() - 1);
        }
        mMarkView.update(x0, y0, x1, y1, areaList);
    }

    private void clearHighlight() {
        mMarkView.hide();
        mParentView.invalidate();
    }
}
