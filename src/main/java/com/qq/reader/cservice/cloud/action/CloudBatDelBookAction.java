/*
 * A sync action that carries a list of book ids so they are deleted in one "batdel" request at
 * immediate level. The base book id is fixed at -1, the chapter at 1 and the size at 0. Because of
 * this, equality in practice turns on the method and the id list.
 */
package com.qq.reader.cservice.cloud.action;

import java.util.List;

public class CloudBatDelBookAction extends CloudSyncAction {

    //同步提交的方法名字
    public static final String COMMIT_METHOD = "batdel";
    List<Long> mBookIds;

    public CloudBatDelBookAction(List<Long> bookIds) {
        super(-1, 1, 0, 0);
        mSyncMethod = COMMIT_METHOD;
        mBookIds = bookIds;
        mLevel = LEVEL_IMMEDIATELY;
    }

    public List<Long> getBookIds() {
        return mBookIds;
    }

    /**
     * The inherited hashCode reads only the fixed base fields, so every batch delete with this
     * method gets the same hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof CloudBatDelBookAction) {
            if (!this.mSyncMethod.equals(((CloudSyncAction) o).getCommitMethod())){
                return false;
            } else {
                if (this.isBookIdsQquals((CloudBatDelBookAction) o) && this.mChapterId == ((CloudSyncAction) o).getChapterId()
                        && this.mSizeOfChapter == ((CloudSyncAction) o).getSizeOfChapter())
                    return true;
                else
                    return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The lists match when their sizes are equal and each id here appears in the other; order is
     * ignored, and [1,1,2] against [1,2,2] counts as equal because the sizes match and every id is
     * found.
     */
    private boolean isBookIdsQquals(CloudBatDelBookAction o) {
        List<Long> longs = this.mBookIds;
        List<Long> oLongs = o.getBookIds();
        if (mBookIds.size() != oLongs.size()){
            return false;
        }else {
            for (Long bookId : longs){
                if ( ! oLongs.contains(bookId)){
                    return false;
                }
            }
            return true;
        }
    }

}
