/*
 * Tracks the reading page's state code and its book and chapter data in ReadPageState, and turns
 * that code into behaviour. dispatchPageState calls the matching PageActionListener method and
 * sends stat events; onTouchEvent and onKeyEvent decide whether input is consumed; setPageState
 * triggers a redraw on change. Touches in states 1003 and 1009 go to the exposure view first, then
 * to the pay info view. As a Handler.Callback it forwards one message type's arg1 to
 * PageMessageListener as progress. 999 is the value hasPageState treats as no state.
 */
package app.reader.nightmode;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.readpage.ActiveExposureView;
import com.qq.reader.module.readpage.OnlinePayPageInfoView;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.view.animation.AnimationProvider;

import java.util.HashMap;

public class ReadPageController implements Handler.Callback {
    public ReadPageState readState;
    public OnlinePayPageInfoView pageInfoView;
    public ActiveExposureView exposureView;
    public PageActionListener pageActionListener = null;
    public PageMessageListener messageListener = null;

    /**
     * Holds the state code and the one before it, chapter numbers, display texts, and the online
     * result that the online getters read through.
     */
    public static class ReadPageState {
        public ReadOnline.ReadOnlineResult onlineResult;
        public int chapterIndex;
        public int chapterCount;
        public int pageState;
        public int pageOffset;
        public String footerText;
        public String subtitle;
        public String bookId;
        public String tipText;
        public PageIndex pageIndex;
        /**
         * Written only by updatePageState, which copies the old pageState here first;
         * setPageStateOf leaves it alone.
         */
        public int previousPageState;

        public ReadPageState() {
            this.tipText = "";
            this.pageState = 999;
            this.pageOffset = 0;
            this.subtitle = "";
            this.footerText = "";
            this.pageIndex = PageIndex.current;
            this.previousPageState = 999;
            // Both pageState and previousPageState end up at 999.
            updatePageState(999);
        }

        /**
         * Writes pageState directly, unlike updatePageState, so the previous state is not
         * recorded.
         */
        public static int setPageStateOf(ReadPageState rps, int i) {
            rps.pageState = i;
            return i;
        }

        public static int getPageStateOf(ReadPageState rps) {
            return rps.pageState;
        }

        public void setPageOffsetValue(int offsetValue) {
            this.pageOffset = offsetValue;
        }

        public void setFooterText(String footerText) {
            this.footerText = footerText;
        }

        public void setOnlineResult(ReadOnline.ReadOnlineResult result) {
            this.onlineResult = result;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setChapterIndex(int chapterIndex) {
            this.chapterIndex = chapterIndex;
        }

        public void setChapterCount(int chapterCount) {
            this.chapterCount = chapterCount;
        }

        public void setTipText(String location) {
            this.tipText = location;
        }

        public void setPageIndex(PageIndex pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageOffset() {
            return this.pageOffset;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public String getFooterText() {
            return this.footerText;
        }

        public String getOnlineTitle() {
            ReadOnline.ReadOnlineResult readOnlineResult = this.onlineResult;
            if (readOnlineResult != null) {
                return readOnlineResult.getTitle();
            }
            return null;
        }

        /**
         * Returns null unless an online result exists with a chapter count above 0.
         */
        public String getOnlineSubtitle() {
            ReadOnline.ReadOnlineResult readOnlineResult = this.onlineResult;
            if (readOnlineResult == null || readOnlineResult.getChapterCount() <= 0) {
                return null;
            }
            return this.onlineResult.getSubtitle();
        }

        public ReadOnline.ReadOnlineResult getOnlineResult() {
            return this.onlineResult;
        }

        /**
         * Needs onlineResult to be set, since it is dereferenced directly.
         */
        public int getOnlineCount() {
            return this.onlineResult.getCount();
        }

        /**
         * Gated on the content count rather than the chapter count.
         */
        public String getOnlineLabel() {
            ReadOnline.ReadOnlineResult readOnlineResult = this.onlineResult;
            if (readOnlineResult == null || readOnlineResult.getContentCount() <= 0) {
                return null;
            }
            return this.onlineResult.getLabel();
        }

        /**
         * Like getOnlineCount, needs onlineResult to be set.
         */
        public int getOnlineStatus() {
            return this.onlineResult.getStatus();
        }

        public boolean isOnlineVip() {
            ReadOnline.ReadOnlineResult readOnlineResult = this.onlineResult;
            return readOnlineResult != null && readOnlineResult.isVip();
        }

        public boolean hasOnlineChapters() {
            ReadOnline.ReadOnlineResult readOnlineResult = this.onlineResult;
            return readOnlineResult != null && readOnlineResult.getChapterCount() > 0;
        }

        public boolean hasOnlineContent() {
            ReadOnline.ReadOnlineResult readOnlineResult = this.onlineResult;
            return readOnlineResult != null && readOnlineResult.getContentCount() > 0;
        }

        public boolean isOnlineDownloaded() {
            ReadOnline.ReadOnlineResult readOnlineResult = this.onlineResult;
            return readOnlineResult != null && readOnlineResult.isDownloaded();
        }

        public boolean isOnlineSubscribed() {
            ReadOnline.ReadOnlineResult readOnlineResult = this.onlineResult;
            return readOnlineResult != null && readOnlineResult.isSubscribed();
        }

        public boolean isOnlineLocked() {
            ReadOnline.ReadOnlineResult readOnlineResult = this.onlineResult;
            return readOnlineResult != null && readOnlineResult.isLocked();
        }

        public String getBookId() {
            return this.bookId;
        }

        public int getChapterCount() {
            return this.chapterCount;
        }

        public int getPageState() {
            return this.pageState;
        }

        public int getPreviousPageStateValue() {
            return this.previousPageState;
        }

        /**
         * Moves the current code into previousPageState before storing the new one; calls with
         * 1003 and then 1004 leave previous at 1003 and current at 1004.
         */
        public void updatePageState(int i) {
            this.previousPageState = this.pageState;
            this.pageState = i;
        }

        public PageIndex getPageIndex() {
            return this.pageIndex;
        }

        public int getChapterIndex() {
            return this.chapterIndex;
        }

        public String getTipText() {
            return this.tipText;
        }
    }

    public interface PageActionListener {
        boolean onBackKeyPressed();

        void onPageCurrent();

        void onPageEndReached();

        void onPageHeaderShow();

        void onPageRedraw();

        void onPageStart();

        void onPageTouchAction(int targetState);

        void onPageTurnBack();

        void onPageTurnNext();
    }

    public interface PageMessageListener {
        void onProgressChanged(int progress);
    }

    /**
     * Starts with a fresh ReadPageState, so getPageState and getPreviousPageState both return 999
     * until a state is set.
     */
    public ReadPageController() {
        this.readState = null;
        this.pageInfoView = null;
        this.exposureView = null;
        new WeakReferenceHandler(this);
        initState();
    }

    public void initState() {
        this.readState = new ReadPageState();
    }

    /**
     * onTouchEvent needs this view before it handles touches in states 1003 and 1009.
     */
    public void setPageInfoView(OnlinePayPageInfoView pageInfoView2) {
        this.pageInfoView = pageInfoView2;
    }

    public void setExposureView(ActiveExposureView exposureView2) {
        this.exposureView = exposureView2;
    }

    /**
     * A null or empty name sends nothing. With an online result, the map carries its book id under
     * bid; otherwise a null map is sent.
     */
    public void statEvent(String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            if (this.readState.onlineResult != null) {
                HashMap<String, String> statMap = new HashMap<>();
                statMap.put("bid", this.readState.onlineResult.getBookId());
                RDM.stat(eventName, statMap);
                return;
            }
            RDM.stat(eventName, null);
        }
    }

    /**
     * Same as statEvent, plus ext set to 2 for a VIP online result and 1 otherwise.
     */
    public void statEventWithExt(String eventName) {
        if (!TextUtils.isEmpty(eventName)) {
            if (this.readState.onlineResult != null) {
                HashMap<String, String> statMap = new HashMap<>();
                statMap.put("bid", this.readState.onlineResult.getBookId());
                statMap.put("ext", this.readState.isOnlineVip() ? "2" : "1");
                RDM.stat(eventName, statMap);
                return;
            }
            RDM.stat(eventName, null);
        }
    }

    public boolean hasPageState() {
        return getPageState() != 999;
    }

    /**
     * A repeated state is ignored, so previousPageState and the redraw change only on a real
     * transition.
     */
    public void setPageState(int newState) {
        if (ReadPageState.getPageStateOf(this.readState) != newState) {
            this.readState.updatePageState(newState);
            PageActionListener pageActionListener2 = this.pageActionListener;
            if (pageActionListener2 != null) {
                pageActionListener2.onPageRedraw();
            }
        }
    }

    /**
     * Moves only from 999 to 1007, through setPageStateOf, so previousPageState is not updated and
     * no redraw is requested.
     */
    public void requestLoadingState() {
        if (ReadPageState.getPageStateOf(this.readState) == 999) {
            ReadPageState.setPageStateOf(this.readState, 1007);
        }
    }

    public int getPageState() {
        return this.readState.getPageState();
    }

    public int getPreviousPageState() {
        return this.readState.getPreviousPageStateValue();
    }

    public ReadPageState getReadState() {
        return this.readState;
    }

    public void refreshPayInfo() {
        OnlinePayPageInfoView onlinePayPageInfoView = this.pageInfoView;
        if (onlinePayPageInfoView != null) {
            onlinePayPageInfoView.refresh();
        }
    }

    /**
     * Only invalidates the view for a redraw, while refreshPayInfo calls the view's own refresh.
     */
    public void refreshPageInfo() {
        View infoView = this.pageInfoView;
        if (infoView != null) {
            infoView.invalidate();
        }
    }

    /**
     * Maps 1001 to onPageStart, 1009 to onPageEndReached with stat event_XB306, and 1003 to
     * onPageHeaderShow with event_XB302 for VIP or event_XB304 otherwise. 1004, 1005 and 1006 go
     * to onPageCurrent, onPageTurnNext and onPageTurnBack. Other codes do nothing, and no stat is
     * sent while the listener is null.
     */
    public void dispatchPageState() {
        int state = this.readState.getPageState();
        if (state != 1001) {
            if (state != 1009) {
                switch (state) {
                    case 1003:
                        PageActionListener pageActionListener2 = this.pageActionListener;
                        if (pageActionListener2 != null) {
                            pageActionListener2.onPageHeaderShow();
                            if (this.readState.isOnlineVip()) {
                                statEvent("event_XB302");
                                return;
                            } else {
                                statEvent("event_XB304");
                                return;
                            }
                        } else {
                            return;
                        }
                    case 1004:
                        PageActionListener pageActionListener3 = this.pageActionListener;
                        if (pageActionListener3 != null) {
                            pageActionListener3.onPageCurrent();
                            return;
                        }
                        return;
                    case 1005:
                        PageActionListener pageActionListener4 = this.pageActionListener;
                        if (pageActionListener4 != null) {
                            pageActionListener4.onPageTurnNext();
                            return;
                        }
                        return;
                    case 1006:
                        PageActionListener pageActionListener5 = this.pageActionListener;
                        if (pageActionListener5 != null) {
                            pageActionListener5.onPageTurnBack();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            } else {
                PageActionListener pageActionListener6 = this.pageActionListener;
                if (pageActionListener6 != null) {
                    pageActionListener6.onPageEndReached();
                    statEventWithExt("event_XB306");
                }
            }
        } else {
            PageActionListener pageActionListener7 = this.pageActionListener;
            if (pageActionListener7 != null) {
                pageActionListener7.onPageStart();
            }
        }
    }

    /**
     * Returns true when the touch is consumed. State 999 and the group 1001, 1004, 1005, 1006 and
     * 1008 let touches pass on; 1000 consumes them while no page animation runs; unlisted codes
     * consume everything.
     */
    public boolean onTouchEvent(MotionEvent event, AnimationProvider animationProv) {
        switch (this.readState.getPageState()) {
            case 999:
                return false;
            case 1000:
                return !animationProv.isAnimating();
            case 1001:
            case 1004:
            case 1005:
            case 1006:
            case 1008:
                break;
            case 1003:
            case 1009:
                // Without the pay info view, even the exposure view is skipped and the touch
                // passes on.
                if (this.pageInfoView != null) {
                    if (this.exposureView != null) {
                        int viewState = this.exposureView.handleTouchEvent(event);
                        // Any result other than -1 from the exposure view consumes the touch
                        // before the pay info view sees it.
                        if (viewState != -1) {
                            return true;
                        }
                    }
                    int viewState2 = this.pageInfoView.handleTouchEvent(event);
                    int actionType = event.getAction();
                    if (viewState2 != -1) {
                        // The listener hears only about action code 1, but every handled action is
                        // consumed. Example: a view result of 1002 forwards 1002, while 1010
                        // forwards -1.
                        if (actionType == 1 && this.pageActionListener != null) {
                            switch (viewState2) {
                                case 1000:
                                case 1001:
                                case 1002:
                                case 1003:
                                case 1004:
                                case 1005:
                                case 1006:
                                    this.pageActionListener.onPageTouchAction(viewState2);
                                    break;
                                default:
                                    this.pageActionListener.onPageTouchAction(-1);
                                    break;
                            }
                        }
                        return true;
                    }
                } else {
                    break;
                }
                break;
            default:
                return true;
        }
        return false;
    }

    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Only state 1000 can consume a key; 999 and every other code return false.
        if (this.readState.getPageState() == 999) {
            return false;
        }
        if (this.readState.getPageState() != 1000) {
            return false;
        }
        // In state 1000, the back key returns the listener's answer, or true without a listener. The volume
        // keys are consumed only when volume-key paging is on, and all other keys are consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (!(keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
                return true;
            }
            if (CommonConfig.getVolumeKeyTurnPage()) {
                return true;
            }
            return false;
        } else if (this.pageActionListener != null) {
            return false | this.pageActionListener.onBackKeyPressed();
        } else {
            return true;
        }
    }

    public void setPageActionListener(PageActionListener l) {
        this.pageActionListener = l;
    }

    public void setMessageListener(PageMessageListener l) {
        this.messageListener = l;
    }

    /**
     * Only a message with what 65543 reaches the listener, with arg1 as the progress. Returning
     * false in every case lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message job) {
        if (job.what != 65543) {
            return false;
        }
        if (this.messageListener == null) {
            return false;
        }
        this.messageListener.onProgressChanged(job.arg1);
        return false;
    }

    /**
     * Does nothing until setPageInfoView has supplied a view.
     */
    public void setPageInfoTextColor(int color) {
        if (this.pageInfoView != null) {
            this.pageInfoView.setTextColor(color);
        }
    }
}
