/*
 * Draws one line of chapter-title text at a fixed inset, cutting it short with an ellipsis when it
 * is wider than the screen allows. The constructor loads the margins and builds the paint, and it
 * turns the top offset into a text baseline. Callers then set the title, colour and visibility
 * before each draw. The left and top paddings are static, so every header shares them.
 */
package com.qq.reader.talmero.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.qq.reader.core.config.AppConstant;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

public class PageHeader extends View {
    /**
     * Starts empty so that onDraw can measure it before any title is set.
     */
    public String chapterName = "";
    public Paint paint;

    public boolean show = true;

    public int viewWidth, viewHeight;

    /**
     * Y position of the text baseline. Once the constructor runs, it holds the top offset plus the
     * height of the text above its baseline.
     */
    public int baselineOffset;
    public float ascent = 0f;

    /**
     * Static, so one call to setPaddingLeft moves the text in every header.
     */
    public static int paddingLeft;
    public int sideMargin;
    public int rightMargin;
    public static int paddingTop;


    public Context context;


    @Override
    public void onDraw(Canvas canvas) {
        // A hidden header draws nothing at all, not even what View.onDraw would draw.
        if(!show){
            return;
        }
        super.onDraw(canvas);
        // The right margin is clipped off, so text past it is not drawn, even when it is not
        // truncated.
        canvas.clipRect(0, 0, viewWidth -rightMargin, viewHeight);
        String canvasText = chapterName;
        // Room is taken off both sides of the screen, with each margin and padding subtracted
        // twice. For example, on a 1080 px screen with a 60 px margin and 0 padding, this gives
        // 960 px.
        int maxWidth = AppConstant.screenWidth - sideMargin - paddingLeft - sideMargin - paddingLeft;
        float ms = paint.measureText(canvasText);
        // 标题超出可用宽度时截断并加省略号
        if (ms > maxWidth) {
            // Counts how many leading characters fit within maxWidth.
            int subIndex = paint.breakText(chapterName, 0,
                    chapterName.length(), true, (float) maxWidth, null);
            // Keeps one character fewer than fit and then adds "...". The ellipsis itself is not
            // measured.
            canvasText = canvasText.substring(0, subIndex - 1) + "...";
            Log.d("PageHeaderView","onDraw maxWidth " + maxWidth + " " + ms + " subIndex "+subIndex);
        }
        // The x position matches the left inset used in the maxWidth sum, and the y position adds
        // the shared top padding.
        canvas.drawText(canvasText, sideMargin + paddingLeft, baselineOffset + paddingTop, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode, so the parent decides both sides.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }


    public final void initPaint() {
        // The text size comes from a dimension resource, and the ascent is cached so the
        // constructor can place the baseline.
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(
                context.getResources().getDimensionPixelOffset(R.dimen.text_size_class_3));
        ascent = paint.ascent(); // 文字上沿相对基线的偏移（负值）
    }

    public PageHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        baselineOffset = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_12);
        if(sideMargin ==0){
            sideMargin = getResources().getDimensionPixelOffset(R.dimen.common_dp_20);
        }
        if(rightMargin ==0) {
            rightMargin = getResources().getDimensionPixelOffset(R.dimen.common_dp_20);
        }
        // The paint must exist before the next line reads ascent.
        initPaint();
        // The ascent is negative, so subtracting it moves the baseline down by the glyph height.
        // For example, 12 - (-30) gives 42, so the tops of the letters sit 12 px below the top
        // padding.
        baselineOffset -= ascent;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public static void setPaddingLeft(int paddingLeft) {
        PageHeader.paddingLeft = paddingLeft;
    }

    public static void setPaddingTop(int paddingTop) {
        PageHeader.paddingTop = paddingTop;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setShow(boolean show){
        this.show = show;
    }
}
