/*
 * Shows an entry card that leads to the gene settings page and asks the user to log in first when
 * needed. attachView stores the activity and sets a click listener, which calls goToGeneOrLogin
 * and reports the click. goToGeneOrLogin checks the network, then either opens the page directly
 * or registers a post-login task on the activity and starts login. attachView and exposeDataItem
 * each report an exposure, through two different stat paths.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.bookstore.R;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐页设置基因入口
 *
 */
public class DataItemSetGene extends BaseDataItem<DataItemBean> {

    /**
     * Set to true once attachView has run.
     */
    private boolean mAttached = false;
    /**
     * This is stored by attachView for the click path. goToGeneOrLogin returns early when it is
     * null.
     */
    private Activity mActivity;
    private View setGenView;

    public DataItemSetGene() {
    }

    @Override
    public int getResLayoutId() {
        return R.layout.feed_column_set_gene;
    }

    @Override
    public boolean attachView() throws Exception {
        mAttached = true;
        mActivity = getActivity();

        BaseViewHolder holder = mViewHolder.get();
        setGenView = holder.getView(R.id.person_gen_view);
        // A click is reported twice: once through DataItemStatUtils inside goToGeneOrLogin and
        // once through the ClickEvent built in this listener.
        setGenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToGeneOrLogin();
                // 点击上报
                new ClickEvent.Builder("jingxuan").setDataType("gene")
                        .setPageDataID(getStatPageId()).build().commit();
            }
        });
        // 曝光上报
        new ExposureEvent.Builder("jingxuan").setDataType("gene")
                .setPageDataID(getStatPageId()).build().commit();
        return true;
    }

    /**
     * 点击按钮事件 判断是否已登录
     */
    private void goToGeneOrLogin() {
        // This is reported before the null and network checks, so it also counts clicks that go
        // nowhere.
        DataItemStatUtils.statClick(this,"gene",null);
        if (mActivity == null){
            return;
        }
        // With no network, a toast is shown and neither login nor the jump starts.
        if (!NetUtils.isNetworkAvaiable()) {
            ReaderToast.makeText(mActivity, R.string.net_disconnect_toast, Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isLogin = LoginManager.Companion.isLogin();
        if (!isLogin) {
            if (mActivity != null) {
                // 登录成功后跳转到基因页
                ((ReaderBaseActivity) mActivity).setLoginNextTask(new ILoginNextTask() {
                    @Override
                    public void doTask(int requestCode) {
                        if (requestCode == 1 && mActivity != null &&
                                ((ReaderBaseActivity) mActivity).isActive()) {
                            // The jump is posted to the activity's UI thread rather than run
                            // directly inside doTask.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToGene(mActivity);
                                }
                            });

                        }
                    }
                });
                ((ReaderBaseActivity) mActivity).startLogin();
            }
        } else {
            goToGene(mActivity);
        }
    }

    /**
     * 跳转到基因页
     */
    private void goToGene(Activity activity) {
        String title = activity.getString(R.string.bookrecommend);
        JumpActivityParameter parameter = new JumpActivityParameter();
        Map<String, String> hashMap = new HashMap<>();
        //设置基因的type
        hashMap.put("type", "exclusiverecommend");
        // The page is opened with request code 30001. The title comes from the bookrecommend
        // string, and the type parameter is passed as JSON.
        parameter.setRequestCode(30001);
        JumpActivityUtil.goGenSetActivity(activity, title, parameter.setJsonParamater(hashMap));
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        DataItemStatUtils.statExposure(this,"gene",null);
    }
}
