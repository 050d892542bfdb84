/*
 * Book detail page whose request URL is the detail endpoint followed by the book id, which is read
 * once from the entry bundle and defaults to 0 when missing.
 */
package app.bookstore.authorcat;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;

/**
 * 书籍详情页
 */
public class BookDetailPage extends BaseArticleListProvider {

    public long bookId;

    public BookDetailPage(Bundle bundle) {
        super(bundle);
        if (bundle != null) {
            bookId = bundle.getLong("URL_BUILD_PERE_BOOK_ID", 0L);
        }
    }

    @Override
    public String buildUrl(Bundle bundle) {
        return ServerUrl.QURL_BOOK_DETAIL_URL + ServerUrl.PARA_OPEN_BOOK_ID + bookId;
    }
}
