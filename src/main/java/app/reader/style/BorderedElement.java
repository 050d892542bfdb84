/*
 * Draws a styled block box onto a Canvas and supplies its layout metrics, each taken from the
 * style's numbered properties or inherited. The box can have a background colour or image, rounded
 * corners and four borders. Most compute methods follow one rule: when the style has the property,
 * it is resolved against a Region, sometimes added to the same metric of the ancestor from
 * getCachedAncestor; otherwise the parent's value or zero is used. Several of them skip the style
 * and inherit directly when the style is a DynamicElement and the matching FeatureFlags switch is
 * off. draw shifts and clamps the shared bounds for the duration of the call, builds the fill
 * path, paints the background, then calls the four side-border methods, and restores the vertical
 * bounds before returning.
 */
package app.reader.style;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import app.reader.bitmap.BitmapLayout;
import app.epub.core.format.text.SpanTypes;
import app.epub.page.ElementKind;
import app.epub.page.FontInfo;
import app.epub.page.Region;
import app.reader.epub.model.page.dynamic.DynamicElement;
import app.reader.epub.tree.ColorParser;
import app.reader.epub.tree.ColorSpec;
import app.image.ScaledImage;
import app.epub.layout.LayoutNode;

import format.epub.options.ZLBoolean3;
import format.epub.paint.ZLPaintContext;

public class BorderedElement extends ContentBox implements FontInfo.BorderSource,
        FontInfo.LayoutSource {
    /**
     * Source of every property this box reads; final, so the box keeps one style for its whole
     * life.
     */
    public final FontInfo style;
    /**
     * Filled lazily by getCachedAncestor and kept for the life of the object within this class, so
     * findDistinctAncestor runs at most once per box.
     */
    public LayoutNode ancestorCache;
    /**
     * Stays -1 until computeScaledHeight finds a background image; draw only grows the box when
     * this exceeds the box height, which -1 never does for a non-negative height.
     */
    public float scaledHeight = -1.0f;

    /**
     * Paints and paths are allocated once in the constructor and reused by every draw call; each
     * path is reset before it is rebuilt.
     */
    public Paint fillPaint;
    public Path fillPath;
    public Paint topBorderPaint;
    public Paint rightBorderPaint;
    public Paint bottomBorderPaint;
    public Paint leftBorderPaint;
    public Path topBorderPath;
    public Path rightBorderPath;
    public Path bottomBorderPath;
    public Path leftBorderPath;
    /**
     * Shared fixed pattern of 10 on, 10 off, returned by createDashEffect for ElementKind.THIRD
     * whatever the border width.
     */
    public DashPathEffect dashEffect;

    /**
     * Reads parent.width for the superclass, so parent must be non-null. The four border paints
     * stroke and anti-alias; the fill paint gets its FILL style only when a background colour is
     * found in draw.
     */
    public BorderedElement(LayoutNode parent, FontInfo style) {
        super(parent, parent.width);
        topBorderPath = new Path();
        rightBorderPath = new Path();
        bottomBorderPath = new Path();
        leftBorderPath = new Path();
        fillPath = new Path();
        fillPaint = new Paint();
        topBorderPaint = new Paint();
        rightBorderPaint = new Paint();
        bottomBorderPaint = new Paint();
        leftBorderPaint = new Paint();
        dashEffect = new DashPathEffect(new float[]{10, 10}, 0);
        this.style = style;
        topBorderPaint.setStyle(Paint.Style.STROKE);
        topBorderPaint.setAntiAlias(true);
        rightBorderPaint.setStyle(Paint.Style.STROKE);
        rightBorderPaint.setAntiAlias(true);
        bottomBorderPaint.setStyle(Paint.Style.STROKE);
        bottomBorderPaint.setAntiAlias(true);
        leftBorderPaint.setStyle(Paint.Style.STROKE);
        leftBorderPaint.setAntiAlias(true);
        fillPaint.setAntiAlias(true);
    }

    @Override
    public float computeScale() {
        // A box has no scale of its own and always takes its parent's.
        return parent.getScale();
    }

    @Override
    public boolean computeClipped() {
        // Three-state style flag: B3_TRUE or B3_FALSE decides outright, and any other value
        // inherits the parent's answer.
        switch (style.flag((byte) 1)) {
            case B3_TRUE:
                return true;
            case B3_FALSE:
                return false;
            default:
                return parent.isClipped();
        }
    }

    @Override
    public boolean computeWrapping() {
        // Same three-way rule as computeClipped, using flag 2 and the parent's wrapping.
        switch (style.flag((byte) 2)) {
            case B3_TRUE:
                return true;
            case B3_FALSE:
                return false;
            default:
                return parent.isWrapping();
        }
    }

    @Override
    public boolean computeFixedHeight() {
        // Same three-way rule, using flag 8 and the parent's fixed height.
        switch (style.flag((byte) 8)) {
            case B3_TRUE:
                return true;
            case B3_FALSE:
                return false;
            default:
                return parent.isFixedHeight();
        }
    }

    @Override
    public boolean computeFixedWidth() {
        // Same three-way rule, using flag 4 and the parent's fixed width.
        switch (style.flag((byte) 4)) {
            case B3_TRUE:
                return true;
            case B3_FALSE:
                return false;
            default:
                return parent.isFixedWidth();
        }
    }

    // Find first ancestor with different nest depth
    public final LayoutNode findDistinctAncestor() {
        // Depth 0 skips the search and returns the grandparent directly.
        if (style.depth() == 0) {
            return this.parent.parent;
        }
        // Counts ancestors that are not BorderedElement; the second one found is returned.
        int verticalAncestorCount = 0;
        LayoutNode n = parent;
        // Stops at the root, recognised as the node that is its own parent, and returns it.
        while (n != n.parent) {
            if (n instanceof BorderedElement) {
                BorderedElement borderedElement = (BorderedElement) n;
                // Boxes at the same depth are passed over; a bordered box at a different depth
                // leaves the loop through the break and is returned.
                if (borderedElement.style.depth() == style.depth()) {
                    n = n.parent;
                    continue;
                }
            } else {
                verticalAncestorCount++;
                if (verticalAncestorCount > 1)
                    return n;
                // The first non-bordered ancestor is stepped over rather than returned.
                n = n.parent;
                continue;
            }
            break;
        }
        return n;
    }

    public int getDisplayKind() {
        return style.displayKind;
    }

    public FontInfo getStyle() {
        return style;
    }

    public LayoutNode getCachedAncestor() {
        // Lazy so the ancestor walk is done once; the size methods below call this repeatedly.
        if (ancestorCache == null) {
            ancestorCache = findDistinctAncestor();
        }
        return ancestorCache;
    }

    public boolean isFullWidth() {
        // True only when the style's position is exactly 1.
        return style.position() == 1;
    }

    @Override
    public void draw(Canvas canvas, int pageWidth, int pageHeight, int insetTop, int insetRight,
            int insetBottom, int insetLeft, float offsetY) {
        // Nothing can be drawn before layout has assigned bounds.
        if (bounds == null) return;

        // Fill rectangle
        fillPath.reset();

        boolean backgroundColor = false;
        // A background colour counts only if the parser accepts it; an invalid colour leaves the
        // fill unpainted but the borders are still drawn.
        if (style.has(22)) {
            String color = style.colorName();
            if (ColorParser.isValid(color)) {
                backgroundColor = true;
                color = ColorParser.normalize(color);
                int c = ColorParser.parse(new ColorSpec(color));
                fillPaint.setColor(c);
                fillPaint.setStyle(Paint.Style.FILL);
            }
        }
        boolean backgroundImage = false;
        Bitmap scaledBitmap = null;
        // Depth 2 scales the image to the whole page; other depths scale it to the box, first
        // growing the box to scaledHeight.
        if (style.has(24) && style.image() != null) {
            backgroundImage = true;
            if (style.depth() == 2) {
                scaledBitmap = ((ScaledImage) style.image()).getScaledBitmap(pageWidth, pageHeight, ZLPaintContext.ScalingType.FILLSCREEN);
            } else {
                // This growth happens before bottom is saved below, so the taller bottom remains
                // in bounds after draw returns. Example: top 100, bottom 150 and scaledHeight 80
                // make bottom 180.
                if (this.scaledHeight > this.bounds.bottom - this.bounds.top) {
                    this.bounds.bottom = this.bounds.top + this.scaledHeight;
                }
                ScaledImage scaledImage = (ScaledImage) style.image();
                int w = (int) (bounds.right - bounds.left);
                int h = (int) (bounds.bottom - bounds.top);
                scaledBitmap = scaledImage.getScaledBitmap(w, h, ZLPaintContext.ScalingType.FILLSCREEN);
            }
        }

        // Saved so the offset and clamping below only affect this draw; without the restore at the
        // end, offsetY would pile up on each redraw.
        float top = this.bounds.top;
        float bottom = this.bounds.bottom;

        // テキスト描画位置のオフセット設定
        this.bounds.top = top + offsetY;
        this.bounds.bottom = bottom + offsetY;

        // Display kind 2 covers the whole page. Only top and bottom are restored at the end, so
        // the left and right set here stay in bounds.
        if (getDisplayKind() == 2) {
            bounds.left = 0;
            bounds.top = 0;
            bounds.bottom = pageHeight;
            bounds.right = pageWidth;
        } else {
            // Other kinds are clamped vertically to the page insets only; left and right are not
            // clamped.
            if (bounds.bottom > pageHeight - insetBottom)
                bounds.bottom = pageHeight - insetBottom;
            if (bounds.top < insetTop)
                bounds.top = insetTop;
        }

        float x0 = bounds.left;
        float y0 = bounds.top;
        float x1 = bounds.right;
        float y1 = bounds.bottom;
        // Property 18 is the top-left corner radius, 19 top-right, 20 bottom-right and 21
        // bottom-left; the path runs clockwise from just past the top-left corner.
        int topRadius = style.borderWidth(18, target, variant);
        fillPath.moveTo(x0 + topRadius, y0);

        int rightRadius = style.borderWidth(19, target, variant);
        fillPath.lineTo(x1 - rightRadius, y0);
        // Each arc spans 90 degrees inside a square of side twice the radius in its corner.
        // Example: x1 100, y0 0 and radius 10 give the square (80,0)-(100,20), swept from 270 to
        // 360 degrees, ending at (100,10).
        if (rightRadius > 0)
            fillPath.arcTo(new RectF(x1 - 2 * rightRadius, y0,
                    x1, y0 + 2 * rightRadius), 270, 90);

        int bottomRadius = style.borderWidth(20, target, variant);
        fillPath.lineTo(x1, y1 - bottomRadius);
        if (bottomRadius > 0)
            fillPath.arcTo(new RectF(x1 - 2 * bottomRadius, y1 - 2
                    * bottomRadius, x1, y1), 0, 90);

        int leftRadius = style.borderWidth(21, target, variant);
        fillPath.lineTo(x0 + leftRadius, y1);
        if (leftRadius > 0)
            fillPath.arcTo(new RectF(x0, y1 - 2 * leftRadius,
                    x0 + 2 * leftRadius, y1), 90, 90);

        fillPath.lineTo(x0, y0 + topRadius);
        if (topRadius > 0)
            fillPath.arcTo(new RectF(x0, y0,
                    x0 + 2 * topRadius, y0 + 2 * topRadius), 180, 90);

        // The path is built even when there is no colour, but it is only filled when one was
        // found.
        if (backgroundColor) {
            canvas.drawPath(fillPath, fillPaint);
        }

        // A bitmap that was recycled elsewhere is skipped instead of drawn.
        if (backgroundImage && scaledBitmap != null
                && !scaledBitmap.isRecycled()) {
            // A depth-2 image is scaled to the page rather than to the box. Direction 1 pins it to
            // the top, keeping its height. Otherwise the rectangle's height is taken and
            // centred. For example, 600 on a 1000 page gives top 200 and bottom 800.
            if (style.depth() == 2) {
                Rect dstRect = BitmapLayout.computeRect(scaledBitmap, pageWidth, pageHeight,
                        0, pageHeight,
                        ZLPaintContext.ScalingType.FILLSCREEN);
                if (style.direction() == 1) {
                    dstRect.bottom -= dstRect.top;
                    dstRect.top = 0;
                } else {
                    int offset = dstRect.bottom - dstRect.top;
                    dstRect.top = (pageHeight - offset) / 2;
                    dstRect.bottom = offset + (pageHeight - offset) / 2;
                }
                canvas.drawBitmap(scaledBitmap, null, dstRect, fillPaint);
            } else {
                // Other depths stretch the image over the current bounds, which already include
                // offsetY and the clamping.
                canvas.drawBitmap(scaledBitmap, null, bounds,
                        fillPaint);
            }
        }

        /**
         * Draw border.
         */
        drawTopBorder(canvas, x0, y0, x1);
        // ElementKind.FOURTH adds a second line inset by the side's width. Example: top width 6
        // draws one line at y0 and another at y0 + 6, with x0 and x1 moved in by 6; both are 1
        // pixel wide.
        if (style.kindOf(18) == ElementKind.FOURTH) {
            float off = getInnerBottom();
            drawTopBorder(canvas, x0 + off, y0 + off, x1 - off);
        }
        drawBottomBorder(canvas, x0, x1, y1);
        if (style.kindOf(20) == ElementKind.FOURTH) {
            float off = getInnerEnd();
            drawBottomBorder(canvas, x0 + off, x1 - off, y1 - off);
        }
        drawLeftBorder(canvas, x0, y0, y1);
        if (style.kindOf(21) == ElementKind.FOURTH) {
            float off = getPaddingLeft();
            drawLeftBorder(canvas, x0 + off, y0 + off, y1 - off);
        }
        drawRightBorder(canvas, y0, x1, y1);
        if (style.kindOf(19) == ElementKind.FOURTH) {
            float off = getPaddingRight();
            drawRightBorder(canvas, y0 + off, x1 - off, y1 - off);
        }
        // Only the vertical bounds are put back; see the display-kind and image-growth steps
        // above.
        bounds.top = top;
        bounds.bottom = bottom;
    }

    public float computeScaledHeight(float contentWidth) {
        // The height keeps the image's aspect ratio at the given width. Example: width 300 and a
        // 400 x 200 bitmap give 150. The result is also stored in scaledHeight for draw.
        if (style.has(24) && style.image() != null) {
            ScaledImage scaledImage = (ScaledImage) style.image();
            Bitmap bitmap = scaledImage.getOriginalBitmap();
            // No image, or no original bitmap, reports -1 and leaves scaledHeight unchanged.
            if (bitmap == null) return -1;
            scaledHeight = contentWidth * bitmap.getHeight() / bitmap.getWidth();
            return scaledHeight;
        } else {
            return -1;
        }
    }

    @Override
    public ColorSpec getFontFamily() {
        // Any exception while normalising the family name is ignored, and the value is inherited
        // from the parent as if property 15 were absent.
        if (style.has(15)) {
            try {
                String fontFamily = ColorParser.normalize(style.fontFamily());
                return new ColorSpec(fontFamily);
            } catch (Exception e) {
            }
        }
        return parent.getFontFamily();
    }

    @Override
    public int computeHeight(Region film, int currentHeight) {
        // With property 19, the edge value is added to the cached ancestor's measured height;
        // otherwise the parent's height is used unchanged.
        return style.has(19) ? (getCachedAncestor().getMeasuredHeight(film) + style
                .resolveEdge(19, film, currentHeight))
                : parent.getMeasuredHeight(film);
    }

    @Override
    public int computeBulletWidth(Region film, int currentHeight) {
        // With the legacyStyle switch off, a DynamicElement style is ignored here and the parent's
        // bullet width is used.
        if ((style instanceof DynamicElement)
                && !FeatureFlags.legacyStyle.enabled())
            return parent.getBulletWidth(film);
        // Property 3 adds to the cached ancestor's value rather than the parent's, so boxes that
        // findDistinctAncestor skips do not add their own amount.
        return style.has(3) ? (getCachedAncestor().getBulletWidth(film) + style.resolve(3, film, currentHeight))
                : parent.getBulletWidth(film);
    }

    @Override
    public int computeLeadingOffset(Region film, int currentHeight) {
        // Same DynamicElement gate as computeBulletWidth, then property 1 is added to the cached
        // ancestor's leading offset.
        if ((style instanceof DynamicElement)
                && !FeatureFlags.legacyStyle.enabled())
            return parent.getLeadingOffset(film);
        return style.has(1) ? (getCachedAncestor().getLeadingOffset(film) + style.resolve(1, film, currentHeight))
                : parent.getLeadingOffset(film);
    }

    @Override
    public int computeInnerEnd(Region film, int currentHeight) {
        // These edge sizes are never inherited: a missing property gives 0. Each border method
        // uses one of them as its stroke width.
        return style.has(20) ? style.resolveEdge(20, film, currentHeight)
                : 0;
    }

    @Override
    public int computePaddingLeft(Region film, int currentHeight) {
        return style.has(21) ? style.resolveEdge(21, film, currentHeight)
                : 0;
    }

    @Override
    public int computePaddingRight(Region film, int currentHeight) {
        return style.has(19) ? style.resolveEdge(19, film, currentHeight)
                : 0;
    }

    @Override
    public int computeInnerBottom(Region film, int currentHeight) {
        return style.has(18) ? style.resolveEdge(18, film, currentHeight)
                : 0;
    }

    @Override
    public int computeContentWidth(Region film, int currentHeight) {
        // The same no-inheritance rule: a missing property gives 0.
        return style.has(6) ? style.resolve(6, film, currentHeight)
                : 0;
    }

    @Override
    public int computeMinWidth(Region film, int currentHeight) {
        return style.has(2) ? style.resolve(2, film, currentHeight)
                : 0;
    }

    @Override
    public int computeMinHeight(Region film, int currentHeight) {
        return style.has(3) ? style.resolve(3, film, currentHeight)
                : 0;
    }

    @Override
    public int computeVariant(Region film) {
        // Gated on the fixedAlign switch, unlike the methods gated on legacyStyle.
        if ((style instanceof DynamicElement)
                && !FeatureFlags.fixedAlign.enabled())
            return parent.getVariant(film);
        // The base value comes from the cached ancestor, not the direct parent, and feeds both the
        // flag rules and property 9.
        int relativeFontSize = getCachedAncestor().getVariant(film);
        if (style.has(14)) {
            // The first true flag wins. Flag 32 keeps the base, flag -128 scales it by 120/100 and
            // flag 64 by 100/120, using integer division. Example: base 20 gives 24 or 16.
            if (style.flag((byte) 0x20 /* 32 */) == ZLBoolean3.B3_TRUE)
                return relativeFontSize;
            if (style.flag((byte) -0x80 /* -128 */) == ZLBoolean3.B3_TRUE)
                return relativeFontSize * 120 / 100;
            if (style.flag((byte) 0x40 /* 64 */) == ZLBoolean3.B3_TRUE)
                return relativeFontSize * 100 / 120;
        }
        // Reached when property 14 is absent or none of its flags is true; property 9 is resolved
        // with the base value passed as the current height.
        return style.has(9) ? style.resolve(9, film, relativeFontSize) :
                parent.getVariant(film);
    }

    @Override
    public int computeContentHeight(Region film, int currentHeight) {
        return style.has(8) ? style.resolve(8, film, currentHeight)
                : 0;
    }

    @Override
    public int computeMarginLeft(Region film, int currentHeight) {
        return style.has(0) ? style.resolve(0, film, currentHeight)
                : 0;
    }

    @Override
    public int computeMarginRight(Region film, int currentHeight) {
        return style.has(1) ? style.resolve(1, film, currentHeight)
                : 0;
    }

    @Override
    public int computeInnerTop(Region film, int currentHeight) {
        return style.has(7) ? style.resolve(7, film, currentHeight)
                : 0;
    }

    @Override
    public int computeBaseline(Region film, int currentHeight) {
        int textKind = style.textKind();
        // Text kind 54 in mode 0 always gives 0, before any property is read.
        if (textKind == 54 && style.mode() == 0) return 0;

        // The cached ancestor's left and right margins are subtracted from its content height in
        // both branches below.
        int marginSum = getCachedAncestor().getMarginLeft() + getCachedAncestor().getMarginRight();

        if (style.has(11)) {
            int newCurrentLayoutHeight = getCachedAncestor().getContentHeight();

            // A non-positive ancestor content height falls back to the region's own size.
            if (newCurrentLayoutHeight <= 0) newCurrentLayoutHeight = film.size;
            int savedSize = film.size;
            if (newCurrentLayoutHeight > 0) {
                // film.size is changed in place while property 11 is resolved and restored right
                // after, so the caller's region is unchanged. Example: content height 600 and
                // margins 20 + 30 resolve against a size of 550.
                film.size = newCurrentLayoutHeight - marginSum;
            }
            int result = style.resolve(11, film, currentHeight);
            film.size = savedSize;
            return result;
        }
        // Text kind 53 in a non-zero mode is logged and gives 0 when property 11 is absent.
        if (textKind == 53 && style.mode() != 0) {
            Log.e("style", "textKind : " + textKind);
            return 0;
        }
        // Default: the cached ancestor's content height minus its horizontal margins.
        return getCachedAncestor().getContentHeight() - marginSum;
    }

    @Override
    public SpanTypes.Kind computeSpanType(Region film, int currentHeight) {
        if (style.has(25)) {
            // The object returned by the style is filled in place: its start, end and step values
            // are computed from their offset and unit pairs, and its colour is parsed from
            // fontName, on every call.
            SpanTypes.Kind spanType = style.kindSpec();
            if (spanType != null) {
                spanType.startValue = FontInfo.computeSpan(
                        new FontInfo.Spec(spanType.startOffset, spanType.startUnit),
                        film, currentHeight, 9);
                spanType.endValue = FontInfo.computeSpan(
                        new FontInfo.Spec(spanType.endOffset, spanType.endUnit),
                        film, currentHeight, 9);
                spanType.stepValue = FontInfo.computeSpan(
                        new FontInfo.Spec(spanType.stepOffset, spanType.stepUnit),
                        film, currentHeight, 9);
                String colorName = ColorParser.normalize(spanType.fontName);
                spanType.color = ColorParser.parse(new ColorSpec(colorName));
            }
            return spanType;
        } else {
            // Also reached as null when property 25 is present but kindSpec returns null, through
            // the return above.
            return null;
        }
    }

    @Override
    public int computeSpacing(Region film, int currentHeight) {
        // Property 10 takes precedence over property 16.
        if (style.has(10)) {
            return style.resolve(10, film, currentHeight);
        } else if (style.has(16)) {
            // Variant 0 and 1 give fixed specs of -50 and +50 in unit 2; any other variant
            // inherits the parent's spacing.
            switch (style.variantIndex()) {
                case 0:
                    return FontInfo.computeSpan(new FontInfo.Spec((short) -50, (byte) 2), film, currentHeight, 10);
                case 1:
                    return FontInfo.computeSpan(new FontInfo.Spec((short) 50, (byte) 2), film, currentHeight, 10);
                default:
                    return this.parent.getSpacing(film);
            }
        } else {
            return this.parent.getSpacing(film);
        }
    }

    @Override
    public float getFixedLeft() {
        // Text kind 53 pins both fixed edges to 0 instead of using the superclass value.
        return style.textKind() == 53 ? 0.0f : super.getFixedLeft();
    }

    @Override
    public float getFixedRight() {
        return (float) (style.textKind() == 53 ? 0 : super.getFixedRight());
    }

    @Override
    public String computeText() {
        return style.has(13) ? style.textValue() : parent
                .getText();
    }

    /**
     * Each side draws half of each corner it touches, 45 degrees, and the adjoining side draws the
     * other half. Here these are the top-left and top-right corners.
     */
    public final void drawTopBorder(Canvas canvas, float x0, float y0, float x1) {
        topBorderPath.reset();

        // spans index 0 is the top side here; the other border methods use 1 for right, 2 for
        // bottom and 3 for left.
        SpanTypes.Span span = style.spans[0];
        int topRadius = style.borderWidth(18, target, variant);
        topBorderPath.moveTo(x0 + topRadius, y0);
        if (topRadius > 0)
            topBorderPath.addArc(new RectF(x0, y0, x0 + 2 * topRadius, y0
                    + 2 * topRadius), 180 + 45, 45);

        int rightRadius = style.borderWidth(19, target, variant);
        topBorderPath.lineTo(x1 - rightRadius, y0);
        if (rightRadius > 0)
            topBorderPath.addArc(new RectF(x1 - 2 * rightRadius, y0,
                    x1, y0 + 2 * rightRadius), 270, 45);

        // The stroke width comes from property 18 through getInnerBottom. A zero width or an UNSET
        // kind draws nothing, although the path is still built.
        int topWidth = getInnerBottom();
        if (topWidth > 0) {
            topBorderPaint.setStrokeWidth(topWidth);
            byte kind = style.kindOf(18);
            if (kind != ElementKind.UNSET) {
                // FOURTH draws a 1-pixel line; draw adds the inset second line for this kind.
                if (kind == ElementKind.FOURTH)
                    topBorderPaint.setStrokeWidth(1);
                // The effect is set on every draw, so a kind that yields null clears a dash left
                // from an earlier call.
                topBorderPaint.setPathEffect(createDashEffect(kind,
                        topWidth));
                // The colour is normalised and parsed on each call instead of being cached.
                String color = ColorParser.normalize(span.colorName);
                int c = ColorParser.parse(new ColorSpec(color));
                topBorderPaint.setColor(c);
                canvas.drawPath(topBorderPath, topBorderPaint);
            }
        }
    }

    /**
     * Covers the lower half of the top-right arc (315 to 360 degrees) and the upper half of the
     * bottom-right arc (0 to 45); its stroke width is property 19 through getPaddingRight.
     */
    public final void drawRightBorder(Canvas canvas, float y0, float x1, float y1) {
        rightBorderPath.reset();

        SpanTypes.Span span = style.spans[1];
        int rightRadius = style.borderWidth(19, target, variant);
        rightBorderPath.moveTo(x1, y0 + rightRadius);
        if (rightRadius > 0)
            rightBorderPath.addArc(new RectF(x1 - 2 * rightRadius, y0,
                    x1, y0 + 2 * rightRadius), 315, 45);

        int bottomRadius = style.borderWidth(20, target, variant);
        rightBorderPath.lineTo(x1, y1 - bottomRadius);
        if (bottomRadius > 0)
            rightBorderPath.addArc(new RectF(x1 - 2 * bottomRadius, y1 - 2
                    * bottomRadius, x1, y1), 0, 45);

        int rightWidth = getPaddingRight();
        if (rightWidth > 0) {
            rightBorderPaint.setStrokeWidth(rightWidth);
            byte kind = style.kindOf(19);
            if (kind != ElementKind.UNSET) {
                if (kind == ElementKind.FOURTH)
                    rightBorderPaint.setStrokeWidth(1);
                rightBorderPaint.setPathEffect(createDashEffect(kind,
                        rightWidth));
                String color = ColorParser.normalize(span.colorName);
                int c = ColorParser.parse(new ColorSpec(color));
                rightBorderPaint.setColor(c);
                canvas.drawPath(rightBorderPath, rightBorderPaint);
            }
        }
    }

    /**
     * Covers 45 to 90 degrees of the bottom-right arc and 90 to 135 of the bottom-left arc; its
     * stroke width is property 20 through getInnerEnd.
     */
    public final void drawBottomBorder(Canvas canvas, float x0, float x1, float y1) {
        bottomBorderPath.reset();

        SpanTypes.Span span = style.spans[2];
        int bottomRadius = style.borderWidth(20, target, variant);
        bottomBorderPath.moveTo(x1 - bottomRadius, y1);
        if (bottomRadius > 0)
            bottomBorderPath.addArc(new RectF(x1 - 2 * bottomRadius, y1 - 2
                    * bottomRadius, x1, y1), 45, 45);

        int leftRadius = style.borderWidth(21, target, variant);
        bottomBorderPath.lineTo(x0 + leftRadius, y1);
        if (leftRadius > 0)
            bottomBorderPath.addArc(new RectF(x0, y1 - 2 * leftRadius,
                    x0 + 2 * leftRadius, y1), 90, 45);

        int bottomWidth = getInnerEnd();
        if (bottomWidth > 0) {
            bottomBorderPaint.setStrokeWidth(bottomWidth);
            byte kind = style.kindOf(20);
            if (kind != ElementKind.UNSET) {
                if (kind == ElementKind.FOURTH)
                    bottomBorderPaint.setStrokeWidth(1);
                bottomBorderPaint.setPathEffect(createDashEffect(kind,
                        bottomWidth));
                String color = ColorParser.normalize(span.colorName);
                int c = ColorParser.parse(new ColorSpec(color));
                bottomBorderPaint.setColor(c);
                canvas.drawPath(bottomBorderPath, bottomBorderPaint);
            }
        }
    }

    /**
     * The straight edge is added before the arcs. Property 21 is the bottom-left radius, as in the
     * fill path, and the stroke width is property 21 through getPaddingLeft.
     */
    public final void drawLeftBorder(Canvas canvas, float x0, float y0, float y1) {
        leftBorderPath.reset();

        SpanTypes.Span span = style.spans[3];
        int topRadius = style.borderWidth(18, target, variant);
        leftBorderPath.moveTo(x0, y0 + topRadius);
        int bottomRadius = style.borderWidth(21, target, variant);
        leftBorderPath.lineTo(x0, y1 - bottomRadius);
        if (topRadius > 0)
            leftBorderPath.addArc(new RectF(x0, y0,
                    x0 + 2 * topRadius, y0 + 2 * topRadius), 180, 45);
        if (bottomRadius > 0)
            leftBorderPath.addArc(new RectF(x0, y1 - 2 * bottomRadius,
                    x0 + 2 * bottomRadius, y1), 135, 45);

        int leftWidth = getPaddingLeft();
        if (leftWidth > 0) {
            leftBorderPaint.setStrokeWidth(leftWidth);
            byte kind = style.kindOf(21);
            if (kind != ElementKind.UNSET) {
                if (kind == ElementKind.FOURTH)
                    leftBorderPaint.setStrokeWidth(1);
                leftBorderPaint.setPathEffect(createDashEffect(kind,
                        leftWidth));
                String color = ColorParser.normalize(span.colorName);
                int c = ColorParser.parse(new ColorSpec(color));
                leftBorderPaint.setColor(c);
                canvas.drawPath(leftBorderPath, leftBorderPaint);
            }
        }
    }

    /**
     * THIRD always uses the shared 10/10 pattern. SECOND makes dashes as long as the width, so
     * width 4 gives 4 on, 4 off. Any other kind returns null, which draws a solid line.
     */
    public final DashPathEffect createDashEffect(int kind, int width) {
        float w = width;

        if (kind == ElementKind.THIRD)
            return dashEffect;
        if (kind == ElementKind.SECOND)
            return new DashPathEffect(new float[]{w, w}, 0);
        return null;
    }

    @Override
    public int computeFixedOffset(Region film, int currentHeight) {
        // Same DynamicElement and legacyStyle gate as the other inherited offsets; property 4
        // replaces the parent's value rather than adding to it.
        if ((style instanceof DynamicElement)
                && !FeatureFlags.legacyStyle.enabled())
            return parent.getFixedOffset(film);
        return style.has(4) ? style.resolve(4, film, currentHeight)
                : parent.getFixedOffset(film);
    }

    @Override
    public int computeWidth(Region film, int currentHeight) {
        // With property 21, the edge value is added to the cached ancestor's measured width;
        // otherwise the parent's width is used.
        return style.has(21) ? (getCachedAncestor().getMeasuredWidth(film) + style
                .resolveEdge(21, film, currentHeight))
                : parent.getMeasuredWidth(film);
    }

    @Override
    public int computeRawHeightDelta(Region film, int currentHeight) {
        // Same gate as above; property 2 is added to the cached ancestor's line gap.
        if ((style instanceof DynamicElement)
                && !FeatureFlags.legacyStyle.enabled())
            return parent.getLineGap(film);
        return style.has(2) ? (getCachedAncestor().getLineGap(film) + style
                .resolve(2, film, currentHeight))
                : parent.getLineGap(film);
    }

    @Override
    public int computeTrailingOffset(Region film, int currentHeight) {
        // Same gate as above; property 0 is added to the cached ancestor's trailing offset.
        if ((style instanceof DynamicElement)
                && !FeatureFlags.legacyStyle.enabled())
            return parent.getTrailingOffset(film);
        return style.has(0) ? (getCachedAncestor().getTrailingOffset(film) + style.resolve(0, film, currentHeight))
                : parent.getTrailingOffset(film);
    }

    @Override
    public int computeLineGap(Region film, int currentHeight) {
        // Not inherited: a missing property 5 gives 0.
        return style.has(5) ? style.resolve(5, film, currentHeight)
                : 0;
    }

    @Override
    public final int getVerticalPadding() {
        // A non-zero mode counts only this box. Mode 0 also adds the same three values for each
        // ancestor in the chain.
        if (style.mode() != 0) {
            return getMinWidth()
                    + getPaddingLeft()
                    + getMarginLeft();
        } else {
            int horizontal = getMinWidth() + getPaddingLeft()
                    + getMarginLeft();
            // Walks on from a mode-0 bordered ancestor through its own cached ancestor, and from a
            // plain node through its parent. It stops after adding a bordered ancestor in another
            // mode, or the root. Example: own 5 + 2 + 3 and a mode-1 ancestor with 4 + 0 + 6 give
            // 20.
            LayoutNode n = getCachedAncestor();
            do {
                if (n == null)
                    return horizontal;

                horizontal += n.getMinWidth() + n.getPaddingLeft()
                        + n.getMarginLeft();

                if (n instanceof BorderedElement) {
                    if (((BorderedElement) n).getStyle().mode() == 0) {
                        n = ((BorderedElement) n).getCachedAncestor();
                        continue;
                    }
                } else if (n != n.parent) {
                    n = n.parent;
                    continue;
                }

                break;
            } while (true);

            return horizontal;
        }
    }

    @Override
    public final int getHorizontalPadding() {
        // Mirror of getVerticalPadding using min height, right padding and right margin, with the
        // same ancestor walk.
        if (style.mode() != 0) {
            return getMinHeight()
                    + getPaddingRight()
                    + getMarginRight();
        } else {
            int vertical = getMinHeight() + getPaddingRight()
                    + getMarginRight();
            LayoutNode n = getCachedAncestor();
            do {
                if (n == null)
                    return vertical;

                vertical += n.getMinHeight() + n.getPaddingRight()
                        + n.getMarginRight();

                if (n instanceof BorderedElement) {
                    if (((BorderedElement) n).getStyle().mode() == 0) {
                        n = ((BorderedElement) n).getCachedAncestor();
                        continue;
                    }
                } else if (n != n.parent) {
                    n = n.parent;
                    continue;
                }

                break;
            } while (true);

            return vertical;
        }
    }

    @Override
    public boolean hasProperty(int property) {
        if (style.has(property)) {
            return true;
        }
        return false;
    }

    @Override
    public byte getAlignment() {
        // Gated on the styleAlign switch; property 12 replaces the parent's alignment.
        if ((style instanceof DynamicElement)
                && !FeatureFlags.styleAlign.enabled())
            return parent.getAlignment();
        return style.has(12) ? style.alignment() : parent
                .getAlignment();
    }

    /**
     * One counter shared by every instance. It is pre-incremented under the class lock, so ids
     * start at 1 and two boxes never receive the same one.
     */
    private static int sNextNodeId = 0;
    /** Identifies this box in the page's block tree. */
    public final int nodeId = nextNodeId();
    /**
     * Set through setFloatType; isIndependent combines it with the style's own float type.
     */
    public byte floatType;

    private static synchronized int nextNodeId() {
        return ++sNextNodeId;
    }

    public FontInfo getFontInfo() {
        return style;
    }

    public int getNodeId() {
        return nodeId;
    }

    /**
     * Computes the region-dependent metrics for region.
     */
    public void resolve(Region region) {
        // Delegates to updateFor, which is defined outside this class.
        updateFor(region);
    }

    /**
     * Distance of the box's left edge from the text area's left edge.
     */
    public int getLeftInset(Region region) {
        // Returns the trailing offset, so it carries the same DynamicElement gate and ancestor
        // addition.
        return getTrailingOffset(region);
    }

    /**
     * Distance of the box's right edge from the text area's right edge.
     */
    public int getRightInset(Region region) {
        // Returns the leading offset, with the same gate and ancestor addition.
        return getLeadingOffset(region);
    }

    /**
     * A floating box does not share its vertical margins with the blocks around it.
     */
    public boolean isIndependent() {
        // Either source is enough: a non-zero type from the style or one given to setFloatType.
        return style.getFloatType() != 0 || floatType != 0;
    }

    public void setFloatType(byte floatType) {
        // Setting 0 does not override a non-zero float type from the style.
        this.floatType = floatType;
    }

    @Override
    public float getMinHeight(float availableWidth) {
        // A box with no background image gets -1 from computeScaledHeight, which never wins over a
        // non-negative minimum height; a box with an image is at least as tall as the scaled
        // image.
        return Math.max(getMinHeight(), computeScaledHeight(availableWidth));
    }
}
