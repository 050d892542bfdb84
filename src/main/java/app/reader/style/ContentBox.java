/*
 * An abstract layout box that keeps two caches of metrics filled in by subclass compute hooks.
 * Properties that do not depend on a region (text, wrapping, clipping, fixed width and height,
 * scale) are rebuilt by refresh() while the dirty flag is set. Metrics that do depend on a region
 * are rebuilt by updateFor() whenever a getter is passed a region that does not equal the cached
 * target. Rectangles gathered through addBounds are merged, padded and possibly overridden by
 * fixed edges in getBounds. Plain getters such as getBaseline or getMarginLeft never trigger a
 * recompute, so they return 0 or null until a region-taking getter has run.
 */
package app.reader.style;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.epub.core.format.text.SpanTypes;
import app.epub.page.Region;
import app.epub.layout.LayoutNode;
import app.epub.layout.LayoutStyle;

import java.util.ArrayList;
import java.util.List;

public abstract class ContentBox extends LayoutNode {
    /**
     * Set from computeClipped by refresh(); read it through isClipped so a dirty box is refreshed
     * first.
     */
    public boolean clipped;
    /**
     * Last result of getBounds, stored before the caller receives a copy.
     */
    public RectF bounds;
    /**
     * Rectangles collected by addBounds; getBounds merges them into one rectangle.
     */
    public List<RectF> boundsList;
    public SpanTypes.Kind spanType;
    /**
     * Region the region-dependent fields were last computed for; null until the first region
     * getter runs, so that first call always recomputes.
     */
    public Region target;
    /**
     * Shared by nested boxes: a ContentBox built from another ContentBox takes that box's parent
     * rather than pointing at the box itself.
     */
    public final ParentBox parent;
    public int spacing, trailingOffset, leadingOffset, marginLeft, marginRight, contentWidth;
    /**
     * When this is 2, getBounds keeps the merged left edge and ignores fixedLeft; fixedRight is
     * still applied.
     */
    public byte fixedMode;
    public int lineGap, fixedOffset, minWidth, minHeight, contentHeight, paddingLeft;
    /**
     * dirty starts true so the first flag getter calls refresh().
     */
    public boolean fixedWidth, dirty;
    /**
     * fixedLeft and fixedRight count as unset while 0.0f, so getBounds cannot pin an edge at
     * exactly zero.
     */
    public float scale, fixedLeft, fixedRight;
    public int totalWidth;
    public String text;
    public int bulletWidth;
    public boolean wrapping;
    public int totalHeight;
    public int innerTop;
    public int baseline;
    public int paddingRight, innerEnd, measuredWidth, measuredHeight, variant, innerStart, innerBottom;
    public boolean fixedHeight;

    public ContentBox(LayoutNode styleSource, LayoutStyle layoutStyle) {
        // A null layoutStyle falls back to the source node's style, or to LayoutStyle.DEFAULT when
        // there is no source node.
        super(styleSource, layoutStyle == null ? styleSource != null ? styleSource.style : LayoutStyle.DEFAULT : layoutStyle);
        this.dirty = true;
        this.boundsList = new ArrayList();
        // styleSource must be either a ParentBox or another ContentBox; any other type fails the
        // cast.
        this.parent = styleSource instanceof ParentBox ? (ParentBox) styleSource
                : ((ContentBox) styleSource).parent;
    }

    public int getInnerEnd() {
        return this.innerEnd;
    }

    public int getInnerBottom() {
        return this.innerBottom;
    }

    public int getInnerStart() {
        return this.innerStart;
    }

    public int getInnerTop() {
        return this.innerTop;
    }

    // Recomputes the region-independent properties cached until the box is marked dirty.
    public final void refresh() {
        // Each cached flag is assigned before dirty is cleared, so a subclass hook that calls a
        // flag getter during refresh triggers another refresh.
        this.text = this.computeText();
        this.wrapping = this.computeWrapping();
        this.clipped = this.computeClipped();
        this.fixedWidth = this.computeFixedWidth();
        this.fixedHeight = this.computeFixedHeight();
        this.scale = this.computeScale();
        this.dirty = false;
    }

    public void addBounds(RectF bounds) {
        // Null and zero-width rectangles (left equal to right) are skipped; the rest are copied,
        // so later changes to the caller's RectF do not reach the list.
        if (bounds != null && bounds.left != bounds.right) {
            this.boundsList.add(new RectF(bounds));
        }
    }

    public final RectF padBounds(RectF bounds) {
        // Grows the rectangle outward; for example, margin 4 and padding 2 on each side turn left
        // 10 / right 50 into left 4 / right 56.
        final int leftGrowth = this.getMarginLeft() + this.getPaddingLeft();
        final int rightGrowth = this.getMarginRight() + this.getPaddingRight();
        final int topGrowth = this.getInnerTop() + this.getInnerBottom();
        final int bottomGrowth = this.getInnerStart() + this.getInnerEnd();
        final RectF padded = new RectF();
        padded.left = bounds.left - leftGrowth;
        padded.right = bounds.right + rightGrowth;
        padded.top = bounds.top - topGrowth;
        padded.bottom = bounds.bottom + bottomGrowth;
        return padded;
    }

    /**
     * Draws nothing by default; subclasses that paint override it.
     */
    public void draw(Canvas canvas, int n, int n2, int n3, int n4, int n5, int n6, float n7) {
    }

    @Override
    public int getContentWidth() {
        return this.contentWidth;
    }

    @Override
    public int getMinWidth() {
        return this.minWidth;
    }

    @Override
    public int getMinHeight() {
        return this.minHeight;
    }

    @Override
    public int getContentHeight() {
        return this.contentHeight;
    }

    @Override
    public int getMarginLeft() {
        return this.marginLeft;
    }

    @Override
    public int getMarginRight() {
        return this.marginRight;
    }

    public final int getTotalHeight(final Region region) {
        // Region equality, not identity, decides reuse, so an equal Region instance hits the
        // cache; region must be non-null.
        if (!region.equals(this.target)) {
            this.updateFor(region);
        }
        return this.totalHeight;
    }

    // Recomputes all region-dependent metrics for the given region.
    public void updateFor(final Region target) {
        this.target = target;
        // The variant is computed first because every later hook takes it as an argument.
        final int computeVariant = this.computeVariant(target);
        this.variant = computeVariant;
        this.spacing = this.computeSpacing(target, computeVariant);
        this.lineGap = this.computeLineGap(target, this.variant);
        this.bulletWidth = this.computeBulletWidth(target, this.variant);
        this.trailingOffset = this.computeTrailingOffset(target, this.variant);
        this.leadingOffset = this.computeLeadingOffset(target, this.variant);
        this.measuredWidth = this.computeWidth(target, this.variant);
        this.measuredHeight = this.computeHeight(target, this.variant);
        this.fixedOffset = this.computeFixedOffset(target, this.variant);
        this.marginLeft = this.computeMarginLeft(target, this.variant);
        this.marginRight = this.computeMarginRight(target, this.variant);
        this.innerTop = this.computeInnerTop(target, this.variant);
        this.innerStart = this.computeInnerStart(target, this.variant);
        this.minWidth = this.computeMinWidth(target, this.variant);
        this.minHeight = this.computeMinHeight(target, this.variant);
        this.contentHeight = this.computeContentHeight(target, this.variant);
        this.contentWidth = this.computeContentWidth(target, this.variant);
        this.paddingLeft = this.computePaddingLeft(target, this.variant);
        this.paddingRight = this.computePaddingRight(target, this.variant);
        this.innerBottom = this.computeInnerBottom(target, this.variant);
        this.innerEnd = this.computeInnerEnd(target, this.variant);
        this.baseline = this.computeBaseline(target, this.variant);
        this.spanType = this.computeSpanType(target, this.variant);
        // The totals are derived after their parts are set; for example, contentWidth 100,
        // innerStart 8 and innerEnd 4 give totalWidth 112.
        this.totalWidth = this.contentWidth + this.innerStart + this.innerEnd;
        this.totalHeight = this.contentHeight + this.innerTop + this.innerBottom;
    }

    public abstract float computeScale();

    public abstract boolean computeClipped();

    /**
     * This and the other non-abstract compute hooks return 0 unless a subclass overrides them, so
     * boxes without insets or padding need no extra code.
     */
    public int computeInnerEnd(Region region, int variant) {
        return 0;
    }

    public int computePaddingLeft(Region region, int variant) {
        return 0;
    }

    public int computePaddingRight(Region region, int variant) {
        return 0;
    }

    public int computeInnerBottom(Region region, int variant) {
        return 0;
    }

    public int computeContentWidth(Region region, int variant) {
        return 0;
    }

    public int computeMinWidth(Region region, int variant) {
        return 0;
    }

    public abstract boolean computeFixedHeight();

    public abstract boolean computeFixedWidth();

    public int computeMinHeight(Region region, int variant) {
        return 0;
    }

    public abstract String computeText();

    public int computeContentHeight(Region region, int variant) {
        return 0;
    }

    public abstract boolean computeWrapping();

    public int computeInnerStart(Region region, int variant) {
        return 0;
    }

    public int computeMarginLeft(Region region, int variant) {
        return 0;
    }

    public int computeMarginRight(Region region, int variant) {
        return 0;
    }

    public int computeInnerTop(Region region, int variant) {
        return 0;
    }

    public RectF getBounds() {
        // The union is rebuilt on every call, so rectangles added since the last call are
        // included.
        this.bounds = this.unionBounds(this.boundsList);
        // A nonzero fixedLeft replaces the merged left edge unless fixedMode is 2.
        if (this.bounds != null && this.getFixedLeft() != 0.0f && this.fixedMode != 2) {
            this.bounds.left = this.fixedLeft;
        }
        if (this.bounds != null && this.getFixedRight() != 0.0f) {
            this.bounds.right = this.fixedRight;
        }
        final RectF bounds = this.bounds;
        if (bounds != null) {
            // A copy is returned so callers cannot change the cached bounds field.
            return new RectF(bounds);
        }
        return null;
    }

    public float getFixedLeft() {
        return this.fixedLeft;
    }

    public float getFixedRight() {
        return this.fixedRight;
    }

    @Override
    public final String getText() {
        // The refresh runs lazily on the first read after the box is marked dirty; the other flag
        // getters follow the same pattern.
        if (this.dirty) {
            this.refresh();
        }
        return this.text;
    }

    @Override
    public final int getTrailingOffset(final Region region) {
        if (!region.equals(this.target)) {
            this.updateFor(region);
        }
        return this.trailingOffset;
    }

    @Override
    public final int getBulletWidth(final Region region) {
        if (!region.equals(this.target)) {
            this.updateFor(region);
        }
        return this.bulletWidth;
    }

    @Override
    public final float getScale() {
        if (this.dirty) {
            this.refresh();
        }
        return this.scale;
    }

    @Override
    public SpanTypes.Kind getSpanType() {
        // Not refreshed here; this returns the value from the last updateFor, which is null before
        // any region getter has run.
        return this.spanType;
    }

    @Override
    public final boolean isClipped() {
        if (this.dirty) {
            this.refresh();
        }
        return this.clipped;
    }

    @Override
    public final boolean isFixedWidth() {
        if (this.dirty) {
            this.refresh();
        }
        return this.fixedWidth;
    }

    @Override
    public final boolean isFixedHeight() {
        if (this.dirty) {
            this.refresh();
        }
        return this.fixedHeight;
    }

    @Override
    public final boolean isWrapping() {
        if (this.dirty) {
            this.refresh();
        }
        return this.wrapping;
    }

    @Override
    public int getMeasuredWidth(Region region) {
        if (!region.equals(this.target)) {
            this.updateFor(region);
        }
        return this.measuredWidth;
    }

    @Override
    public int getMeasuredHeight(Region region) {
        if (!region.equals(this.target)) {
            this.updateFor(region);
        }
        return this.measuredHeight;
    }

    @Override
    public final int getLeadingOffset(Region region) {
        if (!region.equals(this.target)) {
            this.updateFor(region);
        }
        return this.leadingOffset;
    }

    @Override
    public int getPaddingRight() {
        return this.paddingRight;
    }

    @Override
    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    @Override
    public int getBaseline() {
        return this.baseline;
    }

    @Override
    public final int getTotalWidth(Region region) {
        if (!region.equals(this.target)) {
            this.updateFor(region);
        }
        return this.totalWidth;
    }

    // Union of all collected bounds, padded by margins, paddings and insets; null when none were added.
    public final RectF unionBounds(List<RectF> list) {
        // The four extremes start at 0 but are reseeded from the first rectangle, so a union lying
        // wholly away from the origin is not stretched back toward 0.
        float maxBottom = 0.0f;
        float minLeft = maxBottom;
        float maxRight = minLeft;
        float minTop = maxRight;
        RectF union = null;
        if (this.boundsList.size() > 0) {
            union = new RectF();
            final RectF first = this.boundsList.get(0);
            minLeft = first.left;
            minTop = first.top;
            maxRight = first.right;
            maxBottom = first.bottom;
        }
        // For example, rectangles (10,5,50,20) and (30,15,80,40) merge to (10,5,80,40) before
        // padding.
        for (final RectF rect : this.boundsList) {
            final float left = rect.left;
            final float top = rect.top;
            final float right = rect.right;
            final float bottom = rect.bottom;
            minLeft = Math.min(minLeft, left);
            minTop = Math.min(minTop, top);
            maxRight = Math.max(maxRight, right);
            maxBottom = Math.max(maxBottom, bottom);
        }
        RectF padded;
        if (union != null) {
            union.left = minLeft;
            union.top = minTop;
            union.right = maxRight;
            union.bottom = maxBottom;
            // When no rectangles were collected, no padding is applied and null is returned.
            padded = this.padBounds(union);
        } else {
            padded = null;
        }
        return padded;
    }

    @Override
    public final int getSpacing(final Region region) {
        if (!region.equals(this.target)) {
            this.updateFor(region);
        }
        return this.spacing;
    }

    @Override
    public final int getLineGap(Region region) {
        // This and the getters below apply the same rule: an unequal region recomputes every
        // region-dependent field, not just the one being read.
        if (!region.equals(target)) {
            updateFor(region);
        }
        return lineGap;
    }

    @Override
    public final int getVariant(Region region) {
        if (!region.equals(target)) {
            updateFor(region);
        }
        return variant;
    }

    public void setFixedRight(float fixedRight) {
        this.fixedRight = fixedRight;
    }

    @Override
    public final int getFixedOffset(Region region) {
        if (!region.equals(target)) {
            updateFor(region);
        }
        return fixedOffset;
    }

    public void setFixedLeft(float fixedLeft) {
        this.fixedLeft = fixedLeft;
    }

    /**
     * Only the value 2 changes behaviour in getBounds; other values leave the fixedLeft override
     * active.
     */
    public void setFixedMode(byte fixedMode) {
        this.fixedMode = fixedMode;
    }

    public abstract int computeWidth(Region region, int variant);

    public abstract int computeBulletWidth(Region region, int variant);

    public abstract int computeTrailingOffset(Region region, int variant);

    public abstract int computeLeadingOffset(Region region, int variant);

    public abstract int computeHeight(Region region, int variant);

    public abstract int computeSpacing(Region region, int variant);

    public abstract int computeLineGap(Region region, int variant);

    public abstract int computeFixedOffset(Region region, int variant);

    public abstract int computeBaseline(Region region, int variant);

    public abstract int computeVariant(Region region);

    public abstract SpanTypes.Kind computeSpanType(Region region, int variant);

    /**
     * Line-height delta of the box; 0 unless a subclass sets one.
     */
    public int computeRawHeightDelta(Region region, int variant) {
        // Not called from updateFor, so its result is never cached in a field here.
        return 0;
    }

    /**
     * Left edge of the box on the page (same as setFixedLeft).
     */
    public void setLeft(float left) {
        // Only stores fixedLeft; the new edge shows up on the next getBounds call.
        setFixedLeft(left);
    }

    /**
     * Right edge of the box on the page (same as setFixedRight).
     */
    public void setRight(float right) {
        setFixedRight(right);
    }

    /**
     * Space above the block.
     */
    public int getTopSpacing(Region region) {
        // Goes through getLineGap, so it recomputes for a new region, unlike getMarginTop, which
        // reads the cached lineGap directly.
        return getLineGap(region);
    }

    /**
     * Space below the block.
     */
    @Override
    public int getBottomSpacing(Region region) {
        // Recomputes for a new region before reading the cached field.
        if (!region.equals(this.target)) {
            this.updateFor(region);
        }
        return this.innerTop;
    }

    @Override
    public int getMarginTop() {
        // Reads the cached value without checking the region, so it reflects whichever region was
        // computed last.
        return this.lineGap;
    }

    @Override
    public int getMarginBottom() {
        return this.innerTop;
    }

    /**
     * Least height the box needs when laid out availableWidth wide.
     */
    public float getMinHeight(float availableWidth) {
        // availableWidth is not used; the cached minHeight from the last updateFor is returned.
        return getMinHeight();
    }
}
