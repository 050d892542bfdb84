package com.qq.reader.bookhandle.online;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading (or playing) a chapter of an online book: the server's answer to the read request.
 */
public class ReadOnline {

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
        private final List<ReadOnlineFile> files = new ArrayList<>();

        public ReadOnlineResult() {
        }

        protected ReadOnlineResult(Parcel in) {
            code = in.readInt();
            errorMsg = in.readString();
            title = in.readString();
            price = in.readInt();
            discountPrice = in.readInt();
            discountReason = in.readString();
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

        public List<ReadOnlineFile> getFiles() {
            return files;
        }
    }

    /**
     * One chapter file the read request delivered.
     */
    public static class ReadOnlineFile {
        private final int chapterId;
        private final String destFile;

        public ReadOnlineFile(int chapterId, String destFile) {
            this.chapterId = chapterId;
            this.destFile = destFile;
        }

        public int getChapterId() {
            return chapterId;
        }

        public String getDestFile() {
            return destFile;
        }
    }
}
