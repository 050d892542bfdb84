package app.reader.base.bookshelf.data.cloud.model;

/**
 * Private-reading state of one shelf book as the cloud returned it.
 */
public class BookSecretModel {
    public long bookId;
    /** 1 private, 0 not. */
    public int privateState;

    public BookSecretModel(long bookId, int privateState) {
        this.bookId = bookId;
        this.privateState = privateState;
    }

    public long getBookId() {
        return bookId;
    }

    public int getPrivateState() {
        return privateState;
    }
}
