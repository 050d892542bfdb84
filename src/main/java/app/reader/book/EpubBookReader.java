/*
 * Reads EPUB books by having ReaderManager open the path, with a LoadListener that forwards
 * onLoaded to the count listener when one is given.
 */
package app.reader.book;

import app.book.model.BookInfo;
import app.cache.PageCountCache;
import app.reader.render.LoadListener;
import app.reader.render.ReaderManager;

public class EpubBookReader extends AbstractBookReader {

    @Override
    public BookInfo parseBookFile(String bookPath, final PageCountCache.PageCountListener countFinishedListener) {
        // openBook's result goes straight back to parseBook, which treats null as failure.
        return ReaderManager.openBook(bookPath, new LoadListener() {
            @Override
            public void onLoaded() {
                if (countFinishedListener != null) {
                    countFinishedListener.onCountFinished();
                }
            }
        });
    }
}
