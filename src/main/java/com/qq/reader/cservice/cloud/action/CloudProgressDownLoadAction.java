/*
 * A progress-download sync action that keeps the base's empty method and normal level. Equality
 * and hash use only the book id, so two actions for one book are equal whatever their chapter or
 * size.
 */
package com.qq.reader.cservice.cloud.action;

/**
 * 后台同步对象，这个类的equal方法只比较了bookId
 */
public class CloudProgressDownLoadAction extends CloudSyncAction{

    public CloudProgressDownLoadAction(long bookId, int chapterId, int sizeOfChapter, long updateTime) {
        super(bookId, chapterId, sizeOfChapter,updateTime);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;

        }
        if (o instanceof CloudProgressDownLoadAction){
            if(this.mBookId != ((CloudSyncAction) o).getBookId()){
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the long id by XOR-ing its high 32 bits into its low 32 bits, matching equals;
        // e.g. bookId 5 gives 5.
        return (int) (mBookId ^ (mBookId >>> 32));
    }
}
