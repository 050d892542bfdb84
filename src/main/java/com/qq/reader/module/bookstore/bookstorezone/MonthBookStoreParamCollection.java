/*
 * Supplies the month-zone settings for BookStoreZoneActivity: the request URL, a title for each
 * zone type, jump params chosen by flavor, and a fixed source tag. Its class also makes the
 * activity use month page keys and beacon ids. It has no fields, so writeToParcel writes nothing
 * and the creator just returns a fresh instance.
 */
package com.qq.reader.module.bookstore.bookstorezone;

import android.os.Parcel;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ServerUrl;

public class MonthBookStoreParamCollection implements IBookStoreZoneParamCollection {
    @Override
    public String getUrl(int type) {
        // The zone type is appended to the base URL, so type 3 gives MONTH_BOOK_STORE_URL followed
        // by 3.
        return ServerUrl.MONTH_BOOK_STORE_URL + type;
    }

    @Override
    public String getTitle(int type) {
        // Types other than 1, 2 and 3 keep the empty title.
        String title = "";
        switch (type){
            case 1:
                title = ReaderApplication.getInstance().getString(R.string.month_bookstore_zone_boy_title);
                break;
            case 2:
                title = ReaderApplication.getInstance().getString(R.string.month_bookstore_zone_girl_title);
                break;
            case 3:
                title = ReaderApplication.getInstance().getString(R.string.month_bookstore_zone_publish_title);
            default:
                break;
        }
        return title;
    }

    @Override
    public String getParams() {
        // The Huawei flavor gets a different last field in the params string that
        // JumpHelper.openCategory receives.
        if(FlavorUtils.isHuaWei()){
            return ",-1,1,-1,-1,6";
        }
        return ",-1,1,-1,-1,-1";
    }

    @Override
    public String getSource() {
        return "classify_from_month";
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<MonthBookStoreParamCollection> CREATOR = new Creator<MonthBookStoreParamCollection>() {
        public MonthBookStoreParamCollection createFromParcel(Parcel source) {
            return new MonthBookStoreParamCollection();
        }

        public MonthBookStoreParamCollection[] newArray(int size) {
            return new MonthBookStoreParamCollection[size];
        }
    };
}
