/*
 * Shows a bookshelf header card that pairs a recommended-book panel with a sign-in button, and
 * acts as the bookshelf view for the sign-up presenter. Work is driven through mHandlerInner:
 * message 1271 refreshes the presenter, checks the reward-video quota and fetches the recommended
 * book, and a successful fetch posts 1270 to fill the card. It also re-posts 1271 with arg1 = 1
 * ten seconds later, so only the book keeps refreshing. Ad quota results arrive as 65554 or 65555
 * and hide or show the sign tip. Presenter callbacks set the sign button's text, tag and
 * clickability, and onClick hands them back to the presenter.
 */
package com.qq.reader.module.bookshelf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.adv.AdvLogicCallBack;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.adv.AdvLogicManager;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.monitor.LocalReadTimeUtils;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.define.StatisticsConstant;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.readertask.protocol.BookShelfRecomandBookTask;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.Signup.SignupCache;
import com.qq.reader.module.Signup.SignupContract;
import com.qq.reader.module.Signup.SignupPresenterBookShelf;
import com.qq.reader.module.Signup.bean.GiftItem;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.module.Signup.bean.SignReward;
import sign.model.SignVideoAdvConfig;
import com.qq.reader.module.Signup.view.SignUpRedundantWindow;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.view.CoverImageView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.WeekRule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BookShelfRecommendCard implements Handler.Callback, View.OnClickListener,
        SignupContract.BookShelfView
{

    private SignupContract.Presenter mPresenter;

    /**
     * Holds the clickable book area, which is hidden until a recommended element is parsed.
     */
    private View mRecommendCardContainer;
    private View mRecommendCardFrame;
    private View mDivideView;
    private CoverImageView mCoverView;
    private TextView mTitleView;
    private TextView mReadNumView;
    private TextView mContentView;
    
    private TextView checkInBtn;
    private TextView tvSignTips;
    
	/** 书城上传的一些统计数据信息 */
	private DataItemElement dataItemElement = null;
	/**
	 * Stays null when the constructor gets a null activity; in that case no views are inflated and
	 * getView returns null.
	 */
	private Activity mActivity;
	
	private WeakReferenceHandler mHandlerOuter;
	private WeakReferenceHandler mHandlerInner;
	
	/**
	 * Raw response of the last successful recommended-book fetch, exposed through
	 * getCacheRecommendBookStr; it is not set when the fetch fails and the config fallback is
	 * used.
	 */
	private String cacheRecommendBookStr;

    public BookShelfRecommendCard(Activity activity, WeakReferenceHandler handler){
        if(activity == null){
            return;
        }
        mActivity = activity;
        mHandlerOuter = handler;
        // Loads the local read time into a shared static before the UI and presenter are built.
        StatisticsConstant.READ_LOCALTIME = (int)LocalReadTimeUtils.getLocalReadTime();
        initUI();
    }

	private void initUI() {
		// The inner handler routes every message back to handleMessage on this card, so network
		// and ad callbacks change views only by posting here.
		mHandlerInner = new WeakReferenceHandler(this);
		
        mRecommendCardFrame = LayoutInflater.from(mActivity).inflate(R.layout.bookshelf_recommend_book, null);
        mRecommendCardContainer = mRecommendCardFrame.findViewById(R.id.book_container);
        mDivideView = mRecommendCardFrame.findViewById(R.id.divide_line);
        // A fast repeat tap is dropped; when online, a tap before any element is parsed does
        // nothing, and when offline the network error toast is shown instead.
        mRecommendCardContainer.setOnClickListener(view -> {
            if (Utility.isFastClick()) {
                return;
            }
            boolean netConnected = NetUtils.isNetworkConnected();
            if (netConnected) {
                if (dataItemElement != null) {
                    statClick(dataItemElement);
                    JumpActivityUtil.goReaderPage(mActivity, String.valueOf(dataItemElement.getId()), 0, 0, null);
                }
                return;
            }
            BookShelfRecommendCard.this.showToast(ReaderApplication.getInstance().getResources().getString(R.string.net_error_tip));
        });
        mCoverView = (CoverImageView) mRecommendCardFrame.findViewById(R.id.iv_cover);
        mTitleView = (TextView) mRecommendCardFrame.findViewById(R.id.tv_title);
        mReadNumView = (TextView) mRecommendCardFrame.findViewById(R.id.tv_read);
        mContentView = (TextView) mRecommendCardFrame.findViewById(R.id.tv_content);
        
        checkInBtn = (TextView) mRecommendCardFrame.findViewById(R.id.checkin_btn);
        tvSignTips = (TextView) mRecommendCardFrame.findViewById(R.id.sign_tips);
        tvSignTips.setSelected(true);
        checkInBtn.setOnClickListener(this);
		// Stays unclickable until showSignButton or showSignButtonText supplies a state from the
		// presenter.
		checkInBtn.setClickable(false);
		
		// Created last because the presenter is handed this view, and its callbacks touch the
		// views found above.
		mPresenter = new SignupPresenterBookShelf(this);
	}
	
    public View getView(){
        return mRecommendCardFrame;
    }

    @Override
    public Handler getHandler(){
        return mHandlerInner;
    }
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.checkin_btn) {
			// The tag is the sign state stored by showSignButton (empty if never set); the text is
			// the label currently shown.
			Object signTag = checkInBtn.getTag();
			mPresenter.onClick_SignButton(signTag == null ? "" : signTag.toString(), checkInBtn.getText().toString(),mActivity);
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// A null payload leaves the previously parsed element in place, so the card keeps showing
		// the last book instead of hiding.
		case 1270: {// 获取到推荐书籍的信息后刷新UI
			JSONObject object = (JSONObject) msg.obj;
			if (object != null) {
				String json = object.toString();
				dataItemElement = GsonUtil.parseJsonWithGson(json, DataItemElement.class);
			}
			if (dataItemElement != null) {
				statExposure(dataItemElement);
				mRecommendCardContainer.setVisibility(View.VISIBLE);
				mDivideView.setVisibility(View.VISIBLE);
				mTitleView.setText(dataItemElement.getTitle());
				mReadNumView.setText(dataItemElement.getReadingNum());
				mContentView.setText(dataItemElement.getContent());
				// Only the first image of the element is used as the cover.
				ImageUtils.displayImage(mActivity, dataItemElement.getImg()[0],
						mCoverView, ImageUtils.getLocalstoreCommonOptions());
				// Slides the book panel in from one panel-width to the right back to its resting
				// position over 300 ms.
				ObjectAnimator recommendFadeInAnim = ObjectAnimator.ofFloat(mRecommendCardContainer, "translationX", mRecommendCardContainer.getWidth(), 0);
				recommendFadeInAnim.setDuration(300);
				recommendFadeInAnim.start();
			} else {
				mRecommendCardContainer.setVisibility(View.GONE);
				mDivideView.setVisibility(View.GONE);
			}

			return true;
		}
		case 1271: {// arg1 为 1 时只刷新推荐书籍
			// Only a full refresh (arg1 not 1) reloads the sign state and re-checks the
			// reward-video quota for ad type 34; both kinds of refresh fetch the book.
			if (msg.arg1 != 1) {
				mPresenter.refresh();
				getRewardVideoAdv(34L);
			}
			getRecomandBook();
			return true;
		}
        case 65554: { // 网络请求success返回
            // Records the sign event with from = 0 and hides the sign tip because the weekly task
            // is still open.
            Map<String, String> map = new HashMap<String, String>();
            map.put("from", "0");
		    RDM.stat("event_XA201", map);
            tvSignTips.setVisibility(View.GONE);
           return true;
        }

        case 65555: { // 广告逻辑达上限或者广告sdk有问题时
            // Posted on an ad-logic error, an invalid or finished weekly task, or an unparsable
            // result, so the tip shows whenever no open task is confirmed.
            tvSignTips.setVisibility(View.VISIBLE);
            return true;
        }

		default:
			break;
		}

		return false;
	}

    private void getRewardVideoAdv(long advType) {
        // Asks the ad manager for the remaining count of the given type; both callbacks answer
        // only by posting 65554 or 65555 to the inner handler.
        AdvLogicManager.getInstance().checkObtainNumByType(advType, 2, new AdvLogicCallBack() {
            @Override
            public void onAdLogicSuccess(Object o) {
                parseAdvResult((String) o);
            }

            @Override
            public void onAdLogicError(int errorCode, Exception e) {
                mHandlerInner.sendEmptyMessage(65555);
            }

            /**
             * 解析广告次数结果，通知是否显示签到提示
             * @param s
             */
            public void parseAdvResult(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isValid = jsonObject.optBoolean("result");
                    JSONObject weekTaskObj = jsonObject.optJSONObject("weekTask");
                    // A result without weekTask throws here; the catch below turns that into
                    // 65555.
                    boolean isCompleted = weekTaskObj.optBoolean("finished");
                    String desc = weekTaskObj.optString("txt");
                    // Example: result = true with finished = false posts 65554 carrying txt;
                    // result = false, or finished = true, posts 65555.
                    if (isValid && !isCompleted) {
                        Message message = mHandlerInner.obtainMessage();
                        message.what = 65554;
                        message.obj = desc;
                        mHandlerInner.sendMessage(message);
                    } else {
                        mHandlerInner.sendEmptyMessage(65555);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandlerInner.sendEmptyMessage(65555);
                }
            }
        });
    }

    /**
     * Returns the first rule in list order whose day matches today or equals 10000, which matches
     * any day; null when none match.
     */
    private WeekRule getTodayRule(List<WeekRule> rules) {
        Calendar c = Calendar.getInstance();
        int dayInt = c.get(Calendar.DAY_OF_WEEK);
        // Calendar gives Sunday as 1 through Saturday as 7, so subtracting one maps Sunday to 0
        // and Saturday to 6.
        if (dayInt == 0) {
            dayInt = 6;
        } else {
            dayInt = dayInt -1;
        }
        for (WeekRule rule : rules) {
            if(rule.getDayOfWeek() == dayInt || rule.getDayOfWeek() == 10000) {
                return rule;
            }
        }
        return null;
    }

    /**
	 * 获取推荐书籍内容
	 */
	private void getRecomandBook() {
		// Only a successful response schedules the next 10-second refresh; on error the config
		// fallback is shown once and the refresh cycle stops.
		ReaderJSONNetTaskListener listener = new ReaderJSONNetTaskListener() {

			@Override
			public void onConnectionRecieveData(ReaderProtocolTask task,
					String data, long id) {
				updateRecommendBookData(data);
				// Cached after the parse is posted, so the cached string is the response that
				// produced the latest 1270.
				cacheRecommendBookStr = data;
				Message msg_1 = Message.obtain();
				msg_1.what = 1271;  //仅仅隔10秒时间显示推荐书籍
				msg_1.arg1 = 1;
				// arg1 = 1 makes the delayed 1271 skip the presenter refresh and ad check and only
				// fetch the book again.
				mHandlerInner.sendMessageDelayed(msg_1,10000);
			}

			@Override
			public void onConnectionError(ReaderProtocolTask readerTask,
					Exception ex) {
				updateRecommendBookData(Config.getRecomandBook());
			}
		};
		ReaderTaskHandler.getInstance().addTask(
				new BookShelfRecomandBookTask(listener));
	}
        
        /**
	 * 书城更新返回数据,更新UI
	 * 
	 * @param str
	 */
	private void updateRecommendBookData(String str) {
		try {
			// An empty response, for example a missing config fallback, leaves the card unchanged.
			if (TextUtils.isEmpty(str)) {
				return;
			}
			JSONObject json = new JSONObject(str);
			JSONObject body = json.optJSONObject("body");
			// A missing body throws and is only logged, so no 1270 is posted; a missing element
			// posts a null payload, which keeps the previous book.
			JSONObject data_element = body.optJSONObject("element");

			Message msg = mHandlerInner.obtainMessage();
			msg.what = 1270;
			msg.obj = data_element;
			mHandlerInner.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 统计点击
	 *
	 * @param item
	 */

	private void statClick(DataItemElement item) {
		// Logs the click with the book id, column id and algorithm info, the same fields
		// statExposure sends when the card is filled.
		new ClickEvent.Builder("shelf")
				.setDataType("bid")
				.setDataID(String.valueOf(item.getId()))
				.setColId(item.getColumnId())
				.setDataAlg(item.getAlgInfoId())
				.build()
				.commit();
	}


	/**
	 * 统计曝光
	 *
	 * @param item
	 */

	private void statExposure(DataItemElement item) {
		new ExposureEvent.Builder("shelf")
				.setDataType("bid")
				.setDataID(String.valueOf(item.getId()))
				.setColId(item.getColumnId())
				.setDataAlg(item.getAlgInfoId())
				.build()
				.commit();
	}

    @Override
    public void addPresenterToList(BaseContract.BasePresenter basePresenter) {
    }

    @Override
    public boolean isActive() {
        // False once the activity is finishing or was never set, which blocks
        // showSignUpRedundantWindow from opening a window.
        return mActivity != null && !mActivity.isFinishing();
    }

    @Override
    public void showSignButton(String status, String mIsSign, boolean showGift) {
        checkInBtn.setVisibility(View.VISIBLE);
        checkInBtn.setClickable(true);
        checkInBtn.setText(status);
        checkInBtn.setTextColor(mActivity.getResources().getColorStateList(R.color.text_color_c104));
        checkInBtn.setTag(mIsSign);
        if (showGift) {
            checkInBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sign_gift, 0, 0, 0);
        }
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        RDM.stat("event_XA008", map);
    }

    @Override
    public void goSignWithReadTimeTowLevel(int autoSign, boolean isAutoSign) {
        // Example: isAutoSign = true opens SERVER_URL + "/signReadTime.html?autoSign=1".
        String bookshelfUrl = ServerUrl.SERVER_URL + "/signReadTime.html?autoSign=" + (isAutoSign ? 1 : 0);
        JumpActivityUtil.goOnlinePageOfSignHw(true,mActivity,0,bookshelfUrl);
        // Clears the cached sign info and disables the sign cache after leaving for the sign page.
        SignupCache.getInstance().setmInfo(null);
        SignupCache.getInstance().setmSignCacheEnable(false);
    }

    @Override
    public void refreshBookShelf() {
    }

    @Override
    public void getNewUserGift(int days, int category) {
    }

    @Override
    public void showSignButtonObtainPrize() {

    }

    @Override
    public void showCommitUserInfoWindow() {

    }

    @Override
    public void showPayNeedChargeWindow() {

    }

    @Override
    public int refreshDaysView(SignInfo mInfo) {
        return 0;
    }

    @Override
    public void showSignTips(String tips) {
        tvSignTips.setText(tips);
    }

    @Override
    public void showSignButtonResign() {

    }

    @Override
    public void showSignButtonResign(int days) {

    }

    @Override
    public void showSignButtonNormal() {

    }

    @Override
    public void showSignButtonText(String text) {
        // Same visible, clickable setup as showSignButton, but with a different text color, and it
        // keeps the existing tag and icon.
        checkInBtn.setVisibility(View.VISIBLE);
        checkInBtn.setClickable(true);
        checkInBtn.setText(text);
        checkInBtn.setTextColor(mActivity.getResources().getColorStateList(R.color.bookshelf_header_duration_content_color));
    }

    @Override
    public void showSignButtonDraw() {

    }

    @Override
    public void showSignButtonAlready() {

    }

    @Override
    public void showToast(String message) {
        ReaderToast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int res) {
        ReaderToast.makeText(mActivity, res, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignOkWindow(SignReward item) {
        Log.d("signUpOKWindow", "showSignUpOkWindow" + item);
        // Asks the presenter for external ad data, then logs a book exposure only when the reward
        // names a book id, and always logs the sign-dialog event.
        mPresenter.getExternalAdvData();
        Log.d("signUpOKWindow", "dialog set data complete");
        Log.d("signUpOKWindow", "dialog show");
        if (item != null && !TextUtils.isEmpty(item.mBid)) {
            new ExposureEvent.Builder("signdialog")
                    .setDataType("bid")
                    .setDataID(item.mBid)
                    .build()
                    .commit();
        }
        RDM.stat("event_XA018", null);
    }

    @Override
    public void showResignOkWindow(SignReward item) {

    }

    @Override
    public void signButtonPerformClick() {
        // Runs the real click listener, so the presenter receives the current tag and label just
        // as it does after a user tap.
        checkInBtn.performClick();
    }

    @Override
    public void showSignUpOkWindow(SignItem item) {

    }

    @Override
    public void showSignUpOkWindow(SignReward item) {
        if (item != null) {// 增加书籍的曝光信息
            if (!TextUtils.isEmpty(item.mBid)) {
                new ExposureEvent.Builder("signdialog")
                        .setDataType("bid")
                        .setDataID(item.mBid)
                        .build()
                        .commit();
            }
        }
        RDM.stat("event_XA018", null);
    }


    @Override
    public void showSignUpRedundantWindow() {
        if (isActive()) {
            new SignUpRedundantWindow(mActivity).show();
        }
    }

    @Override
    public void showLuckyDrawDialog(boolean isSuccess, SignItem item, ArrayList<GiftItem> randLuckyStars, SignInfo signInfo) {

    }

    @Override
    public void showLuckyDrawRedundantWindow() {

    }

    @Override
    public void showBookDigestAdv(int isShowAdvType, SignVideoAdvConfig advConfig) {

    }

    @Override
    public void showResignTipsWindow(SignInfo signInfo) {

    }

	@Override
	public void loginWithTask(ILoginNextTask task) {
		((MainActivity) mActivity).setLoginNextTask(task);
		startLogin();
	}


	public void startLogin() {
		LoginManager.login(mActivity, 0);
	}
    
    public String getCacheRecommendBookStr(){
        // Null until the first successful recommended-book fetch.
        return cacheRecommendBookStr;
    }
    
}
