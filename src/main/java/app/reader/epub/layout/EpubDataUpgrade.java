/*
 * Moves stored bookmarks and notes from an old packed position to one built with PositionUtil. Two
 * flag files under AppConstant.ROOT_PATH gate the work. createUpgradeFlagFile writes the first
 * flag. upgradeUserFlagIfNeeded then creates the second flag once and resets bookmarks and notes.
 * The convert methods do nothing while the second flag is absent. An old position holds one index
 * above bit 32, a 24-bit index in bits 8 to 31 and an 8-bit offset in bits 0 to 7. locateOffset
 * turns the high index into a pair of model index and page index by counting pages through the
 * EpubPageModel.
 */
package app.reader.epub.layout;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.UserMark;
import com.qq.reader.common.note.Note;
import com.qq.reader.core.config.AppConstant;
import com.tencent.mars.xlog.Log;

import app.login.service.LoginHelper;
import app.reader.note.NoteRepository;
import app.reader.note.db.BookNoteDatabase;
import app.lib.book.env.AppEnvironment;
import app.lib.book.model.Book;
import app.epub.layout.Element;
import app.epub.layout.FixedParagraphElement;
import app.epub.page.AlignedUnit;
import app.epub.page.ChapterPage;
import app.epub.page.PageSource;
import app.talmero.kernel.position.PositionUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class EpubDataUpgrade {

    /**
     * The false second argument is passed through unchanged to BookmarkHandle.deleteMarks.
     */
    public static void deleteBookmarks(String mBookPath) {
        BookmarkHandle.getInstance().deleteMarks(mBookPath, false);
    }

    /**
     * Any IOException, such as a missing parent directory, is only logged. An existing file is
     * left as it is, because createNewFile just returns false.
     */
    public static void createUpgradeFlagFile() {
        Log.i("EpubBookDataUpgrade", "checkIsNeedUpgrade");
        File file = new File(AppConstant.ROOT_PATH + "/epubUpgradeFlag");
        try {
            file.createNewFile();
            Log.i("EpubBookDataUpgrade", "创建文件 epubUpgradeFlag ");
        } catch (IOException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Goes through every stored mark, but only a mark whose encoding is 101 triggers the reset of
     * its book's marks and notes.
     */
    public static void upgradeBookmarksBeforeOpen() {
        Log.i("EpubBookDataUpgrade", "progressBookBeforeOpen");
        for (Mark mark : BookmarkHandle.getInstance().getAllMarks()) {
            if (mark.getEncoding() == 101) {
                deleteBookmarks(mark.getBookPath());
                List<Mark> localMarks = BookmarkHandle.getInstance().getUserMarks(mark.getBookId(), mark.getBookPath());
                if (localMarks != null) {
                    for (Mark m : localMarks) {
                        // Each user mark is deleted and then added back with the same object, so
                        // the store rewrites it in place.
                        BookmarkHandle.getInstance().deleteUserMark((UserMark) m);
                        BookmarkHandle.getInstance().addUserMark((UserMark) m);
                    }
                }

                // The path hash takes the place of a book id for local books; the same rule picks
                // bookId below.
                int bookHashPathId = Math.abs(mark.getBookPath().hashCode());
                String userId = null;
                if (LoginHelper.isLoggedIn(AppEnvironment.getInstance().getContext())) {
                    userId = LoginHelper.getLoginUin(AppEnvironment.getInstance().getContext());
                }
                // Notes are looked up by book id when it is non-zero, otherwise by the path hash.
                // userId stays null when nobody is logged in.
                List<Note> list = mark.getBookId() != 0 ? BookNoteDatabase.getInstance().getBookNotesByBookid(userId, mark.getBookId(), 2) : BookNoteDatabase.getInstance().getAll(bookHashPathId, 2);
                long bookId = mark.getBookId() != 0 ? mark.getBookId() : bookHashPathId;
                for (Note item : list) {
                    // Start and end points are reset to "0". convertOldNotes later skips a note
                    // when both points parse to 0 or less.
                    item.setStartPoint("0");
                    item.setEndPoint("0");
                    item.setBookPathId(bookId);
                    BookNoteDatabase.getInstance().updateNotePosition(bookId, item.getStartChapter(), item.getStartOffset(), item.getEndChapter(), item.getEndOffset(), item.getStartPoint(), item.getEndPoint(), item.getId());
                }
            }

        }
    }

    /**
     * Runs the reset only when the first flag exists and the second does not. The second flag is
     * created before upgradeBookmarksBeforeOpen runs, so a reset that throws part way is only
     * logged and is not retried on the next call.
     */
    public static void upgradeUserFlagIfNeeded() {
        Log.i("EpubBookDataUpgrade", "checkUserIsNeedUpgrade");
        File file = new File(AppConstant.ROOT_PATH + "/epubUpgradeFlag");
        if (!file.exists()) {
            return;
        }
        file = new File(AppConstant.ROOT_PATH + "/epubUserUpgradeFlag");
        if (file.exists()) {
            return;
        }
        try {
            file.createNewFile();
            Log.i("EpubBookDataUpgrade", "创建文件 epubUserUpgradeFlag ");
            EpubDataUpgrade.upgradeBookmarksBeforeOpen();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Rewrites the old-format points of every note of the book. It returns false at once when the
     * user flag is missing or when BookmarkHandle has no mark for the book path. Otherwise it
     * returns true if any start or end point was rebuilt.
     */
    public static boolean convertOldNotes(EpubPageModel bookController) {
        Log.i("EpubBookDataUpgrade", "convertOldNote check");
        File file = new File(AppConstant.ROOT_PATH + "/epubUserUpgradeFlag");
        if (!file.exists()) {
            return false;
        }
        Log.i("EpubBookDataUpgrade", "convertOldNote start");
        Book book=bookController.getSource();
        int bookHashPathId = Math.abs(book.getBookPath().hashCode());
        if (BookmarkHandle.getInstance().findMark(book.getBookPath()) == null) {
            return false;
        }
        // Unlike upgradeBookmarksBeforeOpen, which uses null, this lookup passes an empty string
        // when nobody is logged in.
        String userId = "";
        if (LoginHelper.isLoggedIn(AppEnvironment.getInstance().getContext())) {
            userId = LoginHelper.getLoginUin(AppEnvironment.getInstance().getContext());
        }
        List<Note> list = NoteRepository.getInstance().getNotes(userId, bookController.getSource().getBookPath(), bookController.getSource().getBookNetId(), 2);
        boolean bool = false;
        for (Note note : list) {
            String oldStartPoint = note.getStartPoint();
            String oldEndPoint = note.getEndPoint();

            try {
                // A note is skipped when either point fails to parse, or when both points are 0 or
                // less.
                long start = Long.parseLong(oldStartPoint);
                long end = Long.parseLong(oldEndPoint);
                if (start > 0 || end > 0) {
                    //可转化
                } else {
                    continue;
                }
            } catch (NumberFormatException e) {
                Log.printErrStackTrace(e, null, null);
                continue;
            }
            // A note is also skipped when either point already has a position type above 0.
            if (PositionUtil.getPositionType(Long.parseLong(oldStartPoint)) > 0
                    || PositionUtil.getPositionType(Long.parseLong(oldEndPoint)) > 0) {
                continue;
            }
            // For old point (3 << 32) | (7 << 8) | 5 the three getters return 3, 7 and 5.
            // locateOffset(3) supplies the first two arguments of buildPosition, and 7 and 5 are
            // kept as the last two.
            long oldParagraphIndex_start = EpubDataUpgrade.getChapterIndex(Long.parseLong(oldStartPoint));
            long oldElementIndex_start = EpubDataUpgrade.getParagraphIndex(Long.parseLong(oldStartPoint));
            long oldCharIndex_start = EpubDataUpgrade.getWordOffset(Long.parseLong(oldStartPoint));
            long oldParagraphIndex_end = EpubDataUpgrade.getChapterIndex(Long.parseLong(oldEndPoint));
            long oldElementIndex_end = EpubDataUpgrade.getParagraphIndex(Long.parseLong(oldEndPoint));
            long oldCharIndex_end = EpubDataUpgrade.getWordOffset(Long.parseLong(oldEndPoint));
            int newStart[] = locateOffset(oldParagraphIndex_start,bookController);
            int newEnd[] = locateOffset(oldParagraphIndex_end,bookController);
            // A point whose index can't be located keeps its old string, while the other point can
            // still be rebuilt.
            if (newStart != null) {
                note.setStartPoint(String.valueOf(PositionUtil.buildPosition(newStart[0], newStart[1], (int) oldElementIndex_start, (int) oldCharIndex_start)));
                bool = true;
            }
            if (newEnd != null) {
                note.setEndPoint(String.valueOf(PositionUtil.buildPosition(newEnd[0], newEnd[1], (int) oldElementIndex_end, (int) oldCharIndex_end)));
                bool = true;
            }

            // Every note that passed the checks is written back with its book path id set, whether
            // or not either point changed.
            long bookId = book.getBookNetId()!=0 ? book.getBookNetId() : bookHashPathId;
            note.setBookPathId(bookId);
            BookNoteDatabase.getInstance().updateNotePosition(bookId, note.getStartChapter(), note.getStartOffset(), note.getEndChapter(), note.getEndOffset(), note.getStartPoint(), note.getEndPoint(), note.getId());
            Log.i("transoldnote", "startoffset" + note.getStartOffset() + " endoffset" + note.getEndOffset());
            Log.i("transoldnote", "startpoint" + oldStartPoint + " newstartpoint" + note.getStartPoint() + "oldParagraphIndex_start:" + oldParagraphIndex_start + " newStart:" + Arrays.toString(newStart));
            Log.i("transoldnote", "endtpoint" + oldEndPoint + " newendpoint" + note.getEndPoint() + "oldParagraphIndex_end:" + oldParagraphIndex_end + " newend:" + Arrays.toString(newEnd));
        }
        return bool;
    }

    /**
     * Counts down from the old index across the pages of models 0, 1, 2 and so on. The result is
     * the model and page at which the count first drops below 0. p_old is not reset between
     * models. Returns null as soon as getTextModel gives null. The method is static synchronized,
     * so conversions run one at a time.
     */
    public static synchronized int[] locateOffset(long currentOldIndex, EpubPageModel bookController) {
        PageSource zhpageSource;
        boolean isAtNewParent;
        int eleIndex;
        int fixedParagraphFlag = 0;
        int fixedParagraphTotal = 0;
        int p_old = (int) currentOldIndex;
        int c_new = 0;
        int p_new = 0;
        do {
            eleIndex = 0;
            // Each pass of the outer loop starts at the next model index, up to model index 10000.
            zhpageSource = bookController.getTextModel(c_new);
            if (zhpageSource == null) {
                Log.i("EpubBookDataUpgrade", "convertOldAutoBookMark ZLTextModel is null");
                return null;
            }

            isAtNewParent = false;
            int count = zhpageSource.getPageCount();
            for (int j = 0; j < count; ++j) {
                AlignedUnit page = zhpageSource.getPage(j);
                // A ChapterPage whose first FixedParagraphElement has a non-zero flag uses up that
                // flag's value on top of the usual one. With flag 1, a target index of 1 is
                // reached on that same page.
                if (page instanceof ChapterPage) {
                    eleIndex = 0;
                    // only the first fixed paragraph element of a page shifts the paragraph index
                    for (Element element : ((ChapterPage) page).getElements()) {
                        if (element instanceof FixedParagraphElement) {
                            fixedParagraphFlag = ((FixedParagraphElement) element).paragraphStyle.getFixedParagraphFlag();
                            if (fixedParagraphFlag != 0) {
                                Log.i("fixedParagraphFlag", "convertOldAutoBookMark fixedParagraphFlag" + fixedParagraphFlag + " eleIndex=" + eleIndex);
                                p_old -= fixedParagraphFlag;
                                fixedParagraphTotal += fixedParagraphFlag;
                            }
                            break;
                        }
                        ++eleIndex;
                    }
                }
                // Each page uses up one index. Example: with old index 2 and two pages in model 0,
                // the count goes 2, 1, 0, then drops to -1 on page 0 of model 1, which gives {1,
                // 0}.
                --p_old;
                if (p_old < 0) {
                    isAtNewParent = true;
                    p_new = j;
                    break;
                }
            }
            if (isAtNewParent) break;
            ++c_new;
        } while (c_new <= 10000);
        int[] ret = new int[]{c_new,p_new};
        // eleIndex and fixedParagraphTotal feed only this and the earlier log line.
        Log.i("EpubBookDataUpgrade", "convertOldAutoBookMark change success  old=" + currentOldIndex + " new c:" + c_new + " p:" + p_new + " fixP:" + fixedParagraphTotal + " brPsize:0");
        return ret;
    }

    /**
     * Rebuilds every user mark of the book under the same gates as convertOldNotes, plus a null
     * check on the mark list. Returns true if any start point was rebuilt.
     */
    public static boolean convertOldMarks(EpubPageModel bookController) {
        Log.i("EpubBookDataUpgrade", "convertOldMark");
        File file = new File(AppConstant.ROOT_PATH + "/epubUserUpgradeFlag");
        if (!file.exists()) {
            return false;
        }
        List<Mark> marks = BookmarkHandle.getInstance().getUserMarks(bookController.getSource().getBookNetId(), bookController.getSource().getBookPath());
        if (marks == null) {
            return false;
        }

        if (BookmarkHandle.getInstance().findMark(bookController.getSource().getBookPath()) == null) {
            return false;
        }

        Iterator<Mark> it = marks.iterator();
        boolean bool = false;
        while (it.hasNext()) {
            UserMark mark = (UserMark) it.next();
            // A mark with a positive position type is removed only from the local list. It is
            // neither deleted from the store nor added back.
            if (PositionUtil.getPositionType(mark.getStartPoint()) > 0) {
                it.remove();
                continue;
            }
            // The mark is deleted while it still holds its old start point, and it is added back
            // in the second loop after its point may have changed.
            BookmarkHandle.getInstance().deleteUserMark(mark);
            long oldStartPoint = mark.getStartPoint();
            int[] newStartPoint = locateOffset(EpubDataUpgrade.getChapterIndex(oldStartPoint), bookController);
            long oldElementIndex = EpubDataUpgrade.getParagraphIndex(oldStartPoint);
            if (newStartPoint != null) {
                mark.setStartPoint(PositionUtil.buildPosition(newStartPoint[0], newStartPoint[1], (int) oldElementIndex, (int) EpubDataUpgrade.getWordOffset(oldStartPoint)));
                bool = true;
            }
        }

        // Every mark left in the list is added back, including any that locateOffset could not
        // place, which keep their old start point.
        it = marks.iterator();
        while (it.hasNext()) {
            Mark mark = it.next();
            BookmarkHandle.getInstance().addUserMark((UserMark) mark);
        }
        return bool;
    }



    /**
     * Changes only the passed mark object and does not store it. Unlike notes and user marks, the
     * rebuilt position always gets word offset 0.
     */
    public static boolean convertOldAutoMark(EpubPageModel bookController, Mark autoMark) {
        Log.i("EpubBookDataUpgrade", "convertOldAutoBookMark");
        File file = new File(AppConstant.ROOT_PATH + "/epubUserUpgradeFlag");
        if (!file.exists()) {
            Log.i("EpubBookDataUpgrade", "convertOldAutoBookMark userUpgradeFlag not exist");
            return false;
        }
        long startPoint = autoMark.getStartPoint();
        if (!EpubDataUpgrade.isAutoMarkConvertible(autoMark)) {
            return false;
        }
        int[] newStartPoint = locateOffset(EpubDataUpgrade.getChapterIndex(startPoint),
                bookController);
        long elementIndex = EpubDataUpgrade.getParagraphIndex(startPoint);
        if (newStartPoint != null) {
            autoMark.setStartPoint(PositionUtil.buildPosition(newStartPoint[0], newStartPoint[1], (int) elementIndex, 0));
            return true;
        }
        return false;
    }


    /**
     * Returns false for a start point of 0, a negative position type or any type above 2. Type 0
     * always passes. Type 1 needs more than 20 percent and type 2 more than 25 percent.
     */
    public static boolean isAutoMarkConvertible(Mark mark) {
        boolean bool = true;
        if (mark.getStartPoint() == 0) {
            return false;
        }
        String percentStr = mark.getPercentStr();
        double percentage = 0.0;
        try {
            // A null or unparsable percent string is caught and leaves the percentage at 0, which
            // fails both the type 1 and type 2 checks. "22.5%" becomes 22.5, which passes for type
            // 1 but fails for type 2.
            percentage = Double.parseDouble(percentStr.replace("%", ""));
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        int type = PositionUtil.getPositionType(mark.getStartPoint());
        if (type < 0) {
            return false;
        }
        switch (type) {
            case 0:
                break;
            case 1:
                if (!(percentage > 20)) {
                    bool = false;
                    break;
                }
                break;
            case 2:
                if (!(percentage > 25)) {
                    bool = false;
                    break;
                }
                break;
            default:
                bool = false;
                break;
        }
        return bool;
    }

    public static long getWordOffset(long position) {
        // Keeps the low 8 bits, so the result is always 0 to 255.
        return (position) & 0xff;
    }

    public static long getParagraphIndex(long position) {
        // Shifts out the low byte and masks 24 bits, giving a value from 0 to 16777215.
        return (position >> 8) & 0x00ffffffL;
    }

    public static long getChapterIndex(long position) {
        // This is an arithmetic shift, so a negative position gives a negative index.
        return position >> 32;
    }
}
