/*
 * Feeds EPUB text to a sentence producer for text-to-speech, with one buffer per paragraph.
 * breakCurBuffWithPoint starts at the current read position and queues the rest of that paragraph
 * and each following paragraph up to the page's last index. breakCurBuff later resumes at the
 * paragraph after the last one queued. Each buffer holds the joined word text plus start and end
 * positions packed as absolute offsets, and mLastIndex is the state the two methods share.
 * initProducer must run first: while mProducer is null, both break methods queue nothing and just
 * return true.
 */
package com.qq.reader.plugin.tts;

import app.talmero.kernel.position.TextPosition;
import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.plugin.tts.model.EpubBufferHolder;
import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.kernel.QPageWrapper;
import com.qq.reader.talmero.kernel.epublib.EPubInput;

import format.epub.view.Paragraph;
import format.epub.view.TextElement;
import format.epub.view.WordElement;

public class EpubComposer extends TtsBuffComposer {
    /**
     * Index of the last paragraph handed to the producer. It starts at 0, so a breakCurBuff call
     * before any other would begin at paragraph 1.
     */
    private int mLastIndex = 0;

    public EpubComposer(QPageWrapper wrapper) {
        super(wrapper);
    }

    @Override
    public boolean breakCurBuffWithPoint() {
        if (mProducer != null) {
            QTextPosition startPosition = mPageWrapper.getCurReadPosition();
            // The read position gives the paragraph and the element inside it where speech begins;
            // only that first paragraph is cut at an element.
            int startWordIndex = startPosition.getElementIndex();
            int startSentenceIndex = startPosition.getParagraphIndex();
            Paragraph p = Paragraph.findParagraph(((EPubInput) mInput).getTextModel(), startSentenceIndex);
            int endIndex = mPageWrapper.getLastIndex();
            // The do-while queues the starting paragraph even when its index is already past the
            // page's last index.
            do {
                int count = p.getElementCount();

                StringBuffer sb = new StringBuffer();
                // Only WordElement entries add text, and they are appended with no separator
                // between them.
                for (int index = startWordIndex; index < count; index++) {
                    TextElement text = p.getElement(index);
                    if (text instanceof WordElement) {
                        WordElement word = (WordElement) text;
                        sb.append(word.getText());
                    }
                }
                TextPosition start = new TextPosition();
                // The paragraph index goes in the upper 32 bits and the element index is shifted
                // left by 8, leaving the low 8 bits zero; paragraph 3, element 5 gives 12884901888
                // + 1280 = 12884903168.
                start.setAbsoluteOffset(((long) p.index << 32) | (((long) startWordIndex) << 8) | 0);

                TextPosition end = new TextPosition();
                // The end is element 0 of the next paragraph, so paragraph 3 ends at 4<<32. The 1L
                // makes the add and shift 64-bit, because an int shifted by 32 keeps its value
                // unchanged.
                end.setAbsoluteOffset((p.index + 1L) << 32);
                EpubBufferHolder buffer = new EpubBufferHolder(sb.toString(), start, end);
                mProducer.addBufferHolder(buffer);
                // Every paragraph after the first is read from its first element.
                startWordIndex = 0;

                // Updated per paragraph so breakCurBuff knows where this pass stopped.
                mLastIndex = p.index;
                p = p.getNext();
            } while (p != null && p.index <= endIndex);
        }
        return true;
    }

    @Override
    public boolean breakCurBuff() {
        if (mProducer != null) {
            // Resumes after the last paragraph queued: with mLastIndex 7 and a page last index of
            // 10, paragraphs 8 to 10 are queued, and nothing is queued if 8 is past it.
            int index = mLastIndex + 1;
            Paragraph p = Paragraph.findParagraph(((EPubInput) mInput).getTextModel(), index);
            int endIndex = mPageWrapper.getLastIndex();
            while (p != null && p.index <= endIndex) {
                int count = p.getElementCount();

                StringBuffer sb = new StringBuffer();
                // index is reused as the element counter; its paragraph value is not needed after
                // findParagraph.
                for (index = 0; index < count; index++) {
                    TextElement text = p.getElement(index);
                    if (text instanceof WordElement) {
                        WordElement word = (WordElement) text;
                        sb.append(word.getText());
                    }
                }

                TextPosition start = new TextPosition();
                // Whole paragraphs start at element 0, so only the paragraph index is packed.
                start.setAbsoluteOffset(((long) p.index << 32));
                TextPosition end = new TextPosition();
                end.setAbsoluteOffset((p.index + 1L) << 32);
                EpubBufferHolder buffer = new EpubBufferHolder(sb.toString(), start, end);
                mProducer.addBufferHolder(buffer);

                mLastIndex = p.index;
                p = p.getNext();
            }
        }
        return true;
    }

    @Override
    public void initProducer(QBookCore core) {
        // Creates a fresh producer thread with the EPUB parser and starts it, so it waits on its
        // buffer queue for the break methods to add paragraphs.
        mProducer = new SentenceProducer();
        mProducer.initParser(IDataProducer.TYPE_PARSER_EPUB);
        mProducer.setBookCore(core);
        mProducer.start();
    }
}
