/*
 * Renders one home-page card in either of two layouts, chosen by the constructor's style: a header
 * showing today's listening time, or a gift-package banner that claims a gift. attachView reads
 * the first element of the bound data, hides both sections, then fills one of them. The header
 * starts an async query that rewrites the element's text and the subtitle view on the UI thread.
 * The banner's click logs a click event, then claims the gift at once if the user is logged in, or
 * after login through a follow-up task. getGift posts a request and turns the response code into
 * button state, a dialog or a toast. The view fields captured in attachView are read later by the
 * network callbacks, so attachView must have run with the matching style first.
 */
package com.qq.reader.audiobook.home.dataitemforapp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.AudioHomeGiftResponseBean;
import com.qq.reader.audiobook.home.dataitem.AudioHomeGiftDialog;
import com.qq.reader.audiobook.home.task.AudioHomeGiftTask;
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
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The holder and bound data come from the base class's mViewHolder and mItemData, and every branch
 * below reads only the first element of that data.
 */
public class AudioBaseWeal extends BaseDataItem<DataItemBean> {

    /**
     * Fixed at construction. Any value other than 1 or 2 falls to the default branch, so
     * attachView shows neither section but still returns true.
     */
    int style = 0;

    /**
     * Assigned only in the style 1 branch, and later written by the listen-time callbacks on the
     * UI thread.
     */
    private TextView mTvAudioBookTime;

    /**
     * This field and the one below are assigned when a gift section is bound. getGift's success
     * and already-received paths hide this button and show the image below.
     */
    View weal_gift_package_btn;

    ImageView weal_gift_package_btn_get;

    public AudioBaseWeal(int style) {
        this.style = style;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.audio_home_card_weal;
    }

    @Override
    public boolean attachView() throws Exception {
        // Returning false means nothing was bound; both the holder and the data are needed before
        // any view lookup.
        if (mViewHolder == null || mItemData == null) {
            return false;
        }

        // The activity is needed for the listen-time query, navigation, login and toasts, so
        // binding stops without one.
        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        BaseViewHolder holder = mViewHolder.get();
        // An empty element list makes get(0) throw, and the exception passes out through
        // attachView's throws clause.
        final DataItemElement element = mItemData.getElements().get(0);

        if (holder.getView(R.id.iv_icon) != null) {
            holder.getView(R.id.iv_icon).setVisibility(View.GONE);
        }

        View base_list_header = holder.getView(R.id.base_list_header);
        View weal_gift_package = holder.getView(R.id.weal_gift_package);
        // Both sections start hidden, so only the branch chosen below makes one visible, whatever
        // state the holder's views were left in.
        base_list_header.setVisibility(View.GONE);
        weal_gift_package.setVisibility(View.GONE);

        // 1: header with today's listen time, 2: gift package
        switch (style) {
            case 1:

                base_list_header.setVisibility(View.VISIBLE);

                TextView tv_title = (TextView) holder.getView(R.id.tv_subtitle_title);
                if (tv_title != null) {
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(mItemData.getTitle());
                }

                mTvAudioBookTime = (TextView) holder.getView(R.id.tv_subtitle_desc);
                mTvAudioBookTime.setVisibility(View.VISIBLE);
                // The element's current content is shown at once as a placeholder;
                // queryAudioBookTime may replace it later.
                mTvAudioBookTime.setText(element.getContent());
                queryAudioBookTime(activity);

                holder.getView(R.id.group_more).setVisibility(View.VISIBLE);
                TextView tv_subtitle_more = (TextView) holder.getView(R.id.tv_subtitle_more);
                tv_subtitle_more.setText(element.getTitle());

                // The element's qurl is opened only when URLCenter recognises it, but the J_009
                // click with the element id is recorded on every tap.
                base_list_header.setOnClickListener(v -> {
                    if (URLCenter.isMatchQURL(element.getQurl())) {
                        if (activity != null) {
                            URLCenter.excuteURL(activity, element.getQurl());
                        }
                    }
                    AudioDataItemStatUtils.statClick("J_009", AudioBaseWeal.this, "tab", "" + element.getId());
                });
                break;
            case 2:
                // Only an isGift value of exactly 1 shows the banner; any other value keeps it
                // hidden.
                if (element.getIsGift() == 1) {
                    weal_gift_package.setVisibility(View.VISIBLE);

                    TextView weal_gift_package_ticket = (TextView) holder.getView(R.id.weal_gift_package_ticket);
                    weal_gift_package_ticket.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_gift_ticket), element.getCount()));

                    weal_gift_package_btn = holder.getView(R.id.weal_gift_package_btn);
                    weal_gift_package_btn_get = (ImageView) holder.getView(R.id.weal_gift_package_btn_get);
                    // The banner starts in its unclaimed state: claim button shown, claimed image
                    // hidden.
                    weal_gift_package_btn.setVisibility(View.VISIBLE);
                    weal_gift_package_btn_get.setVisibility(View.GONE);

                    // Captures this card for the lambda and the anonymous login task below.
                    final AudioBaseWeal weal = this;
                    holder.getView(R.id.weal_gift_package).setOnClickListener(v -> {
                        // The click event is logged before the login check, so a tap that leads to
                        // login is counted too.
                        weal.clickExposureForPackage();
                        if (LoginManager.Companion.isLogin()) {
                            weal.getGift(activity);
                        } else {
                            ILoginNextTask loginTask = new ILoginNextTask() {
                                @Override
                                public void doTask(int type) {
                                    // The claim runs only when the login follow-up receives type
                                    // 1; any other type drops it.
                                    if (type == 1) {
                                        weal.getGift(activity);
                                    }
                                }
                            };
                            // The follow-up task is handed to the host activity, cast to
                            // ReaderBaseActivity, before login starts.
                            ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity) activity;
                            if (readerBaseActivity != null) {
                                readerBaseActivity.setLoginNextTask(loginTask);
                                readerBaseActivity.startLogin();
                            }
                        }
                    });
                    // Exposure is logged every time a gift section is bound.
                    statExposureForPackage();
                } else {
                    weal_gift_package.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Commits an exposure event whose fields are all fixed. Any exception while building or
     * committing is printed and swallowed.
     */
    public void statExposureForPackage() {
        try {
            final ExposureEvent.Builder builder = new ExposureEvent.Builder("Listen_zone");
            builder.setColId("104190");
            builder.setDataType("aid");
            builder.setDataID("2019041202");
            builder.setBeaconId("J_010");
            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The click counterpart of statExposureForPackage, with the same fields except beacon J_011.
     */
    public void clickExposureForPackage() {
        try {
            final ClickEvent.Builder builder = new ClickEvent.Builder("Listen_zone");
            builder.setColId("104190");
            builder.setDataType("aid");
            builder.setDataID("2019041202");
            builder.setBeaconId("J_011");
            builder.build().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues an AudioHomeGiftTask and returns before any reply. Both listener callbacks hop onto
     * the UI thread with runOnUiThread, because they touch views and show toasts.
     */
    final void getGift(Activity activity) {
        AudioHomeGiftTask postGetGiftTask = new AudioHomeGiftTask();
        postGetGiftTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String str, long j) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A parse failure, or a null bean whose getCode call then throws,
                            // lands in the catch below and shows the network-error toast.
                            AudioHomeGiftResponseBean responseBean = GsonUtil.parseJsonWithGson(str,
                                    AudioHomeGiftResponseBean.class);
                            // -10001: gift already received
                            if (-10001 == responseBean.getCode()) {
                                weal_gift_package_btn.setVisibility(View.GONE);
                                weal_gift_package_btn_get.setVisibility(View.VISIBLE);
                                ToastUtils.showToast_Short(activity, R.string.audio_home_gift_get_already);
                            } else {
                                // Code 0 marks the gift as claimed and opens the dialog, -1 shows
                                // the failure toast, and any other code (for example 5) shows the
                                // network-error toast.
                                switch (responseBean.getCode()) {
                                    case 0:
                                        // Success leaves the same claimed state as the
                                        // already-received case, then shows AudioHomeGiftDialog
                                        // with the response's qurl and item count.
                                        weal_gift_package_btn.setVisibility(View.GONE);
                                        weal_gift_package_btn_get.setVisibility(View.VISIBLE);
                                        new AudioHomeGiftDialog(activity, responseBean.getQurl()).show(responseBean.getItemCount());
                                        break;
                                    case -1:
                                        ToastUtils.showToast_Short(activity, R.string.audio_home_gift_get_fail);
                                        break;
                                    default:
                                        ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception exc) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                    }
                });
            }
        });
        ReaderTaskHandler.getInstance().addTask(postGetGiftTask);
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();

        if (mItemData == null) {
            return;
        }

        List<DataItemElement> list = mItemData.getElements();
        if (list == null) {
            return;
        }

        DataItemElement element = list.get(0);

        AudioDataItemStatUtils.statExposure("J_008", AudioBaseWeal.this, "aid", "" + element.getId());
    }

    /**
     * Fetches today's listening time. The raw reply is logged, and an empty reply is ignored.
     * listenTime is divided by 60 and then by 1000 with integer division, and the text is shown
     * only when the result exceeds 1. For example, 150000 gives 2 and is shown, while 119999 gives
     * 1 and the placeholder stays. A missing key gives 0 through optLong, so nothing changes.
     */
    public void queryAudioBookTime(final Activity activity) {
        AudioTimeReporter.queryTodayListenTime(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long l) {
                Log.i("AudioTimeReporterLog", "queryTodayListenTime s = "+s);
                if(TextUtils.isEmpty(s))
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    long d = jsonObject.optLong("listenTime") / 60 / 1000;
                    if(d > 1){
                        String str = String.format(BaseApplication.getInstance().getString(R.string.audio_home_today_listen_time),d);
                        // The formatted text is stored in the element as well as shown, so a later
                        // attachView shows it at once from getContent.
                        final DataItemElement intentDataItem = mItemData.getElements().get(0);
                        intentDataItem.setContent(str);
                        if(activity != null){
                            // The callback may arrive off the UI thread, so the view update is
                            // posted to it.
                            activity.runOnUiThread(() -> showListenTime(intentDataItem));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void showListenTime(DataItemElement intentDataItem){
                mTvAudioBookTime.setVisibility(View.VISIBLE);
                mTvAudioBookTime.setText(intentDataItem.getContent());
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Log.i("AudioTimeReporterLog", "queryTodayListenTime Exception = "+e.toString());
                if(activity != null){
                    activity.runOnUiThread(() -> hideListenTime());
                }
            }

            private void hideListenTime(){
                mTvAudioBookTime.setVisibility(View.INVISIBLE);
            }
        });
    }

}
