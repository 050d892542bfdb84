/*
 * Binds the welfare card, whose header text, action and link come from the first element of the
 * item's element list. Its subtitle shows today's listening time, which is fetched asynchronously
 * and written back through showListenTime. When isGift is 1, a gift-package panel is shown; a tap
 * logs a click and claims the gift, and if the user is not logged in the claim is deferred until a
 * successful login. Network results are posted through runOnUiThread before views are changed.
 * attachView must run first, because the callbacks use the fields it fills: mTvAudioBookTime and
 * the two gift button views.
 */
package com.qq.reader.audiobook.home.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.AudioHomeGiftResponseBean;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.bean.DataItemElement;
import com.qq.reader.audiobook.home.task.AudioHomeGiftTask;
import com.qq.reader.audiobook.home.utils.DataItemStatUtils;
import com.qq.reader.audiobook.player.reporttime.AudioTimeReporter;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataItemWeal extends BaseDataItem<DataItemBean> {

    /**
     * A value of 1 shows the gift panel and any other value hides it; itemCount is only shown in
     * the ticket text.
     */
    int isGift;
    int itemCount;
    private TextView mTvAudioBookTime;
    /**
     * Holds the minutes from the last successful query, so the error path can still show that
     * figure.
     */
    private long mListenMinutes;

    /**
     * Kept as fields so the gift response handler can swap the unclaimed button for the claimed
     * one.
     */
    View weal_gift_package_btn;
    ImageView weal_gift_package_btn_get;

    public DataItemWeal(int isGift, int itemCount) {
        super();
        this.isGift = isGift;
        this.itemCount = itemCount;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.audio_home_card_weal;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean attachView() throws Exception {

        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        final Activity activity = getActivity();

        final BaseViewHolder viewHolder = (BaseViewHolder) mViewHolder.get();
        final DataItemBean headerDataItem = mItemData;
        // Only the first element is used; a null or empty element list makes this line throw out
        // of attachView.
        final DataItemElement dataListBean = headerDataItem.getElementList().get(0);
        if (viewHolder.getView(R.id.iv_icon) != null) {
            viewHolder.getView(R.id.iv_icon).setVisibility(View.GONE);
        }
        TextView title = (TextView) viewHolder.getView(R.id.tv_subtitle_title);
        if (title != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(dataListBean.getTitle());
        }

        // The field is set before the query starts because showListenTime later writes to this
        // view.
        mTvAudioBookTime = (TextView) viewHolder.getView(R.id.tv_subtitle_desc);
        mTvAudioBookTime.setVisibility(View.VISIBLE);
        queryAudioBookTime(activity);

        viewHolder.getView(R.id.group_more).setVisibility(View.VISIBLE);
        TextView more = (TextView) viewHolder.getView(R.id.tv_subtitle_more);
        more.setText(dataListBean.getAction());

        final DataItemWeal self = this;
        viewHolder.getView(R.id.base_list_header).setOnClickListener(v -> {
            if (URLCenter.isMatchQURL(dataListBean.getQurl()) && activity != null) {
                URLCenter.excuteURL(activity, dataListBean.getQurl());
            }
            // The header click is reported with beacon J_009 and the first element's bid as the
            // tab value, whether or not the qurl opened.
            DataItemStatUtils.statClick("J_009", self, "tab", dataListBean.getBid());
        });

        if(isGift == 1){
            viewHolder.getView(R.id.weal_gift_package).setVisibility(View.VISIBLE);
            TextView weal_gift_package_ticket = (TextView)viewHolder.getView(R.id.weal_gift_package_ticket);
            // itemCount is turned into a String before it is placed into the ticket format string.
            weal_gift_package_ticket.setText(String.format(BaseApplication.getInstance().getString(
                    R.string.audio_home_gift_ticket), itemCount+""));
            weal_gift_package_btn = viewHolder.getView(R.id.weal_gift_package_btn);
            weal_gift_package_btn_get = (ImageView)viewHolder.getView(R.id.weal_gift_package_btn_get);
            // Each bind resets the panel to the unclaimed state; getGift switches it when the
            // claim succeeds or was already made.
            weal_gift_package_btn.setVisibility(View.VISIBLE);
            weal_gift_package_btn_get.setVisibility(View.GONE);
            // The click stat is logged before the claim; a logged-out user gets a login next-task
            // that claims only when doTask receives loginState 1.
            viewHolder.getView(R.id.weal_gift_package).setOnClickListener(v -> {
                clickExposureForPackage();
                if(LoginManager.Companion.isLogin()){
                    getGift(activity);
                }else{
                    ILoginNextTask nextTask = new ILoginNextTask() {
                        @Override
                        public void doTask(int loginState) {
                            if(loginState == 1){
                                getGift(activity);
                            }
                        }
                    };
                    // The hosting activity must be a ReaderBaseActivity or the cast throws; the
                    // null check covers getActivity() returning null.
                    ReaderBaseActivity act = (ReaderBaseActivity)activity;
                    if(act!=null){
                        act.setLoginNextTask(nextTask);
                        act.startLogin();
                    }
                }
            });
            statExposureForPackage();
        }else {
            viewHolder.getView(R.id.weal_gift_package).setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Sends a fixed exposure event with beacon J_010; any failure is printed and swallowed, so
     * stats cannot break binding.
     */
    public void statExposureForPackage() {
        try {
            ExposureEvent.Builder b = new ExposureEvent.Builder("Listen_zone");
            b.setColId("104190");
            b.setDataType("aid");
            b.setDataID("2019041202");
            b.setBeaconId("J_010");
            b.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same column, data type and id as the exposure event, but sent as a click with beacon J_011.
     */
    public void clickExposureForPackage() {
        try {
            ClickEvent.Builder b = new ClickEvent.Builder("Listen_zone");
            b.setColId("104190");
            b.setDataType("aid");
            b.setDataID("2019041202");
            b.setBeaconId("J_011");
            b.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a gift claim task; its listener handles the reply on the UI thread and updates the
     * gift buttons captured in attachView.
     */
    final void getGift(final Activity activity){
        AudioHomeGiftTask task = new AudioHomeGiftTask();
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask protocolTask, String resp, long syncTag) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AudioHomeGiftResponseBean bean = GsonUtil.parseJsonWithGson(resp,AudioHomeGiftResponseBean.class);
                            // Code -1 shows a failure toast; 0 swaps the buttons and opens the
                            // gift dialog with the returned qurl and count; -10001 swaps the
                            // buttons and reports an earlier claim; any other code, or a parse
                            // failure that throws, shows the network error toast.
                            switch (bean.getCode()){
                                case -1:
                                    ToastUtils.showToast_Short(activity, R.string.audio_home_gift_get_fail);
                                    break;
                                case 0:
                                    weal_gift_package_btn.setVisibility(View.GONE);
                                    weal_gift_package_btn_get.setVisibility(View.VISIBLE);
                                    new AudioHomeGiftDialog(activity,bean.getQurl()).show(bean.getItemCount());
                                    break;
                                case -10001:
                                    weal_gift_package_btn.setVisibility(View.GONE);
                                    weal_gift_package_btn_get.setVisibility(View.VISIBLE);
                                    ToastUtils.showToast_Short(activity, R.string.audio_home_gift_get_already);
                                    break;
                                default:
                                    ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onConnectionError(ReaderProtocolTask protocolTask, Exception error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                    }
                });
            }

        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        final DataItemBean headerDataItem = mItemData;
        final List<DataItemElement> dataList = headerDataItem.getElementList();
        if (dataList == null) {
            return;
        }
        // Reports beacon J_008 with the first element's bid as the aid.
        DataItemStatUtils.statExposure("J_008", this, "aid", dataList.get(0).getBid());
    }

    /**
     * Asks for today's listening time; both the success and error callbacks turn the result into
     * text and pass it to showListenTime.
     */
    public void queryAudioBookTime(final Activity activity) {

        AudioTimeReporter.queryTodayListenTime(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s,
                                                long l) {
                Log.i("AudioTimeReporterLog", "queryTodayListenTime s = " + s);
                // An empty response returns without changing the subtitle or mListenMinutes.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    long timeInMillisec = -1;
                    JSONObject jsonObject = new JSONObject(s);
                    // optLong yields 0 when listenTime is absent, which leads to the no-data text.
                    timeInMillisec = jsonObject.optLong("listenTime");

                    // Integer division turns milliseconds into whole minutes: 150000 ms gives 2,
                    // which is formatted, while 90000 ms gives 1, and since more than 1 is
                    // required that shows the no-data text.
                    mListenMinutes = timeInMillisec / 60 / 1000;
                    String showText = "";
                    if (mListenMinutes > 1) {
                        showText = String.format(BaseApplication.getInstance().getString(
                                R.string.audio_home_today_listen_time),
                                mListenMinutes);
                    } else {
                        showText
                                = BaseApplication.getInstance()
                                .getString(R.string.audio_home_today_listen_time_no_data);
                    }
                    showListenTime(activity, showText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception error) {
                Log.i("AudioTimeReporterLog", "queryTodayListenTime Exception = "
                        + error.toString());
                String showText;
                // After an earlier successful query, a failure still shows that minute count;
                // otherwise it shows the failed text.
                if (mListenMinutes > 1) {
                    showText = String
                            .format(BaseApplication.getInstance().getString(
                                    R.string.audio_home_today_listen_time),
                                    mListenMinutes);
                } else {
                    showText = BaseApplication.getInstance()
                            .getString(R.string.audio_home_today_listen_time_get_failed);
                }
                showListenTime(activity, showText);
            }
        });
    }

    /**
     * Stores the text as the first element's intro, so the data keeps it, then posts the view
     * update; with a null activity the text is stored but not shown.
     */
    private void showListenTime(Activity activity, final String showText) {
        final DataItemElement dataListBean = mItemData.getElementList().get(0);
        dataListBean.setIntro(showText);
        if (activity != null) {
            activity.runOnUiThread(() -> mTvAudioBookTime.setText(dataListBean.getIntro()));
        }
    }
}
