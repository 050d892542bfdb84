/*
 * Declares what the bookshelf screen must display: a category, a book's name and cover, a list of
 * marks, an empty state, and loading hidden, plus adapter access.
 */
package bookshelf.contract;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.module.bookshelf.view.BookShelfAdapter;

import java.util.ArrayList;

public interface BookshelfView extends BaseContract.BaseView{
    BookShelfAdapter getAdapter();
    void showCategory(int category);
    void showBookInfo(String bookName,String bookCoverImgUrl);
    void showMarks(ArrayList<Mark> marks);
    void showEmpty();
    void hideLoading();
}
