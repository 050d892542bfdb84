package com.qq.reader.talmero.kernel.epublib;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.module.readpage.OnlinePayPage;
import com.qq.reader.plugin.tts.EpubComposer;
import com.qq.reader.talmero.kernel.QBookCore;

import format.epub.common.bookmodel.BookModel;
import format.epub.view.CursorPosition;

import java.io.IOException;

/**
 * EPUB core: builds the book model of its EPubInput and pages it with one QEPubPageWrapper, which
 * is also the base class's mPageWrapper. A position packs the paragraph (high 32 bits), the
 * element (bits 8..31) and the char (low 8 bits).
 */
public class QBookCoreEPub extends QBookCore {

    QEPubPageWrapper mEPubPageWrapper = new QEPubPageWrapper();

    public QBookCoreEPub() {
        super();
        mPageWrapper = mEPubPageWrapper;
        mBuffComposer = new EpubComposer(mPageWrapper);
    }

    /**
     * Reads the epub file of the input set before into its book model; false when it is no
     * readable epub or has no text.
     */
    @Override
    public boolean openBook(Mark m) {
        if (!(mSource instanceof EPubInput)) {
            return false;
        }
        EPubInput input = (EPubInput) mSource;
        String path = m != null && m.getBookPath() != null ? m.getBookPath() : input.getCurBook().getBookPath();
        BookModel model = BookModel.build(path);
        input.mBookModel = model;
        input.isParseOk = model != null && model.textModel.getParagraphsNumber() > 0;
        return input.isParseOk;
    }

    @Override
    public long getFileLength() {
        return mEPubPageWrapper.getFileLength();
    }

    @Override
    public Mark bulidBookmark(int status) {
        Mark mark = new Mark();
        mark.setStartPoint(getCurReadPosition().getAbsoluteOffset());
        mark.setDescriptionStr(mEPubPageWrapper.createBookMarkDescription());
        mark.setPercentStr(String.format("%.1f%%", getCurReadPercent() * 100));
        if (mSource != null && mSource.getCurBook() != null) {
            mark.setBookName(mSource.getCurBook().getBookName());
            mark.setBookPath(mSource.getCurBook().getBookPath());
        }
        return mark;
    }

    @Override
    public boolean gotoPosition(QTextPosition pos, boolean updateSelect, boolean notifyregistorOb,
                                boolean notifyfingerOb) throws IOException {
        return mEPubPageWrapper.gotoPosition(new CursorPosition(pos.getParagraphIndex(), pos.getElementIndex(),
                pos.getCharIndex()));
    }

    @Override
    public void reBuildCurBuff(boolean flag, boolean isKeepCurpos, boolean isreParseBuff) {
        mEPubPageWrapper.rebuild();
    }

    /** Epub books are whole local files: no chapter waits to be bought. */
    @Override
    public OnlinePayPage getPayPage() {
        return null;
    }

    public int getTextElementCountInParagraph(long fromPosition, long endPosition) {
        return mEPubPageWrapper.getTextElementCountInParagraph(fromPosition, endPosition);
    }

    public long getPointByCloudChapterAndOffset(int chapterIndex, int offset) {
        return mEPubPageWrapper.getPointByCloudChapterAndOffset(chapterIndex, offset);
    }
}
