/*
 * Gives callers the bookshelf view's Handler.
 */
package com.qq.reader.cservice.onlineread;

import android.os.Handler;

public interface IBookShelfView {
    Handler getHandler();
}
