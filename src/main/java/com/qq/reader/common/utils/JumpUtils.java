package com.qq.reader.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.jump.JumpHelper;

import com.qq.reader.PageLauncher;
import com.qq.reader.activity.PrivacyActivity;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.qurl.JumpActivityParameter;

/**
 * Jumps of the older screens, carried out by {@link JumpHelper}.
 */
public class JumpUtils {
    public static final int PAGE_TYPE_MONTH = 2;
    public static final int PAGE_TYPE_FREE = 3;

    /**
     * The book store page name of a page type for the user's reading preference (boy, girl,
     * publish): PAGE_TYPE_MONTH the month package page, PAGE_TYPE_FREE the free page.
     */
    public static String getPageName(Context context, int type) {
        int like = CommonConfig.getWebUserLikeSafety();
        if (type == PAGE_TYPE_MONTH) {
            return like == 2 ? Constant.PAGE_NAME_PAYMONTH_GIRL
                    : like == 3 ? Constant.PAGE_NAME_PAYMONTH_PUBLISH : Constant.PAGE_NAME_PAYMONTH_BOY;
        }
        return like == 2 ? Constant.PAGE_NAME_FREE_GIRL
                : like == 3 ? Constant.PAGE_NAME_FREE_PUBLISH : Constant.PAGE_NAME_FREE_BOY;
    }

    public static String getPageNameByType(Context context, int type) {
        return getPageName(context, type);
    }

    private static JumpActivityParameter parameter(boolean clearTop) {
        JumpActivityParameter parameter = new JumpActivityParameter();
        if (clearTop) {
            parameter.setJumpType(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return parameter;
    }

    /**
     * The page the user wanted before being sent to log in (the sign-in page of the sign
     * shortcut).
     */
    /**
     * Opens the book list of the store category categoryId.
     */
    public static void jumpToCategory(Activity activity, String categoryId) {
        app.jump.JumpHelper.openCategory(activity, null, null, categoryId, null, null);
    }

    public static void afterLoginJump(Activity activity) {
        openWebPage(activity, ServerUrl.signPageUrl + "?part=1", -1);
    }

    /**
     * A web page; pageIndex above 0 opens that tab of the page.
     */
    public static void openWebPage(Activity activity, String url, int pageIndex) {
        JumpHelper.openWebPage(false, activity, pageIndex, url);
    }

    /**
     * The limited-time free page for the user's preference.
     */
    public static void openLimitFree(boolean clearTop, Activity activity) {
        JumpHelper.openTwoLevel(activity, getPageName(activity, PAGE_TYPE_FREE), null, null, null, null, null,
                parameter(clearTop));
    }

    public static void goBookComment(boolean clearTop, Activity activity, Long bookId, String title) {
        if (bookId == null) {
            return;
        }
        JumpHelper.openCommentsList(activity, bookId, title, 0, parameter(clearTop));
    }

    public static void goReadPage(boolean clearTop, Activity activity, String bookId, int chapterId, int offset) {
        JumpHelper.openReaderPage(activity, bookId, chapterId, offset, parameter(clearTop));
    }

    /**
     * The user agreement page (its address comes from the domain settings).
     */
    /** The phone binding page; type 1 binds a first number, 2 a new one after the old was verified. */
    public static void goToBindNumber(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, com.qq.reader.module.bindnumber.BindNumberActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openUserAgreement(Activity activity) {
        openAgreement(activity, DomainInitializerImpl.getDomainJson().optString("terms"), activity.getString(com.qq.reader.R.string.about_user_agreement));
    }

    /**
     * The privacy statement page.
     */
    public static void openPrivacyPolicy(Activity activity) {
        openAgreement(activity, DomainInitializerImpl.getDomainJson().optString("privaccy_state"), activity.getString(com.qq.reader.R.string.about_privacy));
    }

    private static void openAgreement(Activity activity, String url, String title) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("com.qq.reader.WebContent", url);
        intent.putExtra("com.qq.reader.WebContent.title", title);
        activity.startActivity(intent);
    }

    /**
     * The detail page of a book.
     */
    public static void goBookDetail(Activity activity, String bookId, String statParams, Bundle extras,
                                    JumpActivityParameter parameter) {
        JumpHelper.openBookDetail(activity, bookId, statParams, extras, parameter);
    }

    public static void jumpToBook(Activity activity, String bookId, String statParams, Bundle extras,
                                  JumpActivityParameter parameter) {
        goBookDetail(activity, bookId, statParams, extras, parameter);
    }

    /**
     * The search page, searching for key.
     */
    public static void goSearch(Activity activity, String key) {
        JumpHelper.openSearch(activity, key);
    }

    /**
     * The listen search page.
     */
    public static void jumpToSearch(Activity activity) {
        JumpHelper.openAudioSearch(activity);
    }

    /**
     * The book list of a category.
     */
    public static void startCategory(Activity activity, String categoryId) {
        JumpHelper.openClassifyDetail(activity, null, categoryId, null, null);
    }

    public static void startCategory(Activity activity, int categoryId) {
        startCategory(activity, String.valueOf(categoryId));
    }

    /**
     * The month package (VIP) page.
     */
    public static void goJalteZa(boolean clearTop, Activity activity) {
        JumpHelper.openMonthArea(activity, parameter(clearTop), null);
    }

    /**
     * Opens the book of mark in the reader; extras (the chapter to open...) go with it.
     */
    public static void goReader(Activity activity, Bundle extras, Mark mark) {
        if (activity == null || mark == null) {
            return;
        }
        Intent intent = new Intent(activity, ReaderPageActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("com.qq.reader.mark", mark);
        PageLauncher.openReader(intent, activity);
    }

    public static void jumpWithMark(Activity activity, Bundle extras, Mark mark) {
        goReader(activity, extras, mark);
    }
}
