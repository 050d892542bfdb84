/*
 * A sync action that submits a book with its chapter, size and update time under the method "add",
 * at immediate level.
 */
package com.qq.reader.cservice.cloud.action;

/**
 * 后台同步对象
 *
 */
public class CloudAddBookAction extends CloudSyncAction{

    //同步提交的方法名字
    public static final String COMMIN_METHOD = "add";

    public CloudAddBookAction(long bookId, int chapterId, int sizeOfChapter, long updateTime) {

        super(bookId, chapterId, sizeOfChapter,updateTime);
        mSyncMethod = COMMIN_METHOD;
        mLevel = LEVEL_IMMEDIATELY;
    }

}
