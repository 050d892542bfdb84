/*
 * Builds the bookshelf's list of marks from stored bookmarks and adds marks for imported files
 * that have none yet, optionally keeping only one category. getMarksByCategory calls
 * appendLocalBooks, which both extends the list and saves each new local mark through
 * BookmarkHandle. Comparators for ordering marks are exposed as static fields.
 */
package bookshelf.contract;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.db.handle.ActivateShelfHandler;
import com.qq.reader.common.mark.ActivateShelfShower;
import com.qq.reader.common.mark.LocalBookHelper;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.BookImporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class BookshelfModelImpl implements BookshelfModel {

    /**
     * Puts a higher sort index first and breaks ties by newer operate time; e.g. indices 5 and 3
     * put the index-5 mark first.
     */
    public static final Comparator<Mark> sortByIndexComparator = new Comparator<Mark>() {
        public int compare(Mark first, Mark second) {
            if (second.getSortIndex() == first.getSortIndex()) {
                if (second.getOperateTime() > first.getOperateTime()) {
                    return 1;
                }
                if (second.getOperateTime() < first.getOperateTime()) {
                    return -1;
                }
                return 0;
            } else if (second.getSortIndex() > first.getSortIndex()) {
                return 1;
            } else {
                return -1;
            }
        }
    };
    private static  final Comparator<Mark> sortByIndexComparator2 = new Comparator<Mark>() {
        public int compare(Mark first, Mark second) {
            // Orders marks by descending sort value, with equal values comparing equal.
            if (second.getSortValue() > first.getSortValue()) {
                return 1;
            }
            return second.getSortValue() < first.getSortValue() ? -1 : 0;
        }
    };
    /**
     * Moves the mark whose book id matches the active shelf entry's net id to the front; every
     * other pair, and every pair when there is no entry, compares equal.
     */
    public static final Comparator<Mark> activatedFirstComparator = new Comparator<Mark>() {
        public int compare(Mark first, Mark second) {
            ActivateShelfShower shower = ActivateShelfHandler.getInstance().getShowerWithMemory();
            if (shower == null) {
                return 0;
            }
            long activeId = shower.getBookNetId();
            long secondId = second.getBookId();
            long firstId = first.getBookId();
            if (secondId == activeId) {
                return 1;
            }
            return firstId == activeId ? -1 : 0;
        }
    };


    /**
     * Mutates and returns the same list, comparing each imported file's absolute path with every
     * mark's book path.
     */
    public List<Mark> appendLocalBooks(List<Mark> bookList) {
        File[] allDoNotShowImportBooks = BookImporter.getImportBooks();
        if (allDoNotShowImportBooks != null && allDoNotShowImportBooks.length > 0) {
            List<Mark> localBooks = new ArrayList();
            for (File book : allDoNotShowImportBooks) {
                boolean bFind = false;
                Iterator it = bookList.iterator();
                while (it.hasNext()) {
                    Mark netBook =   ((Mark) it.next());
                    if (book != null && book.getAbsolutePath().equals(netBook.getBookPath())) {
                        bFind = true;
                        break;
                    }
                }
                // imported files without a bookmark get a local one
                if (!bFind) {
                    String strLocalPath = book.getAbsolutePath();
                    // The mark's name is the text after the last slash; e.g. "/sdcard/books/a.txt"
                    // gives "a.txt".
                    Mark localBook = LocalBookHelper.buildLocalMark(strLocalPath.substring(strLocalPath.lastIndexOf("/") + 1, strLocalPath.length()), strLocalPath);
                    localBooks.add(localBook);
                    // Each new local mark is saved at once, so a later call finds it among the
                    // stored marks and does not add it twice.
                    BookmarkHandle.getInstance().addMark(localBook, true);
                }
            }
            bookList.addAll(localBooks);
        }
        return bookList;
    }

    public Mark[] getMarksByCategory(int category) {
        List<Mark> bookList = BookmarkHandle.getInstance().getAllMarks();
        bookList = appendLocalBooks(bookList);
        Mark[] bookArray = new Mark[bookList.size()];
        bookList.toArray(bookArray);
        if(bookArray.length > 0){
            if (category != Mark.CATEGORY_ALL_VALUE_ID) {
                List<Mark> markSelected = new ArrayList<>();
                for (int i = 0; i < bookArray.length; i++) {
                    Mark book = bookArray[i];
                    if (book.getCategoryID() == category) {
                        markSelected.add(book);
                    }
                }
                bookArray = new Mark[markSelected.size()];
                markSelected.toArray(bookArray);
            }
        }else{
            // Returns null when there are no marks at all, but an empty array when marks exist and
            // none match the category.
            bookArray = null;
        }
        return bookArray;
    }
}
