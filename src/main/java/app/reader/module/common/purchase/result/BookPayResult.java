package app.reader.module.common.purchase.result;

/**
 * Result of buying a book (the book module's BookPayResult): getBuyFrom is where the purchase
 * was started (its extended type), getMessage the error text.
 */
public class BookPayResult extends com.qq.reader.bookhandle.buy.book.BookPayResult {
    public BookPayResult(String bookId) {
        super(bookId);
    }

    public int getBuyFrom() {
        return getExtType();
    }

    public String getMessage() {
        return getErrorMsg();
    }
}
