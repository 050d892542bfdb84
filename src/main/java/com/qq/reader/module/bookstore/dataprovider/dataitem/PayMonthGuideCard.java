/*
 * Shows a monthly-subscription promotion card with a full-width button and a profile area. Either
 * one opens the subscription purchase or starts login. attachView stores the holder and activity,
 * and a shared helper fills the button text and guide text. When the user is logged in, attachView
 * requests profile data, and a successful result rebinds the same views on the main thread. The
 * view getters read the holder field, so they work only after attachView has set it.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.readertask.protocol.ProfileInfoManager;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.utils.BranchDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.service.pay.PayService;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

/**
 * 本卡片主要用于包月的推广引导
 */
public class PayMonthGuideCard extends BaseDataItem<DataItemBean> implements View.OnClickListener {

    private static final String TAG = "PayMonthGuide";
    /**
     * This is set in attachView and read by both view getters.
     */
    private BaseViewHolder holder;
    private Activity mActivity;

    @Override
    public int getResLayoutId() {
        return R.layout.localstore_card_fullwidthbtn_forchannel;
    }

    private View getProfileLayout() {
        return holder.getView(R.id.profile_layout);
    }

    private TextView getFullWidthButton() {
        return (TextView) holder.getView(R.id.btn_more);
    }

    @Override
    public boolean attachView() throws Exception {
        holder = mViewHolder.get();
        mActivity = getActivity();
        // All binding depends on these three checks. If any value is null, no listener is set and
        // false is returned.
        if (mActivity != null && mItemData != null && holder != null){
            initViews();
            getFullWidthButton().setOnClickListener(this);
            getProfileLayout().setOnClickListener(this);
            // Profile data is fetched only for logged-in users, and its success reruns initViews.
            if (isLogin()) {
                getProfileData();
            }
            return true;
        }
        return false;
    }

    // 对样式进行初始化
    public void initViews() {
        // Returns before touching any view when attachView has not yet stored a holder.
        if (holder == null) return;
        // 按钮
        getFullWidthButton().setEnabled(true);
        // 按钮文字和引导文字
        BranchDataItemUtils.dealVip(holder,mActivity,mItemData);
    }

    // 点击事件， 用作跳转购买页面
    @Override
    public void onClick(View v) {
        // When offline, a toast is shown and no click is reported.
        if (!NetUtils.isNetworkAvaiable()) {
            ToastUtils.showToast_Short(mActivity, R.string.net_error_retrylater);
            return;
        }
        if (isLogin()) {
            // PayService is initialized with the activity right before the subscription page is
            // opened.
            PayService.initialize(mActivity);
            PayService.openVip(mActivity);
        } else {
            doLogin();
        }
        // The click is reported after either path, using the button's current text as the usertype
        // value.
        statClickFullWidthBtn();
    }

    public void getProfileData() {
        Log.d(TAG, "getProfileData ");
        ProfileInfoManager pim = new ProfileInfoManager();
        pim.setOnGetProfileNetDataListener(new ProfileInfoManager.OnGetProfileNetDataListener() {

            // 用最新的 profile 数据刷新视图
            private void refreshViews() {
                initViews();
            }

            @Override
            public void onGetProfileNetDataSuccess(final int auth, final boolean isVip) {
                // The rebind is posted to the main looper so the views change on the UI thread. It
                // takes its data from the helper, not from auth or isVip.
                new Handler(Looper.getMainLooper()).post(() -> refreshViews());
            }

            @Override
            public void onGetProfileNetDataError() {
                // nothing to do now
            }
        });
        pim.getProfileNetData();
    }

    public void statClickFullWidthBtn() {
        DataItemStatUtils.statClick("J_176",this,"usertype",getFullWidthButton().getText().toString());
    }

    private boolean isLogin() {
        return LoginManager.Companion.isLogin();
    }

    private void doLogin() {
        if (mActivity != null) {
            // Login is started with code 0, and nothing happens when no activity is held.
            LoginManager.login(mActivity, 0);
        }
    }

}
