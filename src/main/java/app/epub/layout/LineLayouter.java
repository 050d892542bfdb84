/*
 * Turns a paragraph-structured element stream into positioned page items: buildLines breaks the
 * text into LayoutCursor lines until a vertical budget runs out, and layoutLine turns each line
 * into PageItem boxes with x positions, alignment and justification. renderPage drives the work.
 * From the page state it either builds forward from the start marker, or first searches backward
 * from the end with findBreakPosition, which uses measureSpan and fillLines to measure paragraphs
 * without a page. Every path lays out one line at a time through layoutSegment, which keeps float
 * state across calls in clearMode, floatOffset and lastElement, so lines must be laid out in
 * document order. Block style elements met along the way also grow the page's node tree, whose
 * nodes collect box bounds and bottom spacing.
 */
package app.epub.layout;

import android.graphics.RectF;

import app.epub.page.Region;
import app.epub.page.FontInfo;
import app.epub.page.font.StyledFontInfo;
import app.contract.AccountUtil;
import app.reader.style.ContentBox;
import app.reader.style.BorderedElement;
import app.reader.style.DecorStyle;
import app.reader.style.ColorPack;
import app.reader.style.Settings2;
import app.talmero.kernel.position.PositionUtil;
import app.talmero.kernel.position.TextPosition;
import app.talmero.kernel.position.PositionMarker;
import reader.kit.core.render.page.ElementGroup;
import format.epub.paint.ZLPaintContext;

import java.util.List;

/**
 * 行布局器
 */
public class LineLayouter {

    /**
     * 分割跟踪器
     */
    public LineBreaker tracker;

    /**
     * 上下文
     */
    public ElementPainter context;

    /**
     * 布局的页面
     */
    public ElementGroup page;

    /**
     * 上一次处理的元素
     */
    public LayoutNode lastElement = null;

    /**
     * 浮动偏移
     */
    public float floatOffset;

    /**
     * 浮动是否过宽
     */
    public boolean overflow;

    /**
     * 页面列数
     */
    public int columns;

    /**
     * 当前浮动类型
     */
    public byte clearMode;

    /**
     * 获取跟踪器
     *
     * @return the tracker
     */
    public final LineBreaker getTracker() {
        // Created on first use and then reused. layoutSegment resets it for each line with that
        // line's width limit, so one instance serves every line this layouter builds.
        if (this.tracker == null) {
            this.tracker = new LineBreaker();
        }
        return this.tracker;
    }

    /***
     * <p>填充行</p>
     * @param page   布局游标
     * @param offset 计算方式
     * @param height 可用高度
     */
    public final void fillLines(ElementBuffer page, int offset, float height) {
        // Skips lines forward from the buffer's position without building a page. layoutSegment
        // runs with no page and based false, and each non-float line's lineExtent in mode offset
        // is taken from height. This stops once height is no longer positive or the paragraph
        // ends. findBreakPosition relies on this to move its start forward by the overshoot it
        // measured. A null source means there is nothing to skip, so the buffer stays where it is.
        ElementSource elements = page.getElement();
        if (elements == null)
            return;

        // Lines may run to the end of the element source; the buffer's own end check stops the
        // loop earlier.
        int lastIndex = elements.size();

        // Resetting the style and replaying the elements before the buffer index puts the context
        // in the style that holds at the start position. buildLines replays the same prefix with
        // drawElements before it lays out lines.
        this.context.applyDefaultStyle();
        this.context.drawElements(elements, 0, page.getIndex());

        // The previous line is handed to each layoutSegment call; with based false that call does
        // not read it.
        LayoutCursor cursor = null;
        restart:
        while (true) {
            // extra carries the length of the last float line into the following calls as their
            // float width. floatExtent is the height still to be covered beside that float. Both
            // return to zero each time the outer loop restarts.
            float extra = 0.0F;
            float floatExtent = 0.0F;
            while (!page.isEnd() && height > 0.0F) {
                cursor = this.layoutSegment(null, elements, page.getIndex(),
                        page.getOffset(), lastIndex, cursor, false, extra);
                page.setPosition(cursor.getEndIndex(), cursor.getEndCharIndex());

                // A float line uses none of the height budget. Its length becomes the float width
                // for the lines that wrap beside it, and its extent becomes the height those lines
                // must cover.
                if (cursor.getFloatType() != 0) {
                    extra = cursor.getLength();
                    floatExtent = cursor.getExtent();
                    continue;
                }
                // Example in mode 0 with height 100 and lines of extent 25 plus spacing 5: after
                // three lines height is 10. The fourth line makes it -20 and the loop stops, with
                // the buffer already past that fourth line.
                height -= this.lineExtent(cursor, offset);
                floatExtent -= cursor.getExtent();
                // 浮动区域结束后重新开始
                if (floatExtent <= 0.0F) {
                    // Once the lines beside a float have used up its extent, restarting clears
                    // extra so later lines get the full width again. A plain line with no float
                    // before it also lands here, since zero minus its extent is not positive; that
                    // simply repeats the reset.
                    continue restart;
                }
            }
            // Reached when the paragraph ends or the height is spent; the buffer position is the
            // result.
            return;
        }
    }

    /**
     * The paint area height. layoutLine and layoutSegment use it as the limit that alignment and
     * maxWidth are measured against, and renderPage stores it on the page through setWidth.
     */
    public final int getPageHeight() {
        return this.context.paintContext.getAreaHeight();
    }

    /**
     * Returns the context's font metrics; callers pass it to style methods such as getLeftIndent
     * and getTopSpacing to resolve their values.
     */
    public Region getTextStyle() {
        return this.context.getFontMetrics();
    }

    public void setContext(ElementPainter context) {
        this.context = context;
    }

    /**
     * The paint area width. buildLines starts its vertical budget from it, and renderPage stores
     * it through setHeight and passes it to findBreakPosition as the pixel amount. layoutSegment
     * also caps a line's extent with it.
     */
    public final int getPageWidth() {
        return this.context.paintContext.getAreaWidth();
    }

    /**
     * 注册内容盒
     */
    public final void registerElement(ElementGroup p, LayoutNode e) {
        // Only ContentBox instances are recorded; any other style node is ignored. renderPage
        // calls this for the node of each paragraph's first line, and layoutLine for each block
        // style met inside a line.
        if (e instanceof ContentBox) {
            ContentBox box = (ContentBox) e;
            // The contains check keeps a box shared by several paragraphs from being listed twice.
            // The boxes list and the box sequence therefore gain the same entries in the same
            // order.
            if (!p.getBoxes().contains(e)) {
                p.getBoxes().add(box);
                p.getBoxSequence().add(box);
            }
        }
    }

    /**
     * 布局行
     *
     * @param page      页面
     * @param cursor    布局游标
     * @param offset    行顶部偏移
     * @param lineBoxes 行内元素
     * @param width     位置编码参数
     */
    public final void layoutLine(ElementGroup page, LayoutCursor cursor, float offset, List<PageItem> lineBoxes, int width) {
        // offset is the line's top as computed by renderPage, so height is the line's bottom.
        // Items are placed with top = height - extent + topMargin and bottom = height.
        float height = offset + cursor.getExtent(); // 行底线 = 间距 + 行扩展
        ElementSource group = cursor.getSource();

        this.context.setStyle(cursor.getNode());

        // breaks is how many spaces may still become items. layoutSegment set it from the count of
        // spaces after words, less one when the line ended on a space.
        int breaks = cursor.getMaxBreaks();
        boolean endOfParagraph = cursor.isEndOfParagraph();
        // lineLeft is the left margin plus the ascent, which layoutSegment set to the left indent
        // plus any first-line text indent. For display type 1 beside a positive float offset,
        // startY is computed differently. It drops the ascent, adds the text indent and float
        // offset, and then adds the style's outer, border and inner left sizes.
        float lineLeft = this.context.paintContext.getLeftMargin() + cursor.getAscent();

        // 如果需要避开左侧浮动
        float startY = cursor.getDisplayType() == 1 && cursor.getFloatOffset() > 0.0F
                ? lineLeft - cursor.getAscent() + cursor.getTextIndent() + cursor.getFloatOffset()
                + this.context.getStyle().getOuterLeft() + this.context.getStyle().getBorderLeft()
                + this.context.getStyle().getInnerLeft()
                : lineLeft;

        // maxX starts at getPageHeight and shrinks by the float offset on any line whose display
        // type is nonzero. Alignment is therefore measured in the width left beside a float.
        float maxX = getPageHeight();
        RectF bound = new RectF();
        bound.left = startY;

        if (cursor.getDisplayType() != 0)
            maxX -= cursor.getFloatOffset();

        float leftShift = 0.0F;
        float x;
        // 检查整行是左侧 中间 右侧
        switch (this.context.getStyle().getAlignment()) {
            // Alignments 0 and 1 place the line at startY and add no extra space.
            case 0:
            case 1:
                bound.right = maxX - this.context.getStyle().getRightIndent(getTextStyle());
                x = startY;
                break;
            // Alignment 2 ends the line at the right indent. Example: maxX 600, right indent 20,
            // length 300 and startY 40 give x = 600 - 20 - 300 + 40 = 320.
            case 2:
                x = maxX - this.context.getStyle().getRightIndent(getTextStyle()) - cursor.getLength() + startY;
                bound.right = x;
                break;
            // Alignment 3 splits the free width in half. With the same numbers, x = (600 - 20 -
            // 300) / 2 + 40 = 180.
            case 3:
                x = (maxX - this.context.getStyle().getRightIndent(getTextStyle()) - cursor.getLength()) / 2.0F + startY;
                bound.right = maxX - this.context.getStyle().getRightIndent(getTextStyle());
                break;
            // Alignment 4 keeps x at startY and computes leftShift, the free width to spread
            // across the line. The last line of a paragraph, or a line followed by a ZERO_WIDTH
            // element, gets no spread unless its length exceeds maxX. Beside a float, the left
            // indent is added back to the spread.
            case 4:
                x = startY;
                // 两端对齐: 计算需要分摊的空白
                if (!(endOfParagraph || group.getElementAt(cursor.getEndIndex()) == Element.ZERO_WIDTH)
                        || cursor.getLength() > maxX) {
                    leftShift = maxX - this.context.getStyle().getRightIndent(getTextStyle()) - cursor.getLength();
                    if (cursor.getFloatOffset() > 0.0F)
                        leftShift += (float) this.context.getStyle().getLeftIndent(getTextStyle());
                }
                break;
            default:
                x = startY;
                break;
        }

        // 左浮动
        if (cursor.getFloatType() == 1) {
            // Float type 1 lines use the left float margin, and type 2 lines below use maxX and
            // the right float margin. In both, alignments 2 and 3 move the float within its float
            // offset, and any other alignment gives a fixed x.
            switch (this.context.getStyle().getAlignment()) {
                case 2:
                    x = startY - cursor.getAscent() + cursor.getFloatOffset() - this.context.getStyle().getLeftFloatMargin()
                            - (cursor.getLength() - cursor.getAscent());
                    break;
                case 3:
                    x = startY - cursor.getAscent()
                            + (cursor.getFloatOffset() - (cursor.getLength() - cursor.getAscent())) / 2.0F;
                    break;
                default:
                    x = startY;
                    break;
            }
        } else if (cursor.getFloatType() == 2) {
            // 右浮动
            switch (this.context.getStyle().getAlignment()) {
                case 2:
                    x = startY - cursor.getAscent() + maxX - cursor.getOffset()
                            - (cursor.getLength() - cursor.getAscent());
                    break;
                case 3:
                    x = startY - cursor.getAscent() + (maxX - cursor.getFloatOffset())
                            + (cursor.getFloatOffset() - (cursor.getLength() - cursor.getAscent())) / 2.0F;
                    break;
                default:
                    // The default type 2 position starts from startY minus the ascent, moves to
                    // maxX less the float offset, and then adds the right float margin.
                    x = startY - cursor.getAscent() + maxX - cursor.getFloatOffset()
                            + this.context.getStyle().getRightFloatMargin();
                    break;
            }
        }

        ElementSource g = cursor.getSource();
        int sourceId = g.id;
        int end = cursor.getEndIndex();
        int charIndex = cursor.getStartCharIndex();
        // count is the number of gaps between the line's elements, leaving out the trailing
        // controls counted by layoutSegment. Example: start 10, end 17 and one trailing control
        // give 17 - 10 - 1 - 1 = 5, so a leftShift of 30 adds 6 after each laid element.
        int count = end - cursor.getStartIndex() - 1 - cursor.getTrailingCount();
        // Only lines that layoutSegment marked splittable are stretched. A zero or negative count
        // leaves wordSpacing at zero, so the division never uses such a count.
        float wordSpacing = count > 0 && cursor.isSplittable() ? leftShift / count : 0.0F;
        int index = cursor.getStartIndex();
        // rightLimit clamps each item's right edge; an item may start anywhere left of it but its
        // right edge is cut there.
        float rightLimit = getPageHeight() + this.context.paintContext.getLeftMargin();

        // 空行: 为最近的带样式块设置区域
        if (index == end) {
            // An empty line still lets the nearest styled block before it take up room. The search
            // goes backward to the first block style element with a styled font, and stops there
            // whether or not a node is found.
            for (int i = end - 1; i >= 0; i--) {
                Element element = g.getElementAt(i);
                if (element instanceof BlockStyleElement) {
                    FontInfo info = ((BlockStyleElement) element).fontInfo;
                    if (info != null && info.getStyle() != null) {
                        ElementBuffer position = new ElementBuffer();
                        position.setSource(g);
                        position.setPosition(i, 0);
                        BlockNode node = page.getNodeTree().searchNodeByStyleElementCursor(position);
                        if (node != null) {
                            // Only a BorderedElement with a positive minimum height gets the
                            // zero-height rectangle across the metrics width. This gives its
                            // bounds an entry even though it holds no text.
                            LayoutNode box = node.box;
                            if (box instanceof BorderedElement
                                    && ((BorderedElement) box).getMinHeight(this.context.getFontMetrics().width) > 0.0F) {
                                RectF rect = new RectF(0.0F, 0.0F, this.context.getFontMetrics().width, 0.0F);
                                ((BorderedElement) node.box).addBounds(rect);
                            }
                        }
                        break;
                    }
                }
            }
        }

        // afterWord lets a space count only after a word or object. first is passed to the next
        // word or object item; it is true at line start and again after every control element.
        boolean afterWord = false;
        boolean first = true;
        // A space item is held back until a word or object follows it, so spaces at the end of a
        // line never become items.
        PageItem pendingSpace = null;
        // 对元素进行布局
        while (index != end) {
            Element element = g.getElementAt(index);
            float elementWidth = this.context.getElementWidth(element, charIndex);
            if (element == Element.SPACE) {
                // Each counted space becomes an item while breaks remain. x moves by the paint
                // context's space width here, and by the element width plus wordSpacing again at
                // the bottom of the loop.
                if (afterWord && breaks > 0) {
                    float nextX = x + this.context.paintContext.getSpaceWidth();
                    float right = nextX + elementWidth - 1.0F;
                    float clippedRight = right >= rightLimit ? rightLimit : right;
                    PositionMarker marker = new PositionMarker();
                    marker.setPosition(PositionUtil.encode(width, sourceId, index, 0));
                    PageItem spaceItem = new PageItem(marker, 0, false, false, this.context.getStyle(), element, x,
                            clippedRight, height - cursor.getExtent() + cursor.getTopMargin(), height,
                            PositionUtil.encode(width, sourceId, index, 0));
                    spaceItem.setType(1);
                    breaks--;
                    pendingSpace = spaceItem;
                    x = nextX;
                    afterWord = false;
                }
            } else {
                // Elements that are neither words nor objects only matter when they are controls,
                // which change the current style. Any other element just advances x.
                boolean isWord = element instanceof Word;
                if (!isWord && !(element instanceof XElement)) {
                    if (this.context.isControl(element)) {
                        // The end offset of a closing style is added before the control is
                        // applied, and the start offset of a new block after it, so each offset
                        // comes from the style that owns it. layoutSegment adds the same offsets
                        // in the same order, so measured and painted widths agree. A closing
                        // element in the line's last slot adds nothing.
                        if (index < end - 1 && element instanceof StyleCloseElement) {
                            x += (float) this.context.getStyle().getEndOffset();
                        }
                        this.context.applyControl(element);
                        boolean isBlockStart = element instanceof BlockStyleElement;
                        if (isBlockStart) {
                            x += (float) this.context.getStyle().getStartOffset();
                        }
                        // Block styles that are ContentBox instances join the page's box lists
                        // here, so boxes opened inside a line are registered too.
                        if (isBlockStart) {
                            LayoutNode style = this.context.getStyle();
                            if (style instanceof ContentBox) {
                                this.registerElement(page, style);
                            }
                        }
                        first = true;
                    }
                } else {
                    float elementHeight = this.context.getElementHeight(element);
                    int length = isWord ? ((Word) element).length : 0;
                    // The held space is committed now that a word or object follows it. It takes
                    // preformatted mode from the line, and its rectangle is added to the bounds of
                    // the ContentBox of the block node that contains its position.
                    if (pendingSpace != null) {
                        if (cursor.isPreformatted()) {
                            pendingSpace.setMode(1);
                        }
                        lineBoxes.add(pendingSpace);
                        ElementBuffer position = new ElementBuffer();
                        position.setSource(g);
                        position.setPosition(pendingSpace.getElementIndex(), pendingSpace.getCharIndex());
                        BlockNode node = page.getNodeTree().searchNode(position);
                        if (node != null) {
                            LayoutNode box = node.box;
                            if (box != null && box instanceof ContentBox) {
                                float left = pendingSpace.getLeft();
                                float top = pendingSpace.getTop();
                                float right = pendingSpace.getRight();
                                float bottom = pendingSpace.getBottom();
                                if (isWord) {
                                    // For words the bottom is moved to top minus ascent plus
                                    // descent, so the rectangle follows the glyph metrics instead
                                    // of reaching the line bottom.
                                    bottom = top - this.context.getElementAscent(element) + this.context.getElementDescent(element);
                                }
                                RectF rect = new RectF(left, top, right, bottom);
                                ((ContentBox) node.box).addBounds(rect);
                            }
                        }
                        pendingSpace = null;
                    }
                    // Object position: align 1 goes to startY and align 2 to the right-aligned x.
                    // fullScreen then centers the object in the paint width, and isAlignedLeft or
                    // isAlignedRight pins it to 0 or to width minus its own width. These later
                    // checks take precedence over align.
                    boolean isObject = element instanceof XElement;
                    if (isObject) {
                        XElement object = (XElement) element;
                        int align = object.align;
                        x = align != 1 ? align != 2 ? x
                                : maxX - this.context.getStyle().getRightIndent(getTextStyle()) - cursor.getLength()
                                : startY;
                        if (object.fullScreen) {
                            x = (this.context.paintContext.getWidth() - elementWidth) / 2.0F;
                        } else if (object.isAlignedLeft()) {
                            x = 0.0F;
                        } else if (object.isAlignedRight()) {
                            x = this.context.paintContext.getWidth() - elementWidth;
                        }
                    }
                    // top is the line top plus the top margin that layoutSegment added into the
                    // extent, so content starts below that margin.
                    float top = height - cursor.getExtent() + cursor.getTopMargin();
                    if (isObject) {
                        XElement object = (XElement) element;
                        // A block-level object takes the current style's bottom margin before it
                        // is placed.
                        if (!object.inline) {
                            object.setMarginBottom(this.context.getStyle().getMarginBottom());
                        }
                    }
                    float bottom;
                    // With two columns, a fullScreen object is centered vertically in the paint
                    // height instead of sitting on the line. A top-aligned object then takes
                    // precedence over both and runs from 0 to its own height.
                    if (isObject && ((XElement) element).fullScreen && this.columns == 2) {
                        top = (this.context.paintContext.getHeight() - elementHeight) / 2.0F;
                        bottom = top + elementHeight;
                    } else {
                        bottom = height;
                    }
                    if (isObject && ((XElement) element).isTopAligned()) {
                        bottom = elementHeight + 0.0F;
                        top = 0.0F;
                    }
                    // The right edge is the last pixel, x + width - 1, clamped to rightLimit.
                    float right = x + elementWidth - 1.0F;
                    float clippedRight = right >= rightLimit ? rightLimit : right;
                    Word word;
                    float shift;
                    // An adjusted word moves left by its shift and uses its adjusted width. That
                    // adjusted width is also what x advances by at the bottom of the loop.
                    if (isWord && (word = (Word) element).isAdjusted()) {
                        shift = word.getShift();
                        elementWidth = word.getAdjustedWidth();
                    } else {
                        shift = 0.0F;
                    }
                    PositionMarker marker = new PositionMarker();
                    marker.setPosition(PositionUtil.encode(width, sourceId, index, 0));
                    // The item holds length - charIndex characters, since only the first element
                    // of a line can start inside a word. The marker keeps the element's start,
                    // while the final position argument also encodes charIndex.
                    PageItem item = new PageItem(marker, length - charIndex, false, first, this.context.getStyle(),
                            element, x - shift, clippedRight, top, bottom,
                            PositionUtil.encode(width, sourceId, index, charIndex));
                    item.setType(1);
                    if (cursor.isPreformatted()) {
                        item.setMode(1);
                    }
                    lineBoxes.add(item);
                    // Each word or object rectangle goes into the bounds of the ContentBox of the
                    // block node containing its position. It uses the same word-bottom rule as the
                    // held space.
                    ElementBuffer position = new ElementBuffer();
                    position.setSource(g);
                    position.setPosition(item.getElementIndex(), item.getCharIndex());
                    BlockNode node = page.getNodeTree().searchNode(position);
                    if (node != null) {
                        LayoutNode box = node.box;
                        if (box != null && box instanceof ContentBox) {
                            float itemLeft = item.getLeft();
                            float itemTop = item.getTop();
                            float itemRight = item.getRight();
                            float itemBottom = item.getBottom();
                            if (isWord) {
                                itemBottom = itemTop - this.context.getElementAscent(element) + this.context.getElementDescent(element);
                            }
                            RectF rect = new RectF(itemLeft, itemTop, itemRight, itemBottom);
                            ((ContentBox) node.box).addBounds(rect);
                        }
                    }
                    first = false;
                    afterWord = true;
                }
            }
            // Controls take no width, so x moves only for other elements, and each of those also
            // adds wordSpacing. Resetting charIndex after the first element means every later
            // element starts at its first character.
            if (!this.context.isControl(element)) {
                x = x + elementWidth + wordSpacing;
            }
            index++;
            charIndex = 0;
        }

        // 行尾被拆分的单词
        if (!endOfParagraph) {
            // A line that stops inside a word ends with endCharIndex above zero. Its first
            // charCount characters are laid out as a final item, with a hyphen unless the last
            // kept character already is one. Example: endCharIndex 4 on a word whose fourth
            // character is a letter gives a 4-character item plus hyphen, and buildLines starts
            // the next line at character 4.
            int charCount = cursor.getEndCharIndex();
            if (charCount > 0) {
                int wordIndex = cursor.getEndIndex();
                Word word = (Word) g.getElementAt(wordIndex);
                boolean addHyphen;
                if (word.data[word.offset + charCount - 1] != '-') {
                    addHyphen = true;
                } else {
                    addHyphen = false;
                }
                float wordWidth = this.context.getWordWidth(word, 0, charCount, addHyphen);
                float extent = cursor.getExtent();
                PositionMarker marker = new PositionMarker();
                marker.setPosition(PositionUtil.encode(width, sourceId, wordIndex, 0));
                // This item's top uses the leading rather than the top margin, and its right edge
                // is x plus the measured width, including any hyphen.
                PageItem item = new PageItem(marker, charCount, addHyphen, first, this.context.getStyle(), word, x,
                        x + wordWidth - 1.0F, height - extent - cursor.getLeading(), height,
                        PositionUtil.encode(width, sourceId, wordIndex, 0));
                item.setType(1);
                if (cursor.isPreformatted()) {
                    item.setMode(1);
                }
                lineBoxes.add(item);
            }
        }
        // The last item of the line is flagged as the line end. When the line ends its paragraph,
        // the last entry of the cursor's own items is also flagged as paragraph end and block end.
        // renderPage passes cursor.getItems() as lineBoxes, so there both lists are the same.
        if (lineBoxes != null && lineBoxes.size() > 0) {
            lineBoxes.get(lineBoxes.size() - 1).setLineEnd(true);
        }
        if (cursor.isEndOfParagraph() && cursor.getItems().size() > 0) {
            cursor.getItems().get(cursor.getItems().size() - 1).setParagraphEnd(true);
            cursor.getItems().get(cursor.getItems().size() - 1).setBlockEnd(true);
        }
    }

    /***
     * <p>构建行</p>
     *
     * @param page   页面
     * @param start  游标
     * @param buffer 游标
     */
    public final void buildLines(ElementGroup page, ElementBuffer start, ElementBuffer buffer) {
        // Builds the page's lines forward from start, leaving buffer at the first position not on
        // the page. Each outer pass rebuilds style and node state for one paragraph. The inner
        // loop then adds that paragraph's lines until the paragraph or the budget runs out.
        buffer.setFrom(start);
        // remaining is the vertical budget. Each line's extent and spacing come off it, as do
        // float heights and cleared areas, and a negative value ends the page.
        float remaining = getPageWidth();
        page.getLines().clear();
        LayoutCursor cursor = null;
        int lineCount = 0;
        float floatHeight = 0.0F;
        float floatWidth = 0.0F;
        byte floatType = 0;
        // Each pass sets the default style again and rebuilds the style chain from the elements
        // before the buffer index in the current paragraph.
        while (true) {
            this.context.applyDefaultStyle();
            ElementSource elements = buffer.getElement();
            int index = buffer.getIndex();
            LayoutNode styleNode = this.context.getStyle();
            // 重建段落起点之前的样式节点
            for (int i = 0; i < index; i++) {
                // A BLOCK_END pops the style chain and closes the newest open block node. Each
                // tree entry is followed along next to its last sibling, and the first open tail
                // found from the end of the tree is closed at this index.
                Element element = elements.getElementAt(i);
                if (element == Element.BLOCK_END) {
                    styleNode = styleNode.parent;
                    for (int j = page.getNodeTree().size() - 1; j >= 0; j--) {
                        BlockNode node = page.getNodeTree().get(j);
                        while (true) {
                            BlockNode next = node.next;
                            if (next == null) {
                                break;
                            }
                            node = next;
                        }
                        if (!node.isClosed()) {
                            node.close();
                            node.end.setSource(elements);
                            node.end.setPosition(i, 0);
                            break;
                        }
                    }
                } else {
                    // A block style with a styled font gets a BlockNode and a BorderedElement. The
                    // box's left and right come from graphics context values and the box insets,
                    // and the box becomes the new top of the style chain.
                    if (element instanceof BlockStyleElement) {
                        BlockStyleElement blockElement = (BlockStyleElement) element;
                        if (blockElement.fontInfo instanceof StyledFontInfo) {
                            BlockNode node = new BlockNode();
                            node.start.setSource(elements);
                            node.start.setPosition(i, 0);
                            FontInfo info = blockElement.fontInfo;
                            BorderedElement box = new BorderedElement(styleNode, info);
                            box.resolve(getTextStyle());
                            box.setLeft((float) (this.context.getGraphicsContext().k() + box.getLeftInset(getTextStyle())));
                            box.setRight(this.context.getGraphicsContext().i() - this.context.getGraphicsContext().l()
                                    - box.getRightInset(getTextStyle()));
                            node.box = box;
                            node.fontInfo = info;
                            // The new node is placed by depth, walking the tree from its last
                            // entry, and deeper or equally deep entries are skipped. A shallower
                            // entry whose last sibling is still open becomes the parent, and the
                            // node goes right after that entry. At equal depth, a closed last
                            // sibling gets the node as its next sibling; if that sibling had a
                            // parent, the open tail of the entry before becomes the node's parent.
                            // An open last sibling instead takes the new box and font info, and
                            // the new node is not added.
                            int size = page.getNodeTree().size();
                            if (size != 0) {
                                size--;
                                while (true) {
                                    boolean notFound;
                                    if (size >= 0) {
                                        BlockNode other = page.getNodeTree().get(size);
                                        short depth = info.getDepth();
                                        FontInfo otherInfo = other.getFontInfo();
                                        if (depth != otherInfo.getDepth()) {
                                            if (info.getDepth() <= other.getFontInfo().getDepth()) {
                                                size--;
                                                continue;
                                            }
                                            while (true) {
                                                BlockNode next = other.next;
                                                if (next == null) {
                                                    break;
                                                }
                                                other = next;
                                            }
                                            if (other != null && !other.isClosed()) {
                                                node.parent = other;
                                            }
                                            page.getNodeTree().add(size + 1, node);
                                        } else {
                                            while (true) {
                                                BlockNode next = other.next;
                                                if (next == null) {
                                                    break;
                                                }
                                                other = next;
                                            }
                                            if (other.isClosed()) {
                                                BlockNode otherParent = other.parent;
                                                other.next = node;
                                                node.previous = other;
                                                if (otherParent != null && size > 0) {
                                                    BlockNode before = page.getNodeTree().get(size - 1);
                                                    while (true) {
                                                        BlockNode next = before.next;
                                                        if (next == null) {
                                                            break;
                                                        }
                                                        before = next;
                                                    }
                                                    if (before != null && !before.isClosed()) {
                                                        node.parent = before;
                                                    }
                                                }
                                            } else {
                                                other.box = box;
                                                other.fontInfo = info;
                                            }
                                        }
                                        notFound = false;
                                    } else {
                                        notFound = true;
                                    }
                                    if (notFound && size >= 0) {
                                        page.getNodeTree().add(size, node);
                                    }
                                    break;
                                }
                            } else {
                                page.getNodeTree().add(node);
                            }
                            // continue skips the ControlElement branch, since block style elements
                            // are handled fully above.
                            styleNode = box;
                            continue;
                        }
                    }
                    // A starting control wraps the chain in a DecorStyle with the color pack for
                    // its kind. The color comes from the default config or from the account, as
                    // AccountUtil decides, and a hyperlink is attached when the control carries
                    // one. An ending control pops the chain.
                    if (element instanceof ControlElement) {
                        ControlElement control = (ControlElement) element;
                        if (control.isStart) {
                            ColorPack pack = Settings2.getInstance().getColorPack(control.kind);
                            if (AccountUtil.useDefaultColor()) {
                                pack.color.setValue(Settings2.getInstance().getConfig().defaultColor.getValue());
                            } else {
                                pack.color.setValue(AccountUtil.getColor());
                            }
                            Hyperlink link = control instanceof HyperlinkElement ? ((HyperlinkElement) control).hyperlink : null;
                            styleNode = pack != null ? new DecorStyle(styleNode, pack, link) : styleNode;
                        } else {
                            styleNode = styleNode.parent;
                        }
                    }
                }
            }
            // line holds the previous line, which layoutSegment reads for its page-start and
            // after-float checks. Across paragraphs it is the last line of the paragraph before.
            LayoutCursor line = cursor;
            // drawElements replays the same prefix on the paint context, and flushStyles commits
            // it before the seed cursor takes the current style.
            this.context.drawElements(elements, 0, index);
            this.context.flushStyles();
            // The seed cursor is built from the buffer index and offset; its end index and end
            // char index give the first layoutSegment call its start.
            cursor = new LayoutCursor(elements, index, buffer.getOffset(), this.context.getStyle());
            int elementCount = cursor.getElementCount();
            while (true) {
                fill:
                {
                    // While the cursor has not reached the paragraph's element count, another line
                    // is laid out on the page with based true. floatWidth, carried over from
                    // earlier float lines, narrows that line.
                    if (cursor.getEndIndex() != elementCount) {
                        if (cursor.getEndIndex() == 0) {
                            cursor.getEndCharIndex();
                        }
                        line = this.layoutSegment(page, elements, cursor.getEndIndex(), cursor.getEndCharIndex(),
                                elementCount, line, true, floatWidth);
                        if (line.getFloatType() != 0) {
                            // A float line with clearMode set but no float of its own ends the
                            // float state. Then the float lines back to the last flowing non-float
                            // line are all given the largest float offset among them, so every
                            // float in the run shares one width.
                            if (this.clearMode != 0 && !line.hasFloat()) {
                                this.clearMode = 0;
                                this.floatOffset = 0.0F;
                            }
                            float offset = line.getFloatOffset();
                            for (int i = page.getLines().size() - 1; i >= 0; i--) {
                                LayoutCursor other = page.getLines().get(i);
                                if (other.isFlowing()) {
                                    if (other.getFloatType() == 0) {
                                        break;
                                    }
                                    if (offset > other.getFloatOffset()) {
                                        other.setFloatOffset(offset);
                                    } else {
                                        offset = other.getFloatOffset();
                                        line.setFloatOffset(other.getFloatOffset());
                                    }
                                }
                            }
                            // floatHeight adds each float line's extent and spacing; it is the
                            // height later lines must wrap around.
                            floatWidth = offset + 0.0F;
                            floatType = line.getFloatType();
                            floatHeight += line.getExtent() + line.getSpacing();
                            // 浮动过宽时按整块占用高度
                            if (floatWidth / this.context.paintContext.getWidth() > 0.8) {
                                // A float wider than 0.8 of the paint width is treated as a block.
                                // Its height comes off the budget at once, and floatWidth and
                                // floatHeight are reset so the lines after it take the full width
                                // below it. Example: a float offset of 500 on a width of 600 gives
                                // about 0.83 and triggers this.
                                this.overflow = true;
                                remaining -= floatHeight;
                            }
                            if (this.overflow) {
                                floatWidth = 0.0F;
                                floatHeight = 0.0F;
                            }
                            // If the float does not fit in the budget left, ignoring its last
                            // spacing, the page ends without it. The buffer is not advanced, so
                            // the next page starts at this float.
                            if (remaining - (floatHeight - line.getSpacing()) < 0.0F) {
                                this.overflow = false;
                                cursor = line;
                                break fill;
                            }
                        } else {
                            // A plain line directly after a flowing float line adds its spacing to
                            // the float height.
                            int size = page.getLines().size();
                            if (size > 0) {
                                List<LayoutCursor> lines = page.getLines();
                                size--;
                                LayoutCursor last = lines.get(size);
                                if (last.isFlowing() && last.getFloatType() != 0) {
                                    floatHeight += line.getSpacing();
                                }
                            }
                            if (this.overflow) {
                                this.overflow = false;
                            }
                            // Each plain line uses its extent. While a float is active, the line
                            // takes the float's type as its clear kind and, when flowing, reduces
                            // the float height. A line whose clear kind is 3 or equals the float
                            // type skips the rest of the float's height and resets the float
                            // state.
                            remaining -= line.getExtent();
                            if (floatHeight > 0.0F) {
                                line.setClearKind(floatType);
                            }
                            if (line.isFlowing()) {
                                floatHeight -= line.getExtent() + (line.hasFloat() ? line.getSpacing() : 0.0F);
                            }
                            if (line.getClearKind() != 0 && (line.getClearKind() == 3 || line.getClearKind() == floatType)) {
                                if (floatHeight > 0.0F) {
                                    remaining -= floatHeight;
                                }
                                line.setClearKind((byte) 0);
                                floatWidth = 0.0F;
                                floatHeight = 0.0F;
                            }
                            // Once the lines beside a float have covered its height, the float
                            // width, height and type return to zero.
                            if (floatHeight <= 0.0F) {
                                floatWidth = 0.0F;
                                floatHeight = 0.0F;
                                floatType = 0;
                            }
                        }
                        // A line that would overrun the budget is left off the page unless no line
                        // has been counted yet. Each page therefore gets at least one line, even
                        // one taller than the budget.
                        if (remaining < 0.0F && lineCount > 0) {
                            int size;
                            int total = size = page.getLines().size();
                            for (int i = 0; i < total; i++) {
                                if (!page.getLines().get(i).isFlowing()) {
                                    size--;
                                }
                            }
                            if (size > 1) {
                                line.getExtent();
                            }
                            int columnCount = this.columns;
                        } else {
                            // Spacing is charged here only for non-float lines, since float lines
                            // put theirs into floatHeight. The buffer moves to the line end, and
                            // the line records that as its end position before it is added.
                            if (line.getFloatType() == 0) {
                                remaining -= line.getSpacing();
                            }
                            buffer.setPosition(line.getEndIndex(), line.getEndCharIndex());
                            line.getEnd().setFrom(buffer);
                            page.getLines().add(line);
                            // A forced break sets the budget below zero, so this line stays on the
                            // page and nothing follows it.
                            if (line.isForcedBreak()) {
                                remaining = -1.0F;
                            }
                            // Only a line that leaves budget is counted and lets the loop
                            // continue; otherwise control falls through and the page ends.
                            if (!(remaining < 0.0F)) {
                                lineCount++;
                                cursor = line;
                                continue;
                            }
                        }
                        cursor = line;
                    }
                }
                // 段落结束且还有空间时继续下一段落
                if (buffer.isEnd() && buffer.advance() && !buffer.getElement().isBreak() && remaining >= 0.0F) {
                    // The outer loop moves to the next paragraph only when this one has ended, the
                    // buffer advances to a next paragraph that is not a break, and budget is left.
                    // Otherwise the page ends.
                    break;
                }
                // Break paragraphs at the page end are stepped over, and on the last page the
                // final line is marked as the page end.
                while (buffer.getElement().isBreak() && buffer.advance()) {
                }
                this.context.applyDefaultStyle();
                if (page.isLastPage()) {
                    int size = page.getLines().size();
                    if (size > 0) {
                        page.getLines().get(size - 1).setPageEnd(true);
                    }
                }
                return;
            }
        }
    }

    /***
     * <p>布局片段</p>
     *
     * @param page   页面
     * @param from   元素来源
     * @param start  开始元素
     * @param end    开始字符
     * @param to     结束元素
     * @param cursor 上一行
     * @param based  是否在页面上布局
     * @param height 浮动宽度
     */
    public final LayoutCursor layoutSegment(ElementGroup page, ElementSource from, int start, int end, int to, LayoutCursor cursor, boolean based, float height) {
        // Lays out one line, from element start and character end up to element to, and returns it
        // as a LayoutCursor. With based true and a page, it also updates the page's node tree and
        // uses cursor, the previous line, for page-start and float context. With based false it
        // only measures. height is the float width the line must avoid.
        ZLPaintContext graphics = this.context.getGraphicsContext();
        LayoutCursor line = new LayoutCursor(from, start, end, this.context.getStyle());
        // paragraphStart holds only at element 0, character 0. Only then are leading controls and
        // spaces skipped and the text indent applied.
        boolean paragraphStart = start == 0 && end == 0;
        LayoutNode styleNode = this.context.getStyle();
        boolean atPageStart;
        boolean afterFloat;
        if (based) {
            // A line is at page start when it begins at the page's start marker. Beside an active
            // float, it also counts when the previous line began there. A mid-paragraph start does
            // not count when the element at the line's end index is null or a control.
            atPageStart = page.getStartMarker().compareTo(line.getStart()) == 0;
            if (height > 0.0F && cursor != null && !atPageStart) {
                atPageStart = page.getStartMarker().compareTo(cursor.getStart()) == 0;
            }
            if (atPageStart && !paragraphStart) {
                Element first = line.getSource().getElementAt(line.getEndIndex());
                if (first == null || first instanceof ControlElement) {
                    atPageStart = false;
                }
            }
            // afterFloat marks a line that follows a float line once clearMode is zero again; it
            // receives top spacing like a paragraph start.
            afterFloat = !atPageStart && !paragraphStart && cursor != null && cursor.getFloatType() != 0 && this.clearMode == 0;
        } else {
            atPageStart = false;
            afterFloat = false;
        }
        boolean floatEnded = false;
        boolean preformatted = false;
        boolean floatChanged = false;
        int index;
        if (paragraphStart) {
            // 跳过段首的控制元素和空白
            Element element = from.getElementAt(start);
            index = start;
            while (true) {
                // The scan stops at the first element that is not a control, a space, or a word
                // beginning with one of the three listed characters; an object also stops it.
                if (!this.context.isControl(element) && element != Element.SPACE) {
                    if (!(element instanceof Word)) {
                        break;
                    }
                    Word word = (Word) element;
                    if (word.firstChar() != '\ue5e5' && word.firstChar() != '\ue5f1' && word.firstChar() != '\u3000') {
                        break;
                    }
                }
                if (this.context.isControl(element)) {
                    boolean wasBordered = this.context.getStyle() instanceof BorderedElement;
                    this.context.applyControl(element);
                    // Controls met while skipping update the page's node tree as in the main loop
                    // below. With no page, or with based false, they only change the style.
                    if (based && page != null) {
                        if (element == Element.BLOCK_END) {
                            // When a block ends while clearMode is set, the style chain is
                            // searched for a bordered box whose float type equals clearMode.
                            // Finding none sets floatEnded, which ends the line after this
                            // element. The search starts at the current style when the style
                            // before the control was bordered, and at its parent otherwise.
                            if (this.clearMode != 0) {
                                LayoutNode node = this.context.getStyle();
                                if (!wasBordered) {
                                    node = node.parent;
                                }
                                while (true) {
                                    if (node instanceof BorderedElement
                                            && ((BorderedElement) node).getFontInfo().getFloatType() == this.clearMode) {
                                        floatEnded = false;
                                        break;
                                    }
                                    LayoutNode parent = node.parent;
                                    if (node == parent || parent == null) {
                                        floatEnded = true;
                                        break;
                                    }
                                    node = parent;
                                }
                            }
                            styleNode = styleNode.parent;
                            for (int i = page.getNodeTree().size() - 1; i >= 0; i--) {
                                BlockNode node = page.getNodeTree().get(i);
                                while (true) {
                                    BlockNode next = node.next;
                                    if (next == null) {
                                        break;
                                    }
                                    node = next;
                                }
                                if (!node.isClosed()) {
                                    node.close();
                                    node.end.setSource(from);
                                    node.end.setPosition(index, 0);
                                    break;
                                }
                            }
                        } else if (element instanceof BlockStyleElement
                                && ((BlockStyleElement) element).fontInfo instanceof StyledFontInfo) {
                            FontInfo info = ((BlockStyleElement) element).fontInfo;
                            // A float block whose type differs from the current clearMode makes it
                            // the new mode and sets floatChanged. That ends the line after this
                            // element unless the element is the line's first. A nonzero break
                            // index sets the line's end index directly.
                            if (info.getFloatType() != 0 && info.getFloatType() != this.clearMode) {
                                this.clearMode = info.getFloatType();
                                floatChanged = true;
                            }
                            if (info.getBreakIndex() != 0) {
                                line.setEndIndex(info.getBreakIndex());
                            }
                            BlockNode node = new BlockNode();
                            node.start.setSource(from);
                            node.start.setPosition(index, 0);
                            BorderedElement box = new BorderedElement(styleNode, info);
                            box.resolve(getTextStyle());
                            box.setLeft((float) (this.context.getGraphicsContext().k() + box.getLeftInset(getTextStyle())));
                            box.setRight(this.context.getGraphicsContext().i() - this.context.getGraphicsContext().l()
                                    - box.getRightInset(getTextStyle()));
                            // Unlike in buildLines, the box here records the current float mode.
                            box.setFloatType(this.clearMode);
                            node.box = box;
                            node.fontInfo = info;
                            int size = page.getNodeTree().size();
                            if (size != 0) {
                                size--;
                                while (true) {
                                    boolean notFound;
                                    if (size >= 0) {
                                        BlockNode other = page.getNodeTree().get(size);
                                        if (info.getDepth() != other.getFontInfo().getDepth()) {
                                            if (info.getDepth() <= other.getFontInfo().getDepth()) {
                                                size--;
                                                continue;
                                            }
                                            while (true) {
                                                BlockNode next = other.next;
                                                if (next == null) {
                                                    break;
                                                }
                                                other = next;
                                            }
                                            if (other != null && !other.isClosed()) {
                                                node.parent = other;
                                            }
                                            page.getNodeTree().add(size + 1, node);
                                        } else {
                                            while (true) {
                                                BlockNode next = other.next;
                                                if (next == null) {
                                                    break;
                                                }
                                                other = next;
                                            }
                                            if (other.isClosed()) {
                                                BlockNode otherParent = other.parent;
                                                other.next = node;
                                                node.previous = other;
                                                if (otherParent != null && size > 0) {
                                                    BlockNode before = page.getNodeTree().get(size - 1);
                                                    while (true) {
                                                        BlockNode next = before.next;
                                                        if (next == null) {
                                                            break;
                                                        }
                                                        before = next;
                                                    }
                                                    if (before != null && !before.isClosed()) {
                                                        node.parent = before;
                                                    }
                                                }
                                            } else {
                                                other.box = box;
                                                other.fontInfo = info;
                                            }
                                        }
                                        notFound = false;
                                    } else {
                                        notFound = true;
                                    }
                                    if (notFound && size >= 0) {
                                        page.getNodeTree().add(size, node);
                                    }
                                    break;
                                }
                            } else {
                                page.getNodeTree().add(node);
                            }
                            styleNode = box;
                        } else if (element instanceof ControlElement) {
                            ControlElement control = (ControlElement) element;
                            if (control.isStart) {
                                // A starting control of kind 9 makes the line preformatted. That
                                // keeps the width check from breaking it and gives its items mode
                                // 1. Kind 39 sets the break tag.
                                if (control.kind == 9) {
                                    preformatted = true;
                                }
                                ColorPack pack = Settings2.getInstance().getColorPack(control.kind);
                                if (AccountUtil.useDefaultColor()) {
                                    pack.color.setValue(Settings2.getInstance().getConfig().defaultColor.getValue());
                                } else {
                                    pack.color.setValue(AccountUtil.getColor());
                                }
                                Hyperlink link = control instanceof HyperlinkElement ? ((HyperlinkElement) control).hyperlink : null;
                                styleNode = pack != null ? new DecorStyle(styleNode, pack, link) : styleNode;
                                if (control.kind == 39) {
                                    line.setBreakTag(true);
                                }
                            } else {
                                styleNode = styleNode.parent;
                            }
                        }
                    }
                }
                // Reaching to while skipping leaves an empty line. end is reset after the first
                // element because only that one can start inside a word.
                if (++index == to) {
                    end = 0;
                    break;
                }
                element = from.getElementAt(index);
                end = 0;
            }
            // The line restarts at the first content element and takes the style in effect there.
            line.setNode(this.context.getStyle());
            line.setStartIndex(index);
            line.setStartCharIndex(end);
        } else {
            index = start;
        }

        // 计算行顶部间距
        if (atPageStart) {
            // At page start, the top spacing of every ContentBox on the style chain is added, up
            // to the root.
            LayoutNode node = line.getNode();
            while (true) {
                if (node instanceof ContentBox) {
                    line.setTopMargin(line.getTopMargin() + ((ContentBox) node).getTopSpacing(getTextStyle()));
                }
                LayoutNode parent = node.parent;
                if (node == parent || parent == null) {
                    break;
                }
                node = parent;
            }
        } else if (paragraphStart || afterFloat) {
            // At a paragraph start or after a float, top spacing is summed only up to the first
            // independent bordered box. nodeId keeps the last bordered box counted.
            LayoutNode node = line.getNode();
            int nodeId = 0;
            while (true) {
                if (node instanceof BorderedElement) {
                    BorderedElement box = (BorderedElement) node;
                    if (box.isIndependent()) {
                        break;
                    }
                    line.setTopMargin(line.getTopMargin() + ((ContentBox) node).getTopSpacing(getTextStyle()));
                    nodeId = box.getNodeId();
                }
                LayoutNode parent = node.parent;
                if (node == parent || parent == null) {
                    break;
                }
                node = parent;
            }
            // Margin collapse with the previous sibling block. The node for nodeId is found and a
            // float directly before it is stepped over. If the previous node shares its parent,
            // the two margins merge; otherwise the search climbs to the parent, stopping at a
            // parent whose display type is 1.
            if (line.getTopMargin() > 0 && page != null && nodeId > 0) {
                // 与前一个兄弟块的外边距合并
                BlockNode rightNode = page.getNodeTree().getRightNode(nodeId);
                int collapse;
                while (true) {
                    if (rightNode != null) {
                        BlockNode previous = rightNode.previous;
                        if (previous != null) {
                            FontInfo info = previous.fontInfo;
                            if (info != null && info.getFloatType() != 0) {
                                previous = previous.previous;
                            }
                        }
                        if (previous != null && previous.parent == rightNode.parent) {
                            int bottomMargin = previous.box.getMarginBottom();
                            int topMargin = rightNode.box.getMarginTop();
                            // With both margins non-negative the smaller is removed, so the gap
                            // equals the larger. Example: previous bottom 20 and top 12 give
                            // collapse -12. A negative bottom is subtracted, or the sum of both
                            // when the top is negative too; a non-negative bottom with a negative
                            // top subtracts the top.
                            collapse = bottomMargin < 0 ? -(topMargin < 0 ? bottomMargin + topMargin : bottomMargin)
                                    : -(topMargin >= 0 ? Math.min(bottomMargin, topMargin) : topMargin);
                            break;
                        }
                        BlockNode parent = rightNode.parent;
                        if (parent != rightNode && (parent == null || parent.getFontInfo() == null
                                || parent.getFontInfo().getDisplayType() != 1)) {
                            rightNode = parent;
                            continue;
                        }
                    }
                    collapse = 0;
                    break;
                }
                line.setTopMargin(line.getTopMargin() + collapse);
            }
        }

        LayoutNode style = this.context.getStyle();
        float maxWidth;
        // Inside a float, the width is the style's total size when positive, otherwise
        // getPageHeight less the right indent. Outside a float, height is the float width to
        // avoid. It is dropped for clear lines or when the left indent already exceeds it, then
        // stored as the float offset and taken off the width. Example: no float, no total size,
        // getPageHeight 600 and right indent 20 give maxWidth 580.
        if (this.clearMode != 0) {
            maxWidth = style.getTotalHeightOrZero() > 0 ? style.getTotalHeightOrZero() : getPageHeight() - style.getRightIndent(getTextStyle());
        } else {
            if (line.getClearKind() != 0) {
                height = 0.0F;
            }
            if (height > 0.0F && style.getLeftIndent(getTextStyle()) > height) {
                height = 0.0F;
            }
            line.setFloatOffset(height);
            maxWidth = (height > 0.0F
                    ? style.getTotalHeightOrZero() > 0 ? style.getTotalHeightOrZero() + style.parent.getLeftIndent(getTextStyle()) : getPageHeight()
                    : style.getTotalHeightOrZero() > 0 ? style.getTotalHeightOrZero() + style.getLeftIndent(getTextStyle())
                    : getPageHeight() - style.getRightIndent(getTextStyle())) - height;
        }
        if (preformatted) {
            line.setPreformatted(true);
        }
        // ascent starts as the left indent and offset as the right indent; layoutLine builds x
        // from both.
        line.setAscent(style.getLeftIndent(getTextStyle()));
        line.setOffset(style.getRightIndent(getTextStyle()));
        // A paragraph that starts with an object takes the object's float type as clearMode. For a
        // float, the float offset is the object's width (or the style's total size when positive),
        // plus the indent on its side and the float margin.
        if (paragraphStart) {
            Element first = from.getElementAt(line.getStartIndex());
            if (!(first instanceof XElement)) {
                if (this.clearMode == 0) {
                    line.setTextIndent(style.getTextIndent(getTextStyle()));
                    line.setAscent(line.getAscent() + line.getTextIndent());
                }
            } else {
                this.clearMode = ((XElement) first).getFloatType();
                line.setKind(this.clearMode);
                if (this.clearMode != 0) {
                    if (line.getFloatType() == 1) {
                        this.floatOffset = (style.getTotalHeightOrZero() > 0 ? style.getTotalHeightOrZero() + line.getAscent()
                                : this.context.getElementWidth(first, 0) + line.getAscent()) + style.getLeftFloatMargin();
                    } else {
                        this.floatOffset = (style.getTotalHeightOrZero() > 0 ? style.getTotalHeightOrZero() + line.getOffset()
                                : this.context.getElementWidth(first, 0) + line.getOffset()) + style.getRightFloatMargin();
                    }
                    line.setFloatOffset(this.floatOffset);
                }
            }
        }
        // An indent too wide to leave 20 units is cut to three quarters of the width. For example,
        // maxWidth 100 and ascent 90 give (int) 100 * 3 / 4 = 75.
        if (line.getAscent() > maxWidth - 20.0F) {
            line.setAscent((int) maxWidth * 3 / 4);
        }
        // The running length starts at the indent, so the maxWidth comparisons include it.
        line.setLength((float) line.getAscent());
        // A line with nothing after the skipped prefix ends where it starts. When isFlowing is
        // false it also clears the float state, and a blank line with no extent gets the empty
        // line height so it still takes room.
        if (line.getStartIndex() == to) {
            line.setEndIndex(line.getStartIndex());
            line.setEndCharIndex(line.getStartCharIndex());
            if (!line.isFlowing()) {
                line.setKind((byte) 0);
                this.clearMode = 0;
                this.floatOffset = 0.0F;
            }
            if (line.isBlank() && line.getExtent() == 0.0F) {
                line.setExtent(this.context.getEmptyLineHeight());
            }
            return line;
        }

        float length = line.getLength();
        float extent = line.getExtent();
        float descent = line.getDescent();
        float textHeight = line.getTextHeight();
        // The tracker is reset with the line and maxWidth and is given each element index with the
        // running length. On overflow, findBreak supplies the break index and width to fall back
        // to.
        this.getTracker().reset(from, line, this.context, maxWidth);
        boolean afterWord = false;
        boolean hasContent = false;
        float spaceWidth = 0.0F;
        boolean trailingSpace = false;
        int spaceCount = 0;
        boolean lineDone;
        do {
            Element element = from.getElementAt(index);
            length = this.getTracker().addElement(index, length);
            float elementHeight = this.context.getElementHeight(element);
            boolean isWord = element instanceof Word;
            // textHeight keeps the tallest word without its leading, extent the tallest element,
            // and descent the deepest. These reach the line only at commit points.
            if (isWord) {
                float wordHeight = elementHeight - this.context.getElementLeading(element);
                if (textHeight < wordHeight) {
                    textHeight = wordHeight;
                }
            }
            if (extent < elementHeight) {
                // 整页显示的对象
                if (element instanceof XElement && ((XElement) element).fullScreen) {
                    // A fullScreen object taller than the line so far makes the line span the
                    // paint width and the whole page. It also marks this.page dirty, so renderPage
                    // must have set page before lines are built.
                    line.setHasContent(true);
                    line.setLength((float) this.context.paintContext.getWidth());
                    if (line.getExtent() < extent) {
                        line.setExtent(extent);
                    }
                    if (line.getDescent() < descent) {
                        line.setDescent(descent);
                    }
                    line.setFullPage(true);
                    this.page.setDirty(true);
                }
                extent = elementHeight;
            }
            float elementDescent = this.context.getElementDescent(element);
            if (descent < elementDescent) {
                descent = elementDescent;
            }
            // Only the first space after a word counts; it adds graphics.n() to the length, and
            // further spaces in a run add nothing.
            if (element == Element.SPACE) {
                if (afterWord) {
                    spaceCount++;
                    spaceWidth = graphics.n();
                    length += spaceWidth;
                    afterWord = false;
                }
            } else if (isWord) {
                line.setHasWords(true);
                hasContent = true;
                afterWord = true;
            } else if (this.context.isControl(element)) {
                boolean wasBordered = this.context.getStyle() instanceof BorderedElement;
                // Controls add the same end and start offsets as layoutLine. They also raise the
                // trailing count, which layoutLine subtracts when it counts the gaps to justify.
                if (index < to - 1 && element instanceof StyleCloseElement) {
                    length += (float) this.context.getStyle().getEndOffset();
                }
                this.context.applyControl(element);
                boolean isBlockStart = element instanceof BlockStyleElement;
                if (isBlockStart) {
                    length += (float) this.context.getStyle().getStartOffset();
                }
                // With a page, the node tree is updated as in the paragraph-start scan. The
                // difference is that these boxes get no left, right or float type, and at equal
                // depth an open last sibling leaves the new node out.
                if (based && page != null) {
                    if (element == Element.BLOCK_END) {
                        if (this.clearMode != 0) {
                            LayoutNode node = this.context.getStyle();
                            if (!wasBordered) {
                                node = node.parent;
                            }
                            while (true) {
                                if (node instanceof BorderedElement
                                        && ((BorderedElement) node).getFontInfo().getFloatType() == this.clearMode) {
                                    floatEnded = false;
                                    break;
                                }
                                LayoutNode parent = node.parent;
                                if (node == parent || parent == null) {
                                    floatEnded = true;
                                    break;
                                }
                                node = parent;
                            }
                        }
                        styleNode = styleNode.parent;
                        for (int i = page.getNodeTree().size() - 1; i >= 0; i--) {
                            BlockNode node = page.getNodeTree().get(i);
                            while (true) {
                                BlockNode next = node.next;
                                if (next == null) {
                                    break;
                                }
                                node = next;
                            }
                            if (!node.isClosed()) {
                                node.close();
                                node.end.setSource(from);
                                node.end.setPosition(index, 0);
                                break;
                            }
                        }
                    } else {
                        BlockStyleElement blockElement;
                        if (isBlockStart && (blockElement = (BlockStyleElement) element).fontInfo instanceof StyledFontInfo) {
                            if (blockElement.fontInfo instanceof StyledFontInfo) {
                                FontInfo currentInfo = blockElement.fontInfo;
                                if (currentInfo.getFloatType() != 0 && currentInfo.getFloatType() != this.clearMode) {
                                    this.clearMode = currentInfo.getFloatType();
                                    floatChanged = true;
                                }
                            }
                            BlockNode node = new BlockNode();
                            node.start.setSource(from);
                            node.start.setPosition(index, 0);
                            FontInfo info = blockElement.fontInfo;
                            BorderedElement box = new BorderedElement(styleNode, info);
                            box.resolve(getTextStyle());
                            node.box = box;
                            node.fontInfo = info;
                            int size = page.getNodeTree().size();
                            if (size != 0) {
                                size--;
                                while (true) {
                                    boolean notFound;
                                    if (size >= 0) {
                                        BlockNode other = page.getNodeTree().get(size);
                                        short depth = info.getDepth();
                                        FontInfo otherInfo = other.getFontInfo();
                                        if (depth != otherInfo.getDepth()) {
                                            if (info.getDepth() <= other.getFontInfo().getDepth()) {
                                                size--;
                                                continue;
                                            }
                                            while (true) {
                                                BlockNode next = other.next;
                                                if (next == null) {
                                                    break;
                                                }
                                                other = next;
                                            }
                                            if (other != null && !other.isClosed()) {
                                                node.parent = other;
                                            }
                                            page.getNodeTree().add(size + 1, node);
                                        } else {
                                            while (true) {
                                                BlockNode next = other.next;
                                                if (next == null) {
                                                    break;
                                                }
                                                other = next;
                                            }
                                            if (other.isClosed()) {
                                                BlockNode otherParent = other.parent;
                                                other.next = node;
                                                node.previous = other;
                                                if (otherParent != null && size > 0) {
                                                    BlockNode before = page.getNodeTree().get(size - 1);
                                                    while (true) {
                                                        BlockNode next = before.next;
                                                        if (next == null) {
                                                            break;
                                                        }
                                                        before = next;
                                                    }
                                                    if (before != null && !before.isClosed()) {
                                                        node.parent = before;
                                                    }
                                                }
                                            }
                                        }
                                        notFound = false;
                                    } else {
                                        notFound = true;
                                    }
                                    if (notFound && size >= 0) {
                                        page.getNodeTree().add(size, node);
                                    }
                                    break;
                                }
                            } else {
                                page.getNodeTree().add(node);
                            }
                            styleNode = box;
                        } else if (element instanceof ControlElement) {
                            ControlElement control = (ControlElement) element;
                            if (control.isStart) {
                                ColorPack pack = Settings2.getInstance().getColorPack(control.kind);
                                if (AccountUtil.useDefaultColor()) {
                                    pack.color.setValue(Settings2.getInstance().getConfig().defaultColor.getValue());
                                } else {
                                    pack.color.setValue(AccountUtil.getColor());
                                }
                                Hyperlink link = control instanceof HyperlinkElement ? ((HyperlinkElement) control).hyperlink : null;
                                if (pack != null) {
                                    styleNode = new DecorStyle(styleNode, pack, link);
                                }
                            } else {
                                styleNode = styleNode.parent;
                            }
                        }
                    }
                }
                line.setTrailingCount(line.getTrailingCount() + 1);
            } else if (element instanceof XElement) {
                XElement object = (XElement) element;
                // An object aligned both left and right resets the length to zero. Every object
                // counts as content and lets a following space count.
                if (object.isAlignedLeft() && object.isAlignedRight()) {
                    hasContent = true;
                    length = 0.0F;
                } else {
                    hasContent = true;
                }
                afterWord = true;
            }
            // The line's first element records its style for applyLineOffset and clears
            // floatChanged, so a float that begins the line does not end it at once.
            if (line.getStartIndex() == index) {
                this.lastElement = this.context.getStyle();
                floatChanged = false;
            }
            from.getElementAt(line.getStartIndex());
            // The line ends right after an element that starts a new float, closes the current
            // one, or is a control of kind 39. These stops keep the extent and lengths from the
            // last commit point.
            if (floatChanged) {
                line.setEndIndex(index + 1);
                style = this.context.getStyle();
                this.lastElement = this.context.getStyle();
                break;
            }
            // Closing a float computes the line's float offset while clearMode still holds, and
            // then clears all float state.
            if (floatEnded) {
                line.setEndIndex(index + 1);
                style = this.context.getStyle();
                this.applyLineOffset(line);
                this.clearMode = 0;
                this.floatOffset = 0.0F;
                this.lastElement = null;
                break;
            }
            if (element instanceof ControlElement && ((ControlElement) element).kind == 39) {
                line.setEndIndex(index + 1);
                style = this.context.getStyle();
                line.setBreakAfter(false);
                break;
            }
            // 超出行宽时回退到断行位置
            if (length > maxWidth && line.getEndIndex() != start && !line.isForcedBreak() && !line.isPreformatted()) {
                // Once length passes maxWidth on a line whose end index has moved past start, the
                // line is finished. It ends at the tracker's break point when there is one, and at
                // the last commit otherwise. Forced-break and preformatted lines are never broken
                // this way. Setting index to the break index minus one lets the increment below
                // land on it.
                this.applyLineOffset(line);
                // Only lines without a positive total size that do not start with an object are
                // marked splittable, which lets layoutLine justify them.
                if (this.context.getStyle().getTotalHeightOrZero() <= 0 && !(from.getElementAt(line.getStartIndex()) instanceof XElement)) {
                    line.setSplittable(true);
                }
                if (this.getTracker().findBreak(length, index)) {
                    length = this.getTracker().getBreakWidth();
                    index = this.getTracker().getBreakIndex() - 1;
                    element = from.getElementAt(index);
                    lineDone = true;
                } else {
                    lineDone = true;
                }
            } else {
                lineDone = false;
            }
            boolean atBreak;
            // A commit point follows each element unless the next element is a word after a
            // non-word, or an inline object. At the end of the range there is always one. Example:
            // word, space, word commits after the first word and after the last, but not after the
            // space.
            if (++index == to) {
                atBreak = true;
            } else {
                atBreak = false;
            }
            if (!atBreak) {
                Element next = from.getElementAt(index);
                if (next instanceof Word && !(element instanceof Word) || next instanceof XElement && ((XElement) next).inline) {
                    atBreak = false;
                } else {
                    atBreak = true;
                }
            }
            // Committing copies the running length and maxima into the line and sets its end to
            // the next element at character 0, with the space count as its break budget. style
            // saves the context style at this point so it can be restored after look-ahead.
            if (atBreak || lineDone) {
                line.setHasContent(hasContent);
                line.setLength(length);
                if (line.getExtent() < extent) {
                    line.setExtent(extent);
                }
                if (line.getDescent() < descent) {
                    line.setDescent(descent);
                }
                if (line.getTextHeight() < textHeight) {
                    line.setTextHeight(textHeight);
                }
                line.setEndIndex(index);
                line.setEndCharIndex(0);
                line.setMaxBreaks(spaceCount);
                style = this.context.getStyle();
                // trailingSpace is true when the commit came right after a counted space; that
                // space's width and break are removed after the loop.
                trailingSpace = !afterWord && spaceCount > 0;
                this.applyLineOffset(line);
            }
        } while (!lineDone && index != to);
        if (trailingSpace) {
            line.setLength(line.getLength() - spaceWidth);
            line.setMaxBreaks(line.getMaxBreaks() - 1);
        }
        // Restoring the style saved at the last commit undoes elements applied after it, so the
        // next line starts from that style.
        this.context.setStyle(style);
        // Top spacing becomes part of the extent, which is then capped at getPageWidth.
        if (paragraphStart || atPageStart || afterFloat) {
            line.setExtent(line.getExtent() + line.getTopMargin());
            line.setExtent(Math.min(line.getExtent(), getPageWidth()));
        }
        // 段落结束时计算底部间距
        if (line.isEndOfParagraph()) {
            boolean hasBottomSpacing;
            // At a paragraph end, bottom spacing is gathered from the nearest bordered box on the
            // style chain and from each closed block node above it, stopping at the first open
            // one.
            if (page != null) {
                LayoutNode node;
                LayoutNode parent;
                for (node = line.getNode(); !(node instanceof BorderedElement); node = parent) {
                    parent = node.parent;
                    if (node == parent || parent == null) {
                        node = parent;
                        break;
                    }
                }
                int nodeId;
                if (node instanceof BorderedElement) {
                    nodeId = ((BorderedElement) node).getNodeId();
                } else {
                    nodeId = 0;
                }
                if (nodeId != 0) {
                    BlockNode rightNode = page.getNodeTree().getRightNode(nodeId);
                    hasBottomSpacing = false;
                    BlockNode parentNode;
                    for (; rightNode != null && rightNode.isClosed(); rightNode = parentNode) {
                        LayoutNode box = rightNode.box;
                        // A closed box whose lines do not reach its minimum height gets the
                        // shortfall plus the graphics context's p() as extra spacing. Example: a
                        // minimum of 200, page lines inside it of 60 + 20 and 40, and this line's
                        // 30 total 150, so 50 plus p() is added.
                        if (box instanceof BorderedElement
                                && ((BorderedElement) box).getMinHeight(this.context.getFontMetrics().width) > 0.0F
                                && rightNode != null && rightNode.isClosed()) {
                            TextPosition startPosition = rightNode.getStartPosition();
                            TextPosition endPosition = rightNode.getEndPosition();
                            int usedHeight = 0;
                            for (int i = 0; i < page.getLines().size(); i++) {
                                LayoutCursor other = page.getLines().get(i);
                                if (startPosition.compareTo(other.getStart()) <= 0 && endPosition.compareTo(other.getEnd()) >= 0) {
                                    usedHeight = (int) (usedHeight + (other.getExtent() + other.getSpacing()));
                                }
                            }
                            int totalHeight = (int) (usedHeight + line.getExtent());
                            float missing = ((BorderedElement) rightNode.box).getMinHeight(this.context.getFontMetrics().width) - totalHeight;
                            if (missing > 0.0F) {
                                float extra = missing + this.context.getGraphicsContext().p();
                                line.setSpacing(line.getSpacing() + extra);
                            }
                        }
                        // Each closed box adds its bottom spacing. If any of them has flag 6, the
                        // graphics context's m() is not added at the end.
                        line.setSpacing(line.getSpacing() + rightNode.box.getBottomSpacing(getTextStyle()));
                        if (rightNode.box.hasFlag(6)) {
                            hasBottomSpacing = true;
                        }
                        parentNode = rightNode.parent;
                        if (rightNode == parentNode) {
                            break;
                        }
                    }
                } else {
                    hasBottomSpacing = false;
                }
            } else {
                hasBottomSpacing = false;
            }
            if (!hasBottomSpacing) {
                line.setSpacing(line.getSpacing() + this.context.getGraphicsContext().m());
            }
        }
        return line;
    }

    /***
     * <p>计算行偏移</p>
     * @param cursor
     */
    public final void applyLineOffset(LayoutCursor cursor) {
        // The line takes clearMode as its kind. For a float, the float offset comes from
        // lastElement, the style at the line's start, which must be set. A positive total size
        // gives size plus start and end offsets minus outer right and border left. Otherwise type
        // 1 uses the length plus the left float margin, and any other type uses the length minus
        // ascent, plus offset and the right float margin.
        cursor.setKind(this.clearMode);
        if (cursor.getFloatType() != 0) {
            if (this.lastElement.getTotalHeightOrZero() > 0) {
                this.floatOffset = this.lastElement.getTotalHeightOrZero() + this.lastElement.getStartOffset()
                        + this.lastElement.getEndOffset() - this.lastElement.getOuterRight() - this.lastElement.getBorderLeft();
            } else if (cursor.getFloatType() == 1) {
                this.floatOffset = cursor.getLength() + this.lastElement.getLeftFloatMargin();
            } else {
                this.floatOffset = cursor.getLength() - cursor.getAscent() + cursor.getOffset() + this.lastElement.getRightFloatMargin();
            }
            cursor.setFloatOffset(this.floatOffset);
            cursor.setBreakAfter(false);
        }
    }

    /***
     * <p>找到分割位置</p>
     *
     * @param from
     * @param edge
     * @param amount
     */
    public ElementBuffer findBreakPosition(ElementBuffer from, int edge, float amount) {
        // Walks back from from to find where a page ending there should start. Edge 0 measures
        // pixels and edge 1 counts lines, as in lineExtent; amount is the amount to fill.
        ElementBuffer position = new ElementBuffer(from);
        // remaining starts as amount minus the size of the current paragraph up to from. It then
        // loses each whole earlier paragraph until it goes negative, the first paragraph is
        // reached, or a break paragraph is met after content.
        float remaining = amount - this.measureSpan(position, true, edge);
        boolean started = !position.isParagraphStart();
        position.moveToParagraphStart();
        float span;
        for (; remaining >= 0.0F && (!started || !position.getElement().isBreak()) && position.previousParagraph(); remaining -= span) {
            if (!position.getElement().isBreak()) {
                started = true;
            }
            span = this.measureSpan(position, false, edge);
            // Exactly zero left, with a non-empty paragraph before, means the page starts at the
            // paragraph after that one.
            if (remaining == 0.0F && span != 0.0F) {
                position.advance();
                break;
            }
        }
        // The overshoot is handed to fillLines, which skips lines at the found paragraph's start
        // until the overshoot is used. Example: amount 500, 120 before from, and paragraphs of 300
        // and 200 leave -120. Skipping lines of 50 stops after 150, so the page holds 50 + 300 +
        // 120 = 470.
        this.fillLines(position, edge, -remaining);
        // In pixel mode, a start equal to from is replaced by a one-line step back, so the page is
        // never empty. The same applies when the start sits at the end of the paragraph before a
        // from that is at a paragraph start.
        if (edge == 0) {
            boolean same = position.isSamePosition(from);
            if (!same && position.isEnd() && from.isParagraphStart()) {
                position.advance();
                same = position.isSamePosition(from);
            }
            if (same) {
                position.setFrom(this.findBreakPosition(from, 1, 1.0F));
            }
        }
        return position;
    }

    /**
     * Runs the same line loop as fillLines, but sums lineExtent in mode gap instead of spending a
     * budget; a null source measures 0.
     */
    public final float measureSpan(ElementBuffer from, boolean line, int gap) {
        ElementSource elements = from.getElement();
        if (elements == null) {
            return 0.0F;
        }
        // With line true, only the elements before from's index are measured; otherwise the whole
        // paragraph is.
        int lastIndex = line ? from.getIndex() : elements.size();
        this.context.applyDefaultStyle();
        LayoutCursor cursor = null;
        int index = 0;
        int charIndex = 0;
        float total = 0.0F;
        restart:
        while (true) {
            float extra = 0.0F;
            float floatExtent = 0.0F;
            while (index != lastIndex) {
                cursor = this.layoutSegment(null, elements, index, charIndex, lastIndex, cursor, false, extra);
                index = cursor.getEndIndex();
                charIndex = cursor.getEndCharIndex();
                if (cursor.getFloatType() != 0) {
                    extra = cursor.getLength();
                    floatExtent = cursor.getExtent();
                    continue;
                }
                total += this.lineExtent(cursor, gap);
                floatExtent -= cursor.getExtent();
                if (floatExtent <= 0.0F) {
                    continue restart;
                }
            }
            return total;
        }
    }

    /**
     * Mode 0 gives pixels, extent plus spacing. Any other mode counts 1 for each line where
     * isFlowing is true and 0 for the rest.
     */
    public final float lineExtent(LayoutCursor cursor, int mode) {
        return mode == 0 ? cursor.getExtent() + cursor.getSpacing()
                : cursor.isFlowing() ? 1.0f : 0f;
    }

    /***
     * <p>渲染页面</p>
     * @param page
     * @param offset
     */
    public void renderPage(ElementGroup page, int offset) {
        // Makes page the target of layoutSegment's dirty flag, then refreshes the stored size.
        // setWidth receives getPageHeight and setHeight receives getPageWidth, and the comparison
        // checks those same pairs.
        this.page = page;
        float oldH = getPageHeight();
        float oldW = getPageWidth();

        // 如果新旧页面高度或者宽度不一致
        if (oldH != page.getWidth() || oldW != page.getHeight()) {
            page.setWidth(oldH);
            page.setHeight(oldW);

            // 如果状态不等于0
            if (page.getState() != 0) {
                page.getLines().clear();

                // When the size changed on a page whose state is not 0, its lines are dropped. An
                // invalid start marker rewinds the buffer and selects state 2, building forward
                // from the start marker. An invalid buffer rewinds the start marker and selects
                // state 3, searching backward from the buffer.
                if (!page.getStartMarker().isValid()) {
                    page.getBuffer().rewind();
                    page.setState(2);
                } else if (!page.getBuffer().isValid()) {
                    page.getStartMarker().rewind();
                    page.setState(3);
                }

            }
        }

        // 如果状态等于0或1
        if (page.getState() == 0 || page.getState() == 1) {
            // States 0 and 1 need no work; state 1 is set when layout finishes below.
            return;
        }

        // Dirty is cleared before building, so only a fullScreen object met during this pass sets
        // it.
        page.setDirty(false);
        switch (page.getState()) {
            case 2:
                this.buildLines(page, page.getStartMarker(), page.getBuffer());
                break;
            case 3: {
                // 从结束位置向前找到页面起点
                ElementBuffer start = this.findBreakPosition(page.getBuffer(), 0, oldW);
                // The backward search fills getPageWidth pixels ending at the buffer. A result at
                // a paragraph end moves to the next paragraph before becoming the start marker.
                if (start.isEnd()) {
                    start.advance();
                }

                page.getStartMarker().setFrom(start);
                this.buildLines(page, page.getStartMarker(), page.getBuffer());
            }
        }


        List<LayoutCursor> lines = page.getLines();
        int size = lines.size();

        // 上一段落 是否结束
        boolean previousEndOfParagraph = true;
        // offsetY is the running top of the next line, and wraper is the bottom of the latest
        // float block.
        float offsetY = 0;
        float wraper = 0;

        // 布局行
        for (int i = 0; i < size; i++) {
            LayoutCursor cursor = lines.get(i);
            List<PageItem> lineBoxes = cursor.getItems();

            // 如果上一段结束
            if (previousEndOfParagraph)
                this.registerElement(page, cursor.getNode());

            // Items are cleared first so that laying the line out again does not append
            // duplicates.
            lineBoxes.clear();

            // 如果是浮动
            if (cursor.getFloatType() != 0) {
                // A float starts no higher than the bottom of the float before it, and its own
                // bottom becomes wraper.
                if (offsetY < wraper) {
                    offsetY = wraper;
                }

                wraper = cursor.getExtent() + cursor.getSpacing() + offsetY;
            }

            if (cursor.isFlowing() && cursor.getDisplayType() != 0) {
                // A flowing line with a nonzero display type moves up by the extents of the lines
                // back to the last flowing non-float line, so it sits beside the float. Example: a
                // float line of extent 100 at 0 leaves offsetY at 100, and the next such line
                // moves back to 0.
                for (int j = i - 1; j >= 0; --j) {
                    LayoutCursor otherCursor = lines.get(j);
                    if (otherCursor.isFlowing() && otherCursor.getFloatType() == 0) {
                        break;
                    }

                    offsetY -= otherCursor.getExtent() + otherCursor.getSpacing();
                }
            }

            // A clearing non-float line drops below the float's bottom.
            if (cursor.getClearKind() != 0 && cursor.getFloatType() == 0 && wraper > offsetY) {
                offsetY = wraper;
            }

            // offset is passed on as the position-encoding value for every item.
            this.layoutLine(page, cursor, offsetY, lineBoxes, offset);
            offsetY += cursor.getExtent() + cursor.getSpacing();

            previousEndOfParagraph = cursor.isEndOfParagraph();
        }

        // finishLayout runs once every line has its items. State 1 stops later calls from laying
        // the page out again until the state changes.
        page.finishLayout();
        page.setState(1);
    }

    public void setColumns(int columns) {
        // columns is read when placing a fullScreen object; with 2, the object is centered
        // vertically.
        this.columns = columns;
    }
}
