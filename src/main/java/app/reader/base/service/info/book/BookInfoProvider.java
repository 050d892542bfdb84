package app.reader.base.service.info.book;

/**
 * Extra information kept about books (e.g. the source line shown in the shelf menu).
 */
public interface BookInfoProvider {

    interface Store {
        String getExtraInfo(String bookId);
    }

    Store getStore();
}
