/*
 * Holds a reading position in one of two forms chosen by mPosType: an absolute packed offset, or a
 * chapter index plus an offset within that chapter. equals and hashCode use only the fields of the
 * active form. compareTo follows this object's form and reads the same form from the other object.
 * setRelativeOffset switches to the relative form, while setAbsoluteOffset stores the offset
 * without changing the form. needKeepPos is a separate flag that takes no part in equality,
 * ordering or copyFrom.
 */
package com.qq.reader.common.mark;

import java.util.List;

/**
 * QTextPosition(坐标模型)
 * 绝对位置：mTextOffset 中按位存放段落索引(高32位)、元素索引(中间24位)和字符索引(低8位)
 * 相对位置：章节索引 + 章节内偏移
 */
public class QTextPosition implements Comparable<QTextPosition> {
    public static final int POS_TYPE_ABSOLUTE = 0; //绝对位置偏移
    public static final int POS_TYPE_RELATIVE = 1; //相对位置偏移

    /**
     * Only setRelativeOffset and copyFrom change this value, and nothing here sets it back to
     * absolute.
     */
    private int mPosType = POS_TYPE_ABSOLUTE;

    private int mChapterIndex; //章节索引

    public int getParagraphIndex() {
        // For example, offset 0x0000000300000A05 gives paragraph 3, element 10 and char 5.
        return ((int) ((0xFFFFFFFF00000000L & mTextOffset) >> 32L));
    }

    public int getElementIndex() {
        return (int) ((mTextOffset >> 8) & 0xFFFFFFL);
    }

    public int getCharIndex() {
        // Only 8 bits hold the char index, so it ranges from 0 to 255.
        return (int) (0xFF & mTextOffset);
    }

    private long mTextOffset;

    private long mChapterOffset;

    private boolean  needKeepPos;

    public int getPosType() {
        return mPosType;
    }


    public void setAbsoluteOffset(long absoluteOffset) {
        // The type is left as it is, so on a relative position this value is ignored by equals,
        // hashCode and compareTo.
        mTextOffset = absoluteOffset;
    }

    //设置相对偏移
    public void setRelativeOffset(int chapterIndex, long chapterOffset) {
        mChapterIndex = chapterIndex;
        mChapterOffset = chapterOffset;
        mPosType = POS_TYPE_RELATIVE;
    }

    public long getAbsoluteOffset() {
        return mTextOffset;
    }

    public int getChapterIndex() {
        return mChapterIndex;
    }

    public int getChapterIndexForHardCover(List<Mark> chapterList, long offset) {
        // Offset 0 maps to chapter 0 without a scan, even for an empty list.
        if (offset == 0) {
            return 0;
        }
        // Finds i with start(i) <= offset < start(i+1). With starts 0, 100 and 250, offset 120
        // gives 1. An offset matching no range, including any past the last start, gives size-1,
        // so an empty list gives -1.
        for (int i = 0; i < chapterList.size() - 1; i++) {
            if (chapterList.get(i).getStartPoint() <= offset && offset < chapterList.get(i + 1).getStartPoint()) {
                return i;
            }
        }
        return chapterList.size() - 1;
    }

    public long getChapterOffset() {
        return mChapterOffset;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash uses only the active form's fields, which keeps it consistent with equals.
        if (mPosType == POS_TYPE_RELATIVE) {
            result = prime * result + (int) (mChapterOffset ^ (mChapterOffset >>> 32));
            result = prime * result + mChapterIndex;
        } else {
            result = prime * result + (int) (mTextOffset ^ (mTextOffset >>> 32));
        }
        return result;
    }

    public void copyFrom(QTextPosition another) {
        mChapterIndex = another.getChapterIndex();
        mChapterOffset = another.getChapterOffset();
        mTextOffset = another.getAbsoluteOffset();
        // needKeepPos is not copied and keeps its current value.
        mPosType = another.getPosType();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QTextPosition)) {
            return false;
        }
        QTextPosition p = (QTextPosition) obj;
        // Positions of different types are never equal, even if they describe the same place.
        if (mPosType != p.mPosType) {
            return false;
        } else if (mPosType == POS_TYPE_RELATIVE) {
            return p.mChapterIndex == mChapterIndex && p.mChapterOffset == mChapterOffset;
        } else {
            return p.mTextOffset == mTextOffset;
        }
    }

    /**
     * 比较位置（按本位置的类型比较相对或绝对偏移）
     */
    @Override
    public int compareTo(QTextPosition another) {
        if (mPosType == POS_TYPE_RELATIVE) {
            // The chapter indexes decide the order first, through the sign of their difference.
            int ret = mChapterIndex - another.getChapterIndex();
            if (ret != 0) {
                return ret;
            }
            // The long difference is reduced to -1, 0 or 1 instead of being cast to int.
            long rel = mChapterOffset - another.getChapterOffset();
            if (rel > 0) {
                return 1;
            } else if (rel == 0) {
                return 0;
            } else {
                return -1;
            }
        } else {
            // The other position's absolute offset is used whatever its own type is.
            long rel = mTextOffset - another.getAbsoluteOffset();
            //本位置在另一个位置之后，返回“1”
            if (rel > 0) {
                return 1;
            } else if (rel == 0) {  //相等返回0
                return 0;
            } else {                //本位置在另一个位置之前，返回“-1”
                return -1;
            }
        }
    }

    public boolean isNeedKeepPos() {
        return needKeepPos;
    }

    public void setNeedkeepPos(boolean needKeepPos) {
        this.needKeepPos = needKeepPos;
    }
}
