/*
 * Shows one app-promotion entry through a holder view made by the ad SDK, and reports download and
 * install events for that app. setmItemData stores the bean and its package name, and attachView
 * lazily creates the holder, binds the bean and attaches a download-status listener and a
 * mobile-network listener. A DOWNLOADING status saves a local click record and sends a click stat.
 * An INSTALLED status queues a server record through saveRecord. Both wait for login when the user
 * is logged out. The static NativePageFragmentForAdv.allowNonWifiDownload flag carries the user's
 * mobile-data choice across cards. setAlreadyObtainStatus dereferences mAdvHolder, so attachView
 * must have run first.
 */
package com.qq.reader.module.bookstore.advdata;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import app.advertisement.model.AdvRecord;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.adv.handler.HwAppAdvHandler;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.SaveAppAdvRecordTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.bookstore.dataprovider.fragment.NativePageFragmentForAdv;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.AdvOnNonWifiDownloadListener;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IIntegralWallAdvHolder;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvAppInfo;
import com.ixlefen.cooperate.adsdk.interf.model.IAdvBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ListAppAdvCard extends BaseCard {

    public static final String TAG = "ListAppAdvCard";

    /**
     * Created once by initViewHolderIfNeed and reused on later attachView calls; null before the
     * first attach.
     */
    public IIntegralWallAdvHolder mAdvHolder;
    public IAdvBean mItemData = null;
    /**
     * Stays -1 until setTicketNums is called; attachView passes it to the holder's setTicketData.
     */
    public int ticketNums = -1;
    /**
     * Set to true only by setAlreadyObtainStatus; attachView passes it to the holder, so a rebind
     * keeps the obtained state.
     */
    public boolean isAlreadyObtain = false;

    /**
     * Filled by setmItemData from the bean's app info; it keeps its previous value when the new
     * bean or its material is null.
     */
    public String mPkgName;

    public ListAppAdvCard(String cardRootName) {
        super(cardRootName);
        mDataState = 1001;
    }

    /**
     * Does nothing when already logged in. Otherwise it registers a login callback on the host
     * activity and starts login, and only result code 1 saves the install record. The caller uses
     * it in the INSTALLED branch when the user is logged out.
     */
    private void checkLoginSuccess() {
        if (!BaseLoginManager.Companion.isLogin()) {
            ILoginNextTask next = new ILoginNextTask() {//注册登录后监听
                @Override
                public void doTask(int resultCode) {
                    // Codes 2 and 3 and any other code are only logged or ignored, so the install
                    // record is dropped unless login succeeds.
                    switch (resultCode) {
                        case 1: // 登录成功
                            com.tencent.mars.xlog.Log.d(TAG, "login success");
                            // The timestamp is taken when login succeeds, not when the install was
                            // reported.
                            saveRecord(getAppPackageName(), System.currentTimeMillis(), 1);
                            break;
                        case 2: // 登录失败
                            com.tencent.mars.xlog.Log.d(TAG, "login fail");
                            break;
                        case 3: // 取消登录
                            com.tencent.mars.xlog.Log.d(TAG, "login cancel");
                            break;
                    }
                }
            };

            // Nothing happens if the host activity is null; the callback is then never registered.
            ReaderBaseActivity activity = (ReaderBaseActivity) getEvnetListener().getFromActivity();
            if (activity != null) {
                activity.setLoginNextTask(next);
                activity.startLogin();
            }
        }
    }

    public class DownloadStatusListener implements AdvOnDownloadStatusChangedListener {
        @Override
        public void onStatusChanged(AdvAppStatus newStatus) {
            // Only DOWNLOADING and INSTALLED are handled; all other statuses fall through with no
            // effect.
            if (newStatus == AdvAppStatus.DOWNLOADING) {
                com.tencent.mars.xlog.Log.i(TAG, getAppPackageName() + " DOWNLOADING");

                // 上报点击事件,关联到积分墙广告上
                saveDownloadRecord();
                // The stat is sent at once, even when the click record itself is waiting for
                // login.
                RDM.stat("event_XA061", null);
            } else if (newStatus == AdvAppStatus.INSTALLED) {
                // 阅读券处理：上报安装事件
                com.tencent.mars.xlog.Log.i(TAG, getAppPackageName() + " INSTALLED");
                if (BaseLoginManager.Companion.isLogin()) {
                    saveRecord(getAppPackageName(), System.currentTimeMillis(), 1);
                } else {
                    checkLoginSuccess();
                }
                // The install stat is also sent before any login finishes.
                RDM.stat("event_XA062", null);
            }
        }
    }

    /**
     * 弹窗提示运营商网络流量
     */
    public class NonWifiDownloadListener implements AdvOnNonWifiDownloadListener {
        @Override
        public boolean onNonWifiDownload(IAdvAppInfo appInfo, long apkSize) {
            // Once the user has accepted in the dialog, the flag is true and later mobile-network
            // downloads continue without asking.
            if (NativePageFragmentForAdv.allowNonWifiDownload) {
                mAdvHolder.continueDownload(); // 继续下载apk
            } else {
                createShowAlertDlg();
            }

            // Returns false from both branches.
            return false;
        }
    }

    /**
     * Returns "" rather than null when there is no bean or material, so callers always pass a
     * string to saveRecord.
     */
    private String getAppPackageName() {
        String ret = "";
        if (mItemData != null && mItemData.getMaterial() != null) {
            ret = mItemData.getMaterial().getAppInfo().getPackageName();
        }
        return ret;
    }

    /**
     * Does nothing without a host activity. Confirming continues the download and sets the shared
     * flag to true. Cancelling cancels the download and sets it to false, so the next
     * mobile-network download asks again.
     */
    private void createShowAlertDlg() {
        ReaderBaseActivity activity = (ReaderBaseActivity) getEvnetListener().getFromActivity();
        if (null == activity) {
            return;
        }

        new ReaderAlertDialog.Builder(activity)
                .setTitle(com.huawei.hnreader.R.string.feedback_dialog_title)
                .setMessage(2131689623)
                .setPositiveButton(2131692547, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //继续下载APP
                        mAdvHolder.continueDownload();
                        NativePageFragmentForAdv.allowNonWifiDownload = true;
                    }
                })
                .setNegativeButton(com.qq.reader.common.login.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //取消下载
                        mAdvHolder.cancel();
                        NativePageFragmentForAdv.allowNonWifiDownload = false;
                    }
                }).create().show();
    }

    private void initViewHolderIfNeed() {
        if (mAdvHolder == null) {
            // The card's root view must be a ViewGroup, because the SDK view is added into it.
            ViewGroup parent = (ViewGroup) getRootView();
            mAdvHolder = AdApi.withClient().getAdManager()
                    .getAdvHolderFactoryManager()
                    .getIntegralWallAdvHolderFactory()
                    .createAdvHolder(parent.getContext(), parent, -1);
            // The null check above keeps repeated attachView calls from adding a second SDK view
            // to the root.
            parent.addView(mAdvHolder.getTargetView());
        }
    }

    /**
     * Records the click at once when logged in. Otherwise it records the click only after a login
     * that reports result code 1.
     */
    private void saveDownloadRecord() {
        if (BaseLoginManager.Companion.isLogin()) {
            clickAdv(mItemData);
        } else {
            ILoginNextTask next = new ILoginNextTask() {//注册登录后监听
                @Override
                public void doTask(int resultCode) {
                    switch (resultCode) {
                        case 1: // 登录成功
                            Log.d(TAG, "login success");
                            clickAdv(mItemData);
                            break;
                        case 2: // 登录失败
                            Log.d(TAG, "login fail");
                            break;
                        case 3: // 取消登录
                            Log.d(TAG, "login cancel");
                            break;
                    }
                }
            };

            ReaderBaseActivity activity = (ReaderBaseActivity) getEvnetListener().getFromActivity();
            if (activity != null) {
                activity.setLoginNextTask(next);
                activity.startLogin();
            }
        }
    }

    /**
     * advBean must be non-null because it is dereferenced directly. When it has no material,
     * record.text keeps its default. The record is saved locally through HwAppAdvHandler, and the
     * stat carries the fixed position id 29108.
     */
    private void clickAdv(IAdvBean advBean) {
        AdvRecord record = new AdvRecord();
        if (advBean.getMaterial() != null)
            record.text = advBean.getMaterial().getAppInfo().getPackageName();
        record.timeMillis = System.currentTimeMillis();
        HwAppAdvHandler.getInstance().saveAppData(record);

        // 广告点击事件上报
        Map<String, String> map = new HashMap<>();
        map.put("posid", "29108");
        RDM.stat("ad_click_104054", map);
    }

    @Override
    public void attachView() {
        initViewHolderIfNeed();
        // Binds before the listeners are attached, and replaces the listeners with fresh instances
        // on every attach.
        mAdvHolder.bind(mItemData);
        mAdvHolder.setAdvOnDownloadStatusChangedListener(new DownloadStatusListener());
        mAdvHolder.setAdvOnNonWifiDownloadListener(new NonWifiDownloadListener());
        // When logged out, the hide view is shown and made clickable, and clicking it starts
        // login. That login's result is only logged here. The host must be a
        // NativePageFragmentForAdv, or the casts below fail.
        if (!BaseLoginManager.Companion.isLogin()) {
            mAdvHolder.getHideView().setVisibility(View.VISIBLE);
            mAdvHolder.getHideView().setClickable(true);
            mAdvHolder.getHideView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ReaderBaseActivity) ((NativePageFragmentForAdv) getEvnetListener()).getActivity()).setLoginNextTask(new ILoginNextTask() {//注册登录后监听
                        @Override
                        public void doTask(int resultCode) {
                            switch (resultCode) {
                                case 1: // 登录成功
                                    Log.d(TAG, "login onLoginSuccess");
                                    break;
                                case 2: // 登录失败
                                    Log.d(TAG, "login onLoginFail");
                                    break;
                                case 3: // 取消登录
                                    Log.d(TAG, "login onLoginCancel");
                                    break;
                            }
                        }
                    });
                    ((ReaderBaseActivity) ((NativePageFragmentForAdv) getEvnetListener()).getActivity()).startLogin();
                }
            });
        } else {
            // Hidden when logged in, so a card attached after login no longer shows the login
            // overlay.
            mAdvHolder.getHideView().setVisibility(View.GONE);
        }
        // Passes -1 when setTicketNums was never called.
        mAdvHolder.setTicketData(getRootView().getContext(), ticketNums, isAlreadyObtain);
        // The divider depends on whether this card is the bottom item of its list.
        mAdvHolder.setDivider(isBottomItem());
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        return true;
    }

    @Override
    public int getResLayoutId() {
        return 2131493560;
    }

    public String getmPkgName() {
        return mPkgName;
    }

    /**
     * 保存已安装应用记录
     */
    public void saveRecord(String pkgName, long timeMillis, int status) {
        // Both callers pass status 1. The listener only logs success or failure, and a failed
        // upload is not retried.
        SaveAppAdvRecordTask task = new SaveAppAdvRecordTask(pkgName, timeMillis, status, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                com.tencent.mars.xlog.Log.e(TAG, "save installed app record fail");
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String ret, long bookId) {
                com.tencent.mars.xlog.Log.d(TAG, "save installed app record success");
            }
        });
        // The task is queued on the shared ReaderTaskHandler rather than run on the calling
        // thread.
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public void setmItemData(IAdvBean data) {
        mItemData = data;
        // Keeps mPkgName in step with the bean, but it does not clear the name when the new bean
        // is null.
        if (mItemData != null && mItemData.getMaterial() != null)
            mPkgName = mItemData.getMaterial().getAppInfo().getPackageName();
    }

    public void setTicketNums(int ticketNums) {
        this.ticketNums = ticketNums;
    }

    public void setAlreadyObtainStatus() {
        isAlreadyObtain = true;
        // Swaps the ticket count for the obtained label right away, without waiting for a rebind.
        mAdvHolder.getTicketNumLayout().setVisibility(View.GONE);
        mAdvHolder.getAlreadyObtainTv().setVisibility(View.VISIBLE);
    }
}
