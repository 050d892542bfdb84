/*
 * Binds a welfare card whose form is fixed at construction. Mode 1 shows a subtitle whose
 * description is later replaced with today's listening time. Mode 2 shows a gift package the user
 * can claim. Any other mode hides both sections. Views the network callbacks need are stored in
 * fields during bindView and changed only on the UI thread. A claim reaches fetchGift directly
 * when logged in; otherwise GiftLoginTask calls receiveGift after login.
 */
package app.report.event;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpUtils;
import audiobook.home.card.GiftReceiveDialog;
import reader.audiobook.listentime.AudioTimeReporter;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.AudioHomeGiftResponseBean;
import com.qq.reader.audiobook.home.task.AudioHomeGiftTask;
import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioHomeWealCard extends BaseDataItem<DataItemBean> {

    /**
     * 福利类型 1--时长，2--课程券
     * 当前福利类型 0--隐藏
     */
    public int mode = 0;

    /**
     * Set during bindView so later asynchronous callbacks can update the same views. They stay
     * null until the matching mode has been bound.
     */
    public TextView subtitleDescView;
    public View giftButtonContainer;
    public ImageView giftGetIcon;

    public AudioHomeWealCard(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_weal;
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        DataItemBean bean = (DataItemBean) data;
        List<DataItemElement> list = bean.getElements();
        if (list == null) {
            return;
        }
        // Reports one exposure, carrying only the first element's id.
        EventReporter.reportExposureNoPosition("J_008", this, "aid", list.get(0).getId() + "");
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        BaseViewHolder holder = holderRef.get();
        // Both modes read only this first element: content, title, qurl, count and gift flag.
        DataItemElement element = ((DataItemBean) data).getElements().get(0);

        if (holder.getView(R.id.iv_icon) != null) {
            holder.getView(R.id.iv_icon).setVisibility(View.GONE);
        }

        View giftSubtitle = holder.getView(R.id.base_list_header);
        View giftPackage = holder.getView(R.id.weal_gift_package);

        // Both sections start hidden so a reused holder never keeps the other mode's section, and
        // unknown modes show nothing.
        giftSubtitle.setVisibility(View.GONE);
        giftPackage.setVisibility(View.GONE);

        switch (mode) {
            case 1:
                giftSubtitle.setVisibility(View.VISIBLE);
                TextView titleView = (TextView) holder.getView(R.id.tv_subtitle_title);
                if (titleView != null) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(data.getTitle());
                }
                // The stored content is shown first, and queryListenTime may replace it once the
                // server answers.
                subtitleDescView = (TextView) holder.getView(R.id.tv_subtitle_desc);
                subtitleDescView.setVisibility(View.VISIBLE);
                subtitleDescView.setText(element.getContent());
                queryListenTime(activity);

                holder.getView(R.id.group_more).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_subtitle_more)).setText(element.getTitle());
                // Tapping the header jumps to the element's qurl if allowed and always reports
                // J_009 with the element id.
                holder.getView(R.id.base_list_header).setOnClickListener(v -> {
                    if (JumpUtils.canJump(element.getQurl())) {
                        if (activity != null) {
                            JumpUtils.jump(activity, element.getQurl());
                        }
                    }
                    EventReporter.reportClickNoPosition("J_009", this, "tab", element.getId() + "");
                });
                break;
            case 2:
                if (element.getIsGift() == 1) {   // 满足领取
                    giftPackage.setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.weal_gift_package_ticket)).setText(String.format(BaseApplication
                            .getInstance().getString(R.string.audio_home_gift_ticket), element.getCount()));
                    // Button visible and got-icon hidden is the unclaimed state. fetchGift flips
                    // the two when the claim succeeds or was already made.
                    giftButtonContainer = holder.getView(R.id.weal_gift_package_btn);
                    giftGetIcon = (ImageView) holder.getView(R.id.weal_gift_package_btn_get);
                    giftButtonContainer.setVisibility(View.VISIBLE);
                    giftGetIcon.setVisibility(View.GONE);
                    // Order on tap: report the click, stop with a toast if offline, then fetch
                    // directly or go through login.
                    holder.getView(R.id.weal_gift_package).setOnClickListener(v -> {
                        reportClickEvent();
                        if (!NetUtils.isNetworkAvaiable()) {
                            ToastUtils.showToast_Short(activity, R.string.net_disconnect_toast);
                            return;
                        }
                        if (BaseLoginManager.Companion.isLogin()) {
                            fetchGift(activity);
                        } else { // 未登录，去登录
                            // The pending claim is handed to the activity as its next login task,
                            // so it runs only after startLogin reports back.
                            ILoginNextTask loginNextTask = new GiftLoginTask(AudioHomeWealCard.this, activity);
                            ReaderBaseActivity activitTmp = (ReaderBaseActivity) activity;
                            if (activitTmp != null) {
                                activitTmp.setLoginNextTask(loginNextTask);
                                activitTmp.startLogin();
                            }
                        }
                    });
                    // Exposure is reported on every bind that shows the package.
                    reportExposureEvent();
                } else {
                    giftPackage.setVisibility(View.GONE);
                }
                break;
        }
        return true;
    }

    public void reportClickEvent() {
        try {
            // Column and data ids are fixed. Any exception while building or committing is logged
            // and swallowed so the click handling continues.
            ClickEvent.Builder clickBuilder = new ClickEvent.Builder("Listen_zone");
            clickBuilder.setColId("104190");
            clickBuilder.setDataType("aid");
            clickBuilder.setDataID("2019041202");
            clickBuilder.setBeaconId("J_011");
            clickBuilder.build().commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public void reportExposureEvent() {
        try {
            ExposureEvent.Builder builder = new ExposureEvent.Builder("Listen_zone");
            builder.setColId("104190");
            builder.setDataType("aid");
            builder.setDataID("2019041202");
            builder.setBeaconId("J_010");
            builder.build().commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * 查询收听时长
     */
    public void queryListenTime(final Activity activity) {

        // The listener may run off the main thread, so every view change below is posted with
        // runOnUiThread.
        AudioTimeReporter.queryTodayListenTime(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask finishedTask, Exception e) {
                //查询收听时长失败
                Log.i("AudioTimeReportLog", "queryTodayListenTime Exception = " + e.toString());
                if (activity != null) {
                    // On failure the description becomes INVISIBLE, which keeps its space in the
                    // header.
                    activity.runOnUiThread(() -> getSubtitleDesc(AudioHomeWealCard.this).setVisibility(View.INVISIBLE));
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask finishedTask, String s, long l) {
                //查询收听时长接口返回
                Log.i("AudioTimeReportLog", "queryTodayListenTime s = " + s);
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    JSONObject o = new JSONObject(s);
                    long millSeconds = o.optLong("listenTime");
                    // Dividing milliseconds by 60000 yields whole minutes despite the variable
                    // name. For example, 150000 gives 2, and anything under 60000 gives 0, leaving
                    // the default text.
                    long seconds = millSeconds / 60000;
                    if (seconds >= 1) {

                        String timeText = String.format(BaseApplication.getInstance().getString(R.string.audio_home_today_listen_time), seconds);
                        // The text is written back into the element's content, so a later bindView
                        // shows it without waiting for the query.
                        DataItemElement dataItemElement = ((DataItemBean) getCardBean(AudioHomeWealCard.this)).getElements().get(0);
                        dataItemElement.setContent(timeText);

                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // The field is read when the runnable runs, so it refers to the
                                // description view from the latest mode 1 binding.
                                getSubtitleDesc(AudioHomeWealCard.this).setVisibility(View.VISIBLE);
                                getSubtitleDesc(AudioHomeWealCard.this).setText(dataItemElement.getContent());
                            });
                        }
                    }
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        });
    }

    /**
     * Static accessors let the anonymous listener read the card's current data and view at
     * callback time.
     */
    public static BaseBean getCardBean(AudioHomeWealCard wealCard) {
        return wealCard.data;
    }

    public static TextView getSubtitleDesc(AudioHomeWealCard wealCard) {
        return wealCard.subtitleDescView;
    }

    /**
     * 领取购课券
     */
    public static void receiveGift(AudioHomeWealCard card, Activity activity) {
        // Called by GiftLoginTask after a successful login; it behaves exactly like a direct
        // claim.
        card.fetchGift(activity);
    }

    public final void fetchGift(Activity activity) {
        // A fresh task is created for each claim and queued on the shared ReaderTaskHandler. Both
        // callbacks move to the UI thread before touching views.
        ReaderProtocolJSONTask task = new AudioHomeGiftTask();
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask finishedTask, Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                    }
                });
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask finishedTask, String s, long l) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AudioHomeGiftResponseBean audioHomeGiftResponseBean = GsonUtil.parseJsonWithGson(s, AudioHomeGiftResponseBean.class);
                            // Code 0 means claimed, so the got-icon shows and a dialog opens with
                            // the returned qurl and count. -1 shows a failure toast. -10001 also
                            // shows the got-icon with an already-claimed toast. Any other code
                            // gives the network error toast.
                            switch (audioHomeGiftResponseBean.getCode()) {
                                case 0:
                                    giftButtonContainer.setVisibility(View.GONE);
                                    giftGetIcon.setVisibility(View.VISIBLE);
                                    new GiftReceiveDialog(activity,audioHomeGiftResponseBean.getQurl()).show(audioHomeGiftResponseBean.getItemCount());
                                    break;
                                case -1:
                                    ToastUtils.showToast_Short(activity, R.string.audio_home_gift_get_fail);
                                    break;
                                case -10001:    //已领取
                                    giftButtonContainer.setVisibility(View.GONE);
                                    giftGetIcon.setVisibility(View.VISIBLE);
                                    ToastUtils.showToast_Short(activity, R.string.audio_home_gift_get_already);
                                    break;
                                default:
                                    ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                                    break;
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or updating views ends in the same
                            // network error toast.
                            ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                            Log.printErrStackTrace(e, null, null);
                        }
                    }
                });
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }
}
