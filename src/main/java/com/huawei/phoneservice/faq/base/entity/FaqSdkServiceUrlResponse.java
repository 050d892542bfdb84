/*
 * Holds a list of service address entries, each with HA, MD and yun addresses and a country code,
 * in a form that Gson can fill from JSON, that can pass through a Parcel and that can be
 * serialized. Gson fills serviceUrlList from the "itemList" array and each entry's strings from
 * the JSON names in its SerializedName annotations. For Parcel round trips the CREATOR fields
 * rebuild objects through the Parcel constructors, which must read values in the same order
 * writeToParcel writes them.
 */
package com.huawei.phoneservice.faq.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FaqSdkServiceUrlResponse implements Parcelable, Serializable {
    /**
     * Android looks up this static CREATOR to rebuild the response, or an array of it, from a
     * Parcel.
     */
    public static final Creator<FaqSdkServiceUrlResponse> CREATOR = new Creator<FaqSdkServiceUrlResponse>() {
        @Override
        public FaqSdkServiceUrlResponse createFromParcel(Parcel in) {
            return new FaqSdkServiceUrlResponse(in);
        }

        @Override
        public FaqSdkServiceUrlResponse[] newArray(int size) {
            return new FaqSdkServiceUrlResponse[size];
        }
    };

    /**
     * Maps the JSON "itemList" array onto this field; when the array is absent the field stays
     * null.
     */
    @SerializedName("itemList")
    public List<ServiceUrl> serviceUrlList;

    public FaqSdkServiceUrlResponse(Parcel in) {
        // Pairs with writeTypedList in writeToParcel: a list written as null comes back as null,
        // and each element is rebuilt through ServiceUrl.CREATOR.
        serviceUrlList = in.createTypedArrayList(ServiceUrl.CREATOR);
    }

    /**
     * get ServiceUrlList
     *
     * @return return the serviceUrlList
     */
    public List<ServiceUrl> getServiceUrlList() {
        return serviceUrlList;
    }

    /**
     * set ServiceUrlList
     *
     * @param serviceUrlList the serviceUrlList to set
     */
    public void setServiceUrlList(List<ServiceUrl> serviceUrlList) {
        this.serviceUrlList = serviceUrlList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(serviceUrlList);
    }

    /**
     * One address entry, flattened as four strings whose order the constructor and writeToParcel
     * fix together.
     */
    public static class ServiceUrl implements Parcelable, Serializable {
        public ServiceUrl(Parcel in) {
            // Read order must match writeToParcel (HA, MD, yun address, then country code); a
            // mismatch on either side would put values into the wrong fields without any error.
            hacAddress = in.readString();
            mdAddress = in.readString();
            yunAddress = in.readString();
            countryCode = in.readString();
        }

        /**
         * The Java field is hacAddress but the JSON name is "haAddress", the same string as
         * FaqConstants.SDK_URL_HA, just as the next two names match SDK_URL_MD and SDK_URL_YUN.
         */
        @SerializedName("haAddress")
        public String hacAddress;

        @SerializedName("mdAddress")
        public String mdAddress;

        @SerializedName("yunAddress")
        public String yunAddress;

        @SerializedName("countryCode")
        public String countryCode;

        /**
         * createTypedArrayList in the outer class uses this to rebuild each list element.
         */
        public static final Creator<ServiceUrl> CREATOR = new Creator<ServiceUrl>() {
            @Override
            public ServiceUrl createFromParcel(Parcel in) {
                return new ServiceUrl(in);
            }

            @Override
            public ServiceUrl[] newArray(int size) {
                return new ServiceUrl[size];
            }
        };

        /**
         * get CountryCode
         *
         * @return return the countryCode
         */
        public String getCountryCode() {
            return countryCode;
        }

        /**
         * get HacAddress
         *
         * @return return the hacAddress
         */
        public String getHacAddress() {
            return hacAddress;
        }

        /**
         * get MdAddress
         *
         * @return return the mdAddress
         */
        public String getMdAddress() {
            return mdAddress;
        }

        /**
         * get YunAddress
         *
         * @return return the yunAddress
         */
        public String getYunAddress() {
            return yunAddress;
        }

        /**
         * set CountryCode
         *
         * @param countryCode the countryCode to set
         */
        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        /**
         * set HacAddress
         *
         * @param hacAddress the hacAddress to set
         */
        public void setHacAddress(String hacAddress) {
            this.hacAddress = hacAddress;
        }

        /**
         * set MdAddress
         *
         * @param mdAddress the mdAddress to set
         */
        public void setMdAddress(String mdAddress) {
            this.mdAddress = mdAddress;
        }

        /**
         * set YunAddress
         *
         * @param yunAddress the yunAddress to set
         */
        public void setYunAddress(String yunAddress) {
            this.yunAddress = yunAddress;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order the Parcel constructor reads them; a null string is written as
            // a null marker and read back as null.
            dest.writeString(hacAddress);
            dest.writeString(mdAddress);
            dest.writeString(yunAddress);
            dest.writeString(countryCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
