/*
 * Builds the bookshelf's book list. It reads the default bookmarks, adds a bookmark for each
 * imported file not yet on the shelf, and then keeps only the books in the requested category.
 * Because composeBooks runs before the filter, new imports are saved and included before
 * filtering. Three static comparators give orderings for mark lists: by sort value, by sort index
 * and then operate time, and with the activated shelf book first.
 */
package com.qq.reader.module.bookshelf;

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

public class BookShelfModel implements BookShelfContract.Model{
    /**
     * Orders marks by descending sort value. For values 5 and 10, compare returns 1, which places
     * the 10 first; equal values return 0.
     */
    public static final Comparator<Mark> COMPARATOR_SORTBY_UPDATETIME = new Comparator<Mark>() {
        public int compare(Mark mark, Mark mark1) {
            return compareByUpdateTime(mark, mark1);
        }

        public int compareByUpdateTime(Mark mark, Mark mark1) {
            long mark1SortValue = mark1.getSortValue();
            long markSortValue = mark.getSortValue();
            if (mark1SortValue > markSortValue)
                return 1;
            return mark1SortValue >= markSortValue ? 0 : -1;
        }
    };

    /**
     * Orders by descending sort index, and for equal indexes by descending operate time. For
     * example, indexes 2 and 3 put the 3 first without looking at the times.
     */
    public static final Comparator<Mark> COMPARATOR_SORTBY_OPERATETIME = new Comparator<Mark>() {
        public int compare(Mark mark, Mark mark1) {
            return compareByOperateTime(mark, mark1);
        }

        public int compareByOperateTime(Mark mark, Mark mark1) {
            int mark1SortIndex = mark1.getSortIndex();
            int markSortIndex = mark.getSortIndex();
            if (mark1SortIndex == markSortIndex) {
                long mark1OperateTime = mark1.getOperateTime();
                long markOperateTime = mark.getOperateTime();
                if (mark1OperateTime > markOperateTime)
                    return 1;
                return mark1OperateTime >= markOperateTime ? 0 : -1;
            } else {
                if (mark1SortIndex > markSortIndex)
                    return 1;
                else
                    return -1;
            }
        }
    };

    /**
     * Puts the book whose id matches the activated shelf book's net id ahead of the others and
     * treats every other pair as equal, so a stable sort such as Collections.sort keeps their
     * relative order. With no shower, every pair compares equal.
     */
    public static final Comparator<Mark> COMPARATOR_SORTBY_ISACTIVATE = new Comparator<Mark>() {
        public int compare(Mark mark, Mark mark1) {
            return compareByActivate(mark, mark1);
        }

        public int compareByActivate(Mark mark, Mark mark1) {
            ActivateShelfShower activateshelfshower = ActivateShelfHandler.getInstance().getShowerWithMemory();
            if (activateshelfshower == null)
                return 0;
            long activateNetId = activateshelfshower.getBookNetId();
            long mark1BookId = mark1.getBookId();
            long markBookId = mark.getBookId();
            if (mark1BookId == activateNetId)
                return 1;
            return markBookId != activateNetId ? 0 : -1;
        }
    };

    /**
     * 获取书架数据
     * <p>
     * 1、将导入的书籍添加到书架列表
     * 2、处理分类的相关操作
     */
    @Override
    public Mark[] getBookShelfBooksData(int categoryID) {
        List<Mark> defaultBookmarks = BookmarkHandle.getInstance().getDefaultBookmarks();

        //这里有导入的书籍，就加到书籍列表
        composeBooks(defaultBookmarks);

        //这里处理书籍的分类，全部分类

        Mark targetCategoryMarks[] = new Mark[defaultBookmarks.size()];
        defaultBookmarks.toArray(targetCategoryMarks);

        // An empty shelf yields null, while a category filter that matches nothing yields an empty
        // array, so callers must handle both.
        if (targetCategoryMarks != null && targetCategoryMarks.length > 0){
            if (categoryID != Mark.CATEGORY_ALL_VALUE_ID){
                ArrayList<Mark> data = new ArrayList<>();
                for (int i = 0; i < targetCategoryMarks.length; i++) {
                    Mark mark = targetCategoryMarks[i];
                    if (mark.getCategoryID() == categoryID){
                        data.add(mark);
                    }
                }
                targetCategoryMarks = new Mark[data.size()];
                data.toArray(targetCategoryMarks);
            }
        }else {
            targetCategoryMarks = null;
        }

        return targetCategoryMarks;
    }

    public List<Mark> composeBooks(List<Mark> defaultBookmarks) {
        //添加导入书列表---START
        File[] importBooks = BookImporter.getImportBooks();
        // Each imported file is matched by absolute path against the bookmarks passed in, and only
        // unmatched files get a new mark.
        if (importBooks != null && importBooks.length > 0) {
            List<Mark> importMarks = new ArrayList<Mark>();
            for (File file : importBooks) {
                boolean isNew = true;
                Iterator<Mark> iterator = defaultBookmarks.iterator();
                while (iterator.hasNext()) {
                    Mark mark = iterator.next();
                    if (file != null && file.getAbsolutePath().equals(mark.getBookPath())) {
                        isNew = false;
                        break;
                    }

                }
                if (isNew) {
                    String path = file.getAbsolutePath();
                    // The name is the text after the last slash: /sdcard/books/a.txt gives a.txt.
                    // With no slash, lastIndexOf returns -1 and the whole path is kept.
                    String bookName = path.substring(path.lastIndexOf("/") + 1, path.length());
                    Mark localMark = LocalBookHelper.buildLocalMark(bookName, file.getAbsolutePath());
                    importMarks.add(localMark);
                    // The new mark is also persisted through addAutoBookMark, not only added to
                    // the returned list.
                    BookmarkHandle.getInstance().addAutoBookMark(localMark, true);
                }
            }
            // New marks are appended only after the loop, so each file is compared with the
            // bookmarks handed in and not with imports found in this call. The input list is
            // changed in place and returned.
            defaultBookmarks.addAll(importMarks);
        }
        return defaultBookmarks;
        //添加导入书列表---END/
    }

    @Override
    public void doSort(ArrayList<Mark> source, int sort) {

    }
}
