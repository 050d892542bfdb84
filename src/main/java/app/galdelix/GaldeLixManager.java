/*
 * Keeps the list of one book's chapters that still cost money and have not been bought, and prices
 * batch purchases over that list. initData fills mChapters from a chapter list result and the
 * locally stored bought ids, and updateFirstUnpayed then picks the chapter where a batch starts.
 * Each size-based getter walks mChapters from mFirstUnpayedIndex onward. Discount state
 * (mDiscount, mGaldeLixDiscountInfo) is read in initData or refreshBookInfo, so one of them must
 * run before prices or discount text are asked for. removePaidChapters shrinks the list after a
 * purchase and recomputes the start.
 */
package app.galdelix;

import android.content.Context;

import app.galdelix.item.BatchChapterItem;
import app.book.online.BatchDiscountInfo;
import app.book.online.GaldeLixGroup;
import app.book.online.ChapterListResult;

import com.qq.reader.bookhandle.R;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.utils.CommonUtility;
import com.tencent.mars.xlog.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GaldeLixManager
{
    public static String TAG = "BatBuyDiscountChapterM~";


    /**
     * Chapter a batch starts from; null after removePaidChapters empties the list, or when no
     * chapter lies at or after startChapterId.
     */
    public BatchChapterItem mFirstUnpayedChapter;

    /**
     * Holds only chapters that are not bought, not free and not limit-free, in the group order of
     * the chapter list result.
     */
    public ArrayList<BatchChapterItem> mChapters = new ArrayList<BatchChapterItem>();

    public void setStartChapterId(int startChapterId) {
        this.startChapterId = startChapterId;
    }

    /**
     * -1 means no start chapter was given, so the batch starts at the head of mChapters.
     */
    public int startChapterId = -1;

    /**
     * Index in mChapters where every size-based count, selection and price begins.
     */
    public int mFirstUnpayedIndex = 0;

    public BatchDiscountInfo mGaldeLixDiscountInfo;

    /**
     * When true before initData, every chapter is treated as bought, so mChapters ends up empty.
     */
    public boolean mDiscountAll;

    public boolean reachedEnd = false;

    public int mFirstUnpayedChapterId = -1;

    /**
     * Per-chapter discount in percent, applied before the batch tier rate.
     */
    public int mDiscount;

    public void removePaidChapters(List<Integer> paidIds)
    {
        Log.d(TAG, "refreshPay " + ( paidIds==null?"null":paidIds.size()));
        if(paidIds== null || paidIds.size()<=0) {

            return;
        }
        Log.d(TAG, "refreshPay " + ( paidIds==null?"null":paidIds.size()));
        // Cleared first so that no stale start chapter survives if every chapter is removed;
        // mFirstUnpayedChapterId keeps its old value in that case.
        mFirstUnpayedChapter = null;
        // Iterates a copy because matching chapters are removed from mChapters inside the loop.
        ArrayList<BatchChapterItem> list = new ArrayList<BatchChapterItem>(mChapters);
        for(BatchChapterItem chapter : list) {
            for (int i = 0; i < paidIds.size(); i++) {

                if (paidIds.get(i) == chapter.getChapterId()) {
                    chapter.setBought(true);
                    mChapters.remove(chapter);
                }
            }
        }
        // updateFirstUnpayed reads index 0 when no start id is set, so it must not run on an empty
        // list.
        if(mChapters.size() > 0) {
            updateFirstUnpayed();
        }
        Log.d("refreshPay", "firstUnpayedChapterId " + mFirstUnpayedChapterId + " ");
    }



    /**
     * Requires mChapters to be non-empty when startChapterId is negative. With a start id, it
     * picks the first chapter in list order whose id is at least that id; e.g. ids 5, 8, 12 with
     * start 7 give index 1 and id 8.
     */
    public final void updateFirstUnpayed() {
        if(startChapterId < 0) {
            mFirstUnpayedChapterId = mChapters.get(0).getChapterId();

            mFirstUnpayedChapter = mChapters.get(0);

        }
        else {
            int i = 0;
            boolean findOnChapterId = false;
            for(i = 0; i< mChapters.size(); i++) {
                if(mChapters.get(i).getChapterId() >= startChapterId) {
                    mFirstUnpayedChapterId = mChapters.get(i).getChapterId();
                    mFirstUnpayedChapter = mChapters.get(i);
                    mFirstUnpayedIndex = i;
                    findOnChapterId = true;
                    break;
                }
            }

            // With no such chapter, the start id itself is reported, and reachedEnd makes
            // getUnpayedCount return 0.
            if(!findOnChapterId) {
                //这是说明用户最后一章startChapterId后面没有需要订阅的章节了
                mFirstUnpayedChapterId = startChapterId;
                reachedEnd = true;
                mFirstUnpayedChapter = null;
            }
        }
    }

    public int getUnpayedCount() {

        if(reachedEnd) {
            return 0;
        }
        // E.g. 10 chapters with the start at index 3 leave 7 to buy.
        return mChapters.size() - mFirstUnpayedIndex;
    }

    public ArrayList<BatchChapterItem> getChapters() {
        return mChapters;
    }

    /**
     * Ticks the chapters getUnpayedChaptersBySize gives for size, and no other.
     */
    public void selectChaptersBySize(int size) {
        for (BatchChapterItem item : mChapters) {
            item.setChecked(false);
        }
        ArrayList<BatchChapterItem> selected = getUnpayedChaptersBySize(size);
        // A null result (size larger than the list) leaves every chapter unticked.
        if (selected != null) {
            for (BatchChapterItem item : selected) {
                item.setChecked(true);
            }
        }
    }

    /**
     * Returns null when size exceeds the whole list, not just its unpaid part. Otherwise it
     * returns up to size chapters from mFirstUnpayedIndex, or fewer if the list runs out. A size
     * of zero or less still yields one chapter, because the break test comes after the first add.
     */
    public ArrayList<BatchChapterItem> getUnpayedChaptersBySize(int size)
    {
        Log.d(TAG, "getUnpayedChapterIdBySize " + size + " mChapterIdList size " + mChapters.size());
        ArrayList<BatchChapterItem> result = new ArrayList<BatchChapterItem>();
        int minSize = Math.min(size, mChapters.size());

        if(size > mChapters.size()) {
            return null;
        }
        else {
            int tmp_size = 0;
            for(int i = mFirstUnpayedIndex; i< mChapters.size(); i++) {
                result.add(mChapters.get(i));
                tmp_size++;
                if(tmp_size >= minSize) {
                    break;
                }

            }
        }
        return result;
    }



    public int getDiscountPriceBySize(int size)
    {
        Log.d(TAG, "getDisCountPriceBySize " + size);
        int minSize = Math.min(size, mChapters.size());
        int discountPrice = 0;
        int tmp_size = 0;
        for(int i = mFirstUnpayedIndex; i< mChapters.size(); i++) {
            // Each chapter's price is discounted and truncated on its own before the batch rate is
            // applied to the sum; e.g. 15 at 80 percent gives 12.
            float price = (float)((float)mChapters.get(i).getChildPrice() * (float)mDiscount / (float)100);

            discountPrice += (int) price;
            tmp_size++;
            if(tmp_size >= minSize) {
                break;
            }

        }
        // The tier rate uses the requested size; e.g. a sum of 24 at rate 90 gives 2160 / 100 = 21
        // in integer division.
        int ratio = getDiscountRateBySize(size);
        discountPrice = discountPrice * ratio / 100;

        return discountPrice;
    }


    /**
     * Undiscounted sum over the same chapters that getDiscountPriceBySize covers; the compound
     * assignment casts the float back to int.
     */
    public int getTotalPriceBySize(int size)
    {
        int minSize = Math.min(size, mChapters.size());
        int discountPrice = 0;
        int tmp_size = 0;
        for(int i = mFirstUnpayedIndex; i< mChapters.size(); i++) {
            float price = (float) mChapters.get(i).getChildPrice();

            discountPrice += price;
            tmp_size++;
            if(tmp_size >= minSize) {
                break;
            }

        }
        return discountPrice;

    }

    public String getStartChapterText() {
        String chapterName = mFirstUnpayedChapter == null ? "" : mFirstUnpayedChapter.getChapterName();
        // The current-chapter wording is added only when the batch begins at the start chapter
        // itself. That includes the reachedEnd case, where the id falls back to startChapterId.
        if(mFirstUnpayedChapterId == startChapterId && startChapterId != -1) {
            return CommonUtility.getStringById(R.string.chapter_buy_batch_start_chapter) + CommonUtility.getStringById(R.string.current) + chapterName;
        }
        else {
            return CommonUtility.getStringById(R.string.chapter_buy_batch_start_chapter) + chapterName;
        }

    }

    /**
     * Without mGaldeLixDiscountInfo or its discountList no batch discount applies. The tier uses
     * the requested size, not the clamped one.
     */
    public int getDiscountRateBySize(int size)
    {

        Log.d(TAG, "getDisCountPriceBySize " + size);
        int minSize = Math.min(size, mChapters.size());
        int tmp_size = 0;
        for(int i = mFirstUnpayedIndex; i< mChapters.size(); i++) {
            mChapters.get(i).getChildPrice();
            tmp_size++;
            if(tmp_size >= minSize) {
                break;
            }

        }
        int rate = 100;
        if (mGaldeLixDiscountInfo != null && mGaldeLixDiscountInfo.discountList != null) {
            // The last tier in list order whose minCount the size meets wins. With tiers (10, 95)
            // then (50, 90), size 60 gives 90, size 20 gives 95, and size 5 stays at 100.
            for (BatchDiscountInfo.DiscountItem discountItem : mGaldeLixDiscountInfo.discountList) {
                if (size >= discountItem.minCount) {
                    rate = discountItem.discount;
                }
            }
        }
        if(rate > 100 || rate <=0) {
            rate = 100;
        }
        return rate;
    }

    public void initData(final ChapterListResult chapterListResult, Context env)
    {
        Log.d(TAG, "initData ");
        // Ids already bought are read from the local store for this book before the list is
        // rebuilt.
        List<Integer> bought = BuyInfoStore.getInstance(env).getBoughtChapterIds(chapterListResult.getBookId());
        List<GaldeLixGroup> groupList = chapterListResult.getGroupList();
        if(groupList!= null) {
            // A null group list leaves the previous mChapters and start fields as they were.
            mChapters.clear();
            for(int group_index = 0; group_index< groupList.size(); group_index++) {
                GaldeLixGroup group = groupList.get(group_index);
                for(int chapter_index = 0; chapter_index< group.getChapterCount(); chapter_index++) {
                    OnlineChapter chapter = group.getChapter(chapter_index);

                    BatchChapterItem chapterItem = new BatchChapterItem(chapter);
                    if(bought.contains(chapterItem.getChapterId())) {
                        chapterItem.setBought(true);
                    }
                    else if(mDiscountAll) {
                        chapterItem.setBought(true);
                    }

                    if(!chapterItem.isBought() && !chapterItem.isFree() && !chapterItem.isLimitFree()) {
                        mChapters.add(chapterItem);
                    }


                }
            }
            if(mChapters.size() > 0) {
                updateFirstUnpayed();
            }
            try {
                // Shares the unbought count with UnBuyCountCache under the book id; a failure is
                // only logged.
                UnBuyCountCache.setUnBuyCount(Long.valueOf(chapterListResult.getBookId()), mChapters.size());
            }
            catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }

        }

        if(mFirstUnpayedChapterId > 0 && mFirstUnpayedChapter != null) {
            Log.d(TAG, "mItemArray size " + mChapters.size() + " firstUnpayedChapterId " + mFirstUnpayedChapterId +" chapterItem " + mFirstUnpayedChapter.getChapterName() + " getChildPrice " + mFirstUnpayedChapter.getChildPrice() + " getChapterInfo " +
                    "price " + mFirstUnpayedChapter.getChapterInfo().getPrice());
        }
        else {
            Log.d(TAG, "firstUnpayedChapterId " + mFirstUnpayedChapterId + " firstUnpayedChapter null?" + (mFirstUnpayedChapter == null));
        }

        // Reads the same discount fields that refreshBookInfo updates, after the chapter list is
        // built.
        chapterListResult.updateDiscount();
        mDiscount = chapterListResult.getDiscount();
        chapterListResult.isDiscountAll();
        mGaldeLixDiscountInfo = chapterListResult.getGaldeLixDiscountInfo();
        Log.d(TAG, "mDiscount " + mDiscount);
        if (mGaldeLixDiscountInfo != null) {

            Log.d(TAG, "mGaldeLixDiscountInfo commonDesc " + mGaldeLixDiscountInfo.commonDesc + " specialDesc " + mGaldeLixDiscountInfo.specialDesc + " discountList " + (mGaldeLixDiscountInfo.discountList == null?"null":mGaldeLixDiscountInfo.discountList.size()));

        }
        else {
            Log.d(TAG, "mGaldeLixDiscountInfo null");
        }
    }
    /**
     * Updates only the discount state; mChapters and the start chapter stay unchanged.
     */
    public void refreshBookInfo(ChapterListResult chapterListResult) {
        Log.d(TAG, "refreshBookInfo ");
        chapterListResult.updateDiscount();
        mDiscount = chapterListResult.getDiscount();
        chapterListResult.isDiscountAll();
        mGaldeLixDiscountInfo = chapterListResult.getGaldeLixDiscountInfo();
        Log.d(TAG, "mDiscount " + mDiscount);
        if (mGaldeLixDiscountInfo != null) {

            Log.d(TAG, "mGaldeLixDiscountInfo commonDesc " + mGaldeLixDiscountInfo.commonDesc + " specialDesc " + mGaldeLixDiscountInfo.specialDesc + " discountList " + (mGaldeLixDiscountInfo.discountList == null?"null":mGaldeLixDiscountInfo.discountList.size()));

        }
        else {
            Log.d(TAG, "mGaldeLixDiscountInfo null");
        }
    }

    public String getDiscountMsgBySize(int size)
    {
        Log.d(TAG, "getDiscountMsgBySize " + size);
        int minSize = Math.min(size, mChapters.size());

        int rate = 100;
        if (mGaldeLixDiscountInfo != null && mGaldeLixDiscountInfo.discountList != null) {
            for (BatchDiscountInfo.DiscountItem discountItem : mGaldeLixDiscountInfo.discountList) {
                if (size >= discountItem.minCount) {
                    rate = discountItem.discount;
                }
            }
        }
        if(rate > 100 || rate <=0) {
            rate = 100;
        }
        int ratio = rate;
        // Outside 0..100, mDiscount counts as 100 and the batch rate alone is scaled.
        if(mDiscount < 0 || mDiscount > 100) {
            ratio = ratio * 100;
        }
        else {
            ratio = ratio * mDiscount ;
        }

        // both factors are percentages; dividing by 1000 gives the value in tenths
        double ratioValue = ratio / 1000.0;
        // E.g. tier 90 and mDiscount 80 give 7200, then 7.2, formatted as "7.2"; no discount at
        // all gives 10000 and "10".
        DecimalFormat df = new DecimalFormat("0.#");
        String numberStr = df.format(ratioValue);
        return CommonUtility.formatStringById(R.string.chapter_buy_batch_discount, numberStr);
    }
}
