/*
 * Draws a hue-by-brightness colour field with two draggable markers, one for text colour and one
 * for background colour, plus a horizontal saturation line with its own marker, and reports picked
 * colours to listeners. onMeasure sizes everything once, builds one hue strip and paint per pixel
 * row, places the markers from the starting colours through colorToPoint, and caches the field in
 * a bitmap that onDraw copies. onTouchEvent chooses the active marker on press and starts dragging
 * once the touch slop is passed. Each move then calls updateSelection, which samples a colour with
 * pickColor, rebuilds the saturation line shader and notifies the change listener. The static
 * layout sizes are shared by all instances, and each constructor overwrites them from the marker
 * bitmap width.
 */
package com.qq.reader.view;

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

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.account.AccountUtils;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View
{

    /**
     * Space above the field; the constructor replaces it with twice the derived side margin.
     */
    private static int topPadding = 40;
    private static int bottomPadding = 18;
    /**
     * Thickness of the saturation line, set in the constructor to a quarter of the marker bitmap
     * width.
     */
    private static float strokeWidth = 14.0F;
    /**
     * Vertical centre of the saturation line; the constructor value is only a placeholder, and
     * onMeasure sets it to topPadding plus the field height including the label band.
     */
    private float lineY; // 亮度线的位置

    /**
     * Horizontal inset of the field and of the line on both sides; it is static, so the most
     * recently constructed instance sets it for all.
     */
    public static int sideMargin = 20;
    /**
     * Height of the band above the field: one text line plus 20dp; offsetY shifts every field y by
     * it.
     */
    private static int labelHeight = 0;

    /**
     * onMeasure first stores the full measured sizes here, then shrinks them to the field alone,
     * minus both side margins and minus labelHeight.
     */
    private int gradientWidth;
    private int gradientHeight;

    /**
     * -1 means not yet measured; once set, onMeasure just repeats these sizes and skips all setup.
     */
    private int measuredHeight;
    private int measuredWidth;

    /**
     * Seven opaque stops around the hue circle, with the first and last equal so the strip ends
     * where it starts.
     */
    private final int[] hueColors = { 0xffff0000, 0xffffff00, 0xff00ff00,
            0xff00ffff, 0xff0000ff, 0xffff00ff, 0xffff0000 };

    private Paint textPaint;

    private Paint gradientPaint; // 渐变画笔

    /**
     * One stroke paint per pixel row of the field, index 0 being the top and brightest row;
     * drawGradient draws row i with paint i.
     */
    private List<Paint> shaderPaints = new ArrayList<Paint>();

    /**
     * Two stops: the active colour at full saturation, then the same hue and value at zero
     * saturation. It feeds both the line shader and pickColor for line markers.
     */
    private int[] gradientColors;

    private volatile Paint linePaint; // 亮度线画笔

    private Paint fillPaint; // 填充画笔

    /**
     * The field rendered once in onMeasure; onDraw falls back to drawing every row when this is
     * null.
     */
    private Bitmap cachedBitmap;

    private Bitmap tipBitmap;

    /**
     * Raw colour arrays parallel to shaderPaints, so pickColor can sample a row without reading
     * pixels.
     */
    private List<int[]> colorStrips = new ArrayList<int[]>();

    /**
     * Marker that moves with touches: the text marker, the background marker or the current line
     * marker.
     */
    private Handle activeHandle;

    private Handle textHandle;

    private Handle backgroundHandle;

    /**
     * Points to textLightnessHandle or backgroundLightnessHandle, matching the selected colour
     * marker; its colour is the one reported to the listener.
     */
    private Handle lightnessHandle;

    private Handle textLightnessHandle;

    private Handle backgroundLightnessHandle;

    private ColorChangeListener colorChangeListener;

    /**
     * -1 normally; after a drag is cut off because the two colour markers would overlap, it holds
     * the type of the marker that was being dragged.
     */
    private int pressedHandleIndex;

    /**
     * Overlap allowance subtracted from the summed half sizes of the colour markers; set to 0.4 of
     * the marker bitmap width.
     */
    private static float hitTolerance = 23.0F;

    boolean touchingHandle;

    boolean dragging;

    /**
     * Last colours sent to the change listener, passed on by notifyConfirmed; onMeasure seeds them
     * from AccountUtils.AccountHelper.
     */
    private int textColor;

    private int backgroundColor;

    /**
     * 0 after a press until the pointer moves beyond the touch slop, then 1, which lets moves drag
     * the active marker.
     */
    private int dragState;

    private float downX;

    private float downY;

    Context context;

    private Paint borderPaint;

    public ColorPickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.touchingHandle = false;
        this.dragging = false;
        this.dragState = 0;
        this.downX = 0.0F;
        this.downY = 0.0F;
        this.gradientWidth = 300;
        this.gradientHeight = 132;
        this.measuredHeight = -1;
        this.measuredWidth = -1;
        this.textColor = -1;
        this.backgroundColor = -1;
        this.lineY = (float) (topPadding + 244);
        this.context = context;
        // The marker bitmap is decoded only to scale the layout. For a 50px-wide bitmap:
        // sideMargin 24, topPadding (20+4)<<1 = 48, bottomPadding 24, strokeWidth 12.5 and
        // hitTolerance 20.
        Bitmap handleBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.text_setting_unselected);
        sideMargin = (int) ((double) handleBitmap.getWidth() * 0.4D) + 4;
        topPadding = (int) ((double) handleBitmap.getWidth() * 0.4D) + 4 << 1;
        bottomPadding = (int) ((double) handleBitmap.getWidth() * 0.4D) + 4;
        strokeWidth = (float) handleBitmap.getWidth() * 0.25F;
        hitTolerance = Math.round((float) handleBitmap.getWidth() * 0.4F);
        this.textPaint = new TextPaint(1);
        this.textPaint.setDither(false);
        this.textPaint.setTextSize((float) context.getResources()
                .getDimensionPixelOffset(R.dimen.common_dp_14));
        this.textPaint.setColor(-11184811);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // ceil(descent - ascent) gives the height of one text line; the extra 20dp of spacing
        // completes the band that pushes the field down.
        labelHeight = (int) Math.ceil(this.textPaint.descent() - this.textPaint.ascent())
                + context.getResources().getDimensionPixelOffset(R.dimen.common_dp_20);
        this.borderPaint = new Paint();
        this.borderPaint.setColor(Color.WHITE);
        this.borderPaint.setStrokeWidth(2.0F);
    }

    /**
     * Keeps the hue and value of the active marker's colour and varies only saturation, from 1 at
     * the left end of the line to 0 at the right. It needs linePaint, which exists only after the
     * first onMeasure.
     */
    private synchronized void updateGradient()
    {
        float[] hsv = new float[3];
        NetworkUtil.colorToHsv(this.activeHandle.getColor(), hsv);
        hsv[1] = 1.0F;
        int saturatedColor = NetworkUtil.hsvToColor(hsv);
        hsv[1] = 0.0F;
        this.gradientColors = new int[] { saturatedColor, NetworkUtil.hsvToColor(hsv) };
        Shader shader = new LinearGradient(sideMargin, sideMargin, sideMargin + this.gradientWidth,
                sideMargin, this.gradientColors, null, Shader.TileMode.REPEAT);
        this.linePaint.setShader(shader);
    }

    /**
     * Returns a copy of colors with each HSV value set to level / levels, keeping hue and
     * saturation. For example, level 33 of 132 gives value 0.25. The loop ends once k reaches the
     * array length.
     */
    private static int[] makeLightnessStrip(int[] colors, int level, int levels)
    {
        int[] strip = new int[colors.length];
        for (int k = 0;; k++)
        {
            if (k >= strip.length)
                return strip;
            int color = colors[k];
            float[] hsv = new float[3];
            NetworkUtil.colorToHsv(color, hsv);
            hsv[2] = ((float) level / levels);
            strip[k] = NetworkUtil.hsvToColor(hsv);
        }
    }

    /**
     * For colour markers, the row is y measured from the field top, clamped to 0 below and to the
     * last strip above, and the x fraction is sampled along that row's strip. For example, a
     * fraction of 0.5 on the seven-stop strip lands exactly on colors[3]. Line markers sample
     * gradientColors by x alone.
     */
    private int pickColor(float x, float y, Handle handle)
    {
        if (handle.getType() != 2)
        {
            int row = Math.max(0, (int) offsetY(y, false) / 1);
            int index = Math.min(row, this.colorStrips.size() - 1);
            int color = interpolateColor((int[]) this.colorStrips.get(index),
                    offsetX(x, false) / (float) this.gradientWidth);
            return color;
        }
        float fraction = offsetX(x, false) / this.gradientWidth;
        int color = interpolateColor(this.gradientColors, fraction);
        return color;
    }

    /**
     * Inverse of pickColor: [0] is the view x for hue/360, [1] is the view y for brightness with
     * value 1 at the field top, and [2] is the line x for saturation with 1 at the left. Example:
     * value 0.75 with a field 132 tall gives y = labelHeight + 33.
     */
    private float[] colorToPoint(int color)
    {
        float[] point = new float[3];
        float[] hsv = new float[3];
        NetworkUtil.colorToHsv(color, hsv);
        float hue = hsv[0];
        float saturation = hsv[1];
        float value = hsv[2];
        point[0] = offsetX(hue / 360.0F * this.gradientWidth, true);
        point[1] = offsetY(this.gradientHeight - this.gradientHeight * value, true);
        point[2] = offsetX(this.gradientWidth - this.gradientWidth * saturation, true);
        return point;
    }

    /**
     * Goes straight to onDraw, so View's own draw pass, including the background, is not run.
     */
    public void draw(Canvas canvas)
    {
        onDraw(canvas);
    }

    /**
     * Decoded on first use and kept; recycleBitmaps clears it, so the next call decodes it again.
     */
    private Bitmap getTipPic()
    {
        if (this.tipBitmap == null)
            this.tipBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.colorpicker_tip);
        return this.tipBitmap;
    }

    private float getTipLeft()
    {
        return getMeasuredWidth() / 2 - getTipPic().getWidth() / 2;
    }

    /**
     * Centres the tip vertically in the label band, between 0 and labelHeight.
     */
    private float getTipTop()
    {
        return offsetY(0.0F, true) / 2.0F - getTipPic().getHeight() / 2;
    }

    /**
     * Needs a completed onMeasure, because the markers and paints are created there. The drawing
     * order is the tip, then the white frame, the field, both colour markers, the frame and stroke
     * of the line, and finally the line marker on top.
     */
    protected void onDraw(Canvas canvas)
    {
        canvas.drawBitmap(getTipPic(), getTipLeft(), getTipTop(), null);
        // The white rectangle reaches 4px past the field on every side, so it shows as a border
        // around it.
        canvas.drawRect(sideMargin - 4, labelHeight - 4,
                this.measuredWidth - sideMargin + 4, labelHeight + this.gradientHeight + 4,
                this.borderPaint);
        if (this.cachedBitmap != null)
            canvas.drawBitmap(this.cachedBitmap, offsetX(0.0F, true), offsetY(0.0F, true),
                    null);
        else
            drawGradient(canvas, offsetX(0.0F, true), offsetY(0.0F, true));
        this.textHandle.draw(canvas);
        this.backgroundHandle.draw(canvas);
        // The box behind the line is 1dp wider than the line at each end and reaches 6dp above and
        // below its centre.
        float left = offsetX(0.0F, true)
                - this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_1);
        float top = this.lineY - this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_6);
        float right = sideMargin + this.gradientWidth
                + this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_1);
        float bottom = this.lineY + this.context.getResources().getDimensionPixelOffset(R.dimen.common_dp_6);
        canvas.drawRect(left, top, right, bottom, this.borderPaint);
        canvas.drawLine(offsetX(0.0F, true), this.lineY, this.gradientWidth + sideMargin,
                this.lineY, this.linePaint);
        this.lightnessHandle.draw(canvas);
    }

    /**
     * Row i is drawn as a one-pixel horizontal line at top + i. The loop runs from the last row up
     * to row 0 and stops when i goes negative.
     */
    private void drawGradient(Canvas canvas, float left, float top)
    {
        for (int i = -1 + this.shaderPaints.size();; i--)
        {
            if (i < 0)
                return;
            Paint paint = (Paint) this.shaderPaints.get(i);
            canvas.drawLine(left, top + i * 1,
                    left + this.gradientWidth, top + i * 1, paint);
        }
    }

    /**
     * After this call, onDraw keeps drawing rows directly, because onMeasure returns early once
     * sizes are cached and does not build the bitmap again; the tip is decoded again on next use.
     */
    public final void recycleBitmaps()
    {
        if (this.cachedBitmap != null)
        {
            this.cachedBitmap.recycle();
            this.cachedBitmap = null;
        }
        if (this.tipBitmap != null)
        {
            this.tipBitmap.recycle();
            this.tipBitmap = null;
        }
    }

    /**
     * Only the first pass computes the layout. The width is always the spec size.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if ((this.measuredWidth != -1) && (this.measuredHeight != -1))
            setMeasuredDimension(this.measuredWidth, this.measuredHeight);
        else
        {
            this.gradientWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // This is MeasureSpec.AT_MOST. The field with its label takes labelHeight plus half
            // the available height, and the view height is built up from it. For an available 600
            // with labelHeight 60, topPadding 48, strokeWidth 12.5 and bottomPadding 24: 360 and
            // 48+360+12+24 = 444.
            if (mode == -2147483648)
            {
                this.gradientHeight = (labelHeight + (height >> 1));
                height = topPadding + this.gradientHeight + (int) strokeWidth + bottomPadding;
            }
            else if (mode == 1073741824)
                this.gradientHeight = (height - topPadding - (int) strokeWidth - bottomPadding);
            // Computed before labelHeight is removed from gradientHeight, so the line sits
            // topPadding below the field's bottom edge; 48 + 360 = 408 in the AT_MOST example.
            this.lineY = (topPadding + this.gradientHeight);
            this.measuredWidth = this.gradientWidth;
            this.measuredHeight = height;
            setMeasuredDimension(this.gradientWidth, height);
            // From here on, gradientWidth and gradientHeight mean the field alone, in field
            // coordinates.
            this.gradientWidth -= 2 * sideMargin;
            this.gradientHeight = (this.gradientHeight - labelHeight);
            // One-time setup of markers, strips and paints; it is skipped for later instances of
            // measuring, even if sizes change.
            if (this.textHandle == null)
            {
                this.textHandle = new Handle(0, 0.0F, 0);
                this.backgroundHandle = new Handle(1, 0.0F, 1);
                // Line markers get a fixed y at lineY, and Handle.setY ignores type 2, so they
                // only move horizontally.
                this.textLightnessHandle = new Handle(2, this.lineY, 0);
                this.backgroundLightnessHandle = new Handle(2, this.lineY, 1);
                // one hue strip per pixel row, from full to zero brightness
                for (int k = this.gradientHeight / 1; k > 0; k--)
                {
                    this.gradientPaint = new Paint(1);
                    this.gradientPaint.setStyle(Paint.Style.STROKE);
                    this.gradientPaint.setStrokeWidth(1.5F);
                    // k runs from gradientHeight down to 1, so with 132 rows the top strip has
                    // value 1.0 and the bottom one 1/132; no row is fully black.
                    int[] strip = makeLightnessStrip(this.hueColors, k,
                            this.gradientHeight / 1);
                    this.colorStrips.add(strip);
                    Shader shader = new LinearGradient(sideMargin, sideMargin, sideMargin
                            + this.gradientWidth, sideMargin, strip, null,
                            Shader.TileMode.REPEAT);
                    this.gradientPaint.setShader(shader);
                    this.shaderPaints.add(this.gradientPaint);
                }
                this.linePaint = new Paint(1);
                this.linePaint.setStyle(Paint.Style.STROKE);
                this.linePaint.setColor(-1);
                this.linePaint.setStrokeWidth(strokeWidth);
                this.fillPaint = new Paint(1);
                this.fillPaint.setStyle(Paint.Style.FILL);
                // Starting colours come from static fields of AccountUtils.AccountHelper and are
                // also the values notifyConfirmed reports if nothing is changed.
                this.textColor = AccountUtils.AccountHelper.textColor;
                this.backgroundColor = AccountUtils.AccountHelper.backgroundColor;
                int initialTextColor = this.textColor;
                int initialBackgroundColor = this.backgroundColor;
                this.textHandle.setColor(initialTextColor);
                this.backgroundHandle.setColor(initialBackgroundColor);
                float[] textPoint = colorToPoint(initialTextColor);
                this.textHandle.setX(textPoint[0]);
                this.textHandle.setY(textPoint[1]);
                this.textLightnessHandle.setX(textPoint[2]);
                float[] backgroundPoint = colorToPoint(initialBackgroundColor);
                this.backgroundHandle.setX(backgroundPoint[0]);
                this.backgroundHandle.setY(backgroundPoint[1]);
                this.backgroundLightnessHandle.setX(backgroundPoint[2]);
                // The background marker starts selected, with its paired line marker active,
                // before the first touch.
                this.activeHandle = this.backgroundHandle;
                this.lightnessHandle = this.backgroundLightnessHandle;
                this.activeHandle.setState(1);
                this.lightnessHandle.setColor(this.activeHandle.getColor());
                this.lightnessHandle.setState(this.activeHandle.getState());
                // Must follow creation of linePaint above, since updateGradient sets its shader.
                updateGradient();
            }
            // Translating by -sideMargin while drawing from x = sideMargin puts each row at bitmap
            // x 0. The row shaders, defined in view coordinates from sideMargin, then line up with
            // the bitmap pixels.
            if (this.cachedBitmap == null)
            {
                this.cachedBitmap = Bitmap.createBitmap(this.gradientWidth,
                        this.gradientHeight, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas();
                bitmapCanvas.setBitmap(this.cachedBitmap);
                bitmapCanvas.translate(-sideMargin, 0.0F);
                drawGradient(bitmapCanvas, sideMargin, 0.0F);
            }
        }
    }

    /**
     * Rounds to the nearest step: lerp(0, 255, 0.5) gives Math.round(127.5) + 0 = 128.
     */
    private static int lerp(int from, int to, float fraction)
    {
        int result = Math.round(fraction * (to - from)) + from;
        return result;
    }

    /**
     * Fractions at or past the ends return the end colours, which also keeps index + 1 inside the
     * array. Example with seven colours and fraction 0.25: position 1.5, index 1, blended halfway
     * between colors[1] and colors[2] per channel, alpha included.
     */
    private static int interpolateColor(int[] colors, float fraction)
    {
        int color;
        if (fraction <= 0.0F)
            color = colors[0];
        else if (fraction >= 1.0F)
            color = colors[(-1 + colors.length)];
        else
        {
            float position = fraction * (-1 + colors.length);
            int index = (int) position;
            position -= index;
            int startColor = colors[index];
            int endColor = colors[(index + 1)];
            int alpha = lerp(Color.alpha(startColor), Color.alpha(endColor), position);
            int red = lerp(Color.red(startColor), Color.red(endColor), position);
            int green = lerp(Color.green(startColor), Color.green(endColor), position);
            int blue = lerp(Color.blue(startColor), Color.blue(endColor), position);
            int mixed = Color.argb(alpha, red, green, blue);
            color = mixed;
        }
        return color;
    }

    /**
     * Always returns true, so the view keeps the whole gesture. Actions 0, 1, 2 and 3 are
     * MotionEvent DOWN, UP, MOVE and CANCEL.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean hit = false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction())
        {
        case 0:
        {
            this.dragState = 0;
            this.pressedHandleIndex = -1;
            boolean handleTouched;
            // Hit tests run in the order text, background, line marker, so where markers overlap
            // the text marker wins.
            if (this.textHandle.hitTest(x, y))
            {
                this.activeHandle = this.textHandle;
                // Selecting one colour marker sets the other to unselected and switches
                // lightnessHandle to its pair, so the line shows the selected colour.
                this.backgroundHandle.setState(0);
                this.lightnessHandle = this.textLightnessHandle;
                this.activeHandle.setState(1);
                handleTouched = true;
            }
            else if (this.backgroundHandle.hitTest(x, y))
            {
                this.activeHandle = this.backgroundHandle;
                this.textHandle.setState(0);
                this.lightnessHandle = this.backgroundLightnessHandle;
                this.activeHandle.setState(1);
                handleTouched = true;
            }
            else if (!this.lightnessHandle.hitTest(x, y))
                handleTouched = false;
            else
            {
                this.activeHandle = this.lightnessHandle;
                this.activeHandle.setState(1);
                handleTouched = true;
            }
            this.touchingHandle = handleTouched;
            this.downX = event.getX();
            this.downY = event.getY();
            if (this.touchingHandle)
            {
                // Pressing a marker only rebuilds the line shader and resamples the line marker;
                // no colour is reported until it moves.
                refreshShaders();
                invalidate();
                break;
            }
            // A tap off any marker picks by region: near the line it activates the line marker,
            // and inside the field rows it activates the selected colour marker. Anywhere else the
            // active marker stays as it was.
            if ((y > this.lineY - topPadding) && (y <= this.lineY + strokeWidth + bottomPadding))
                this.activeHandle = this.lightnessHandle;
            else if ((y > 0.0F) && (y < this.gradientHeight + sideMargin + labelHeight))
            {
                if (this.textHandle.getState() == 1)
                {
                    this.activeHandle = this.textHandle;
                    this.lightnessHandle = this.textLightnessHandle;
                }
                else if (this.backgroundHandle.getState() == 1)
                {
                    this.activeHandle = this.backgroundHandle;
                    this.lightnessHandle = this.backgroundLightnessHandle;
                }
            }
            // If the active marker already sits within the touch slop of the tap, nothing moves.
            // Otherwise the marker jumps to the tap, its colour is updated, and dragging starts.
            float handleX = this.activeHandle.getX();
            float handleY = this.activeHandle.getY();
            int dx = (int) (handleX - this.downX);
            int dy = (int) (handleY - this.downY);
            int touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
            if ((Math.abs(dx) < touchSlop) && (Math.abs(dy) < touchSlop))
                break;
            updateSelection(x, y);
            invalidate();
            this.dragging = true;
            break;
        }
        // On release or cancel, a pressed marker (state 2) goes back to the selected image.
        case 1:
        case 3:
            this.dragState = 0;
            this.pressedHandleIndex = -1;
            if (this.touchingHandle)
            {
                this.activeHandle.setState(1);
                invalidate();
                this.touchingHandle = false;
            }
            else if (this.activeHandle.getState() == 2)
            {
                this.activeHandle.setState(1);
                invalidate();
            }
            this.dragging = false;
            break;
        case 2:
        {
            // With no drag in progress, a move only matters after an overlap cut-off: reaching the
            // same marker again sets touchingHandle and lets dragging resume.
            if ((!this.touchingHandle) && (!this.dragging))
            {
                if (this.pressedHandleIndex != -1)
                {
                    if ((this.textHandle.hitTest(x, y)) && (this.pressedHandleIndex == 0))
                        hit = true;
                    else if ((this.backgroundHandle.hitTest(x, y)) && (this.pressedHandleIndex == 1))
                        hit = true;
                }
                this.touchingHandle = hit;
                break;
            }
            float moveX = event.getX();
            float moveY = event.getY();
            if (this.dragState == 1)
            {
                boolean inside;
                // Line markers accept any x within the view width and ignore y; colour markers
                // require the point to lie inside the field rows.
                if (this.activeHandle.getType() == 2)
                    inside = (x >= 0.0F) && (x <= getMeasuredWidth());
                else
                    inside = (x > 0.0F) && (x < getMeasuredWidth()) && (y > 0.0F)
                            && (y < this.gradientHeight + sideMargin + labelHeight);
                if (inside)
                {
                    float clampedX = clampX(x);
                    float clampedY = clampY(y);
                    if (this.activeHandle.getType() != 2)
                    {
                        float otherX;
                        float otherY;
                        if (this.activeHandle.getType() == 0)
                        {
                            otherX = this.backgroundHandle.getX();
                            otherY = this.backgroundHandle.getY();
                        }
                        else
                        {
                            otherX = this.textHandle.getX();
                            otherY = this.textHandle.getY();
                        }
                        // Markers may come closer than their summed half sizes by hitTolerance;
                        // two 50px bitmaps with hitTolerance 20 give 25+25-20 = 30px on each axis.
                        float limitX = this.textHandle.getBitmapWidth() / 2.0F + this.backgroundHandle.getBitmapWidth() / 2.0F - hitTolerance;
                        float limitY = this.textHandle.getBitmapHeight() / 2.0F + this.backgroundHandle.getBitmapHeight() / 2.0F - hitTolerance;
                        float distanceX = Math.abs(clampedX - otherX);
                        float distanceY = Math.abs(clampedY - otherY);
                        // stop dragging when the two color handles would overlap
                        if ((distanceX < Math.abs(limitX)) && (distanceY < Math.abs(limitY)))
                        {
                            this.touchingHandle = false;
                            this.dragging = false;
                            this.pressedHandleIndex = this.activeHandle.getType();
                        }
                        else
                            hit = true;
                    }
                    else
                        hit = true;
                    if (hit)
                    {
                        updateSelection(x, y);
                        // State 2 shows the pressed bitmap for the rest of the drag, until release
                        // restores state 1.
                        this.activeHandle.setState(2);
                        invalidate();
                    }
                }
                break;
            }
            // Until dragState is 1, moves are measured from the press point; the move that first
            // crosses the slop only sets dragState and does not move the marker.
            int dx = (int) (moveX - this.downX);
            int dy = (int) (moveY - this.downY);
            int touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
            if ((Math.abs(dx) < touchSlop) && (Math.abs(dy) < touchSlop))
                break;
            this.dragState = 1;
            break;
        }
        default:
            break;
        }
        return true;
    }

    /**
     * Order matters: the colour is sampled at the clamped point, then refreshShaders updates the
     * line from it and resamples the line marker, and only then is the change reported. The
     * reported colour therefore combines the field marker's hue and brightness with the line
     * marker's saturation.
     */
    private void updateSelection(float x, float y)
    {
        float clampedX = clampX(x);
        float clampedY = clampY(y);
        this.activeHandle.setColor(pickColor(clampedX, clampedY, this.activeHandle));
        refreshShaders();
        this.activeHandle.setX(clampX(x));
        this.activeHandle.setY(clampY(y));
        notifyColorChanged();
    }

    private void refreshShaders()
    {
        // Dragging a line marker leaves the line's own gradient unchanged, so it is rebuilt only
        // when a colour marker changes.
        if (this.activeHandle.getType() != 2)
        {
            updateGradient();
            Handle handle = this.lightnessHandle;
            float handleX = this.lightnessHandle.getX();
            float handleY = this.lightnessHandle.getY();
            handle.setColor(pickColor(handleX, handleY, this.lightnessHandle));
        }
    }

    private synchronized void notifyColorChanged()
    {
        // Text is reported when the text marker is selected or pressed, and background otherwise.
        // The change listener must be set before the first colour change, as it is called without
        // a null check.
        if ((this.textHandle.getState() == 1) || (this.textHandle.getState() == 2))
        {
            this.textColor = this.lightnessHandle.getColor();
            this.colorChangeListener.onColorChanged(this.textColor, true);
        }
        else
        {
            this.backgroundColor = this.lightnessHandle.getColor();
            this.colorChangeListener.onColorChanged(this.backgroundColor, false);
        }
    }

    private float clampX(float x)
    {
        // Keeps x between sideMargin and the measured width minus sideMargin, so it always lies
        // over the field or the line.
        if (x > offsetX(getMeasuredWidth(), false))
            x = offsetX(getMeasuredWidth(), false);
        else if (x < sideMargin)
            x = sideMargin;
        return x;
    }

    /**
     * Keeps y within [labelHeight, gradientHeight + labelHeight].
     */
    private float clampY(float y)
    {
        if (y > this.gradientHeight + labelHeight)
            y = this.gradientHeight + labelHeight;
        else if (y < labelHeight)
            y = labelHeight;
        return y;
    }

    /**
     * Converts between field coordinates and view coordinates: toView adds sideMargin, and the
     * other direction subtracts it.
     */
    private static float offsetX(float value, boolean toView)
    {
        float result;
        if (toView)
            result = sideMargin + value;
        else
            result = value - sideMargin;
        return result;
    }

    /**
     * Same conversion vertically, using labelHeight instead of sideMargin.
     */
    private static float offsetY(float value, boolean toView)
    {
        float result;
        if (toView)
            result = labelHeight + value;
        else
            result = value - labelHeight;
        return result;
    }

    public void setOnColorChangeListener(com.qq.reader.view.ColorPickerView.ColorChangeListener listener)
    {
        this.colorChangeListener = listener;
    }

    private ColorConfirmListener confirmListener;

    public final void setOnColorConfirmListener(com.qq.reader.view.ColorPickerView.ColorConfirmListener confirmListener)
    {
        this.confirmListener = confirmListener;
    }

    /**
     * Sends the last reported colours, or the starting ones from onMeasure if none changed. The
     * confirm listener must be set before this is called.
     */
    public final void notifyConfirmed()
    {
        this.confirmListener.onColorConfirmed(this.textColor, this.backgroundColor);
    }

    public interface ColorConfirmListener
    {
        public abstract void onColorConfirmed(int textColor, int backgroundColor);

    }

    public interface ColorChangeListener
    {
        public abstract void onColorChanged(int color, boolean isTextColor);

    }


    /**
     * A marker holding its centre position, colour, selection state and one bitmap per state;
     * types are the same as pickColor and onTouchEvent test.
     */
    private final class Handle
    {

        // 0 text, 1 background, 2 lightness
        private int type;

        private float x;

        private float y;

        // 0 unselected, 1 selected, 2 pressed
        private int state;

        private int color;

        private final float hitPadding = 10.0F;

        /**
         * Filled in state order (unselected, selected, pressed), so currentBitmap can index it by
         * state; any type other than 0, 1 or 2 leaves it empty.
         */
        private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>(3);

        /**
         * iconType matters only for type 2, choosing text or background images so a line marker
         * looks like its colour marker.
         */
        public Handle(int type, float y, int iconType)
        {
            Resources resources = getResources();
            this.type = type;
            this.x = 0.0F;
            this.y = y;
            switch (this.type)
            {
            case 0:
                bitmaps.add(BitmapFactory.decodeResource(resources,
                        R.drawable.text_setting_unselected));
                bitmaps.add(BitmapFactory.decodeResource(resources,
                        R.drawable.text_setting_selected));
                bitmaps.add(BitmapFactory.decodeResource(resources,
                        R.drawable.text_setting_pressed));
                break;
            case 1:
                bitmaps.add(
                        BitmapFactory.decodeResource(resources, R.drawable.bg_setting_unselected));
                bitmaps.add(
                        BitmapFactory.decodeResource(resources, R.drawable.bg_setting_selected));
                bitmaps.add(
                        BitmapFactory.decodeResource(resources, R.drawable.bg_setting_pressed));
                break;
            case 2:
                if (iconType == 0)
                {
                    bitmaps.add(BitmapFactory.decodeResource(resources,
                            R.drawable.text_setting_unselected));
                    bitmaps.add(BitmapFactory.decodeResource(resources,
                            R.drawable.text_setting_selected));
                    bitmaps.add(BitmapFactory.decodeResource(resources,
                            R.drawable.text_setting_pressed));
                }
                else
                {
                    bitmaps.add(BitmapFactory.decodeResource(resources,
                            R.drawable.bg_setting_unselected));
                    bitmaps.add(BitmapFactory.decodeResource(resources,
                            R.drawable.bg_setting_selected));
                    bitmaps.add(BitmapFactory.decodeResource(resources,
                            R.drawable.bg_setting_pressed));
                }
                break;
            default:
                break;
            }
        }

        public final int getType()
        {
            return type;
        }

        public final float getX()
        {
            return x;
        }

        public final void setX(float x)
        {
            this.x = x;
        }

        public final float getY()
        {
            return y;
        }

        /**
         * Line markers keep the y fixed at creation, which keeps them on the line during drags.
         */
        public final void setY(float y)
        {
            if (this.type != 2)
                this.y = y;
        }

        public final void setState(int state)
        {
            this.state = state;
        }

        public final int getState()
        {
            return this.state;
        }

        public final int getColor()
        {
            return this.color;
        }

        public final void setColor(int color)
        {
            this.color = color;
        }

        public final float getBitmapWidth()
        {
            return currentBitmap().getWidth();
        }

        public final float getBitmapHeight()
        {
            return currentBitmap().getHeight();
        }

        private Bitmap currentBitmap()
        {
            return bitmaps.get(state);
        }

        /**
         * Draws the current state's bitmap centred on x and y, using integer half sizes.
         */
        public final void draw(Canvas canvas)
        {
            Bitmap bitmap = currentBitmap();
            canvas.drawBitmap(bitmap, this.x - bitmap.getWidth() / 2,
                    this.y - bitmap.getHeight() / 2, null);
        }

        /**
         * Hits a box the size of the current bitmap plus 10px on each side, inclusive on the left
         * and top and exclusive on the right and bottom. For a 50px width at x = 100, touches with
         * 65 <= touchX < 135 pass.
         */
        public final boolean hitTest(float touchX, float touchY)
        {
            Bitmap bitmap = currentBitmap();
            boolean hit = false;
            float left = this.x;
            int width = bitmap.getWidth();
            float halfWidth = width / 2;
            if (touchX >= left - halfWidth - 10.0F)
            {
                float right = this.x;
                int rightWidth = bitmap.getWidth();
                float rightExtent = rightWidth / 2 + 10.0F;
                if (touchX < right + rightExtent)
                {
                    float top = this.y;
                    int height = bitmap.getHeight();
                    float topExtent = height / 2 + 10.0F;
                    if (touchY >= top - topExtent)
                    {
                        float bottom = this.y;
                        int bottomHeight = bitmap.getHeight();
                        float bottomExtent = bottomHeight / 2 + 10.0F;
                        if (touchY < bottom + bottomExtent)
                            hit = true;
                    }
                }
            }
            return hit;
        }
    }
}
