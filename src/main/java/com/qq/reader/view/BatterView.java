/*
 * Draws a reader status strip with four parts: a battery outline whose inner fill follows value as
 * a percentage, a small head on its right, the time text after the battery, and the reading
 * percent aligned to the right. Some flavors also draw a centered progress text or a tip. The
 * constructor derives every vertical size from the height of 11dp text. onMeasure records the
 * width that onDraw later uses for centering and right alignment. setColor creates the three shape
 * paints onDraw draws with, and setBatteryInfo supplies the controller that onDraw queries on
 * every frame.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.umd.reader.BaseReaderController;
import app.reader.util.ReaderUtility;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.talmero.R;

/**
 * 绘制电池
 */
public class BatterView extends View {
    public Paint borderPaint;// 电池外框画笔
    public int batteryWidth;// 电池长度
    public int headWidth; // 电池头的长度
    public BaseReaderController batteryInfo;
    public Paint fillPaint;// 电池填充画笔
    public Paint headPaint;// 电池头画笔
    public String percentText;// 百分比文本

    /**
     * 阅读进度文本，华为版本居中绘制
     */
    public String freeText = "";

    /**
     * 电池填充的百分比（0~100）
     */
    public int value;
    /**
     * 当前时间
     */
    public String time;
    public Paint textPaint;
    /**
     * 百分比文本右边距
     */
    public int endMargin = 0;
    /**
     * 左边距
     */
    public int startMargin = 0;
    // 文字与电池的间距
    public int strokeWidth = 5;
    // 文字高度减去间距
    public int baseHeight;
    // 电池高度
    public int totalHeight;

    public int type = 0;

    public boolean show = true;

    public BatterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = context.getResources().getDimensionPixelOffset(
                R.dimen.common_dp_2);
        // The full line height of 11dp text minus the 2dp gap. measureTextHeight also assigns
        // textPaint here, so setColor and onDraw rely on this call having run.
        baseHeight = measureTextHeight(context.getResources()
                .getDimensionPixelOffset(R.dimen.common_dp_11))
                - strokeWidth;
        totalHeight = baseHeight - context.getResources().getDimensionPixelOffset(
                R.dimen.common_dp_2);
        bottomPadding = context.getResources().getDimensionPixelOffset(
                R.dimen.common_dp_1);
        halfHeight = totalHeight / 2;
        // The battery spans 11/7 of its height, and the body takes 9/10 of that span. For example,
        // totalHeight 28 gives a span of 44, a body of 39 (integer division) and a head of 5.
        batteryWidth = (totalHeight * 11 / 7) * 9 / 10;
        headWidth = (totalHeight * 11 / 7) - batteryWidth;
        // The field initializer has just set endMargin to 0, so the 20dp default is assigned here.
        if (endMargin == 0) {
            endMargin = context.getResources().getDimensionPixelOffset(
                    R.dimen.common_dp_20);
        }
        startMargin = context.getResources().getDimensionPixelOffset(
                R.dimen.common_dp_20);
    }

    // 电池头高度
    public int halfHeight;
    // View的实际宽度
    public int viewWidth = 0;
    // 底部填空PIX
    public int bottomPadding;

    public void updateFreeText() {
        freeText = batteryInfo.getPageProgressText();
    }

    /**
     * 保存阅读器相关信息
     */
    public void setBatteryInfo(BaseReaderController mBatteryInfo) {
        this.batteryInfo = mBatteryInfo;
    }

    /**
     * 绘制电池
     */
    @Override
    public void draw(Canvas canvas) {
        // Forwards straight to onDraw, so the work View.draw normally does around onDraw, such as
        // the background, does not happen for this view.
        onDraw(canvas);
    }

    /**
     * 测量文字高度
     *
     * @param textSize 文字大小
     * @return 文字高度
     */
    public final int measureTextHeight(int textSize) {
        // Replaces textPaint with a new anti-aliased paint at the given size. The ascent is
        // negative, so descent minus ascent is the full glyph height, rounded up.
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public boolean showFreeTip = false;

    /**
     * 归一化到（0~100）
     */
    public final int normalizePercent(int percent) {
        // Divides by 10 until the value is at most 100, for example 1234 becomes 123, then 12.
        // Values of 100 or less, negative ones included, come back unchanged.
        if (percent > 100) {
            return normalizePercent(percent / 10);
        } else {
            return percent;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制电池
        if (!show)
            return;
        // 绘制电池外框
        canvas.drawRect(startMargin, baseHeight - totalHeight,
                startMargin + batteryWidth, totalHeight, borderPaint);
        // 绘制填充的电池，按百分比计算填充宽度
        canvas.drawRect(startMargin + 2, baseHeight
                        - totalHeight + 2,
                (startMargin
                        + 2
                        + (startMargin + batteryWidth - 2 - (startMargin
                        + 2))
                        * this.value / 100),
                totalHeight - 2, fillPaint);
        // 绘制电池头部，通过高度和比例获取宽度
        canvas.drawRect(startMargin + batteryWidth, (totalHeight
                        - halfHeight) / 2 + baseHeight - totalHeight, startMargin
                + batteryWidth + headWidth, totalHeight - (totalHeight - halfHeight)
                / 2, headPaint);
        // The ascent is negative, so subtracting it moves each text baseline down until the glyph
        // tops sit strokeWidth above the battery's top edge.
        float fontHeight = textPaint.getFontMetrics().ascent;
        int toFontH = fontHeight != 0 ? (int) fontHeight : 0;
        // 绘制文本时间
        canvas.drawText(" " + time, startMargin + batteryWidth
                        + headWidth, baseHeight - totalHeight - toFontH - strokeWidth, textPaint);
        // Re-read from the controller on every frame, so updateFreeText only matters between
        // draws.
        freeText = batteryInfo.getPageProgressText();
        // 华为版本居中绘制阅读进度文本
        if (FlavorUtils.isHuaWei()
                && type != 1) {
            // The centered x is half of whatever width the text leaves unused in the measured view
            // width.
            float textW = (viewWidth - textPaint.measureText(freeText)) / 2;
            canvas.drawText(freeText, textW, baseHeight - totalHeight - toFontH
                    - strokeWidth, textPaint);
        }
        // 绘制文本进度百分比
        percentText = ReaderUtility.formatPercent(batteryInfo.getProgressPercent().doubleValue());
        // Right-aligns the percent, leaving endMargin free at the right edge. This overwrites any
        // value given to setPercent.
        int left = viewWidth - endMargin - (int) textPaint.measureText(percentText);
        canvas.drawText(percentText, left, baseHeight - totalHeight - toFontH - strokeWidth, textPaint);

        if (FlavorUtils.isOPPO() && showFreeTip) {
            String tip = "广告是为了更多免费好书";
            canvas.drawText(tip, (viewWidth - textPaint.measureText(tip)) / 2,
                    baseHeight - totalHeight - toFontH - strokeWidth, textPaint);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        // The height spec is ignored. The height is always the battery height plus the text gap
        // plus the bottom padding.
        setMeasuredDimension(viewWidth, totalHeight + strokeWidth
                + bottomPadding);
    }

    /**
     * Creates the three shape paints once, then recolors all four paints. textPaint already exists
     * from the constructor.
     */
    public void setColor(int color) {
        if (borderPaint == null) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            // 电池填充
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            // 电池头部
            headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            headPaint.setStyle(Paint.Style.FILL);
        }
        borderPaint.setColor(color);
        fillPaint.setColor(color);
        headPaint.setColor(color);
        textPaint.setColor(color);
    }

    public void setPercent(String percent) {
        if (percent != null) {
            this.percentText = percent;
        }
    }

    public void setShow(boolean s) {
        this.show = s;
    }

    public void setShowFreeTip(boolean isShow) {
        this.showFreeTip = isShow;
    }

    public void setTime(CharSequence time) {
        if (time != null) {
            this.time = time + "";
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    // 设置百分比值（0~100），超过100时归一化
    public void setValue(int value) {
        // Values above 100 are scaled down by powers of ten. Negative values are stored as given.
        if (value > 100) {
            this.value = normalizePercent(value);
        } else {
            this.value = value;
        }
    }
}
