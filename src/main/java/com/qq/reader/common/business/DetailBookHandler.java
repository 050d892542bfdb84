/*
 * Keeps the state of one book detail page, parsed from a detail JSON object, and routes the page's
 * download, trial-read, comment, shelf and chapter-list actions. setBookDetailInfo has to run
 * first: it fills the fields, builds the BookDetailPresenter, feeds "downloadInfo" to the
 * HardCoverChecker and keeps the whole object as text in mBookInfo for the JavaScript download
 * bridge. doDownload branches on mDownloadType and asks for login for every type but 0. The login
 * paths store retry callbacks that re-run the action and post message 500007. Other results reach
 * the page as JSDownLoad calls, toasts or numbered messages on the injected Handler.
 */
package com.qq.reader.common.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.galdelix.UnBuyCountCache;
import app.online.worker.BookDetailPresenter;

import com.qq.reader.bookhandle.db.handle.BookLimitTimeDownloadHandler;
import com.qq.reader.common.R;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.HardCoverChecker;
import com.qq.reader.common.web.js.v1.JSDownLoad;
import com.qq.reader.common.web.js.v1.JSLogin;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.view.ReaderToast;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public fields are read and written directly as well as through the getters, so any change to a
 * field is seen by later download calls.
 */
public class DetailBookHandler {
    
    /**
     * Download mode from the detail JSON: 0 downloads directly, 1 uses format and URL, 2 and 3
     * batch-download, and 4 only shows a not-bought toast and makes canDownload false.
     */
    public int mDownloadType;

    /**
     * JSON text of the detail object that each JSDownLoad call receives; setDownloadUrl and
     * setNeedToast parse it, change keys and write it back.
     */
    public String mBookInfo;

    /**
     * Blanked for hard-cover books, and set to null after a type 1 download, so a second type 1
     * download without a new URL sends message 1217 instead.
     */
    public String mDownloadUrl;

    public long mMediaId;

    public int mediaDiscount;

    public int payed;

    public Activity mActivity;

    public Handler mHandler;

    public long mBookId;
    //否有批量折扣信息
    public boolean mHaveGaldeLixDiscount = false;
    //折扣标题
    public String mGaldeLixDiscountMsg;
    //批量购买可购买的章节数
    public int unbuyCidNum = 0;
    
    public String mChannel;

    public String mCoverUrl;
    
    public String mCpInfo;
    
    public JSLogin mJSLogin;

    public JSDownLoad mJSDownLoad;

    public boolean mIsOrdered;

    public int mDiscount;

    public String mDisMsg;

    public int mBookPrice;

    public int mLimitTimeDisBookPrice;

    public String mLimitTimeDismsg;
    
    /**
     * When non-empty and mDiscount is 0, doDownload saves a limited-time download record for the
     * book.
     */
    public String discountEndtime;

    /**
     * Login retry callback handed out by getLoginNextTask; it is replaced each time a login flow
     * starts.
     */
    public ILoginNextTask mNextTask;
    
    public String mBookName;
    
    public int mReadOnlineType;

    /**
     * Filled only for download types 0 and 1; supplies download state, hard-cover flag, formats
     * and versions.
     */
    public HardCoverChecker mHardCoverChecker;
    
    /**
     * Copied from the checker by doDownloadBook; getDownloadFormat exposes it only when the
     * checker state is 1.
     */
    public String downloadFormat;
    
    public BookDetailPresenter bookInfoHandler;

    public String pushMsg;
    
    /**
     * Starts true and is what isSupportOnlineRead returns.
     */
    public boolean supportOnline = true;
    
    /**
     * The handler receives the numbered result messages; the JS bridges are bound to the same
     * activity.
     */
    public DetailBookHandler(Activity activity, Handler handler) {
        this.mActivity = activity;
        this.mHandler = handler;
        mHardCoverChecker = new HardCoverChecker();
        bindJavaScript();
    }

    private void bindJavaScript() {
        mJSLogin = new JSLogin(mActivity);
        mJSDownLoad = new JSDownLoad(mActivity);
    }

    /**
     * Installs the same retry twice, once in mNextTask for callers and once on mJSLogin; on
     * retCode 1 it re-runs doDownload with a toast and posts 500007, and only then starts login.
     */
    private void checkLogin() {
        mNextTask = new ILoginNextTask() {
            @Override
            public void doTask(int retCode) {
                if (retCode == 1) {
                    doDownload(true);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(500007);
                    }
                }
            }
           
        };
        mJSLogin.setNextLoginTask(new ILoginNextTask() {
            @Override
            public void doTask(int retCode) {
                if (retCode == 1) {
                    doDownload(true);
                    mHandler.sendEmptyMessage(500007);
                }
            }
        });
        mJSLogin.login();
    }

    private boolean checkLoginState() {
        return BaseLoginManager.Companion.isLogin();
    }

    /**
     * Maps download types 1 and 3 to read-online type 1 and all others to 0; for example type 3
     * gives 1 and type 2 gives 0.
     */
    private void checkReadOnlineType() {
        if(mDownloadType == 1 || mDownloadType == 3){
            mReadOnlineType = 1;
        }else{
            mReadOnlineType = 0;
        }
    }
    
    private long getBookID() {
        return mBookId;
    }

    public boolean canDownload() {
        if (mDownloadType == 4) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing when already logged in; otherwise a successful login calls comment again, which
     * then finds the user logged in and returns.
     */
    public void comment() {
        if (!checkLoginState()) {
            mNextTask = new ILoginNextTask() {
                @Override
                public void doTask(int retCode) {
                    if (retCode == 1) {
                        comment();
                    }
                }
            };
            mJSLogin.setNextLoginTask(new ILoginNextTask() {
                @Override
                public void doTask(int retCode) {
                    if (retCode == 1) {
                        comment();
                    }
                }
            });
            mJSLogin.login();
        }
    }

    public void doAddToBookShelf() {
        if(bookInfoHandler != null) {
            bookInfoHandler.addToShelf(true);
        }
    }

    /**
     * When needToast is false a logged-out user only gets the login screen, and the download is
     * not retried afterwards.
     */
    public void doDownload(boolean needToast) {
        // Runs before the login check on a background DB task, so the record is saved even when
        // login is still needed; the book id is turned into a string key.
        if(!TextUtils.isEmpty(discountEndtime)&&mDiscount==0){
            ReaderDBTask loadDBTask = new ReaderDBTask(){
                @Override
                public void run() {
                    BookLimitTimeDownloadHandler.getInstance().saveLimitDownload("" + mBookId, discountEndtime, mDiscount);
                }
            };
            ReaderTaskHandler.getInstance().addTask(loadDBTask);
        }
        // Type 0 skips this check; every other type needs a logged-in user before anything is
        // downloaded.
        if (mDownloadType != 0 && !checkLoginState()) {
            // 没有登录,提示登陆
            if(needToast){
                checkLogin();
            }else{
                // 直接调用登录接口.
                mJSLogin.login();
            }
        } else {

            switch (mDownloadType) {
            case 0:
                // A hard-cover book is switched to type 1 for good, since the field itself
                // changes, and the recursive call then takes the case 1 path and its login check.
                if(isHardCover()){
                    mDownloadType = 1;
                    doDownload(true);
                    return;
                }
                
                // The "teb" format needs login even for type 0 and passes the checker's download
                // version along with the format.
                if (null != downloadFormat
                        && downloadFormat.equals("teb")) {

                    if (!checkLoginState()) {
                        checkLogin();
                        return;
                    }

                    mJSDownLoad.download(mBookInfo,
                            downloadFormat,
                            mHardCoverChecker.getBookDownload_Version(),
                            "" + getDownloadType());

                } else {
                    mJSDownLoad.download(mBookInfo, "" + getDownloadType());
                }
                break;
            case 1:
                // Blanks the URL inside mBookInfo before the call so the bridge works from format
                // and version only, then clears the field and posts 1237.
                if("trial".equals(getDownloadFormat())){
                    setDownloadUrl("");
                    
                    mJSDownLoad.download(mBookInfo, getDownloadFormat(),
                            getDownloadVersion(), "" + getDownloadType());
                    mDownloadUrl = null;
                    Message msg = mHandler.obtainMessage(1237);
                    mHandler.sendMessage(msg);
                }
                else {

                    if (null != mDownloadUrl && mDownloadUrl.trim().length() > 0) {
                        mJSDownLoad.download(mBookInfo, getDownloadFormat(),
                                getDownloadVersion(), "" + getDownloadType());
                        mDownloadUrl = null;
                    }
                    else {
                        // With no usable URL it posts 1217 and puts the effective format in
                        // msg.obj.
                        Message msg = mHandler
                                .obtainMessage(1217);
                        msg.obj = getDownloadFormat();
                        mHandler.sendMessage(msg);
                    }

                }

                break;
            case 2:
            case 3:
                // Needs setBookDetailInfo to have built bookInfoHandler. The popup is chosen only
                // when all four values are set: discount info present, unbuyCidNum 5, cached unbuy
                // count 3 and mark discount 80 give the popup, while any zero among them gives the
                // plain batdownload.
                int unBuyCount = UnBuyCountCache.getUnBuyCount(this.bookInfoHandler
                        .getMark().getBookId());
                if(mHaveGaldeLixDiscount && unbuyCidNum > 0 && unBuyCount != 0 &&  bookInfoHandler.getMark().getDiscount() != 0){
                    mJSDownLoad.batdownloadPopUp(mBookInfo, "book_details");
                }
                else{
                    mJSDownLoad.batdownload(mBookInfo, "book_details");
                }
                break;
            case 4:
                ReaderToast.makeText(mActivity, R.string.toast_bookofflinenotbuy, ReaderToast.LENGTH_SHORT)
                .show();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Checker state 0 or 1 copies the download format, runs doDownload and returns mNextTask,
     * which may be the callback checkLogin just set, an earlier one, or null. State -1 shows an
     * unsupported toast; that state and any other return null.
     */
    public ILoginNextTask doDownloadBook(boolean needToast) {
        int downStatus = mHardCoverChecker.getDownloadState();
        switch (downStatus) {
        case 0:
        case 1:
            downloadFormat = mHardCoverChecker.getBookDownload_Format();
            doDownload(needToast);
            return getLoginNextTask();
        case -1:
            ReaderToast.makeText(mActivity, mActivity.getResources().getString(R.string.toast_downloadnotsupportapp, 
                            mActivity.getResources().getString(R.string.app_name)), ReaderToast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
        return null;
    }

    public String getGaldeLixDiscountMsg() {
        return mGaldeLixDiscountMsg;
    }

    public int getBookDiscount() {
        return mDiscount;
    }

    public String getBookDismsg() {
        return mDisMsg;
    }

    public long getBookId() {
        return mBookId;
    }
    
    public BookDetailPresenter getBookInfoHandler() {
        return bookInfoHandler;
    }

    public String getBookName() {
        return mBookName;
    }

    public boolean getBookOrdered() {
        return mIsOrdered;
    }

    public int getBookPrice() {
        return mBookPrice;
    }
    
    public String getCoverUrl() {
        return mCoverUrl;
    }

    public String getCpInfo() {
        return mCpInfo;
    }
    
    public String getDiscountEndtime() {
        return discountEndtime;
    }
    
    /**
     * Returns "" unless the checker state is 1 and a format is set, so in state 0 the "trial" test
     * in doDownload never matches.
     */
    public String getDownloadFormat() {

        if (mHardCoverChecker.getDownloadState() != 1
                || TextUtils.isEmpty(downloadFormat)) {

            return "";
        }

        return downloadFormat;
    }

    public int getDownloadType() {
        return mDownloadType;
    }
  
    /**
     * Compares the effective format, ignoring case, with the trial format first, so if it equals
     * both formats the trial version is returned; an empty format can match only an empty checker
     * format.
     */
    public String getDownloadVersion() {
        
        if (getDownloadFormat().equalsIgnoreCase(mHardCoverChecker.getBookTrial_Format())) {
            return mHardCoverChecker.getBookTrial_Version();
        }
        else if (getDownloadFormat().equalsIgnoreCase(mHardCoverChecker.getBookDownload_Format())) {
            return mHardCoverChecker.getBookDownload_Version();
        }

        return "";
    }

    public int getLimitTimeDisBookPrice() {
        return mLimitTimeDisBookPrice;
    }

    public String getLimitTimeDismsg() {
        return mLimitTimeDismsg;
    }

    public ILoginNextTask getLoginNextTask() {
        return mNextTask;
    }

    public int getMediaDiscount() {
        return mediaDiscount;
    }

    public long getMediaId() {
        return mMediaId;
    }

    public int getPayed() {
        return payed;
    }

    public int getReadOnlineType(){
        return mReadOnlineType;
    }
    
    public String getStatParams(){
        return mChannel;
    }
    
    public int getUnBuyCidNum() {
        return unbuyCidNum;
    }

    public void goChapterList() {
        if(bookInfoHandler != null) {
            bookInfoHandler.openBook(mActivity);
        }
    }
    
    /**
     * Only type 3 counts; type 2 takes the same batch path in doDownload but returns false here.
     */
    public boolean isChapterChargeDownload() {
        return mDownloadType == 3;
    }

    @Deprecated
    public boolean isFormatSupported() {
        return mHardCoverChecker.isFormatSupported();
    }

    public boolean isHardCover() {
        return mHardCoverChecker.isHardCover();
    }

    public boolean isSupportOnlineRead(){
        return supportOnline;
    }
    
    /**
     * Message and count take their defaults when absent. getJSONArray throws when "discountInfo"
     * is missing, after those two are already set, and the exception is only logged. The flag is
     * only ever set to true here, so an earlier true survives a later response with no discounts.
     */
    public void setBatDiscountInfo(JSONObject bookJson) {
        Log.d("batchDiscount", " bookJson " + bookJson.toString());
        try {
            JSONObject json = bookJson.optJSONObject("body");
            if (json != null) {
                mGaldeLixDiscountMsg = json.optString("specialDesc", "");
                unbuyCidNum = json.optInt("unbuyCidNum", 0);
                JSONArray discountInfo = json.getJSONArray("discountInfo");
                if (discountInfo != null && discountInfo.length() > 0) {
                    mHaveGaldeLixDiscount = true;
                    Log.d("batchDiscount", "mHaveGaldeLixDiscount "
                            + mHaveGaldeLixDiscount);
                }
            }
        } catch (JSONException e) {
            Log.e("batchDiscount", e.getMessage());
        }

    }

    /**
     * A null object is ignored and the previous book's state stays in place.
     */
    public void setBookDetailInfo(JSONObject jsonObject) {
        if(jsonObject == null) {
            return ;
        }
        bookInfoHandler = new BookDetailPresenter(jsonObject);
        
        mBookInfo = jsonObject.toString();
        mMediaId = jsonObject.optLong("adid");
        mediaDiscount = jsonObject.optInt("mediaDiscount", 0);
        payed = jsonObject.optInt("payed", 0);

        mBookId = jsonObject.optLong("id");
        mDownloadType = jsonObject.optInt("downloadType");
        mDownloadUrl = jsonObject.optString("downloadurl");
        mCoverUrl = jsonObject.optString("coverHttps");
        mChannel =  jsonObject.optString("stat_params");
        mCpInfo = jsonObject.optString("bookfrom");
        
        // Other download types leave the checker holding whatever an earlier parse left.
        if (mDownloadType == 0
                || mDownloadType == 1) {
            JSONObject downloadInfoObj = jsonObject
                    .optJSONObject("downloadInfo");
            mHardCoverChecker.parseData(downloadInfoObj);
        }

        if(isHardCover()){
            mDownloadUrl = "";
        }
        
        mIsOrdered = jsonObject.optBoolean("isOrdered") ? true : false;

        mBookName = jsonObject.optString("title", "");
        mBookPrice = jsonObject.optInt("price", 0);
        // Defaults to 100 when absent, so the limited-time record in doDownload needs an explicit
        // 0 in the JSON.
        mDiscount = jsonObject.optInt("discount", 100);
        mDisMsg = jsonObject.optString("dismsg", "");
        mLimitTimeDisBookPrice = jsonObject.optInt("ltimedisprice", 0);
        mLimitTimeDismsg = jsonObject.optString("ltimedismsg", "");
        discountEndtime = jsonObject.optString("discountEndtime","");
        // Has to run after mDownloadType is read, since it derives from it.
        checkReadOnlineType();
    }

    public void setBookOrdered(boolean isOrdered) {
        mIsOrdered = isOrdered;
    }

    /**
     * Always writes the camel-case key, and the lowercase key only if it already exists, so both
     * spellings carry the same value.
     */
    public void setDownloadUrl(String downloadUrl) {
        this.mDownloadUrl = downloadUrl;
        try {
            JSONObject bookInfo = new JSONObject(mBookInfo);
            bookInfo.put("downloadUrl", downloadUrl);
            if (bookInfo.has("downloadurl")) {
                bookInfo.put("downloadurl", downloadUrl);
            }
            mBookInfo = bookInfo.toString();
        } catch (JSONException e) {
            Log.printErrStackTrace("DetailBookHandler", e, null, null);
        }
    }

    /**
     * Stored as 1 or 0 in mBookInfo, which later JSDownLoad calls pass to the bridge.
     */
    public void setNeedToast(boolean needToast) {
        try {
            JSONObject bookInfo = new JSONObject(mBookInfo);
            if (needToast) {
                bookInfo.put("needtoast", 1);
            }
            else {
                bookInfo.put("needtoast", 0);
            }
            mBookInfo = bookInfo.toString();
        } catch (JSONException e) {
            Log.printErrStackTrace("DetailBookHandler", e, null, null);
        }
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }
    
    /**
     * Logged-in users and books that are not hard-cover go straight to the presenter with pushMsg;
     * if no presenter has been built yet, nothing happens.
     */
    public void tryFree() {
        // 试读，硬壳书试读的情况下要检查用户登录，非登录提示登录

        if (isHardCover() && !checkLoginState()) {
            mNextTask = new ILoginNextTask() {
                @Override
                public void doTask(int retCode) {
                    if (retCode == 1) {
                        tryFree();
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(500007);
                        }
                    }
                }
            };
            mJSLogin.setNextLoginTask(new ILoginNextTask() {
                @Override
                public void doTask(int retCode) {
                    if (retCode == 1) {
                        tryFree();
                        mHandler.sendEmptyMessage(500007);
                    }
                }
            });
            mJSLogin.login();
        } else {

            if (bookInfoHandler != null) {
                bookInfoHandler.checkAndDownload(mActivity, pushMsg);
            }
         
        }
    }
}
