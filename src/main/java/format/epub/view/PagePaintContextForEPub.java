/*
 * Draws the wrapper's current page line by line, starting at the top padding and moving down by
 * each line's full height, the same height sum PageFormatter used when it filled the page. Words
 * are drawn at their laid-out x plus the left padding, on the line's baseline. An image line reads
 * and decodes its picture from the book on every paint. The engine's shared text paint is used for
 * both measuring and drawing, so the size, colour and typeface setters copy each change onto it as
 * well as onto mTextPaint. A real size change gives the wrapper a new paint context built from the
 * text area and paddings.
 */
package format.epub.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.module.readpage.DrawingInfo;
import com.qq.reader.module.readpage.PagePaintContext;
import com.qq.reader.module.readpage.QRActiveElementList;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.kernel.epublib.QEPubPage;
import com.qq.reader.talmero.kernel.epublib.QEPubPageWrapper;
import com.tencent.mars.xlog.Log;

import document.content.epub.file.BookFile;

import format.epub.engine.EngineResources;
import format.epub.paint.ZLAndroidPaintContext;

import java.io.InputStream;

/**
 * Draws the pages of an epub book: the lines of the wrapper's current page, word by word (an
 * image read from the book's archive), inside the page's paddings, with the engine's text paint (the size and colour set here).
 */
public class PagePaintContextForEPub extends PagePaintContext {
    protected final QEPubPageWrapper mBookOperator;

    public PagePaintContextForEPub(Context context, QBookCore bookPage) {
        super(context, bookPage);
        // The page wrapper of the core is taken as the epub wrapper; every page, cache and
        // selection call below goes through it.
        mBookOperator = (QEPubPageWrapper) bookPage.getPageWrapper();
        // The engine paint starts with the same typeface as this context's own paint.
        EngineResources.getTextPaint().setTypeface(mTextPaint.getTypeface());
    }

    /** A new page size lays the book out again on the text area inside the paddings. */
    @Override
    public void setSize(int width, int height) {
        // This is worked out before super.setSize, so it compares against the size held before
        // this call.
        boolean changed = width != availableWidth || height != availableHeight;
        super.setSize(width, height);
        // A zero or negative width or height never builds a paint context, even when the size
        // changed.
        if (changed && width > 0 && height > 0) {
            mBookOperator.setPaintContext(new ZLAndroidPaintContext(mContext, getTextRectWidth(),
                    getTextRectHeight(), 0, width, height, getPaddingLeft(), getPaddingRight()));
        }
    }

    @Override
    protected void paint(Canvas canvas, PageIndex pageIndex, ZLTextElementAreaArrayList textAreaList,
                         ZLRectNoteArrayList noteRectList, QRActiveElementList activeElementList,
                         DrawingInfo drawingInfo, int direction) {
        // With no current page nothing is drawn.
        QEPubPage page = mBookOperator.getCurPage();
        if (page == null) {
            return;
        }
        TextPaint paint = EngineResources.getTextPaint();
        // y is the top of the current line, in canvas coordinates.
        float y = getPaddingTop();
        for (LineInfo line : page.getLineInfos()) {
            if (line.image != null) {
                drawImage(canvas, line, y);
            }
            for (LineInfo.Item item : line.items) {
                // item.x is measured from the text area's left edge, so the left padding is added;
                // the baseline is measured from the line's top.
                canvas.drawText(item.word.data, item.word.offset + item.start, item.length,
                        getPaddingLeft() + item.x, y + line.baseline, paint);
            }
            // Full height includes the gap after a paragraph's last line, so paragraphs stay
            // spaced as they were laid out.
            y += line.getFullHeight();
        }
    }

    /** Draws the line's image centred across the text area. */
    private void drawImage(Canvas canvas, LineInfo line, float y) {
        // The stream is closed by try-with-resources; any failure while reading or drawing is
        // logged and only this image is lost, and the rest of the page is still drawn.
        try (InputStream in = BookFile.fromPath(line.image.url).getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                // The image is centred in the text area: with a text width of 600 and an image
                // width of 400, left is the left padding plus 100.
                float left = getPaddingLeft() + (getTextRectWidth() - line.imageWidth) / 2;
                // The whole bitmap is scaled into imageWidth by the line's height, which layout
                // set to the image's scaled size.
                canvas.drawBitmap(bitmap, null, new RectF(left, y, left + line.imageWidth, y + line.getHeight()), null);
                // The bitmap is decoded anew on each paint, so it is recycled as soon as it has
                // been drawn.
                bitmap.recycle();
            }
        } catch (Exception e) {
            Log.printErrStackTrace("PagePaintContextForEPub", e, null, null);
        }
    }

    @Override
    public TextPaint getRenderPaint() {
        return EngineResources.getTextPaint();
    }

    @Override
    public float getWordWidth(WordElement wordElement, int offset, int length) {
        // offset counts from the word's own start in its shared char array, like
        // LineInfo.Item.start.
        return EngineResources.getTextPaint().measureText(wordElement.data, wordElement.offset + offset, length);
    }

    @Override
    public int getPageHeight() {
        // Page height means the text area only, without the paddings.
        return getTextRectHeight();
    }

    @Override
    public void zoom(float textSize) {
        setTextSize(textSize);
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
        // The engine paint must get the size too, since layout measures with it.
        EngineResources.getTextPaint().setTextSize(textSize);
    }

    @Override
    public void setTextStyle(TextStyle textStyle) {
    }

    @Override
    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        // Both paints get the colour: mTextPaint for this context, and the engine paint because
        // paint() draws the words with it.
        EngineResources.getTextPaint().setColor(color);
    }

    @Override
    public void changeFont() {
        // Only the typeface is copied; size and colour are already set through their own setters.
        EngineResources.getTextPaint().setTypeface(mTextPaint.getTypeface());
    }

    @Override
    public boolean changePaintMode() {
        return false;
    }

    @Override
    public void reSetCache() {
        // The wrapper's cached pages are dropped so they can be laid out again.
        mBookOperator.resetCachePage();
    }

    @Override
    public boolean onFingerSingleTap(int x, int y) {
        return false;
    }

    @Override
    public String getSelectText(QTextPosition start, QTextPosition end) {
        return mBookOperator.getSelectText(start, end);
    }
}
