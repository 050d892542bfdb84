package format.epub.view;

import com.qq.reader.talmero.kernel.epublib.QEPubPage;

import format.epub.common.text.model.TextParagraph;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays an epub page out: from the page's start cursor (paint state 2) it fills lines down the
 * page's height, from its end cursor (state 3) it first finds the start of the page that ends
 * there. A chapter (section) starts on a new page. A laid-out page has paint state 1.
 */
public class PageFormatter {
    private RenderKit mRenderKit;
    private int mViewMode;

    public void setRenderKit(RenderKit renderKit) {
        mRenderKit = renderKit;
    }

    public void setViewMode(int viewMode) {
        mViewMode = viewMode;
    }

    public void formatPage(QEPubPage page) {
        int state = page.getPaintState();
        if (state == 3) {
            page.getStartCursor().setCursor(findPageStart(page.getEndCursor(), 0, mRenderKit.getPageHeight()));
            state = 2;
        }
        if (state != 2 || page.getStartCursor().isNull()) {
            return;
        }
        TextCursor cursor = new TextCursor();
        cursor.setCursor(page.getStartCursor());
        List<LineInfo> lines = page.getLineInfos();
        lines.clear();
        float height = mRenderKit.getPageHeight();
        float y = 0;
        while (true) {
            if (cursor.isEndOfParagraph()) {
                if (cursor.getParagraph().isLast() || !lines.isEmpty() && isSectionEnd(cursor.getParagraph())) {
                    break;
                }
                cursor.nextParagraph();
                continue;
            }
            LineInfo line = layoutLine(cursor);
            if (!lines.isEmpty() && y + line.getHeight() > height) {
                break;
            }
            lines.add(line);
            y += line.getFullHeight();
            cursor.setCursor(line.getEndCursor());
        }
        page.getEndCursor().setCursor(cursor);
        page.setPaintState(1);
    }

    /**
     * The start of the page whose text ends at end: lines are taken back from end while they fit
     * in pageHeight less used, not past the start of a chapter.
     */
    public TextCursor findPageStart(TextCursor end, int used, int pageHeight) {
        float room = pageHeight - used;
        Paragraph paragraph = end.getParagraph();
        TextCursor result = new TextCursor(paragraph);
        float total = 0;
        float bottomSpace = -1;
        TextCursor limit = end;
        while (paragraph != null) {
            List<LineInfo> lines = linesOf(paragraph, limit);
            for (int i = lines.size() - 1; i >= 0; i--) {
                LineInfo line = lines.get(i);
                if (bottomSpace < 0) {
                    bottomSpace = line.getFullHeight() - line.getHeight();
                } else if (total + line.getFullHeight() - bottomSpace > room) {
                    return result;
                }
                total += line.getFullHeight();
                result = new TextCursor();
                result.setCursor(line.getStartCursor());
            }
            Paragraph previous = paragraph.getPrevious();
            if (previous == null || isSectionEnd(previous)) {
                break;
            }
            paragraph = previous;
            limit = null;
        }
        return result;
    }

    private List<LineInfo> linesOf(Paragraph paragraph, TextCursor limit) {
        List<LineInfo> lines = new ArrayList<>();
        TextCursor cursor = new TextCursor(paragraph);
        while (!cursor.isEndOfParagraph() && (limit == null || cursor.compareTo(limit) < 0)) {
            LineInfo line = layoutLine(cursor);
            lines.add(line);
            cursor.setCursor(line.getEndCursor());
        }
        return lines;
    }

    private static boolean isSectionEnd(Paragraph paragraph) {
        return paragraph.getModelParagraph().getKind() == TextParagraph.KIND_END_OF_SECTION;
    }

    /**
     * One line from cursor: words while they fit across the page (a paragraph's first line is
     * indented unless it is a heading); a word too long for a whole line is split between chars.
     * An image takes a line of its own.
     */
    private LineInfo layoutLine(TextCursor from) {
        LineInfo line = new LineInfo(from);
        Paragraph paragraph = from.getParagraph();
        int element = from.getElementIndex();
        int charIndex = from.getCharIndex();
        int count = paragraph.getParagraphLength();
        float width = mRenderKit.getPageWidth();
        boolean heading = count > 0 && paragraph.getElement(0) instanceof StyleElement;
        float x = from.isStartOfParagraph() && !heading ? mRenderKit.getIndent() : 0;
        boolean space = false;
        float imageHeight = 0;
        while (element < count) {
            TextElement e = paragraph.getElement(element);
            if (e instanceof WordElement) {
                WordElement word = (WordElement) e;
                float spaceWidth = space && !line.items.isEmpty() ? mRenderKit.getSpaceWidth() : 0;
                int length = word.length - charIndex;
                float wordWidth = mRenderKit.measure(word.data, word.offset + charIndex, length);
                if (x + spaceWidth + wordWidth <= width) {
                    line.items.add(new LineInfo.Item(word, charIndex, length, x + spaceWidth, spaceWidth > 0));
                    x += spaceWidth + wordWidth;
                    element++;
                    charIndex = 0;
                    space = false;
                    continue;
                }
                if (!line.items.isEmpty()) {
                    break;
                }
                int fit = 1;
                while (fit < length && x + mRenderKit.measure(word.data, word.offset + charIndex, fit + 1) <= width) {
                    fit++;
                }
                line.items.add(new LineInfo.Item(word, charIndex, fit, x, false));
                charIndex += fit;
                break;
            }
            if (e instanceof ImageElement) {
                // an image stands on a line of its own, scaled down to the page
                if (line.hasContent()) {
                    break;
                }
                int[] size = mRenderKit.getImageSize((ImageElement) e);
                if (size != null) {
                    line.image = (ImageElement) e;
                    line.imageWidth = size[0];
                    imageHeight = size[1];
                }
                element++;
                break;
            }
            space |= e == TextElement.SPACE;
            element++;
        }
        line.getEndCursor().setCursor(from);
        line.getEndCursor().moveTo(element, charIndex);
        line.height = line.image != null ? imageHeight : line.hasContent() ? mRenderKit.getLineHeight() : 0;
        line.baseline = mRenderKit.getBaseline();
        if (element >= count && line.hasContent()) {
            line.spaceAfter = mRenderKit.getLineHeight() * 0.3f;
        }
        return line;
    }
}
