/*
 * Abstracts chapter loading: load a Mark through a Handler, check a book id, give a key.
 */
package app.online.worker;

import android.os.Handler;

import com.qq.reader.common.mark.Mark;

/**
 * 章节加载模块的抽象接口
 */
public interface OnlineBookSource {
    void loadMark(Mark mark, boolean justBuy, Handler handle);

    boolean hasBook(long bid);

    String getKey();
}
