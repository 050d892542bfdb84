/*
 * Page jumps for the book store, audio book and profile modules. Most static methods pass their
 * arguments unchanged to one JumpHelper call and add no logic of their own. The two audio book
 * methods at the end build explicit Intents instead. Each of them turns the Mark into an OnlineTag
 * through toOnlineTag and sends both in the extras. The class holds no state, so its methods can
 * be called in any order.
 */
package com.qq.reader.qurl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.cservice.onlineread.OnlineTag;
import com.qq.reader.module.bookchapter.online.OnlineChapterActivity;
import com.qq.reader.plugin.audiobook.AudioBookDownloadActivity;

import app.jump.JumpHelper;

/**
 * Page jumps of the book store, audio book and profile modules. The shared ones live in
 * JumpActivityUtilForApp (inherited) and app.jump.JumpHelper; this class keeps the names the modules call.
 */
public class JumpActivityUtil extends JumpActivityUtilForApp {

    /**
     * Same as the overload below with chapterId 0. Both end in JumpHelper.jumpToBook, so any
     * change to how a book is opened belongs there, not here.
     */
    public static void goPlayerActivity(Activity activity, long mediaBookId, JumpActivityParameter parameter) {
        JumpHelper.jumpToBook(activity, mediaBookId, 0, parameter);
    }

    public static void goPlayerActivity(Activity activity, long mediaBookId, int chapterId, JumpActivityParameter parameter) {
        JumpHelper.jumpToBook(activity, mediaBookId, chapterId, parameter);
    }

    /**
     * Unlike goPlayerActivity, the book id is a String here, and isRich is passed on untouched.
     */
    public static void goAudioBookDetail(Activity activity, String mediaBookId, int isRich) {
        JumpHelper.openAudioBook(activity, mediaBookId, isRich);
    }

    public static void goBookDetail(Activity activity, String bid, String statParams, Bundle extras, JumpActivityParameter parameter) {
        JumpHelper.openBookDetail(activity, bid, statParams, extras, parameter);
    }

    public static void goEditorChoice(Activity activity, JumpActivityParameter parameter) {
        JumpHelper.goEditorChoice(activity, parameter);
    }

    public static void goExclusiveRecommend(Activity activity, JumpActivityParameter parameter) {
        JumpHelper.openExclusiveRecommend(activity, parameter);
    }

    public static void goClassify_Detail(Activity activity, String type, String statParams, String categoryId,
                                         String backTitle, JumpActivityParameter parameter) {
        JumpHelper.openCategory(activity, type, statParams, categoryId, backTitle, parameter);
    }

    public static void goRank_Detail(Activity activity, String title, String rankId, String actionTag,
                                     JumpActivityParameter parameter) {
        JumpHelper.openRankDetail(activity, title, rankId, actionTag, parameter);
    }

    /** Listen coupon (book voucher) details page. */
    public static void goBookVoucherDetails(Activity activity) {
        JumpHelper.jumpListenCoupon(activity);
    }

    public static void goWebBrowserForContents(Activity activity, String url, JumpActivityParameter parameter) {
        JumpHelper.openWebPage(activity, url, parameter);
    }

    public static void goTodayTask(Activity activity, JumpActivityParameter parameter, String jumpType) {
        JumpHelper.openTodayTask(activity, parameter, jumpType);
    }

    /**
     * This overload names a fixed router path through JumpHelper.go. The title overload below
     * never uses that path and hands its title to JumpHelper.openPage instead.
     */
    public static void goGenSetActivity(Activity activity, JumpActivityParameter parameter) {
        JumpHelper.go("/profilemodule/myperference/genset", activity, parameter);
    }

    public static void goGenSetActivity(Activity activity, String title, JumpActivityParameter parameter) {
        JumpHelper.openPage(activity, title, parameter);
    }

    public static void goAccountActivity(Activity activity, JumpActivityParameter parameter) {
        JumpHelper.goMyAccount(activity, parameter);
    }

    public static void goUserCenter(Activity activity, String uid, String name, String icon, JumpActivityParameter parameter) {
        JumpHelper.openUserCenter(activity, uid, name, icon, parameter);
    }

    public static void goUserAgreement(Activity activity) {
        JumpHelper.openUserAgreement(activity);
    }

    public static void goHWPravicy(Activity activity) {
        JumpHelper.openPrivacyPolicy(activity);
    }

    public static void goMonthPrivilege(Activity activity, JumpActivityParameter parameter, String from) {
        JumpHelper.openMonthPrivilege(activity, parameter, from);
    }

    public static void goPremiumContent(Activity activity, String title, int index, JumpActivityParameter parameter) {
        JumpHelper.openPremiumContentList(activity, title, index, parameter);
    }

    public static void goNormalAuthProduct(Activity activity, String key, int type, JumpActivityParameter parameter) {
        JumpHelper.openKey(activity, key, type, parameter);
    }

    public static void goListenZone(Activity activity, boolean clearTop, String title, String actionId,
                                    JumpActivityParameter parameter) {
        JumpHelper.openSecondLevel(activity, clearTop, title, actionId, parameter);
    }

    public static void goCommonSearch(Activity activity, String searchKey) {
        JumpHelper.openSearch(activity, searchKey);
    }

    public static void goClassic(Activity activity, JumpActivityParameter parameter) {
        JumpHelper.openSimplePage(activity, parameter);
    }

    public static void goEndBookTwoLevel(Activity activity, JumpActivityParameter parameter) {
        JumpHelper.openFinishBookList(activity, parameter);
    }

    /** Book store second-level page described by the bundle (KEY_JUMP_PAGENAME etc.). */
    public static void goColumnList(Activity activity, Bundle bundle, JumpActivityParameter parameter) {
        JumpHelper.openBundle(activity, bundle, parameter);
    }

    public static void goChannelTwoPageActivity(Activity activity, Bundle bundle) {
        // Passes null as the parameter, so no JumpActivityParameter reaches this page. goMelsaZa
        // does the same.
        JumpHelper.go("/main/channelTwo", bundle, activity, null);
    }

    public static void goMelsaZa(Activity activity) {
        JumpHelper.go("/profilemodule/melsaZa", activity, null);
    }

    /** Chapter download page of the audio book the mark stands for. */
    public static void jumpAudioDownload(Activity activity, boolean isXmly, Mark mark) {
        // A null activity or mark ends the call without starting a page and without an error.
        // Without this check, toOnlineTag would dereference a null mark.
        if (activity == null || mark == null) {
            return;
        }
        Intent intent = new Intent(activity, AudioBookDownloadActivity.class);
        // The tag is stored under this literal key, while jumpBookChapter uses the
        // OnlineChapterActivity constant. Renaming a key means changing it in every place that
        // writes or reads it.
        intent.putExtra("com.qq.reader.OnlineTag", toOnlineTag(mark));
        intent.putExtra("isXmly", isXmly);
        // The mark goes in alongside the tag made from it, so the page gets the book id and name
        // twice, plus everything else the mark carries.
        intent.putExtra("com.qq.reader.mark", mark);
        activity.startActivity(intent);
    }

    /**
     * Chapter list of the audio book; the picked chapter comes back to onActivityResult under requestCode.
     *
     * @param playing whether playback is shown on the surface, so the list can mark the playing chapter
     */
    public static void jumpBookChapter(Activity activity, int requestCode, boolean playing, Mark mark) {
        if (activity == null || mark == null) {
            return;
        }
        Intent intent = new Intent(activity, OnlineChapterActivity.class);
        intent.putExtra(OnlineChapterActivity.EXTRA_ONLINE_TAG, toOnlineTag(mark));
        intent.putExtra("com.qq.reader.mark", mark);
        intent.putExtra("isPlaying", playing);
        // The result returns to activity's onActivityResult only when requestCode is 0 or more. A
        // negative code makes Android behave as with startActivity, and no result comes back.
        activity.startActivityForResult(intent, requestCode);
    }

    private static OnlineTag toOnlineTag(Mark mark) {
        // The book id becomes its decimal string, so id 12345 gives "12345". The third argument is
        // the current clock in milliseconds, not a time taken from the mark.
        OnlineTag tag = new OnlineTag(String.valueOf(mark.getBookId()), mark.getBookName(), System.currentTimeMillis());
        // Copies the mark's current chapter so that the tag points at the same chapter as the
        // mark.
        tag.setCurChapterId(mark.getCurChapterId());
        return tag;
    }
}
