/*
 * Runs one online-reading request for the book held in a Mark on its own thread, and hands every
 * outcome to an OnlineBookView listener. When the Mark carries a coupon with helper pay on, run
 * first redeems it for the current chapter (type 2) or the whole book (type 1). It then posts an
 * encrypted JSON body to the online-reading endpoint, parses the reply, moves the downloaded
 * chapter files into place, and picks a listener callback by result code. The inBackground,
 * batchDownload and retry flags decide which chapter range is asked for and which monitoring
 * events are recorded. Failures become a ReadOnlineResult with a fail code, a stored
 * ReadErrorRecord and a reportResult call.
 */
package app.online.worker;

import android.content.Context;
import android.os.Build;

import ad.logic.AdRuleLogic;

import app.util.text.ParamEncryptor;
import app.base.module.book.file.chapter.ChapterFileMover;
import app.reader.core.common.net.error.ReadErrorRecord;
import app.reader.core.common.net.error.ReadErrorStore;
import net.elmemex.IpEntry;
import net.elmemex.IpProvider;
import app.pay.adv.PayPageAdv;
import app.pay.adv.PayPageAdvFetcher;
import app.net.http.AppConfig;
import app.provider.service.AppModuleRouter;

import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.StatUtils;
import com.qq.reader.common.monitor.performance.LaunchTimeReporter;
import com.qq.reader.common.monitor.performance.PageLoadFailureReporter;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.http.Http;
import com.qq.reader.core.http.HttpNetUtil;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.entity.EncryptKVBean;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Online请求工作类
 */
public class OnlineWorker extends Thread {

    /**
     * Book state the worker reads its book id, chapter id and coupon and payment settings from;
     * run writes coupon, payment and chapter-name values back into it.
     */
    public Mark mark;

    /**
     * Receives every callback; run returns at once without any request when this is null or gives
     * no context, so it must be set before start.
     */
    public OnlineBookView listener = null;

    /**
     * Chapter ids for a batch download: buildScids joins them into the request when batchDownload
     * is set, and they are attached to every failure result and to parsed results.
     */
    public List<Integer> chapterIds = new ArrayList<Integer>();

    /**
     * Background and batch flags are set before the thread starts and pick which monitoring events
     * run and buildScids record.
     */
    public boolean inBackground = false;
    public boolean batchDownload = false;
    public boolean retry = false;
    /**
     * Filled from the logged-in user at the start of run and copied into each ReadErrorRecord, so
     * error records made later in the same run carry them.
     */
    public String ywKey;
    public String token;

    public void setBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public void setBatchDownload(boolean batchDownload) {
        this.batchDownload = batchDownload;
    }

    /**
     * True only for a background worker that was marked as a retry; such runs skip the
     * first-connection and per-request monitoring events.
     */
    public final boolean isBackgroundRetry() {
        return inBackground && retry;
    }

    public boolean isBackground() {
        return inBackground;
    }

    /**
     * Foreground means neither a background nor a batch worker; a batch worker is never foreground
     * even when inBackground is false.
     */
    public final boolean isForeground() {
        return !inBackground && !batchDownload;
    }

    public OnlineWorker(Mark mark) {
        this.mark = mark;
    }

    public void run() {
        // Opens the chapter-buy load tracking that is closed by reportOnlineChapterBuyResult with
        // "success" or "failed" further down.
        PageLoadFailureReporter.Companion.getInstance().reportOnlineChapterBuy();

        Context ctx = null;
        if (null != listener) {
            ctx = listener.getContext();
        }
        // Without a context there is no listener to report to, so nothing is requested, logged or
        // stored.
        if (null == ctx) {
            return;
        }

        (AccountConfig.getSID() + "").equals("0");
        HashMap<String, String> extraParams = new HashMap<String, String>();
        {
            BaseUser loginUser = BaseLoginManager.Companion.getLoginUser();
            loginUser.getLoginType();
            ywKey = loginUser.getYwKey();
            token = loginUser.getToken();
        }
        // Set true once either coupon call has run without an early return, which also covers a
        // call that threw; it then keeps autocoupon and autopay out of the request body.
        boolean isComicCoupon = false;
        {
            /* 构造http params 开始 */
            extraParams = PayRequestParams.buildPayParams(StatUtils.getStatJson(mark.getBookId() + ""));
            Log.d("online", "bid " + mark.getBookId() + "  " + StatUtils.getStatJson(mark.getBookId() + ""));
            Log.i("autopay", "OnlineWorker  tag.isTsHelpPay()=" + mark.isTsHelpPay() + " tag.getAutoPay()=" + mark.getAutoPay() + " tag.isAutoCoupon()="
                    + mark.isAutoCoupon() + " tag.getCouponId()=" + mark.getCouponId() + " tag.getCouponType()=" + mark.getCouponType());

            // Chapter-coupon branch: needs a positive coupon id, coupon type 2, helper pay on and
            // a non-batch worker. For example a type 1 coupon skips this and is checked by the
            // book branch below.
            if (mark.getCouponId() > 0L && 2 == mark.getCouponType() && mark.isTsHelpPay() && !batchDownload) {

                Log.d("OnlineWorker", "===coupon/buyChapter");
                InputStream is = null;
                String requstUrl = null;
                boolean conn = false;
                try {
                    /* 执行coupon/buyChapter */
                    requstUrl =
                            ServerUrl.ONLINE_WORKER_URL + "coupon/buyChapter?instId=" + mark.getCouponId() + "&bookId=" + mark.getBookId() + "&chapterId="
                                    + mark.getFetchChapterId();
                    // 发起连接
                    is = Http.prepareHttpConnection(requstUrl, extraParams).body().byteStream();
                    // Set once the response body is open, so reportFailure can tell a failed
                    // connection (no online_conn_first success) from a later read or parse
                    // failure.
                    conn = true;
                    String content = HttpNetUtil.getString(is);
                    JSONObject rs = new JSONObject(content);
                    int code = rs.optInt("code");
                    Log.d("OnlineWorker", "===coupon/buyChapter code=" + code + " url=" + requstUrl);
                    Log.i("OnlineWorker", "===coupon/buyChapter code=" + code + " bookId=" + mark.getBookId() + "chapterId=" + mark.getFetchChapterId());
                    // Codes 0 and 1 both count as success; the mark is switched to auto coupon and
                    // control goes on to the main download request.
                    if (0 == code || 1 == code) {
                        mark.setAutoCoupon(ReaderFlags.enabled);
                    } else {
                        ReadOnline.ReadOnlineResult result = new ReadOnline.ReadOnlineResult();
                        String failMsg = "";
                        // Each known negative code gets a fixed message; any other failing code
                        // leaves the message empty but still passes the code on.
                        switch (code) {
                            case -1: /* 未登录 */
                                failMsg = "\u672a\u767b\u5f55";
                                break;
                            case -2: /* 系统错误 */
                                failMsg = "\u7cfb\u7edf\u9519\u8bef";
                                break;
                            case -3: /* 书ID错误或章节ID错误 */
                                failMsg = "\u4e66ID\u9519\u8bef\u6216\u7ae0\u8282ID\u9519\u8bef";
                                break;
                            case -5: /* 券不存在或类型错误 */
                                failMsg = "\u5238\u4e0d\u5b58\u5728\u6216\u7c7b\u578b\u9519\u8bef";
                                break;

                            default:
                                break;
                        }
                        result.setErrorMsg(failMsg);
                        result.setCode(code);
                        Log.e("OnlineWorker", "coupon/buyChapter failCode : " + code + " errorMsg : " + failMsg);
                        reportResult(result);
                        // A rejected coupon ends the worker here, so the main download request is
                        // never sent.
                        return;
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("OnlineWorker", e, null, null);
                    // An exception is reported to the listener through reportFailure, and control
                    // still goes on past the finally block to the main download request.
                    reportFailure(e, requstUrl, conn);
                } finally {
                    if (null != is) {
                        try {
                            is.close();
                        } catch (IOException ioe) {
                            Log.printErrStackTrace("OnlineWorker", ioe, null, null);
                        }
                    }
                }
                // Reached both after a successful redeem and after a caught exception.
                isComicCoupon = true;

            }
            else if (mark.getCouponId() > 0 && 1 == mark.getCouponType() && mark.isTsHelpPay() && !batchDownload) {
                // Whole-book coupon branch: same checks as the chapter branch but with coupon type
                // 1, and no chapter id in the query.
                Log.d("OnlineWorker", "===coupon/buyBook");
                InputStream is = null;
                String requstUrl = null;
                boolean conn = false;
                try {
                    /* 执行coupon/buyBook */
                    requstUrl = ServerUrl.ONLINE_WORKER_URL + "coupon/buyBook?instId=" + mark.getCouponId() + "&bookId=" + mark.getBookId();
                    // 发起连接
                    is = Http.prepareHttpConnection(requstUrl, extraParams).body().byteStream();
                    conn = true;
                    String content = HttpNetUtil.getString(is);
                    JSONObject rs = new JSONObject(content);
                    int code = rs.optInt("code");
                    Log.d("OnlineWorker", "===coupon/buyBook code=" + code + " url=" + requstUrl);
                    Log.i("OnlineWorker", "===coupon/buyBook code=" + code + " bookId=" + mark.getBookId());
                    // Only code 0 succeeds here; the days count from the reply is shown, and
                    // helper pay, auto coupon and auto pay are all cleared on the mark, which
                    // keeps those values after this worker ends.
                    if (0 == code) {

                        showMessage("本书已开启限免，时间为" + rs.optInt("days") + "天，抓紧阅读哦");
                        mark.setTsHelpPay(false);
                        mark.setAutoCoupon(false);
                        mark.setAutoPay(false);

                    } else {
                        ReadOnline.ReadOnlineResult result = new ReadOnline.ReadOnlineResult();
                        String message = "";
                        // Same mapping as the chapter branch, but -3 names only the book and -7
                        // adds a message for a book that cannot be made free.
                        switch (code) {
                            case -1:
                                message = "\u672a\u767b\u5f55"; /* 未登录 */
                                break;
                            case -2: /* 系统错误 */
                                message = "\u7cfb\u7edf\u9519\u8bef";
                                break;
                            case -3:
                                message = "\u4e66ID\u9519\u8bef"; /* 书ID错误 */
                                break;
                            case -5: /* 券不存在或类型错误 */
                                message = "\u5238\u4e0d\u5b58\u5728\u6216\u7c7b\u578b\u9519\u8bef";
                                break;
                            case -7:
                                message = "\u4e66\u65e0\u6cd5\u9650\u514d"; /* 书无法限免 */
                                break;
                            default:
                                break;
                        }
                        result.setErrorMsg(message);
                        result.setCode(code);
                        Log.e("OnlineWorker", "coupon/buyBook failCode : " + code + " errorMsg : " + message);
                        reportResult(result);
                        return;
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("OnlineWorker", e, null, null);
                    reportFailure(e, requstUrl, conn);
                } finally {
                    if (null != is) {
                        try {
                            is.close();
                        } catch (IOException ioe) {
                            Log.printErrStackTrace("OnlineWorker", ioe, null, null);
                        }
                    }
                }
                isComicCoupon = true;

            }
        }
        /* 执行在线阅读下载接口 */
        InputStream is = null;
        long startConnTime;
        String requstUrl = null;
        IpEntry tmpIp = null;
        boolean conn = false;
        try {
            // The chosen IP entry decides the chapter range in buildScids (wifi or not) and is
            // marked as succeeded after a response or as failed in the catch block.
            tmpIp = IpProvider.getInstance().selectIp(ctx);
            tmpIp.getIp();
            /* 构造http params 开始 */
            requstUrl = ServerUrl.READONLINE_BOOK_URL;
            // The timer starts before the request; connTime covers only the wait for the response,
            // while requstTime below also covers parsing.
            startConnTime = System.currentTimeMillis();
            Response response =
                    Http.doRequest(requstUrl, buildRequestBody(ctx, isComicCoupon, tmpIp), false, "POST", null, null, null, null);
            conn = true;
            IpProvider.getInstance().markIpSuccess(tmpIp);
            long connTime = System.currentTimeMillis() - startConnTime;
            if (!batchDownload) {
                if (!isBackgroundRetry()) {
                    RDM.onUserAction("online_conn_first", true, connTime, 0, null, true, false);
                }
            }

            is = response.body().byteStream();
            LaunchTimeReporter.Companion.getInstance().reportOnlineChapterBuyLaunchTime();
            // 初始化存放读取的文件的目录
            FileUtils.mkdirsIfNotExit(new File(mark.getFileDir()));
            // Captured before parsing so a rise in total chapter count caused by the reply can
            // trigger notifyChapterChanged. Example: 120 before and 121 after fires it.
            int srcChapterCount = mark.getTotalChapterCount();
            ReadOnline.ReadOnlineResult result = ReadOnline.parseResult(is, mark);
            result.setChapterIds(chapterIds);

            Log.i("OnlineWorker", "OnlineWorker code : " + result.getCode() + " bid : " + mark.getBookId() + " cids : " + null + " isVip : " + result.getIsVip()
                    + " needPay : " + result.isNeedPay() + " discount : " + result.getDiscount() + " balance : " + result.getBalance() + " balance_free : " + result.getBalanceFree());
            long requstTime = System.currentTimeMillis() - startConnTime;
            String cid = result.getChapterName();
            int vip = result.getIsVip();
            int resultCode = result.getCode();

            // Closed and nulled here so the finally block does not close it a second time.
            if (null != is) {
                is.close();
                is = null;
            }
            boolean hasError = false;
            /* 接口调用成功，处理文件接口 */
            if (0 == resultCode) {
                List<ReadOnline.ReadOnlineFile> files = result.getFiles();
                // A successful reply without files is still passed to the listener, just without
                // the ready and downloaded callbacks.
                if (files == null || files.size() == 0) {
                    reportResult(result);
                } else {
                    String logStr = "chapter from " + files.get(0).getChapterId() + " size " + files.size();
                    Log.i("OnlineWorker", logStr);
                    mark.setChapterName(cid);
                    // moveChapterFiles either returns true or throws IOException, which lands in
                    // the catch block and turns the run into a failure.
                    if (moveChapterFiles(result, mark)) {
                        notifyReady();
                        notifyChaptersDownloaded(files);
                    }
                }
                // Runs for every code 0 reply, including one without files.
                notifyCouponUsed(vip);
                hasError = false;
            } else if ((result.isNeedPay())) { /* 需要充值 */
                // The pay-page ad is fetched with the same extra params as the coupon calls; the
                // VIP free end time and current time are then copied from static fields on
                // PayPageAdv.
                result.setPayPageAdv(PayPageAdvFetcher.fetchPayPageAdv(extraParams, Long.valueOf(result.getPayAdvId())));
                result.setVipFreeEndTime(PayPageAdv.vipFreeEndTime);
                result.setCurrentTime(PayPageAdv.currentTime);
                hasError = false;
                notifyNeedPay(result);
            } else
                /* 免费开通 */
                if ((-11 == resultCode) || (-3 == resultCode)) {
                    hasError = false;
                    notifyBuyResult(result);
                } else if (-1 == resultCode) { /* 未登录, 执行错误上报 */
                    hasError = true;
                    reportResult(result);
                } else { /* 其他错误 , 执行错误上报 */
                    hasError = true;
                    reportResult(result);
                }

            // Each run that reaches this point reports exactly one outcome; exceptions report
            // "failed" in the catch block instead.
            PageLoadFailureReporter.Companion.getInstance().reportOnlineChapterBuyResult(hasError ? "failed" : "success");
            if (!hasError) {
                // A chapter-list change is signalled only for non-error outcomes in which the
                // total chapter count grew during parsing.
                if (srcChapterCount < mark.getTotalChapterCount()) {
                    notifyChapterChanged();
                }
            }
            // Success events by mode: a foreground first try records online_conn, online_conn_all
            // and online_conn_foreground; a background retry records online_conn_all and
            // online_conn_background_retry; a batch worker records online_batdownload plus
            // online_conn_background_retry only when it is also a background retry.
            if (!batchDownload) {
                if (!isBackgroundRetry()) {
                    RDM.onUserAction("online_conn", true, requstTime, 0, null, true, false);
                }

                RDM.onUserAction("online_conn_all", true, requstTime, 0, null, true, false);
            } else {
                RDM.onUserAction("online_batdownload", true, requstTime, 0, null, true, false);
            }
            if (isForeground()) {
                RDM.onUserAction("online_conn_foreground", true, requstTime, 0, null, true, false);
            }
            if (isBackgroundRetry()) {
                RDM.onUserAction("online_conn_background_retry", true, requstTime, 0, null, true, false);
            }
        } catch (Throwable e) {
            PageLoadFailureReporter.Companion.getInstance().reportOnlineChapterBuyResult("failed");
            Log.printErrStackTrace("OnlineWorker", e, null, null);
            Map<String, String> params = new HashMap<String, String>();
            params.put("Exception", e.toString() + " || " + e.getMessage());
            params.put("url", requstUrl);
            params.put("conn", String.valueOf(conn));
            // Fail code 1002 skips every failure monitoring event, but the error record and the
            // listener result below still happen.
            int failCode = OnlineErrorCodes.getFailCode(e);
            params.put("param_FailCode", failCode + "");
            if (failCode != 1002) {
                if (!batchDownload) {
                    if (!isBackgroundRetry()) {
                        RDM.onUserAction("online_conn", false, 0, 0, params, true, false);
                    }

                    // The failed online_conn_all event is recorded unless the worker is in the
                    // background and not a retry.
                    if ((isBackground() && !isRetry()) == false) {
                        RDM.onUserAction("online_conn_all", false, 0, 0, params, true, false);
                    }
                } else {
                    RDM.onUserAction("online_batdownload", false, 0, 0, params, true, false);
                }
                // The first-connection failure is recorded only when no response body was ever
                // opened.
                if (!conn) {
                    if (!batchDownload && !isBackgroundRetry()) {
                        RDM.onUserAction("online_conn_first", false, 0, 0, params, true, false);
                    }
                }
                if (isForeground()) {
                    RDM.onUserAction("online_conn_foreground", false, 0, 0, params, true, false);
                }
                if (isBackgroundRetry()) {
                    RDM.onUserAction("online_conn_background_retry", false, 0, 0, params, true, false);
                }
            }
            // The record keeps the token and ywKey captured at the start of run, plus both the
            // computed online tag URL and the URL actually requested.
            ReadErrorRecord record = new ReadErrorRecord();
            record.setException(e.toString());
            record.setTime(System.currentTimeMillis());
            record.setChannel("online_read");
            record.setToken(token);
            record.setYwKey(ywKey);
            record.setOnlineTagUrl(OnlineTagUtils.RequstUrl(mark, null));
            record.setUrl(requstUrl);
            ReadErrorStore.getInstance().addRecord(record);

            ReadOnline.ReadOnlineResult result = new ReadOnline.ReadOnlineResult();
            result.setChapterIds(chapterIds);
            String error = OnlineErrorCodes.getFailMessage(e, failCode);
            result.setErrorMsg(error);
            result.setCode(failCode);

            Log.e("OnlineWorker", "OnlineWorker failCode : " + failCode + " errorMsg : " + error);

            reportResult(result);

            // The IP is marked failed for any throwable after selection, so parse or file-move
            // errors count against it too.
            IpProvider.getInstance().markIpFailed(tmpIp);
            Log.printErrStackTrace(e, null, null);
        } finally {
            // Closes the stream when an exception came before the early close above.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException ioe) {
                    Log.printErrStackTrace("OnlineWorker", ioe, null, null);
                }
            }
            try {
                if (null != Build.VERSION.SDK) {
                    Integer.valueOf(Build.VERSION.SDK).intValue();
                }
            } catch (Exception e) {
                Log.printErrStackTrace("OnlineWorker", e, null, null);
            }
        }
    }

    /**
     * Builds the plain JSON request (book id, platform, time, device id, batch flag, optional
     * autocoupon, autopay and ad type, and the chapter range), encrypts it with ParamEncryptor,
     * and returns a JSON object holding only encryptKey and encryptValue. On any exception it logs
     * and returns an empty string, which run still posts as the body.
     */
    public final String buildRequestBody(Context context, boolean isComicCoupon, IpEntry ip) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bookId", mark.getBookId());
            jsonObject.put("c_platform", AppConfig.platform);
            jsonObject.put("usepreview", 1);
            jsonObject.put("type", 0);
            jsonObject.put("tafauth", 1);

            // Wall-clock milliseconds, not seconds, despite the variable name.
            long unixTime = System.currentTimeMillis();
            jsonObject.put("time", unixTime);

            jsonObject.put("sex", CommonConfig.getWebUserLike());
            jsonObject.put("id", SysDeviceUtils.getIMEI());

            boolean isAddAutopay = false;

            if (batchDownload) {
                jsonObject.put("batchDownload", 1);
            } else {
                jsonObject.put("batchDownload", 0);
            }
            // Auto coupon is asked for only for type 2 chapter coupons on non-batch workers, and
            // only when no coupon call ran earlier in this run.
            if (mark.isAutoCoupon() && 2 == mark.getCouponType() && !batchDownload && !isComicCoupon) {
                Log.i("autopay", "OnlineWorker  &autocoupon=1");
                jsonObject.put("autocoupon", 1);
                isAddAutopay = true;
            }

            // Auto pay is asked for when either auto pay or helper pay is on and no coupon call
            // ran; either flag limits scids to a single chapter.
            if ((mark.getAutoPay() || mark.isTsHelpPay()) && !isComicCoupon) {
                Log.i("autopay", "OnlineWorker  &autopay=1");
                jsonObject.put("autopay", 1);
                isAddAutopay = true;
            }

            String scids = buildScids(ip, isAddAutopay);
            jsonObject.put("scids", scids);

            // The ad type field is added only when the flavor check passes and a cached ad rule
            // exists for key 23.
            if(FlavorUtils.isOPPO() && AdRuleLogic.getCachedAdRule(23L) !=null){
                jsonObject.put("readAdType",1);
            }

            String originContent = jsonObject.toString();
            EncryptKVBean encryptKVBean = ParamEncryptor.encryptParams(originContent);
            jsonObject = new JSONObject();
            jsonObject.put("encryptKey", encryptKVBean.getEncryptKey());
            jsonObject.put("encryptValue", encryptKVBean.getEncryptValue());

            String encryptContent = jsonObject.toString();
            // The plaintext body is logged before encryption for debugging.
            Log.d("OnlineWorker", "getRequestContent originContent: " + originContent);
            Log.d("OnlineWorker", "getRequestContent encryptContent: " + encryptContent);
            BuglyLog.i("OnlineWorker", "getRequestContent originContent: " + originContent);

            return encryptContent;
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
            return "";
        }
    }

    /**
     * Builds the chapter list sent as scids. Non-batch workers send the fetch chapter alone or as
     * a range; batch workers send chapterIds joined by composeBuyChapters. Example with fetch
     * chapter 10: wifi gives "10-15", mobile gives "10-13", a retry or an auto-pay request gives
     * "10".
     */
    public final String buildScids(IpEntry ip, boolean isAddAutopay) {
        String scids;
        if (!batchDownload) {
            StringBuffer cidsBuffer = new StringBuffer();
            cidsBuffer.append(mark.getFetchChapterId());
            // A prefetch range is added only when the router says the current book is not an ad
            // book and no autocoupon or autopay was added.
            if (!AppModuleRouter.isCurrentBookAd(BaseApplication.Companion.getINSTANCE()) && !isAddAutopay) {
                if (ip.isWifi()) {
                    if (!retry) {
                        cidsBuffer.append("-");
                        cidsBuffer.append(mark.getFetchChapterId() + 5);
                    }
                } else {
                    // On a non-wifi connection chapter 1 is fetched alone, so fetch chapter 1
                    // gives "1" while on wifi it gives "1-6".
                    if (mark.getFetchChapterId() > 1 && !retry) {
                        cidsBuffer.append("-");
                        cidsBuffer.append(mark.getFetchChapterId() + 3);
                    }
                }
            }
            scids = cidsBuffer.toString();
        } else {
            scids = CommonUtility.composeBuyChapters(chapterIds);
        }
        return scids;
    }

    /**
     * One-way switch: a retried worker asks for a single chapter and is counted under the
     * background-retry monitoring events.
     */
    public void markRetry() {
        this.retry = true;
    }

    public boolean isRetry() {
        return retry;
    }

    /**
     * 删除之前下载的章节文件，删除后可用sdcard空间增加时返回true
     */
    public boolean cleanOldChapters() {
        // Deletes chapters from eight before to two before the fetch chapter, clamped at 1.
        // Example: fetch 20 deletes 12 to 18; fetch 3 and fetch 2 both delete only chapter 1.
        if (null != mark && mark.getFetchChapterId() > 1) {
            /* 从当前章节前8章开始删除 */
            int preChapterIdStart = Math.max(1, mark.getFetchChapterId() - 8);
            /* 删除到当前章节前2章为止 */
            int preChapterIdEnd = Math.max(1, mark.getFetchChapterId() - 2);
            /* 记录删除前可用sdcard空间 */
            long availableSize = SysDeviceUtils.getAvailableSDCardSize();
            // Each file is force-deleted whether or not it exists; success is judged only by the
            // change in free space.
            for (int i = preChapterIdStart; i <= preChapterIdEnd; i++) {
                File oldFile = new File(OnlineTagUtils.getChapterFileAccess(mark.getBookId(), i));
                FileUtils.forceDeleteFile(oldFile);
            }
            /* 删除后可用sdcard空间增加，返回true */
            if (SysDeviceUtils.getAvailableSDCardSize() > availableSize) {
                return true;
            }
            /* 删除后可用sdcard空间没有增加，返回false */
            else {
                return false;
            }
        }
        /* mark无效或chapterid不大于1时返回false */
        return false;
    }

    /**
     * Clears and refills the same list instance rather than replacing it.
     */
    public void setChapterIds(List<Integer> list) {
        chapterIds.clear();
        chapterIds.addAll(list);
    }

    /**
     * Returns a copy, so callers cannot change the worker's list.
     */
    public ArrayList<Integer> getChapterIds() {
        ArrayList<Integer> cids = new ArrayList<Integer>();
        cids.addAll(chapterIds);
        return cids;
    }

    /**
     * 上报请求失败并通知失败结果
     */
    public void reportFailure(Exception e, String requstUrl, boolean conn) {

        // Matches the failure handling in run's catch block but records no online_conn_all event
        // and does not mark the IP as failed; it ends by passing the result to the listener.
        Map<String, String> params = new HashMap<String, String>();

        params.put("Exception", e.toString() + " || " + e.getMessage());

        params.put("url", requstUrl);

        params.put("conn", conn + "");
        int failCode = OnlineErrorCodes.getFailCode(e);
        params.put("param_FailCode", failCode + "");
        // Fail code 1002 is left out of all monitoring events, as in run.
        if (failCode != 1002) {
            if (!batchDownload) {
                if (!isBackgroundRetry()) {
                    RDM.onUserAction("online_conn", false, 0, 0, params, true, false);
                }
            } else {
                RDM.onUserAction("online_batdownload", false, 0, 0, params, true, false);
            }
            if (!conn) {
                if (!batchDownload && !isBackgroundRetry()) {
                    RDM.onUserAction("online_conn_first", false, 0, 0, params, true, false);
                }
            }
            if (isForeground()) {
                RDM.onUserAction("online_conn_foreground", false, 0, 0, params, true, false);
            }
            if (isBackgroundRetry()) {
                RDM.onUserAction("online_conn_background_retry", false, 0, 0, params, true, false);
            }
        }

        ReadErrorRecord record = new ReadErrorRecord();
        record.setException(e.toString());
        record.setTime(System.currentTimeMillis());
        record.setChannel("online_read");
        record.setToken(token);
        record.setYwKey(ywKey);
        record.setOnlineTagUrl(OnlineTagUtils.RequstUrl(mark, null));
        record.setUrl(requstUrl);
        ReadErrorStore.getInstance().addRecord(record);
        ReadOnline.ReadOnlineResult result = new ReadOnline.ReadOnlineResult();
        result.setChapterIds(chapterIds);

        String error = OnlineErrorCodes.getFailMessage(e, failCode);
        result.setErrorMsg(error);
        result.setCode(failCode);

        Log.e("OnlineWorker", "OnlineWorker failCode : " + failCode + " errorMsg : " + error);

        reportResult(result);
    }

    /**
     * Every error or empty result goes through here to the listener's showResultWith along with
     * this worker.
     */
    public final void reportResult(ReadOnline.ReadOnlineResult result) {

        notifyWorkerResult(result, this);
    }

    /**
     * Called only after all chapter files were moved.
     */
    public void notifyReady() {
        if (null != listener) {
            listener.showMarkWith(mark, this);
        }
    }

    public void notifyBuyResult(ReadOnline.ReadOnlineResult buyResult) {
        if (null != listener) {
            listener.showResult(mark, buyResult);
        }
    }

    /**
     * Need-pay results go to the listener's showError rather than showResult.
     */
    public void notifyNeedPay(ReadOnline.ReadOnlineResult buyResult) {
        if (null != listener) {
            listener.showError(mark, buyResult);
        }
    }

    /**
     * Only a VIP flag of 1 resets the listener.
     */
    public void notifyCouponUsed(int isVip) {
        if (1 == isVip) {
            listener.reset();
        }
    }

    /**
     * Listener exceptions are caught and logged so they cannot reach run's catch block and turn a
     * successful download into a reported failure.
     */
    public void notifyChapterChanged() {
        try {
            if (null != listener) {
                listener.showMark(mark);
            }
        } catch (Throwable t) {
            Log.printErrStackTrace("OnlineWorker", t, null, null);
        }
    }

    /**
     * Guarded the same way so a listener exception after a successful move is not reported as a
     * download failure.
     */
    public void notifyChaptersDownloaded(List<ReadOnline.ReadOnlineFile> files) {
        try {
            if (null != listener) {
                listener.showFiles(files);
            }
        } catch (Throwable t) {
            Log.printErrStackTrace("OnlineWorker", t, null, null);
        }
    }

    public void showMessage(String message) {
        if (null != listener) {
            listener.showToast(message);
        }
    }

    /**
     * Passes this worker to the listener; the worker argument is not read.
     */
    public void notifyWorkerResult(ReadOnline.ReadOnlineResult buyResult, OnlineWorker worker) {
        if (null != listener) {
            listener.showResultWith(mark, buyResult, this);
        }
    }

    /**
     * 将已经下载的在线文件移动到指定目录
     */
    public synchronized static boolean moveChapterFiles(ReadOnline.ReadOnlineResult result, Mark mark) throws IOException {
        // Static and synchronized, so concurrent workers move files one at a time under the class
        // lock. Each file with a download file is renamed to the zip name for its chapter; files
        // without one are skipped. The first failed rename throws, leaving files already moved in
        // place, so the method returns true only when every rename worked.
        List<ReadOnline.ReadOnlineFile> files = result.getFiles();
        for (ReadOnline.ReadOnlineFile file : files) {
            int cid = file.getChapterId();
            String zipFileName = mark.getZipFileName(cid);
            File destFile = new File(zipFileName);
            File srcFile = file.getDestFile();
            if (srcFile != null) {
                if (!srcFile.renameTo(destFile)) {
                    throw new IOException("rename chapter file failed: " + destFile.getPath());
                }
                // The mover is told about a chapter only after its rename succeeded.
                ChapterFileMover.onChapterMoved(mark, file.getChapterId());
            }
        }
        return true;
    }

    /**
     * Must be called before start, because run reads the listener first and stops when it is
     * missing.
     */
    public void setListener(OnlineBookView listener) {
        this.listener = listener;
    }

}
