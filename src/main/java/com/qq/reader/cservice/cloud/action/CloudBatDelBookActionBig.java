/*
 * A sync action that deletes one book with the method "delete" at immediate level. The base
 * constructor receives -1 as the book id. The real id lives in this class's own field, and the
 * getBookId override returns it. As a result, toString and equals see the real id.
 */
package com.qq.reader.cservice.cloud.action;

public class CloudBatDelBookActionBig extends CloudSyncAction {

    //同步提交的方法名字
    public static final String COMMIT_METHOD = "delete";
    /**
     * Hides the base field, which stays -1; the inherited hashCode reads that base value, so it is
     * the same for every instance.
     */
    long mBookId;
    public CloudBatDelBookActionBig(long bookId) {
        super(-1, 1, 0, 0);
        mSyncMethod = COMMIT_METHOD;
        mBookId = bookId;
        mLevel = LEVEL_IMMEDIATELY;
    }

    @Override
    public long getBookId() {
        return mBookId;
    }

    /**
     * Compares method, book id, chapter and size, so instances for different books are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof CloudBatDelBookActionBig) {
            if (!this.mSyncMethod.equals(((CloudSyncAction) o).getCommitMethod())){
                return false;
            } else {
                // o is also of this class, so its getBookId returns its own field, and books are
                // compared by their real ids.
                if (this.mBookId == ((CloudSyncAction) o).getBookId()
                        && this.mChapterId == ((CloudSyncAction) o).getChapterId()
                        && this.mSizeOfChapter == ((CloudSyncAction) o).getSizeOfChapter())
                    return true;
                else
                    return false;
            }
        } else {
            return false;
        }
    }

}
