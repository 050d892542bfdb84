/*
 * Shows a scrolling list of native cards built from the fragment arguments, loads their data
 * through NativeDataCache, and switches between a loading view, a failed view and the list.
 * onViewCreated looks up the views and creates a main-thread Handler; loadPage then builds the
 * page with PageFactory, binds it to a NativeCardAdapter and calls tryObtainDataWithNet, whose
 * later results arrive as Handler messages that merge into the page and redraw it. onResume
 * reloads when the last recorded fetch is old, while login broadcasts, activity results and card
 * events passed to doFunction lead to refresh. Most paths share mHoldPage, which stays null until
 * loadPage assigns it.
 */
package com.qq.reader.module.bookstore.qnative.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.login.LoginListener;
import com.qq.reader.common.monitor.ActionMonitor;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.web.js.JSPay;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.BaseListCard;
import com.qq.reader.module.bookstore.qnative.page.NativePage;
import com.qq.reader.module.bookstore.qnative.page.HoldPage;
import com.qq.reader.module.bookstore.qnative.NativeDataCache;
import com.qq.reader.module.bookstore.qnative.PageFactory;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.bookstore.qnative.adapter.NativeCardAdapter;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.view.pullupdownlist.XListView;
import com.qq.reader.view.AppToast;

import java.util.HashMap;
import java.util.List;

/**
 * Passed to PageFactory as the EventListener, so cards call back into doFunction and
 * getFromActivity.
 */
public class MonthAndFreeFragment extends BaseFragment implements EventListener {
    private NativePage mHoldPage;
    /**
     * Stays -1 until a cache miss in tryObtainDataWithNet records a fetch time; until then
     * checkIsNeedUpdate does nothing.
     */
    private long mLastUpdateTime = -1;
    /**
     * True while an update started by onUpdate is running; tryObtainDataWithNet skips its
     * immediate notifyData then, and onUpdateEnd clears it when a Handler message arrives.
     */
    private boolean isupding = false;
    private boolean mIsNetSucess = false;
    private NativeCardAdapter mMonthAndFreeAdapter;
    private XListView mXListView;
    private Button mSetNetBtn;
    public LoginListener mLoginNextTask;
    private Handler mHandler;

    private View mLoadingProgress = null;
    /**加载失败页*/
    private View mFailedLayout = null;
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so login results reach the fragment
        // even before its view exists; refresh does nothing while mHoldPage is null.
        IntentFilter filter = new IntentFilter("com.qq.reader.wxlogin");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReciver, filter);
    }

    BroadcastReceiver loginReciver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false, so only an explicit successful login triggers
            // refresh.
            boolean loginSucess = intent.getBooleanExtra("loginSuccess", false);
            if (loginSucess) {
                refresh();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root; later lookups go through mRootView rather than the view passed to onViewCreated.
        mRootView = inflater.inflate(R.layout.fragment_month_and_free,null);
        return mRootView;
    }

    public void onPreLoad() {

    }

    public void onLoading() {
    }

    public void onLoadFinished() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mXListView= (XListView) mRootView.findViewById(R.id.xl);
        mXListView.setPullRefreshTimeSaveKey(getClass().getName());
        mXListView.setPullRefreshEnable(false);
        mLoadingProgress = mRootView.findViewById(R.id.loading_layout);
        mFailedLayout = mRootView.findViewById(R.id.loading_failed_layout);
        mSetNetBtn = (Button)mRootView.findViewById(R.id.set_net_btn);
        if(mSetNetBtn != null){
            mSetNetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetworkUtil.openNetworkSettings(getActivity());
                }
            });
        }
        if(mFailedLayout != null){
            mFailedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    // Retrying from the failed page reloads only when the network is up; otherwise
                    // the tap does nothing and the failed page stays.
                    if(NetworkUtil.isNetworkAvailable(activity)){
                        loadPage();
                    }
                }
            });
        }

        // Created on the main thread with no Looper argument, so the page results that
        // NativeDataCache.loadData posts to it are handled on the UI thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message inMsg) {
                switch (inMsg.what) {
                    // Both codes may carry a replacement page in obj, whose content is merged into
                    // the existing mHoldPage instead of replacing the reference, so the adapter
                    // keeps the same page object; any exception while merging or redrawing is
                    // logged and swallowed.
                    case 500000:
                    case 500001: {
                        try {
                            if (inMsg.obj != null) {
                                HoldPage newHoldpage = (HoldPage) inMsg.obj;
                                mHoldPage.updateFrom(newHoldpage);
                            }
                            hideLoadingPage();
                            onUpdateEnd();
                            notifyData();
                        } catch (Exception e) {
                            MonitorLog.error("NativeBookStoreConfigBaseActivity", e.getMessage());
                        }
                        break;
                    }
                    // Code 500003 redraws without merging and leaves the loading view as it is.
                    case 500003: {
                        onUpdateEnd();
                        notifyData();
                        break;
                    }
                    // Code 500004 ends the update and asks for the failed page, which
                    // showFailedPage shows only when the list is hidden and empty.
                    case 500004: {
                        mIsNetSucess = false;
                        onUpdateEnd();
                        showFailedPage();
                        break;
                    }
                }
            }
        };
        // The first load runs only with a network connection; offline, the failed page is shown
        // and mHoldPage stays null until a tap on it succeeds.
        Activity activity = getActivity();
        if(NetworkUtil.isNetworkAvailable(activity)){
            if(mFailedLayout != null){
                mFailedLayout.setVisibility(View.GONE);
            }
            loadPage();
        } else {
            if(mFailedLayout != null){
                mFailedLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // checkIsNeedUpdate can reach mHoldPage only after a cache miss has set mLastUpdateTime,
        // and that requires loadPage to have run.
        if(NetworkUtil.isNetworkAvailable(getActivity())){
            checkIsNeedUpdate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 4098 refreshes on any result. For request 20002, result 0 refreshes, 5 starts
        // login, 20000 refreshes and shows a success toast, and any code other than 0, 5, 20000,
        // 20003 and -3 shows the failure toast.
        if (requestCode == 4098) {
            if (getActivity() != null) {
                refresh();
            }
        } else if (requestCode == 20002) {
            if (resultCode == 0) {
                if (getActivity() != null) {
                    refresh();
                }
            } else if (resultCode == -3) {
                if (getActivity() != null) {
                }
            } else if (resultCode == 5) {
                if (getActivity() != null) {
                    startLogin();
                }
            } else if (resultCode == 20000) {
                if (getActivity() != null) {
                    refresh();
                    AppToast.makeText(getActivity(), R.string.openvip_success, Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode != 20003) {
                if (getActivity() != null) {
                    AppToast.makeText(getActivity(), R.string.book_vip_open_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReciver);
    }

    @Override
    public void doFunction(Bundle objbundle) {
        // Needs non-null fragment arguments. A function_type of 3 starts login and still continues
        // through the checks below.
        Bundle bundle = getArguments();
        String jumpPageName = bundle.getString("KEY_JUMP_PAGENAME");
        int functionType = objbundle.getInt("function_type");
        if (functionType == 3) {
            startLogin();
        }

        // The open-VIP action is checked first, so a bundle that also has function_type 1 only
        // opens the payment flow.
        if ("detail_2_openvip".equals(objbundle.getString("KEY_ACTION"))) {
            JSPay jspay = new JSPay(getActivity());
            jspay.openVip();
            StatisticsManager.getInstance().setArguments(getArguments()).setAction(6).commit();
            reportClick(jumpPageName, objbundle);
        } else if (functionType == 1) {
            String cardID = objbundle.getString("KEY_CARD_ID");
            // A missing card id returns early and also skips the from-based report at the end.
            if (cardID == null) {
                return ;
            }
            // Refreshes at most once, and only when the id matches a card on the current page, so
            // mHoldPage must already be loaded.
            List<BaseCard> cards = mHoldPage.getCardList();
            for (BaseCard card : cards) {
                String id = card.getCardId();
                if (cardID.equals(id)) {
                    this.refresh();
                    break;
                }
            }
        }
        String from = objbundle.getString("from");
        if (!TextUtils.isEmpty(from)) {
            reportClick(jumpPageName, objbundle);
        }
    }

    @Override
    public Activity getFromActivity() {
        return getActivity();
    }

    private void loadPage() {
        try {
            Bundle arguments = getArguments();
            // A failing createPage is only printed, which leaves mHoldPage unchanged (null on the
            // first load), and the adapter is still bound to it.
            mHoldPage = (NativePage) PageFactory.getInstance().createPage(arguments, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is created once and reused on every later reload.
        if (mMonthAndFreeAdapter == null) {
            mMonthAndFreeAdapter = new NativeCardAdapter(getActivity());
        }
        mMonthAndFreeAdapter.setPage(mHoldPage);

        mXListView.setAdapter(mMonthAndFreeAdapter);

        // Background load that respects time: a cache hit shows data at once, while a miss clears
        // the list, shows the loading view and records the fetch time.
        tryObtainDataWithNet(true, false);
    }

    private void checkIsNeedUpdate() {
        // 48*60*60*1000 is 172,800,000 ms (two days) and 30*60*1000 is 1,800,000 ms (half an
        // hour). For example, resuming 3 hours after the fetch gives 10,800,000 ms, which is past
        // half an hour but under two days, so reLoadData runs.
        if (mLastUpdateTime > 0) {
            long waitTime = System.currentTimeMillis() - mLastUpdateTime;
            if (waitTime >= 48 * 60 * 60 * 1000) {
                // 大于两天强制更新
                forceReLoadData();
            } else if (waitTime >= 30 * 60 * 1000) {
                // 大于半小时软更新
                reLoadData();
            }
        }
    }

    /**
     * Unlike forceReLoadData, this keeps card expiry times as they are and goes straight through
     * the cache path with load type 1000.
     */
    public void reLoadData() {
        mHoldPage.setLoadType(1000);
        tryObtainDataWithNet(true, false);
    }

    public void forceReLoadData() {
        List<BaseCard> cardList = mHoldPage.getCardList();
        for (BaseCard card : cardList) {
            // Sets every card's expiry to ten seconds before now, so each card counts as expired
            // on the next load.
            card.setExpiredTime(System.currentTimeMillis() - 1000 * 10);
        }
        mHoldPage.setLoadType(1000);
        tryObtainDataWithNet(true, false);
    }

    /**
     * 忽略时间直接请求
     */
    public void refreshPage() {
        // Passes ignoreTime true, so tryObtainDataWithNet neither shows the loading view nor
        // records a fetch time, and the results arrive only through the Handler.
        mHoldPage.setLoadType(1001);
        // 置空缓存使每个item的缓存无效
        List<BaseCard> cardList = mHoldPage.getCardList();
        for (BaseCard card : cardList) {
            card.setInvalidData();
        }
        tryObtainDataWithNet(true, true);
    }

    /**
     * Foreground load (isBackGround false) that ignores time; isupding stays true until a Handler
     * message calls onUpdateEnd.
     */
    public void onUpdate() {
        isupding = true;
        mHoldPage.setLoadType(1001);
        tryObtainDataWithNet(false, true);
    }

    public void onUpdateEnd() {
        isupding = false;
        ActionMonitor.report(53, 2);
    }

    protected void tryObtainDataWithNet(boolean isBackGround, boolean ignoreTime) {
        NativeDataCache.getInstance();
        getContext();
        // The boolean result chooses between showing the cached list now and showing the loading
        // view; mHandler is the channel for later results.
        boolean getCache = NativeDataCache.loadData(mHoldPage, mHandler, isBackGround);
        // When ignoreTime is true, the view state is left alone here and the Handler messages do
        // all the updating.
        if (!ignoreTime) {
            if (getCache) {
                if (!isupding) {
                    notifyData();
                    isupding = false;
                }
                hideLoadingPage();
            } else {
                // The fetch time is recorded only on a cache miss, and that time is what later
                // allows checkIsNeedUpdate to act.
                mLastUpdateTime = System.currentTimeMillis();
                clearData();
                showLoadingPage();
            }
        }
    }

    protected void showLoadingPage() {
        hideFailedPage();
        mXListView.setVisibility(View.INVISIBLE);
        mLoadingProgress.setVisibility(View.VISIBLE);
    }

    protected void hideLoadingPage() {
        hideFailedPage();
        mXListView.setVisibility(View.VISIBLE);
        mLoadingProgress.setVisibility(View.GONE);
    }

    protected void showFailedPage() {
        // Needs the adapter set by loadPage. If data is already on screen, a failure keeps the old
        // list visible instead of covering it.
        if (isAdded() && mXListView.getVisibility() != View.VISIBLE && mXListView.getAdapter().getCount() <= 0) {
            mLoadingProgress.setVisibility(View.GONE);
            mFailedLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void hideFailedPage() {
        mFailedLayout.setVisibility(View.GONE);
    }

    /**
     * Rebinds the page, passes the stored visibility to it with false as the second argument
     * (setUserVisibleHint passes true), resets the list's adapter only when the adapter asks for
     * it, then redraws.
     */
    public void notifyData() {
        if (this.mMonthAndFreeAdapter != null) {
            mMonthAndFreeAdapter.setPage(mHoldPage);
            if (mHoldPage != null) {
                mHoldPage.onVisibilityChanged(mIsVisibleToUser, false);
            }
            if (mMonthAndFreeAdapter.needResetAdapter()) {
                mXListView.setAdapter(this.mMonthAndFreeAdapter);
            }
            mMonthAndFreeAdapter.notifyDataSetChanged();
        }
    }

    protected void clearData() {
        // Empties the rows before the loading view appears, so a reload after a cache miss does
        // not show stale rows.
        if (this.mMonthAndFreeAdapter != null) {
            this.mMonthAndFreeAdapter.clear();
            mMonthAndFreeAdapter.notifyDataSetChanged();
        }
    }

    private void startLogin() {
        // Login is requested by a local broadcast of AppConfig.ACTION_START_LOGIN; nothing is sent
        // while the fragment is detached.
        if (getActivity() != null) {
            Context tmpContext = getActivity();
            Intent intentLogin = new Intent(AppConfig.ACTION_START_LOGIN);
            LocalBroadcastManager.getInstance(tmpContext).sendBroadcast(intentLogin);
        }
    }

    public void refresh() {
        try {
            // When the page holds exactly one list card, only that card is told to redraw;
            // otherwise the adapter is rebound. In both cases the adapter is then notified, and
            // exceptions are only logged.
            if (mHoldPage != null) {
                mHoldPage.refreshCards();
                List<BaseCard> cards = mHoldPage.getCardList();
                if (cards != null && cards.size() > 0) {
                    BaseListCard listCard = getListBookCard(cards);
                    if (listCard != null) {
                        listCard.notifyDataSetChanged();
                    } else if (mMonthAndFreeAdapter != null) {
                        mMonthAndFreeAdapter.setPage(mHoldPage);
                        if (mMonthAndFreeAdapter.needResetAdapter()) {
                            mXListView.setAdapter(mMonthAndFreeAdapter);
                        }
                    }
                }
                if (mMonthAndFreeAdapter != null) {
                    mMonthAndFreeAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            DebugLog.log("LOGGER_NATIVE", e.toString());
        }

    }

    private BaseListCard getListBookCard(List<BaseCard> mCards) {
        // Returns a card only for a one-card page whose card is a BaseListCard; an empty list,
        // several cards or another card type give null.
        if (mCards != null && mCards.size() == 1) {
            BaseCard card = mCards.get(0);
            if (card != null && card instanceof BaseListCard) {
                return (BaseListCard) card;
            }
        }
        return null;
    }

    private void setLoginNextTask(LoginListener task) {
        this.mLoginNextTask = task;
    }

    private void reportClick(String jumpPageName, Bundle objbundle) {
        // Chooses an event id from the page name and the from and KEY_ACTION values: the three
        // PayMonth pages use D026 to D028, other pages use D032 or D033, and advId or cid is added
        // as a parameter. If nothing matches, rdm stays empty. jumpPageName must not be null, or
        // the equals calls throw.
        String rdm = "";
        String from = objbundle.getString("from");
        HashMap<String, String> map = new HashMap<String, String>();
        if (jumpPageName.equals("PayMonth_Boy") || jumpPageName.equals("PayMonth_Girl")
                || jumpPageName.equals("PayMonth_Publish")) {
            if ("AdvCard_Circle_HW".equals(from)) {
                rdm = "event_D026";
                String postId = objbundle.getString("advId");
                map.put("advId", postId);
            } else if ("detail_2_openvip".equals(objbundle.getString("KEY_ACTION"))) {
                rdm = "event_D027";
            } else if ("ColCard_Books_HW".equals(from) || "BookInfoType_3_HW".equals(from)
                    || "FeedHotBookListCard_HW".equals(from) || "ColCard_Charts_HW".equals(from)
                    || "FeedBookPackCard_HW".equals(from)) {
                rdm = "event_D028";
                String cid = objbundle.getString("cid");
                map.put("columnId", cid);
            }
        } else {
            if ("AdvCard_Circle_HW".equals(from)) {
                rdm = "event_D032";
                String postId = objbundle.getString("advId");
                map.put("advId", postId);
            } else if ("BookInfoType_3".equals(from) || "ColCard_Books_HW".equals(from)
                    || "CollectCard_0_HW".equals(from) || "CollectCard_1_HW".equals(from)) {
                rdm = "event_D033";
                String cid = objbundle.getString("cid");
                map.put("columnId", cid);
            }
        }
        DebugLog.log("RDM", "reportClick rdm : " + rdm + " params : ");
        EventMonitor.onEvent(rdm, map, ReaderApplication.getInstance());
        StatisticsManager.getInstance().reportEvent(rdm, map);
    }

    /**
     * Keeps the last hint so that notifyData can pass it on to a page loaded after the hint
     * arrived.
     */
    private boolean mIsVisibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        MonitorLog.debug("StatPageSelect", "isVisibleToUser:" + isVisibleToUser);
        // The hint is forwarded only once a page exists; an earlier hint is held in
        // mIsVisibleToUser and delivered by notifyData.
        if (mHoldPage != null) {
            mHoldPage.onVisibilityChanged(isVisibleToUser, true);
        }
    }
}
