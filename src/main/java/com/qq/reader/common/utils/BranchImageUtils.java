/*
 * Provides cover sizes per book store style and lazily built, shared Glide RequestOptions for
 * avatar images. Most getters re-stamp their options with a MediaStoreSignature built from
 * AVTAR_UPDATE_TIME, so a new value changes the cache key and makes avatars reload. The getters
 * lock the class both through static synchronized and through an inner block on the same monitor,
 * so each options object is created once even with concurrent callers.
 */
package com.qq.reader.common.utils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.MediaStoreSignature;

import com.bumptech.glide.request.RequestOptions;
import com.qq.reader.baseui.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;

public class BranchImageUtils {
    public static final String AVTAR_MINI_TYPE = "image/jpeg";
    /**
     * Any new value yields a different signature, so images cached under the previous value are
     * not reused by the signed options.
     */
    public static long AVTAR_UPDATE_TIME = 0;
    public static RequestOptions avtarCircleCommon4DialogOptions;
    public static RequestOptions avtarCircleCommonOptions;
    public static RequestOptions avtarProfileCircleCommonOptions;
    public static RequestOptions avtarSearchCircleCommonOptions;
    public static RequestOptions myMessageAvtarOptions;

    /**
     * Only H2V3, H2V5, H3 and REPEAT_SCROLL have sizes; every other style returns null, and a null
     * argument throws NullPointerException from the switch.
     */
    public static BookStoreCoverStyle getBookStoreCoverStyle(BookStoreEnum styleNum) {
        switch (styleNum) {
            case H2V3:
                return new BookStoreCoverStyle(56, 75);
            case H2V5:
                return new BookStoreCoverStyle(43, 58);
            case H3:
                return new BookStoreCoverStyle(104, 139);
            case REPEAT_SCROLL:
                return new BookStoreCoverStyle(56, 75);
            default:
                return null;
        }
    }

    /**
     * Profile avatars skip the memory cache but use every disk cache strategy, with a circular
     * crop and the same image for placeholder and error.
     */
    public static synchronized RequestOptions getProfileHeadIconOptions() {
        RequestOptions requestOptions;
        synchronized (BranchImageUtils.class) {
            if (avtarProfileCircleCommonOptions == null) {
                avtarProfileCircleCommonOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.profile_default_avatar).error(R.drawable.profile_default_avatar).circleCrop();
            }
            // Re-signing on each call picks up the current AVTAR_UPDATE_TIME; a later signature
            // replaces the earlier one, so the stored options carry only one signature.
            avtarProfileCircleCommonOptions = avtarProfileCircleCommonOptions.signature(new MediaStoreSignature(AVTAR_MINI_TYPE, AVTAR_UPDATE_TIME, 0));
            requestOptions = avtarProfileCircleCommonOptions;
        }
        return requestOptions;
    }

    public static synchronized RequestOptions getHeadIconOptions() {
        RequestOptions requestOptions;
        synchronized (BranchImageUtils.class) {
            if (avtarCircleCommonOptions == null) {
                avtarCircleCommonOptions = new RequestOptions().placeholder(R.drawable.profile_default_small_avator).error(R.drawable.profile_default_small_avator).circleCrop();
            }
            avtarCircleCommonOptions = avtarCircleCommonOptions.signature(new MediaStoreSignature(AVTAR_MINI_TYPE, AVTAR_UPDATE_TIME, 0));
            requestOptions = avtarCircleCommonOptions;
        }
        return requestOptions;
    }

    /**
     * The radius is converted from dp once, when the options are first built; later calls with
     * another radius get the cached options unchanged.
     */
    public static synchronized RequestOptions getHeadIconOptionsCorner(float roundingRadius4Dialog) {
        RequestOptions requestOptions;
        synchronized (BranchImageUtils.class) {
            if (avtarCircleCommon4DialogOptions == null) {
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the already
                // cropped image.
                avtarCircleCommon4DialogOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(CommonUtility.dip2px(roundingRadius4Dialog)))).placeholder(R.drawable.profile_default_small_avator).error(R.drawable.profile_default_small_avator);
            }
            avtarCircleCommon4DialogOptions = avtarCircleCommon4DialogOptions.signature(new MediaStoreSignature(AVTAR_MINI_TYPE, AVTAR_UPDATE_TIME, 0));
            requestOptions = avtarCircleCommon4DialogOptions;
        }
        return requestOptions;
    }

    /**
     * Unlike the head and profile options, the search and message options carry no signature, so a
     * changed AVTAR_UPDATE_TIME does not affect them.
     */
    public static synchronized RequestOptions getHeadIconSearchOptions() {
        RequestOptions requestOptions;
        synchronized (BranchImageUtils.class) {
            if (avtarSearchCircleCommonOptions == null) {
                avtarSearchCircleCommonOptions = new RequestOptions().placeholder(R.drawable.profile_default_avatar).error(R.drawable.profile_default_avatar).circleCrop();
            }
            requestOptions = avtarSearchCircleCommonOptions;
        }
        return requestOptions;
    }

    public static synchronized RequestOptions getHeadIconMessageOptions() {
        RequestOptions requestOptions;
        synchronized (BranchImageUtils.class) {
            if (myMessageAvtarOptions == null) {
                myMessageAvtarOptions = new RequestOptions().placeholder(R.drawable.my_message_default_avator).error(R.drawable.my_message_default_avator).circleCrop();
            }
            requestOptions = myMessageAvtarOptions;
        }
        return requestOptions;
    }
}
