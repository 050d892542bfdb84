/*
 * Carries the settings for a jump between screens: a jump type, a request code, a URL and an
 * arbitrary extra object, set through chained setters that each return this. It is Parcelable, but
 * only jumpType, requestCode and url go through the parcel, so a copy rebuilt by CREATOR always
 * has extra null.
 */
package com.qq.reader.qurl;

import android.os.Parcel;
import android.os.Parcelable;

public class JumpActivityParameter implements Parcelable {

    public int jumpType =  0 ; // jump type
    public int requestCode = -1;
    public String url = "";
    public Object extra = null;

    public JumpActivityParameter(){}

    public JumpActivityParameter(Parcel parcel) {
        readFromParcel(parcel);
    }

    public static final Creator<JumpActivityParameter> CREATOR = new Creator<JumpActivityParameter>() {
        @Override
        public JumpActivityParameter createFromParcel(Parcel parcel) {
            return new JumpActivityParameter(parcel);
        }

        @Override
        public JumpActivityParameter[] newArray(int size) {
            return new JumpActivityParameter[size];
        }
    };

    public JumpActivityParameter setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public JumpActivityParameter setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }



    public String getUrl() {
        return url;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order jumpType, requestCode, url must match readFromParcel exactly, because
        // Parcel values are read back by position.
        parcel.writeInt(jumpType);
        parcel.writeInt(requestCode);
        parcel.writeString(url);
    }

    public JumpActivityParameter setUrl(String url){
        // A null argument is ignored, so url keeps its previous value, which is "" by default.
        if (null != url){
            this.url = url;
        }
        return this;
    }

    public Object getExtra() {
        return extra;
    }

    public JumpActivityParameter setJumpType(int type) {
        this.jumpType = type;
        return this;
    }

    public int getJumpType(){
        return  jumpType;
    }

    public void readFromParcel(Parcel parcel){
        jumpType = parcel.readInt();
        requestCode = parcel.readInt();
        url = parcel.readString();
    }
}
