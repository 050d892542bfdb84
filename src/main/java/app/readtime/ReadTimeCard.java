/*
 * Builds a reading-time card view and keeps it in step with server data through a handler. The
 * constructor seeds StatisticsConstant.READ_LOCALTIME, loads cached JSON into readTimeData and
 * inflates the layout without filling it. Sending MESSAGE_READERTIME_QUERYSERVERTIME to
 * getHandler() starts a network fetch. A successful response replaces readTimeData, rewrites the
 * cache and rank ratio, and posts MESSAGE_READERTIME_WIDGET_REFRESH, which runs updateView. Clicks
 * on the card or on the sign button open the sign web page.
 */
package app.readtime;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.jump.JumpHelper;
import app.net.http.AppStateManager;
import app.facade.core.sign.contract.SignManager;

import com.airbnb.lottie.LottieAnimationView;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.LocalReadTimeUtils;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.define.StatisticsConstant;
import com.qq.reader.common.readertask.protocol.QueryReadTimeTask;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.tencent.mars.xlog.Log;
import com.qq.reader.common.define.MsgType;

public class ReadTimeCard implements Handler.Callback {
  public final String logTag = ReadTimeCard.class.getSimpleName();

  public Activity activity;
  public View rootView;
  public WeakReferenceHandler handler;
  public TextView readTimeText;
  public LottieAnimationView animationView;
  public TextView remainingTimeText;
  public TextView signButton;
  public boolean signShown = false;

  public ReadTimeData readTimeData;

  public ReadTimeCard(Activity activity) {
    // A null activity returns at once, leaving readTimeData and every view field null, so getView
    // returns null for such a card.
    if (activity == null) return;
    this.activity = activity;
    // The long local read time is cast to int here; getTotalReadMinutes later reads this value.
    StatisticsConstant.READ_LOCALTIME = (int) LocalReadTimeUtils.getLocalReadTime();

    readTimeData = new ReadTimeData();
    String cache = AppStateManager.ChannelResolver.getReadTimeCache(
        ReaderApplication.getInstance().getApplicationContext());
    // The parse result is ignored: an empty or invalid cache leaves zero counters and empty lists,
    // which updateView shows as in progress with no reward.
    readTimeData.parseJson(cache);
    // The view stays unfilled until MESSAGE_READERTIME_WIDGET_REFRESH runs updateView.
    initView();
  }

  public View getView() {
    return rootView;
  }

  public final void initView() {
    handler = new WeakReferenceHandler(this);
    // The layout is inflated with no parent, so the root's layout_ attributes take effect only
    // once the caller adds the view to a container.
    rootView = LayoutInflater.from(activity).inflate(R.layout.read_time_item, null);
    readTimeText = (TextView) rootView.findViewById(R.id.read_time_text);
    animationView = (LottieAnimationView) rootView.findViewById(R.id.lottie_animation_view);
    remainingTimeText = rootView.findViewById(R.id.read_time_remaining_minute);
    signButton = rootView.findViewById(R.id.read_time_btn_sign_in);
    // A tap anywhere on the card logs an event and opens the sign page through signIn.
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        RDM.stat("event_XA020", null);
        signIn();
      }
    });
  }

  public void showAnimation() {
    if (animationView != null) {
      animationView.setVisibility(View.VISIBLE);
      animationView.playAnimation();
    }
  }

  public final void updateView() {
    // In progress with a reward: sign button and animation shown, remaining text hidden. In
    // progress without a reward, or finished: only the remaining text is shown.
    if (readTimeData.isInProgress()) {
      if (readTimeData.hasReward()) {
        //有奖励
        RDM.stat("event_XA021", null);
        if (!signShown) {
          signShown = true;
        }
        remainingTimeText.setVisibility(View.GONE);
        signButton.setVisibility(View.VISIBLE);
        showAnimation();
      } else {
        //有时间
        remainingTimeText.setVisibility(View.VISIBLE);
        signButton.setVisibility(View.GONE);
        animationView.setVisibility(View.GONE);
      }
      // The listener is replaced on every refresh while in progress; once finished the button is
      // hidden, so the old listener is unreachable.
      signButton.setOnClickListener(v -> {
        openSignPage(0);
        RDM.stat("event_XA022", null);
      });
    } else {
      remainingTimeText.setVisibility(View.VISIBLE);
      signButton.setVisibility(View.GONE);
      animationView.setVisibility(View.GONE);
    }
    // Minutes combine the server weekly total and local time; above 360 the remaining text is
    // hidden even if a branch above showed it, e.g. 400 hides it while 120 shows remainingTime
    // formatted into the string resource.
    int time = readTimeData.getTotalReadMinutes();
    if (time > 360) {
      remainingTimeText.setVisibility(View.GONE);
    } else {
      String remainingTimeStr =
          CommonUtility.formatStringById(R.string.app_read_time_remaining, readTimeData.getRemainingTime());
      remainingTimeText.setText(remainingTimeStr);
    }
    readTimeText.setText(String.valueOf(time));
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Unknown codes return false so the Handler can still handle them itself.
    switch (msg.what) {
      // 请求阅读时长
      case MsgType.MESSAGE_READERTIME_QUERYSERVERTIME: {
        Log.d(logTag, "getReadTime");
        requestReadTime();
      }
      return true;
      // 刷新界面
      case MsgType.MESSAGE_READERTIME_WIDGET_REFRESH:
        updateView();
        return true;
      default:
        return false;
    }
  }

  public Handler getHandler() {
    return handler;
  }

  public final void requestReadTime() {
    ReaderProtocolTask netTask = new QueryReadTimeTask(new ReaderJSONNetTaskListener() {
      @Override
      public void onConnectionError(ReaderProtocolTask task, Exception e) {
        Log.e(logTag, "get ReadTime onConnectionError" + e
            .getMessage());
      }

      @Override
      public void onConnectionRecieveData(ReaderProtocolTask task,
          String result, long from) {
        Log.d(logTag, "onConnectionRecieveData" + result);

        // Parsing into a new object keeps the current readTimeData and cache unchanged when a
        // response is invalid or has a non-zero code.
        ReadTimeData data = new ReadTimeData();
        if (data.parseJson(result)) {
          // READ_LOCALTIME is re-read only after a successful parse, so the new weekMinutes is
          // combined with the local time read at that moment.
          StatisticsConstant.READ_LOCALTIME = LocalReadTimeUtils.getLocalReadTime();
          AppStateManager.ChannelResolver.saveReadTimeCache(
              ReaderApplication.getInstance().getApplicationContext(), result);
          // A rank ratio of zero or less counts as missing and the previously saved ratio is
          // written back; a positive value replaces it.
          if (data.getRankRatio() <= 0) {
            AppStateManager.ChannelResolver.saveRankRatio(
                ReaderApplication.getInstance().getApplicationContext(),
                (AppStateManager.ChannelResolver.getSavedRankRatio(
                    ReaderApplication.getInstance().getApplicationContext())));
          } else {
            AppStateManager.ChannelResolver.saveRankRatio(
                ReaderApplication.getInstance().getApplicationContext(),
                data.getRankRatio());
          }
          readTimeData = data;
          // The refresh is posted rather than called, so updateView runs through handleMessage on
          // the handler's looper.
          handler.sendEmptyMessage(MsgType.MESSAGE_READERTIME_WIDGET_REFRESH);
        }
      }
    });
    // The task is queued and the listener fires later, so readTimeData can be replaced at any
    // point after this returns.
    ReaderTaskHandler.getInstance().addTask(netTask);
  }

  public final void signIn() {
    openSignPage(0);
  }

  public void openSignPage(int source) {
    // Opens the sign page built on ServerUrl.SERVER_URL, then clears SignManager's sign info and
    // signed flag.
    String url = ServerUrl.SERVER_URL + "/signReadTime.html?part=1";
    JumpHelper.openWebPage(true, activity, 0, url);
    SignManager.getInstance().setSignInfo(null);
    SignManager.getInstance().setSigned(false);
  }
}
