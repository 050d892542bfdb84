/*
 * Holds the options for one ad request. They are set either by assigning the public fields after
 * the no-argument constructor or through the nested Builder, whose setters check each value before
 * the private constructor copies every builder field across. Bad values for the child-protection,
 * under-age, content-classification, non-personalized and text setters are logged through AdLogger
 * and dropped, so the builder keeps whatever it held before. toBuilder sends the current fields
 * back through those same setters. isRequestLocation and getAdContentClassification turn an unset
 * (null) field into a default.
 */
package com.huawei.openalliance.ad.beans.parameter;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.openalliance.ad.AdLogger;
import com.huawei.openalliance.ad.annotations.OuterVisible;

import java.util.Map;

/**
 * 广告请求参数
 *
 */
@OuterVisible
public class RequestOptions {
    /**
     * Log tag for every rejection message the Builder writes, and the value getTag returns.
     */
    public static final String TAG = "RequestOptions";

    /**
     * The same three values, -1, 0 and 1, are used for the under-age flag below. Their setters
     * accept exactly these values plus null.
     */
    @OuterVisible
    public static final int TAG_FOR_CHILD_PROTECTION_UNSPECIFIED = -1;

    @OuterVisible
    public static final int TAG_FOR_CHILD_PROTECTION_FALSE = 0;

    @OuterVisible
    public static final int TAG_FOR_CHILD_PROTECTION_TRUE = 1;

    @OuterVisible
    public static final int TAG_FOR_UNDER_AGE_OF_PROMISE_UNSPECIFIED = -1;

    @OuterVisible
    public static final int TAG_FOR_UNDER_AGE_OF_PROMISE_FALSE = 0;

    @OuterVisible
    public static final int TAG_FOR_UNDER_AGE_OF_PROMISE_TRUE = 1;

    /**
     * Marks an unset classification: setAdContentClassification turns it into null, and
     * getAdContentClassification turns a null field back into it.
     */
    @OuterVisible
    public static final String AD_CONTENT_CLASSIFICATION_UNSPECIFIED = "";

    @OuterVisible
    public static final String AD_CONTENT_CLASSIFICATION_J = "J";
    @OuterVisible
    public static final String AD_CONTENT_CLASSIFICATION_W = "W";
    @OuterVisible
    public static final String AD_CONTENT_CLASSIFICATION_PI = "PI";
    @OuterVisible
    public static final String AD_CONTENT_CLASSIFICATION_A = "A";

    /**
     * The fields are public and unchecked, so a value assigned directly skips the Builder checks;
     * every field stays null until it is set.
     */
    public Integer tagForChildProtection;

    public Integer tagForUnderAgeOfPromise;

    public String adContentClassification;

    /**
     * Null means unset; the Builder stores only null, 0 or 1 here.
     */
    public Integer nonPersonalizedAd = null;

    public String appLang;

    public String appCountry;

    public Boolean requestLocation;

    public String searchTerm;

    /**
     * Kept by reference, so the caller, the builder and the built instance all see the same map
     * object.
     */
    public Map<String, Bundle> extras;

    public String consent;

    public App app;

    /**
     * Leaves every field null, so isRequestLocation reports true and getAdContentClassification
     * reports the empty string for such an instance.
     */
    public RequestOptions() {

    }

    /**
     * Copies each builder field one to one with no further checks, because the setters have
     * already filtered the values; the instance shares the extras map and the app object with the
     * builder.
     */
    private RequestOptions(Builder builder) {
        tagForChildProtection = builder.tagForChildProtection;
        tagForUnderAgeOfPromise = builder.tagForUnderAgeOfPromise;
        adContentClassification = builder.adContentClassification;
        nonPersonalizedAd = builder.nonPersonalizedAd;
        appLang = builder.appLang;
        appCountry = builder.appCountry;
        requestLocation = builder.requestLocation;
        searchTerm = builder.searchTerm;
        extras = builder.extras;
        consent = builder.consent;
        app = builder.app;
    }

    /**
     * 获取日志标签
     *
     * @return 日志标签
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * <p>构造用于创建RequestOptions的构造器 <br/>描述：
     *
     * @return Builder 用于创建RequestOptions的构造器
     */
    @OuterVisible
    public Builder toBuilder() {
        // Each value passes through the validating setters again, so a field assigned directly to
        // a rejected value (for example tagForChildProtection = 5) is dropped and logged. A null
        // appLang, appCountry or searchTerm also writes an invalid-value log even though null is
        // the normal unset state. Each setter touches only its own field, so the order of the
        // calls does not change the result.
        return new Builder()
                .setTagForChildProtection(tagForChildProtection)
                .setTagForUnderAgeOfPromise(tagForUnderAgeOfPromise)
                .setAdContentClassification(adContentClassification)
                .setAppLang(appLang)
                .setAppCountry(appCountry)
                .setNonPersonalizedAd(nonPersonalizedAd)
                .setRequestLocation(requestLocation)
                .setSearchTerm(searchTerm)
                .setExtras(extras)
                .setConsent(consent)
                .setApp(app);
    }

    @OuterVisible
    public String getAppCountry() {
        return appCountry;
    }

    @OuterVisible
    public String getAppLang() {
        return appLang;
    }

    @OuterVisible
    public String getConsent() {
        return consent;
    }

    @OuterVisible
    public Map<String, Bundle> getExtras() {
        return extras;
    }

    @OuterVisible
    public Integer getNonPersonalizedAd() {
        return nonPersonalizedAd;
    }

    @OuterVisible
    public String getSearchTerm() {
        return searchTerm;
    }

    @OuterVisible
    public Integer getTagForChildProtection() {
        return tagForChildProtection;
    }

    @OuterVisible
    public Integer getTagForUnderAgeOfPromise() {
        return tagForUnderAgeOfPromise;
    }

    @OuterVisible
    public App getApp() {
        return app;
    }

    /**
     * Returns null when unset, unlike isRequestLocation, which turns null into true.
     */
    public Boolean getRequestLocation() {
        return requestLocation;
    }

    /**
     * 是否请求位置信息，未设置时默认为true
     *
     * @return 是否请求位置信息
     */
    @OuterVisible
    public boolean isRequestLocation() {
        // A Boolean set explicitly wins; null, for example from the no-argument constructor, falls
        // through to the default true.
        if (this.requestLocation != null) {
            return this.requestLocation;
        } else {
            return true;
        }
    }

    /**
     * 获取广告内容分级，未设置时返回空字符串
     *
     * @return String 广告内容分级
     */
    @OuterVisible
    public String getAdContentClassification() {
        return adContentClassification == null ? AD_CONTENT_CLASSIFICATION_UNSPECIFIED
                : adContentClassification;
    }

    /**
     * Returns null when unset, where getAdContentClassification gives the empty string instead.
     */
    public String getRawAdContentClassification() {
        return adContentClassification;
    }


    /**
     * <br/>Options构造器 <br/>描述：用于生成Options实例
     *
     */
    @OuterVisible
    public static class Builder {

        /**
         * Builder fields start null and are copied as they stand by build.
         */
        public Integer tagForChildProtection;

        public Integer tagForUnderAgeOfPromise;

        public String adContentClassification = null;

        public Integer nonPersonalizedAd = null;

        public String appLang;

        public String appCountry;

        public Boolean requestLocation;

        public String searchTerm;

        public Map<String, Bundle> extras;

        public String consent;

        public App app;

        @OuterVisible
        public Builder() {
        }

        /**
         * <p>设置应用信息 <br/>
         *
         * @param app 应用信息
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setApp(App app) {
            this.app = app;
            return this;
        }

        /**
         * <br/>构造器 <br/>描述：创建一个Options实例
         *
         * @return Options Options实例
         */
        @OuterVisible
        public RequestOptions build() {
            // Each call returns a new instance. Instances built from the same builder still share
            // its extras map and app object.
            return new RequestOptions(this);
        }

        /**
         * 设置儿童保护标志 <p>
         * 取值为-1（未指定）、0（否）或1（是），其他值被忽略并记录日志。
         *
         * @param tagForChildProtection 儿童保护标志
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setTagForChildProtection(Integer tagForChildProtection) {
            // The negated test is true for null, -1, 0 and 1. For input 1, the conjunction fails
            // at the third comparison, so the negation is true and the value is stored. For input
            // 5, every comparison holds, so the negation is false and the value is logged and
            // ignored. The null check comes first, so unboxing never sees null.
            if (!(tagForChildProtection != null && tagForChildProtection != TAG_FOR_CHILD_PROTECTION_UNSPECIFIED
                    && tagForChildProtection != TAG_FOR_CHILD_PROTECTION_FALSE
                    && tagForChildProtection != TAG_FOR_CHILD_PROTECTION_TRUE)) {
                this.tagForChildProtection = tagForChildProtection;
            } else {
                AdLogger.logFormatted(TAG, "Invalid value for setTagForChildProtection: %d",
                        tagForChildProtection);
            }
            return this;
        }

        /**
         * 设置未达到承诺年龄标志 <p>
         * 取值为-1（未指定）、0（否）或1（是），其他值被忽略并记录日志。
         *
         * @param tagForUnderAgeOfPromise 未达到承诺年龄标志
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setTagForUnderAgeOfPromise(Integer tagForUnderAgeOfPromise) {
            // Same accept-or-log pattern as the child-protection setter: null, -1, 0 and 1 are
            // stored, and any other value leaves the previous one in place.
            if (!(tagForUnderAgeOfPromise != null && tagForUnderAgeOfPromise != TAG_FOR_UNDER_AGE_OF_PROMISE_UNSPECIFIED
                    && tagForUnderAgeOfPromise != TAG_FOR_UNDER_AGE_OF_PROMISE_FALSE
                    && tagForUnderAgeOfPromise != TAG_FOR_UNDER_AGE_OF_PROMISE_TRUE)) {
                this.tagForUnderAgeOfPromise = tagForUnderAgeOfPromise;
            } else {
                AdLogger.logFormatted(TAG, "Invalid value for setTagForUnderAgeOfPromise: %d",
                        tagForUnderAgeOfPromise);
            }
            return this;
        }

        /**
         * 设置广告内容分级 <p>
         * 取值为W、PI、J或A；null或空字符串表示未指定，其他值被忽略并记录日志。
         *
         * @param adContentClassification 广告内容分级
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setAdContentClassification(String adContentClassification) {
            // Null and the empty string both become null, so the stored field is never the empty
            // string; equals is called on the constant, so a null argument cannot throw here.
            if (adContentClassification == null
                    || AD_CONTENT_CLASSIFICATION_UNSPECIFIED.equals(adContentClassification)) {
                this.adContentClassification = null;
            } else if (AD_CONTENT_CLASSIFICATION_W.equals(adContentClassification)
                    || AD_CONTENT_CLASSIFICATION_PI.equals(adContentClassification)
                    || AD_CONTENT_CLASSIFICATION_J.equals(adContentClassification)
                    || AD_CONTENT_CLASSIFICATION_A.equals(adContentClassification)) {
                // The match is exact and case-sensitive, so "w" is rejected while "W" is stored.
                this.adContentClassification = adContentClassification;
            } else {
                // The rejected value is logged and the previously stored classification stays
                // unchanged.
                AdLogger.logFormatted(TAG, "Invalid value for setAdContentClassification: %s",
                        adContentClassification);
            }
            return this;
        }

        /**
         * 设置是否请求非个性化广告 <p>
         * 取值为null、0或1，其他值被忽略并记录日志。
         *
         * @param nonPersonalizedAd 非个性化广告设置
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setNonPersonalizedAd(Integer nonPersonalizedAd) {
            // Null is tested first, so the unboxing comparisons never meet null; null clears an
            // earlier setting, while 2, for example, is logged and ignored.
            if (nonPersonalizedAd == null || 1 == nonPersonalizedAd || 0 == nonPersonalizedAd) {
                this.nonPersonalizedAd = nonPersonalizedAd;
            } else {
                AdLogger.log(TAG, "Invalid value passed to setNonPersonalizedAd: " + nonPersonalizedAd);
            }
            return this;
        }

        /**
         * 设置应用语言，空值被忽略
         *
         * @param appLang 应用语言
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setAppLang(String appLang) {
            // TextUtils.isEmpty is true for both null and "", so this setter can never clear a
            // language set earlier; it only logs.
            if (TextUtils.isEmpty(appLang)) {
                AdLogger.log(TAG, "Invalid value setAppLang");
            } else {
                this.appLang = appLang;
            }
            return this;
        }

        /**
         * 设置应用国家，空值被忽略
         *
         * @param appCountry 应用国家
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setAppCountry(String appCountry) {
            // Same rule as setAppLang: empty or null input is logged and the earlier country is
            // kept.
            if (TextUtils.isEmpty(appCountry)) {
                AdLogger.log(TAG, "Invalid value setAppCountry");
            } else {
                this.appCountry = appCountry;
            }
            return this;
        }

        /**
         * 设置是否请求位置信息
         *
         * @param requestLocation 是否请求位置信息
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setRequestLocation(Boolean requestLocation) {
            // No checks are made; passing null restores the default true reported by
            // isRequestLocation.
            this.requestLocation = requestLocation;
            return this;
        }

        /**
         * 设置搜索关键词，空值被忽略
         *
         * @param searchTerm 搜索关键词
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setSearchTerm(String searchTerm) {
            // Empty or null input is logged, and a search term set earlier survives.
            if (TextUtils.isEmpty(searchTerm)) {
                AdLogger.log(TAG, "Invalid value setSearchTerm");
            } else {
                this.searchTerm = searchTerm;
            }
            return this;
        }

        /**
         * 设置额外信息
         *
         * @param extras 额外信息
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setExtras(Map<String, Bundle> extras) {
            // Stored by reference with no copy, so later changes to the caller's map show through
            // in every instance built from here.
            this.extras = extras;
            return this;
        }


        /**
         * 设置用户同意信息
         *
         * @param consent 用户同意信息
         * @return Builder Options构造器
         */
        @OuterVisible
        public Builder setConsent(String consent) {
            // Any string, including null or empty, is stored without checks.
            this.consent = consent;
            return this;
        }
    }
}
