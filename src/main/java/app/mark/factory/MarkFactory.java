/*
 * Builds Mark objects from several sources: bookshelf and server JSON, database cursor rows,
 * download tasks, local files and bare ids. Each factory chains Mark setters and stamps
 * operateTime with the current clock, except fromCursor, which reads it from the row, and fromFile
 * and fromTypedValues, which set none. resolveBookType turns a server resource type plus
 * downloadInfo into the Mark type. parseBookId converts id strings to longs, giving 0 for empty
 * input and throwing on non-numeric text.
 */
package app.mark.factory;

import android.database.Cursor;
import android.text.TextUtils;

import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.mark.HardCoverChecker;
import com.qq.reader.common.mark.Mark;
import com.tencent.mars.xlog.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MarkFactory {
    public static Mark fromBookId(Long bid) {
        return new Mark().setBookId(bid);
    }

    /**
     * Alias for fromBookId; only the book id is set.
     */
    public static Mark create(Long bid) {
        return fromBookId(bid);
    }

    /**
     * Missing int keys read as 0 and missing strings as empty. A non-numeric bookid makes
     * parseBookId throw NumberFormatException out of this method.
     */
    public static Mark fromBookJson(JSONObject object) {
        long bookId = parseBookId(object.optString("bookid"));
        String bookName = object.optString("bookname");
        String author = object.optString("author");
        String downloadinfo = object.optString("downloadinfo");
        int drm = object.optInt("drm");
        int finished = object.optInt("finished");
        int chaptercount = object.optInt("chaptercount");
        String lastChapterName = object.optString("lastChapterName");

        // The type uses resType 1, so it depends only on the hard-cover check of downloadinfo.
        // Reading starts at chapter 1.
        Mark mark = new Mark().setOperateTime(System.currentTimeMillis())
                .setBookId(bookId)
                .setBookName(bookName)
                .setAuthor(author)
                .setDownloadInfo(downloadinfo)
                .setType(resolveDefaultType(downloadinfo))
                .setDrmflag(drm)
                .setFinished(finished)
                .setTotalChapterCount(chaptercount)
                .setNetChannel("1353")
                .setCurChapterId(1);
        // The last chapter name is kept only when the finished flag is 0.
        if (finished == 0) {
            mark.setLastUpdateChapter(lastChapterName);
        }
        return mark;
    }

    /**
     * Matches digits only, over the whole string, so "123" and also "" are numeric while "12a" and
     * "-1" are not; null input throws NullPointerException from the matcher.
     */
    public static boolean isNumeric(String text) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(text);
        return isNum.matches();
    }

    /**
     * Builds a type-3 Mark from a download task. Path, name, id, author, discount, its end time
     * and downloadInfo come from the task; finished is 1 and operateTime is now.
     */
    public static Mark fromDownloadTask(DownloadBookTask downloadBookTask) {
        return new Mark().setType(3).setBookPath(downloadBookTask.getFilePath()).setBookName(
                downloadBookTask.getName()).setOperateTime(System.currentTimeMillis()).setBookId(downloadBookTask.getId()).setAuthor(
                downloadBookTask.getAuthor()).setDiscount(downloadBookTask.getmDiscount()).setLimitFreeEndTime(downloadBookTask.getmDiscountEndtime()).setDownloadInfo(
                downloadBookTask.getmDownloadInfo()).setFinished(1);
    }

    /**
     * Type-4 Mark with only id, name and the current time; other fields keep Mark's defaults.
     */
    public static Mark fromBookName(long bookId, String bookName) {
        return new Mark().setType(4).setOperateTime(System.currentTimeMillis()).setBookId(bookId).setBookName(bookName);
    }

    /**
     * Type-4 Mark carrying only id, cloud sync time and the current time.
     */
    public static Mark fromCloudSyncTime(long bookId, long cloudSyncTime) {
        return new Mark().setType(4).setOperateTime(System.currentTimeMillis()).setBookId(bookId).setCloudSynTime(cloudSyncTime);
    }

    /**
     * resType 1 matches neither special case in resolveBookType, so the result is 3 or 2,
     * depending on downloadInfo.
     */
    public static int resolveDefaultType(String downloadInfo) {
        return resolveBookType(downloadInfo, 1);
    }

    // 从数据库拿到数据转换为对象
    public static Mark fromCursor(Cursor rs) {
        // Reads the current row without moving the cursor. The first 28 columns are read by
        // position, so the query must select them in exactly this order; LimitFreeEndTime,
        // discount and vipFreeEndTime are found by name.
        int idx = 0;
        int type = rs.getInt(idx++);
        long bookId = rs.getLong(idx++);
        String bookPath = rs.getString(idx++);
        String author = rs.getString(idx++);
        String bookName = rs.getString(idx++);
        int encoding = rs.getInt(idx++);
        long startPoint = rs.getLong(idx++);
        // Boolean columns are stored as ints: any nonzero value reads as true.
        boolean isRead = rs.getInt(idx++) != 0;
        long operateTime = rs.getLong(idx++);
        String percentStr = rs.getString(idx++);
        int sortIndex = rs.getInt(idx++);
        int categoryId = rs.getInt(idx++);
        boolean privateProperty = rs.getInt(idx++) != 0;
        String descriptionStr = rs.getString(idx++);
        long fileLength = rs.getLong(idx++);
        boolean hasNewContent = rs.getInt(idx++) != 0;
        int totalChapterCount = rs.getInt(idx++);
        long lastUpdateTime = rs.getLong(idx++);
        String lastUpdateChapter = rs.getString(idx++);
        boolean finished = rs.getInt(idx++) != 0;
        String netChannel = rs.getString(idx++);
        String downloadInfo = rs.getString(idx++);
        int curChapterId = rs.getInt(idx++);
        String chapterName = rs.getString(idx++);
        int drmflag = rs.getInt(idx++);
        boolean isAutoBuy = rs.getInt(idx++) != 0;
        boolean isAutoGaldeLix = rs.getInt(idx++) != 0;
        long cloudSynctime = rs.getLong(idx++);

        String limitFreeEndTime = rs.getString(rs.getColumnIndex("LimitFreeEndTime"));
        int discount = rs.getInt(rs.getColumnIndex("discount"));

        long vipFreeEndTime = rs.getLong(rs.getColumnIndex("vipFreeEndTime"));
        Mark mark = new Mark().setType(type).setBookId(bookId).setBookPath(bookPath).setBookName(bookName).setAuthor(
                author).setEncoding(encoding).setStartPoint(startPoint).setRead(isRead).setOperateTime(
                operateTime).setPercentStr(percentStr).setSortIndex(sortIndex).setCategoryID(categoryId).setPrivateProperty(
                privateProperty).setDescriptionStr(descriptionStr).setFileLength(fileLength).setHasNewContent(
                hasNewContent).setTotalChapterCount(totalChapterCount).setLastUpdateTime(lastUpdateTime).setLastUpdateChapter(
                lastUpdateChapter).setFinished(finished).setNetChannel(netChannel).setDownloadInfo(downloadInfo).setCurChapterId(
                curChapterId).setChapterName(chapterName).setDrmflag(drmflag).setAutoPay(isAutoBuy).setAutoCoupon(
                isAutoGaldeLix).setCloudSynTime(cloudSynctime).setLimitFreeEndTime(limitFreeEndTime).setDiscount(discount).setVipFreeEndTime(vipFreeEndTime);
        return mark;
    }

    /**
     * Empty or null text gives 0. Otherwise Long.valueOf must parse it: "42" gives 42, while "abc"
     * or "4 2" throws NumberFormatException to the caller.
     */
    public static long parseBookId(String bookId) {
        if (!TextUtils.isEmpty(bookId)) {
            return Long.valueOf(bookId);
        }
        return 0;
    }

    /**
     * Reads the server's book JSON and accepts alternative keys: the id comes from "id" or, when
     * that parses to 0, from "bookid".
     */
    public static Mark fromServerJson(JSONObject object) {
        long bookId = parseBookId(object.optString("id"));
        if (bookId == 0) {
            bookId = parseBookId(object.optString("bookid"));
        }
        long adid = parseBookId(object.optString("adid"));
        String bookName = object.optString("title");
        String downloadInfo = object.optString("downloadInfo");
        // optString returns "" for a missing key, so this test covers both a missing and an empty
        // camel-case downloadInfo before trying the lowercase key.
        if ("".equalsIgnoreCase(downloadInfo)) {
            downloadInfo = object.optString("downloadinfo");
        }
        int drm = object.optInt("drm");
        int finished = object.optInt("finished");
        int totalChapters = object.optInt("totalChapters");
        int maxSection = object.optInt("version");
        // Falls back to version when totalChapters is 0: totalChapters 0 with version 120 gives
        // 120, and if both are 0 it stays 0.
        if (totalChapters == 0) {
            if (maxSection != 0) {
                totalChapters = maxSection;
            } else {
                totalChapters = 0;
            }
        }
        String author = object.optString("author");
        String intro = object.optString("intro");
        int resType = object.optInt("resType");
        long updateDate = object.optLong("updateDate");
        String lastChapterName = object.optString("lastChapterName");
        String limitFreeEndtime = object.optString("discountEndtime");
        try {
            // An all-digit discountEndtime is read as epoch milliseconds and formatted in the
            // device's default time zone. Non-digit text is kept as sent, and empty text stays "".
            if (!TextUtils.isEmpty(limitFreeEndtime)) {
                if (isNumeric(limitFreeEndtime)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long time = Long.parseLong(limitFreeEndtime);
                    Date date = new Date(time);
                    limitFreeEndtime = sdf.format(date);
                }
            } else {
                limitFreeEndtime = "";
            }
        } catch (NumberFormatException e) {
            limitFreeEndtime = "";
            Log.printErrStackTrace(e, null, null);
        }
        int discount = object.optInt("discount");
        long vipFreeEndTime = object.optLong("vipFreeEndTime");
        long synTime = object.optLong("cloudSynTime");
        int chapterid = object.optInt("chapterid");
        int offset = object.optInt("offset");

        // chapterid becomes the current chapter and offset the start point. The type combines
        // downloadInfo with resType, and a missing resType reads as 0 and falls through to the
        // hard-cover check.
        Mark mark = new Mark().setOperateTime(System.currentTimeMillis())
                .setBookId(bookId)
                .setBookName(bookName)
                .setDownloadInfo(downloadInfo)
                .setDrmflag(drm)
                .setFinished(finished)
                .setTotalChapterCount(totalChapters)
                .setAuthor(author)
                .setDescriptionStr(intro)
                .setType(resolveBookType(downloadInfo, resType))
                .setLimitFreeEndTime(limitFreeEndtime).setDiscount(discount)
                .setVipFreeEndTime(vipFreeEndTime).setCloudSynTime(synTime).setCurChapterId(chapterid).setStartPoint(offset);

        // The update time and last chapter name are recorded only when finished is 0.
        if (finished == 0) {
            mark.setLastUpdateTime(updateDate);
            mark.setLastUpdateChapter(lastChapterName);
        }
        // adid is set only when nonzero, otherwise Mark's default stays.
        if (adid != 0) {
            mark.setAdid(adid);
        }
        return mark;
    }

    /**
     * 根据用户的资源类型和文件的属性，判断什么资源格式并转换为本地类型
     *
     * @param downloadInfo 用于判断文件是不是硬包月格式
     * @param resType      用户的资源类型
     *
     * @return 本地资源类型：纯在线是2，纯线上是4，硬包月是3，Web书籍是5
     */
    public static int resolveBookType(String downloadInfo, int resType) {
        // resType 2 and 3 return before downloadInfo is parsed at all.
        if (resType == 2) {
            return 4;
        } else if (resType == 3) {
            return 5;
        }
        // Any other resType, including 0 and 1, is decided by HardCoverChecker parsing
        // downloadInfo.
        final HardCoverChecker checker = new HardCoverChecker();
        checker.parseData(downloadInfo);
        if (checker.isHardCover()) {
            return 3;
        }
        return 2;
    }

    /**
     * Type-11 Mark for a local file; this factory sets no book id and no operateTime.
     */
    public static Mark fromFile(String name, String path, long length) {
        return new Mark().setType(11).setBookName(name).setBookPath(path).setFileLength(length);
    }

    /**
     * formatBookPath must hold a decimal id, because Long.valueOf turns it into the book id;
     * non-numeric or null text throws NumberFormatException.
     */
    public static Mark fromTypedValues(int resourceType, String formatBookPath, long fileLength, String bookName) {
        return new Mark().setType(resourceType).setBookId(Long.valueOf(formatBookPath)).setFileLength(fileLength).setBookName(bookName);
    }
}
