/*
 * Decides, for the open book, whether each reading-page ad slot may show, and forwards ad-related
 * server calls to the caller. A successful ad SDK config request fills per-position book-type
 * arrays, capability maps and preference values; the isShow checks then combine whether the
 * current chapter was bought, the book-type codes derived from the current Mark, and the SDK's
 * cached strategy state. Bought chapters come from addPayedChapters or from a throttled network
 * query whose reply replaces the list and stores it through a database task. setMark and that
 * reply each set a flag, and whichever arrives second sends one page-rebuild broadcast; release
 * resets this per-book state. The remaining calls each queue one protocol task and hand the raw
 * body or the exception to the caller's callback.
 */
package com.qq.reader.common.adv;

import android.content.Context;
import android.content.Intent;

import ad.config.AdConfigPrefs;
import ad.logic.AdRuleLogic;
import ad.logic.callback.AdLogicCallback;
import ad.logic.callback.AdRuleCallback;
import app.adv.service.AdvLogicCallback;
import app.adv.service.AdvRequestCallback;
import app.advertisement.config.AdvPopupConfig;
import app.galdelix.BuyInfoStore;
import app.reader.util.ReaderUtility;

import support.broadcast.local.LocalBroadcaster;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.readertask.protocol.AdUnlockChapterTask;
import com.qq.reader.common.readertask.protocol.CheckObtainNumTask;
import com.qq.reader.common.readertask.protocol.GetAdvRewardTask;
import com.qq.reader.common.readertask.protocol.GetVideoAdvPlayTimesTask;
import com.qq.reader.common.readertask.protocol.ObtainAppAdvRecordNum;
import com.qq.reader.common.readertask.protocol.QueryChapterBuyInfoTask;
import com.qq.reader.common.readertask.protocol.SendVideoAdvPlayTimesTask;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.adsdk.constant.AdBookTypeProxy;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IAdManager;
import com.ixlefen.cooperate.adsdk.interf.IAdRequestConfigCallback;
import com.ixlefen.cooperate.adsdk.interf.model.IAdConfigDataResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告逻辑的入口
 */
@Route(name = "AdvLogicManager", path = "/app/service/logicmanager")
public class AdvLogicManager extends app.adv.service.AdvLogicManager {

    public static final String TAG = "AdvLogicManager";

    /**
     * Bookmark of the open book, set by setMark. Book matching reads its book id, hard-cover flag,
     * discount, type and name, and returns false while it is null; release does not clear it.
     */
    public Mark mark;

    /**
     * Each array holds the book-type codes one ad position accepts, filled by
     * requestExternalAdvData from positions 23, 17, 13, 21, 15, 19 and 26 in declaration order.
     * They stay null until that config request succeeds, and a null array makes its matching check
     * return false.
     */
    public int[] payPrevieweBookTypeArray;
    public int[] chapterEndBookTypeArray;
    public int[] paragraphBookTypeArray;
    public int[] insertPageBookTypeArray;
    public int[] chapterFirstBookTypeArray;
    public int[] bottomBookTypeArray;
    public int[] adNoticeBookTypeArray;

    /**
     * Bought chapter ids for mCurBookId, created lazily as a CopyOnWriteArrayList so the isShow
     * checks can iterate while the network reply clears and refills it. The chapter-end,
     * paragraph, insert-page, chapter-first and bottom checks return false when any entry equals
     * mCurChapterNum.
     */
    public volatile List<Integer> mPayedChaptersList;
    /**
     * Chapter the reader is on, compared against the bought list; -1 means unset and is restored
     * by release.
     */
    public volatile int mCurChapterNum = -1;

    /**
     * Created once by init() and told to reload after every successful config request in
     * requestExternalAdvData.
     */
    public AdvVipConfigHelper mAdvVipConfigHelper;

    //有自动下载能力的pos
    public ConcurrentHashMap<Long, Integer> mAutoDownload = new ConcurrentHashMap<>();
    /**
     * A position counts as auto-downloading only when its rule's getAutoDownload() equals this
     * value; other values leave no map entry.
     */
    public static final int AUTO_DOWNLOAD = 1;
    //有按钮动画能力的pos
    public ConcurrentHashMap<Long, Integer> mButtonAnimate = new ConcurrentHashMap<>();
    /**
     * Matched against rule.getButtonAnimate() in the same way AUTO_DOWNLOAD is matched in
     * getAutoDownload.
     */
    public static final int BUTTON_ANIMATE = 1;

    /**
     * Book whose bought chapters are tracked; -1 means none. The network reply compares it with
     * the requested bid, so a reply for an earlier book, or one arriving after release, does not
     * overwrite the list.
     */
    public volatile long mCurBookId = -1;

    // 当前书是否免费
    public volatile boolean curBookIsFree = false;

    /**
     * Set by setMark and cleared by release; the paid-chapter reply sends the rebuild broadcast
     * only while it is true, and the notice check returns false while it is false.
     */
    public volatile boolean isCurMarkUpdate = false;
    /**
     * False from the moment a paid-chapter request goes out until a reply for the current book
     * arrives; setMark only broadcasts a rebuild once this is true.
     */
    public volatile boolean hasGetPayedChapters = false;
    // 避免payedChaptersList更新时多次重新排版
    public volatile boolean hasRebuildPage = false;

    /**
     * ARouter creates routed services through a no-argument constructor; every field starts at its
     * declared default, and mAdvVipConfigHelper exists only after init().
     */
    @Deprecated
    public AdvLogicManager() {

    }

    /**
     * 向ChaptersList中增加chapter
     */
    @Override
    public void addPayedChapters(long chapterUUid, long bid) {
        // Lazily created on the first add, so this method works before any network reply has
        // arrived.
        if (null == mPayedChaptersList) {
            mPayedChaptersList = new CopyOnWriteArrayList<Integer>();
        }

        // Records the book only when none is set; a different bid while a book is already recorded
        // is ignored.
        if (mCurBookId == -1) {
            mCurBookId = bid;
        }

        Log.i("OnlineWorker", "chapter from " + "增加的购买章节 chapterUUid ==" + chapterUUid);

        // The id is narrowed to int to fit the Integer list; duplicates are kept because the list
        // is not a set.
        mPayedChaptersList.add((int) chapterUUid);
    }

    @Override
    public void setCurChapterNum(int chapterNum) {
        // Later compared against each bought id by the isShow checks; the caller must update it on
        // every chapter change.
        this.mCurChapterNum = chapterNum;
    }

    /**
     * Time in milliseconds of the last paid-chapter request; -1 lets the next request go out
     * immediately.
     */
    public long checkPayedChapterTime = -1;

    /**
     * 已付费章节的网络请求，3秒内只请求一次
     *
     * @param bid 书籍id
     */
    private void checkPayedChaptersByNet(final long bid) {
        // Switching to another book resets the throttle, so the new book is queried at once even
        // within 3 seconds of the previous request.
        if (mCurBookId != bid) {
            mCurBookId = bid;
            checkPayedChapterTime = -1;
        }

        // Example: a request at 8,000 ms and a call at 10,000 ms for the same book gives 2,000 ≤
        // 3,000, so the call returns; a call at 11,500 ms proceeds. With the time at -1 the
        // difference is the whole clock value, so the request always goes out.
        if (System.currentTimeMillis() - checkPayedChapterTime <= 3000L) {
            return;
        }

        // The timestamp is taken when the request is sent, not when it is answered, so calls in
        // the next 3 seconds are dropped even if no reply ever comes.
        checkPayedChapterTime = System.currentTimeMillis();
        hasGetPayedChapters = false;

        ReaderProtocolJSONTask task = new QueryChapterBuyInfoTask(bid + "");

        // A connection error changes nothing: hasGetPayedChapters stays false, and the next call
        // after 3 seconds sends a new request.
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {

            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String body,
                                                long serverTime

            ) {
                try {
                    JSONObject obj = new JSONObject(body);
                    // A non-zero code leaves the list and all flags as they were.
                    if (obj.optInt("code") != 0) {
                        return;
                    }

                    // release() between the request and its reply sets mCurBookId to -1, so a late
                    // reply is dropped here before anything is stored.
                    if (mCurBookId == -1) {
                        return;
                    }

                    // The ids string in field cids is turned into an Integer list by
                    // Utility.setReqChapterSeqs.
                    final List<Integer> chapterIds = Utility.setReqChapterSeqs(obj.optString("cids"));

                    Log.i("AdvLogicManager", "curBookId " + mCurBookId + " bid " + bid);
                    // The list is replaced only for a non-empty reply that still belongs to the
                    // current book; an empty reply keeps the existing entries, including ids added
                    // through addPayedChapters.
                    if (chapterIds.size() > 0 && mCurBookId == bid) {
                        if (mPayedChaptersList != null) {
                            // Clearing and refilling the same object keeps references already
                            // handed to readers valid.
                            mPayedChaptersList.clear();
                            mPayedChaptersList.addAll(chapterIds);
                        } else {
                            mPayedChaptersList = new CopyOnWriteArrayList<Integer>(chapterIds.toArray(new Integer[]{}));
                        }
                    }

                    // hasGetPayedChapters becomes true even for an empty reply, because the answer
                    // for this book has arrived.
                    if (mCurBookId == bid) {
                        hasGetPayedChapters = true;
                        // The broadcast goes out here only if setMark already ran; otherwise
                        // setMark sends it later. hasRebuildPage limits it to one per book.
                        if (isCurMarkUpdate && !hasRebuildPage) {
                            Log.d(TAG, "onConnectionRecieveData: ReadConstant.PAGE_REBUILD hasGetPayedChapters=" + hasGetPayedChapters);
                            LocalBroadcaster.getInstance(BaseApplication.Companion.getINSTANCE())
                                    .send(new Intent().setAction("com.qq.reader.page.rebuild"));
                            hasRebuildPage = true;
                        }
                    }

                    // The result is written to BuyInfoStore on a database task, keyed by the
                    // requested bid, even if the reader has switched books or the list is empty.
                    if (null != chapterIds) {
                        ReaderDBTask dbTask = new ReaderDBTask() {
                            @Override
                            public void run() {
                                super.run();
                                BuyInfoStore.getInstance(BaseApplication.getInstance()).savePayedChapters(bid + "", chapterIds);
                            }
                        };
                        ReaderTaskHandler.getInstance().addTask(dbTask);
                    }

                } catch (Exception e) {
                    // Parsing or list errors are only logged, leaving state as far as it had been
                    // updated.
                    Log.printErrStackTrace("ReaderPagerChapterFragment", e, null, null);
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }


    /**
     * Fetches the position's rule and adds an entry only when the rule enables auto download; only
     * onSuccess is handled here, so a failed or null rule leaves the position without an entry.
     */
    private void getAutoDownload(final long adPosition) {
        AdRuleLogic.fetchAdRule(adPosition, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule rule) {
                if (rule != null) {
                    if (rule.getAutoDownload() == AUTO_DOWNLOAD) {
                        mAutoDownload.put(adPosition, AUTO_DOWNLOAD);
                    }
                }
            }
        });
    }

    /**
     * Same pattern as getAutoDownload, but for the rule's button-animate setting and the
     * mButtonAnimate map.
     */
    private void getButtonAnimate(final long adPosition) {
        AdRuleLogic.fetchAdRule(adPosition, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule rule) {
                if (rule != null) {
                    if (rule.getButtonAnimate() == BUTTON_ANIMATE) {
                        mButtonAnimate.put(adPosition, BUTTON_ANIMATE);
                    }
                }
            }
        });
    }
    //是否有自动下载能力
    @Override
    public boolean isAutoDownload(long adPosition) {
        // True only for a position with an entry equal to AUTO_DOWNLOAD; a position never fetched,
        // or cleared by requestExternalAdvData, gives false.
        return mAutoDownload != null && mAutoDownload.get(adPosition) != null && mAutoDownload.get(adPosition) == AUTO_DOWNLOAD;
    }
    //是否有按钮动画能力
    @Override
    public boolean isButtonAnimate(long adPosition) {
        // True only when the position's entry equals BUTTON_ANIMATE; the comparison unboxes the
        // stored Integer.
        return mButtonAnimate != null && mButtonAnimate.get(adPosition) != null && mButtonAnimate.get(adPosition) == BUTTON_ANIMATE;
    }

    private boolean hasMatchedBook(int[] bookType) {
        // Delegates with bottomAd set to false.
        return hasMatchedBook(bookType, false);
    }

    private boolean hasMatchedBook(int[] bookType, boolean bottomAd) {
        // The global show-ads preference overrides every position: when it is off no slot matches.
        if (!AdConfigPrefs.isShowAllAdv()) {
            return false;
        }

        boolean ret = false;
        // A null array means the position's book types have not been fetched yet; a null mark
        // means no book is open. Both give false.
        if (null != bookType && mark != null) {
            // Hard-cover books never match, whatever their type codes.
            if (mark.isHardCoverBook()) {
                return false;
            }

            // Codes supplied by AdBookTypeProxy for this book take precedence; local codes are
            // derived only when it returns null, and an empty non-null list matches nothing.
            List<Integer> proxyList = AdBookTypeProxy.getInstance().getBookTypeIds(mark.getBookId());
            if (proxyList == null) {
                // Local derivation example: an ad book that is not free and has discount 0 gives
                // [1, 2]; if it is also type 1 named "story.txt", 4 is added, giving [1, 2, 4].
                proxyList = new ArrayList<Integer>();

                if (isCurAdBook()) {
                    proxyList.add(1);
                }

                if (getCurBookIsFree()) {
                    proxyList.add(3);
                }

                if (mark.getDiscount() == 0) {
                    proxyList.add(2);
                }

                // The suffix starts at the last dot, so "a.b.txt" yields ".txt" and a name without
                // a dot yields "" and gets no code 4; the check is case-sensitive, so ".TXT" does
                // not match.
                if (mark.getType() == 1) {
                    final String tmp = mark.getBookName();
                    final int pos = tmp.lastIndexOf(".");
                    String postfix = pos != -1 ? tmp.substring(pos) : "";
                    if (postfix.contains("txt")) {
                        proxyList.add(4);
                    }
                } else {
                    // Books of other types get 5 only when none of 1, 2 or 3 applied. Example: not
                    // an ad book, not free and with a non-zero discount gives [5].
                    if (proxyList.isEmpty()) {
                        proxyList.add(5);
                    }
                }
            }


            // Any shared code is enough. Example: codes [2, 5] against a position accepting [3, 5]
            // match on 5 and return true.
            for (int i = 0; i < proxyList.size(); i++) {
                for (int j = 0, size = bookType.length; j < size; j++) {
                    int type = bookType[j];
                    if (proxyList.get(i) == type) {
                        //匹配到
                        return true;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 判断当前书籍是否匹配一下免费解锁类型的书籍
     */
    private boolean hasMatchedFreeUnlockChapterBook(int[] bookType) {
        // Same derivation and matching as hasMatchedBook but without the global show-ads check, so
        // the pay-preview decision can be true while that preference is off.
        boolean ret = false;
        if (null != bookType && mark != null) {
            if (mark.isHardCoverBook()) {
                return false;
            }

            List<Integer> proxyList = AdBookTypeProxy.getInstance().getBookTypeIds(mark.getBookId());
            if (proxyList == null) {
                proxyList = new ArrayList<Integer>();

                if (isCurAdBook()) {
                    proxyList.add(1);
                }

                if (getCurBookIsFree()) {
                    proxyList.add(3);
                }

                if (mark.getDiscount() == 0) {
                    proxyList.add(2);
                }

                if (mark.getType() == 1) {
                    final String tmp = mark.getBookName();
                    final int pos = tmp.lastIndexOf(".");
                    String postfix = pos != -1 ? tmp.substring(pos) : "";
                    if (postfix.contains("txt")) {
                        proxyList.add(4);
                    }
                } else {
                    if (proxyList.isEmpty()) {
                        proxyList.add(5);
                    }
                }
            }


            for (int i = 0; i < proxyList.size(); i++) {
                for (int j = 0, size = bookType.length; j < size; j++) {
                    int type = bookType[j];
                    if (proxyList.get(i) == type) {
                        //匹配到
                        return true;
                    }
                }
            }
        }
        return ret;
    }

    @Override
    public boolean isShowPayPreviewPageAD() {
        // Pay-preview depends only on book type; it ignores bought chapters and the SDK's strategy
        // state.
        boolean isShow = hasMatchedFreeUnlockChapterBook(payPrevieweBookTypeArray);
        Log.d(TAG, "payPrevieweBookTypeArray isShow: " + isShow);
        return isShow;
    }

    @Override
    public boolean isShowChapterEndAd() {
        AdConfigPrefs.getCurBookMaxFreeChapters();

        try {
            // A bought current chapter suppresses the chapter-end ad; an exception during the scan
            // is swallowed and the chapter is treated as not bought.
            if (mPayedChaptersList != null && mPayedChaptersList.size() > 0) {
                for (Integer chapterNum : mPayedChaptersList) {
                    if (mCurChapterNum == chapterNum) {
                        Log.d(TAG, "isShowChapterEndAd" + "已购买章节序号" + ":" + chapterNum);
                        return false;
                    }
                }
            }
        } catch (Exception e) {

        }

        // Book types always come from position 17's array, while the strategy check below uses 17
        // or 18.
        boolean isShow = hasMatchedBook(chapterEndBookTypeArray);

        // Font mode on selects position 17, off selects 18. Example: with font mode off, a type
        // match that position 18 reports as fully disabled results in false.
        long positionId = ReaderUtility.isFontModeOn() ? 17L : 18L;
        isShow = haveEnableStrategyInPosition(positionId, isShow);

        Log.d(TAG, "isShowChapterEndAd" + " isShow = " + isShow);

        return isShow;
    }

    /**
     * 当前位置是否有可用的策略
     */
    private boolean haveEnableStrategyInPosition(long positionId, boolean enabled) {
        // A position already ruled out stays false without consulting the SDK.
        if (!enabled) {
            return enabled;
        }

        // instanceof is also false for a null manager, in which case the incoming value is
        // returned unchanged.
        IAdManager adManager = AdApi.withClient().getAdManager();
        if (adManager instanceof IAdManager) {
            // Reads only the SDK's cached config; no network request is made here.
            IAdConfigDataResponse.IPositionsBean iPositionsBean = adManager.getAdConfigDataByAdPositionFromCache(positionId);
            if (iPositionsBean != null) {
                //如果bean为空，那么以配置的参数为准
                enabled = !iPositionsBean.isAllStrategiesDisabled();
            }
        }

        Log.i("AdvLogicManager", "positionId（" + positionId + "）的策略次数是否可用" + enabled);
        return enabled;
    }

    @Override
    public boolean isShowParagraphAd() {
        try {
            // Same bought-chapter check as isShowChapterEndAd, here suppressing the paragraph ad.
            if (mPayedChaptersList != null && mPayedChaptersList.size() > 0) {
                for (Integer chapterNum : mPayedChaptersList) {
                    if (mCurChapterNum == chapterNum) {
                        Log.d(TAG, "isShowParagraphAd" + " 已购买章节序号" + ":" + chapterNum);
                        return false;
                    }
                }
            }
        } catch (Exception e) {

        }

        boolean isShow = hasMatchedBook(paragraphBookTypeArray);
        // Types come from position 13's array; the strategy check uses 13 with font mode on and 14
        // with it off.
        long positionId = ReaderUtility.isFontModeOn()
                ? 13L
                : 14L;

        isShow = haveEnableStrategyInPosition(positionId, isShow);
        Log.d(TAG, "isShowParagraphAd : isShow = " + isShow);

        return isShow;
    }

    @Override
    public boolean isShowInsertPageAd() {
        // Logging only; the decision is made by the loop below.
        if (mPayedChaptersList != null && mPayedChaptersList.size() > 0) {
            Log.d(TAG, "isShowInsertPageAd " + " 已购买章节:" + Arrays.toString(mPayedChaptersList.toArray()));
        }

        try {
            if (mPayedChaptersList != null && mPayedChaptersList.size() > 0) {
                for (Integer chapterNum : mPayedChaptersList) {
                    if (mCurChapterNum == chapterNum) {
                        Log.d(TAG, "isShowInsertPageAd" + " 已购买章节序号" + ":" + chapterNum);
                        return false;
                    }
                }
            }
        } catch (Exception e) {

        }


        // Types come from position 21's array; the strategy check uses 21 with font mode on and 22
        // with it off.
        boolean isShow = hasMatchedBook(insertPageBookTypeArray);
        long positionId = ReaderUtility.isFontModeOn() ? 21L : 22L;
        isShow = haveEnableStrategyInPosition(positionId, isShow);

        Log.d(TAG, "isShowInsertPageAd" + " isShow: " + isShow);
        return isShow;
    }

    @Override
    public boolean isShowChapterFirstAd() {
        try {
            if (mPayedChaptersList != null && mPayedChaptersList.size() > 0) {
                for (Integer chapterNum : mPayedChaptersList) {
                    if (mCurChapterNum == chapterNum) {
                        Log.d(TAG, "isShowChapterFirstAd" + " 已购买章节序号" + ":" + chapterNum);
                        return false;
                    }
                }
            }
        } catch (Exception e) {

        }


        // Types come from position 15's array; the strategy check uses 15 with font mode on and 16
        // with it off.
        boolean isShow = hasMatchedBook(chapterFirstBookTypeArray);
        long positionId = ReaderUtility.isFontModeOn() ? 15L : 16L;
        isShow = haveEnableStrategyInPosition(positionId, isShow);

        Log.d(TAG, "isShowChapterFirstAd isShow: " + isShow);
        return isShow;
    }

    @Override
    public boolean isShowBottomPageAd() {
        try {
            if (mPayedChaptersList != null && mPayedChaptersList.size() > 0) {
                for (Integer chapterNum : mPayedChaptersList) {
                    if (mCurChapterNum == chapterNum) {
                        Log.d(TAG, "isShowBottomPageAd" + " 已购买章节序号" + ":" + chapterNum);
                        return false;
                    }
                }
            }
        } catch (Exception e) {

        }
        // The bottom slot checks bought chapters and position 19's book types but skips the SDK
        // strategy check used by the other slots.
        boolean isShow = hasMatchedBook(bottomBookTypeArray, true);
        Log.d(TAG, "isShowBottomPageAd isShow: " + isShow);
        return isShow;
    }

    /**
     * 请求广告配置数据
     */
    @Override
    public void requestExternalAdvData(boolean isAppBoot, final AdvRequestCallback
            iRequestAdConfigCallback) {

        // Everything below runs only after the SDK reports that the config loaded; on failure none
        // of the arrays or preference values are refreshed.
        AdApi.withClient().getAdManager().requestConfigData(isAppBoot, new IAdRequestConfigCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "call requestExternalAdvData success");
                if (mAdvVipConfigHelper != null) {
                    mAdvVipConfigHelper.onReloadAdcConfigDataSuccess();
                }

                //广告类型拉取
                AdRuleLogic.fetchBookTypes(23L, new AdLogicCallback<int[]>() {
                    @Override
                    public void onAdLogicSuccess(int[] value) {
                        payPrevieweBookTypeArray = value;
                        Log.d(TAG, "hasMatchedBook 预加载章节：payPrevieweBookTypeArray = : " + Arrays.toString(payPrevieweBookTypeArray));
                    }
                });

                AdRuleLogic.fetchBookTypes(17L, new AdLogicCallback<int[]>() {
                    @Override
                    public void onAdLogicSuccess(int[] value) {
                        chapterEndBookTypeArray = value;
                        Log.d(TAG, "hasMatchedBook 章尾广告：chapterEndBookTypeArray = : " + Arrays.toString(chapterEndBookTypeArray));
                    }
                });

                AdRuleLogic.fetchBookTypes(13L, new AdLogicCallback<int[]>() {
                    @Override
                    public void onAdLogicSuccess(int[] value) {
                        paragraphBookTypeArray = value;
                        Log.d(TAG, "hasMatchedBook 段落广告：paragraphBookTypeArray = : " + Arrays.toString(paragraphBookTypeArray));
                    }
                });

                AdRuleLogic.fetchBookTypes(21L, new AdLogicCallback<int[]>() {
                    @Override
                    public void onAdLogicSuccess(int[] value) {
                        insertPageBookTypeArray = value;
                        Log.d(TAG, "hasMatchedBook 插页广告：insertPageBookTypeArray = : " + Arrays.toString(insertPageBookTypeArray));
                    }
                });

                AdRuleLogic.fetchBookTypes(15L, new AdLogicCallback<int[]>() {
                    @Override
                    public void onAdLogicSuccess(int[] value) {
                        chapterFirstBookTypeArray = value;
                        Log.d(TAG, "hasMatchedBook 章首广告：chapterFirstBookTypeArray = : " + Arrays.toString(chapterFirstBookTypeArray));
                    }
                });

                AdRuleLogic.fetchBookTypes(19L, new AdLogicCallback<int[]>() {
                    @Override
                    public void onAdLogicSuccess(int[] value) {
                        bottomBookTypeArray = value;
                        Log.d(TAG, "hasMatchedBook 固底广告：bottomBookTypeArray = : " + Arrays.toString(bottomBookTypeArray));
                    }
                });

                AdRuleLogic.fetchBookTypes(26L, new AdLogicCallback<int[]>() {
                    @Override
                    public void onAdLogicSuccess(int[] value) {
                        adNoticeBookTypeArray = value;
                        Log.d(TAG, "hasMatchedBook 阅读页公告页：adNoticeBookTypeArray = : " + Arrays.toString(adNoticeBookTypeArray));
                    }
                });


                //段落广告规则
                AdRuleLogic.fetchAdRule(13L, new AdRuleCallback() {
                    @Override
                    public void onSuccess(AdBusinessRule rule) {
                        if (rule != null) {
                            AdConfigPrefs.setPageLocation(rule.getChapterPage());
                            AdConfigPrefs.setParagraphLocation(rule.getChapterPageParagraph());
                        }
                    }
                });

                //购后预览章节数
                AdRuleLogic.fetchAdRule(23L, new AdRuleCallback() {
                    @Override
                    public void onSuccess(AdBusinessRule rule) {
                        if (rule != null) {
                            AdConfigPrefs.setPayInfoViewChapterNum(rule.getChapterCount());
                        }
                    }
                });

                //插页广告规则
                AdRuleLogic.fetchAdRule(21L, new AdRuleCallback() {
                    @Override
                    public void onSuccess(AdBusinessRule rule) {
                        if (rule != null) {
                            AdConfigPrefs.setInsertPageSpan(rule.getIntervalPage());
                        }
                    }
                });

                //阅读页公告页广告位，如果拉到规则则显示
                AdRuleLogic.fetchAdRule(26L, new AdRuleCallback() {
                    @Override
                    public void onSuccess(AdBusinessRule rule) {
                        AdConfigPrefs.setNoticeEnabled(rule != null);
                    }
                });


                // Positions whose rules are checked for the auto-download and button-animate
                // capabilities.
                final long[] adPosArr = new long[]{
                        26L,//阅读页公告广告
                        27L,
                        19L,//固底广告
                        20L,
                        21L,//插页广告
                        22L,
                };

                //拉取自动下载能力
                for (long pos : adPosArr) {
                    getAutoDownload(pos);
                }
                //拉取按钮动画能力
                for (long pos : adPosArr) {
                    getButtonAnimate(pos);
                }

                // The caller is notified once the fetches have been issued; a null callback is
                // allowed.
                if (iRequestAdConfigCallback != null) {
                    iRequestAdConfigCallback.onSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                Log.e(TAG, "call requestExternalAdvData fail");
                if (iRequestAdConfigCallback != null) {
                    iRequestAdConfigCallback.onFail();
                }
            }
        });

        // Runs when requestConfigData returns, dropping capabilities recorded from an earlier
        // config; after a failed request the maps stay empty.
        mAutoDownload.clear();
        mButtonAnimate.clear();
    }

    @Override
    public void init() {
        /*注册监听*/
        if (mAdvVipConfigHelper == null) {
            // The null guard means repeated init() calls create the helper and register its
            // VIP-change broadcast only once.
            mAdvVipConfigHelper = new AdvVipConfigHelper();
            mAdvVipConfigHelper.registerUserVipChangedBroadcast();
        }
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void setMark(Mark mark) {
        this.mark = mark;
        // Example order: if the paid-chapter reply arrived first, hasGetPayedChapters is true and
        // the rebuild is sent here; if setMark comes first, the reply sends it instead.
        isCurMarkUpdate = true;

        if (hasGetPayedChapters && !hasRebuildPage) {
            Log.d(TAG, "setMark: ReadConstant.PAGE_REBUILD");
            LocalBroadcaster.getInstance(BaseApplication.Companion.getINSTANCE())
                    .send(new Intent().setAction("com.qq.reader.page.rebuild"));
            hasRebuildPage = true;
        }
    }

    /**
     * 初始化本次阅读章节已经购买的章节信息
     *
     * @param bid 书籍id
     */
    @Override
    public void updatePayedChapters(long bid) {
        // 获取已购买的章节信息做网络请求
        checkPayedChaptersByNet(bid);
    }

    @Override
    public boolean isCurAdBook() {
        // Read from preferences; a true value gives type code 1 in book matching.
        return AdConfigPrefs.getCurIsAdBook();
    }


    @Override
    public boolean isShowAdNoticeWithCurBook() {
        Log.i("tryShowAdNotice", "isShowAdNoticeWithCurBook1 " + Arrays.toString(adNoticeBookTypeArray));
        Log.i("tryShowAdNotice", "isShowAdNoticeWithCurBook2 " + AdConfigPrefs.isShowAllAdv());
        // Unlike the other checks, a false result here is logged at each step so the notice
        // decision can be traced.
        if (!AdConfigPrefs.isShowAllAdv()) {
            return false;
        }

        boolean ret = false;
        if (null != adNoticeBookTypeArray && mark != null) {
            // After release, isCurMarkUpdate stays false until setMark runs again, so a kept mark
            // from the previous book cannot show the notice.
            if (!isCurMarkUpdate) {
                Log.i("tryShowAdNotice", "isShowAdNoticeWithCurBook4 !hasGetPayedChapters || !isCurMarkUpdate");
                return false;
            }
            if (mark.isHardCoverBook()) {
                Log.i("tryShowAdNotice", "isShowAdNoticeWithCurBook4 mark.isHardCoverBook()");
                return false;
            }

            List<Integer> proxyList = AdBookTypeProxy.getInstance().getBookTypeIds(mark.getBookId());
            Log.i("tryShowAdNotice", "proxy=" + proxyList);
            // Derivation differs from hasMatchedBook: books that are not type 1 never receive code
            // 5, so a book with no derived codes returns false.
            if (proxyList == null) {
                proxyList = new ArrayList<Integer>();

                if (isCurAdBook()) {
                    proxyList.add(1);
                }

                if (getCurBookIsFree()) {
                    proxyList.add(3);
                }

                if (mark.getDiscount() == 0) {
                    proxyList.add(2);
                }

                if (mark.getType() == 1) {
                    final String tmp = mark.getBookName();
                    final int pos = tmp.lastIndexOf(".");
                    String postfix = pos != -1 ? tmp.substring(pos) : "";
                    if (postfix.contains("txt")) {
                        proxyList.add(4);
                    }
                }
                proxyList.isEmpty();
            }


            for (int i = 0; i < proxyList.size(); i++) {
                for (int j = 0, size = adNoticeBookTypeArray.length; j < size; j++) {
                    int type = adNoticeBookTypeArray[j];
                    if (proxyList.get(i) == type) {
                        //匹配到
                        return true;
                    }
                }
            }

        } else {
            Log.i("tryShowAdNotice", "isShowAdNoticeWithCurBook3 adNoticeBookTypeArray == null || mark == null");
        }
        return ret;
    }


    @Override
    public boolean getCurBookIsFree() {
        return curBookIsFree;
    }

    @Override
    public void setCurBookIsFree(boolean isFree) {
        curBookIsFree = isFree;
    }

    @Override
    public void release() {
        // The old list is emptied in place before the reference is dropped, so code still holding
        // it sees no bought chapters. mark, the type arrays, capability maps and
        // checkPayedChapterTime are kept; the next paid-chapter request still goes out at once
        // because mCurBookId no longer matches.
        if (mPayedChaptersList != null) {
            mPayedChaptersList.clear();
        }
        mPayedChaptersList = null;
        mCurChapterNum = -1;
        mCurBookId = -1;
        isCurMarkUpdate = false;
        hasRebuildPage = false;
        hasGetPayedChapters = false;
        curBookIsFree = false;
    }

    @Override
    public void doUnlockChapter(long bookId, long bookAwardId, final AdvLogicCallback<String>
            callBack) {

        // The caller's callback receives the raw response body, or -1 with the exception; it is
        // used without a null check, so callers must pass one.
        AdUnlockChapterTask task = new AdUnlockChapterTask(bookId, bookAwardId, new
                ReaderJSONNetTaskListener() {
                    @Override
                    public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception
                            ex) {
                        callBack.onAdLogicError(-1, ex);
                    }

                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask,
                                                        String body, long serverTime) {
                        callBack.onAdLogicSuccess(body);
                    }
                });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    @Override
    public void checkObtainNumByType(long bookId,int type, final AdvLogicCallback<String> callBack) {
        // Forwards bookId and type unchanged; results and errors reach the callback the same way
        // as in doUnlockChapter.
        CheckObtainNumTask getTask = new CheckObtainNumTask(bookId,type, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                callBack.onAdLogicError(-1, e);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask,
                                                String body, long serverTime) {
                callBack.onAdLogicSuccess(body);
            }
        });
        ReaderTaskHandler.getInstance().addTask(getTask);
    }

    @Override
    public void getAdvRewardById(long id, final AdvLogicCallback<String> callBack) {
        // The reward id is forwarded as given; the response body is not parsed here.
        GetAdvRewardTask task = new GetAdvRewardTask(id, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                callBack.onAdLogicError(-1, e);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask,
                                                String body, long serverTime) {
                callBack.onAdLogicSuccess(body);
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    @Override
    public void getVideoAdvPlayTimes(long id, final AdvLogicCallback<String> callBack) {
        // Reads the play count for id; the raw body goes to the callback.
        GetVideoAdvPlayTimesTask getTask = new GetVideoAdvPlayTimesTask(id, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                callBack.onAdLogicError(-1, e);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask,
                                                String body, long serverTime) {
                callBack.onAdLogicSuccess(body);
            }
        });
        ReaderTaskHandler.getInstance().addTask(getTask);
    }

    @Override
    public void sendVideoAdvPlayTimes(long id, int count, final AdvLogicCallback<String>
            callBack) {
        // Reports count plays for id; error handling matches the other forwarding calls.
        SendVideoAdvPlayTimesTask saveTask = new SendVideoAdvPlayTimesTask(id, count, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                callBack.onAdLogicError(-1, e);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask,
                                                String body, long serverTime) {
                callBack.onAdLogicSuccess(body);
            }
        });
        ReaderTaskHandler.getInstance().addTask(saveTask);
    }

    @Override
    public void videoAdAntiBrush(long id, AdvLogicCallback<String> callback) {
        // No request is sent: success is reported at once with a null body, so the callback must
        // handle null.
        callback.onAdLogicSuccess(null);
    }

    /**
     * 请求最近获得次数
     */
    @Override
    public void getObtainNum() {
        // Results are stored in AdvPopupConfig rather than returned; a connection error is only
        // logged.
        ObtainAppAdvRecordNum task = new ObtainAppAdvRecordNum(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask protocolTask, Exception e) {
                Log.e(TAG, "onConnectionError   " + e.getMessage());
                Log.printErrStackTrace(e, null, null);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask protocolTask, String body, long serverTime) {
                try {
                    JSONObject json = new JSONObject(body);
                    int code = json.optInt("code");

                    String msg = json.optString("message");
                    Log.d(TAG, "onConnectionRecieveData   " + "code = " + code);
                    if (code == 0) {
                        // A success code without a body field stores nothing.
                        if (json.has("body")) {
                            JSONObject bodyJson = json.optJSONObject("body");
                            // optInt and optLong return 0 for missing fields, so an absent count
                            // is stored as 0.
                            int num = bodyJson.optInt("num");
                            long time = bodyJson.optLong("lastGeTTime");

                            AdvPopupConfig.setAdvOppoObtainNum(num);

                            // Date treats the value as epoch milliseconds; the text uses the
                            // year.month.day pattern in the device's default time zone.
                            String timeStr = new SimpleDateFormat("yyyy.MM.dd").format(new Date(time));
                            AdvPopupConfig.setAdvOppoObtainTime(timeStr);
                        }
                    } else {
                        Log.e(TAG, "onConnectionRecieveData   " + "code=" + code + "   msg = " + msg);
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        });

        ReaderTaskHandler.getInstance().addTask(task);
    }
}
