/*
 * Supplies the per-zone URL, title, jump params and source that BookStoreZoneActivity reads, and
 * is passed as a Parcelable extra.
 */
package com.qq.reader.module.bookstore.bookstorezone;

import android.os.Parcelable;

public interface IBookStoreZoneParamCollection extends Parcelable {
    String getUrl(int type);

    String getTitle(int type);

    String getParams();

    String getSource();
}
