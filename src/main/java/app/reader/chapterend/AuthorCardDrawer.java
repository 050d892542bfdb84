/*
 * Draws a chapter-end author card across one layout line: a tinted background band, a left accent
 * icon, the author's avatar, the author's name and a right-aligned fixed label with a small mark
 * beside it. applyStyle must run before draw, because it sets the color of the private paint, the
 * band color and the icon tints from the supplied paint state. draw writes straight to the canvas
 * and may add one hit area for the avatar to the shared hit list.
 */
package app.reader.chapterend;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.model.QRBook;
import com.tencent.mars.xlog.Log;

import app.reader.color.ColorUtils;
import app.reader.hit.HitArea;
import app.reader.hit.HitAreaList;
import app.reader.layer.widget.LayerManager;
import app.reader.text.BookPart;
import app.core.text.line.TextLine;
import app.umd.reader.page.PageLayout;
import format.epub.view.ZLTextElementAreaArrayList;
import reader.page.epub.PageTextStyle;

public class AuthorCardDrawer extends TextStyleElement {

    public Drawable defaultAvatar;
    public Drawable wordMark;
    /**
     * Starts as the resource color; applyStyle replaces it with the state's lineSpacing value at
     * 4% alpha.
     */
    public int backgroundColor;
    public int titleTextSize;
    /**
     * Separate from the painter passed to draw and used only for the name, the label and their
     * measurements, so the caller's painter keeps its size and typeface.
     */
    public Paint paint = new TextPaint();
    /**
     * A single Rect reused for the avatar's hit bounds on every draw.
     */
    public Rect bounds = new Rect();
    public Drawable leftIcon;

    public AuthorCardDrawer(Context context, PageTextStyle source) {
        super(context, source);
        defaultAvatar = context.getResources().getDrawable(R.drawable.author_head_default);
        wordMark = context.getResources().getDrawable(R.drawable.chapter_end_author_word_mark);
        leftIcon = context.getResources().getDrawable(R.drawable.chapter_end_author_word_left_icon);
        paint.setAntiAlias(true);
        paint.setDither(false);
        backgroundColor = context.getResources().getColor(R.color.chapter_end_view_background);
        titleTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_class_3);
    }

    /**
     * The super call comes first so the inherited metrics are captured from the painter; the
     * state's lineSpacing field is then used as a color for the text, the 4%-alpha band and both
     * icon tints.
     */
    @Override
    public void applyStyle(Context context, TextPaint painter, PaintState paint) {
        super.applyStyle(context, painter, paint);
        this.paint.setColor(paint.lineSpacing);
        backgroundColor = ColorUtils.withAlpha(paint.lineSpacing, .04f);
        leftIcon = tintDrawable(leftIcon, paint.lineSpacing);
        wordMark = tintDrawable(wordMark, paint.lineSpacing);
    }

    /**
     * A color of 0 skips tinting and returns the drawable unchanged; if ColorUtils.tint throws,
     * the error is logged and the untinted drawable is returned, so the caller always gets a
     * usable drawable.
     */
    public final Drawable tintDrawable(Drawable drawable, int color) {
        if (color != 0) {
            try {
                drawable = ColorUtils.tint(drawable, ColorStateList.valueOf(color));
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
        return drawable;
    }

    @Override
    public void draw(QRBook book, PageLayout layout, LayerManager layerManager, TextPaint painter, float left, float top, float bottom, int viewWidth, int viewHeight, ZLTextElementAreaArrayList areas, HitAreaList hits, Canvas canvas, boolean isHeader) {

        TextLine line = layout.getLine();
        float paddingHeight = CommonUtility.dip2px(12);
        // The band spans the line's full height and the whole view width, starting at the x offset
        // passed in.
        float startY = top + line.getTop();
        // The painter is borrowed for the band fill, so its color is saved here and restored below
        // for the rest of the caller's drawing.
        int tempColor = painter.getColor();
        painter.setColor(backgroundColor);
        canvas.drawRect(new RectF(left, startY, viewWidth + left, startY +
                line.getHeight()), painter);
        painter.setColor(tempColor);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(CommonUtility.dip2px(14));
        float avatarLeft = left + CommonUtility.dip2px(16);
        // The resource avatar is the fallback when there is no book or the book has no author icon
        // drawable.
        Drawable drawable = defaultAvatar;

        if (book != null && book.getAuthorIconDrawable() != null) {
            drawable = book.getAuthorIconDrawable();
        }

        String authorId = null;
        if (book != null && !TextUtils.isEmpty(book.getAuthorId())) {
            authorId = book.getAuthorId();
        }

        int width = CommonUtility.dip2px(28);
        int height = CommonUtility.dip2px(28);

        // The avatar is a 28dp square placed 16dp in from the left and 12dp below the line top.
        drawable.setBounds((int) avatarLeft, (int) (startY + paddingHeight), (int) avatarLeft + width, (int) (startY + paddingHeight) + height);
        drawable.draw(canvas);
        int i = (int) left;
        // The accent icon is 6dp wide, flush with the left edge, and as tall as the avatar.
        leftIcon.setBounds(i, (int) (startY + paddingHeight), i + CommonUtility.dip2px(6), (int) (startY + paddingHeight) + CommonUtility.dip2px(28));
        leftIcon.draw(canvas);

        // In night mode a semi-transparent dark circle the avatar's size is painted over it to dim
        // it.
        if (CommonConfig.isNightMode) {
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setColor(Color.parseColor("#77000000"));
            float radius = width / 2;
            canvas.drawCircle(avatarLeft + radius, startY + paddingHeight + radius, radius, paint2);
        }

        // A hit area for the avatar is registered only when the book has a non-empty author id.
        // Its bottom reuses the width, which equals the height here.
        if (!TextUtils.isEmpty(authorId)) {
            final int avatarLeft_int = (int) avatarLeft;
            final int avatarTop_int = (int) (startY + paddingHeight);
            final int avatarRight_int = avatarLeft_int + width;
            final int avatarBottom_int = avatarTop_int + width;
            bounds.set(avatarLeft_int, avatarTop_int, avatarRight_int, avatarBottom_int);
            hits.addArea(new HitArea(bounds) {
                @Override
                public boolean handleTap(int x, ZLTextElementAreaArrayList areas, BookPart part, float vOfs) {
                    return false;
                }

                @Override
                public void draw(Canvas canvas) {
                }
            });
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(titleTextSize);
        float textHeight = (paint.descent() - paint.ascent());
        float titleLeft = avatarLeft + width + CommonUtility.dip2px(12);
        // Centers the name vertically against the avatar. For example, with a 28dp avatar at 3x
        // density (84px) and a text height of 48px, titleTop is 18px below the avatar top, and the
        // baseline sits a further -ascent below that.
        float titleTop = (startY + paddingHeight) + (height - textHeight) / 2;
        canvas.drawText(book != null ? book.getAuthor() : "匿名", titleLeft, titleTop - paint.ascent(), paint);

        // 作家的话
        String authorTalk = "作家的话";

        float talkWidth = paint.measureText(authorTalk);
        // The label is right-aligned 16dp from the edge, measured from AppConstant.screenWidth
        // rather than from viewWidth. It is drawn 4dp above the name's baseline in the captured
        // painter color at 20% alpha.
        float talkLeft = AppConstant.screenWidth - left - CommonUtility.dip2px(16) - talkWidth;
        paint.setColor(ColorUtils.withAlpha(tempColor, 0.2f));
        canvas.drawText(authorTalk, talkLeft, titleTop - paint.ascent() - CommonUtility.dip2px(4), paint);
        paint.setTypeface(null);

        int markWidth = CommonUtility.dip2px(12);
        int markHeight = CommonUtility.dip2px(12);
        // The 12dp mark sits 6dp to the left of the label, with its top aligned to the name's text
        // box.
        float markLeft = talkLeft - markWidth - CommonUtility.dip2px(6);
        wordMark.setBounds((int) markLeft, (int) titleTop, (int) markLeft + markWidth, (int) titleTop + markHeight);
        wordMark.draw(canvas);
    }
}
