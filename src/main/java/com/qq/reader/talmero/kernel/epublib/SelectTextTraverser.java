/*
 * Each traverse call first empties one shared builder, so getText returns only the text of the
 * latest call; setModel must come before traverse or nothing is collected. Both ends are
 * inclusive: from's element and char, and to's element and char, are all taken.
 */
package com.qq.reader.talmero.kernel.epublib;

import com.qq.reader.talmero.kernel.ZLTextPosition;

import format.epub.common.text.model.TextModel;
import format.epub.view.Paragraph;
import format.epub.view.TextElement;
import format.epub.view.WordElement;

/**
 * Collects the text between two positions of an epub: the words (and the spaces between them),
 * a line break between paragraphs.
 */
public class SelectTextTraverser {
    private EPubInput mModel;
    private final StringBuilder mText = new StringBuilder();

    public void setModel(EPubInput model) {
        mModel = model;
    }

    public void traverse(ZLTextPosition from, ZLTextPosition to) {
        // Clearing comes first so that a call without a model leaves getText empty instead of
        // keeping the previous selection.
        mText.setLength(0);
        TextModel model = mModel == null ? null : mModel.getTextModel();
        if (model == null) {
            return;
        }
        for (int p = from.getParagraphIndex(); p <= to.getParagraphIndex(); p++) {
            Paragraph paragraph = Paragraph.findParagraph(model, p);
            if (paragraph == null) {
                // A paragraph that cannot be found ends the walk; the text gathered up to it is
                // kept.
                break;
            }
            int start = p == from.getParagraphIndex() ? from.getElementIndex() : 0;
            int end = p == to.getParagraphIndex() ? to.getElementIndex() : paragraph.getParagraphLength() - 1;
            // The second bound stops at the paragraph's end even when to's element index lies past
            // it.
            for (int i = start; i <= end && i < paragraph.getParagraphLength(); i++) {
                TextElement e = paragraph.getElement(i);
                if (e instanceof WordElement) {
                    WordElement word = (WordElement) e;
                    // Only the range's first word is cut at from's char and only its last at to's
                    // char plus one. Example: a 5-char word that is both first and last, with from
                    // char 1 and to char 3, gives first 1, last 4, three chars; Math.max turns a
                    // reversed pair into zero chars.
                    int first = i == start && p == from.getParagraphIndex() ? from.getCharIndex() : 0;
                    int last = i == end && p == to.getParagraphIndex() ? Math.min(word.length, to.getCharIndex() + 1)
                            : word.length;
                    mText.append(word.data, word.offset + first, Math.max(0, last - first));
                } else if (e == TextElement.SPACE) {
                    mText.append(' ');
                }
            }
            // The last paragraph gets no trailing line break.
            if (p < to.getParagraphIndex()) {
                mText.append('\n');
            }
        }
    }

    public String getText() {
        return mText.toString();
    }
}
