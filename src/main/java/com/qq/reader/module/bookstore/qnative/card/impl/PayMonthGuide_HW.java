/*
 * Renders a monthly-membership guide card from the signed-in account's state rather than from card
 * JSON. parseData accepts anything, and initViews fills the avatar, name, membership text and
 * full-width button from AccountHelper and LoginUser. attachView, refresh and selfPrepareData each
 * start getProfileData when the user is logged in. Its response is handed to
 * LoginManager.parseProfile, and initViews is then posted to the main looper so the card redraws.
 * The button, the avatar and the two store entries route clicks to login, to the listener's
 * open-membership function or to JumpUtils pages, logging statistics along the way.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils.AccountHelper;
import com.qq.reader.common.imageloader.core.DisplayOptions;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.imageloader.core.cache.LruMemoryCache;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.monitor.v1.StatEvents;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.common.readertask.protocol.ProfileNetTask;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.ViewUtil;
import com.qq.reader.cservice.adv.AdvItem;
import com.qq.reader.cservice.adv.AdvManager;
import com.qq.reader.module.bookstore.qnative.BindAction;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMonthGuide_HW extends BaseCard implements View.OnClickListener {
	private static final String TAG = "PayMonthGuide";
	private boolean isHasAdvText = false; // 是否有广告营销语言
	private BindAction mBindActionJump;
	private BindAction mBindActionLogin;
	private DisplayOptions commonOptions;
	private String advInfo;
	public PayMonthGuide_HW(String id) {
		super(id);
		// The data state is preset here because parseData reads nothing from the JSON.
		mDataState = 1001;
		// The jump action carries function_type 0 with page name webpage and an empty web content
		// value. The login action below carries only function_type 3, and the avatar and the
		// button run it when no one is signed in.
		mBindActionJump = new BindAction(null);
		Bundle bundle = mBindActionJump.getBundle();
		bundle.putInt("function_type", 0);
		bundle.putString("KEY_JUMP_PAGENAME", "webpage");
		bundle.putString("com.qq.reader.WebContent", "");
		mBindActionLogin = new BindAction(null);
		mBindActionLogin.getBundle().putInt("function_type", 3);
	}
	@Override
	public boolean isExpired() {
		// This card always reports itself as fresh, since its content is redrawn from account
		// state.
		return false;
	}
	@Override
	public int getResLayoutId() {
		return R.layout.localstore_card_fullwidthbtn_hw;
	}
	@Override
	protected boolean parseData(JSONObject jsonObject) throws Exception {
		// Any JSON is accepted, even an empty object, without being read.
		return true;
	}
	private TextView getFullWidthButton() {
		return (TextView)ViewUtil.findView(getRootView(), R.id.fullwidth_button);
	}
	private ImageView getAvatar(){
		return (ImageView)ViewUtil.findView(getRootView(), R.id.profile_avatar);
	}
	private ImageView getBookVipimg(){
		return (ImageView)ViewUtil.findView(getRootView(), R.id.profile_vip_img);
	}
	private TextView getName(){
		return (TextView)ViewUtil.findView(getRootView(), R.id.profile_name);
	}
	private TextView getBookVipInfo(){
		return (TextView)ViewUtil.findView(getRootView(), R.id.profile_vipinfo);
	}
	private ViewGroup getJalteZaStore()
	{
		return (ViewGroup) ViewUtil.findView(getRootView(), R.id.month_vip_store);
	}
	private ViewGroup getJalteZaStoreImg()
	{
		return (ViewGroup) ViewUtil.findView(getRootView(), R.id.month_vip_store_img);
	}
	private TextView getJalteZaStoreTitle(){
		return (TextView) ViewUtil.findView(getRootView(),R.id.month_vip_store_title);
	}
	private ViewGroup getJalteZaLayout()
	{
		return (ViewGroup) ViewUtil.findView(getRootView(), R.id.month_vip_layout);
	}
	private ViewGroup getJalteZaImg()
	{
		return (ViewGroup) ViewUtil.findView(getRootView(), R.id.month_vip_img);
	}
	private ViewGroup getJalteZaTitle()
	{
		return (ViewGroup) ViewUtil.findView(getRootView(), R.id.month_vip_title);
	}
	public void attachView() {
		// Views are filled before the button listener is set and before the profile request. A
		// logged-out user sees the login text at once, and a logged-in user sees the stored
		// account data until the response redraws the card.
		initViews();
		getFullWidthButton().setOnClickListener(this);
		if(isLogin()){
			getProfileData();
		}
	}
	@Override
	public void refresh(){
		MonitorLog.d(TAG, "refresh ");
		// The fetch is only queued, so super.refresh runs before its response triggers initViews.
		if(isLogin()){
			getProfileData();
		}
		super.refresh();
	}
	/**
	 * Maps the numeric card value to a store title: 1, 2 and 3 give the boy, girl and publish
	 * titles, and any other number gives an empty string.
	 */
	private String getJalteZaBookStoreTitle(int type) {
		Resources res = ReaderApplication.getInstance().getResources();
		String jalteZaTitle = "";
		switch (type) {
		case 1:
			jalteZaTitle = res.getString(R.string.month_vip_bookstore_boy);
			break;
		case 2:
			jalteZaTitle = res.getString(R.string.month_vip_bookstore_girl);
			break;
		case 3:
			jalteZaTitle = res.getString(R.string.month_vip_bookstore_publish);
			break;
		default:
			jalteZaTitle = "";
			break;
		}
		return jalteZaTitle;
	}
	private void initViews(){
		Resources res = ReaderApplication.getInstance().getResources();
		// This guard lets the posted redraw from getProfileData run even when the card has no root
		// view.
		if (getRootView() == null) {
			return;
		}
		if(getFullWidthButton() != null){
			// The button is re-enabled on every pass because member status 1 below disables it.
			getFullWidthButton().setEnabled(true);
		}
		try{
			// mValue must parse as an int. A null or non-numeric value throws, and the catch
			// leaves the title unchanged. For example, mValue "2" shows the girl store title.
			getJalteZaStoreTitle().setText(getJalteZaBookStoreTitle(Integer.valueOf(mValue).intValue()));
		}catch(Exception e){}

		getJalteZaStore().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					statClick("store", null);
					// This uses the same mValue parse as the title. On failure the exception is
					// swallowed and no jump happens, although the click statistic has already been
					// sent.
					JumpUtils.goJalteZaStore(getEvnetListener().getFromActivity(),Integer.valueOf(mValue).intValue());//精选进入对应分类
				}catch(Exception e){}
			}
		});
		getJalteZaLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				statClick("entry", null);
				JumpUtils.goJalteZa(false, getEvnetListener().getFromActivity());// 精选进入VIP包月
			}
		});
		if(isLogin()){
			LoginUser loginUser = getLoginUser();
			if(getName() != null){
				getName().setText(AccountHelper.getUserName(ReaderApplication.getInstance().getApplicationContext()));
			}
			String avatarPath = AccountHelper.getUserIconUrl(ReaderApplication.getInstance().getApplicationContext());
			if(getAvatar() != null){
				// The icon URL may be the literal text "null" as well as empty, and both fall back
				// to the default avatar instead of loading.
				if(!TextUtils.isEmpty(avatarPath) && !avatarPath.equals("null")){
					// The shared options show the default big avatar while loading, when the image
					// is empty and when loading fails.
					ImageLoader.getInstance().displayImage(avatarPath,getAvatar(),getCommonOptions(),4);
				}else{
					getAvatar().setImageResource(R.drawable.profile_default_avatar);
				}
			}

			// With the monthly feature on, the button starts with the open text and the status
			// read below overrides it. Status 1 hides and disables the button. Status 2 switches
			// it to renew and shows the end time followed by the endtime string. Any other status
			// keeps the defaults.
			if (loginUser.isJalteZaEnabled(ReaderApplication.getInstance())) {
				/** 用户包月功能启用 */
				if(getBookVipInfo() != null){
					getBookVipInfo().setText(R.string.has_service);
				}
				if(getFullWidthButton() != null){
					getFullWidthButton().setText(R.string.vip_right_open_vip);//开通包月
				}
				/** 是否包月用户 */
				if(AccountHelper.getJalteZaStatus(ReaderApplication.getInstance().getApplicationContext()) == 1){
					if(getBookVipInfo() != null){
						getBookVipInfo().setText(R.string.has_service);

					}
					if(getFullWidthButton() != null){
						getFullWidthButton().setText(R.string.vip_right_open_vip);//开通包月 status 为1
						getFullWidthButton().setVisibility(View.GONE);
						getFullWidthButton().setEnabled(false);
					}
				}
				else if(AccountHelper.getJalteZaStatus(ReaderApplication.getInstance().getApplicationContext()) == 2){
					if(getFullWidthButton() != null){
						getFullWidthButton().setText(R.string.renewals_month_vip);//续费包月 (status为2)
					}
					if(getBookVipInfo() != null){
						getBookVipInfo().setText(AccountHelper.getJalteZaEndTime(ReaderApplication.getInstance().getApplicationContext()) + res.getString(R.string.endtime));
					}
				}
				if(getBookVipimg() != null){
					getBookVipimg().setVisibility(View.GONE);
					getBookVipimg().setImageResource(R.drawable.bookvip_enable);
				}
			} else {
				/** 用户包月功能停用 */
				if(getBookVipInfo() != null){
					getBookVipInfo().setText(R.string.jalteza_privilege);
				}
				if(getBookVipimg() != null){
					getBookVipimg().setVisibility(View.GONE);
					getBookVipimg().setImageResource(R.drawable.bookvip_disable);
				}
				if(getFullWidthButton() != null){
					getFullWidthButton().setText(R.string.vip_right_open_vip);
				}
			}
		}else{
			/**用户未登录*/
			if(getName() != null){
				// When logged out, the card shows the login prompt as the name, the privilege
				// text, the default avatar and a login button label. A button click then runs the
				// login action.
				getName().setText(R.string.login_none);
			}
			if(getBookVipInfo() != null){
				getBookVipInfo().setText(R.string.jalteza_privilege);
			}
			if(getAvatar() != null){
				getAvatar().setImageResource(R.drawable.profile_default_avatar);
			}
			if(getBookVipimg() != null){
				getBookVipimg().setVisibility(View.GONE);
			}
			if(getFullWidthButton() != null){
				getFullWidthButton().setText(R.string.login_string);
			}
		}

		String strLbl = null;
		// The flag is reset on each pass so the button statistic reports only the ad state of the
		// latest render.
		isHasAdvText = false;
		AdvManager advManager = AdvManager.getInstance(getEvnetListener().getFromActivity());
		// The last item of this ad position's list is used. A missing list or an empty title
		// leaves the text set above and keeps isHasAdvText false.
		List<AdvItem> listAdv = advManager.getAdvList("103693");
		if (listAdv != null && listAdv.size() > 0) {
			AdvItem ad = listAdv.get(listAdv.size() - 1);
			strLbl = ad.getTitle();
			if (!TextUtils.isEmpty(strLbl)) {
				isHasAdvText = true;
                // A non-empty ad title replaces whatever membership or login text was set above.
                getBookVipInfo().setText(strLbl);
			}
		}

		if(getAvatar() != null){
			getAvatar().setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Clicking the avatar does nothing for a logged-in user.
					if(!isLogin()){
						mBindActionLogin.execute(getEvnetListener());
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v){
		// A logged-in user asks the event listener, if one is set, to perform detail_2_openvip.
		// The event and the jump statistic are sent even when no listener is set, and the
		// statistic is flagged with whether ad text is showing.
		if(isLogin()){
			Bundle bundle = new Bundle();
			bundle.putString("KEY_ACTION", "detail_2_openvip");
			if (getEvnetListener() != null) {
				getEvnetListener().doFunction(bundle);
			}
			EventMonitor.onEvent("event_C92", null, ReaderApplication.getInstance());
			statClickFullWidthBtn("jump", isHasAdvText);
		}else{
			mBindActionLogin.execute(getEvnetListener());
		}
	}
	/**
	 * The options are built once on first use and then shared. Because the method is synchronized,
	 * concurrent first callers cannot each build their own copy.
	 */
	public synchronized DisplayOptions getCommonOptions() {
		if (commonOptions == null)
			commonOptions = new DisplayOptions.DisplayOptionsBuilder()
				.setLoadingImage(R.drawable.localstore_cover_bigavatar_default)
				.setEmptyImage(R.drawable.localstore_cover_bigavatar_default)
				.setFailImage(R.drawable.localstore_cover_bigavatar_default)
				.cacheInMemory()
				.cacheOnDisk()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.memoryCache(new LruMemoryCache(1000))
				.build();

		return commonOptions;
	}

	@Override
	public boolean isNeedCacheOnDisk() {
		return false;
	}

	public void getProfileData(){
		MonitorLog.d(TAG,"getProfileData ");
		// On success the JSON goes to LoginManager.parseProfile, and initViews is posted to the
		// main looper so the views change on the UI thread whichever thread delivers the data.
		// Malformed JSON is only printed, and connection errors are ignored, so the card stays as
		// it was.
		final ProfileNetTask task = new ProfileNetTask(new ProtocolTaskListener(){
			@Override
			public void onConnectionRecieveData(ReaderProtocolTask task,
					String jsonString, long cachedTime) {
				try {
					JSONObject json = new JSONObject(jsonString);
					LoginManager lm = new LoginManager();
					lm.parseProfile(json);
					new Handler(Looper.getMainLooper()).post(new Runnable(){
						@Override
						public void run() {
							initViews();
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
			}
		});
		ReaderTaskManager.getInstance().addTask(task);
	}
	@Override
	public boolean selfPrepareData(){
		// Returns true whether or not a fetch was started.
		if(isLogin()){
			getProfileData();
		}
		return true;
	}

	/**
	 * 获得包月运营活动广告标题
	 */
	private String getJalteZaActivityAdvTitle() {
		// Unlike initViews, this queries a different ad position with queryAdvList and takes the
		// first item rather than the last.
		AdvManager mAdvManager = AdvManager.getInstance(ReaderApplication.getInstance()
				.getApplicationContext());
		String strLbl = null;
		List<AdvItem> listAdv = mAdvManager.queryAdvList("102736");
		if (listAdv != null && listAdv.size() > 0) {
			AdvItem ad = listAdv.get(0);
			if (ad != null) {
				strLbl = ad.getTitle();
			}
		}
		// Both null and empty titles come back as null, so a caller needs to test only for null.
		if (strLbl == null || strLbl.equalsIgnoreCase("")) {
			strLbl = null;
		}
		return strLbl;
	}

	public void statClickFullWidthBtn(String block,boolean ishasadv){
		StatEvents.ExposureStatBuilder bulder = new StatEvents.ExposureStatBuilder(
				getPageInfo());
		// adType is "1" when ad text replaced the status line and "0" otherwise.
		String adType = "0";
		if(ishasadv){
			adType = "1";
		}
		StatEvents s = bulder.setColumnId(getColumnId()).setColumnDis(getColumnDis()).setBlock(block).setAdType(adType).build();
		s.commit();
	}
}
