/*
 * Sets up and holds the shared drawing state for a reader page, which concrete page renderers
 * extend to draw text and handle touch selection. The constructor builds the text paint and picks
 * its typeface, with a sans-serif fallback, then registers itself as the render of the given
 * QBookCore. It also sets the global line spacing. setSize and the background setters manage a
 * source background bitmap plus a copy scaled to the page, which drawBackGround creates on first
 * use. drawOnBitmap draws that background and then calls the subclass paint. Padding is static, so
 * every instance and every text-area calculation sees the same margins.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.define.ReadConstant;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.layout.LayoutSetting;
import com.qq.reader.talmero.utils.CommonUtils;
import com.tencent.mars.xlog.Log;

import format.epub.view.ZLRectNoteArrayList;
import format.epub.view.ZLTextElementAreaArrayList;
import format.epub.view.ImageElement;
import format.epub.view.SelectionModel;
import format.epub.view.TextStyle;
import format.epub.view.WordElement;

import java.io.File;
import com.qq.reader.talmero.define.ReadMsgType;

/**
 * Touch handling for selection is delegated to a SelectionModel created per instance; drawing of
 * page content, word measurement and font changes are left to subclasses.
 */
public abstract class PagePaintContext implements IReaderPageRender {
    /**
     * Values for mContextType: CONTEXT_FULL draws a background before page content, while
     * CONTEXT_NO_BACKGROUD leaves whatever the canvas already holds.
     */
    public static final int CONTEXT_FULL = 0;
    public static final int CONTEXT_NO_BACKGROUD = 1;
    protected ReadPageFlowLayerOnClickListener mFlowLayerListener;
    public PageCache mPageCache;
    public SelectionModel mySelectionModel;
    protected Paint bgPaint;
    /**
     * mBitmapBackGround is the RGB_565 copy of the chosen background, and mBitmapRealBG is that
     * image scaled to availableWidth x availableHeight, which is built lazily in drawBackGround.
     */
    protected Bitmap mBitmapBackGround;
    protected Bitmap mBitmapRealBG;
    protected Context mContext;

    protected TextPaint mTextPaint;
    protected Typeface mOldTypeFace;
    protected Typeface mAuthroWordsTypeFace;
    protected float mSpacingAdd = 3.0F;
    protected ReaderPageLayers mPageLayers;
    protected QBookCore mBookPage;
    protected int availableHeight;
    protected int availableWidth;
    protected SelectionController mSelectControll;
    private int mContextType;
    private int mOffsetX = 0;
    /**
     * These paddings are static, so a setter call on one instance changes the text area of all
     * instances; each getter adds its stored value to a fixed dimension resource.
     */
    private static int mPaddingBottom;
    private static int mPaddingLeft;
    private static int mPaddingRight;
    private static int mPaddingTop;
    protected ReaderPageSwither readerPageSwither;

    public PagePaintContext(Context context, QBookCore bookPage) {
        mContext = context;
        this.bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bgPaint.setColor(ReadConfig.userBgColor);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(false);

        // If the configured font file is absent, or if loading it throws, the paint falls back to
        // Typeface.SANS_SERIF, so it always ends up with a typeface.
        File fontFile = CommonUtils.getUsingFontFile();
        if (fontFile == null || !fontFile.exists()) {
            mTextPaint.setTypeface(Typeface.SANS_SERIF);
        } else {
            try {
                Typeface typeface = Typeface.createFromFile(fontFile);
                mTextPaint.setTypeface(typeface);

            } catch (Exception epx) {
                Log.printErrStackTrace("PagePaintContext", epx, null, null);
                mTextPaint.setTypeface(Typeface.SANS_SERIF);
            }
        }
        // Records the typeface the paint actually ended up with, whether the loaded font or the
        // fallback.
        mOldTypeFace = mTextPaint.getTypeface();

        // mAuthroWordsTypeFace stays null when this file is missing or fails to load, so code that
        // reads it must allow for null.
        File oldFile = CommonUtils.getDestFontFile("36");
        if (oldFile != null && oldFile.exists()) {
            try {
                mAuthroWordsTypeFace = Typeface.createFromFile(oldFile);
            } catch (Exception epx) {
                Log.printErrStackTrace("PagePaintContext", epx, null, null);
            }
        }

        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mySelectionModel = new SelectionModel(this);
        mBookPage = bookPage;
        // Registers this context as the book core's renderer, so mBookPage must not be null.
        mBookPage.setRender(this);

        // Writes a process-wide constant, so constructing a context resets line spacing for every
        // reader of ReadConstant.
        ReadConstant.TEXT_LINE_SAPCE = CommonConfig.getFontUsedLineSpace();
    }

    public void setPageLayers(ReaderPageLayers readerPageLayers) {
        mPageLayers = readerPageLayers;
    }

    public ReaderPageLayers getPageLayers() {
        return mPageLayers;
    }

    public void setFlowLayerOnClickerListener(ReadPageFlowLayerOnClickListener listener) {
        mFlowLayerListener = listener;
    }

    public void setSelectionController(SelectionController controller) {
        mSelectControll = controller;
    }

    public void setPageCache(PageCache cache) {
        mPageCache = cache;
    }

    public SelectionModel getMySelectionModel() {
        return mySelectionModel;
    }


    public void setSize(int width, int height) {
        // The scaled background is dropped only for a real, non-zero size change; the next
        // drawBackGround then rescales it. For example, going from 1080x1920 to 1080x2200 drops
        // it, while a 0x0 size keeps the cached copy but still stores the zeros.
        if (width != 0 && height != 0
                && (this.availableWidth != width || this.availableHeight != height)
                && mBitmapRealBG != null) {
            // createScaledBitmap can hand back the source bitmap itself when the size already
            // matches; in that case the shared object is not recycled here, because
            // mBitmapBackGround still uses it.
            if (mBitmapRealBG != mBitmapBackGround) {
                mBitmapRealBG.recycle();
            }
            mBitmapRealBG = null;
            System.gc();
        }

        this.availableWidth = width;
        this.availableHeight = height;
    }


    public void setBackgroundColor(int color) {
        // Any background bitmap is released first, so after this call drawBackGround fills with
        // the plain colour.
        releaseBackgroundBitmap();
        this.bgPaint.setColor(color);
    }

    /**
     * Returns -1 when there is no paint; a real colour can also be -1 (opaque white), so this
     * value does not tell the two cases apart.
     */
    public int getBackgroundColor() {
        return this.bgPaint == null ? -1 : this.bgPaint.getColor();
    }

    public void setBackgroundBitmap(Bitmap bmp) {
        try {
            releaseBackgroundBitmap();

            // Stores a non-mutable RGB_565 copy, so the caller keeps ownership of bmp and the
            // cached copy uses 2 bytes per pixel.
            mBitmapBackGround = bmp.copy(Bitmap.Config.RGB_565, false);
        } catch (Throwable xe) {
            // When releasing or copying throws anything, out-of-memory included, the error is
            // logged, a toast is shown, an "out_of_memory" event is reported, and the current
            // process is killed.
            Log.printErrStackTrace("PagePaintContext", xe, null, null);
            com.qq.reader.core.view.ReaderToast.makeText(this.mContext, "好像出问题了，请再试试", ReaderToast.LENGTH_SHORT).show();
            com.qq.reader.common.monitor.RDM.onUserAction("out_of_memory", false, 0, 0, null);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    public void releaseBackgroundBitmap() {
        boolean isNeedGc = false;
        if (mBitmapBackGround != null) {
            isNeedGc = true;
            mBitmapBackGround.recycle();
            mBitmapBackGround = null;
        }

        if (mBitmapRealBG != null) {
            isNeedGc = true;
            mBitmapRealBG.recycle();
            mBitmapRealBG = null;
        }
        // The collector is requested only when at least one bitmap was actually recycled.
        if (isNeedGc == true) {
            System.gc();
        }
    }

    protected abstract void paint(Canvas canvas, PageIndex pageIndex,
                               ZLTextElementAreaArrayList textAreaList, ZLRectNoteArrayList noteRectList,
                               QRActiveElementList activeElementList, DrawingInfo drawingInfo, int direction);


    /*
     * 绘制背景
     */
    public void drawBackGround(Canvas canvas, int mContextType) {
        // The parameter hides the field of the same name; callers pass getmContextType(). Any
        // value other than the two constants draws nothing.
        switch (mContextType) {
            case CONTEXT_FULL:
                if (mBitmapBackGround != null) {
                    // The scaled copy is built once and reused until setSize or
                    // releaseBackgroundBitmap clears it. If availableWidth or availableHeight is
                    // still 0, createScaledBitmap will throw.
                    if (mBitmapRealBG == null) {
                        mBitmapRealBG = Bitmap.createScaledBitmap(mBitmapBackGround, availableWidth,
                                availableHeight, false);
                    }
                    canvas.drawBitmap(mBitmapRealBG, 0, 0, bgPaint);
                } else {
                    if (bgPaint != null) {
                        // Without a background bitmap, the whole page is filled with the bgPaint
                        // colour.
                        canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
                    }
                }
                break;
            case CONTEXT_NO_BACKGROUD:
                return;
        }
    }

    /**
     * Returns false here; subclasses may override it.
     */
    public boolean isFillScreen() {
        return false;
    }

    @Override
    public int getTextRectHeight() {
        // The text area is the page height minus both static paddings. For example, 1920 minus a
        // top padding of 120 and a bottom padding of 90 gives 1710.
        return availableHeight - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int getTextRectWidth() {
        // Returns 0 before any size is known, rather than a negative width made only of paddings.
        if (availableWidth == 0) {
            return 0;
        }
        return availableWidth - getPaddingLeft() - getPaddingRight();
    }

    public void drawOnDirect(Canvas canvas, PageIndex pageIndex,
                             ZLTextElementAreaArrayList textAreaList, ZLRectNoteArrayList listForNote) {
        // Draws page content straight onto the given canvas with direction 2 and no active-element
        // list or drawing info; no background is drawn first.
        paint(canvas, pageIndex, textAreaList, listForNote, null, null, 2);
    }

    public void drawOnBitmap(Bitmap bitmap, PageIndex pageIndex,
                             ZLTextElementAreaArrayList textAreaList, ZLRectNoteArrayList listForNote, QRActiveElementList elementList, DrawingInfo drawingInfo, int direction) {
        Canvas canvas = new Canvas(bitmap);
        // The background is drawn before the content because paint draws over whatever the canvas
        // already holds.
        drawBackGround(canvas, getmContextType());
        paint(canvas, pageIndex, textAreaList, listForNote, elementList, drawingInfo, direction);
    }

    public void drawBlankBitmap(Bitmap bitmap, PageIndex pageIndex) {
        Canvas canvas = new Canvas(bitmap);
        // Only the background is drawn, giving an empty page in the current colour or image.
        drawBackGround(canvas, getmContextType());
    }

    public static void setPaddingRight(int rightPadding) {
        mPaddingRight = rightPadding;
    }

    public static void setPaddingLeft(int leftPadding) {
        mPaddingLeft = leftPadding;
    }

    /**
     * Each padding getter reads the dimension from the application's resources on every call, then
     * adds the value stored by the matching setter, which is 0 until set.
     */
    public static int getPaddingRight() {
        return BaseApplication.Companion.getINSTANCE().getResources().getDimensionPixelOffset(R.dimen
                .common_dp_20) + mPaddingRight;
    }

    public static int getPaddingLeft() {
        return BaseApplication.Companion.getINSTANCE().getResources().getDimensionPixelOffset(R.dimen
                .common_dp_20) + mPaddingLeft;
    }

    public static void setPaddingTop(int topPadding) {
        mPaddingTop = topPadding;
    }

    public static int getPaddingTop() {
        return BaseApplication.Companion.getINSTANCE().getResources().getDimensionPixelOffset(R.dimen
                .common_dp_40) + mPaddingTop;
    }

    public static void setPaddingBottom(int bottomPadding) {
        mPaddingBottom = bottomPadding;
    }

    public static int getPaddingBottom() {
        return BaseApplication.Companion.getINSTANCE().getResources().getDimensionPixelOffset(R.dimen
                .common_dp_30) + mPaddingBottom;
    }

    // 获取文字宽度
    public abstract float getWordWidth(WordElement wordElement, int offset, int length);

    @Override
    public float getRenderLineHeight() {
        // Line height is taken from the layout settings for the current paint, unlike
        // getTextPaintLineHeight, which uses the break-height ratio.
        return LayoutSetting.getLineH(mTextPaint);
    }

    public float getTextPaintLineHeight() {
        // Text size times the line-break ratio; for example, a size of 48 with a ratio of 1.5
        // gives 72.
        return mTextPaint.getTextSize() *
                LayoutDesigner.getLineBreakHeightRatio(mContext, mTextPaint);
    }

    public int getWidth() {
        return availableWidth;
    }

    public int getHeight() {
        return availableHeight;
    }

    public abstract int getPageHeight();

    public int getRightLine() {
        // The last pixel column that text may occupy. For example, a width of 1080 with a right
        // padding of 60 gives 1019.
        return availableWidth - getPaddingRight() - 1;
    }

    /**
     * Has the same effect as setTextSize; neither triggers relayout here.
     */
    public void zoom(float textSize) {
        mTextPaint.setTextSize(textSize);
    }

    public void setTextSize(float textSize) {
        mTextPaint.setTextSize(textSize);
    }

    public abstract void setTextStyle(TextStyle textStyle);

    public abstract void setTextColor(int color);

    /**
     * Has an empty body here, so it does nothing unless a subclass overrides it.
     */
    public void setTitleColor(int color) {

    }

    public void setPageHeaderColor(int color) {

    }

    public abstract void changeFont();

    public abstract boolean changePaintMode();

    public abstract void reSetCache();

    public abstract boolean onFingerSingleTap(int x, int y);

    public boolean activateSelection(int x, int y) {
        // Selection gestures go to the SelectionModel in order: activate on press, move on drag,
        // then release. Each returns the model's answer, which reports whether the selection
        // handled the event.
        return mySelectionModel.activateSelection(x, y);
    }

    public ImageElement getSelectImageDate(int x, int y) {
        return mySelectionModel.getSelectedImage(x, y);
    }

    public boolean onFingerMove(int x, int y) {
        return mySelectionModel.moveSelection(x, y);
    }

    public boolean onFingerRelease(int x, int y) {
        return mySelectionModel.releaseSelection();
    }

    public abstract String getSelectText(QTextPosition start, QTextPosition end);

    public int getmContextType() {
        return mContextType;
    }

    public void setmContextType(int mContextType) {
        this.mContextType = mContextType;
    }

    public void reinitLineSpace() {
        // Re-reads the configured line spacing into the global constant, as the constructor does.
        // It should be called after the line-space setting changes.
        ReadConstant.TEXT_LINE_SAPCE = CommonConfig.getFontUsedLineSpace();
    }

    public int getOffsetX() {
        return mOffsetX;
    }

    public void setOffsetX(int offsetX) {
        this.mOffsetX = offsetX;
    }

    public void onNightModeChange() {
        // Posts a night-mode message to the page layers' handler, so setPageLayers must have been
        // called first.
        getPageLayers().getMsgHandler().sendEmptyMessage(ReadMsgType.MESSAGE_READ_LAYER_ON_NIGHT_MODE);
    }

    public void setPageSwither(ReaderPageSwither readerPageSwither) {
        this.readerPageSwither = readerPageSwither;
    }

}
