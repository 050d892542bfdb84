/*
 * Measures layout elements and applies their styles through a paint context. setStyle pushes the
 * current LayoutNode's font settings into the context and drops the cached indent and word width
 * when the node changes; the getters recompute these on demand. Font metrics come from a Region
 * that is built lazily from screen density and the context's sizes, and only reset discards it.
 * drawElement and applyControl change the style for breaks, spacers, character controls and style
 * closes, while the measure methods return widths for text, images, boundaries and indents.
 */
package app.epub.layout;

import app.epub.page.Region;
import app.reader.style.BorderedElement;
import app.reader.style.ColorPack;
import app.reader.style.DecorStyle;
import app.reader.style.ParentBox;
import app.reader.style.Settings2;
import app.contract.AccountUtil;
import base.kit.core.runtime.AppRuntime;
import core.util.DeviceUtil;
import format.epub.paint.ZLPaintContext;

public class ElementPainter {
    public LayoutNode style;
    public ZLPaintContext paintContext;
    /**
     * Reusable scratch buffer for hyphenated measuring; measureWordRange swaps in a larger array
     * when a range plus its hyphen does not fit.
     */
    public char[] charBuffer = new char[20];
    /**
     * Both cached measures use -1 for "not yet computed" and are cleared by setStyle on a change,
     * by reset and by flushStyles.
     */
    public float cachedIndent = -1.0f;
    public Region fontMetrics;
    public float cachedWidth = -1.0f;

    public ElementPainter(ZLPaintContext paintContext) {
        this.paintContext = paintContext;
    }

    public void setStyle(LayoutNode layoutNode) {
        // Setting the same node again keeps the caches, but the paint context is updated on every
        // call.
        if (this.style != layoutNode) {
            this.style = layoutNode;
            this.cachedIndent = -1.0f;
            this.cachedWidth = -1.0f;
        }
        this.paintContext.a(layoutNode.getFontFamily(), layoutNode.getLineHeight(getFontMetrics()), layoutNode.isBold(), layoutNode.isItalic(), layoutNode.isUnderlined(), layoutNode.isStrikethrough(), layoutNode.getAlignment());
    }

    public ZLPaintContext getPaintContext() {
        return this.paintContext;
    }

    public final LayoutNode getStyle() {
        return this.style;
    }

    public float getBaseWidth() {
        // Scales the context's p() by the global parent box font size over 100; for example, p()
        // of 20 with font size 150 gives 30.
        return this.paintContext.p() * Settings2.getInstance().getParentBox().getFontSize() / 100.0f;
    }

    /**
     * Only StyleItem and ImageElement get the context's d(); every other element gets 0.
     */
    public final float getLeadingSpace(Element element) {
        if ((element instanceof StyleItem) || (element instanceof ImageElement)) {
            return this.paintContext.d();
        }
        return 0.0f;
    }

    public final float getTrailingSpace(Element element) {
        if ((element instanceof StyleItem) || (element instanceof ImageElement)) {
            return this.paintContext.f();
        }
        return 0.0f;
    }

    public final float getWordWidth() {
        // Computed once per style as r() scaled by the style's font size over 100, plus the style
        // indent in the current metrics.
        if (this.cachedWidth == -1.0f) {
            this.cachedWidth = this.paintContext.r() * this.style.getFontSize() / 100.0f + this.style.getIndent(getFontMetrics());
        }
        return this.cachedWidth;
    }

    /**
     * StyleItem and a CharElement with code 39 both get the default indent, images get the
     * context's size for their scaling type, and everything else gets 0.
     */
    public final float getElementIndent(Element element) {
        if (element instanceof StyleItem) {
            return getDefaultIndent();
        }
        if (element instanceof ImageElement) {
            ImageElement imageElement = (ImageElement) element;
            return this.paintContext.a(imageElement, getFontMetrics(), getScalingType(imageElement));
        } else if (!(element instanceof CharElement) || ((CharElement) element).code != 39) {
            return 0.0f;
        } else {
            return getDefaultIndent();
        }
    }

    public final float getDefaultIndent() {
        if (this.cachedIndent == -1.0f) {
            // Like getWordWidth but scaled from p(). If this throws, the indent falls back to p();
            // with a null context it stays -1, which is returned and recomputed on the next call.
            try {
                this.cachedIndent = this.paintContext.p() * this.style.getFontSize() / 100.0f + this.style.getIndent(getFontMetrics());
            } catch (Exception unused) {
                ZLPaintContext context = this.paintContext;
                if (context != null) {
                    this.cachedIndent = context.p();
                }
            }
        }
        return this.cachedIndent;
    }

    /**
     * Backs getElementHeight and getEmptyLineHeight: the word width for text, the scaled image
     * size for images, and 0 otherwise.
     */
    public final float measureElement(Element element) {
        if (element instanceof StyleItem) {
            return getWordWidth();
        }
        if (element instanceof ImageElement) {
            ImageElement imageElement = (ImageElement) element;
            return this.paintContext.a(imageElement, getFontMetrics(), getScalingType(imageElement));
        }
        return 0.0f;
    }

    /**
     * Line and paragraph breaks, fixed paragraph spacers and character controls; LineBreaker steps
     * over these and moves the cursor position once for each.
     */
    public boolean isSkippable(Element element) {
        return element == Element.LINE_BREAK || element == Element.PARAGRAPH_BREAK || (element instanceof FixedParagraphElement) || (element instanceof CharElement);
    }

    public Region getFontMetrics() {
        if (this.fontMetrics == null) {
            ParentBox parentBox = Settings2.getInstance().getParentBox();
            // The Region takes the density, the context's i() minus k() and l(), its h(), and the
            // parent box line spacing; it is kept until reset.
            this.fontMetrics = new Region(DeviceUtil.getDensity(AppRuntime.getContext()), this.paintContext.i() - this.paintContext.k() - this.paintContext.l(), this.paintContext.h(), parentBox.getLineSpacing());
        }
        return this.fontMetrics;
    }

    public void reset() {
        this.fontMetrics = null;
        this.cachedIndent = -1.0f;
        this.cachedWidth = -1.0f;
    }

    public final void applyDefaultStyle() {
        setStyle(Settings2.getInstance().getParentBox());
    }

    /**
     * Applies the elements from index from up to but excluding to, in order, because each one may
     * change the style that the next one sees.
     */
    public void drawElements(ElementSource elementSource, int from, int to) {
        while (from != to) {
            drawElement(elementSource.get(from));
            from++;
        }
    }

    public final void drawSpacer(FixedParagraphElement fixedParagraphElement) {
        // Wraps the current style with the spacer's border, so spacers stack on top of whatever
        // style is active.
        setStyle(new BorderedElement(this.style, fixedParagraphElement.border));
    }

    public void drawElement(Element element) {
        // Both kinds of break fall back to the current style's default style.
        if (element == Element.LINE_BREAK || element == Element.PARAGRAPH_BREAK) {
            resetStyle();
        } else if (element instanceof FixedParagraphElement) {
            drawSpacer((FixedParagraphElement) element);
        } else if (element instanceof CharElement) {
            drawControl((CharElement) element);
        }
    }

    public final void resetStyle() {
        setStyle(this.style.defaultStyle);
    }

    /**
     * A breakable control opens a decorated style. The color pack chosen by its code gets its
     * paint color from the parent box fallback color for the current user, or from AccountUtil
     * otherwise, and a hyperlink adds its layout style. Without a color pack the style stays as it
     * is. A non-breakable control reverts to the default style.
     */
    public void drawControl(CharElement charElement) {
        if (charElement.isBreakable) {
            ColorPack colorPack = Settings2.getInstance().getColorPack(charElement.code);
            if (colorPack != null) {
                if (AccountUtil.isCurrentUser()) {
                    colorPack.paint.setColor(Settings2.getInstance().getParentBox().fallbackColor.getColor());
                } else {
                    colorPack.paint.setColor(AccountUtil.getColor());
                }
            }
            LayoutStyle layoutStyle = null;
            if (charElement instanceof HyperlinkElement) {
                layoutStyle = ((HyperlinkElement) charElement).layoutStyle;
            }
            if (colorPack != null) {
                setStyle(new DecorStyle(this.style, colorPack, layoutStyle));
            }
            return;
        }
        setStyle(this.style.defaultStyle);
    }

    public final float measureElementWidth(Element element, int charIndex) {
        // Text is measured from charIndex, images use the current style, BOUNDARY uses the style's
        // boundary width, and an indent element is n() times its multiplier, so n() of 12 with
        // multiplier 2 gives 24.
        if (element instanceof StyleItem) {
            return measureWord((StyleItem) element, charIndex);
        }
        if (element instanceof ImageElement) {
            ImageElement imageElement = (ImageElement) element;
            return this.paintContext.a(imageElement, getFontMetrics(), getScalingType(imageElement), getStyle());
        } else if (element == Element.BOUNDARY) {
            return this.style.getBoundaryWidth(getFontMetrics());
        } else {
            if (element instanceof IndentElement) {
                return this.paintContext.n() * ((IndentElement) element).multiplier;
            }
            return 0.0f;
        }
    }

    /**
     * The checks run in order, so a fullscreen image gets FULLSCREEN even if it has a bitmap.
     * fitToPage only matters when there is no bitmap, no backup and no wide-and-tall shape.
     */
    public static ZLPaintContext.ScalingType getScalingType(ImageElement imageElement) {
        ZLPaintContext.ScalingType scalingType = ZLPaintContext.ScalingType.FitMaximum;
        if (imageElement.fullScreen) {
            return ZLPaintContext.ScalingType.FULLSCREEN;
        }
        if (imageElement.bitmap != null || imageElement.backup != null || (imageElement.isWide() && imageElement.isTall())) {
            return ZLPaintContext.ScalingType.SCALEWIDTH;
        }
        if (imageElement.fitToPage) {
            return ZLPaintContext.ScalingType.FitMaximum;
        }
        return ZLPaintContext.ScalingType.IntegerCoefficient;
    }

    public final float measureWord(StyleItem styleItem, int charIndex) {
        // Offset 0 uses the item's own measure; a later offset measures from start plus charIndex
        // to the end of the item.
        if (charIndex == 0) {
            return styleItem.measure(this.paintContext);
        }
        return this.paintContext.a(styleItem.chars, styleItem.start + charIndex, styleItem.length - charIndex);
    }

    public final float measureWordRange(StyleItem styleItem, int start, int length, boolean addHyphen) {
        // A length of -1 means "to the end of the item"; when start is also 0, the whole item is
        // measured with its own measure method.
        if (length == -1) {
            if (start == 0) {
                return styleItem.measure(this.paintContext);
            }
            length = styleItem.length - start;
        }
        if (!addHyphen) {
            return this.paintContext.a(styleItem.chars, styleItem.start + start, length);
        }
        // Measure the range with a trailing hyphen appended.
        char[] buffer = this.charBuffer;
        int hyphenatedLength = length + 1;
        // For example, a 25-character range needs 26 slots, so the 20-slot buffer is replaced by a
        // 26-slot one that is kept for later calls.
        if (hyphenatedLength > buffer.length) {
            buffer = new char[hyphenatedLength];
            this.charBuffer = buffer;
        }
        System.arraycopy(styleItem.chars, styleItem.start + start, buffer, 0, length);
        buffer[length] = '-';
        return this.paintContext.a(buffer, 0, hyphenatedLength);
    }

    public ZLPaintContext getGraphicsContext() {
        return this.paintContext;
    }

    /**
     * Controls (style starts and ends, breaks) take no room; applyControl performs them.
     */
    public boolean isControl(Element element) {
        return isSkippable(element) || element instanceof StyleCloseElement;
    }

    public void applyControl(Element element) {
        // A style close reverts to the default style; any other element goes through drawElement,
        // which ignores elements that are not controls.
        if (element instanceof StyleCloseElement) {
            resetStyle();
        } else {
            drawElement(element);
        }
    }

    /**
     * Forgets the measures cached for the previous style.
     */
    public void flushStyles() {
        this.cachedIndent = -1.0f;
        this.cachedWidth = -1.0f;
    }

    public float getElementWidth(Element element, int charIndex) {
        return measureElementWidth(element, charIndex);
    }

    public float getElementHeight(Element element) {
        return measureElement(element);
    }

    /**
     * Returns the same value as getLeadingSpace.
     */
    public float getElementDescent(Element element) {
        return getLeadingSpace(element);
    }

    /**
     * Returns the same value as getTrailingSpace.
     */
    public float getElementLeading(Element element) {
        return getTrailingSpace(element);
    }

    /**
     * Ascent (negative) of text elements in the current font; 0 for others.
     */
    public float getElementAscent(Element element) {
        if (element instanceof StyleItem) {
            return this.paintContext.getAscent();
        }
        if (element instanceof ImageElement) {
            return -measureElement(element);
        }
        return 0.0f;
    }

    /**
     * Height of a line without text.
     */
    public float getEmptyLineHeight() {
        return getWordWidth();
    }

    public float getWordWidth(StyleItem word, int start, int length, boolean addHyphen) {
        return measureWordRange(word, start, length, addHyphen);
    }
}
