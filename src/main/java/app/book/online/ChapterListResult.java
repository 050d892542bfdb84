package app.book.online;

import com.qq.reader.common.mark.OnlineChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter directory of an online book as the app shows it: the book, its chapters (and the
 * chapter groups of batch download), its price and the buyer's state. The directory loader fills
 * it when it parses the server's answer (the book operator of the loader is one).
 */
public class ChapterListResult {
    /** Book types (the directory's download type): 3 sold by chapter, 2 sold as a whole. */
    public static final int BOOK_TYPE_CHAPTER = 3;
    public static final int BOOK_TYPE_WHOLE = 2;

    /**
     * Prices of the book as a whole and by chapter, with its discount.
     */
    public static class BookDetail {
        public int bookPrice;
        public int chapterPrice;
        /** Percent to pay, 100 when there is no discount. */
        public int discount = 100;
        public String discountReason;

        public int getBookPrice() {
            return bookPrice;
        }

        public int getChapterPrice() {
            return chapterPrice;
        }

        public int getDiscount() {
            return discount;
        }

        public String getDiscountReason() {
            return discountReason;
        }
    }

    /**
     * How the book is sold to this user.
     */
    public static class BuyInfo {
        public int buyType;
        public int freeChapterCount;
        /** The book's "free" of the book info: 0 paid, 1 free, 2 free with the monthly VIP. */
        public int freeType;

        public int getFreeType() {
            return freeType;
        }

        public int getBuyType() {
            return buyType;
        }

        public int getFreeChapterCount() {
            return freeChapterCount;
        }
    }

    public int code;
    public String resultStr;
    public String bookId;
    public OnlineBook book;
    public final BookDetail bookDetail = new BookDetail();
    public final BuyInfo buyInfo = new BuyInfo();
    public List<OnlineChapter> chapters = new ArrayList<>();
    public List<GaldeLixGroup> groups = new ArrayList<>();
    public int bookType;
    public boolean bookBought;
    public boolean allFree;
    public int discount = 100;
    public String discountMsg;
    public BatchDiscountInfo batchDiscountInfo;
    public int unitPrice;
    public int buyFrom;
    public int price;
    public int originalPrice;
    public String vipInfo;
    public int monthPrice;
    public String jalteZaInfo;
    /**
     * Set once the chapter list and its pay values have been taken in.
     */
    public boolean loaded;

    public int getCode() {
        return code;
    }

    public String getResultStr() {
        return resultStr;
    }

    public String getBookId() {
        return bookId;
    }

    public OnlineBook getBook() {
        return book;
    }

    public BookDetail getBookDetail() {
        return bookDetail;
    }

    public BuyInfo getBookInfo() {
        return buyInfo;
    }

    public List<OnlineChapter> getChapters() {
        return chapters;
    }

    public List<OnlineChapter> getChapterList() {
        return chapters;
    }

    public List<GaldeLixGroup> getGroups() {
        return groups;
    }

    public List<GaldeLixGroup> getGroupList() {
        return groups;
    }

    public int getBookType() {
        return bookType;
    }

    public boolean isBookBought() {
        return bookBought;
    }

    public boolean isAllFree() {
        return allFree;
    }

    public int getDiscount() {
        return discount;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    /**
     * Whether the discount applies to the whole book (as opposed to a batch of chapters).
     */
    public boolean isDiscountAll() {
        return discount < 100 && (batchDiscountInfo == null || batchDiscountInfo.discountList == null
                || batchDiscountInfo.discountList.isEmpty());
    }

    public BatchDiscountInfo getDiscountInfo() {
        return batchDiscountInfo;
    }

    public BatchDiscountInfo getGaldeLixDiscountInfo() {
        return batchDiscountInfo;
    }

    public BatchDiscountInfo getBatchDiscountInfo() {
        return batchDiscountInfo;
    }

    /**
     * Best (lowest) batch discount, 100 without one.
     */
    public int getBatchDiscount() {
        int best = 100;
        if (batchDiscountInfo != null && batchDiscountInfo.discountList != null) {
            for (BatchDiscountInfo.DiscountItem item : batchDiscountInfo.discountList) {
                if (item != null && item.discount < best) {
                    best = item.discount;
                }
            }
        }
        return best;
    }

    public String getBatchDiscountMsg() {
        if (batchDiscountInfo == null) {
            return null;
        }
        return batchDiscountInfo.specialDesc != null && batchDiscountInfo.specialDesc.length() > 0
                ? batchDiscountInfo.specialDesc : batchDiscountInfo.commonDesc;
    }

    /**
     * Takes the book-wide discount from the book detail (and the book), so getDiscount is current.
     */
    public void updateDiscount() {
        int value = bookDetail.discount;
        if (book != null && book.getDiscountRate() > 0 && book.getDiscountRate() < value) {
            value = book.getDiscountRate();
        }
        discount = value;
        if (discountMsg == null) {
            discountMsg = bookDetail.discountReason;
        }
    }

    /**
     * Brings the pay values up to date with the book detail: the book-wide discount and, when none
     * was given, the chapter price as unit price.
     */
    public void resetPayState() {
        updateDiscount();
        if (unitPrice <= 0) {
            unitPrice = bookDetail.chapterPrice;
        }
    }

    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public int getBuyFrom() {
        return buyFrom;
    }

    public int getPrice() {
        return price;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getVipInfo() {
        return vipInfo;
    }

    public int getMonthPrice() {
        return monthPrice;
    }

    public String getJalteZaInfo() {
        return jalteZaInfo;
    }
}
