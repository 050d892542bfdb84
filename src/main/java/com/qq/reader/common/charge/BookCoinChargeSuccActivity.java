/*
 * Shows the result of a book-coin charge (coins added, a title chosen by product code, coupons
 * already earned) and then offers a list of ad apps whose install and first open earn extra
 * coupons. onCreate builds the views, registers a process-wide app-download listener and trims
 * day-old local records, then fetches an ad rule; its bill count becomes couponNum and triggers
 * the ad request, whose result fills the RecyclerView if it arrives within 5 seconds. Rows and the
 * global listener sort each app into the "interested" or "openable" set of appInfoStatusRecordMap.
 * Opening an app with a local record posts APP_OPEN, which requests the reward; success marks the
 * row, raises the coupon count and shows a toast, deferred to the next onResume. Back shows dialog
 * 801 or 802 while any app is still tracked, otherwise it finishes.
 */
package com.qq.reader.common.charge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ad.logic.AdRuleLogic;
import ad.logic.callback.AdRuleCallback;
import app.advertisement.model.AdvRecord;
import app.reader.dialog2.AppDialog;
import app.util.SystemUtil;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.adv.handler.HwAppAdvHandler;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.readertask.protocol.ObtainAdvRewardTask;
import com.qq.reader.common.readertask.protocol.SaveAppAdvRecordTask;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.SpanUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.profilemodule.R;
import com.qq.reader.view.MyReaderAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.widget.ReaderButton;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.AdvOnNonWifiDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdvAppDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.IIntegralWallAdListener;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdAppDownloadAdvHolder;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvAppInfo;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BookCoinChargeSuccActivity extends ReaderBaseActivity implements IIntegralWallAdListener, View.OnClickListener {

    /**
     * Static, so it outlives this activity and is shared by every row: once the user accepts
     * mobile-data downloading in the dialog, later non-Wi-Fi downloads continue without asking
     * until a cancel resets it.
     */
    public static boolean allowDataDownLoad = false;

    public TextView tvAdDesc;
    public TextView tvAdTitle;
    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvChargeCoin;
    public TextView tvEarnCoupon;
    public RecyclerView rvDownloadApps;
    public MyAppsAdapter appsAdapter;
    /**
     * Receives messages posted from background and network callbacks; the APP_OPEN,
     * ADV_ALREADY_OBTAIN_TICKET and ADV_OBTAIN_TICKET_FAILED codes are handled in
     * handleMessageImp.
     */
    public WeakReferenceHandler mHandler;

    public LinearLayout llChargeCoin;
    public LinearLayout llEarnCoupon;
    public ConstraintLayout clEarnCouponBlock;

    /**
     * Set by showAdAppWithAnimation so the earn-coupon block is faded in at most once per activity
     * instance.
     */
    public boolean mIsShowing = false;

    /**
     * Ad beans from the last accepted onAdSuccess; drives the total in the block title and lets
     * performOpenAppInfo map a package back to a row position.
     */
    public List<IAdvBean> mNativeAdDataList;
    public final static String TAG = "coinChargeSuccess";
    public final static int ADV_OBTAIN_TICKET_FAILED = 10000006;
    public final static int APP_OPEN = 10000005;
    public final static int ADV_ALREADY_OBTAIN_TICKET = 10000004;
    /**
     * Coin amount from the "itemName" intent extra, shown as "+N" and sent as the exposure data
     * id.
     */
    public int itemName = 0;
    /**
     * Shown in the block title; equals number of ad beans times couponNum, for example 4 beans at
     * 3 coupons each gives 12.
     */
    public int totalEarnCoupon = 0;
    /**
     * Coupons per app, taken from the ad rule's bill count; -1 means no rule yet, which hides the
     * per-row label, blocks the block animation and lets back() finish without a dialog.
     */
    public int couponNum = -1;
    /**
     * Coupons shown in the earn row: starts from the "couponNum" intent extra, grows by couponNum
     * on each reward and is the only value kept across instance-state saves.
     */
    public int currentEarnCoupon = 0;
    /**
     * True from APP_OPEN handling until the next onResume; while set, further app opens are
     * ignored and reward or error toasts are deferred through messageSignal.
     */
    public boolean isAppOpen;
    /**
     * Shared text for showMessageToast, written by network callbacks before they post or run the
     * toast.
     */
    public String toastMsg;
    /**
     * Set when the ad request is sent; onAdSuccess compares against it for the 5 second cutoff.
     */
    public long loadAdAppTime = 0;

    // Ad apps by status ("interested" / "openable"), each keyed by package name
    public Map<String, Map<String, IAdvAppInfo>> appInfoStatusRecordMap = new HashMap<>();

    public static final String STATUS_INTERESTED = "interested";
    public static final String STATUS_OPENABLE = "openable";

    public final int MESSAGE_SIGNAL_NORMAL = 0;
    public final int MESSAGE_SIGNAL_REWARD_COUPON = 1;
    public final int MESSAGE_SIGNAL_ERROR = -1;
    /**
     * Which toast the next onResume owes after an app open: normal means none, reward means
     * showRewardToast, error means showMessageToast.
     */
    public volatile int messageSignal = MESSAGE_SIGNAL_NORMAL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initData so that any message from the tasks started there has a handler
        // to reach.
        mHandler = new WeakReferenceHandler(handlerCallback);
        getReaderActionBar().hide();
        BookCoinChargeActivity.isShowChargeSuccessView = true;
        // Views must exist before initData, which writes the coin, title and coupon texts into
        // them.
        initView();
        initEvent();
        initData();
    }

    /**
     * Only the fixed header and coupon views are looked up here; the ad list views are looked up
     * in initRv once ads actually arrive. initDownloadAdv runs last so the download listener is
     * registered before any ad is requested.
     */
    private void initView() {
        setContentView(R.layout.book_coin_charge_success_layout);
        ivBack = findViewById(R.id.profile_header_left_back);
        tvTitle = findViewById(R.id.account_charge_success);
        llChargeCoin = findViewById(R.id.ll_charge_coin);
        llEarnCoupon = findViewById(R.id.ll_earn_coupon);
        tvChargeCoin = findViewById(R.id.tv_charge_coin_num);
        tvEarnCoupon = findViewById(R.id.tv_coupon_num);
        clEarnCouponBlock = findViewById(R.id.cl_earn_coupon_block);
        initDownloadAdv();
    }

    private void initEvent() {
        findViewById(R.id.profile_header_left_back).setOnClickListener(this);

    }

    /**
     * Reads the charge result from the intent and then starts the ad flow. A productCode of 0
     * selects the "result" title; any other value, including the default 3 when the extra is
     * absent, selects the "delay" title. For example couponNum extra 5 reveals the earn row with
     * "+5", while 0 leaves it hidden.
     */
    private void initData() {
        if (getIntent() != null) {
            llChargeCoin.setVisibility(View.VISIBLE);
            itemName = getIntent().getIntExtra("itemName", 0);
            tvChargeCoin.setText("+" + itemName);
            currentEarnCoupon = getIntent().getIntExtra("couponNum", 0);
            if (getIntent().getIntExtra("productCode", 3) == 0) {
                tvTitle.setText(R.string.book_coin_charge_result);
            } else {
                tvTitle.setText(R.string.book_coin_charge_delay);
            }
            if (currentEarnCoupon > 0) {
                notifyCouponUpdate();
            }
            new ExposureEvent.Builder("reading_pay").setUiname("success")
                    .setDataType("charge").setDataID(String.valueOf(itemName)).build().commit();
        }
        // Both status sets must exist before any row or listener runs, because the status helpers
        // call get(status) on this map with no null check.
        appInfoStatusRecordMap.put(STATUS_INTERESTED, new HashMap<String, IAdvAppInfo>());
        appInfoStatusRecordMap.put(STATUS_OPENABLE, new HashMap<String, IAdvAppInfo>());
        getAdAppList();
    }

    /**
     * Prepares the download-ad side: trims old local records, hooks the global app-download
     * listener and reports an ad exposure stat with a fixed position id.
     */
    private void initDownloadAdv() {
        clearData();
        setOpenAppCallBack();
        Map<String, String> mPDTrack = new HashMap<String, String>();
        mPDTrack.put("posid", "29108");
        RDM.stat("ad_shown_104054", mPDTrack);
        Log.d(TAG, "initHwAdv");
    }

    // Drops stored ad app records that are older than one day
    private void clearData() {
        // Runs only for a logged-in user, and the scan happens inside a ReaderDBTask queued on
        // ReaderTaskHandler rather than on the calling thread.
        if (BaseLoginManager.Companion.isLogin()) {
            try {
                ReaderDBTask task = new ReaderDBTask() {
                    public void run() {
                        List<AdvRecord> adRecords = HwAppAdvHandler.getInstance().getAppAdvList();
                        for (AdvRecord record : adRecords) {
                            long timeMillis = record.timeMillis;
                            String packageName = record.text;
                            // An age between 0 and 24 hours keeps the record; anything else is
                            // deleted, including a timestamp ahead of the clock. Example: saved 25
                            // hours ago gives 90,000,000 ms, above 86,400,000, so the package's
                            // record is removed and a later open of that app earns nothing.
                            boolean deleteData = System.currentTimeMillis() - timeMillis >= 0 && System.currentTimeMillis() - timeMillis <= 1000 * 60 * 60 * 24;
                            if (!deleteData) {
                                HwAppAdvHandler.getInstance().deleteAppData(packageName);
                            }
                        }
                    }
                };
                ReaderTaskHandler.getInstance().addTask(task);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }

    /**
     * Called from onAdSuccess only after a non-empty ad list arrives; wires the adapter, a
     * vertical LinearLayoutManager and the row spacing.
     */
    private void initRv() {
        tvAdTitle = findViewById(R.id.tv_ad_extra_coupon);
        tvAdDesc = findViewById(R.id.tv_ad_desc);
        rvDownloadApps = findViewById(R.id.rv_download_apps);
        appsAdapter = new MyAppsAdapter(this);
        rvDownloadApps.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Layout position 0 and a position equal to the item count get the default
                // offsets; every other row gets a 10 dp top gap, so with 3 rows rows 1 and 2 are
                // pushed down.
                if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == appsAdapter.getItemCount()) {
                    super.getItemOffsets(outRect, view, parent, state);
                } else {
                    int gap = DisplayUtils.dp2px(view.getContext(), 10);
                    outRect.set(0, gap, 0, 0);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        rvDownloadApps.setAdapter(appsAdapter);
        rvDownloadApps.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Requires mNativeAdDataList to be non-empty and initRv to have run. The title uses the full
     * bean count times couponNum before the adapter receives the list.
     */
    private void initAdAppData() {
        totalEarnCoupon = mNativeAdDataList.size() * couponNum;
        tvAdTitle.setText(String.format(getString(R.string.book_coin_charge_ad_coupon_earn), totalEarnCoupon));
        appsAdapter.addAllData(mNativeAdDataList);
    }

    /**
     * Does nothing for zero or negative counts, so the earn row stays hidden until a positive
     * value arrives from the intent, a restore or a reward.
     */
    private void notifyCouponUpdate() {
        if (currentEarnCoupon > 0) {
            if (llEarnCoupon.getVisibility() == View.GONE) {
                llEarnCoupon.setVisibility(View.VISIBLE);
            }
            tvEarnCoupon.setText("+" + currentEarnCoupon);
        }
    }

    /**
     * Only the header back button registers this listener, so every click is treated as a back
     * request with its dialog checks.
     */
    @Override
    public void onClick(View v) {
        back();
    }

    /**
     * Holds the ad beans shown as download rows; each row delegates its UI to an ad-library holder
     * created in MyAppViewHolder.
     */
    public class MyAppsAdapter extends RecyclerView.Adapter<BookCoinChargeSuccActivity.MyAppViewHolder> {

        public List<IAdvBean> mData = new ArrayList<>();

        public Context mContext;

        public MyAppsAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public MyAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_ad_download_app, parent, false);
            return new MyAppViewHolder(mContext, view);
        }

        @Override
        public void onBindViewHolder(MyAppViewHolder holder, int position) {
            holder.onBind(mData.get(position));
        }

        /**
         * Appends to the existing rows rather than replacing them, then refreshes the whole list.
         */
        public void addAllData(List<IAdvBean> dataList) {
            if (dataList.size() > 10) {
                mData.addAll(dataList.subList(0, 9));
            } else {
                mData.addAll(dataList);
            }
            appsAdapter.notifyDataSetChanged();
        }

        /**
         * Matches rows by package name and switches each matching row to the rewarded look:
         * download button gone, a non-clickable already-rewarded button shown. Rows not currently
         * laid out have no view holder and are passed over by the instanceof check.
         */
        public void notifyRewardItem(String packageName) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getMaterial().getAppInfo().getPackageName().equals(packageName)) {
                    RecyclerView.ViewHolder viewHolder = rvDownloadApps.findViewHolderForAdapterPosition(i);
                    if (viewHolder instanceof MyAppViewHolder) {
                        MyAppViewHolder viewHolder1 = (MyAppViewHolder) viewHolder;
                        viewHolder1.mAdvHolder.makeDownloadBtnGone();
                        viewHolder1.btnAlreadyReward.setVisibility(View.VISIBLE);
                        viewHolder1.btnAlreadyReward.setClickable(false);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    /**
     * One row of the ad list; it owns a library download holder that renders the app and reports
     * its download state, while this class records status, login and reward side effects.
     */
    public class MyAppViewHolder extends RecyclerView.ViewHolder {

        public IAdAppDownloadAdvHolder mAdvHolder;
        public IAdvBean mItemData;
        public Context context;
        public ReaderButton btnAlreadyReward;
        public TextView tvItemAppEarnCoupon;

        public MyAppViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
        }

        /**
         * Each bind rebinds the same library holder to the new bean and attaches fresh status and
         * non-Wi-Fi listeners that capture that bean, so callbacks always refer to the row's
         * current app.
         */
        public void onBind(IAdvBean adBean) {
            mItemData = adBean;
            initViewHolderIfNeed();
            mAdvHolder.bind(adBean);
            mAdvHolder.initStyleBookCoin();
            mAdvHolder.setAppDownloadButtonStyle(2, CommonConfig.isNightMode);
            mAdvHolder.setAdvOnDownloadStatusChangedListener(new mOnDownloadStatusChangedListener(adBean));
            mAdvHolder.setAdvOnNonWifiDownloadListener(new mOnNonWifiDownloadListener());
            // Sorts a visible row into the status sets from the button state: installed and not
            // yet rewarded goes to openable, paused or installing goes to interested. These sets
            // decide which dialog back() shows.
            if (mAdvHolder.getView() != null && mAdvHolder.getView().getVisibility() == View.VISIBLE &&
                    mAdvHolder.getDownloadBtnStatus() == AdvAppStatus.INSTALLED && btnAlreadyReward.getVisibility() != View.VISIBLE) {
                putAppInfoFromStatusRecord(STATUS_OPENABLE, adBean.getMaterial().getAppInfo());
            } else if (mAdvHolder.getView() != null && mAdvHolder.getView().getVisibility() == View.VISIBLE &&
                    (mAdvHolder.getDownloadBtnStatus() == AdvAppStatus.PAUSE || mAdvHolder.getDownloadBtnStatus() == AdvAppStatus.INSTALLING)) {
                putAppInfoFromStatusRecord(STATUS_INTERESTED, adBean.getMaterial().getAppInfo());
            }
            // Exposure is reported on every bind of a visible row, so scrolling a row back into
            // view reports it again.
            if (mAdvHolder.getView() != null && mAdvHolder.getView().getVisibility() == View.VISIBLE) {
                new ExposureEvent.Builder("reading_pay").setUiname("APPbonus")
                        .setDataType("download").setDataID(adBean.getMaterial().getAppInfo().getPackageName()).build().commit();
            }
            // Shows the per-app coupon label once the ad rule has set couponNum, for example "+3"
            // after a bill count of 3.
            if (couponNum != -1 && tvItemAppEarnCoupon != null) {
                tvItemAppEarnCoupon.setText("书券 +" + couponNum);
            } else {
                tvItemAppEarnCoupon.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Creates the library holder only on the first bind of this ViewHolder and adds its target
         * view to the item root; later binds reuse it, which keeps the root from collecting
         * duplicate views.
         */
        private void initViewHolderIfNeed() {
            if (mAdvHolder == null) {
                ViewGroup rootView = (ViewGroup) itemView;
                mAdvHolder = AdApi.withClient().getAdManager().getAdvHolderFactoryManager().getAdAppDownloadAdvHolderFactory().factory(rootView.getContext(), rootView, 2);
                btnAlreadyReward = (ReaderButton) mAdvHolder.getAlreadyRewardBtn();
                tvItemAppEarnCoupon = (TextView) mAdvHolder.getTvItemAppEarnCoupon();
                rootView.addView(mAdvHolder.getTargetView());
            }
        }

        private void checkLoginSuccess() {
        }

        /**
         * Reports an app state for a package to the server; onInstall it is called with status 1.
         * A connection error stores the network-error text and shows it on the UI thread, while
         * success only logs.
         */
        public void saveRecord(String pkgName, long timeMillis, int status) {
            SaveAppAdvRecordTask task = new SaveAppAdvRecordTask(pkgName, timeMillis, status, new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionError(final ReaderProtocolTask task, Exception exp) {
                    Log.e(TAG, "save installed app record fail");
                    if (mHandler != null) {
                        toastMsg = SystemUtil.getStringById(R.string.book_coin_charge_app_adv_network_error);
                        runOnUiThread(() -> showMessageToast());
                    }
                }

                @Override
                public void onConnectionRecieveData(ReaderProtocolTask task, String result, long optime) {
                    Log.d(TAG, "save installed app record success");
                }
            });
            ReaderTaskHandler.getInstance().addTask(task);
        }

        /**
         * A logged-in user records the click at once. Otherwise the click is queued as the login
         * follow-up task and login is started; the record is written only when the result is 1,
         * and results 2 and 3 just log.
         */
        private void saveDownloadRecord(IAdvBean itemData) {
            if (BaseLoginManager.Companion.isLogin()) {
                clickAdv(itemData);
            } else {
                ILoginNextTask task = new ILoginNextTask() {
                    @Override
                    public void doTask(int loginResult) {
                        switch (loginResult) {
                            case 1:
                                Log.d(TAG, "login success");
                                clickAdv(itemData);
                                break;
                            case 2:
                                Log.d(TAG, "login fail");
                                break;
                            case 3:
                                Log.d(TAG, "login cancel");
                                break;
                            default:
                                break;
                        }
                    }
                };
                // The context is the activity passed to the adapter, so the cast reaches the
                // activity that owns the login flow.
                ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity) context;
                if (readerBaseActivity != null) {
                    readerBaseActivity.setLoginNextTask(task);
                    readerBaseActivity.startLogin();
                }
            }
        }

        /**
         * Marks the app as interested and stores a local AdvRecord with its package and the
         * current time. doOnAppOpen later needs this record to request a reward, and clearData
         * drops it after a day.
         */
        private void clickAdv(IAdvBean itemData) {
            putAppInfoFromStatusRecord(STATUS_INTERESTED, itemData.getMaterial().getAppInfo());
            AdvRecord advRecord = new AdvRecord();
            advRecord.text = itemData.getMaterial().getAppInfo().getPackageName();
            advRecord.timeMillis = System.currentTimeMillis();
            HwAppAdvHandler.getInstance().saveAppData(advRecord);
            Map<String, String> mPDTrack = new HashMap<String, String>();
            mPDTrack.put("posid", "29108");
            RDM.stat("ad_click_104054", mPDTrack);
            new ClickEvent.Builder("reading_pay").setUiname("APPbonus").setDataType("download")
                    .setDataID(itemData.getMaterial().getAppInfo().getPackageName()).build().commit();
        }

        /**
         * Called by the library when a download would use mobile data. With allowDataDownLoad
         * already set the download resumes directly; otherwise the user is asked first.
         */
        public class mOnNonWifiDownloadListener implements AdvOnNonWifiDownloadListener {
            private mOnNonWifiDownloadListener() {
            }

            @Override
            public boolean onNonWifiDownload(IAdvAppInfo info, long totalLength) {
                if (allowDataDownLoad) {
                    mAdvHolder.continueDownload();
                } else {
                    createShowAlertDlg();
                }
                // Returns false in both branches; the decision is made by calling continueDownload
                // or cancel on the holder.
                return false;
            }
        }

        /**
         * Positive button resumes this row's download and sets the static allowDataDownLoad for
         * later rows; negative cancels it and clears the flag, so the next non-Wi-Fi download asks
         * again.
         */
        private void createShowAlertDlg() {
            new ReaderAlertDialog.Builder(context).setTitle(
                    "提示").setMessage("当前无WIFI，是否允许使用流量？")
                    .setPositiveButton("使用流量", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mAdvHolder.continueDownload();
                            allowDataDownLoad = true;
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mAdvHolder.cancel();
                    allowDataDownLoad = false;
                }
            }).create().show();
        }


        /**
         * Per-row listener bound to one ad bean. DOWNLOADING saves the click record, which may
         * start login; INSTALLED moves the app from interested to openable and reports the install
         * with status 1; DOWNLOADFAILED shows a retry toast.
         */
        public class mOnDownloadStatusChangedListener implements  AdvOnDownloadStatusChangedListener {
            public IAdvBean itemData;

            public mOnDownloadStatusChangedListener(IAdvBean itemData) {
                this.itemData = itemData;
            }

            @Override
            public void onStatusChanged(AdvAppStatus status) {
                if (status == AdvAppStatus.DOWNLOADING) {
                    if (itemData != null && itemData.getMaterial().getAppInfo() != null) {
                        Log.i(TAG, itemData.getMaterial().getAppInfo().getPackageName() + " DOWNLOADING");
                    }
                    saveDownloadRecord(itemData);
                    RDM.stat("event_XA061", null);
                } else if (status == AdvAppStatus.INSTALLED) {
                    checkLoginSuccess();
                    // Openable is added before interested is removed; the two keys are separate
                    // sets, so the app is never missing from both while this runs.
                    putAppInfoFromStatusRecord(STATUS_OPENABLE, itemData.getMaterial().getAppInfo());
                    removeAppInfoFromStatusRecord(STATUS_INTERESTED, itemData.getMaterial().getAppInfo().getPackageName());
                    if (itemData != null && itemData.getMaterial().getAppInfo() != null) {
                        Log.i(TAG, itemData.getMaterial().getAppInfo().getPackageName() + " INSTALLED");
                        saveRecord(itemData.getMaterial().getAppInfo().getPackageName(), System.currentTimeMillis(), 1);
                    }
                    RDM.stat("event_XA062", null);
                } else if (status == AdvAppStatus.DOWNLOADFAILED) {
                    ToastUtils.showToast_Short(BookCoinChargeSuccActivity.this, getString(R.string.net_error_wait_retry));
                }
            }
        }
    }

    /**
     * Registers one listener on the library's process-wide download proxy, so installs are tracked
     * even for rows not on screen; onDestroy clears it. Only the IAdvAppInfo overload of onAppOpen
     * feeds the reward path.
     */
    private void setOpenAppCallBack() {
        //设置广告应用APP的打开回调
        AdApi.withClient().getAppDownloadProxy().setAppDownloadListener(new IAdvAppDownloadListener() {
            @Override
            public void onDownloadProgress(IAdvAppInfo info, int progress) {

            }

            @Override
            public void onStatusChanged(AdvAppStatus status, IAdvAppInfo info) {
                // Mirrors the row listener: an installed app leaves interested and becomes
                // openable, and a failed download shows a retry toast.
                if (status == AdvAppStatus.INSTALLED) {
                    removeAppInfoFromStatusRecord(STATUS_INTERESTED, info.getPackageName());
                    putAppInfoFromStatusRecord(STATUS_OPENABLE, info);
                } else if (status == AdvAppStatus.DOWNLOADFAILED) {
                    ToastUtils.showToast_Short(BookCoinChargeSuccActivity.this, getString(R.string.net_error_wait_retry));
                }
            }

            @Override
            public void onAppOpen(IAdvAppInfo info){
                Log.i(TAG,"onAppOpen " +info.getPackageName());
                doOnAppOpen(info);
            }

            @Override
            public void onAppOpen(String packageName) {

            }
        });
    }

    /**
     * The ad request is sent only after the rule arrives and is non-null; a missing rule leaves
     * couponNum at -1 and no list is shown. loadAdAppTime is stamped just before the request so
     * onAdSuccess can time it.
     */
    private void getAdAppList() {
        AdRuleLogic.fetchAdRule(30, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule rule) {
                if (rule != null) {
                    couponNum = rule.getBillCount();
                    loadAdAppTime = System.currentTimeMillis();
                    AdApi.withClient().getAdManager().getIntegralWallAdByType(BookCoinChargeSuccActivity.this, 30, 9, BookCoinChargeSuccActivity.this);
                }
            }
        });
    }

    @Override
    public void onAdSuccess(Object obj) {
        // Ignore ad results that arrive more than 5 seconds after the request
        if ((System.currentTimeMillis() - loadAdAppTime) > 5000) {
            return;
        }
        // A failed cast leaves the list null, which the size check below then ignores, so no rows
        // are built.
        List<IAdvBean> mNativeAdDataList = null;
        try {
            mNativeAdDataList = (List<IAdvBean>) obj;
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        this.mNativeAdDataList = mNativeAdDataList;
        // Example: a request sent at t and answered at t+4000 ms with 6 beans builds the list and
        // animates the block; the same answer at t+6000 ms was already dropped above.
        if (this.mNativeAdDataList != null && this.mNativeAdDataList.size() > 0) {
            Log.i(TAG, "app size: " + mNativeAdDataList.size());
            initRv();
            initAdAppData();
            showAdAppWithAnimation();
        }
    }

    /**
     * These wall callbacks are left empty; rewards on this screen come only through the app-open
     * path and getRewardTickets.
     */
    @Override
    public void onInstallCompleted(String s) {

    }

    @Override
    public void onReward(Object... objects) {

    }

    @Override
    public void onFail(String s) {

    }

    @Override
    public void onRewardFail(Object... objects) {

    }

    @Override
    public boolean handleMessageImp(Message msg) {
        // Runs on the handler's thread for messages posted by doOnAppOpen and getRewardTickets,
        // and always passes the message on to super afterwards.
        switch (msg.what) {
            case APP_OPEN:
                // Set before the reward request so a second open is ignored by doOnAppOpen and the
                // reward or error toast waits for onResume.
                isAppOpen = true;
                getRewardTickets((String) msg.obj);
                RDM.stat("event_XA063", null);
                break;
            case ADV_ALREADY_OBTAIN_TICKET:
                // Rows rebind to show the rewarded state; the toast waits for onResume unless the
                // page has already resumed.
                if (isAppOpen) {
                    messageSignal = MESSAGE_SIGNAL_REWARD_COUPON;
                } else {
                    showRewardToast();
                }
                if (appsAdapter != null) {
                    appsAdapter.notifyDataSetChanged();
                }
                break;
            case ADV_OBTAIN_TICKET_FAILED:
                String errMsg = (String) msg.obj;
                // An empty or null message shows no toast and leaves messageSignal unchanged.
                if (errMsg != null && !errMsg.isEmpty()) {
                    if (isAppOpen) {
                        messageSignal = MESSAGE_SIGNAL_ERROR;
                    } else {
                        showMessageToast();
                    }
                }
                break;
            default:
                break;
        }
        return super.handleMessageImp(msg);
    }

    /**
     * Asks the server for the reward of one package and turns the answer into a handler message. A
     * connection error sends ADV_OBTAIN_TICKET_FAILED with the network-error text. Code 0 with a
     * body sends ADV_ALREADY_OBTAIN_TICKET; code 0 without a body, or any other code, sends
     * ADV_OBTAIN_TICKET_FAILED with a generic or server message. A parse exception only sets
     * toastMsg and sends nothing.
     */
    public void getRewardTickets(final String adv) {
        ObtainAdvRewardTask task = new ObtainAdvRewardTask(adv, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(final ReaderProtocolTask task, Exception exp) {
                toastMsg = SystemUtil.getStringById(R.string.book_coin_charge_app_adv_network_error);
                if (mHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = ADV_OBTAIN_TICKET_FAILED;
                    msg.obj = toastMsg;
                    mHandler.sendMessage(msg);
                }
                Log.e(TAG, "onConnectionError   " + exp.getMessage());
                Log.printErrStackTrace(exp, null, null);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String result, long optime) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when "code" is absent, so a reply with no code field is
                    // handled as success. Example: {"code":0,"body":{"coinsNum":3}} sends
                    // ADV_ALREADY_OBTAIN_TICKET with obj 3.
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    if (mHandler != null) {
                        Message msg = Message.obtain();
                        if (code == 0) {
                            if (jsonObject.has("body")) {
                                JSONObject body = jsonObject.optJSONObject("body");
                                int couponNum = body.optInt("coinsNum");
                                msg.what = ADV_ALREADY_OBTAIN_TICKET;
                                msg.obj = couponNum;
                                // Deleting the local record makes hasAppData false for this
                                // package, so a later open of the same app does not request the
                                // reward again.
                                HwAppAdvHandler.getInstance().deleteAppData(adv);
                                // Map and row changes go through runOnUiThread because this
                                // network callback may not run on the UI thread.
                                runOnUiThread(() -> {
                                    removeAppInfoFromStatusRecord(STATUS_OPENABLE, adv);
                                    appsAdapter.notifyRewardItem(adv);
                                });
                            } else {
                                Log.i(TAG, "object has body is false");
                                toastMsg = SystemUtil.getStringById(R.string.book_coin_charge_app_adv_network_error);
                                msg.what = ADV_OBTAIN_TICKET_FAILED;
                                msg.obj = toastMsg;
                            }
                        } else {
                            toastMsg = message;
                            msg.what = ADV_OBTAIN_TICKET_FAILED;
                            msg.obj = toastMsg;
                        }
                        // Every sent message carries the package under "pkgName", whether it
                        // reports success or failure.
                        Bundle bundle = new Bundle();
                        bundle.putString("pkgName", adv);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                    toastMsg = SystemUtil.getStringById(R.string.book_coin_charge_app_adv_network_error);
                }
            }
        });
        task.appendParam("positionId", String.valueOf(30));
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * This and the three helpers below require the status key to exist in appInfoStatusRecordMap,
     * which initData guarantees for "interested" and "openable".
     */
    private boolean containsAppInfoFromStatusRecord(String status, String pkgName) {
        return appInfoStatusRecordMap.get(status).containsKey(pkgName);
    }

    private IAdvAppInfo getAppInfoFromStatusRecord(String status, String pkgName) {
        return appInfoStatusRecordMap.get(status).get(pkgName);
    }

    /**
     * Keeps the first info stored for a package and ignores later ones; performOpenAppInfo
     * compares that first info's unique id with the bean.
     */
    private void putAppInfoFromStatusRecord(String status, IAdvAppInfo info) {
        Map<String, IAdvAppInfo> record = appInfoStatusRecordMap.get(status);
        if (!record.containsKey(info.getPackageName())) {
            record.put(info.getPackageName(), info);
        }
    }

    /**
     * Removing a package that is not in the set changes nothing.
     */
    private void removeAppInfoFromStatusRecord(String status, String pkgName) {
        appInfoStatusRecordMap.get(status).remove(pkgName);
    }

    /**
     * Handles both the header button and the back key. With any tracked app and a known couponNum
     * it shows dialog 802 if some app is openable, else 801, and stays open; otherwise it
     * finishes. Example: one paused download and nothing installed gives 801.
     */
    private void back() {
        new ClickEvent.Builder("reading_pay").setDataType("close").setUiname("APPbonus").build().commit();
        if (isInterestedAdApp() && couponNum != -1) {
            if (appInfoStatusRecordMap.get(STATUS_OPENABLE).size() > 0) {
                showFragmentDialog(802);
            } else {
                showFragmentDialog(801);
            }
           return;
        }
        finish();
    }

    /**
     * True when either status set holds at least one package.
     */
    private boolean isInterestedAdApp() {
        return appInfoStatusRecordMap.get(STATUS_INTERESTED).size() > 0 || appInfoStatusRecordMap.get(STATUS_OPENABLE).size() > 0;
    }

    /**
     * Needs a known couponNum; the block fades from 0 to 1 and moves down by 20 dp over 500 ms,
     * and its exposure is reported once with it.
     */
    public void showAdAppWithAnimation() {
        if (!mIsShowing && clEarnCouponBlock != null) {
            if (couponNum != -1) {
                mIsShowing = true;
                clEarnCouponBlock.setAlpha(0f);
                clEarnCouponBlock.setVisibility(View.VISIBLE);
                clEarnCouponBlock.animate().alpha(1f).translationY(DisplayUtils.dp2px(clEarnCouponBlock.getContext(), 20)).setDuration(500).start();
                new ExposureEvent.Builder("reading_pay").setUiname("APPbonus").build().commit();
            }
        }
    }

    /**
     * Adds one app's couponNum to the running total and shows it with a toast. Example: 5 current
     * coupons and couponNum 2 show "+7" in the earn row and "+2" in the toast.
     */
    private synchronized void showRewardToast() {
        messageSignal = MESSAGE_SIGNAL_NORMAL;
        currentEarnCoupon += couponNum;
        notifyCouponUpdate();
        ReaderToast toast = ReaderToast.makeText(this, new SpanUtils().append("+" + couponNum).setForegroundColor(Color.parseColor("#FBCD3F")).append("   已获得").create(), R.drawable.ic_adv_earn_coupon_toast, 1500, true);
        toast.show();
    }

    /**
     * Shows whatever toastMsg holds at call time and clears any pending toast signal.
     */
    private synchronized void showMessageToast() {
        messageSignal = MESSAGE_SIGNAL_NORMAL;
        ReaderToast.makeText(this, toastMsg, 1).show();
    }

    /**
     * Used by the positive button of dialog 802. It finds the first bean whose package is openable
     * and whose unique id matches the stored info, then taps that row's download button if the row
     * is laid out; the loop stops at that first match either way.
     */
    private void performOpenAppInfo() {
        if (appInfoStatusRecordMap.get(STATUS_OPENABLE).size() == 0) {
            return;
        }
        if (mNativeAdDataList == null) {
            return;
        }
        for (int i = 0; i < mNativeAdDataList.size(); i++) {
            IAdvBean itemData = mNativeAdDataList.get(i);
            if (itemData.getMaterial().getAppInfo() != null && containsAppInfoFromStatusRecord(STATUS_OPENABLE, itemData.getMaterial().getAppInfo().getPackageName())) {
                if (TextUtils.equals(getAppInfoFromStatusRecord(STATUS_OPENABLE, itemData.getMaterial().getAppInfo().getPackageName()).getUniqueId(), itemData.getMaterial().getAppInfo().getUniqueId())) {
                    RecyclerView.ViewHolder viewHolder = rvDownloadApps.findViewHolderForAdapterPosition(i);
                    if (viewHolder instanceof MyAppViewHolder) {
                        MyAppViewHolder myViewHolder = (MyAppViewHolder) viewHolder;
                        myViewHolder.mAdvHolder.performAppDownloadButtonClick();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only the earned coupon count is saved; the ad list and status sets are rebuilt by onCreate's
     * fetch.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentEarnCoupon", currentEarnCoupon);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A saved count of 0 or less leaves the value from the intent in place.
        if (savedInstanceState.getInt("currentEarnCoupon", 0) > 0) {
            currentEarnCoupon = savedInstanceState.getInt("currentEarnCoupon", 0);
            notifyCouponUpdate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row re-reads each library holder's button state, so installs that
        // happened while away update the status sets and row buttons.
        if (appsAdapter != null) {
            appsAdapter.notifyDataSetChanged();
        }
        if (isAppOpen) {
            isAppOpen = false;
            // Reward and error toasts wait for the first resume after an app open.
            // handleMessageImp sets messageSignal while the open is pending.
            if (messageSignal == MESSAGE_SIGNAL_REWARD_COUPON) {
                // Cleared before the call as well; showRewardToast clears it again on its own.
                messageSignal = MESSAGE_SIGNAL_NORMAL;
                showRewardToast();
            } else if (messageSignal == MESSAGE_SIGNAL_ERROR){
                showMessageToast();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the global listener so the download proxy stops calling into this finished
        // activity.
        AdApi.withClient().getAppDownloadProxy().setAppDownloadListener(null);
        super.onDestroy();
    }

    /**
     * Requests a reward only when no open is already pending and the user is logged in. A
     * background DB task checks for the local record saved on download and, if found, posts
     * APP_OPEN with the package. The open click event is committed whether or not a record exists.
     */
    private void doOnAppOpen(IAdvAppInfo info) {
        if (isAppOpen) {
            return;
        }
        if (BaseLoginManager.Companion.isLogin()) {
            ReaderDBTask task = new ReaderDBTask() {
                @Override
                public void run() {
                    if (HwAppAdvHandler.getInstance().hasAppData(info.getPackageName())) {
                        if (mHandler != null) {
                            Message msg = Message.obtain();
                            msg.what = APP_OPEN;
                            msg.obj = info.getPackageName();
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            };
            ReaderTaskHandler.getInstance().addTask(task);
            new ClickEvent.Builder("reading_pay").setUiname("APPBonus").
                    setDataType("open").setDataID(info.getPackageName()).build().commit();
        }
    }

    @Override
    public Dialog createDialog(int fromDialogId, Bundle args) {
        AppDialog dialog;
        switch (fromDialogId) {
            case 801:
                dialog = new MyReaderAlertDialog.Builder(this, getDialogThemeId()).setMessage(getResources().getString(R.string.book_coin_charge_remind_app_download)).create();
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.book_coin_charge_continue_download),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.book_coin_charge_no_need_ad_app),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                break;
            case 802:
                dialog = new MyReaderAlertDialog.Builder(this, getDialogThemeId()).setMessage(String.format(getResources().getString(R.string.book_coin_charge_remind_app_open), couponNum)).create();
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.book_coin_charge_open_downloaded_app),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                performOpenAppInfo();
                            }
                        });
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.book_coin_charge_no_need_ad_app),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                break;
            default:
                dialog = null;
                break;
        }
        ScreenModeUtils.setNavigationStatusColor(dialog.getDialog(), getResources().getColor(R.color.translucent));
        return dialog.getDialog();
    }

    /**
     * Cached dialog theme resource; 0 means it has not been resolved yet.
     */
    public int themeResId;

    /**
     * Looks up the framework "alertDialogTheme" attribute by name and resolves it against this
     * activity's theme once; if it resolves to 0, the lookup runs again on the next call.
     */
    public int getDialogThemeId() {
        if (themeResId == 0) {
            TypedValue outValue = new TypedValue();
            int theme = Resources.getSystem().getIdentifier("alertDialogTheme", "attr", "android");
            getTheme().resolveAttribute(theme, outValue, true);
            themeResId = outValue.resourceId;
        }
        return themeResId;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and sends it through back(), so the leave dialogs can stop the
        // activity from finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
