/*
 * Home welfare card that shows today's listening time under a header built from the item's first
 * element and, when isGift is 1, a gift package button. bindView fills the header, keeps
 * subtitleDescView and starts a listen-time query; its callbacks write the text into the element's
 * intro and then onto that view on the UI thread. Tapping the package checks the network, then
 * requests the gift directly or, when logged out, hands a LoginNextTask to the hosting activity
 * and starts login. The gift response switches giftPackageBtn and giftGetIcon, which bindView sets
 * before any request can start.
 */
package audiobook.home.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import audiobook.store.common.StoreStatHelper;
import reader.audiobook.listentime.AudioTimeReporter;
import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpUtils;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.AudioHomeGiftResponseBean;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.bean.DataItemElement;
import com.qq.reader.audiobook.home.task.AudioHomeGiftTask;
import com.qq.reader.common.json.GsonUtil;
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
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页福利卡片：今日收听时长及礼包领取
 */
public class AudioHomeGiftCard extends BaseDataItem<DataItemBean> {

    /**
     * A value of 1 shows the gift package; any other value hides it.
     */
    public int isGift;
    /**
     * Inserted into the ticket text of the gift package.
     */
    public int itemCount;
    /**
     * Set in bindView only when isGift is 1; a claim response hides it and shows giftGetIcon.
     */
    public View giftPackageBtn;
    public ImageView giftGetIcon;
    /**
     * Whole minutes listened today from the last successful query; it stays on the card so the
     * error callback can reuse it.
     */
    public long todayListenMinutes;
    /**
     * Captured in bindView; setIntroText writes to it later from network callbacks.
     */
    public TextView subtitleDescView;

    public AudioHomeGiftCard(int isGift, int itemCount) {
        super();
        this.isGift = isGift;
        this.itemCount = itemCount;
    }

    @Override
    public void expose() {
        super.expose();
        if (null == data) {
            return;
        }
        List<DataItemElement> elementList = data.getElementList();
        if (null == elementList) {
            return;
        }
        // Needs at least one element; exposure is reported with the first element's bid only.
        StoreStatHelper.reportExposureSimple("", this, "", elementList.get(0).getBid());
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_weal;
    }

    public void reportClickEvent() {
        try {
            // Uses the fixed event name "Listen_zone" with empty ids; a failure is logged and
            // never reaches the caller.
            new ClickEvent.Builder("Listen_zone")
                    .setColId("")
                    .setDataType("")
                    .setDataID("")
                    .setBeaconId("")
                    .build()
                    .commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public void reportExposureEvent() {
        try {
            new ExposureEvent.Builder("Listen_zone")
                    .setColId("")
                    .setDataType("")
                    .setDataID("")
                    .setBeaconId("")
                    .build()
                    .commit();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    @Override
    public boolean bindView() throws Exception {
        if (null == holderRef || null == data) {
            return false;
        }
        Activity activity = getActivity();
        BaseViewHolder holder = holderRef.get();
        // The card reads only the first element, so the element list must be non-null and
        // non-empty here.
        DataItemElement element = data.getElementList().get(0);

        if (null != holder.getView(R.id.iv_icon)) {
            holder.getView(R.id.iv_icon).setVisibility(View.GONE);
        }
        TextView titleTV = (TextView) holder.getView(R.id.tv_subtitle_title);
        if (null != titleTV) {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(element.getTitle());
        }
        subtitleDescView = (TextView) holder.getView(R.id.tv_subtitle_desc);
        subtitleDescView.setVisibility(View.VISIBLE);
        // The query starts on every bind; its text arrives later through setIntroText.
        queryTodayListenTime(activity);

        holder.getView(R.id.group_more).setVisibility(View.VISIBLE);
        ((TextView) holder.getView(R.id.tv_subtitle_more)).setText(element.getAction());
        // The header opens the element's qurl only when it is valid and an activity exists, but
        // the click is reported in either case.
        holder.getView(R.id.base_list_header).setOnClickListener(v -> {
            if (JumpUtils.isQurlValid(element.getQurl())) {
                if (null != activity) {
                    JumpUtils.openQurl(activity, element.getQurl());
                }
            }
            StoreStatHelper.reportClickSimple("", this, "tab", element.getBid());
        });

        if (isGift == 1) {
            holder.getView(R.id.weal_gift_package).setVisibility(View.VISIBLE);
            final TextView ticketView = (TextView) holder.getView(R.id.weal_gift_package_ticket);
            // itemCount is turned into a string and placed in the ticket template.
            ticketView.setText(String.format(BaseApplication.getInstance().
                    getString(R.string.audio_home_gift_ticket), itemCount + ""));
            giftPackageBtn = holder.getView(R.id.weal_gift_package_btn);
            giftGetIcon = (ImageView) holder.getView(R.id.weal_gift_package_btn_get);
            // Every bind resets the view to the unclaimed state; a claimed state shown earlier
            // does not last across binds.
            giftPackageBtn.setVisibility(View.VISIBLE);
            giftGetIcon.setVisibility(View.GONE);
            holder.getView(R.id.weal_gift_package).setOnClickListener(v -> {
                reportClickEvent();  // 埋点
                // The click is reported before the network check, so taps while offline are still
                // counted.
                if (!NetUtils.isNetworkAvaiable()) {
                    ToastUtils.showToast_Short(activity, R.string.net_disconnect_toast);
                    return;
                }
                if (BaseLoginManager.Companion.isLogin()) {
                    requestGift(activity);
                } else {
                    // When logged out, the task is set on the activity before login starts, so it
                    // can run after login. The activity must be a ReaderBaseActivity, or the cast
                    // throws ClassCastException.
                    LoginNextTask loginNextTask = new LoginNextTask(this, activity);
                    ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity) activity;
                    if (null != readerBaseActivity) {
                        readerBaseActivity.setLoginNextTask(loginNextTask);
                        readerBaseActivity.startLogin();
                    }
                }
            });
            reportExposureEvent();  // 埋点
        } else {
            holder.getView(R.id.weal_gift_package).setVisibility(View.GONE);
        }
        return true;
    }

    public void queryTodayListenTime(Activity activity) {
        ((AudioTimeReporter) null).queryTodayListenTime(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Log.i("AudioTimeReportLog", "queryTodayListenTime Exception = " + e.toString());
                String introText;
                // On error, a previous result above one minute is shown again; otherwise the
                // failure text is used.
                if (todayListenMinutes > 1) {
                    introText = String.format(BaseApplication.getInstance().
                            getString(R.string.audio_home_today_listen_time), todayListenMinutes);
                } else {
                    introText = BaseApplication.getInstance().
                            getString(R.string.audio_home_today_listen_time_get_failed);
                }
                setIntroText(activity, introText);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String json, long keyTime) {
                Log.i("AudioTimeReportLog", "queryTodayListenTime s = " + json);
                // An empty body leaves the current text and minute count unchanged.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    long listenTime = jsonObject.optLong("listenTime");
                    // listenTime is treated as milliseconds and integer division rounds down to
                    // whole minutes, e.g. 150000 gives 2 and 59999 gives 0.
                    todayListenMinutes = listenTime / (1000 * 60);
                    String introText;
                    // Under one minute, the no-data text is shown instead of "0 minutes".
                    if (todayListenMinutes >= 1) {
                        introText = String.format(BaseApplication.getInstance().
                                getString(R.string.audio_home_today_listen_time), todayListenMinutes);
                    } else {
                        introText = BaseApplication.getInstance().
                                getString(R.string.audio_home_today_listen_time_no_data);
                    }
                    setIntroText(activity, introText);
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }
        });
    }

    public final void requestGift(Activity activity) {
        // Builds a gift task and registers callbacks that post all UI work to the activity's UI
        // thread, then queues the task.
        ReaderProtocolJSONTask readerProtocolJSONTask = new AudioHomeGiftTask();
        readerProtocolJSONTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception exc) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                    }
                });
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String str, long receiveTime) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // Parsing runs inside the try on the UI thread, so a parse failure or
                            // a null bean ends in the network error toast.
                            AudioHomeGiftResponseBean bean = GsonUtil.parseJsonWithGson(str, AudioHomeGiftResponseBean.class);
                            switch (bean.getCode()) {
                                // Code 0 means claimed now: the button is swapped for the claimed
                                // icon and a dialog shows the item count and the returned qurl.
                                case 0:
                                    giftPackageBtn.setVisibility(View.GONE);
                                    giftGetIcon.setVisibility(View.VISIBLE);
                                    // 已领取
                                    new GiftReceiveDialog(activity, bean.getQurl()).show(bean.getItemCount());//进行展示
                                    break;
                                // Code -10001 means already claimed: the same button swap, with a
                                // toast instead of a dialog.
                                case -10001:
                                    //已领取过
                                    giftPackageBtn.setVisibility(View.GONE);
                                    giftGetIcon.setVisibility(View.VISIBLE);
                                    ToastUtils.showToast_Short(activity, R.string.audio_home_gift_get_already);
                                    break;
                                case -1:
                                    //领取失败
                                    ToastUtils.showToast_Short(activity, R.string.audio_home_gift_get_fail);
                                    break;
                                // Any code other than 0, -10001 and -1 shows the network error
                                // toast.
                                default:
                                    ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                                    break;
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast_Short(activity, R.string.audio_home_net_erro);
                            Log.printErrStackTrace(e, null, null);
                        }
                    }
                });
            }
        });
        // The listener is registered before the task is queued, so it is in place when the task
        // runs.
        ReaderTaskHandler.getInstance().addTask(readerProtocolJSONTask);
    }

    public final void setIntroText(Activity activity, String introText) {
        // Stores the text in the element's intro first, so later reads of the element see it, then
        // posts the view update. Without an activity, only the data changes.
        DataItemElement element = data.getElementList().get(0);
        element.setIntro(introText);
        if (null != activity) {
            activity.runOnUiThread(() -> subtitleDescView.setText(element.getIntro()));
        }
    }

}
