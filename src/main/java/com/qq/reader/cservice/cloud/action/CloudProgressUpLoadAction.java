/*
 * A sync action that uploads a book's chapter, size and update time under the method "update", at
 * the base's normal level.
 */
package com.qq.reader.cservice.cloud.action;

/**
 * 后台同步对象
 *
 */
public class CloudProgressUpLoadAction extends CloudSyncAction{

    //同步提交的方法名字
    public static final String COMMIN_METHOD = "update";

    public CloudProgressUpLoadAction(long bookId, int mChapterId, int sizeOfChapter, long updateTime) {
        super(bookId, mChapterId, sizeOfChapter,updateTime);
        mSyncMethod = COMMIN_METHOD;
    }

}
