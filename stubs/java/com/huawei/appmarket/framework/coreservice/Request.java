// Stand-in for the Huawei AppGallery Direct (AGD) SDK: one call to AppGallery's core service, a method
// name and its arguments.
package com.huawei.appmarket.framework.coreservice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Request implements Parcelable {
    private String method;
    private Bundle body;

    public Request(String method, Bundle body) {
        this.method = method;
        this.body = body;
    }

    protected Request(Parcel in) {
        method = in.readString();
        body = in.readBundle(getClass().getClassLoader());
    }

    public String getMethod() {
        return method;
    }

    public Bundle getBody() {
        return body;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeBundle(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
}
