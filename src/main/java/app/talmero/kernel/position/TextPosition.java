package app.talmero.kernel.position;

import com.qq.reader.common.mark.QTextPosition;

/**
 * A reading position. Absolute positions are packed longs (see PositionUtil); part-typed ones
 * also carry the chapter (part) index. A position can instead be relative: chapter plus offset in
 * the chapter.
 */
public class TextPosition extends QTextPosition {

    /** The kind of line (TextLine.getType()) the position was taken from. */
    private int type;

    public TextPosition() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public TextPosition(long position) {
        setPosition(position);
    }

    public void setPosition(long position) {
        setAbsoluteOffset(position);
    }

    public void setChapterPosition(long chapterIndex, long chapterOffset) {
        setRelativeOffset((int) chapterIndex, chapterOffset);
    }

    public long getOffset() {
        return getAbsoluteOffset();
    }

    public long getValue() {
        return getAbsoluteOffset();
    }

    public boolean isPartPosition() {
        return getPosType() == POS_TYPE_ABSOLUTE
                && PositionUtil.getPositionType(getAbsoluteOffset()) != PositionUtil.TYPE_OLD;
    }

    @Override
    public int getChapterIndex() {
        return isPartPosition() ? PositionUtil.partOf(getAbsoluteOffset()) : super.getChapterIndex();
    }

    @Override
    public int getParagraphIndex() {
        return isPartPosition() ? PositionUtil.getParagraph(getAbsoluteOffset()) : super.getParagraphIndex();
    }
}
