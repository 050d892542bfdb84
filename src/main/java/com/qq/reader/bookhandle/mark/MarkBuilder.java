/*
 * Static factory methods that turn different inputs into Mark records: a bare id, a download task,
 * a database cursor row, and JSON objects. Each method creates a new Mark and fills it by chaining
 * setters, which return that same Mark, so no state is kept or shared between calls. The two JSON
 * parsers read ids through getLongIdFromString and choose the Mark type through getType. getType
 * consults HardCoverChecker on the download info unless the resource type already decides the
 * result.
 */
package com.qq.reader.bookhandle.mark;

import android.database.Cursor;
import android.text.TextUtils;

import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.mark.HardCoverChecker;
import com.qq.reader.common.mark.Mark;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class MarkBuilder {

    /**
     * Only the book id is set; every other field keeps the default of a freshly constructed Mark.
     */
    public static Mark buildMark(Long id) {
        return new Mark()
                .setBookId(id);
    }

    /**
     * Copies the name, path, author, id and discount fields from the task, fixes type to 3 and
     * finished to 1, and stamps the current time as the operate time.
     */
    public static Mark buildDownloadMark(DownloadBookTask task) {
        return new Mark()
                .setType(3)
                .setBookPath(task.getFilePath())
                .setBookName(task.getName())
                .setOperateTime(System.currentTimeMillis())
                .setBookId(task.getId())
                .setAuthor(task.getAuthor())
                .setDiscount(task.getmDiscount())
                .setLimitFreeEndTime(task.getmDiscountEndtime())
                .setDownloadInfo(task.getmDownloadInfo())
                .setFinished(1);
    }

    /**
     * The songSqlId string is stored in the book name field, next to type 4 and the current time.
     */
    public static Mark buildTingMark(long id, String songSqlId) {
        return new Mark()
                .setType(4)
                .setOperateTime(System.currentTimeMillis())
                .setBookId(id)
                .setBookName(songSqlId);
    }

    /**
     * Uses the same type 4 as buildTingMark, but carries the given cloud sync time instead of a
     * name.
     */
    public static Mark buildCloudMark(long id,long cloudSynTime) {
        return new Mark()
                .setType(4)
                .setOperateTime(System.currentTimeMillis())
                .setBookId(id)
                .setCloudSynTime(cloudSynTime);
    }

    /**
     * The column order must match the query's projection exactly: positions 0 to 27 feed the
     * setters in this order, so adding or reordering a column shifts every later field. Integer
     * flag columns become true when nonzero. The final three columns must be present under those
     * exact names.
     */
    public static Mark parseDataBaseMark(Cursor cursor) {
        // The first 28 columns are read by position, the rest by name.
        int index = 0;
        return new Mark()
                .setType(cursor.getInt(index++))
                .setBookId(cursor.getLong(index++))
                .setBookPath(cursor.getString(index++))
                .setAuthor(cursor.getString(index++))
                .setBookName(cursor.getString(index++))
                .setEncoding(cursor.getInt(index++))
                .setStartPoint(cursor.getLong(index++))
                .setRead(cursor.getInt(index++) != 0)
                .setOperateTime(cursor.getLong(index++))
                .setPercentStr(cursor.getString(index++))
                .setSortIndex(cursor.getInt(index++))
                .setCategoryID(cursor.getInt(index++))
                .setPrivateProperty(cursor.getInt(index++) != 0)
                .setDescriptionStr(cursor.getString(index++))
                .setFileLength(cursor.getLong(index++))
                .setHasNewContent(cursor.getInt(index++) != 0)
                .setTotalChapterCount(cursor.getInt(index++))
                .setLastUpdateTime(cursor.getLong(index++))
                .setLastUpdateChapter(cursor.getString(index++))
                .setFinished(cursor.getInt(index++) != 0)
                .setNetChannel(cursor.getString(index++))
                .setDownloadInfo(cursor.getString(index++))
                .setCurChapterId(cursor.getInt(index++))
                .setChapterName(cursor.getString(index++))
                .setDrmflag(cursor.getInt(index++))
                .setAutoPay(cursor.getInt(index++) != 0)
                .setAutoCoupon(cursor.getInt(index++) != 0)
                .setCloudSynTime(cursor.getLong(index++))
                .setLimitFreeEndTime(cursor.getString(cursor.getColumnIndex("LimitFreeEndTime")))
                .setDiscount(cursor.getInt(cursor.getColumnIndex("discount")))
                .setVipFreeEndTime(cursor.getLong(cursor.getColumnIndex("vipFreeEndTime")));
    }

    /**
     * Returns 0 for null or empty input, and callers treat 0 as "no id". A non-numeric string such
     * as "12a" throws NumberFormatException from Long.valueOf instead of returning 0.
     */
    public static long getLongIdFromString(String bookId) {
        if (!TextUtils.isEmpty(bookId)) {
            return Long.valueOf(bookId);
        }
        return 0;
    }

    /**
     * Missing keys read as "" or 0 through optString and optInt. The type comes from
     * getType(downloadInfo), and the net channel and current chapter id are always fixed to "1353"
     * and 1.
     */
    public static Mark parseJsonBuildIn(JSONObject jsonObject) {

        long bookId = getLongIdFromString(jsonObject.optString("bookid"));
        String name = jsonObject.optString("bookname");
        String author_name = jsonObject.optString("author");
        String downloadInfo = jsonObject.optString("downloadinfo");
        int drm = jsonObject.optInt("drm");
        int finished = jsonObject.optInt("finished");
        int chapterCount = jsonObject.optInt("chaptercount");
        String lastChapterName = jsonObject.optString("lastChapterName");

        Mark mark = new Mark()
                .setOperateTime(System.currentTimeMillis())
                .setBookId(bookId)
                .setBookName(name)
                .setAuthor(author_name)
                .setDownloadInfo(downloadInfo)
                .setType(getType(downloadInfo))
                .setDrmflag(drm)
                .setFinished(finished)
                .setTotalChapterCount(chapterCount)
                .setNetChannel("1353")
                .setCurChapterId(1);

        // The last-update chapter is recorded only for unfinished books; when finished is 1 it
        // keeps the Mark default.
        if (finished == 0) {
            mark.setLastUpdateChapter(lastChapterName);
        }

        return mark;
    }

    public static Mark parseBookInfo(JSONObject jsonObject) {

        // optString returns "" for a missing key, and getLongIdFromString maps that to 0, so a
        // missing or empty "id" falls back to "bookid".
        long bookId = getLongIdFromString(jsonObject.optString("id"));
        if (bookId == 0) {
            bookId = getLongIdFromString(jsonObject.optString("bookid"));
        }
        long adid = getLongIdFromString(jsonObject.optString("adid"));

        String name = jsonObject.optString("title");
        String downloadInfo = jsonObject.optString("downloadInfo");
        // Key lookup is case-sensitive, so both spellings are tried; the camel-case key wins
        // whenever it is non-empty.
        if ("".equalsIgnoreCase(downloadInfo)) {
            downloadInfo = jsonObject.optString("downloadinfo");
        }

        int drm = jsonObject.optInt("drm");
        int finished = jsonObject.optInt("finished");

        int chapterCount = jsonObject.optInt("totalChapters");
        int version = jsonObject.optInt("version");
        // Example: totalChapters 0 and version 120 give chapterCount 120; if both are 0 the count
        // stays 0.
        if (chapterCount == 0) {
            if (version != 0) {
                chapterCount = version;
            }
        }

        String author_name = jsonObject.optString("author");

        String intro = jsonObject.optString("intro");
        int resType = jsonObject.optInt("resType");
        long lastUpdateTime = jsonObject.optLong("updateDate");
        String lastChapterName = jsonObject.optString("lastChapterName");

        String limitFreeEndTime = jsonObject.optString("discountEndtime");
        // The end time arrives as epoch milliseconds and is stored as a string formatted in the
        // default time zone. An empty or non-numeric value such as "n/a" throws
        // NumberFormatException, which is caught so the field becomes "".
        try {
            long dateNum = Long.parseLong(limitFreeEndTime);
            limitFreeEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dateNum));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            limitFreeEndTime = "";
        }

        int discount = jsonObject.optInt("discount");
        long vipFreeEndTime = jsonObject.optLong("vipFreeEndTime");
        long cloudSynTime = jsonObject.optLong("cloudSynTime");

        int chapterId = jsonObject.optInt("chapterid");
        int offset = jsonObject.optInt("offset", 0);
        int unPublish = jsonObject.optInt("unpublish");

        Mark mark = new Mark()
                .setOperateTime(System.currentTimeMillis())
                .setBookId(bookId)
                .setBookName(name)
                .setDownloadInfo(downloadInfo)
                .setDrmflag(drm)
                .setFinished(finished)
                .setTotalChapterCount(chapterCount)
                .setAuthor(author_name)
                .setDescriptionStr(intro)
                .setType(getType(downloadInfo, resType))
                .setLimitFreeEndTime(limitFreeEndTime)
                .setDiscount(discount)
                .setVipFreeEndTime(vipFreeEndTime)
                .setCloudSynTime(cloudSynTime)
                .setCurChapterId(chapterId)
                .setStartPoint(offset)
                .setUnpublish(unPublish);

        // As in parseJsonBuildIn, the update time and last chapter are kept only when finished is
        // 0.
        if (finished == 0) {
            mark.setLastUpdateTime(lastUpdateTime)
                    .setLastUpdateChapter(lastChapterName);
        }

        // A zero adid, from a missing or empty key, leaves the Mark's adid untouched rather than
        // writing 0.
        if (adid != 0) {
            mark.setAdid(adid);
        }
        return mark;
    }


    /**
     * Passes resType 1, which matches neither special case, so this overload only ever returns 3
     * or 2.
     */
    public static int getType(String downloadInfo) {
        return getType(downloadInfo, 1);
    }

    /**
     * resType 2 and 3 map straight to types 4 and 5 without parsing downloadInfo. For any other
     * value, downloadInfo is parsed; for example, resType 0 with hard-cover info gives 3, and
     * otherwise 2.
     */
    public static int getType(String downloadInfo, int resType) {
        if (resType == 2) {
            return 4;
        } else if (resType == 3) {
            return 5;
        }

        // A new checker is made on each call, so no parse result carries over from one book to the
        // next.
        HardCoverChecker checker = new HardCoverChecker();
        checker.parseData(downloadInfo);
        if (checker.isHardCover()) {
            return 3;
        } else {
            return 2;
        }
    }





    /**
     * Reuses general fields to hold chapter data under type 11: zid goes in the book name, the
     * chapter id list in the book path, and index in the file length.
     */
    public static Mark buildChapterMark(String zid, String chapterIds, long index) {
        return new Mark()
                .setType(11)
                .setBookName(zid)
                .setBookPath(chapterIds)
                .setFileLength(index);
    }

    /**
     * Unlike getLongIdFromString, Long.valueOf here throws NumberFormatException on a null, empty
     * or non-numeric bid rather than returning 0.
     */
    public static Mark parseDataBaseMark(int type, String bid, long total, String book_info) {
        return new Mark()
                .setType(type)
                .setBookId(Long.valueOf(bid))
                .setFileLength(total)
                .setBookName(book_info);
    }
}
