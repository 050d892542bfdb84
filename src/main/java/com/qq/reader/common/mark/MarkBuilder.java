/*
 * Builds Mark objects from several sources: a download task, a local file path, server or bundled
 * JSON, and a database cursor row. Each method chains setters on a fresh Mark and returns it. The
 * JSON parsers get the mark type from getType, which either picks a fixed value from the resource
 * type or asks HardCoverChecker to inspect the download info. Local EPUB files are opened so their
 * metadata can replace the file name and default author and a cover can be generated. All methods
 * are static and share no state, and several stamp the current time as the operate time.
 */
package com.qq.reader.common.mark;

import android.database.Cursor;
import android.text.TextUtils;

import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.model.QREPubBook;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class MarkBuilder
{

    public static Mark buildChapterMark(String bookName, String bookPath, long fileLength)
    {
        return (new Mark()).setType(11).setBookName(bookName).setBookPath(bookPath).setFileLength(fileLength);
    }

    public static Mark buildCloudMark(long bookId, long cloudSynTime)
    {
        // Uses the same type 4 as buildTingMark, but this mark carries the cloud sync time instead
        // of a book name.
        return (new Mark()).setType(4).setOperateTime(System.currentTimeMillis()).setBookId(bookId).setCloudSynTime(cloudSynTime);
    }

    public static Mark buildDownloadMark(DownloadBookTask task)
    {
        // The finished flag is set to 1 for every download mark rather than read from the task,
        // and the task's discount fields are copied onto the mark.
        return (new Mark()).setType(3).setBookPath(task.getFilePath()).setBookName(task.getName()).setOperateTime(System.currentTimeMillis()).setBookId(task.getId()).setAuthor(task.getAuthor()).setDiscount(task.getmDiscount()).setLimitFreeEndTime(task.getmDiscountEndtime()).setDownloadInfo(task.getmDownloadInfo()).setFinished(1);
    }

    public static Mark buildLocalMark(String bookName, String bookPath)
    {
        // The author starts as the anonymity string resource and is replaced only by a non-blank
        // EPUB author below.
        Mark mark = (new Mark()).setBookName(bookName).setBookPath(bookPath).setType(1).setOperateTime(System.currentTimeMillis()).setAuthor(CommonUtility.getStringById(R.string.anonymity));
        // EPUB files carry their own title and author in the metadata
        if(bookName != null && bookName.toLowerCase().endsWith(".epub"))
        {
            try
            {
                // The ".epub" test above is case-insensitive, so "Book.EPUB" also qualifies, and a
                // null name skips this branch. A null book here leaves the mark with its defaults.
                QREPubBook book = QREPubBook.createBookForFile(bookPath, 0L);
                if(book != null)
                {
                    book.readMetaInfo();
                    String metaName = book.getBookName();
                    // A blank metadata title or author keeps the file-derived name or the
                    // anonymous default.
                    if(metaName != null && metaName.trim().length() > 0)
                        mark.setBookName(metaName);
                    String metaAuthor = book.getAuthor();
                    if(metaAuthor != null && metaAuthor.trim().length() > 0)
                        mark.setAuthor(metaAuthor);
                    // The encoding is set only when the EPUB opened, so other files keep whatever
                    // encoding a new Mark starts with.
                    mark.setEncoding(101);
                    book.createBookCover();
                }
            }
            catch(Error e)
            {
                // Only Errors are caught here, and any setters that ran before the failure stay on
                // the returned mark.
                Log.printErrStackTrace("SearchLocalBookActivity", e, null, null);
            }
        }
        return mark;
    }

    public static Mark buildMark(Long bookId)
    {
        return (new Mark()).setBookId(bookId);
    }

    public static Mark buildTingMark(long bookId, String bookName)
    {
        return (new Mark()).setType(4).setOperateTime(System.currentTimeMillis()).setBookId(bookId).setBookName(bookName);
    }

    public static long getLongIdFromString(String value)
    {
        // Null and empty strings give 0. Other text goes to Long.valueOf, so "42" gives 42 but
        // "abc" throws NumberFormatException.
        if(!TextUtils.isEmpty(value))
            return Long.valueOf(value);
        return 0L;
    }

    public static int getType(String downloadInfo)
    {
        // Delegates with resType 1, which matches neither special case, so the result comes from
        // the hard-cover check: 3 or 2.
        return getType(downloadInfo, 1);
    }

    public static int getType(String downloadInfo, int resType)
    {
        // Resource types 2 and 3 map straight to 4 and 5 without parsing the download info at all.
        if(resType == 2)
            return 4;
        if(resType == 3)
            return 5;
        // For any other resType the download info is parsed: a hard cover gives 3, anything else
        // gives 2.
        HardCoverChecker checker = new HardCoverChecker();
        checker.parseData(downloadInfo);
        if(checker.isHardCover())
            return 3;
        else
            return 2;
    }

    public static Mark parseBookInfo(JSONObject json)
    {
        // optString returns an empty string for a missing key, which maps to 0, so a missing or
        // "0" id falls back to the "bookid" key.
        long bookId = getLongIdFromString(json.optString("id"));
        if(bookId == 0L)
            bookId = getLongIdFromString(json.optString("bookid"));
        long adid = getLongIdFromString(json.optString("adid"));
        String title = json.optString("title");
        String downloadInfo = json.optString("downloadInfo");
        // The lowercase key is tried only when the camel-case one is missing or empty.
        if("".equalsIgnoreCase(downloadInfo))
            downloadInfo = json.optString("downloadinfo");
        int drm = json.optInt("drm");
        int finished = json.optInt("finished");
        // Example: totalChapters 0 and version 12 give 12. totalChapters 30 wins over any version,
        // and both 0 leave 0.
        int chapterCount = 0;
        int totalChapters = json.optInt("totalChapters");
        int version = json.optInt("version");
        // "version" is used as the chapter count when "totalChapters" is missing
        if(totalChapters != 0)
            chapterCount = totalChapters;
        else if(version != 0)
            chapterCount = version;
        String author = json.optString("author");
        String intro = json.optString("intro");
        int resType = json.optInt("resType");
        long updateDate = json.optLong("updateDate");
        String lastChapterName = json.optString("lastChapterName");
        String discountEndTime = json.optString("discountEndtime");
        int discount = json.optInt("discount");
        long vipFreeEndTime = json.optLong("vipFreeEndTime");
        long cloudSynTime = json.optLong("cloudSynTime");
        int chapterId = json.optInt("chapterid");
        int offset = json.optInt("offset");
        Mark mark = (new Mark()).setOperateTime(System.currentTimeMillis()).setBookId(bookId).setBookName(title).setDownloadInfo(downloadInfo).setDrmflag(drm).setFinished(finished).setTotalChapterCount(chapterCount).setAuthor(author).setDescriptionStr(intro).setType(getType(downloadInfo, resType)).setLimitFreeEndTime(discountEndTime).setDiscount(discount).setVipFreeEndTime(vipFreeEndTime).setCloudSynTime(cloudSynTime).setCurChapterId(chapterId).setStartPoint(offset);
        // The update date and last chapter name are stored only for books not marked finished.
        if(finished == 0)
            mark.setLastUpdateTime(updateDate).setLastUpdateChapter(lastChapterName);
        // A zero adid is skipped, leaving the value a new Mark starts with.
        if(adid != 0L)
            mark.setAdid(adid);
        return mark;
    }

    public static Mark parseDataBaseMark(int type, String bookId, long fileLength, String bookName)
    {
        // Unlike getLongIdFromString, this throws NumberFormatException on a null, empty or
        // non-numeric id.
        return (new Mark()).setType(type).setBookId(Long.valueOf(bookId)).setFileLength(fileLength).setBookName(bookName);
    }

    public static Mark parseDataBaseMark(Cursor cursor)
    {
        // Columns 0 to 27 are read by position, so the query's projection must list them in
        // exactly this order. Integer flags become true when nonzero.
        int type = cursor.getInt(0);
        long bookId = cursor.getLong(1);
        String bookPath = cursor.getString(2);
        String author = cursor.getString(3);
        String bookName = cursor.getString(4);
        int encoding = cursor.getInt(5);
        long startPoint = cursor.getLong(6);
        boolean read = cursor.getInt(7) != 0;
        long operateTime = cursor.getLong(8);
        String percent = cursor.getString(9);
        int sortIndex = cursor.getInt(10);
        int categoryId = cursor.getInt(11);
        boolean privateProperty = cursor.getInt(12) != 0;
        String description = cursor.getString(13);
        long fileLength = cursor.getLong(14);
        boolean hasNewContent = cursor.getInt(15) != 0;
        int totalChapterCount = cursor.getInt(16);
        long lastUpdateTime = cursor.getLong(17);
        String lastUpdateChapter = cursor.getString(18);
        boolean finished = cursor.getInt(19) != 0;
        String netChannel = cursor.getString(20);
        String downloadInfo = cursor.getString(21);
        int curChapterId = cursor.getInt(22);
        String chapterName = cursor.getString(23);
        int drmFlag = cursor.getInt(24);
        boolean autoPay = cursor.getInt(25) != 0;
        boolean autoCoupon = cursor.getInt(26) != 0;
        long cloudSynTime = cursor.getLong(27);
        // The last three columns are looked up by name, so their place in the projection does not
        // matter.
        String limitFreeEndTime = cursor.getString(cursor.getColumnIndex("LimitFreeEndTime"));
        int discount = cursor.getInt(cursor.getColumnIndex("discount"));
        long vipFreeEndTime = cursor.getLong(cursor.getColumnIndex("vipFreeEndTime"));
        return (new Mark()).setType(type).setBookId(bookId).setBookPath(bookPath).setBookName(bookName).setAuthor(author).setEncoding(encoding).setStartPoint(startPoint).setRead(read).setOperateTime(operateTime).setPercentStr(percent).setSortIndex(sortIndex).setCategoryID(categoryId).setPrivateProperty(privateProperty).setDescriptionStr(description).setFileLength(fileLength).setHasNewContent(hasNewContent).setTotalChapterCount(totalChapterCount).setLastUpdateTime(lastUpdateTime).setLastUpdateChapter(lastUpdateChapter).setFinished(finished).setNetChannel(netChannel).setDownloadInfo(downloadInfo).setCurChapterId(curChapterId).setChapterName(chapterName).setDrmflag(drmFlag).setAutoPay(autoPay).setAutoCoupon(autoCoupon).setCloudSynTime(cloudSynTime).setLimitFreeEndTime(limitFreeEndTime).setDiscount(discount).setVipFreeEndTime(vipFreeEndTime);
    }

    public static Mark parseJsonBuildIn(JSONObject json)
    {
        long bookId = getLongIdFromString(json.optString("bookid"));
        String bookName = json.optString("bookname");
        String author = json.optString("author");
        String downloadInfo = json.optString("downloadinfo");
        int drm = json.optInt("drm");
        int finished = json.optInt("finished");
        int chapterCount = json.optInt("chaptercount");
        String lastChapterName = json.optString("lastChapterName");
        // Bundled entries use lowercase keys, a fixed net channel and chapter 1 as the current
        // chapter. With no resType read, the type comes from the hard-cover check.
        Mark mark = (new Mark()).setOperateTime(System.currentTimeMillis()).setBookId(bookId).setBookName(bookName).setAuthor(author).setDownloadInfo(downloadInfo).setType(getType(downloadInfo)).setDrmflag(drm).setFinished(finished).setTotalChapterCount(chapterCount).setNetChannel("1353").setCurChapterId(1);
        if(finished == 0)
            mark.setLastUpdateChapter(lastChapterName);
        return mark;
    }
}
