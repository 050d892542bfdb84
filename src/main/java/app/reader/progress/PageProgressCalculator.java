/*
 * Turns two positions into an integer ceiling percentage: after comparePosition checks on the
 * navigator, it sums paragraph lengths read through ElementSource from the part's current
 * PageSource.
 */
package app.reader.progress;

import app.epub.layout.ElementSource;

import app.epub.page.PageSource;

import app.reader.epub.layout.EpubPageModel;
import app.reader.epub.layout.PageNavigator;

import app.reader.text.BookPart;

import app.talmero.kernel.position.TextPosition;

public class PageProgressCalculator implements ProgressCalculator{

    public PageNavigator pageModel;

    public PageProgressCalculator(PageNavigator pageModel) {
        this.pageModel = pageModel;
    }

    @Override
    public int getTotal() {
        return pageModel.getLastPageNumber();
    }

    @Override
    public int computeProgress(TextPosition currentPosition, TextPosition endPosition, BookPart part) {
        return progressBetween(currentPosition, endPosition, part);
    }

    public final int progressBetween(TextPosition start, TextPosition end, BookPart part) {
        // Null positions give -1; after that, an end ranked 0 by comparePosition gives 0 whatever
        // the start, a negative end gives -1, and a positive start gives 1.
        if (start == null || end == null) {
            return -1;
        }
        int result;
        final int startSectionNumber = pageModel.comparePosition(start);
        final int endSectionNumber = pageModel.comparePosition(end);

        if (endSectionNumber == 0) {
            result = 0;
        } else if (endSectionNumber < 0) {
            result = -1;
        } else if (startSectionNumber > 0) {
            result = 1;
        } else {
            TextPosition end1 = pageModel.getEndPosition();
            int startIndex = start.getParagraphIndex(); //开始索引
            int startMarkedSize = 0;
            int endIndex = end1.getParagraphIndex();
            final int lengthEnd = end.getParagraphIndex();

            // part must be an EpubPageModel or the cast throws ClassCastException; a null current
            // model gives 0.
            PageSource pageSource = ((EpubPageModel) part).getCurrentModel();
            if (pageSource == null) {
                return 0;
            }

            // The do-while below reads the start paragraph even when it is not before the end's
            // paragraph.
            int sizeOfAll = 0;

            // 累加从开始段落到结束段落的总长度，以及endIndex之前的长度
            do {
                ElementSource source = ElementSource.of(pageSource, startIndex);
                sizeOfAll += source.getLength();
                if (startIndex < endIndex) {
                    startMarkedSize += source.getLength();
                }
            } while (++startIndex < lengthEnd);
            int sizeOneAll = end1.getElementIndex() + startMarkedSize;
            // E.g. start paragraph 2 at element 0, end paragraph 5 and navigator end paragraph 4
            // at element 5, with paragraphs 2, 3 and 4 measuring 10, 20 and 30, give sizeOfAll 60,
            // startMarkedSize 30 and ceil(35 * 100 / 60) = 59.
            result = (int) Math.ceil(sizeOneAll * 100.0f / (sizeOfAll - start.getElementIndex()));
        }
        return result;
    }

}
