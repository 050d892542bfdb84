/*
 * A touch-driven picker for two colours, one per palette thumb. It draws a rectangular palette and
 * a two-stop strip below it. Across the palette, x picks a point on a red-to-red gradient and y
 * sets the third component from ReaderUtility.colorToHsl; the strip varies the second component of
 * the chosen colour. onMeasure must run first: it fixes the sizes, builds the thumbs, row
 * gradients and cached palette bitmap, and seeds both colours. Touch events then select a thumb,
 * move it, recompute its colour from its position and report the strip thumb's colour through
 * ColorChangeListener.
 */
package com.qq.reader.talmero.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.readtask.AdSwitches;
import app.reader.util.ReaderUtility;
import com.qq.reader.talmero.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two pairs of thumbs, each a palette thumb with its strip thumb. activeThumb is the one
 * that touch moves; activeValueThumb is the strip thumb paired with the selected palette thumb.
 */
public class ColorPickerView extends View {

    public Context context;
    public Paint huePaint;
    public Thumb thumbA;
    public Thumb thumbB;
    public Thumb activeThumb;
    /**
     * width and height start as defaults. onMeasure replaces them with the palette's size: width
     * leaves out a margin on each side and height leaves out textHeight.
     */
    public int width = 300;
    public int height = 132;
    /**
     * These statics are shared by every instance, and each constructor rewrites them from its
     * thumb bitmap width, so the sizes from the most recently built view apply to all views.
     */
    public static int bigGap = 40;
    public static int smallGap = 18;
    /**
     * A value of -1 means not yet measured. Once both are set, onMeasure reuses them and ignores
     * any later measure specs.
     */
    public int measuredHeight = -1;
    public int measuredWidth = -1;
    public static int margin = 20;
    /**
     * Height of the band above the palette where the tip image is centred: one line of text plus
     * 20dp.
     */
    public static int textHeight;
    public static float strokeWidth = 14;
    /**
     * How far two palette thumb frames may overlap before isClearOfThumbs blocks a move.
     */
    public static float overlap = 23;
    public ColorChangeListener colorListener;
    /**
     * Cache of the drawHueBars output, built in onMeasure. When it is null, onDraw draws every row
     * directly.
     */
    public Bitmap paletteBitmap;
    public Bitmap tipBitmap;

    public Thumb activeValueThumb;
    public Thumb valueThumbA;
    public Thumb valueThumbB;
    /**
     * y of the strip's centre line. The initializer uses whatever the static bigGap holds at
     * construction; onMeasure replaces it with the unadjusted height plus bigGap.
     */
    public float rowY = bigGap + 244;

    /**
     * Strokes the strip with the two-stop gradient from updateSaturationGradient. It is created in
     * initHueGradients, which must run before that method.
     */
    public volatile Paint linePaint;
    public Paint fillPaint;
    public Paint textPaint;
    public Paint borderPaint;
    /**
     * Start stop has the second component at 1 and the end stop at 0, so the left end of the strip
     * is full and the right end zero.
     */
    public int[] gradientColors;

    /**
     * Seven stops whose first and last are equal, so the gradient wraps and x maps linearly onto 0
     * to 360 degrees, as colorToPosition assumes.
     */
    public final int[] hueColors = {
            0xffff0000, 0xffffff00, 0xff00ff00, 0xff00ffff,
            0xff0000ff, 0xffff00ff, 0xffff0000
    };
    /**
     * Parallel lists where index k is palette row k from the top. Index 0 has its third component
     * at 1; the last index has it at 1/height.
     */
    public List<Paint> hueGradientPaints = new ArrayList<Paint>();
    public List<int[]> hueGradients = new ArrayList<int[]>();

    public SelectionListener selectionListener;

    /**
     * touchStarted is true when DOWN landed on a thumb, or when a MOVE came back onto the thumb
     * that was blocked. dragging is true when DOWN jumped a thumb to the finger.
     */
    public boolean touchStarted = false;
    public boolean dragging = false;
    public int selectionA = -1;
    public int selectionB = -1;
    /**
     * Set to 1 once the finger has travelled past touch slop; only after that do MOVE events move
     * the thumb.
     */
    public int dragMode = 0;
    /**
     * Normally -1. After a blocked move it holds the type of the blocked thumb, so isThumbHit
     * resumes only on that thumb.
     */
    public int hitIndex;
    public float downX = 0;
    public float downY = 0;

    /**
     * Layout sizes come from the width of the unselected thumb bitmap. For a width of 50: margin
     * 24, bigGap 48, smallGap 24, strokeWidth 12.5, overlap 20.
     */
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.text_setting_unselected);
        margin = (int) (0.4 * bitmap.getWidth()) + 4;
        bigGap = margin << 1;
        smallGap = margin;
        strokeWidth = 0.25f * bitmap.getWidth();
        overlap = (float) Math.round(0.4f * bitmap.getWidth());

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setDither(false);
        textPaint.setTextSize(this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_14));
        textPaint.setColor(0xFF555555);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textHeight = (int) Math.ceil(textPaint.descent() - textPaint.ascent()) + this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_20);

        // Default fill style, so onDraw's rects are solid white. The palette and strip are drawn
        // over them, which leaves a white frame.
        borderPaint = new Paint();
        borderPaint.setColor(0xffffffff);
        borderPaint.setStrokeWidth(2);
    }

    /**
     * Integer division centres the tip horizontally in the measured width.
     */
    private float getTipLeft() {
        return getMeasuredWidth() / 2 - getTipPic().getWidth() / 2;
    }

    private Bitmap getTipPic() {
        if (tipBitmap == null) {
            tipBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.colorpicker_tip);
        }
        return tipBitmap;
    }

    /**
     * offsetY(0, true) equals textHeight, so the tip is centred vertically in the band above the
     * palette.
     */
    private float getTipTop() {
        return offsetY(0, true) / 2 - getTipPic().getHeight() / 2;
    }

    /**
     * onMeasure returns early once measured, so the palette cache is not rebuilt afterwards;
     * onDraw then draws all rows every frame, and getTipPic decodes the tip again on demand.
     */
    public void recycleBitmaps() {
        if (paletteBitmap != null) {
            paletteBitmap.recycle();
            paletteBitmap = null;
        }
        if (tipBitmap != null) {
            tipBitmap.recycle();
            tipBitmap = null;
        }

    }


    /**
     * thumbA's frame index (1 when selected, 2 while dragged) decides which pair is being edited.
     * The reported colour is the strip thumb's, which already includes the strip setting. A
     * listener must be registered before the first move reaches here.
     */
    public final synchronized void notifyColorChanged() {
        if (thumbA.getFrameIndex() == 1 || thumbA.getFrameIndex() == 2) {
            selectionA = activeValueThumb.getAltFrame();
            colorListener.onColorChanged(selectionA, true);
        } else {
            selectionB = activeValueThumb.getAltFrame();
            colorListener.onColorChanged(selectionB, false);
        }
    }

    public void notifySelection() {
        selectionListener.onSelectionChanged(selectionA, selectionB);
    }

    /**
     * Builds one gradient and one paint per pixel row of the palette, so it needs the height left
     * after onMeasure subtracts textHeight. For height 200, i runs from 200 down to 1 and row k
     * gets the third component (200 - k) / 200.
     */
    public final void initHueGradients() {

        for (int i = height / 1; i > 0; i--) {
            huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            huePaint.setStyle(Paint.Style.STROKE);
            huePaint.setStrokeWidth(1.5f);
            int[] hueColors = buildHueColors(this.hueColors, i, height / 1);
            hueGradients.add(hueColors);
            // Start and end share the same y, so the gradient is purely horizontal and spans
            // margin to margin + width, the palette's span in view coordinates.
            Shader shader = new LinearGradient(margin, margin, width + margin, margin, hueColors,
                    null, Shader.TileMode.REPEAT);
            huePaint.setShader(shader);
            hueGradientPaints.add(huePaint);
        }


        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(strokeWidth);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Skipped when the strip thumb itself is active: then its own x sets the colour, and the strip
     * must keep the palette thumb's colour as its base. Otherwise the strip is rebuilt from the
     * palette thumb's new colour, and the strip thumb is recoloured at its unchanged x.
     */
    public final void updateValueThumb() {
        if (activeThumb.getType() != 2) {
            updateSaturationGradient();
            activeValueThumb.setAltFrame(colorAt(activeValueThumb.getCenterX(), activeValueThumb.getCenterY(), activeValueThumb));
        }
    }

    /**
     * Keeps the first and third components of the active palette thumb's colour and pins the
     * second to 1 at the start and 0 at the end. Its callers only reach it while a palette thumb
     * is active.
     */
    public final synchronized void updateSaturationGradient() {
        float[] hsl = new float[3];
        ReaderUtility.colorToHsl(activeThumb.getAltFrame(), hsl);
        hsl[1] = 1;
        int startColor = ReaderUtility.hslToColor(hsl);
        hsl[1] = 0;
        int endColor = ReaderUtility.hslToColor(hsl);
        gradientColors = new int[]{startColor, endColor};
        Shader shader = new LinearGradient(margin, margin, margin + width, margin, gradientColors, null,
                Shader.TileMode.REPEAT);
        linePaint.setShader(shader);
    }

    /**
     * Places both pairs from their colours. Strip thumbs only take an x, because setCenterY
     * ignores them and they stay on rowY. The chosen pair becomes active and selected; its strip
     * thumb takes the palette colour, which matches its position because both come from the same
     * colour.
     */
    public void setSelectedColors(int color1, int color2, boolean updateA) {
        thumbA.setAltFrame(color1);
        thumbB.setAltFrame(color2);
        float[] positionA = colorToPosition(color1);
        thumbA.setCenterX(positionA[0]);
        thumbA.setCenterY(positionA[1]);
        valueThumbA.setCenterX(positionA[2]);
        float[] positionB = colorToPosition(color2);
        thumbB.setCenterX(positionB[0]);
        thumbB.setCenterY(positionB[1]);
        valueThumbB.setCenterX(positionB[2]);
        if (updateA) {
            activeThumb = thumbA;
            activeValueThumb = valueThumbA;
        } else {
            activeThumb = thumbB;
            activeValueThumb = valueThumbB;
        }
        activeThumb.setFrameIndex(1);
        activeValueThumb.setAltFrame(activeThumb.getAltFrame());
        activeValueThumb.setFrameIndex(activeThumb.getFrameIndex());
        updateSaturationGradient();
    }

    /**
     * Returns true only for the thumb recorded in hitIndex after a blocked move, letting a drag
     * resume once the finger is back on that same thumb.
     */
    public final boolean isThumbHit(float x, float y) {
        if (hitIndex != -1) {
            if (thumbA.containsPoint(x, y) && hitIndex == 0) {
                return true;
            }
            if (thumbB.containsPoint(x, y) && hitIndex == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * pos true converts palette coordinates to view coordinates by adding margin; false does the
     * reverse. offsetY does the same with textHeight.
     */
    public final float offsetX(float x, boolean pos) {
        return pos ? x + margin : x - margin;
    }

    public final float offsetY(float y, boolean pos) {
        return pos ? y + textHeight : y - textHeight;
    }

    /**
     * Keeps x within [margin, measuredWidth - margin]. For a measured width of 600 and margin 24,
     * the range is [24, 576].
     */
    public final float clampX(float x) {
        if (x > offsetX(getMeasuredWidth(), false)) {
            x = offsetX(getMeasuredWidth(), false);
        } else if (x < margin) {
            x = margin;
        }
        return x;
    }

    /**
     * Keeps y within [textHeight, textHeight + height].
     */
    public final float clampY(float y) {
        if (y > textHeight + height) {
            y = textHeight + height;
        } else if (y < textHeight) {
            y = textHeight;
        }
        return y;
    }

    /**
     * For the strip thumb only x matters, since its y is pinned to rowY. Palette thumbs must lie
     * strictly inside the view width and above the palette's bottom plus margin.
     */
    public final boolean isInsideBounds(float x, float y) {
        if (activeThumb.getType() == 2) {
            return x >= 0 && x <= getMeasuredWidth();
        } else {
            return x > 0 && x < getMeasuredWidth() && y > 0 && y < margin + height + textHeight;
        }
    }

    /**
     * Blocks a palette thumb from sliding onto the other one. With both frames 50 wide and overlap
     * 20, the limit is 25 + 25 - 20 = 30, so a move is refused only if both |dx| and |dy| to the
     * other centre are under 30. A refusal ends the drag and records hitIndex. Strip thumbs are
     * never blocked.
     */
    public final boolean isClearOfThumbs(float x, float y) {
        float clampedX = clampX(x);
        float clampedY = clampY(y);
        if (activeThumb.getType() == 2) {
            return true;
        }
        float centerX;
        float centerY;
        if (activeThumb.getType() == 0) {
            centerX = thumbB.getCenterX();
            centerY = thumbB.getCenterY();
        } else {
            centerX = thumbA.getCenterX();
            centerY = thumbA.getCenterY();
        }
        float minDistanceX = thumbA.getFrameWidth() / 2 + thumbB.getFrameWidth() / 2 - overlap;
        float minDistanceY = thumbA.getFrameHeight() / 2 + thumbB.getFrameHeight() / 2 - overlap;
        float distanceX = Math.abs(clampedX - centerX);
        float distanceY = Math.abs(clampedY - centerY);
        if (distanceX < Math.abs(minDistanceX) && distanceY < Math.abs(minDistanceY)) {
            touchStarted = false;
            dragging = false;
            hitIndex = activeThumb.getType();
            return false;
        }
        return true;
    }

    /**
     * Accepts the palette band plus one margin below it; x is ignored.
     */
    public final boolean isInVerticalRange(float x, float y) {
        return y > 0 && y < margin + height + textHeight;
    }

    /**
     * With rowY 364, bigGap 48, strokeWidth 12.5 and smallGap 24, this accepts y in (316, 400.5].
     */
    public final boolean isInRowRange(float x, float y) {
        return y > this.rowY - bigGap && y <= this.rowY + strokeWidth + smallGap;
    }

    /**
     * The colour is taken from the clamped point before the centre moves, so updateValueThumb
     * rebuilds the strip from the new colour. setCenterY has no effect on a strip thumb.
     */
    public final void moveThumb(float x, float y) {
        activeThumb.setAltFrame(colorAt(clampX(x), clampY(y), activeThumb));
        updateValueThumb();
        activeThumb.setCenterX(clampX(x));
        activeThumb.setCenterY(clampY(y));
        notifyColorChanged();
    }

    /**
     * Hit priority is thumbA, then thumbB, then the current strip thumb; an overlap goes to
     * thumbA. Picking a palette thumb deselects the other one and pairs its own strip thumb.
     */
    public final boolean selectThumbAt(float x, float y) {
        if (thumbA.containsPoint(x, y)) {
            activeThumb = thumbA;
            thumbB.setFrameIndex(0);
            activeValueThumb = valueThumbA;
        } else if (thumbB.containsPoint(x, y)) {
            activeThumb = thumbB;
            thumbA.setFrameIndex(0);
            activeValueThumb = valueThumbB;
        } else if (activeValueThumb.containsPoint(x, y)) {
            activeThumb = activeValueThumb;
        } else {
            return false;
        }
        activeThumb.setFrameIndex(1);
        return true;
    }

    /**
     * Inverse of colorAt. With width 552 and margin 24, hue 180 gives x = 24 + 276 = 300. A third
     * component of 0.75 with height 200 gives y = textHeight + 50, which is row 50, whose
     * component is (200 - 50) / 200. The strip x falls as the second component rises.
     */
    public final float[] colorToPosition(int color) {
        float[] position = new float[3];
        float[] hsl = new float[3];
        ReaderUtility.colorToHsl(color, hsl);
        float hue = hsl[0];
        float saturation = hsl[1];
        float value = hsl[2];
        position[0] = offsetX(width * (hue / 360), true);
        position[1] = offsetY(height - height * value, true);
        position[2] = offsetX(width - width * saturation, true);
        return position;
    }

    /**
     * Calls onDraw alone, so View.draw's other steps, such as the background, do not run.
     */
    @Override
    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    /**
     * Drawing order sets stacking: the tip, the palette frame and palette, both palette thumbs,
     * the strip frame and line, then the active strip thumb on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(getTipPic(), getTipLeft(), getTipTop(), null);
        // Filled white rect extending 4px beyond the palette on every side; the palette covers all
        // but that border.
        canvas.drawRect(margin - 4, textHeight - 4, measuredWidth - margin + 4, textHeight + height + 4, borderPaint);
        if (paletteBitmap != null) {
            canvas.drawBitmap(paletteBitmap, offsetX(0, true), offsetY(0, true), null);
        } else {
            drawHueBars(canvas, offsetX(0, true), offsetY(0, true));
        }
        thumbA.drawThumb(canvas);
        thumbB.drawThumb(canvas);
        // The strip's white backing runs 1dp past each end of the line and 6dp above and below
        // rowY.
        float offx = offsetX(0, true) - context.getResources().getDimensionPixelOffset(R.dimen.common_dp_1);
        canvas.drawRect(offx, rowY - context.getResources().getDimensionPixelOffset(R.dimen.common_dp_6), margin + width + context.getResources().getDimensionPixelOffset(R.dimen.common_dp_1), rowY + context.getResources().getDimensionPixelOffset(R.dimen.common_dp_6), borderPaint);
        canvas.drawLine(offsetX(0, true), rowY, margin + width, rowY, linePaint);
        activeValueThumb.drawThumb(canvas);
    }

    /**
     * For an EXACTLY height of 400 with bigGap 48, strokeWidth 12.5 and smallGap 24: height 316,
     * rowY 364, then the palette height is 316 - textHeight. An UNSPECIFIED height leaves height
     * at its previous value.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.measuredWidth != -1 && this.measuredHeight != -1) {
            setMeasuredDimension(this.measuredWidth, this.measuredHeight);
            return;
        }
        width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Under AT_MOST the palette takes half the allowed height plus the text band, and the
        // reported height adds room for the strip below.
        if (heightMode == MeasureSpec.AT_MOST) {
            height = heightSize / 2 + textHeight;
            heightSize = height + bigGap + (int) strokeWidth + smallGap;
        } else if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize - bigGap - (int) strokeWidth - smallGap;
        }
        rowY = height + bigGap;
        this.measuredWidth = width;
        this.measuredHeight = heightSize;
        setMeasuredDimension(measuredWidth, measuredHeight);
        // Measured dimensions are set before width and height shrink to the palette area, which
        // every later calculation uses.
        width -= margin * 2;
        height -= textHeight;
        // One-time setup. initHueGradients needs the shrunk height, and setSelectedColors needs
        // the gradient lists and linePaint, so the order matters.
        if (thumbA == null) {
            thumbA = new Thumb(0, 0, 0, 0);
            thumbB = new Thumb(1, 0, 0, 1);
            valueThumbA = new Thumb(2, 0, rowY, 0);
            valueThumbB = new Thumb(2, 0, rowY, 1);
            initHueGradients();
            selectionA = AdSwitches.defaultSelectionA;
            selectionB = AdSwitches.defaultSelectionB;
            setSelectedColors(selectionA, selectionB, false);
        }
        if (paletteBitmap == null) {
            // The bitmap covers only the palette. Translating by -margin and drawing at margin
            // makes rows start at bitmap x 0; onDraw then places the bitmap at (margin,
            // textHeight).
            paletteBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas();
            canvas.setBitmap(paletteBitmap);
            canvas.translate(-margin, 0);
            drawHueBars(canvas, margin, 0);
        }
    }

    /**
     * DOWN selects or jumps a thumb. MOVE events arm a drag once past touch slop and then move it.
     * UP and CANCEL reset state. Every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // An armed drag only moves while inside bounds and clear of the other thumb; the
                // pressed frame 2 is shown while moving.
                if ((touchStarted || dragging) && dragMode == 1) {
                    if (isInsideBounds(x, y)) {
                        if (isClearOfThumbs(x, y)) {
                            moveThumb(x, y);
                            activeThumb.setFrameIndex(2);
                            invalidate();
                        }
                    }
                    return true;
                }
                // After a blocked move both flags are false; the drag resumes only when the finger
                // returns to the blocked thumb.
                if (!touchStarted && !dragging) {
                    touchStarted = isThumbHit(x, y);
                    return true;
                }
                float currentX = event.getX();
                float currentY = event.getY();
                int dx = (int) (currentX - downX);
                int dy = (int) (currentY - downY);
                int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

                // The first MOVE past slop only arms dragMode; the thumb starts moving on the next
                // MOVE.
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    return true;
                }
                dragMode = 1;
                return true;

            case MotionEvent.ACTION_DOWN:
                dragMode = 0;
                hitIndex = -1;
                touchStarted = selectThumbAt(x, y);
                downX = event.getX();
                downY = event.getY();
                if (touchStarted) {
                    updateValueThumb();
                    invalidate();
                    return true;
                }
                // A miss on the strip makes the current strip thumb active. A miss on the palette
                // picks whichever palette thumb shows frame 1.
                if (isInRowRange(x, y)) {
                    activeThumb = activeValueThumb;
                } else if (isInVerticalRange(x, y)) {
                    if (Thumb.frameIndexOf(thumbA) == 1) {
                        activeThumb = thumbA;
                        activeValueThumb = valueThumbA;
                    } else if (Thumb.frameIndexOf(thumbB) == 1) {
                        activeThumb = thumbB;
                        activeValueThumb = valueThumbB;
                    }
                }
                float currentThumbX = activeThumb.getCenterX();
                float currentThumbY = activeThumb.getCenterY();
                dx = (int) (currentThumbX - downX);
                dy = (int) (currentThumbY - downY);
                touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

                // The active thumb jumps to the finger only when its centre is at least touch slop
                // away in either axis, so a tap right beside it does nothing.
                if (Math.abs(dx) >= touchSlop || Math.abs(dy) >= touchSlop) {
                    moveThumb(x, y);
                    invalidate();
                    dragging = true;
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = 0;
                hitIndex = -1;
                // Restores the selected frame 1 after a press or drag so the thumb stays selected.
                if (touchStarted) {
                    activeThumb.setFrameIndex(1);
                    invalidate();
                    touchStarted = false;
                } else if (activeThumb.getFrameIndex() == 2) {
                    activeThumb.setFrameIndex(1);
                    invalidate();
                }
                dragging = false;
                return true;
        }
        return true;
    }

    public void setOnColorChangeListener(ColorChangeListener listener) {
        colorListener = listener;
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Copies each base colour with its third component replaced by hue / maxHue, keeping the other
     * two. For hue 50 and maxHue 200 every stop gets 0.25.
     */
    public final int[] buildHueColors(int[] baseColors, int hue, int maxHue) {
        int[] result = new int[baseColors.length];
        for (int i = 0; i < result.length; i++) {
            int baseColor = baseColors[i];
            float[] hsl = new float[3];
            ReaderUtility.colorToHsl(baseColor, hsl);
            hsl[2] = hue / (float) maxHue;
            int color = ReaderUtility.hslToColor(hsl);
            result[i] = color;
        }
        return result;
    }

    /**
     * Palette thumbs read the row under y, clamped to the list's range, at position (x - margin) /
     * width. For y = textHeight + 10 that is row 10. Strip thumbs read the two-stop strip gradient
     * at the same horizontal position.
     */
    public final int colorAt(float x, float y, Thumb thumb) {
        if (thumb.getType() != 2) {
            int framePos = (int) offsetY(y, false) / 1;
            int arraySize = hueGradients.size();
            framePos = Math.max(0, framePos);
            framePos = Math.min(arraySize - 1, framePos);
            float position = offsetX(x, false) / width;
            return interpolateColor(hueGradients.get(framePos), position);
        }
        float position = offsetX(x, false) / width;
        return interpolateColor(gradientColors, position);

    }

    /**
     * Draws each row's gradient as a 1.5px line, bottom first, so each upper row covers its
     * overlap with the row beneath it.
     */
    public final void drawHueBars(Canvas canvas, float x, float y) {
        for (int i = hueGradientPaints.size() - 1; i >= 0; i--) {
            Paint paint = hueGradientPaints.get(i);
            float startY = y + i * 1;
            canvas.drawLine(x, startY, x + width, startY, paint);
        }
    }

    /**
     * Rounded linear step: lerp(255, 0, 0.5) = 255 + Math.round(-127.5) = 255 - 127 = 128.
     */
    public final int lerp(int a, int b, float t) {
        return a + Math.round(t * (b - a));
    }

    /**
     * Scales the position across the stops and blends the two neighbours channel by channel. With
     * 7 stops, 0.25 gives 1.5, so it blends halfway between stops 1 and 2. Ends clamp to the first
     * and last stops.
     */
    public final int interpolateColor(int[] colors, float position) {
        if (position <= 0) {
            return colors[0];
        }
        if (position >= 1) {
            return colors[colors.length - 1];
        }
        float adjusted = position * (colors.length - 1);
        int index = (int) adjusted;
        adjusted -= index;
        int c0 = colors[index];
        int c1 = colors[index + 1];
        int a = lerp(Color.alpha(c0), Color.alpha(c1), adjusted);
        int r = lerp(Color.red(c0), Color.red(c1), adjusted);
        int g = lerp(Color.green(c0), Color.green(c1), adjusted);
        int b = lerp(Color.blue(c0), Color.blue(c1), adjusted);
        return Color.argb(a, r, g, b);
    }

    public interface ColorChangeListener {
        void onColorChanged(int color, boolean selectedA);
    }

    public interface SelectionListener {
        void onSelectionChanged(int selectionA, int selectionB);
    }

    /**
     * A draggable marker with three frames: index 0 when the other thumb is chosen, 1 when
     * selected, 2 while dragged. altFrame holds the thumb's colour. The variant only chooses which
     * bitmap set a type 2 thumb uses.
     */
    public class Thumb {
        public ArrayList<Bitmap> frames;
        public int frameIndex;
        public int altFrame;
        public float centerX;
        public float centerY;
        public int type;

        // type 0 and 1 are the palette thumbs, type 2 is a thumb on the saturation row
        public Thumb(int type, float centerX, float centerY, int variant) {
            frames = new ArrayList<Bitmap>(3);
            Resources resources = getResources();
            this.type = type;
            this.centerX = centerX;
            this.centerY = centerY;
            switch (type) {
                case 0:
                    frames.add(BitmapFactory.decodeResource(resources, R.drawable.text_setting_unselected));
                    frames.add(BitmapFactory.decodeResource(resources, R.drawable.text_setting_selected));
                    frames.add(BitmapFactory.decodeResource(resources, R.drawable.text_setting_pressed));
                    break;
                case 1:
                    frames.add(BitmapFactory.decodeResource(resources, R.drawable.bg_setting_unselected));
                    frames.add(BitmapFactory.decodeResource(resources, R.drawable.bg_setting_selected));
                    frames.add(BitmapFactory.decodeResource(resources, R.drawable.bg_setting_pressed));
                    break;
                case 2:
                    if (variant == 0) {
                        frames.add(BitmapFactory.decodeResource(resources, R.drawable.text_setting_unselected));
                        frames.add(BitmapFactory.decodeResource(resources, R.drawable.text_setting_selected));
                        frames.add(BitmapFactory.decodeResource(resources, R.drawable.text_setting_pressed));
                    } else {
                        frames.add(BitmapFactory.decodeResource(resources, R.drawable.bg_setting_unselected));
                        frames.add(BitmapFactory.decodeResource(resources, R.drawable.bg_setting_selected));
                        frames.add(BitmapFactory.decodeResource(resources, R.drawable.bg_setting_pressed));
                    }
                    break;
            }
        }

        /**
         * Type 2 thumbs ignore y, which keeps strip thumbs on rowY whatever callers pass.
         */
        public void setCenterY(float y) {
            if (type != 2) {
                centerY = y;
            }
        }

        public float getFrameWidth() {
            return currentFrame().getWidth();
        }

        public float getFrameHeight() {
            return currentFrame().getHeight();
        }

        public float getCenterX() {
            return centerX;
        }

        public float getCenterY() {
            return centerY;
        }

        public int getAltFrame() {
            return altFrame;
        }

        public int getFrameIndex() {
            return frameIndex;
        }

        public int getType() {
            return type;
        }

        public static int frameIndexOf(Thumb thumb) {
            return thumb.frameIndex;
        }

        public void setCenterX(float x) {
            centerX = x;
        }

        public void setAltFrame(int altFrame) {
            this.altFrame = altFrame;

        }

        public void setFrameIndex(int frameIndex) {
            this.frameIndex = frameIndex;
        }

        /**
         * Sizes and hit areas follow the current frame, so they change with the frame index.
         */
        public final Bitmap currentFrame() {
            return frames.get(frameIndex);
        }

        /**
         * Converts the centre to the bitmap's top-left corner.
         */
        public void drawThumb(Canvas canvas) {
            Bitmap frame = currentFrame();
            float offset = -frame.getWidth() / 2;
            float x = centerX + offset;
            offset = -frame.getHeight() / 2;
            float y = centerY + offset;
            canvas.drawBitmap(frame, x, y, null);
        }

        /**
         * Hit box is the current frame grown by 10px on each side; the right and bottom edges are
         * exclusive.
         */
        public boolean containsPoint(float x, float y) {
            Bitmap currentFrame = currentFrame();
            float frameLeft = centerX - currentFrame.getWidth() / 2;
            float frameRight = centerX + currentFrame.getWidth() / 2;
            float frameTop = centerY - currentFrame.getHeight() / 2;
            float frameBottom = centerY + currentFrame.getHeight() / 2;
            return x >= frameLeft - 10 && x < frameRight + 10 && y >= frameTop - 10 && y < frameBottom + 10;
        }
    }
}
