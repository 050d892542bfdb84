/*
 * Lays out a book's info page on a canvas. The title and the author line are centered near the
 * top, and the rights, publisher and metadata block is stacked upward from the bottom edge.
 * drawPage first picks margins by orientation, then reloads the book's name, author and tail info
 * through loadBook, and then draws. The bottom block is skipped for a book whose read type is 0
 * and whose net id is not positive, and also while the hosting activity reports multi mode.
 * Colors, typeface and whether the rights line is hidden come from setters, so they must be set
 * before drawPage is called.
 */
package app.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.model.QRBook;

import app.book.online.OnlineBook;
import app.reader.util.ReaderUiUtils;
import app.util.text.WordCountFormatter;

import java.util.List;

public class BookInfoDrawer {
    public Context context;
    public TextPaint paint;

    public boolean hideCopyright = false;
    public OnlineBook tailInfo;
    public String bookName;
    public float titleSize;
    public float authorSize;
    public float chapterSize;
    public float spacingTop;
    public float spacingMid;
    public float lineGap;
    public float titleGap;
    public String author;
    public float smallGap;
    public float indentWidth;
    public float bottomGap;
    public float contentLeft;
    public float contentTop;
    public float copyrightSize;
    public float infoSize;
    public float lineSpacingLarge;
    public float lineSpacingMax;
    /**
     * Static, so a value set once through setBottomOffset lifts the bottom block of every
     * instance.
     */
    public static int bottomOffset = 0;

    public String rightsText;
    public int textColor;

    /**
     * Reads every size once from dimension resources; the paint defaults to a 17dp left-aligned
     * black sans-serif face until the setters change it.
     */
    public BookInfoDrawer(Context context, float density) {
        this.context = context;
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setDither(false);
        paint.setTypeface(Typeface.SANS_SERIF);
        paint.setTextSize(this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_17));
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        titleSize = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_31);
        authorSize = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_15);
        chapterSize = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_110);

        spacingTop = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_37);
        spacingMid = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_38);

        spacingMid = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_38);

        lineGap = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_2);
        this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_5);
        this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_6);
        this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_9);
        titleGap = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_16);

        lineSpacingLarge = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_55);
        lineSpacingMax = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_80);
        smallGap = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_30);
        this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_38);
        indentWidth = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_40);
        bottomGap = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_20);
        copyrightSize = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_18);

        infoSize = this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_14);
        rightsText = this.context.getResources().getString(R.string.rights_info);
    }

    static public void setBottomOffset(int offset) {
        bottomOffset = offset;
    }

    public void setHideCopyright(boolean hideCopyright) {
        this.hideCopyright = hideCopyright;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void drawPage(int viewHeight, int viewWidth, Canvas canvas, QRBook qrBook) {
        // A square view counts as portrait. Portrait uses the 40dp side inset and starts 110dp
        // down; landscape uses an 80dp inset and starts 55dp down.
        boolean isPortrait = (viewWidth <= viewHeight);
        if (isPortrait) {
            contentLeft = indentWidth;
            contentTop = chapterSize;
        } else {
            contentLeft = lineSpacingMax;
            contentTop = lineSpacingLarge;
        }
        loadBook(qrBook);

        float y = contentTop;

        paint.setTextSize(titleSize);
        float top = paint.ascent();
        // The title wraps to the width left between the two side margins. Every line but the last
        // advances by 1.4 times the text height, and the last advances by exactly one height, so
        // titleGap is measured from the title's bottom.
        List<char[]> textList = ReaderUiUtils.wrapText(bookName, paint, viewWidth - contentLeft * 2);
        float bottom = (paint.descent() - top) * 1.4f;
        int color = paint.getColor();
        // Only the title uses textColor; the paint's own color is restored afterward for the
        // author line and the bottom block.
        paint.setColor(textColor);
        for (int i = 0; i < textList.size(); i++) {
            float leftPos = (viewWidth - paint.measureText(textList.get(i), 0, textList.get(i).length)) / 2;
            canvas.drawText(textList.get(i), 0, textList.get(i).length, leftPos, y - top, paint);
            if (i == textList.size() - 1) {
                y += paint.descent() - top;
            } else {
                y += bottom;
            }
        }
        paint.setColor(color);

        y += titleGap;
        paint.setTextSize(authorSize);
        top = paint.ascent();
        // The author line appends a fixed suffix and wraps and centers like the title, but every
        // line, including the last, advances by 1.4 times the height.
        textList = ReaderUiUtils.wrapText(author + "  著", paint, viewWidth - contentLeft * 2);
        bottom = (paint.descent() - top) * 1.4f;
        for (int i = 0; i < textList.size(); i++) {
            float leftPos = (viewWidth - paint.measureText(textList.get(i), 0, textList.get(i).length)) / 2;
            canvas.drawText(textList.get(i), 0, textList.get(i).length, leftPos, y - top, paint);
            y += bottom;
        }

        if (qrBook.getReadType() == 0 && qrBook.getBookNetId() <= 0) {
            return;
        }

        // The context must be a ReaderBaseActivity here, or this cast throws.
        boolean inMulti = ((ReaderBaseActivity) context).isInMulti();
        if (inMulti) {
            return;
        }

        // the copyright block is laid out upwards from the bottom edge
        y = viewHeight - spacingMid - bottomOffset;
        float x = contentLeft;

        paint.setTextSize(infoSize);
        top = paint.ascent();
        float height = paint.descent() - top;
        // The rights line's slot is always reserved at the bottom, even when hideCopyright
        // suppresses the text, so the blocks above sit at the same height either way.
        y -= height;
        if (!hideCopyright) {
            canvas.drawText(rightsText, x, y - top, paint);
        }
        y -= lineGap;

        // publish info
        String publishName = BaseApplication.Companion.getINSTANCE().getString(R.string.default_publish_copyright_info, BaseApplication.Companion.getINSTANCE().getString(R.string.app_name));
        textList = ReaderUiUtils.wrapText(publishName, paint, viewWidth - contentLeft * 2);
        float fontHeight = height + lineGap;
        int lineCount = textList.size();
        // Moves y up to the top of the wrapped publish text. For example, 3 lines with a 20px
        // height and a 3px lineGap give a 23px pitch, so y rises 2*23+20 = 66px, and the lines are
        // then drawn downward from there.
        y -= lineCount > 1 ? (lineCount - 1) * fontHeight + height : height;
        float publishTop = y;
        for (int i = 0; i < textList.size(); i++) {
            canvas.drawText(textList.get(i), 0, textList.get(i).length, x, y - top, paint);
            y += fontHeight;
        }

        // 图书的其它信息
        y = publishTop - bottomGap;
        if (tailInfo != null) {
            y -= height;
            String s = tailInfo.getPublisher();
            // Publisher, source id and update date appear only in portrait, and a publisher of "0"
            // counts as absent. Word count (only when positive) and category appear in both
            // orientations.
            if (isPortrait && !TextUtils.isEmpty(s) && !s.equals("0")) {
                canvas.drawText("出版：" + s, x, y - top, paint);
                y -= fontHeight;
            }
            s = tailInfo.getSourceId();
            if (isPortrait && !TextUtils.isEmpty(s)) {
                canvas.drawText("版权：" + s, x, y - top, paint);
                y -= fontHeight;
            }

            String update = tailInfo.getUpdateDate();
            if (isPortrait && !TextUtils.isEmpty(update)) {
                canvas.drawText("上架：" + update, x, y - top, paint);
                y -= fontHeight;
            }

            int word = tailInfo.getDownloadedCount();
            if (word > 0) {
                canvas.drawText("字数：" + WordCountFormatter.formatWordCount(word), x, y - top, paint);
                y -= fontHeight;
            }

            String category = tailInfo.getSourceName();
            if (!TextUtils.isEmpty(category)) {
                canvas.drawText("分类：" + category, x, y - top, paint);
                y -= fontHeight;
            }

            // 版权信息
            paint.setTextSize(copyrightSize);
            top = paint.ascent();
            paint.descent();
            y -= bottomGap;
            canvas.drawText("版权信息", x, y - top, paint);
        }
    }

    /**
     * Refreshed on every drawPage. A null short name becomes empty, and a null or whitespace-only
     * author is replaced by the anonymity string resource.
     */
    public final void loadBook(QRBook qrBook) {
        tailInfo = qrBook.getBookTailInfo();
        bookName = qrBook.getBookShortName();
        if (bookName == null) {
            bookName = "";
        }
        author = qrBook.getAuthor();
        if (author == null || author.trim().length() == 0) {
            author = CommonUtility.getStringById(R.string.anonymity);
        }
    }
}
