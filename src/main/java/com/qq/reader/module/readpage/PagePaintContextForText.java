/*
 * Renders a text book's reader pages onto a Canvas. Most pages are body pages, drawn line by line
 * from a QTxtPage with titles, author-words lines, an author header and layer widgets. When the
 * QTxtPageWrapper reports a pay page, a purchase page is drawn instead, with a title, preview
 * text, an info view and buy buttons placed according to the pay status. The constructor binds an
 * OnlinePayPageInfoView and an ActiveExposureView into the wrapper's pay page, so those views
 * share state with it. paint() is the entry point; taps are then hit-tested against the active
 * elements that drawing recorded.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.define.FlavorReadConstant;
import com.qq.reader.talmero.define.ReadConstant;
import com.qq.reader.talmero.fileparse.BookTxtBuff;
import com.qq.reader.talmero.fileparse.IBookBuff;
import com.qq.reader.talmero.fileparse.ISource;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.kernel.QTextLine;
import com.qq.reader.talmero.kernel.textlib.QTxtPage;
import com.qq.reader.talmero.kernel.textlib.TextLineInfo;
import com.qq.reader.talmero.kernel.txtlib.QTxtPageWrapper;
import com.qq.reader.talmero.layout.LayoutSetting;
import com.qq.reader.talmero.layout.LineBreaker;
import com.qq.reader.talmero.model.IBook;
import com.qq.reader.talmero.utils.CommonUtils;
import com.qq.reader.talmero.utils.ViewUtils;
import com.qq.reader.service.app.AppRouterService;
import com.qq.reader.service.login.LoginRouterService;
import com.qq.reader.view.PageHeaderView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.constant.AdLogicConfig;

import format.epub.view.ZLRectNoteArrayList;
import format.epub.view.ZLTextElementAreaArrayList;
import format.epub.view.ElementArea;
import format.epub.view.TextStyle;
import format.epub.view.WordElement;

import java.io.File;
import java.util.List;

/**
 * Text-format painter built on PagePaintContext. It keeps its paints and drawables for the life of
 * the instance and reuses them on every draw, so several branches save a paint's color, typeface
 * or size before changing it and restore it afterwards.
 */
public class PagePaintContextForText extends PagePaintContext {
    public static final String TAG = "PagePaintForText";
    Mark[] mBookMarks = null;
    /**
     * Y of the buy button from the last pay-page draw. It is read back from the info view and
     * replaced by the vertical center when that value is 0 or isShowCenter is set.
     */
    public int buyButtonPosY;
    private ActiveExposureView activeExposure;
    /**
     * Scratch rectangle that receives the avatar bounds before a QRActiveElement is built from it.
     */
    private Rect mActiveRect = new Rect();
    /**
     * Starts as the default tip; the constructor replaces it with the formatted resource string
     * filled with a count of 0.
     */
    private String mActiveTip = DEFAULT_COMMENT_TIP;
    private static final String DEFAULT_COMMENT_TIP = "大家来讨论";
    private HeaderPagePainter mHeadpagePainter;
    private TextPaint mPageHeaderPaint;
    private PageHeaderView mHeaderView;
    private String mSoSoUrl;
    private Drawable mOnlinePayPage_btn_normal;
    private Drawable mOnlinePayPage_galdeLix_btn_normal;
    private Drawable mOnlinePayPage_btn_tip;
    private Drawable mOnlinePayPage_galdeLix_btn_tag;
    private OnlinePayPageInfoView mpayInfoView;
    private TextPaint mPayPageTextPaint;
    private TextPaint mGaldeLixTextPaint;
    private TextPaint mPayPageTagTextPaint;
    private TextPaint mPayPageLoadingTextPaint;
    /**
     * Shared by every part of the author header; its style, text size and color are switched for
     * each piece drawn.
     */
    private Paint mAuthorAreaPaint = new TextPaint();
    private Drawable mAuthorIconDefaultDrawable;
    protected QTxtPageWrapper mBookOperator;
    private Drawable mAuthroFlagIconDrawable;
    private Bitmap mGiftBitmap;
    /**
     * Cleared after the first new-user broadcast, so one instance sends that broadcast at most
     * once.
     */
    private boolean isShowNewUserDialog = true;
    /**
     * Recomputed on every pay-page draw from width <= height, so a square view counts as vertical.
     */
    private boolean isVerticalScreen = true;
    /**
     * Set when the view is not in multi-window mode and cleared once preview text or a tip is
     * drawn. While it stays true the buy button is forced to the vertical center.
     */
    private boolean isShowCenter = false;
    protected Paint mTextRedPaint;
    private boolean mIsShowVideoBtn = false;
    /**
     * Opaque default used for title lines and the pay-page title until setTitleColor changes it.
     */
    private int mTitleColor = 0xFF655C55;

    /**
     * Decides whether the second pay-page button is drawn. Statuses not listed in drawPayPage's
     * first switch keep the value from the previous draw, and that value is then ANDed with the
     * chapter-pay and domain flags.
     */
    boolean isDrawGaldeLixButton = true;
    /**
     * Format string with one argument, used to build mActiveTip.
     */
    private String mFormatActiveTip;

    /**
     * Needs a QBookCore whose page wrapper is a QTxtPageWrapper; any other wrapper type makes the
     * cast throw ClassCastException. Everything built here is reused by later draws.
     */
    public PagePaintContextForText(Context context, QBookCore copy, boolean isPublishBook) {
        super(context, copy);
        mBookOperator = (QTxtPageWrapper) copy.getPageWrapper();
        mHeadpagePainter = new HeaderPagePainter(context, mSpacingAdd);
        mHeadpagePainter.setPublishBook(isPublishBook);
        mPageHeaderPaint = new TextPaint();
        mPageHeaderPaint.setAntiAlias(true);
        mPageHeaderPaint.setDither(false);
        // The chosen font file is applied to the header painter, the body paint and the header
        // paint. If the file is missing or Typeface.createFromFile throws, all three fall back to
        // SANS_SERIF. The pay-page paint keeps its default typeface until changeFont runs.
        File f = CommonUtils.getUsingFontFile();
        if (f != null && f.exists()) {
            try {
                Typeface t = Typeface.createFromFile(f);
                mHeadpagePainter.setTypeface(t);
                mTextPaint.setTypeface(t);
                mPageHeaderPaint.setTypeface(t);
            } catch (Exception e) {
                Log.printErrStackTrace("PagePaintContextForText", e, null, null);
                e.printStackTrace();
                mHeadpagePainter.setTypeface(Typeface.SANS_SERIF);
                mTextPaint.setTypeface(Typeface.SANS_SERIF);
                mPageHeaderPaint.setTypeface(Typeface.SANS_SERIF);
            }
        } else {
            mHeadpagePainter.setTypeface(Typeface.SANS_SERIF);
            mTextPaint.setTypeface(Typeface.SANS_SERIF);
            mPageHeaderPaint.setTypeface(Typeface.SANS_SERIF);
        }
        mPageHeaderPaint.setTextSize(context.getResources()
                .getDimensionPixelOffset(R.dimen.text_size_class_2));
        mPageHeaderPaint.setColor(Color.BLACK);
        mPageHeaderPaint.setTextAlign(Align.LEFT);

        mOnlinePayPage_btn_normal = context.getResources().getDrawable(R.drawable.pay_page_buy_btn);
        mOnlinePayPage_galdeLix_btn_normal = context.getResources().getDrawable(R.drawable.bg_color_102_corner_m);
        mOnlinePayPage_btn_tip = context.getResources().getDrawable(R.drawable.buy_tip_yel);
        mOnlinePayPage_galdeLix_btn_tag = context.getResources().getDrawable(R.drawable.batch_buy_prom_tip_bg);

        //算出阅读页面按钮的文字颜色和大小并设置它
        mPayPageTextPaint = new TextPaint();
        mPayPageTextPaint.setAntiAlias(true);
        mPayPageTextPaint.setColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.white));
        mPayPageTextPaint.setTextSize(context.getResources()
                .getDimensionPixelOffset(R.dimen.text_size_2));

        // Centered paint for the second pay-page button. drawPayPage only changes its alignment
        // and size.
        mGaldeLixTextPaint = new TextPaint();
        mGaldeLixTextPaint.setAntiAlias(true);
        mGaldeLixTextPaint.setTextAlign(Align.CENTER);
        mGaldeLixTextPaint.setColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.oppo_color_c201));
        mGaldeLixTextPaint.setTextSize(context.getResources()
                .getDimensionPixelOffset(R.dimen.text_size_2));

        // Left-aligned white paint for the small tag label attached to the second button.
        mPayPageTagTextPaint = new TextPaint();
        mPayPageTagTextPaint.setAntiAlias(true);
        mPayPageTagTextPaint.setColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.white));
        mPayPageTagTextPaint.setTextAlign(Align.LEFT);
        mPayPageTagTextPaint.setTextSize(context.getResources()
                .getDimensionPixelOffset(R.dimen.text_size_2));

        mPayPageLoadingTextPaint = new TextPaint();
        mPayPageLoadingTextPaint.setAntiAlias(true);
        mPayPageLoadingTextPaint.setTextSize(context.getResources().getDimensionPixelOffset(R.dimen.text_size_2));
        // Fully opaque white.
        mPayPageLoadingTextPaint.setColor(0xFFFFFFFF);
        mPayPageLoadingTextPaint.setTextAlign(Align.LEFT);

        mTextRedPaint = new Paint();
        mTextRedPaint.setColor(Color.RED);

        // The info view receives the same mPayPageTextPaint instance that drawPayPage keeps
        // reconfiguring, together with the wrapper's pay info.
        mpayInfoView = new OnlinePayPageInfoView(mContext);
        mpayInfoView.setPublishBook(isPublishBook);
        mpayInfoView.setPayInfo(mBookOperator.getPayPage());
        mpayInfoView.setTexPaint(mPayPageTextPaint);
        // Binding the info view and the exposure view into the pay page lets that object reach the
        // views this painter draws.
        mBookOperator.getPayPage().bindPayInfoView(mpayInfoView);

        // 初始化互动的显示区域
        activeExposure = new ActiveExposureView(context);
        mBookOperator.getPayPage().bindActiveExposureView(activeExposure);
        mHeaderView = new PageHeaderView(mContext);

        mFormatActiveTip = mContext.getResources().getString(R.string.chapter_comment_tip);
        // Formatted once with a count of 0.
        mActiveTip = String.format(mFormatActiveTip, 0);

        mAuthorIconDefaultDrawable = mContext.getResources().getDrawable(R.drawable.my_message_default_avator);
        mAuthroFlagIconDrawable = mContext.getResources().getDrawable(R.drawable.author_flag_icon);
        // Only anti-aliasing and dither are fixed here; every other attribute of this paint is set
        // while the header is drawn.
        mAuthorAreaPaint.setAntiAlias(true);
        mAuthorAreaPaint.setDither(false);

    }

    /**
     * Affects only the header view, not the body paints.
     */
    @Override
    public void setPageHeaderColor(int pageHeaderColor) {
        mHeaderView.setColor(pageHeaderColor);
    }

    /**
     * Unlike the constructor, this also applies the typeface to the pay-page paint. The result is
     * stored in mOldTypeFace, which onDraw uses for body and title lines, so calling this is what
     * makes a font change visible in the body text.
     */
    @Override
    public void changeFont() {
        File f = CommonUtils.getUsingFontFile();
        if (f != null && f.exists()) {
            Typeface t;
            try {
                t = Typeface.createFromFile(f);
            } catch (Exception e) {
                Log.printErrStackTrace("PagePaintContextForText", e, null, null);
                t = Typeface.SANS_SERIF;
            }
            mHeadpagePainter.setTypeface(t);
            mPayPageTextPaint.setTypeface(t);
            mTextPaint.setTypeface(t);
            mPageHeaderPaint.setTypeface(t);
        } else {
            mHeadpagePainter.setTypeface(Typeface.SANS_SERIF);
            mPayPageTextPaint.setTypeface(Typeface.SANS_SERIF);
            mTextPaint.setTypeface(Typeface.SANS_SERIF);
            mPageHeaderPaint.setTypeface(Typeface.SANS_SERIF);
        }
        // Read back from the paint, so it holds either the loaded face or SANS_SERIF.
        mOldTypeFace = mTextPaint.getTypeface();

        // Character widths stored by ViewUtils were measured with the previous face, so they are
        // reset here.
        ViewUtils.resetCharWidth();
    }

    @Override
    public TextPaint getRenderPaint() {
        return mTextPaint;
    }

    /**
     * Zoom changes glyph sizes, so the ViewUtils width state is reset after the base class applies
     * the zoom.
     */
    @Override
    public void zoom(float izoom) {
        super.zoom(izoom);
        ViewUtils.resetCharWidth();
    }

    /**
     * Reports the height of the text rectangle rather than the whole view.
     */
    @Override
    public int getPageHeight() {
        return getTextRectHeight();
    }

    /**
     * Rebuilds pages only when a size already stored as non-zero changes. The first call, made
     * while a value is still 0, only stores the size. Example: width 0 to 1080 gives no rebuild;
     * width 1080 to 2340 on rotation triggers mBookOperator.rebuild().
     */
    @Override
    public void setSize(int w, int h) {
        // Both checks compare against the stored size, so they run before super.setSize is called.
        boolean needRebuild = false;
        if (availableWidth != 0 && availableWidth != w) {
            needRebuild = true;
        }
        if (availableHeight != 0 && availableHeight != h) {
            needRebuild = true;
        }

        super.setSize(w, h);
        // 设置了大小，并且大小有了改变的情况下才需要更新
        if (needRebuild) {
            mBookOperator.rebuild();
        }
    }

    /**
     * Rebuilds unconditionally, without the size check made in setSize.
     */
    public void rebuildBookPage() {
        mBookOperator.rebuild();
    }

    @Override
    public void setTextSize(float isize) {
        super.setTextSize(isize);
        ViewUtils.resetCharWidth();
    }

    /**
     * Sets the same color on four paints. mTitleColor is left unchanged. drawPayPage later reads
     * the body paint's color back as the button text color.
     */
    @Override
    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        mHeadpagePainter.setColor(color);
        mPayPageTextPaint.setColor(color);
        mPageHeaderPaint.setColor(color);
    }

    @Override
    public void setTitleColor(int titleColor) {
        this.mTitleColor = titleColor;
        mHeadpagePainter.setTitleColor(titleColor);
    }

    /**
     * Always reports that the paint mode did not change.
     */
    @Override
    public boolean changePaintMode() {
        return false;
    }

    /**
     * Render mode 2 skips the pay-page check and always draws the body. Otherwise a pay page
     * switches the layers into pay mode, clears the element areas, and draws either the header
     * page (status 1008) or the purchase page, then returns before the selection controller runs.
     */
    @Override
    protected void paint(
            Canvas canvas, PageIndex index,
            ZLTextElementAreaArrayList result,
            ZLRectNoteArrayList noteList,
            QRActiveElementList activeList,
            DrawingInfo drawingInfo,
            int oldRenderMode) {
        if (oldRenderMode != 2) {
            if (mBookOperator.isPayPage()) {
                mPageLayers.changeLayerMode(true);
                // Clearing the areas leaves no text on the pay page hit-testable or selectable.
                result.clear();
                if (mBookOperator.getPayPage().getStatus() == 1008) {
                    mHeadpagePainter.paint(
                            availableHeight, availableWidth, canvas, mBookPage.getInput().getCurBook());
                } else {
                    drawPayPage(canvas);
                    // The book is handed to the info view after drawPayPage has already drawn that
                    // view.
                    if (mBookPage != null) {
                        IBook curBook = mBookPage.getInput().getCurBook();
                        if (curBook != null) {
                            mpayInfoView.setIBook(curBook);
                        }
                    }
                }
                return;
            }
            // While auto-scrolling, the layer mode is left as it was.
            if (!readerPageSwither.isAutoScrolling()) {
                mPageLayers.changeLayerMode(false);
            }
        }

        QTxtPage currentPage;
        switch (index) {
            case current:
                // In render mode 1 the last page is preferred. If it is null or has no content,
                // the current page is used instead.
                if (oldRenderMode == 1) {
                    currentPage = mBookOperator.getLastPage();
                    if (currentPage == null || !currentPage.hasContent()) {
                        currentPage = mBookOperator.getCurPage();
                    }
                } else {
                    currentPage = mBookOperator.getCurPage();
                }
                break;
            default:
                currentPage = mBookOperator.getCurPage();
                break;
        }

        // onDraw fills result and activeList. The selection controller reads those areas, so these
        // calls must follow it.
        onDraw(canvas, currentPage, result, activeList);

        mSelectControll.initScrolledDrawDate();
        mSelectControll.initRMarkViewLists(result, noteList);
        mSelectControll.drawOnBitmapCanvas(canvas);

    }

    /**
     * Returns the QBookCore this context paints.
     */
    public QBookCore getPaintPage() {
        return mBookPage;
    }

    /**
     * Ignores the word, start and length, and returns the width of one full-width CJK glyph at the
     * current paint size.
     */
    @Override
    public float getWordWidth(WordElement word, int start, int len) {
        return mTextPaint.measureText("中");
    }

    /**
     * Draws the book's URL centered near the top, using the header paint. Nothing is drawn until
     * mBookPage is ready or when the URL is blank.
     */
    private void drawPageHeader(Canvas canvas) {
        if (!mBookPage.isReady()) {
            return;
        }
        initPageHeaderContent();

        if (mSoSoUrl != null && mSoSoUrl.trim().length() > 0) {
            float dy = mPageHeaderPaint.ascent();
            float dx = mPageHeaderPaint.measureText(mSoSoUrl, 0, mSoSoUrl.length());
            // Centers the text horizontally. Example: width 1080 and text width 300 give x = 390.
            // Subtracting ascent, which is negative, puts the top of the glyphs at the 5dp offset.
            float x = (availableWidth - dx) / 2;
            canvas.drawText(mSoSoUrl, 0, mSoSoUrl.length(), x, mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_5) - dy, mPageHeaderPaint);
        }
    }

    /**
     * Lays out the pay page from top to bottom. First come the header view and the first title
     * line, then up to maxPreviewLines of preview text or a centered tip. ch tracks the bottom of
     * that content, and the info view is placed below it. The buy-button Y is then taken from the
     * info view, and the one or two buttons are placed stacked in portrait or side by side in
     * landscape. Finally the status switch draws them.
     */
    private void drawPayPage(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= height) {
            isVerticalScreen = true;
        } else {
            isVerticalScreen = false;
        }

        int btnMarginHorizonal = mContext.getResources().getDimensionPixelSize(
                R.dimen.paypage_btn_margin_horizonal);
        int btnWidth = mContext.getResources().getDimensionPixelSize(
                R.dimen.paypage_btn_width);
        Log.d(TAG, "buyButtonWidth "+btnWidth);
        int btnHeight = mContext.getResources().getDimensionPixelSize(
                R.dimen.paypage_btn_height);

        int btnTextColor = mTextPaint.getColor();
        mPayPageTextPaint.setTextAlign(Align.LEFT);

        mPayPageTextPaint.setTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.text_size_2));
        FontMetrics fm = mPayPageTextPaint.getFontMetrics();
        // Height of one text line, rounded up, for the current text_size_2 size.
        int lineHeight = (int) Math.ceil(fm.descent - fm.ascent);

        mPayPageTextPaint.setTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.text_size_2));
        fm = mPayPageTextPaint.getFontMetrics();
        float fontHeight = mPayPageTextPaint.descent() - mPayPageTextPaint.ascent();
        float btmHeight = mPayPageTextPaint.descent() - mPayPageTextPaint.ascent();
        float dY = mPayPageTextPaint.descent() - mPayPageTextPaint.ascent();
        // Preview lines are spaced 1.4 font heights apart. Example: a font height of 40 gives a
        // pitch of 56.
        float dy = dY*1.4f;
        // Ascent is negative, so subtracting baseY from a top coordinate gives the baseline for
        // text whose top sits at that coordinate.
        float baseY = fm.ascent;

        float ch = 0f;
        // 获取自定义内边距Y
        int paddingTop = getPaddingTop();
        // 获取自定义内边距x
        int paddingLeft = getPaddingLeft();

        // 获取页面中心位置
        int center_y = height / 2;

        OnlinePayPage.PayPageInfo payPageInfo = mBookOperator.getPayPage().getPayInfo();
        String TipMsgStr = payPageInfo.getTitle();

        ReadOnline.ReadOnlineResult readOnlineResult = payPageInfo.getReadonlineResult();
        String previewStr = "";
        if (null != readOnlineResult) {
            previewStr = readOnlineResult.getPreviewStr();
        }

        // The title wrap width is the view width minus twice the left padding. Status 1004 wraps
        // at the full width.
        int diff = getPaddingLeft() * 2;
        if (mBookOperator != null && payPageInfo.getStatus() == 1004) {
            diff = 0;
        }
        // The preview is broken into lines in a fresh BookTxtBuff at the text rectangle width. The
        // resets on both sides discard char widths measured with the pay paint, so body text does
        // not reuse them.
        IBookBuff bookBuff = new BookTxtBuff();
        bookBuff.mNewLineStart = true;
        bookBuff.mText = previewStr;
        ViewUtils.resetCharWidth();
        LineBreaker.breakText(bookBuff, getTextRectWidth(), 0, mPayPageTextPaint);
        ViewUtils.resetCharWidth();

        mPayPageTextPaint.setTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.text_size_2));
        // Each entry of the list is a char[], as the casts below show.
        List tipMsgLines = ViewUtils.textWarp(
                TipMsgStr, mPayPageTextPaint, availableWidth - diff);
        int previewLineCnt = bookBuff.getSize();
        // Three preview lines in portrait when the height is over 800 px, otherwise one. Example:
        // 1080x2340 gives 3, 2340x1080 gives 1, and 480x800 gives 1.
        int maxPreviewLines = (width <= height && height > 800) ? 3 : 1;
        float dRound = maxPreviewLines * dy;
        // Default anchor for the centered tip. Example: height 2000 (center 1000), dy 56 with 3
        // lines (dRound 168) and lineHeight 40 give 1000 - 168 - 100 = 732. The title branch below
        // overwrites it.
        float dx = center_y - dRound - lineHeight * 2.5f;
        // The header view and title are drawn only when the title wrapped to at least one line and
        // a preview string exists.
        if (tipMsgLines.size() > 0 && !TextUtils.isEmpty(previewStr)) {
            String chapterName = getPageHeaderInfo();
            mHeaderView.setChapterName(chapterName);
            mHeaderView.onDraw(canvas);

            mPayPageTextPaint.setTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.text_size_2));
            mPayPageTextPaint.setColor(mTitleColor);
            // A title longer than one line is cut to its first line. The last char of that line's
            // char[] is overwritten in place with an ellipsis.
            if (tipMsgLines.size() > 1) {
                char[] cs = (char[]) tipMsgLines.get(0);
                cs[cs.length - 1] = '\u2026';
            }
            // Puts the title's top at the top padding. ch then becomes the title's bottom, its
            // baseline plus descent.
            dx = paddingTop - baseY;
            canvas.drawText(
                    (char[]) tipMsgLines.get(0), 0, ((char[]) tipMsgLines.get(0)).length,
                    paddingLeft, dx, mPayPageTextPaint);
            mPayPageTextPaint.setColor(btnTextColor);

            ch = dx + fm.descent;
        }

        // mContext must be a ReaderBaseActivity. In multi-window mode both the preview and the tip
        // are skipped.
        if (!((ReaderBaseActivity) mContext)
                .isInMulti()) {
            mPayPageTextPaint.setColor(btnTextColor);

            isShowCenter = true;
            Log.d("buyButtonY", "isShowCenter "+isShowCenter +
                " isVerticalScreen "+ isVerticalScreen);
            // In portrait the preview starts four font heights below the top padding; in landscape
            // it starts one font height plus 20dp below it.
            float lineY = isVerticalScreen ? (paddingTop +4*fontHeight) : paddingTop + fontHeight + mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_20);

            if (previewLineCnt > 0) {
                mPayPageTextPaint.setTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.text_size_2));

                int lineCount = Math.min(previewLineCnt, maxPreviewLines);

                for (int i = 0; i < lineCount; i++) {
                    String line = bookBuff.getLine(i);
                    float[] xy = bookBuff.getLineXY(i);

                    // x values are shifted right by the left padding, and every glyph of the line
                    // gets the same baseline.
                    float[] adjXY = new float[xy.length];
                    float startX = getPaddingLeft();
                    for (int j = 0; j < xy.length; j += 2) {
                        adjXY[j] = xy[j] + startX;
                        adjXY[j + 1] = lineY - baseY;
                    }

                    try {
                        // On the last line, the final char becomes an ellipsis only if the last
                        // glyph's x plus the ellipsis width stays inside the right padding. If
                        // this throws, the exception is logged and the line is drawn unchanged.
                        if (i == lineCount - 1 && adjXY[adjXY.length - 2] + mPayPageTextPaint.measureText("\u2026") <= getWidth() - getPaddingRight()) {
                            StringBuffer lineStr = new StringBuffer(line);
                            int len = lineStr.length();
                            lineStr.replace(len - 1, len, "\u2026");
                            line = lineStr.toString();
                        }
                    } catch (Exception e) {
                        Log.printErrStackTrace("PagePaintContextForText", e, null, null);
                    }
                    canvas.drawPosText(line, adjXY, mPayPageTextPaint);
                    lineY += dy;
                }
                // ch ends just below the preview, pulled up by 0.4 of a font height.
                ch = lineY - (int) (btmHeight * 0.4);
                isShowCenter = false;
            } else if (payPageInfo.getTipMsg().length() > 0) {
                mPayPageTextPaint.setTextAlign(Align.CENTER);
                mPayPageTextPaint.setTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.text_size_2));

                ch = dx + lineHeight * 2 + dRound / 2;

                canvas.drawText(payPageInfo.getTipMsg(), width / 2, ch, mPayPageTextPaint);
                mPayPageTextPaint.setTextAlign(Align.LEFT);
                isShowCenter = false;
            }
        }

        // The info view starts 32dp below the content in portrait and 20dp below it in landscape.
        float mpayInfoViewPosY = isVerticalScreen ? ch + mContext.getResources().getDimensionPixelSize(R.dimen.common_dp_32) : ch + mContext.getResources().getDimensionPixelSize(R.dimen.common_dp_20);
        int mPayBtnAreaH = mContext.getResources().getDimensionPixelSize(
                R.dimen.paypage_batbuy_posY_relative_btn);
        int batBuy2MarginTop = mContext.getResources()
                .getDimensionPixelSize(R.dimen.paypage_batbuy2_marginTop);

        mpayInfoView.setVerticalScreen(isVerticalScreen);
        mpayInfoView.setBound((int) btnMarginHorizonal, (int) mpayInfoViewPosY, getWidth(), getHeight());
        // Statuses 1001, 1003 and 1009 enable both the second button and the video button; 1004 to
        // 1006 disable both. The ANDs below can only turn them off.
        switch (payPageInfo.getStatus()) {
            case 1001:
            case 1009:
                this.isDrawGaldeLixButton = true;
                mIsShowVideoBtn = true;
                break;
            case 1003:
                this.isDrawGaldeLixButton = true;
                mIsShowVideoBtn = true;
                break;
            case 1004:
            case 1005:
            case 1006:
                mIsShowVideoBtn = false;
                this.isDrawGaldeLixButton = false;
                break;
            default:
                break;
        }

        this.isDrawGaldeLixButton &= mBookOperator.getPayPage().getPayInfo().isChapterPay();
        this.isDrawGaldeLixButton &= FlavorConfig.mDomain.isGaldeLixDiscountEnable;
        this.mIsShowVideoBtn &= mBookOperator.getPayPage().getPayInfo().isShowVideoBtn();

        // Portrait with a second button stacks two buttons plus the gap. Example: btnHeight 120, a
        // base area of 60 and a gap of 30 give 330, against 180 for one button.
        if (isVerticalScreen && (this.isDrawGaldeLixButton || this.mIsShowVideoBtn)) {
            mPayBtnAreaH = 2 * btnHeight + mPayBtnAreaH + batBuy2MarginTop;
        } else {
            mPayBtnAreaH = btnHeight + mPayBtnAreaH;
        }

        mpayInfoView.setBuyButtonAreaHeight(mPayBtnAreaH);
        mpayInfoView.onDraw(canvas);

        // The info view sets the button Y while it draws, so it is read only after onDraw.
        buyButtonPosY = mpayInfoView.getBuyButtonPosY();
        Log.d("buyButtonY", "mpayInfoView.getBuyButtonPosY() "+mpayInfoView.getBuyButtonPosY()+
                " mpayInfoViewPosY "+ mpayInfoViewPosY +
                "buyButtonPosY "+buyButtonPosY+
                " isShowCenter "+isShowCenter);
        if (buyButtonPosY == 0 || isShowCenter)
            buyButtonPosY = (height - btnHeight) / 2;

        // Status 1000 neither writes the Y back to the info view nor pushes it to the page
        // switcher. Exceptions from the switcher are logged.
        if (payPageInfo.getStatus() != 1000) {
            mpayInfoView.setBuyButtonPosY(buyButtonPosY);
            try {
                Log.d("buyButtonPosY", "buyButtonPosY" + buyButtonPosY);
                readerPageSwither.setTopViewBuyButtonY(buyButtonPosY);
            }catch (Exception e){
                Log.printErrStackTrace("PagePaintContextForText", e, null, null);
                e.getMessage();
            }

        }
        mPayPageTextPaint.setTextAlign(Align.CENTER);
        mGaldeLixTextPaint.setTextAlign(Align.CENTER);
        mPayPageTextPaint.setTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.text_size_2));
        mGaldeLixTextPaint.setTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.text_size_2));
        fm = mPayPageTextPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // Baseline that centers the text vertically in the button. Example: posY 1000, btnHeight
        // 120, textHeight 40 and a descent of 9 give 1000 + 120 - 40 - 9 + 1 = 1072.
        int textStartY = (buyButtonPosY + btnHeight - (btnHeight - textHeight) / 2 - (int) fm.descent)+1;


        // The buy button is horizontally centered with width btnWidth.
        int buyButtonStartX = (width - btnWidth) / 2;
        int buyButtonIconStartY = buyButtonPosY;
        int buyButtonEndY = buyButtonPosY + btnHeight;
        int buyButtonEndX = (width + btnWidth) / 2;
        int btnMarginCenter = mContext.getResources().getDimensionPixelSize(R.dimen.paypage_btn_margin_center);
        int buyTextX = width / 2;

        int galdeLixButtonStartX = buyButtonStartX;
        // In portrait the second button sits below the first, separated by batBuy2MarginTop, and
        // shares its x span.
        int galdeLixButtonIconTop = buyButtonPosY + btnHeight + batBuy2MarginTop;
        int galdeLixButtonIconBottom = buyButtonPosY + btnHeight + btnHeight + batBuy2MarginTop;
        int galdeLixButtonEndX = buyButtonEndX;
        int galdeLixTextX = width / 2;
        int galdeLixTextStartY = textStartY + btnHeight + batBuy2MarginTop;

        // 横屏时两个按钮左右并排
        if (!isVerticalScreen && (this.isDrawGaldeLixButton || this.mIsShowVideoBtn)) {
            //购买按钮
            if (FlavorUtils.isHuaWei()) {
                buyButtonStartX = width / 2 - btnWidth - btnMarginCenter;
            }
            Log.d(TAG,"buyButtonStartX "+buyButtonStartX+" screenW "+width);
            buyButtonEndX = width / 2 - btnMarginCenter;
            buyTextX = (buyButtonStartX + buyButtonEndX) / 2;
            buyButtonIconStartY = buyButtonPosY;
            buyButtonEndY = buyButtonPosY + btnHeight;
            //批量购买按钮
            galdeLixButtonStartX = width / 2 + btnMarginCenter;
            galdeLixButtonIconTop = buyButtonPosY;
            galdeLixButtonIconBottom = buyButtonPosY + btnHeight;
            galdeLixTextStartY = textStartY;
            //居中位置修正
            if (FlavorUtils.isHuaWei()) {
                galdeLixButtonEndX = width / 2 + btnWidth + btnMarginCenter;
            }
            galdeLixTextX = (galdeLixButtonStartX + galdeLixButtonEndX) / 2;
        }

        mOnlinePayPage_btn_normal.setBounds(buyButtonStartX, buyButtonIconStartY, buyButtonEndX, buyButtonEndY);
        // The second button's drawable is reloaded from resources on every draw before its bounds
        // are set.
        mOnlinePayPage_galdeLix_btn_normal = mContext.getResources().getDrawable(R.drawable.bg_color_102_corner_m);
        mOnlinePayPage_galdeLix_btn_normal.setBounds(galdeLixButtonStartX, galdeLixButtonIconTop, galdeLixButtonEndX, galdeLixButtonIconBottom);

        // Any exception on this chain, such as a failed cast or a null value, leaves the tag text
        // empty, and then no tag is drawn.
        String tagText = "";
        try {
            tagText = ((ReaderPageActivity) mContext).getChapterHandle().getOperator().getGaldeLixDiscountInfo().specialDesc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "tagText " + tagText);

        int tagTextStartX = 0;
        int tagTextStartY = 0;
        boolean isDrawTag = false;
        // The tag box begins a margin to the right of the second button's text center and a margin
        // below that button's top. Its width is the text width plus padding on both sides. Its
        // baseline is centered with the same formula as the button text.
        if ((this.isDrawGaldeLixButton || this.mIsShowVideoBtn) && !TextUtils.isEmpty(tagText)) {
            int tagTextWidth = (int) mPayPageTagTextPaint.measureText(tagText);
            Paint.FontMetrics tagfontMetrics = mPayPageTagTextPaint.getFontMetrics();
            int tagHeight = (int) Math.ceil(tagfontMetrics.descent - tagfontMetrics.ascent);

            int tagTop = mContext.getResources().getDimensionPixelSize(R.dimen.readerpage_chapter_batch_buy_tag_margin_top) + galdeLixButtonIconTop;
            int tagBottom = tagTop + mContext.getResources().getDimensionPixelSize(R.dimen.readerpage_chapter_batch_buy_tag_height);

            int tagLeft = mContext.getResources().getDimensionPixelSize(R.dimen.readerpage_chapter_batch_buy_tag_margin_left) + galdeLixTextX;
            int tagRight = tagLeft + tagTextWidth + mContext.getResources().getDimensionPixelSize(R.dimen.readerpage_chapter_batch_buy_tag_padding_left) * 2;

            tagTextStartX = tagLeft + mContext.getResources().getDimensionPixelSize(R.dimen.readerpage_chapter_batch_buy_tag_padding_left);
            tagfontMetrics = mPayPageTagTextPaint.getFontMetrics();
            tagHeight = (int) Math.ceil(tagfontMetrics.descent - tagfontMetrics.ascent);
            tagTextStartY = ((tagBottom - tagTop) - (tagBottom - tagTop - tagHeight) / 2 - (int) tagfontMetrics.descent) + tagTop + 1;

            mOnlinePayPage_galdeLix_btn_tag.setBounds(tagLeft, tagTop, tagRight, tagBottom);
            isDrawTag = true;
        }

        Log.d("getStatus","getStatus"+payPageInfo.getStatus());
        // Draws the buttons for the pay status. The tag computed above is drawn only for status
        // 1001.
        switch (payPageInfo.getStatus()) {
            case 1001:
                mOnlinePayPage_btn_normal.draw(canvas);
                if (isDrawGaldeLixButton) {
                    mOnlinePayPage_galdeLix_btn_normal.draw(canvas);
                }
                if (isDrawTag ){
                    mOnlinePayPage_galdeLix_btn_tag.draw(canvas);
                    canvas.drawText(tagText, tagTextStartX, tagTextStartY, mPayPageTagTextPaint);
                }
                // The color is saved so the shared paint goes back to the body text color after
                // drawing the white button label.
                int oldStartColor1 = mPayPageTextPaint.getColor();
                mPayPageTextPaint.setColor(0xffffffff);
                canvas.drawText(
                        payPageInfo.getBtnMsg(), buyTextX, textStartY, mPayPageTextPaint);
                if (isDrawGaldeLixButton) {
                    mPayPageTextPaint.setColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.color_C102));
                    canvas.drawText(CommonUtility.getStringById(R.string.paypage_pay_chapter_galdelix), galdeLixTextX, galdeLixTextStartY, mPayPageTextPaint);
                }
                mPayPageTextPaint.setColor(oldStartColor1);
                break;
            case 1003:
            case 1009:
                // Status 1003 and 1009 pages log an exposure event on every draw, using the book's
                // net id when one is available.
                String productId = "";
                if (mBookPage != null) {
                    IBook curBook = mBookPage.getInput().getCurBook();
                    if (curBook != null) {
                        productId = curBook.getBookNetId() + "";
                    }
                }
                new ExposureEvent.Builder("reading_pay").setPageDataID(productId).setDataType("chargebuy").build().commit();
                // Sends the new-user reward query as a local broadcast limited to this package, at
                // most once per instance.
                if (isShowNewUserDialog) {
                    Intent intent = new Intent();
                    intent.setAction(ReadConstant.BROADCASTRECEIVER_QUERY_NEW_USER_REWARD_DIALOG);
                    intent.setPackage(BaseApplication.Companion.getINSTANCE().getPackageName());
                    LocalBroadcastManager.getInstance(BaseApplication.Companion.getINSTANCE()).sendBroadcast(intent);
                    isShowNewUserDialog = false;
                    Log.d("newUserReward", "sendBroadcast--------------------");
                }
                mOnlinePayPage_btn_normal.draw(canvas);
                if (isDrawGaldeLixButton || mIsShowVideoBtn) {
                    mOnlinePayPage_galdeLix_btn_normal.draw(canvas);
                }
                oldStartColor1 = mPayPageTextPaint.getColor();
                mPayPageTextPaint.setColor(0xffffffff);
                Typeface oldType = mPayPageTextPaint.getTypeface();
                // A null typeface makes the button labels use the platform default instead of the
                // reading font. The saved face is restored afterwards.
                mPayPageTextPaint.setTypeface(null);
                canvas.drawText(
                        payPageInfo.getBtnMsg(), buyTextX, textStartY, mPayPageTextPaint);
                mPayPageTextPaint.setTypeface(oldType);
                boolean payCallBack = isDrawGaldeLixButton;
                oldType = mPayPageTextPaint.getTypeface();
                mPayPageTextPaint.setTypeface(null);
                // When the video button is enabled it takes the second slot with the video-unlock
                // text; otherwise the second slot shows the chapter discount text. Its color, and
                // whether bold is used, depend on the build flavor.
                if (isDrawGaldeLixButton || mIsShowVideoBtn) {
                    if (mIsShowVideoBtn) {
                        if (FlavorUtils.isOPPO()) {
                            mPayPageTextPaint.setColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c301));
                        } else {
                            mPayPageTextPaint.setColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.oppo_color_c201));
                            mPayPageTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        canvas.drawText(String.format(CommonUtility.getStringById(R.string.paypage_watch_video_unlock), AdLogicConfig.getAdPayInfoViewChapterNum()), galdeLixTextX, galdeLixTextStartY, mPayPageTextPaint);
                    } else {
                        mPayPageTextPaint.setColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.oppo_color_c201));
                        canvas.drawText(CommonUtility.getStringById(R.string.paypage_pay_chapter_galdelix), galdeLixTextX, galdeLixTextStartY, mPayPageTextPaint);
                    }
                }
                mPayPageTextPaint.setTypeface(oldType);
                // Text size, color and alignment are restored at the end of this branch because
                // the gift badge and the exposure view share the paint state.
                float oldTextSize = mPayPageTextPaint.getTextSize();
                mPayPageTextPaint.setColor(mpayInfoView.getTextColor());
                boolean cashEnough = true;
                if (null != readOnlineResult) {
                    cashEnough = readOnlineResult.isCashEnough();
                }
                LoginUser user = LoginRouterService.getLoginUser(mContext);
                // The gift badge appears only when cash is not enough, on the other build flavors,
                // with a logged-in user, and when a gift string exists.
                if (!cashEnough && (!FlavorUtils.isHuaWei()) && user != null) {
                    String newGift = CommonUtility.getGift(user);
                    if (!TextUtils.isEmpty(newGift)) {
                        TextPaint giftPaint = new TextPaint();
                        giftPaint.setTextAlign(Align.LEFT);
                        giftPaint.setColor(0xffffffff);
                        giftPaint.setTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_9));
                        int giftIconWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_6);
                        float model = giftPaint.measureText(newGift);
                        // The badge is 6dp plus the gift text width wide and 12dp high, pinned to
                        // the buy button's top-left corner. Its text sits 3dp in and 9dp down.
                        float width2 = giftIconWidth + model;
                        float height2 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_12);
                        mOnlinePayPage_btn_tip.setBounds(buyButtonStartX,
                                buyButtonPosY,
                                buyButtonStartX + (int) width2,
                                buyButtonPosY + (int) height2);
                        mOnlinePayPage_btn_tip.draw(canvas);
                        canvas.drawText(newGift,
                                buyButtonStartX + mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_3),
                                buyButtonPosY + mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_9),
                                giftPaint);

                        String cid = user.getGiftNewCid() + "";
                        new ExposureEvent.Builder("reading_pay").setPageDataID(productId).setColId(cid).setColDis(System.currentTimeMillis()).build().commit();
                    }
                }

                // For a qualifying chapter, the first ad link for the end-page position is logged
                // as an exposure. The exposure area is then drawn below the buttons, lower when
                // two buttons are shown.
                if (CommonUtils.isShowActiveExposure(payPageInfo.getChapterId())) {
                    List<AdLinkBean> adLinks = AppRouterService.getAdLinkByPositionId(BaseApplication.Companion.getINSTANCE(), FlavorReadConstant.TEXT_LINK_READ_ENDPAGE);
                    if (adLinks != null && adLinks.size() > 0) {
                        AdLinkBean adLinkBean = adLinks.get(0);
                        new ExposureEvent.Builder("reading").setColId(FlavorReadConstant.TEXT_LINK_READ_ENDPAGE + "")
                                .setDataType("aid").setDataID(String.valueOf(adLinkBean.getId()))
                                .setExtra1(adLinkBean.getControlParams() == null ? "" : adLinkBean.getControlParams().getTagId())
                                .build().commit();
                    }
                    int activeExposureY = buyButtonPosY + ((isDrawGaldeLixButton || mIsShowVideoBtn) ? 2 * btnHeight + mContext.getResources().getDimensionPixelOffset(R.dimen.pay_page_button_margin_top) : btnHeight) + mContext.getResources().getDimensionPixelOffset(R.dimen.spacing_xl);
                    activeExposure.setXY(width, activeExposureY);
                    activeExposure.onDraw(canvas);
                }

                mPayPageTextPaint.setTextAlign(Align.CENTER);
                mPayPageTextPaint.setColor(oldStartColor1);
                mPayPageTextPaint.setTextSize(oldTextSize);
                break;
            // Both buttons are off for statuses 1004 to 1006, so the landscape branch never runs
            // for them and buyTextX equals width / 2 in all three branches.
            case 1004:
                Log.d("mPayPage_btn", "STATUS_SERIAL");
                mOnlinePayPage_btn_normal.draw(canvas);
                int oldStartColor = mPayPageTextPaint.getColor();
                mPayPageTextPaint.setColor(0xffffffff);
                canvas.drawText(
                        payPageInfo.getBtnMsg(), width / 2, textStartY, mPayPageTextPaint);
                mPayPageTextPaint.setColor(oldStartColor);
                break;
            case 1005:
                mOnlinePayPage_btn_normal.draw(canvas);
                int oldStartColor2 = mPayPageTextPaint.getColor();
                mPayPageTextPaint.setColor(0xffffffff);
                canvas.drawText(
                        payPageInfo.getBtnMsg(), width / 2, textStartY, mPayPageTextPaint);
                mPayPageTextPaint.setColor(oldStartColor2);
                break;
            case 1006:
                mOnlinePayPage_btn_normal.draw(canvas);
                int oldStartColor3 = mPayPageTextPaint.getColor();
                mPayPageTextPaint.setColor(0xffffffff);
                canvas.drawText(
                        payPageInfo.getBtnMsg(), buyTextX, textStartY, mPayPageTextPaint);
                mPayPageTextPaint.setColor(oldStartColor3);
                break;
            default:
                break;
        }

    }

    /**
     * Draws one body page and records an ElementArea for every glyph in contentAreas. Non-text
     * lines become the author header or are handed to the page layers. Text lines are drawn with
     * title, author-words or body styling. For online books with formatting enabled, the header
     * view is drawn last.
     */
    private void onDraw(
            Canvas canvas,
            QTxtPage curentPage,
            ZLTextElementAreaArrayList contentAreas,
            QRActiveElementList activeList) {

        final int leftMargin = getPaddingLeft();
        final float startX = leftMargin;
        float ch = getPaddingTop();
        final float ch_orgin = getPaddingTop();
        // Right edge of the text rectangle; the width of the last glyph on a line is clamped to
        // it.
        final float maxWidth = startX + getTextRectWidth();

        // With formatting on, each line's Y comes from textLine.getPosY() measured from ch_orgin,
        // which leaves out pageScrollOffsetY. With formatting off, ch starts at the scroll offset
        // and grows by lineHeight for each text line.
        final boolean enableFormat = LayoutSetting.isEnableFormat();
        float titleSize = ReadConfig.getTitleTextSize(mContext);
        float size = CommonConfig.getTextSize();

        Typeface defFace = mOldTypeFace;
        if (curentPage != null && curentPage.hasContent()) {

            ch += curentPage.pageScrollOffsetY;
            final float lineHeight = getRenderLineHeight() + curentPage.lineAdded;

            // Ascent and descent are measured once for the author, body and title styles so the
            // per-line loop only switches attributes. The body size is restored afterwards.
            mTextPaint.setTextSize(size);
            if (mAuthroWordsTypeFace != null) {
                mTextPaint.setTypeface(mAuthroWordsTypeFace);
            }

            final float authorDescent = mTextPaint.descent();
            final float authorAscent = mTextPaint.ascent();
            mTextPaint.setTypeface(defFace);
            final float bodyDescent = mTextPaint.descent();
            final float bodyAscent = mTextPaint.ascent();
            mTextPaint.setTextSize(titleSize);
            final float titleDescent = mTextPaint.descent();
            final float titleAscent = mTextPaint.ascent();
            mTextPaint.setTextSize(size);

            boolean lastPage = curentPage.isFileLastPage();

            float authorWordsHeigh = getTextPaintLineHeight();

            // byteStat is the book's read type; a value of 1 enables the chapter header at the
            // end.
            String bookName = "";
            int byteStat = 0;
            IBook mbook = null;
            if (mBookPage != null) {
                mbook = mBookPage.getInput().getCurBook();
                if (mbook != null) {
                    byteStat = mbook.getReadType();
                    bookName = mbook.getBookShortName();
                }
            }
            // pageHeight() is used as the number of lines on the page.
            final int lineCnt = curentPage.pageHeight();
            // The body color at entry; it is reapplied after each styled line and at the end.
            int colorPrefer = mTextPaint.getColor();

            boolean isTitle = false;
            for (int i = 0; i < lineCnt; i++) {
                final float[] xyPos = curentPage.getLineXY(i);
                final float[] draw_pos = new float[xyPos.length];
                TextLineInfo info = curentPage.getLineInfo(i);
                List<ElementArea> elementAreaList = info.getElementAreaList();

                final String text = info.getLineText();
                final QTextLine textLine = info.getQTextLine();
                final boolean isTitle_ln = textLine.isTitle();
                final boolean isAuthorsay = textLine.isIsAuthorWordsLine();
                if (isAuthorsay && (i + 1) < lineCnt) {
                    curentPage.getLineInfo(i + 1).getQTextLine().getLineType();
                }

                // Non-text lines are either the author header or a widget line drawn by
                // mPageLayers.
                if (!textLine.isTextLine()) {
                    Log.i("TAG", "作者头像");
                    if (textLine.getLineType() == QTextLine.TL_AUTHOR_HEAD) {
                        // 作者有话说的头部：头像、作者名、作者标识和分隔线
                        float areaTop = textLine.getPosY() + ch_orgin;
                        mAuthorAreaPaint.setStyle(Paint.Style.FILL);
                        float topMargin = CommonUtility.dip2px(20.0f);
                        CommonUtility.dip2px(15.0f);
                        mAuthorAreaPaint.setTextSize(CommonUtility.dip2px(14.0f));
                        mAuthorAreaPaint.measureText("作者有话说");
                        mAuthorAreaPaint.setColor(0xFFCCCCCC);
                        float iconTop = areaTop + topMargin;
                        mAuthorAreaPaint.descent();
                        mAuthorAreaPaint.ascent();
                        CommonUtility.dip2px(3.0f);
                        float iconLeft = CommonUtility.dip2px(1.0f) + startX;
                        // The default avatar is used unless the book supplies its own drawable. An
                        // author id is taken only in that case.
                        Drawable authorIcon = mAuthorIconDefaultDrawable;
                        String authorId;
                        if (mbook != null && mbook.getAuthorIconDrawable() != null) {
                            authorIcon = mbook.getAuthorIconDrawable();
                            authorId = mbook.getAuthorId();
                        } else {
                            authorId = null;
                        }
                        int iconWidth = CommonUtility.dip2px(28.0f);
                        int iconHeight = CommonUtility.dip2px(28.0f);
                        int iconL = (int) iconLeft;
                        int iconT = (int) iconTop;
                        int iconR = iconL + iconWidth;
                        int iconB = iconT + iconHeight;
                        authorIcon.setBounds(iconL, iconT, iconR, iconB);
                        authorIcon.draw(canvas);
                        // The avatar becomes tappable only when an author id exists, which is what
                        // onFingerSingleTap hit-tests later.
                        if (!TextUtils.isEmpty(authorId) && activeList != null) {
                            mActiveRect.set(iconL, iconT, iconR, iconB);
                            activeList.add(new QRActiveElement(mActiveRect));
                        }
                        mAuthorAreaPaint.setStyle(Paint.Style.FILL);
                        mAuthorAreaPaint.setTextSize(CommonUtility.dip2px(16.0f));
                        mAuthorAreaPaint.setColor(colorPrefer);
                        float nameHeight = mAuthorAreaPaint.descent() - mAuthorAreaPaint.ascent();
                        float nameX = iconLeft + iconWidth + CommonUtility.dip2px(4.0f);
                        float nameTop = (iconHeight - nameHeight) / 2.0f + iconTop;
                        String author;
                        if (mbook != null) {
                            author = mbook.getAuthor();
                        } else {
                            // With no book, the anonymity string is used as the author name.
                            author = CommonUtility.getStringById(R.string.anonymity);
                        }
                        float nameWidth = mAuthorAreaPaint.measureText(author);
                        canvas.drawText(author, nameX, nameTop - mAuthorAreaPaint.ascent(), mAuthorAreaPaint);
                        Drawable flagIcon = mAuthroFlagIconDrawable;
                        int flagWidth = CommonUtility.dip2px(35.0f);
                        int flagHeight = CommonUtility.dip2px(16.0f);
                        float flagLeft = nameX + nameWidth + CommonUtility.dip2px(4.0f);
                        // Integer division centers the flag on the avatar. Example at 3x density:
                        // (84 - 48) / 2 = 18 px below the avatar's top.
                        float flagTop = (iconHeight - flagHeight) / 2 + iconTop;
                        int flagL = (int) flagLeft;
                        int flagT = (int) flagTop;
                        flagIcon.setBounds(flagL, flagT, flagL + flagWidth, flagHeight + flagT);
                        flagIcon.draw(canvas);
                        mAuthorAreaPaint.setStyle(Paint.Style.STROKE);
                        mAuthorAreaPaint.setStrokeWidth(1.0f);
                        mAuthorAreaPaint.setColor(0xFFE3E5E5);
                        float lineStartX = CommonUtility.dip2px(8.0f) + (flagLeft + flagWidth);
                        float lineEndX = getTextRectWidth() + startX;
                        float lineY = iconTop + iconHeight / 2;
                        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, mAuthorAreaPaint);
                    } else {
                        Log.i("TAG", "控件层");
                        mPageLayers.drawLayer(canvas, textLine);
                    }
                } else {
                    final float lineDescent;
                    final float lineAscent;

                    // Title styling applies only when formatting is enabled. isTitle records that
                    // the page held a title, which picks the header text at the end.
                    if (enableFormat && isTitle_ln) {
                        mTextPaint.setTextSize(titleSize);
                        mTextPaint.setColor(mTitleColor);
                        mTextPaint.setTypeface(mOldTypeFace);
                        isTitle = true;
                        lineDescent = titleDescent;
                        lineAscent = titleAscent;
                    } else if (isAuthorsay) {

                        mTextPaint.setColor(colorPrefer);
                        mTextPaint.setTextSize(size);
                        mTextPaint.setTypeface(mAuthroWordsTypeFace);
                        lineDescent = authorDescent;
                        lineAscent = authorAscent;
                    } else {
                        mTextPaint.setColor(colorPrefer);
                        mTextPaint.setTextSize(size);
                        mTextPaint.setTypeface(mOldTypeFace);
                        lineDescent = bodyDescent;
                        lineAscent = bodyAscent;
                    }
                    ViewUtils.resetDrawCharWidth();
                    // Each x,y pair maps to the element area at index j / 2, so the area list
                    // needs at least xyPos.length / 2 entries.
                    for (int j = 0; j < xyPos.length; j += 2) {
                        StringBuilder sbLine;
                        ElementArea area = elementAreaList.get(j / 2);
                        draw_pos[j] = xyPos[j] + startX;
                        float lineTop;
                        if (enableFormat)
                            lineTop = ch_orgin + textLine.getPosY();
                        else
                            lineTop = ch;
                        draw_pos[j + 1] = lineTop - lineAscent;
                        float endX;
                        // A glyph ends where the next one starts. The last glyph's end is its
                        // measured width past its x, clamped to maxWidth.
                        if ((j + 2) < draw_pos.length)
                            endX = xyPos[j + 2] + startX;
                        else {
                            sbLine = area.element instanceof WordElement ? new StringBuilder(((WordElement) area.element).toString()) : new StringBuilder(" ");
                            float change = ViewUtils.getDrawWidthChar(sbLine.charAt(0), mTextPaint);
                            endX = draw_pos[j] + change >= maxWidth ? maxWidth : change + draw_pos[j];
                        }
                        area.xStart = draw_pos[j];
                        area.xEnd = endX;
                        area.yStart = lineTop;
                        // Since ascent is negative, the area height is 2 * descent - ascent.
                        // Example: ascent -40 and descent 10 give 60.
                        area.yEnd = lineTop + (lineDescent * 2 - lineAscent);
                        contentAreas.add(area);
                    }

                    if (isAuthorsay) {
                        // If CommonUtils.isZangChar is true for the first char, the line is drawn
                        // as one run from the first position instead of glyph by glyph. text must
                        // not be empty for charAt(0).
                        if (CommonUtils.isZangChar(text.charAt(0))) {
                            canvas.drawText(text, draw_pos[0], draw_pos[1], mTextPaint);
                        } else {
                            canvas.drawPosText(text, draw_pos, mTextPaint);
                        }
                        // Author-words styling is undone so the next line starts from body
                        // settings.
                        mTextPaint.setColor(colorPrefer);
                        mTextPaint.setTextSize(size);
                        mTextPaint.setTypeface(mOldTypeFace);
                    } else {
                        if (CommonUtils.isZangChar(text.charAt(0))) {
                            canvas.drawText(text, draw_pos[0], draw_pos[1], mTextPaint);
                        }
                        else {
                            canvas.drawPosText(text, draw_pos, mTextPaint);
                        }
                    }
                    // Only text lines advance ch; header and layer lines do not.
                    ch += lineHeight;
                }
            }

            // Online books show the book name in the header when the page contains a title line,
            // and otherwise the chapter name for the page's chapter index.
            if (byteStat == 1 && enableFormat) {
                String chapterName = bookName;
                if (!isTitle) {
                    chapterName = getOnlineChapterName(mbook, curentPage.getChapterIndex());
                }
                mHeaderView.setChapterName(chapterName);
                mHeaderView.onDraw(canvas);
            }
            mTextPaint.setColor(colorPrefer);
            mTextPaint.setTextSize(size);
        }
    }

    /**
     * Scans lines from startIndex while they are text lines, stopping before the final line of the
     * file's last page. The bottom is startY plus that line's Y and height. It fills a white
     * rectangle and then strokes a dark outline over it, with borderWidth used as the right
     * coordinate. If the first line does not qualify, the bottom stays 0.
     */
    private void drawAuthorWordsBorder(float startY, float borderStartX, float borderStartY, float borderWidth, int startIndex, QTxtPage mCurPage, Paint tempPaint, Canvas canvas) {
        float totalHeigh = 0;
        boolean lastPage = mCurPage.isFileLastPage();
        for (int i = startIndex; i < mCurPage.pageHeight(); ++i) {
            QTextLine line = mCurPage.getLineInfo(i).getQTextLine();
            if (line.isTextLine() && !(lastPage && i == mCurPage.pageHeight() - 1))
                totalHeigh = startY + line.getPosY() + line.getLineH();
            else
                break;
        }
        tempPaint.setStyle(Paint.Style.FILL);
        tempPaint.setColor(Color.WHITE);
        canvas.drawRect(borderStartX, borderStartY, borderWidth, totalHeigh, tempPaint);
        tempPaint.setStyle(Paint.Style.STROKE);
        tempPaint.setColor(0xff333333);
        canvas.drawRect(borderStartX, borderStartY, borderWidth, totalHeigh, tempPaint);
    }

    /**
     * Returns the book's short name, or an empty string when the page, its source or the book is
     * null.
     */
    public String getPageHeaderInfo() {
        String bookName = "";
        if (mBookPage != null) {
            ISource mSource = mBookPage.getInput();
            if (mSource != null) {
                IBook book = mSource.getCurBook();
                if (book != null) {
                    bookName = book.getBookShortName();
                }
            }
        }
        return bookName;
    }

    /**
     * Falls back to the literal chapter label with the number when the book is null or has no
     * chapter info for that index. The chapter info is cast to OnlineChapter.
     */
    private String getOnlineChapterName(IBook curBook, int chapterNum) {
        String chapterName = "";
        if (curBook == null) {
            return "第" + chapterNum + "章";
        }
        OnlineChapter chapter = (OnlineChapter) curBook.getMulitFile()
                .getChapterInfo(chapterNum);
        if (chapter != null) {
            chapterName = chapter.getChapterName();
        } else {
            chapterName = "第" + chapterNum + "章";
        }
        return chapterName;
    }

    /**
     * Hit-tests the active elements stored in the page cache. On a hit with a listener, it sends
     * event 1002 with the author's id, name and avatar URL, or an empty bundle when no book is
     * loaded, and consumes the tap.
     */
    @Override
    public boolean onFingerSingleTap(int x, int y) {
        QRActiveElementList activeList = mPageCache.getUsingQRActiveElementList();
        if (activeList != null) {
            if (activeList.contains(x, y) && mFlowLayerListener != null) {
                Bundle b = new Bundle();
                if (mBookPage != null && mBookPage.getInput() != null && mBookPage.getInput().getCurBook() != null) {
                    b.putString("AUTHORPAGE_KEY_AUTHORID", mBookPage.getInput().getCurBook().getAuthorId());
                    b.putString("AUTHORPAGE_KEY_AUTHOR_NAME", mBookPage.getInput().getCurBook().getAuthor());
                    b.putString("AUTHORPAGE_KEY_AVATAR_URL", mBookPage.getInput().getCurBook().getAuthorIcon());
                    b.putString("PARA_READER_PAGE_CONTEXT_ONCLICK_EVENT_TYPE", "READER_PAGE_AUTHOR_WORDS_ICON_ONCLICK");
                }

                mFlowLayerListener.handleClick(1002, b);
                return true;
            }
        }
        return false;
    }

    /**
     * Updates mSoSoUrl only when a ready page has a book; otherwise the previous URL is kept.
     */
    private void initPageHeaderContent() {
        if (mBookPage != null && mBookPage.isReady()) {
            IBook book = mBookPage.getInput().getCurBook();
            if (book != null) {
                mSoSoUrl = book.getSoSoUrl();
            }
        }
    }

    /**
     * Delegates the reset to the page wrapper's cached pages.
     */
    @Override
    public void reSetCache() {
        mBookOperator.resetCachePage();
    }

    /**
     * Selected text is read from the page wrapper, not from the drawn areas.
     */
    @Override
    public String getSelectText(QTextPosition start, QTextPosition over) {
        return mBookOperator.getSelectText( start, over);
    }

    /**
     * Returns the shared pay-page paint, left in whatever state the last drawPayPage call set,
     * such as CENTER alignment.
     */
    public TextPaint getPayPageTextPaint() {
        return mPayPageTextPaint;
    }

    /**
     * Text styles are accepted and ignored; body styling comes from the paints configured above.
     */
    @Override
    public void setTextStyle(TextStyle textStyle) {

    }

}
