/*
 * Draws a book's cover page onto a Canvas: a centered, wrapped title in the title color, then a
 * centered author line, and, unless the early-return check in paint fires, a rights block anchored
 * to the bottom of the page. The constructor resolves all sizes from dimension resources once.
 * Each paint call picks portrait or landscape padding from the page size and loads text from the
 * book through initHeadPageContent. It then lays out title and author top-down and the rights
 * block bottom-up. One TextPaint is shared by every section and its size is changed per section,
 * and the static navigation height is shared by all instances.
 */
package com.qq.reader.module.readpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.qq.reader.activity.ReaderBaseActivity;
import app.book.online.OnlineBook;
import com.qq.reader.bookhandle.utils.ConvertUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.model.IBook;
import com.qq.reader.talmero.utils.ViewUtils;

import java.util.List;

/**
 * 封面
 */
public class HeaderPagePainter {
    /**
     * Cast to ReaderBaseActivity in paint once the rights block is reached, so it must be one for
     * network books.
     */
    private Context mContext;
    private Paint mPaint;
    private float mSpacingAdd;
    /**
     * Stays 0 until setTitleColor is called; as an ARGB color 0 is fully transparent, so the title
     * would not show.
     */
    private int mTitleColor;

    /**
     * Text size is overwritten by each section of paint, so its size after a paint call is
     * whatever the last section set.
     */
    private TextPaint mHeadpageTextPaint;

    /**
     * The three paddings are reassigned on every paint call from the page orientation.
     */
    private float mPaddingLeft;
    private float mPaddingTop;
    private float mPaddingBottom;

    private float mBookNameTextSize;
    private float mAuthorTextSize;

    private float mSpace110;
    private float mSpace37;
    /**
     * Gap between the page bottom and the lowest rights line, before the navigation height is also
     * subtracted.
     */
    private float mRightInfoBottom;
    private float mSpace2;
    private float mSpace5;
    private float mSpace6;
    private float mSpace9;
    private float mSpace16;
    private float mSpace55;
    private float mSpace80;
    private float mSpace30;
    private float mSpace38;
    private float mSpace40;
    private float mSpace20;


    private float mRightsTitleSize;
    private float mRightsTextSize;
    private String mRightsinfoTail;

    /**
     * Static, so one value is shared by every painter and is subtracted from the bottom of the
     * rights block.
     */
    private static int mNavigationHeight = 0;
    private String mBookName;
    private String mAuthor;

    private IBook mBook;
    /**
     * Tail metadata for the current book; when null, the metadata lines and the heading above them
     * are skipped.
     */
    private OnlineBook mBookTailInfo;
    private boolean ifPublishBook = false;

    private String mTailBookName;
    private String mTailAuthor;
    private String mTailCategory;
    private String mTailISBN;
    private String mTailPublishTime;
    private String mTailPublisher;
    private String mTailWordsCount;

    public void setPublishBook(boolean ifPublishBook){
        this.ifPublishBook = ifPublishBook;
    }
    /**
     * getDimensionPixelOffset truncates each dimension to whole pixels, and the title, author and
     * rights text sizes are fixed here for the life of the painter.
     */
    public HeaderPagePainter(Context context,float spacingAdd) {
        mContext = context;
        mSpacingAdd = spacingAdd;

        int textColor;
        float textSize;

        mHeadpageTextPaint = new TextPaint();
        mHeadpageTextPaint.setAntiAlias(true);
        mHeadpageTextPaint.setDither(false);
        mHeadpageTextPaint.setTypeface(Typeface.SANS_SERIF);
        textSize = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_17);
        mHeadpageTextPaint.setTextSize(textSize);
        textColor = Color.BLACK;
        mHeadpageTextPaint.setColor(textColor);
        mHeadpageTextPaint.setTextAlign(Paint.Align.LEFT);

        mBookNameTextSize = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_31);
        mAuthorTextSize = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_15);


        mSpace110 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_110);
        mSpace37 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_37);
        mRightInfoBottom = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_38);
        mRightInfoBottom = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_38);
        mSpace2 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_2);
        mSpace5 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_5);
        mSpace6 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_6);
        mSpace9 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_9);
        mSpace16 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_16);
        mSpace55 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_55);
        mSpace80 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_80);
        mSpace30 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_30);
        mSpace38 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_38);
        mSpace40 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_40);
        mSpace20 = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_20);


        mRightsTitleSize = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_18);
        mRightsTextSize = mContext.getResources().getDimensionPixelOffset(R.dimen.common_dp_14);

        // The bottom-most line of the rights block, drawn only for non-publish books.
        mRightsinfoTail = mContext.getResources().getString(R.string.rights_info);
    }

    /**
     * Base color used for the author and rights text; paint saves it before drawing the title and
     * restores it afterwards.
     */
    public void setColor(int color) {
        mHeadpageTextPaint.setColor(color);
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    /**
     * Puts the typeface back to SANS_SERIF, undoing any earlier setTypeface.
     */
    public void changeFont() {
        mHeadpageTextPaint.setTypeface(Typeface.SANS_SERIF);
    }

    public void setTypeface(Typeface typeface) {
        mHeadpageTextPaint.setTypeface(typeface);
    }


    /**
     * lineHeight and lineWidth are the page height and width in pixels; the book must not be null,
     * since it is dereferenced right away.
     */
    public void paint(int lineHeight, int lineWidth, Canvas canvas,IBook book) {
        boolean isPortrait;
        // A square page counts as portrait, because only a strictly wider page is landscape.
        if (lineWidth > lineHeight) {
            isPortrait = false;
        } else {
            isPortrait = true;
        }

        if (isPortrait) {
            mPaddingLeft = mSpace40;
            mPaddingTop = mSpace110;
            mPaddingBottom = mSpace37;

        } else {
            mPaddingLeft = mSpace80;
            mPaddingTop = mSpace55;
            mPaddingBottom = mSpace30;
        }

        // Must run before drawing, since it fills mBookName, mAuthor and mBookTailInfo from the
        // book.
        initHeadPageContent(book);

        // 1. 书名
        float y;
        float textSize = mBookNameTextSize;
        float lx = mPaddingLeft;
        mHeadpageTextPaint.setTextSize(textSize);
        // ascent is negative, so drawing at y - textHeight puts the baseline low enough that the
        // glyph tops sit at y.
        float textHeight = mHeadpageTextPaint.ascent();
        // Wraps to the page width minus the left padding on both sides, even though each line is
        // then centered.
        List<char[]> bookNameLineBuffer = ViewUtils.textWarp(mBookName, mHeadpageTextPaint, lineWidth - 2 * lx);
        y = mPaddingTop;
        // Line advance is 1.4 times the text height; for ascent -29 and descent 8 that is (8 + 29)
        // * 1.4 = 51.8 px.
        float h = (mHeadpageTextPaint.descent() - textHeight) * 1.4f;
        int tempTextColor = mHeadpageTextPaint.getColor();
        mHeadpageTextPaint.setColor(mTitleColor);
        int countBookName = 0;
        for (char[] lineBookNameChars : bookNameLineBuffer) {
            // Each line is centered on the full page width, independent of the padding.
            float left = (lineWidth - mHeadpageTextPaint.measureText(lineBookNameChars, 0, lineBookNameChars.length))
                    / 2;
            canvas.drawText(lineBookNameChars, 0, lineBookNameChars.length,
                    left, y - textHeight, mHeadpageTextPaint);
            // The last title line advances by its bare text height with no 1.4 spacing, so the gap
            // to the author is exactly mSpace16.
            if (countBookName == bookNameLineBuffer.size() - 1) {
                y += mHeadpageTextPaint.descent() - textHeight;
            } else {
                y += h;
            }
            countBookName++;
        }
        mHeadpageTextPaint.setColor(tempTextColor);
        y += mSpace16;

        // 2. 作者名
        textSize = mAuthorTextSize;
        lx = mPaddingLeft;
        mHeadpageTextPaint.setTextSize(textSize);
        final float authorHeight = mHeadpageTextPaint.ascent();
        // mAuthor is never null here because initHeadPageContent substitutes the anonymity string.
        String authorNameTmpTwo = mAuthor + "  " + "著";
        List<char[]> authorNameLineBuffer = ViewUtils.textWarp(authorNameTmpTwo, mHeadpageTextPaint, lineWidth - 2 * lx);
        final float h1 = (mHeadpageTextPaint.descent() - authorHeight) * 1.4f;
        for (int authorNameIndex = 0; authorNameIndex < authorNameLineBuffer.size(); authorNameIndex++) {
            final float left = (lineWidth - mHeadpageTextPaint.measureText(authorNameLineBuffer.get(authorNameIndex),
                    0, authorNameLineBuffer.get(authorNameIndex).length))
                    / 2;
            canvas.drawText(authorNameLineBuffer.get(authorNameIndex), 0,
                    authorNameLineBuffer.get(authorNameIndex).length, left, y - authorHeight, mHeadpageTextPaint);
            // Unlike the title, every author line, including the last one, advances by the full
            // 1.4 spacing.
            y += h1;
        }

        // Books with read type 0 and no positive net id stop here and get no rights block.
        if (book.getReadType() == 0 && book.getBookNetId() <= 0) {
            return;
        }
        if (!((ReaderBaseActivity) mContext).isInMulti()){
            // The rights block is stacked upward from this bottom edge, which sits above both the
            // fixed gap and the navigation height.
            float bottom = lineHeight - mRightInfoBottom -mNavigationHeight;
            float titleTextSize = mRightsTextSize;
            mHeadpageTextPaint.setTextSize(titleTextSize);
            float titleHeight = mHeadpageTextPaint.ascent();
            float titleTextH = mHeadpageTextPaint.descent() - titleHeight;
            // Top of the tail line; its baseline is defaultY - titleHeight.
            float defaultY = bottom - titleTextH;
            float defautlX = mPaddingLeft;

            if (!ifPublishBook) {
                canvas.drawText(mRightsinfoTail, defautlX, defaultY - titleHeight, mHeadpageTextPaint);
            }

            float copyrightTextHeight = titleTextH;
            float copyrightBottom = defaultY - mSpace2;
            float copyrightX = mPaddingLeft;
            String tmpBookName = BaseApplication.Companion.getINSTANCE().getString(R.string.app_name);
            String tmpCopyrightInfo = BaseApplication.Companion.getINSTANCE().getString(R.string.default_publish_copyright_info,tmpBookName);
            float copyrightMaxWidth = lineWidth - mPaddingLeft*2;
            List<char[]> copyrightlineBuffer = ViewUtils.textWarp(tmpCopyrightInfo, mHeadpageTextPaint, copyrightMaxWidth);

            float copyrightTitleHeight;
            if (copyrightlineBuffer.size() > 1) {
                // The height of n wrapped lines with mSpace2 between them is t + (n-1)(t +
                // mSpace2); for t = 19, n = 2 and a gap of 2 that gives 40.
                copyrightTitleHeight = copyrightTextHeight + (copyrightlineBuffer.size() - 1) * (copyrightTextHeight + mSpace2);
            } else {
                copyrightTitleHeight = copyrightTextHeight;
            }
            float startCopyrightY = copyrightBottom - copyrightTitleHeight;
            float untilCopyrightY = startCopyrightY;
            for (int copyrightI = 0; copyrightI < copyrightlineBuffer.size(); copyrightI++) {
                canvas.drawText(copyrightlineBuffer.get(copyrightI), 0, copyrightlineBuffer.get(copyrightI).length,
                        copyrightX, untilCopyrightY - titleHeight, mHeadpageTextPaint);
                untilCopyrightY += copyrightTextHeight + mSpace2;
            }
            float mTailContentBottom = startCopyrightY - mSpace20;


            if (mBookTailInfo != null) {
                float categoryTextHeight = titleTextH;
                // Each drawn line moves this cursor up by its height plus mSpace2, so the checks
                // run bottom to top: publisher lowest, category highest.
                float mCateTextbottom = mTailContentBottom - categoryTextHeight;
                float categoryX = mPaddingLeft;

                String cate;
                String publisher;
                String copyright;
                String changeAnchor;

                publisher = mBookTailInfo.getPublisher();
                if (isPortrait && !TextUtils.isEmpty(publisher) && !publisher.equals("0")) {
                    publisher = "出版：" + publisher;
                    canvas.drawText(publisher, categoryX, mCateTextbottom - titleHeight, mHeadpageTextPaint);
                    mCateTextbottom -= categoryTextHeight + mSpace2;
                }
                copyright = mBookTailInfo.getCopyrgiht();
                if (isPortrait && !TextUtils.isEmpty(copyright)) {
                    copyright = "版权：" + copyright;
                    canvas.drawText(copyright, categoryX, mCateTextbottom - titleHeight, mHeadpageTextPaint);
                    mCateTextbottom -= categoryTextHeight + mSpace2;
                }
                changeAnchor = mBookTailInfo.getPublishTime();
                if (isPortrait && !TextUtils.isEmpty(changeAnchor)) {
                    changeAnchor = "上架：" + changeAnchor;
                    canvas.drawText(changeAnchor, categoryX, mCateTextbottom - titleHeight, mHeadpageTextPaint);
                    mCateTextbottom -= categoryTextHeight + mSpace2;
                }
                int wordCount = mBookTailInfo.getWordsCount();
                // The word count is shown in both orientations, but only when positive.
                if (wordCount > 0) {
                    cate = "字数：" + ConvertUtil.getBookTotalWords(wordCount);
                    canvas.drawText(cate, categoryX, mCateTextbottom - titleHeight, mHeadpageTextPaint);
                    mCateTextbottom -= categoryTextHeight + mSpace2;
                }

                cate = mBookTailInfo.getCategory();
                if (!TextUtils.isEmpty(cate)) {
                    cate = "分类：" + cate;
                    canvas.drawText(cate, categoryX, mCateTextbottom - titleHeight, mHeadpageTextPaint);
                    mCateTextbottom -= categoryTextHeight + mSpace2;
                }

                float mTitleTextSize = mRightsTitleSize;
                // The heading uses the larger title size, set only now because the metadata lines
                // above share this paint.
                mHeadpageTextPaint.setTextSize(mTitleTextSize);
                float mTitleTextHeight = mHeadpageTextPaint.ascent();

                // The heading's top is placed mSpace20 above the slot the next metadata line would
                // have used.
                mCateTextbottom -= mSpace20;

                //版权信息标题
                copyright = "版权信息";
                float mTopCornerX = mPaddingLeft;
                canvas.drawText(copyright, mTopCornerX, mCateTextbottom - mTitleTextHeight, mHeadpageTextPaint);
            }
        }
    }

    /**
     * Caches the book and its tail info; a null name becomes an empty string, and a null or blank
     * author becomes the anonymity string.
     */
    private void initHeadPageContent(IBook book) {
        mBook = book;
        mBookTailInfo = book.getBookTailInfo();
        mBookName = book.getBookShortName();
        if (mBookName == null) {
            mBookName = "";
        }
        mAuthor = book.getAuthor();
        if (mAuthor == null || mAuthor.trim().length() == 0) {
            mAuthor = CommonUtility.getStringById(R.string.anonymity);
        }
    }


    /**
     * Static, so it changes the rights-block bottom for every painter from their next paint on.
     */
    public static void setRightInfoBottomNavigation(int height) {
        mNavigationHeight = height;
    }
}
