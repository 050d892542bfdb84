/*
 * Draws one line of header text, such as a chapter name, onto a canvas the caller supplies; it is
 * not an Android View. Margins and text size come from dimension resources at construction, and
 * two static offsets shared by all instances shift the text. drawHeader trims text too wide for
 * the space left and appends an ellipsis.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.qq.reader.core.config.AppConstant;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

public class PageHeaderView {
    public Context context;
    public Paint paint;
    public float ascent = 0;
    public int topMargin;
    public int sideMargin;
    public boolean visible = true;

    public void setText(String text) {
        this.text = text;
    }

    public String text = "";

    public static void setOffsetX(int x) {
        headerOffsetX = x;
    }

    public static void setOffsetY(int y) {
        headerOffsetY = y;
    }

    /**
     * Left inset of the header text (same as setOffsetX).
     */
    public static void setPaddingLeft(int x) {
        setOffsetX(x);
    }

    /**
     * Top inset of the header text (same as setOffsetY).
     */
    public static void setPaddingTop(int y) {
        setOffsetY(y);
    }

    /**
     * Static, so setting it moves the header for every instance on every draw afterwards.
     */
    public static int headerOffsetX = 0;
    public static int headerOffsetY = 0;

    public PageHeaderView(Context context){
        this.context = context;
        topMargin = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_12);
        if(sideMargin==0)
        {
            sideMargin = context.getResources().getDimensionPixelOffset(R.dimen.common_dp_20);
        }
        initPaint();
        // ascent is negative, so subtracting it pushes the baseline down by the font's ascent;
        // e.g. topMargin 36 and ascent -28 give 64, putting the glyph tops near the 12dp margin.
        // initPaint must run first or ascent is still 0.
        topMargin -= ascent;
    }

    public final void initPaint() {
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(context.getResources().getDimensionPixelOffset(R.dimen.text_size_class_3));
        ascent = paint.ascent();
    }

    public void setChapterName(String chapterName) {
        setText(chapterName);
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    public void onDraw(Canvas canvas) {
        drawHeader(canvas);
    }

    public void setTextColor(int color){
        paint.setColor(color);
    }

    public void drawHeader(Canvas canvas){
        if(!visible)
            return;
        // Both margins and both offsets are removed, e.g. screen 1080, sideMargin 60 and offset 10
        // give 1080-60-10-60-10 = 940 px.
        int maxWidth = AppConstant.screenWidth-sideMargin-headerOffsetX-sideMargin-headerOffsetX;
        String drawText = text;
        float measureText = paint.measureText(text);

        // cut the text to fit the width and end it with an ellipsis
        if(measureText>maxWidth)
        {
            int subIndex = paint.breakText(text,0, text.length(),true,maxWidth, null);
            // breakText counts how many characters fit in maxWidth; one more is dropped to make
            // room for the three dots.
            drawText = text.substring(0,subIndex-1)+"...";
            Log.d("PageHeaderView", "onDraw maxWidth "+maxWidth+" "+measureText+ " subIndex "+subIndex);
        }
        canvas.drawText(drawText, sideMargin+headerOffsetX, topMargin+headerOffsetY, paint);
    }
}
