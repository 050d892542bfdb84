/*
 * Contract for online books: the stored list as one string, deletion by Mark with a Handler, and
 * lookup by id.
 */
package com.qq.reader.cservice.onlineread;

import android.os.Handler;

import com.qq.reader.common.mark.Mark;

/**
 * 在线小说存取接口
 */
public interface IOnlineBookModel {
    /**
     * 读取本地存储的在线书籍
     *
     */
    String getLocalBookList();

    /**
     * 删除在线书籍
     */
    void delBook(Mark mark, boolean type, Handler handler);

    boolean findBook(long id);
}
