/*
 * Mutable record of one online book: catalog text, reading position, download state, pricing and
 * its chapter list. Most of it is public fields with plain getters and setters that store values
 * as given. A few methods add logic: getChapter does a 1-based lookup into chapters, setUpdateDate
 * cuts its input at the first space, getFilePath turns a null path into an empty string, and
 * setGaldeLixDiscount parses a discount JSON string into the BatchDiscountInfo that
 * getBatchDiscount returns. The on...Changed callbacks and several flag setters have empty bodies
 * and touch no state. Because the fields are public, direct writes skip all of this normalization.
 */
package app.book.online;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.qq.reader.common.mark.OnlineChapter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineBook {

    /**
     * Starts at 100 from the field initializer; setDiscountRate stores any int unchecked, unlike
     * the per-tier discounts, which setGaldeLixDiscount clamps to 1..100.
     */
    public int getDiscountRate() {
        return discountRate;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }
    /**
     * Returns the offset field, the value stored by setOffset, not anything derived from
     * discountDesc.
     */
    public int getDiscountDesc2() {
        return this.offset;
    }
    public int getStartChapter() {
        return startChapter;
    }
    public int getChapterIndex() {
        return chapterIndex;
    }
    /**
     * Returns the live list rather than a copy, so edits by callers change this book's chapters;
     * it is null until setChapters runs.
     */
    public List<OnlineChapter> getChapters() {
        return chapters;
    }
    /**
     * The class has no setter for tags, so this stays null unless the public field is assigned
     * directly.
     */
    public List<Object> getTags() {
        return tags;
    }

    public String getBookId() {
        return this.bookId;
    }

    /**
     * Read 1-based by getChapter; null until setChapters assigns it, and addChapters needs it to
     * be non-null.
     */
    public List<OnlineChapter> chapters;

    public List<Object> tags;
    /**
     * Held by reference: setSubscribeItems and getSubscribeItems pass the same list without
     * copying it.
     */
    public List<GaldeLixGroup> subscribeItems;
    public String description;
    public String imageUrl;
    public String coverUrl;
    public String author;
    public String sourceId;
    public int sourceType;
    public String sourceName;
    public String publisher;  //出版机构
    public String bookIntro;  //内容简介
    public String updateDate;
    public int offset;
    public int chapterIndex;
    //最近阅读章节标题
    public String chapterName;
    public int readProgress;
    /**
     * -1 until setOnlineId runs; kept apart from the string bookId.
     */
    public long onlineId = -1;
    public int bookFormat;
    public String downloadUrl;
  public int vipFlag = 0;
  public String filePath;

    //总章节数量
    public int chapterCount;
    //已下载章节数量
    public int downloadedCount;
    //上次阅读时间
    public long lastReadTime;
    public long fileLength;

    public int bookType;
    public long chapterUpdateTime;
    public int priceType;
    public int startChapter;
    public int bookStatus;
    public String discountDesc;
    public int discountRate = 100;
    public int downloadStatus;

    /**
     * Held by reference; setMeta and getMeta pass the same BookMeta instance.
     */
    public BookMeta meta;

    /**
     * Starts as an empty array; setTag replaces the whole instance instead of merging entries into
     * it.
     */
    public LongSparseArray<Integer> chapterPriceMap = new LongSparseArray<>();
    public boolean finished;
    public int wordCount;
    public String lastChapter;
    public String category;
    public int sortOrder;
    public String sourceUrl;
    /**
     * Raw text from the last setGaldeLixDiscount call, kept even when it is empty or fails to
     * parse.
     */
    public String discountJson;
    /**
     * Within this class, assigned only by setGaldeLixDiscount and only when at least one tier
     * survives parsing; otherwise it keeps its previous value, possibly null.
     */
    public BatchDiscountInfo batchDiscount;


    /**
     * Empty body, so the listener is neither stored nor invoked here.
     */
    public void setChapterListener(ChapterListener listener) {
    }
    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
    public void setBookFormat(int format) {
        this.bookFormat = format;
    }
    public int getBookFormat() {
        return bookFormat;
    }
    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * Stores the given array as chapterPriceMap; getChapterPriceMap later returns this same
     * instance.
     */
    public void setTag(LongSparseArray<Integer> tag) {
        this.chapterPriceMap = tag;
    }
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Keeps the text before the first space, so "day time" becomes "day", and a string without
     * spaces is stored unchanged. On null input split throws; the exception is logged and
     * updateDate becomes null.
     */
    public void setUpdateDate(String dateStr) {
        try {
            String[] splits = dateStr.split(" ");
            dateStr = splits[0];
        } catch (Exception e) {
            Log.printErrStackTrace("OnlineBook", e, null, null);
        }
        this.updateDate = dateStr;

    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }


    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setChapterUpdateTime(long chapterUpdateTime) {
        this.chapterUpdateTime = chapterUpdateTime;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setBookIntro(String bookIntro1) {
        this.bookIntro = bookIntro1;
    }

    public String getBookIntro() {
        return bookIntro;
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    public void setCoverUrl(String url) {
        this.coverUrl = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
    public long getFileLength() {
        return fileLength;
    }
    public void setLastReadTime(long lastClickTs) {
        this.lastReadTime = lastClickTs;
    }
    /**
     * Writes onlineId, not the string bookId, whatever the parameter is called.
     */
    public void setOnlineId(long bookId) {
        this.onlineId = bookId;
    }
    public void setAuthor(String author) {
        this.author = author;
    }
    public String getAuthor() {
        return author;
    }
    public void setFinished(boolean isFinished) {
        this.finished = isFinished;
    }
    public boolean isFinished() {
        return finished;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setDownloadedCount(int downloadCount) {
        this.downloadedCount = downloadCount;
    }
    public int getDownloadedCount() {
        return downloadedCount;
    }
    public void setStartChapter(int position) {
        this.startChapter = position;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Appends in order to the existing list; throws NullPointerException if chapters is still null
     * or if mChapters is null.
     */
    public void addChapters(List<OnlineChapter> mChapters) {
        for (OnlineChapter onlineChapter : mChapters) {
            this.chapters.add(onlineChapter);
        }
    }

    /**
     * Keeps the caller's list itself, so later addChapters calls modify that same list.
     */
    public void setChapters(List<OnlineChapter> chapters) {
        this.chapters =chapters;
    }


    public void setDiscountDesc(String jsonArray) {
        this.discountDesc = jsonArray;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    /**
     * 1-based: pos 1 returns element 0 and pos equal to size returns the last element, while pos
     * 0, negatives, pos above size and a null list all give null.
     */
    public OnlineChapter getChapter(int pos) {
        if (chapters == null) {
            return null;
        }
        if (pos <= 0 || pos > this.chapters.size()) {
            return null;
        }
        return this.chapters.get(pos - 1);
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }


    /**
     * Always stores the raw string in discountJson first. Empty or null input returns before
     * parsing and leaves batchDiscount untouched, so an earlier parse result survives.
     */
    public void setGaldeLixDiscount(String galdeLixDiscountjsonArray) {
        Log.d("OnlineBook", "setGaldeLixDiscount");
        this.discountJson = galdeLixDiscountjsonArray;

        if (TextUtils.isEmpty(galdeLixDiscountjsonArray)) {
            return;
        }
        try {
            JSONObject jObjTt = new JSONObject(discountJson);

            BatchDiscountInfo newInfo = new BatchDiscountInfo();

            newInfo.commonDesc = jObjTt.optString("commonDesc", "");
            newInfo.specialDesc = jObjTt.optString("specialDesc", "");
            // -1 marks an absent unbuyCidNum.
            newInfo.unbuyCidNum = jObjTt.optInt("unbuyCidNum", -1);
            // getJSONArray throws if discountInfo is missing or is not an array; the catch below
            // only logs it, and batchDiscount keeps its old value.
            JSONArray jsonArray = jObjTt.getJSONArray("discountInfo");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<BatchDiscountInfo.DiscountItem> tdiscountList = new ArrayList<>();
                // Every element must be an object; a non-object element makes getJSONObject throw
                // and abandons the whole parse.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject tmpObj = jsonArray.getJSONObject(i);
                    BatchDiscountInfo.DiscountItem item = new BatchDiscountInfo.DiscountItem();
                    // optInt gives 0 when chapterNum is absent, and the minCount test below drops
                    // such tiers.
                    item.minCount = tmpObj.optInt("chapterNum");
                    item.discount = tmpObj.optInt("discount", 100);
                    // Out-of-range discounts become 100. For example, {chapterNum:10, discount:0}
                    // becomes a 10-chapter tier at 100, and {chapterNum:0, discount:80} is dropped
                    // by the minCount test.
                    if (item.discount > 100 || item.discount <= 0) {
                        item.discount = 100;
                    }
                    if (item.minCount > 0) {
                        tdiscountList.add(item);
                    }
                }

                Log.e("OnlineBook", "tdiscountList siez " + tdiscountList.size());

                // Replaces batchDiscount only when a tier survived; if every tier was dropped, the
                // old value stays.
                if (tdiscountList.size() > 0) {
                    newInfo.discountList = tdiscountList;
                    this.batchDiscount = newInfo;
                }
            }
        } catch (Exception e) {
            Log.e("OnlineBook", e.toString());
        }
    }

    public BatchDiscountInfo getBatchDiscount() {
        return this.batchDiscount;
    }




    public String getChapterName() {
        return chapterName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    /**
     * Replaces a null path with an empty string and stores it, so this never returns null and the
     * field is non-null afterwards.
     */
    public String getFilePath() {
        if (filePath == null) {
            filePath = "";
        }
        return filePath;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    public String getDiscountDesc() {
        return discountDesc;
    }
    public String getBookName() {
        return bookName;
    }
    public int getChapterCount() {
        return chapterCount;
    }
    public int getRank() {
        return rank;
    }
    public void setRank(int rank) {
        this.rank = rank;
    }
    public String getLastChapter() {
        return lastChapter;
    }
    public int getReadProgress() {
        return readProgress;
    }
    public String getSourceUrl() {
        return sourceUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }
    public String getDescription() {
        return description;
    }
    public int getWordCount() {
        return wordCount;
    }
    public String bookId;

    public int rank;
    public int getBookType() {
        return bookType;
    }
    public String getPublisher() {
        return publisher;
    }
    public long getChapterUpdateTime() {
        return chapterUpdateTime;
    }
    public long getOnlineId() {
        return onlineId;
    }
    public int getDownloadStatus() {
        return downloadStatus;
    }
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
    public LongSparseArray<Integer> getChapterPriceMap() {
        return chapterPriceMap;
    }

    public void setSubscribeItems(List<GaldeLixGroup> subscribeItems) {
        this.subscribeItems = subscribeItems;
    }

    public List<GaldeLixGroup> getSubscribeItems() {
        return subscribeItems;
    }

    public void setMeta(BookMeta meta) {
        this.meta = meta;
    }

    public BookMeta getMeta() {
        return meta;
    }

    public String bookName;

    /**
     * This callback and every method from here to onUrlChanged have empty bodies: the values,
     * flags and callback passed in are discarded and no field changes.
     */
    public void onCoverChanged(String imageUrl) {
    }

    public void onSizeChanged(int textLength) {
    }

    public void onDescChanged(String description) {
    }

    public void onTagChanged(String publisher) {
    }

    public void onRankChanged(int rank) {
    }

    public void onWeightChanged(int weight) {
    }

    public void onNameChanged(String bookName) {
    }

    public void onNoteChanged(String note) {
    }

    public void onPathChanged(String filePath) {
    }

    public void onCountChanged(int chapterCount) {
    }

    public void onCodeChanged(int code) {
    }

    public void setFree(boolean free) {
    }

    public void setVipOnly(boolean vipOnly) {
    }


    public void setDownloaded(boolean downloaded) {
    }

    public void setNeedLogin(boolean needLogin) {
    }

    public void setAutoBuy(boolean autoBuy) {
    }

    public void onAuthorChanged(String author) {
    }

    public void setDownloadCallback(DownloadCallback callback) {
    }

    public void onStatusChanged(int finished) {
    }

    public void onTimestamp(long updateTime) {
    }

    public void onModeChanged(int serializeType) {
    }
    public void onTitleChanged(String title) {
    }

    public void onUrlChanged(String url) {
    }


    /** Copyright line and publishing time of a published book, shown on the book's head page. */
    private String copyright;
    private String publishTime;

    public String getCopyrgiht() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Returns the same value as getWordCount, the wordCount field.
     */
    public int getWordsCount() {
        return getWordCount();
    }
}
