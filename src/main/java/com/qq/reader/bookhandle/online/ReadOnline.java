/*
 * Turns the server's tar answer to an online read request into a ReadOnlineResult. parseResult
 * walks the archive entries once and keeps only those of the marked book. It writes each chapter
 * body as a temporary file in the book's folder and keeps the .pay JSON of the fetched chapter.
 * After the walk it picks the result code from what it found. ReadOnlineResult carries the code,
 * the price data and the file list, and can cross processes as a Parcelable; ReadOnlineFile pairs
 * a chapter id with the file written for it.
 */
package com.qq.reader.bookhandle.online;

import android.os.Parcel;
import android.os.Parcelable;

import com.qq.reader.common.mark.Mark;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading (or playing) a chapter of an online book: the server's answer to the read request.
 */
public class ReadOnline {

    /** Code of an answer whose fetched chapter has to be bought first. */
    public static final int CODE_NEED_PAY = -10;

    /**
     * Reads the answer to the read request (readonline/book), a tar archive. Under "c" + book id + "/" it holds the
     * chapters of the book the user may read, each a gzip file "&lt;chapterId&gt;.qct.zip", and for each chapter still
     * to buy a "&lt;chapterId&gt;.pay" JSON {"title", "price", "balance", "msg", "preview"}; the book's directory "&lt;bookId&gt;.toc" and the
     * entries of other books are skipped. The chapter files go to the book's folder (mark.getFileDir()) as temporary
     * files. When the chapter fetched (mark.getFetchChapterId()) is one to buy, the answer needs pay
     * (CODE_NEED_PAY); else code 0 with the files, or -2 when the archive does not hold that chapter.
     */
    public static ReadOnlineResult parseResult(InputStream is, Mark mark) throws IOException {
        // The code field starts at 0, so an answer that holds the fetched chapter and no pay entry
        // for it needs no explicit setCode.
        ReadOnlineResult result = new ReadOnlineResult();
        result.setBookId(String.valueOf(mark.getBookId()));
        // Only entries under this prefix belong to the book: for book 123 it is "c123/", so
        // "c123/45.qct.zip" is kept and "c77/45.qct.zip" is skipped.
        String prefix = "c" + mark.getBookId() + "/";
        // Neither tar nor is is closed here; the caller keeps the input stream and closes it.
        TarArchiveInputStream tar = new TarArchiveInputStream(is);
        TarArchiveEntry entry;
        // Stays null unless the fetched chapter has a .pay entry, and its presence alone selects
        // CODE_NEED_PAY after the loop.
        JSONObject pay = null;
        // Turns true once a chapter file of the fetched chapter is written, and never goes back to
        // false.
        boolean fetched = false;
        // getNextTarEntry skips any unread rest of the previous entry, so skipped entries need no
        // reading.
        while ((entry = tar.getNextTarEntry()) != null) {
            String name = entry.getName();
            // Directory entries such as "c123/" and names without a dot are passed over before
            // parsing, since the id is taken from the text up to the first dot.
            if (!name.startsWith(prefix) || name.indexOf('.') < 0) {
                continue;
            }
            int chapterId;
            try {
                // The id is the text between the prefix and the first dot: "c123/45.qct.zip" gives
                // 45, and "c123/45.pay" also gives 45.
                chapterId = Integer.parseInt(name.substring(prefix.length(), name.indexOf('.')));
            } catch (NumberFormatException e) {
                // A name whose id part is not a whole number, such as "c123/cover.jpg", is skipped
                // rather than failing the parse.
                continue;
            }
            // The suffix picks the handler; other endings under the prefix, such as the book's
            // ".toc", fall through both branches and are ignored.
            if (name.endsWith(".pay")) {
                // Pay entries of other chapters are not read; only the fetched chapter's entry
                // decides whether the answer needs pay.
                if (chapterId == mark.getFetchChapterId()) {
                    try {
                        // readAll stops at the end of the current entry, because the tar stream
                        // reports end of data there; the bytes are decoded as UTF-8 before
                        // parsing.
                        pay = new JSONObject(new String(readAll(tar), "UTF-8"));
                    } catch (JSONException e) {
                        // Malformed pay JSON is rethrown as IOException, so the caller sees one
                        // failure type; chapter files already written stay in the book's folder.
                        throw new IOException(e);
                    }
                }
            } else if (name.endsWith(".qct.zip")) {
                // The gzip body is stored as it arrives, not unpacked, under
                // "<chapterId>.qct.tmp"; FileOutputStream overwrites an existing file of that
                // name.
                File tmp = new File(mark.getFileDir(), chapterId + ".qct.tmp");
                // try-with-resources closes the file even when the write fails.
                try (OutputStream out = new FileOutputStream(tmp)) {
                    out.write(readAll(tar));
                }
                // Every chapter in the archive is listed, not only the fetched one, in archive
                // order.
                result.getFiles().add(new ReadOnlineFile(chapterId, tmp));
                fetched |= chapterId == mark.getFetchChapterId();
            }
        }
        // A pay entry for the fetched chapter wins even when the archive also carried that
        // chapter's file, so files may be listed alongside CODE_NEED_PAY.
        if (pay != null) {
            result.setCode(CODE_NEED_PAY);
            result.needPay = true;
            result.setNeedBuyChapter(true);
            result.setChapterPay(true);
            result.setTitle(pay.optString("title"));
            result.chapterName = pay.optString("title");
            result.setPrice(pay.optInt("price"));
            // discountPrice mirrors price, so for a .pay answer the two prices always agree;
            // missing keys read as 0 or an empty string through optInt and optString.
            result.setDiscountPrice(pay.optInt("price"));
            result.discount = 100;
            result.balance = pay.optInt("balance");
            // Balance plus the bookTicket key must cover the price: balance 30, bookTicket 20 and
            // price 50 give 50 >= 50, so cash is enough, while price 60 is not covered.
            result.setCashEnough(result.balance + pay.optInt("bookTicket") >= pay.optInt("price"));
            result.setErrorMsg(pay.optString("msg"));
            result.setPreviewStr(pay.optString("preview"));
            // the pay page's promo is asked for this book (OnlineWorker: OBTAIN_PAYPAGE_ADV_URL?bid=)
            result.payAdvId = mark.getBookId();
        } else if (!fetched) {
            result.setCode(-2);
            result.setErrorMsg("no chapter " + mark.getFetchChapterId() + " of book " + mark.getBookId());
        }
        return result;
    }

    /**
     * Copies the rest of the stream into memory in 4096-byte steps; for a tar stream that is the
     * rest of the current entry, held whole in memory.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at the end of the data, which ends the loop.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The answer to a read request: its code (0 when the chapter may be read) and message, and
     * when it may not, whether the book or the chapter has to be bought, at which price (and
     * discount). A readable answer carries the chapter files.
     */
    public static class ReadOnlineResult implements Parcelable {
        private int code;
        private String errorMsg;
        private String title;
        private int price;
        private int discountPrice;
        private String discountReason;
        private boolean needBuyBook;
        private boolean needBuyChapter;
        /**
         * parseResult fills this through getFiles; it is final, so it is never null but may be
         * empty.
         */
        private final List<ReadOnlineFile> files = new ArrayList<>();

        public ReadOnlineResult() {
        }

        /**
         * Reads values in exactly the order writeToParcel writes them, so a new field must go into
         * both methods at the same place. Only these eight values travel; the file list and the
         * other fields keep their defaults after a trip through a Parcel.
         */
        protected ReadOnlineResult(Parcel in) {
            code = in.readInt();
            errorMsg = in.readString();
            title = in.readString();
            price = in.readInt();
            discountPrice = in.readInt();
            discountReason = in.readString();
            // Booleans travel as ints, 1 for true and 0 for false.
            needBuyBook = in.readInt() == 1;
            needBuyChapter = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(code);
            dest.writeString(errorMsg);
            dest.writeString(title);
            dest.writeInt(price);
            dest.writeInt(discountPrice);
            dest.writeString(discountReason);
            dest.writeInt(needBuyBook ? 1 : 0);
            dest.writeInt(needBuyChapter ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a result through the Parcel constructor whenever one is read back from a
         * Parcel.
         */
        public static final Creator<ReadOnlineResult> CREATOR = new Creator<ReadOnlineResult>() {
            @Override
            public ReadOnlineResult createFromParcel(Parcel in) {
                return new ReadOnlineResult(in);
            }

            @Override
            public ReadOnlineResult[] newArray(int size) {
                return new ReadOnlineResult[size];
            }
        };

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getDiscountReason() {
            return discountReason;
        }

        public void setDiscountReason(String discountReason) {
            this.discountReason = discountReason;
        }

        public boolean isNeedBuyBook() {
            return needBuyBook;
        }

        public void setNeedBuyBook(boolean needBuyBook) {
            this.needBuyBook = needBuyBook;
        }

        public boolean isNeedBuyChapter() {
            return needBuyChapter;
        }

        public void setNeedBuyChapter(boolean needBuyChapter) {
            this.needBuyChapter = needBuyChapter;
        }

        /**
         * Returns the live list, not a copy; parseResult adds to it through this getter.
         */
        public List<ReadOnlineFile> getFiles() {
            return files;
        }

        // What the read worker reads of the answer and adds to it (pay need, VIP, balance, the chapters asked for,
        // the pay page's ad).
        private boolean needPay;
        private int isVip;
        private int discount;
        private int balance;
        private int balanceFree;
        private String chapterName;
        private long payAdvId;
        private long vipFreeEndTime;
        private long currentTime;
        private app.pay.adv.PayPageAdv payPageAdv;
        private final List<Integer> chapterIds = new ArrayList<>();

        /**
         * Returns the same value as getCode.
         */
        public int getResultCode() {
            return code;
        }

        /**
         * Only parseResult sets this, to true on a pay answer; there is no setter.
         */
        public boolean isNeedPay() {
            return needPay;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getDiscount() {
            return discount;
        }

        public int getBalance() {
            return balance;
        }

        public int getBalanceFree() {
            return balanceFree;
        }

        public String getChapterName() {
            return chapterName;
        }

        /**
         * parseResult sets this to the book id on a pay answer and leaves it 0 otherwise.
         */
        public long getPayAdvId() {
            return payAdvId;
        }

        public void setVipFreeEndTime(long vipFreeEndTime) {
            this.vipFreeEndTime = vipFreeEndTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public void setPayPageAdv(app.pay.adv.PayPageAdv payPageAdv) {
            this.payPageAdv = payPageAdv;
        }

        public app.pay.adv.PayPageAdv getPayPageAdv() {
            return payPageAdv;
        }

        /**
         * Replaces the held list's content with a copy of ids, so later changes to ids do not show
         * here; a null list throws NullPointerException from addAll.
         */
        public void setChapterIds(List<Integer> ids) {
            chapterIds.clear();
            chapterIds.addAll(ids);
        }

        // What the pay page and the reading page show of the read answer (chapter price, rent, VIP).
        private String bookId;
        private boolean chapterPay;
        private boolean showVideoBtn;
        private boolean vipAndShubiCanPay;
        private boolean showVipGuide;
        private int package_id;
        private String package_msg;
        private int isRent;
        private String rent_msg;
        private int rent_price;
        private int rent_days;
        private String openvip_msg;
        private int chapterCount;
        private String subtitle;
        private int count;
        private int contentCount;
        private String label;
        private int status;
        private boolean vip;
        private boolean downloaded;
        private boolean subscribed;
        private boolean locked;
        private String previewStr;
        private boolean cashEnough;

        /**
         * parseResult stores the book id in string form, for example "123" for book 123.
         */
        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public boolean isChapterPay() {
            return chapterPay;
        }

        public void setChapterPay(boolean chapterPay) {
            this.chapterPay = chapterPay;
        }

        public boolean isShowVideoBtn() {
            return showVideoBtn;
        }

        public void setShowVideoBtn(boolean showVideoBtn) {
            this.showVideoBtn = showVideoBtn;
        }

        public boolean isVipAndShubiCanPay() {
            return vipAndShubiCanPay;
        }

        public void setVipAndShubiCanPay(boolean vipAndShubiCanPay) {
            this.vipAndShubiCanPay = vipAndShubiCanPay;
        }

        public boolean isShowVipGuide() {
            return showVipGuide;
        }

        public void setShowVipGuide(boolean showVipGuide) {
            this.showVipGuide = showVipGuide;
        }

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public String getPackage_msg() {
            return package_msg;
        }

        public void setPackage_msg(String package_msg) {
            this.package_msg = package_msg;
        }

        public int getIsRent() {
            return isRent;
        }

        public void setIsRent(int isRent) {
            this.isRent = isRent;
        }

        public String getRent_msg() {
            return rent_msg;
        }

        public void setRent_msg(String rent_msg) {
            this.rent_msg = rent_msg;
        }

        public int getRent_price() {
            return rent_price;
        }

        public void setRent_price(int rent_price) {
            this.rent_price = rent_price;
        }

        public int getRent_days() {
            return rent_days;
        }

        public void setRent_days(int rent_days) {
            this.rent_days = rent_days;
        }

        public String getOpenvip_msg() {
            return openvip_msg;
        }

        public void setOpenvip_msg(String openvip_msg) {
            this.openvip_msg = openvip_msg;
        }

        public int getChapterCount() {
            return chapterCount;
        }

        public void setChapterCount(int chapterCount) {
            this.chapterCount = chapterCount;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getContentCount() {
            return contentCount;
        }

        public void setContentCount(int contentCount) {
            this.contentCount = contentCount;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isDownloaded() {
            return downloaded;
        }

        public void setDownloaded(boolean downloaded) {
            this.downloaded = downloaded;
        }

        public boolean isSubscribed() {
            return subscribed;
        }

        public void setSubscribed(boolean subscribed) {
            this.subscribed = subscribed;
        }

        public String getPreviewStr() {
            return previewStr;
        }

        public void setPreviewStr(String previewStr) {
            this.previewStr = previewStr;
        }

        /**
         * parseResult sets this on a pay answer from balance plus the bookTicket key against the
         * price; on other answers it stays false.
         */
        public boolean isCashEnough() {
            return cashEnough;
        }

        public void setCashEnough(boolean cashEnough) {
            this.cashEnough = cashEnough;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }
    }

    /**
     * One chapter file the read request delivered.
     */
    public static class ReadOnlineFile {
        /**
         * Both fields are final, so an entry never changes after parseResult creates it.
         */
        private final int chapterId;
        private final File destFile;

        public ReadOnlineFile(int chapterId, File destFile) {
            this.chapterId = chapterId;
            this.destFile = destFile;
        }

        public int getChapterId() {
            return chapterId;
        }

        /**
         * The ".qct.tmp" file parseResult wrote, still holding gzip content.
         */
        public File getDestFile() {
            return destFile;
        }
    }
}
