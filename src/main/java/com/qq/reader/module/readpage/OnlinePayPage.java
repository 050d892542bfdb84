/*
 * Holds the state of the pay overlay drawn over a reading page and turns user input on it into
 * listener callbacks. A PayPageInfo carries the current status and the server result that decides
 * chapter, VIP, package and rent options. setStatus keeps the previous status and notifies the
 * PayPageListener only on a real change. onTouchEvent, onKeyDown and onClick branch on that
 * status: a touch goes first to the active exposure view, then to the pay info view, whose
 * returned id becomes an onPayPageEvent code. handleMessage forwards one message kind to the
 * page-change observer, and statReport and statReportExt send analytics with the book id when a
 * result is present.
 */
package com.qq.reader.module.readpage;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.view.animation.AnimationProvider;

import java.util.HashMap;

public class OnlinePayPage implements Handler.Callback {

    /**
     * Ids returned by the pay info view's onTouch; onTouchEvent passes the matching one on to
     * onPayPageEvent.
     */
    public static final int EVENT_BUY_CHECKBOX = 1000;
    public static final int EVENT_BAT_BUY = 1001;
    public static final int EVENT_PACKAGE_BUY = 1002;
    public static final int EVENT_RENT_BUY = 1003;
    public static final int EVENT_PAYPAGE_ADV_BUTTON = 1004;
    public static final int EVENT_PAYPAGE_COUPON = 1005;
    public static final int EVENT_PAYPAGE_ADV = 1006;

    /**
     * STATUS_NOUSE means no overlay is shown: isShowing returns false, and touch and key handling
     * return false without acting.
     */
    public static final int STATUS_NOUSE = 999;
    public static final int STATUS_LOADING = 1000;

    public static final int STATUS_DOWNLOAD = 1001;
    public static final int STATUS_CHARGE = 1009;
    public static final int STATUS_PUCHASECHAPTER = 1003;
    public static final int STATUS_SERIAL = 1004;
    public static final int STATUS_NEEDLOGIN = 1005;// 需要登陆
    public static final int STATUS_OPENVIP = 1006;
    public static final int STATUS_PACK_SERIAL = 1007;//打包连载
    public static final int STATUS_HEADPAGE = 1008;//书首页

    /**
     * Values for PayPageInfo's loading type.
     */
    public static final int LOADING_TYPE_PAGE = 0;
    public static final int LOADING_TYPE_BUTTON = 1;
    private ActiveExposureView mActiveExposureView;

    public WeakReferenceHandler getPayPageHandler() {
        return mHandler;
    }

    /**
     * Mutable snapshot of one pay overlay: the status and its previous value, the button and tip
     * texts, and the server result that the is/get helpers read. Most helpers return false or null
     * when no result is set, but getRentPrice and getRentDays read the result directly, so they
     * need setReadonlineResult to have been called first.
     */
    public static class PayPageInfo {
        private int fromBuyType;

        private int mChapterId; // 跳转自动购买的章节id

        private String url;// 提示地址

        private String btnMsg;// 按钮文字说明

        private int mStatus;
        
        private int mLoadingType = 0;//0为page型loading，1为button型loading

        private String mTitle = ""; // 购买button上面的提示信息

        private String tipMsg = "";

        private ReadOnline.ReadOnlineResult mReadonlineResult;

        private PageIndex clearPageIndex = PageIndex.current; // 清除buffer的位置

        /**
         * Status held before the last setStatus call, read through getOldStatus.
         */
        private int mOldStatus;

        public PayPageInfo() {
            btnMsg = "";
            mStatus = STATUS_NOUSE;
            mLoadingType = LOADING_TYPE_PAGE;
            clearPageIndex = PageIndex.current;
            mOldStatus = STATUS_NOUSE;
            // mStatus is already NOUSE here, so this call leaves both mStatus and mOldStatus at
            // STATUS_NOUSE.
            setStatus(STATUS_NOUSE);
        }

        public boolean isChapterPay() {
            if (mReadonlineResult != null)
                return mReadonlineResult.isChapterPay();
            return false;
        }
        
        public boolean isShowVideoBtn(){
            if(mReadonlineResult != null) return mReadonlineResult.isShowVideoBtn();
            return false;
        }

        public boolean isVipPay() {
            if (mReadonlineResult != null)
                return mReadonlineResult.isVipAndShubiCanPay();
            return false;
        }
        
        public boolean isShowVipGuide() {
            if (mReadonlineResult != null)
                return mReadonlineResult.isShowVipGuide();
            return false;
        }
        /**
         * A package offer exists only when the result's package id is positive; getPackageMsg
         * applies the same test and returns null otherwise.
         */
        public boolean isPackagePay(){
        	if(mReadonlineResult != null)
        		return mReadonlineResult.getPackage_id()>0;
        	return false;
        }
        
        public String getPackageMsg(){
        	if(mReadonlineResult != null && mReadonlineResult.getPackage_id()>0)
        		return mReadonlineResult.getPackage_msg();
        	return null;
        }
        
        /**
         * Rent is offered only when the result's rent flag is above zero; getRentMsg applies the
         * same test.
         */
        public boolean isRent(){
            if(mReadonlineResult != null)
                return mReadonlineResult.getIsRent() > 0;
            return false;
        }
        
        public String getRentMsg(){
            if(mReadonlineResult != null && mReadonlineResult.getIsRent() > 0)
                return mReadonlineResult.getRent_msg();
            return null;
        }
        
        public int getRentPrice(){
            return mReadonlineResult.getRent_price();
        }
        
        public int getRentDays(){
            return mReadonlineResult.getRent_days();
        }
        
        public String getOpenVipMsg() {
            if (mReadonlineResult != null)
                return mReadonlineResult.getOpenvip_msg();
            return null;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getFromBuyType() {
            return fromBuyType;
        }

        public void setFromBuyType(int mFromBuyType) {
            this.fromBuyType = mFromBuyType;
        }

        public String getBtnMsg() {
            return btnMsg;
        }

        public void setBtnMsg(String mBtnMsg) {
            this.btnMsg = mBtnMsg;
        }

        public int getChapterId() {
            return mChapterId;
        }

        public void setChapterId(int mChapterId) {
            this.mChapterId = mChapterId;
        }

        public int getStatus() {
            return mStatus;
        }

        /**
         * Moves the current status into mOldStatus before storing the new one, even when both are
         * equal; OnlinePayPage.setStatus adds the equality check and the listener call.
         */
        protected void setStatus(int mStatus) {
            mOldStatus = this.mStatus;
            this.mStatus = mStatus;
        }

        public int getOldStatus() {
            return mOldStatus;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public String getTipMsg() {
            return tipMsg;
        }

        public void setTipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
        }

        public ReadOnline.ReadOnlineResult getReadonlineResult() {
            return mReadonlineResult;
        }

        public void setReadonlineResult(ReadOnline.ReadOnlineResult mReadonlineResult) {
            this.mReadonlineResult = mReadonlineResult;
        }

        public PageIndex getClearPageIndex() {
            return clearPageIndex;
        }

        public void setClearPageIndex(PageIndex mClearPageIndex) {
            this.clearPageIndex = mClearPageIndex;
        }

        /**
         * 0为page型loading，1为button型loading
         */
        public int getLoadingType() {
            return mLoadingType;
        }
        
        /**
         * 0为page型loading，1为button型loading
         */
        public void setLoadingType(int mLoadingType) {
            this.mLoadingType = mLoadingType;
        }
    }

    public interface PayPageListener {
        public void downloadChapter();// 下载

        public void purchaseChapter();// 跳转到自动购买

        public void charge();// 跳转到充值

        public void onSerial();// 跳转到续订

        public void onPayPageEvent(int event);

        public void payPageStatusChanged();

        public boolean loadingCancelled();

        public void onLogin();

        public void onOpenVip();
    }

    /**
     * Replaced as a whole by clearPayPage, so a PayPageInfo obtained earlier from getPayInfo no
     * longer reflects the page after a clear.
     */
    private PayPageInfo mInfo;

    private PayPageListener mListener = null;

    private PayPageChageObsver mPayPageChageObsver = null;

    /**
     * Built with this page as its callback and handed out by getPayPageHandler.
     */
    private WeakReferenceHandler mHandler = new WeakReferenceHandler(this);

    private OnlinePayPageInfoView mPayInfoView;

    public OnlinePayPage() {
        // Starts with a fresh PayPageInfo, so the status is STATUS_NOUSE and isShowing is false
        // until setStatus is called.
        clearPayPage();
    }

    public void openAutoPay() {
        if (mPayInfoView != null) {
            mPayInfoView.openAutoPay();
        }
    }

    public void bindPayInfoView(OnlinePayPageInfoView view) {
        mPayInfoView = view;
    }
    
    public void bindActiveExposureView(ActiveExposureView view){
        mActiveExposureView = view;
    }

    public void setPayViewTextColor(int color) {
        if (mPayInfoView != null) {
            mPayInfoView.setTextColor(color);
        }
    }

    public void reLoadPayInfoNewUserReward() {
        if (mPayInfoView != null) {
            mPayInfoView.reLoadNewUserReward();
        }
    }

    public void invalidatePayInfoView() {
        if (mPayInfoView != null)
            mPayInfoView.invalidate();
    }

    /**
     * Resets to STATUS_NOUSE without calling payPageStatusChanged, unlike setStatus.
     */
    public void clearPayPage() {

        mInfo = new PayPageInfo();
    }

    public PayPageInfo getPayInfo() {
        return mInfo;
    }

    public void setListener(PayPageListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        if (getStatus() == STATUS_NOUSE)
            return false;

        return true;
    }

    /**
     * Writes the field directly, so unlike setStatus it leaves mOldStatus untouched and sends no
     * payPageStatusChanged. It only acts on an unused page: NOUSE becomes PACK_SERIAL, while
     * CHARGE stays CHARGE.
     */
    public void packStatus() {
        if (mInfo.mStatus == STATUS_NOUSE)
            mInfo.mStatus = STATUS_PACK_SERIAL;
    }

    public void setStatus(int status) {
        // Skipping an equal status keeps mOldStatus on the real previous status and avoids a
        // redundant callback; for example, setting CHARGE twice leaves the old status as whatever
        // came before the first CHARGE.
        if (mInfo.mStatus == status)
            return;
        mInfo.setStatus(status);
        if (mListener != null) {
            mListener.payPageStatusChanged();
        }
    }

    public int getStatus() {
        return mInfo.getStatus();
    }

    public int getOldStatus() {
        return mInfo.getOldStatus();
    }

    /**
     * Handles a click on the overlay as a whole. Statuses without a case, such as LOADING,
     * HEADPAGE or PACK_SERIAL, do nothing, and stats are sent only when a listener exists.
     */
    public void onClick() {
        int status = mInfo.getStatus();
        switch (status) {
            case STATUS_CHARGE:
                if (mListener != null) {
                    mListener.charge();
                    statReportExt("event_XB306");
                }
                break;
            case STATUS_PUCHASECHAPTER:
                if (mListener != null) {
                    mListener.purchaseChapter();
                    // Chapter-pay results and all other results are reported under different event
                    // names.
                    if (mInfo.isChapterPay()) {
                        statReport("event_XB302");
                    } else {
                        statReport("event_XB304");
                    }
                }
                break;
            case STATUS_SERIAL:
                if (mListener != null) {
                    mListener.onSerial();
                }
                break;
            case STATUS_DOWNLOAD:
                if (mListener != null) {
                    mListener.downloadChapter();
                }
                break;
            case STATUS_OPENVIP:
                if (mListener != null)
                    mListener.onOpenVip();
                break;
            case STATUS_NEEDLOGIN:
                if (mListener != null)
                    mListener.onLogin();
                break;
        }
    }

    /**
     * Returns true when the overlay consumes the touch. NOUSE and the download, serial, login, VIP
     * and head-page statuses return false; LOADING consumes the touch unless the page animation is
     * being dragged; any status without a case, such as PACK_SERIAL, consumes it.
     */
    public boolean onTouchEvent(MotionEvent event, AnimationProvider mAnima) {
        int status = mInfo.getStatus();
        switch (status) {
            case STATUS_NOUSE:
                return false;
            case STATUS_CHARGE:
            case STATUS_PUCHASECHAPTER:
                // Without a bound pay info view nothing is hit-tested, and the touch falls through
                // to return false.
                if (mPayInfoView == null)
                    break;
                // The exposure view sees the touch first; any id other than -1 consumes it, and
                // the pay info view never receives it.
                if(mActiveExposureView != null){
                    int activeId = mActiveExposureView.onTouch(event);
                    if(activeId !=-1){
                        return true;
                    }
                }
                int id = mPayInfoView.onTouch(event);
                int ev = -1;
                int action = event.getAction();
                // Every gesture phase that hits a control is consumed, but only ACTION_UP fires
                // onPayPageEvent, and only when a listener exists.
                if(id != -1){
                    if(action == MotionEvent.ACTION_UP){
                        if (mListener != null) {
                            // Ids outside the seven EVENT constants leave ev at -1, and -1 is
                            // still passed to onPayPageEvent.
                            switch(id){
                            case EVENT_BUY_CHECKBOX:
                                ev = OnlinePayPage.EVENT_BUY_CHECKBOX;
                                break;
                            case EVENT_BAT_BUY:
                                ev = OnlinePayPage.EVENT_BAT_BUY;
                                break;
                            case EVENT_PACKAGE_BUY:
                                ev = OnlinePayPage.EVENT_PACKAGE_BUY;
                                break;
                            case EVENT_RENT_BUY:
                                ev = OnlinePayPage.EVENT_RENT_BUY;
                                break;
                            case EVENT_PAYPAGE_ADV_BUTTON:
                                ev = OnlinePayPage.EVENT_PAYPAGE_ADV_BUTTON;
                                break;
                            case EVENT_PAYPAGE_COUPON:
                                ev = OnlinePayPage.EVENT_PAYPAGE_COUPON;
                                break;
                            case EVENT_PAYPAGE_ADV:
                                ev = OnlinePayPage.EVENT_PAYPAGE_ADV;
                                break;
                            }
                            mListener.onPayPageEvent(ev);
                        }
                    }
                    return true;
                }
                break;
            case STATUS_DOWNLOAD:
            case STATUS_SERIAL:
            case STATUS_NEEDLOGIN:
            case STATUS_OPENVIP:
            case STATUS_HEADPAGE:
                break;
            case STATUS_LOADING:
                // While loading, the touch is consumed, except during a drag, when false is
                // returned so the caller handles it.
                return !mAnima.inDraging();
            default:
                return true;
        }
        return false;
    }

    /**
     * Only NOUSE and LOADING are told apart; every other status returns false and leaves the key
     * to the caller. During loading, back lets the listener decide through loadingCancelled; with
     * no listener the key is simply consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int status = mInfo.getStatus();
        switch (status) {
            case STATUS_NOUSE:
                return false;
            case STATUS_LOADING:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (mListener != null) {
                            return mListener.loadingCancelled();
                        }
                        return true;
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                    case KeyEvent.KEYCODE_VOLUME_UP:
                        // With volume-key page turning off, the key is left unconsumed for normal
                        // volume handling.
                        if (!CommonConfig.getVolumeKeyTurnPage()) {
                            return false;
                        }
                        // volume keys turn pages: consume the event
                    default:
                        return true;
                }
            default:
                return false;
        }
    }

    public void setPayPageChageObsver(PayPageChageObsver obsver) {
        mPayPageChageObsver = obsver;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only messages whose what is 65543 are acted on; msg.arg1 is passed unchanged to the
        // observer, and nothing happens if no observer is set.
        switch (msg.what) {
            case 65543: // 翻页消息
                if (mPayPageChageObsver != null) {
                    mPayPageChageObsver.pageChanged(msg.arg1);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * 数据统计-埋点
     * 
     * @param eventName
     */
    public void statReport(String eventName) {
        // Null or empty event names are ignored. With a result present the map carries the book id
        // under bid; otherwise the event is sent with a null map.
        if (!TextUtils.isEmpty(eventName)) {
            if (mInfo.getReadonlineResult() != null) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("bid", mInfo.getReadonlineResult().getBookId());
                RDM.stat(eventName, map);
            } else {
                RDM.stat(eventName, null);
            }
        }
    }

    /**
     * 数据统计-埋点，附带 ext 参数：isChapterPay 为 true 时 ext=2，否则 ext=1
     */
    public void statReportExt(String eventName) {
        // With no result, neither bid nor ext is sent, the same as in statReport.
        if (!TextUtils.isEmpty(eventName)) {
            if (mInfo.getReadonlineResult() != null) {
                HashMap<String, String> map = new HashMap<String, String>();
                String ext = "1";
                if (mInfo.isChapterPay()) {
                    ext = "2";
                }
                map.put("bid", mInfo.getReadonlineResult().getBookId());
                map.put("ext", ext);
                RDM.stat(eventName, map);
            } else {
                RDM.stat(eventName, null);
            }
        }
    }

    /**
     * 翻页回调
     * 
     */
    public static interface PayPageChageObsver {

        /**
         * Receives msg.arg1 from the message handled in handleMessage.
         */
        void pageChanged(int bookId);
    }

}
