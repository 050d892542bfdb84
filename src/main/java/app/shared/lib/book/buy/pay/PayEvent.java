package app.shared.lib.book.buy.pay;

import com.qq.reader.bookhandle.buy.book.BookPayResult;

/**
 * 整本购买的结果
 */
public class PayEvent extends BookPayResult {

    public PayEvent(String bookId) {
        super(bookId);
    }

    public String getMessage() {
        return getErrorMsg();
    }
}
