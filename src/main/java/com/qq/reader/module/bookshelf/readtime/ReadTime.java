/*
 * Builds the bookshelf reading-time widget and keeps its figures current through its own handler.
 * Construction loads the cached server reply into a data object and inflates the layout. Message
 * 1241 queries the server; a successful reply replaces the data object, is cached, and posts
 * message 1240, which redraws the widget from that object. The weekly total drawn combines the
 * server minutes with the shared StatisticsConstant.READ_LOCALTIME, which this class refreshes at
 * construction and after each good reply. Tapping the widget or its award text opens the read-time
 * web page.
 */
package com.qq.reader.module.bookshelf.readtime;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.monitor.LocalReadTimeUtils;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.define.StatisticsConstant;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.readertask.protocol.QueryReadTimeTask;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.Signup.SignupCache;
import com.qq.reader.qurl.JumpActivityUtil;
import com.tencent.mars.xlog.Log;

public class ReadTime implements Handler.Callback {
    private final String TAG = getClass().getSimpleName();
    private View mReadtimeLayout;
    private WeakReferenceHandler mHandlerInner;
    private TextView mTvTimeLong;
    private TextView mTvReadTimetip;
    private TextView mTvReadTimeAward;
    private LottieAnimationView mLottieAnimationView;
    private Activity mActivity;
    private NewUserReadTimeData mNewUserReadTimeData;
    private boolean isReadTimeButtonExposure = false;


    public void playAnimation() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mLottieAnimationView.playAnimation();
        }
    }

    public View getView() {
        return mReadtimeLayout;
    }

    public Handler getHandler() {
        return mHandlerInner;
    }

    /**
     * A null activity returns before any field is set, so getView and getHandler return null and
     * isActive returns false.
     */
    public ReadTime(Activity activity) {
        if (activity == null) {
            return;
        }
        mActivity = activity;
        // Refreshes the shared local reading time that getWeekReadTime adds to the cached server
        // minutes.
        StatisticsConstant.READ_LOCALTIME = (int) LocalReadTimeUtils.getLocalReadTime();
        mNewUserReadTimeData = new NewUserReadTimeData();
        // The parse result is ignored, so a rejected cache leaves the object holding at most what
        // was read before the failure.
        mNewUserReadTimeData.parseData(Config.UserConfig.getServerReadTime(ReaderApplication.getInstance().getApplicationContext()));//拿到缓存数据展示
        initUI();
    }

    private void initUI() {
        // Messages sent to this handler come back to handleMessage below.
        mHandlerInner = new WeakReferenceHandler(this);
        mReadtimeLayout = LayoutInflater.from(mActivity).inflate(R.layout.bookshelf_readtime_layout, null);
        mTvTimeLong = (TextView) mReadtimeLayout.findViewById(R.id.tv_time_long);
        mLottieAnimationView = (LottieAnimationView) mReadtimeLayout.findViewById(R.id.animation_view);
        mTvReadTimetip = (TextView) mReadtimeLayout.findViewById(R.id.tv_time_tip);
        mTvReadTimeAward = (TextView) mReadtimeLayout.findViewById(R.id.tv_time_award);

        mReadtimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RDM.stat("event_XA020", null);
                dealReadTime();
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes other than these two return false, leaving the message unhandled.
        switch (msg.what) {
            case 1241: //阅读时长
                Log.d(TAG, "getReadTime");
                getReadTime();
                return true;
            case 1240: //阅读时长
                updateReaderTimeWidget();
                return true;
            default:
                break;
        }
        return false;
    }

    private void getReadTime() {
        ReaderTaskHandler.getInstance().addTask(new QueryReadTimeTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.e(TAG, "get ReadTime onConnectionError" + e.getMessage());
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String result, long timecost) {
                Log.d(TAG, "onConnectionRecieveData" + result);
                NewUserReadTimeData data = new NewUserReadTimeData();
                // A failed parse drops the reply and keeps the current data object, cache and
                // local time.
                if (data.parseData(result)) {
                    StatisticsConstant.READ_LOCALTIME = LocalReadTimeUtils.getLocalReadTime();
                    Config.UserConfig.setServerReadTime(ReaderApplication.getInstance().getApplicationContext(), result);
                    // A ratio of 0 or less writes back the value already stored, so the stored
                    // ratio is kept.
                    if (data.getRankRatio() > 0) {
                        Config.UserConfig.setRankRatio(ReaderApplication.getInstance().getApplicationContext(), data.getRankRatio());
                    } else {
                        //因为没有值，不会直接存,上次的存下来
                        Config.UserConfig.setRankRatio(ReaderApplication.getInstance().getApplicationContext(), Config.UserConfig.getRankRatio(ReaderApplication.getInstance().getApplicationContext()));
                    }
                    // Replacing the object whole keeps its lists from mixing entries of two
                    // replies, since parseData appends. The redraw is posted through the handler
                    // instead of being run inside the network callback.
                    mNewUserReadTimeData = data;
                    mHandlerInner.sendEmptyMessage(1240);
                }
            }
        }));
    }

    private void dealReadTime() {
        goSignWithReadTimeTowLevel(0);//进入阅读时长页
    }

    private void statClick(String colId, long colDis) {
        ClickEvent event = new ClickEvent.Builder("shelf")
                .setColId(colId)
                .setColDis(colDis)
                .build();
        event.commit();
    }

    private void statExposure(String colId, long colDis) {
        //预留
        ExposureEvent event = new ExposureEvent.Builder("shelf")
                .setColId(colId)
                .setColDis(colDis)
                .build();
        event.commit();
    }

    public void goSignWithReadTimeTowLevel(int position) {
        // Opens the read-time web page with part=1, then clears the cached signup info and turns
        // that cache off.
        String url = ServerUrl.SERVER_URL + "/signReadTime.html?part=" + 1;
        JumpActivityUtil.goOnlinePageOfSignHw(true, mActivity, 0, url);
        SignupCache.getInstance().setmInfo(null);
        SignupCache.getInstance().setmSignCacheEnable(false);
    }

    private void updateReaderTimeWidget() {
        // While the weekly goal is unfinished, unclaimed awards show the award text and animation
        // in place of the tip. With no unclaimed award, or once the goal is finished, the tip
        // shows and both are hidden.
        if (mNewUserReadTimeData.isShowProcess()) {
            if (mNewUserReadTimeData.isExchangeable()) {
                RDM.stat("event_XA021", null);
                if (!isReadTimeButtonExposure) {
                    isReadTimeButtonExposure = true;
                }
                mTvReadTimetip.setVisibility(View.GONE);
                mTvReadTimeAward.setVisibility(View.VISIBLE);
                playAnimation();

            } else {
                mTvReadTimetip.setVisibility(View.VISIBLE);
                mTvReadTimeAward.setVisibility(View.GONE);
                mLottieAnimationView.setVisibility(View.GONE);
            }
            //收到奖励的点击
            mTvReadTimeAward.setOnClickListener(v -> {
                // Runs on award-text taps. The listener is set again on each redraw while progress
                // shows, and the text is hidden in the other branches.
                goSignWithReadTimeTowLevel(0);//进入阅读时长页
                RDM.stat("event_XA022", null);
            });
        } else {
            mTvReadTimetip.setVisibility(View.VISIBLE);
            mTvReadTimeAward.setVisibility(View.GONE);
            mLottieAnimationView.setVisibility(View.GONE);
        }
        int readTime = mNewUserReadTimeData.getWeekReadTime();
        // Above 360 minutes the tip is hidden. At or below that, only its text is updated, so its
        // visibility stays as the branches above left it.
        if(readTime>6*60){
            mTvReadTimetip.setVisibility(View.GONE);
        }else{
            mTvReadTimetip.setText(Utility.formatStringById(R.string.minute_to_reward, mNewUserReadTimeData.getRemainingTime()));
        }
        // Shows the combined server and local minutes.
        mTvTimeLong.setText(String.valueOf(readTime));
    }

    public void startLogin() {
        LoginManager.login(mActivity, 0);
    }

    public boolean isActive() {
        return mActivity != null && !mActivity.isFinishing();
    }

}
