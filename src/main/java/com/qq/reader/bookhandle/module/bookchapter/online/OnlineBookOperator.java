package com.qq.reader.bookhandle.module.bookchapter.online;

import android.text.TextUtils;
import android.util.LongSparseArray;

import app.book.online.ChapterListResult;

import com.qq.reader.bookhandle.plugin.audiobook.model.MusicChapter;
import com.qq.reader.bookhandle.utils.FileUtils;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The chapter directory of one online book as it is kept on disk: the book info file (book.q,
 * the last book intro reply) and the directory file (chapter.q). It parses both, and the book
 * intro replies of the server, into an OnlineBook and the chapter list.
 */
public class OnlineBookOperator extends ChapterListResult {
    private static final String TAG = "OnlineBookOperator";
    /** Chapters per package of the batch download when the server gives no package size. */
    private static final int DEFAULT_PACKAGE_SIZE = 20;

    private final Mark mTag;
    private final OnlineBook mOnlineBook;
    /** Version of the local directory, -1 while no directory file exists. */
    private long mVersion = -1;
    private int mDownloadType;
    private long mLastUpdateTime;
    /** Time stamp of the chapter directory ("cts"), 0 when unknown. */
    private long mChapterListTimeStamp;

    public OnlineBookOperator(Mark tag) {
        mTag = tag;
        mOnlineBook = newOnlineBook();
        bookId = String.valueOf(tag.getBookId());
        mOnlineBook.setBookId(bookId);
        book = new app.book.online.OnlineBook();
        book.setBookId(bookId);
    }

    /**
     * The book object the directory is parsed into (subclasses keep a richer one).
     */
    protected OnlineBook newOnlineBook() {
        return new OnlineBook();
    }

    /**
     * Reads the header of the local files: whether the directory exists (else version -1) and the
     * version, download type and update time of the stored book info.
     */
    public void getFileHeadInfo() {
        if (!new File(mTag.getTocFilePath()).exists()) {
            mVersion = -1;
            return;
        }
        mVersion = 0;
        JSONObject info = readJson(mTag.getMetaInfoFilePath());
        if (info != null) {
            info = introOf(info);
            mVersion = info.optLong("version", 0);
            mDownloadType = info.optInt("downloadType");
            mLastUpdateTime = info.optLong("updateDate");
        }
    }

    public long getVersion() {
        return mVersion;
    }

    public int getDownloadType() {
        return mDownloadType;
    }

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public long getChapterListTimeStamp() {
        return mChapterListTimeStamp;
    }

    public OnlineBook getOnlineBook() {
        return mOnlineBook;
    }

    public List<OnlineChapter> getArrayList() {
        return chapters;
    }

    /**
     * Packages of the batch download, built with the chapter list.
     */
    public List<OnlinePackage> getExpendableList() {
        return mOnlineBook.getPackages();
    }

    public int getPartyType() {
        return mOnlineBook.getPartyType();
    }

    public boolean isLimitFreeNow() {
        return mOnlineBook.isIsLimitFreeBook();
    }

    /**
     * Highest chapter id of the directory, 0 without chapters.
     */
    public int getMaxChapterId() {
        int max = 0;
        if (chapters != null) {
            for (OnlineChapter chapter : chapters) {
                if (chapter != null && chapter.getChapterId() > max) {
                    max = chapter.getChapterId();
                }
            }
        }
        return max;
    }

    /**
     * Parses a book intro reply and keeps it as the book info file. Returns -1 for a failed reply,
     * 0 when the chapter directory has to be downloaded (no directory yet, or another version),
     * 1 when the local directory is current.
     */
    public int parseJson(String json) {
        try {
            JSONObject info = introOf(new JSONObject(json));
            if (info.optInt("code", 0) != 0) {
                return -1;
            }
            long localVersion = mVersion;
            fillBook(info);
            boolean hasDir = new File(mTag.getTocFilePath()).exists();
            int rounds = (!hasDir || localVersion == -1 || localVersion != mVersion) ? 0 : 1;
            saveFile(json);
            return rounds;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return -1;
        }
    }

    /**
     * Stores the book intro reply as the book info file.
     */
    public void saveFile(String json) {
        FileUtils.writeContentToFile(mTag.getMetaInfoFilePath(), json);
    }

    /**
     * The batch-buy discount reply ("body" of the discount query).
     */
    public void parseBatBuyJson(String body) {
        mOnlineBook.setGaldeLixDiscount(body);
        book.setGaldeLixDiscount(body);
        batchDiscountInfo = book.batchDiscount;
        // kept beside the book info, so that the stored directory comes with its tiers
        FileUtils.writeContentToFile(mTag.getMetaInfoFilePath() + ".discount", body);
    }

    /**
     * Reads the stored book info and the chapter directory from disk.
     */
    public void parseFile() {
        getFileHeadInfo();
        long headVersion = mVersion;
        JSONObject info = readJson(mTag.getMetaInfoFilePath());
        if (info != null) {
            fillBook(introOf(info));
            mVersion = headVersion;
        }
        JSONObject discount = readJson(mTag.getMetaInfoFilePath() + ".discount");
        if (discount != null) {
            parseBatBuyJson(discount.toString());
        }
        if (mVersion != -1) {
            if (mTag.getType() == Mark.TYPE_TING) {
                parseAudioBookDir();
            } else {
                parseBookDir();
            }
        }
    }

    /**
     * Parses the directory file of a text book.
     */
    public void parseBookDir() {
        JSONObject dir = readJson(mTag.getTocFilePath());
        if (dir != null) {
            fillChapters(dir, false);
        }
    }

    /**
     * Parses the directory file of an audio book, the saved reply of the audio directory query
     * (its chapters sit under "body").
     */
    public void parseAudioBookDir() {
        JSONObject dir = readJson(mTag.getTocFilePath());
        if (dir != null) {
            fillChapters(introOf(dir), true);
        }
    }

    private void fillBook(JSONObject info) {
        long version = info.optLong("version", 0);
        mVersion = version;
        mDownloadType = info.optInt("downloadType");
        // how the book is sold: 2 as a whole, 3 by chapter (the audio player's buy dialog reads it)
        bookType = mDownloadType;
        mLastUpdateTime = info.optLong("updateDate");
        mOnlineBook.setVersion(version);
        mOnlineBook.setDownloadType(mDownloadType);
        mOnlineBook.setUpdateDate(mLastUpdateTime);
        mOnlineBook.setBookName(info.optString("title", info.optString("bookname")));
        mOnlineBook.setAuthor(info.optString("author"));
        mOnlineBook.setTotalChapters(info.optInt("totalChapters"));
        mOnlineBook.setLastUpdateChapterName(info.optString("lastChapterName"));
        mOnlineBook.setDownloadUrl(info.optString("downloadinfo"));
        mOnlineBook.setFree(info.optInt("free"));
        mOnlineBook.setDiscount(info.optInt("discount", 100));
        mOnlineBook.setDiscountMsg(info.optString("discountMsg"));
        mOnlineBook.setDiscountEndTime(info.optString("discountEndtime"));
        mOnlineBook.setIsLimitFreeBook(info.optBoolean("limitFree"));
        mOnlineBook.setPartyType(info.optInt("partyType"));
        mOnlineBook.setBookPrice(info.optInt("price"));
        mOnlineBook.setUnitPrice(info.optInt("unitPrice"));
        mOnlineBook.setMaxFreeChapters(info.optInt("maxFreeChapter"));

        book.setBookName(mOnlineBook.getBookName());
        // the audio player records it as the title of the book's history row
        book.setChapterName(mOnlineBook.getBookName());
        book.setAuthor(mOnlineBook.getAuthor());
        book.setDownloadUrl(mOnlineBook.getDownloadUrl());
        book.setDiscountRate(mOnlineBook.getDiscount());
        book.setChapterCount(mOnlineBook.getTotalChapters());
        // the audio episode list reads the book's episode count as its sort order
        book.setSortOrder(mOnlineBook.getTotalChapters());
        book.setLastChapter(mOnlineBook.getLastUpdateChapterName());
        book.setFree(mOnlineBook.getFree() == 1);

        discountMsg = mOnlineBook.getDiscountMsg();
        bookDetail.bookPrice = mOnlineBook.getBookPrice();
        bookDetail.chapterPrice = mOnlineBook.getUnitPrice();
        bookDetail.discount = mOnlineBook.getDiscount();
        bookDetail.discountReason = discountMsg;
        buyInfo.freeChapterCount = mOnlineBook.getMaxFreeChapters();
        buyInfo.freeType = mOnlineBook.getFree();
        unitPrice = mOnlineBook.getUnitPrice();
        price = mOnlineBook.getBookPrice();
        allFree = mOnlineBook.getFree() == 1;
        updateDiscount();
    }

    /**
     * Fills the chapter list, the uuid to chapter id map and the download packages from a
     * directory object: {"cts":..., "chapters":[{"cid","title","price","free","uuid","encrypt",
     * "size"}...]}; the episodes of an audio book also carry "acid" and "duration" (seconds).
     */
    private void fillChapters(JSONObject dir, boolean audio) {
        mChapterListTimeStamp = dir.optLong("cts");
        JSONArray array = dir.optJSONArray("chapters");
        List<OnlineChapter> list = new ArrayList<>();
        LongSparseArray<Integer> uuids = new LongSparseArray<>();
        if (array != null) {
            long bid = mTag.getBookId();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                OnlineChapter chapter;
                if (audio) {
                    MusicChapter music = new MusicChapter();
                    music.setAcid(item.optLong("acid"));
                    music.setDuration(item.optLong("duration"));
                    chapter = music;
                } else {
                    chapter = new OnlineChapter();
                }
                chapter.setBookId(bid);
                chapter.setChapterId(item.optInt("cid", i + 1));
                chapter.setChapterName(item.optString("title"));
                chapter.setPrice((float) item.optDouble("price", 0));
                chapter.setIsFree(item.optInt("free") == 1);
                chapter.setUUID(item.optString("uuid"));
                chapter.setEncryption(item.optInt("encrypt"));
                chapter.setSize(item.optLong("size"));
                chapter.setChapterDirTimeStamp(mChapterListTimeStamp);
                list.add(chapter);
                long uuid = item.optLong("uuid", -1);
                if (uuid != -1) {
                    uuids.put(uuid, chapter.getChapterId());
                }
            }
        }
        chapters = list;
        mOnlineBook.setChapters(list);
        mOnlineBook.setUUIDSparseArray(uuids);
        int size = mOnlineBook.getPackageSize() > 0 ? mOnlineBook.getPackageSize() : DEFAULT_PACKAGE_SIZE;
        List<OnlinePackage> packages = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i % size == 0) {
                packages.add(new OnlinePackage(i / size, size));
            }
            packages.get(packages.size() - 1).insertChapters(list.get(i));
        }
        mOnlineBook.setPackages(packages);
        // the same packages as the chapter groups of the batch download
        groups = new ArrayList<>();
        for (OnlinePackage onlinePackage : packages) {
            app.book.online.GaldeLixGroup group = new app.book.online.GaldeLixGroup(onlinePackage.getPackageName());
            group.chapters.addAll(onlinePackage.getChapters());
            groups.add(group);
        }
        book.setChapters(list);
    }

    /**
     * The book fields of a reply: audio replies carry them under "body".
     */
    private static JSONObject introOf(JSONObject reply) {
        JSONObject body = reply.optJSONObject("body");
        return body != null ? body : reply;
    }

    private static JSONObject readJson(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return new JSONObject(FileUtils.getStrContent(in));
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
