/*
 * Builds and drives the reading page's top action bar dialog. The constructor inflates the layout,
 * wires click handling and sets each button's visibility from the book type; later setters toggle
 * the read-day badge, the online-book tip, the add-to-shelf strip and an ad slot. Clicks funnel
 * through onClick, which usually reports a stat event and turns the view id into an ACTION_* code
 * for the one registered ReadPageTopActionBarListener, so most buttons do nothing until a listener
 * is set. show() refreshes the add-shelf strip and the discount tip just before displaying.
 * getLocalBookAdv fills the ad slot, while showLocalBookAdv only asks whether an ad rule exists.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.buy.handle.OnlineBookPurchaseInfoManager;
import app.book.online.BatchDiscountInfo;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineChapterHandle;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.HardwareUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.module.readday.ReadDayManager;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.AdBusinessConfig;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.adsdk.businessconfig.interf.AdBusinessConfigCallback;
import com.ixlefen.adsdk.constant.AdLogicConfig;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.manager.AdManager;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements IGuide so a guide overlay can find the download and vote buttons through getArea and
 * press them through doGuid.
 */
public class ReadPageTopDialog extends BaseDialog implements
		View.OnClickListener, IGuide
{
	private static final String TAG = "ReadPageTopDialog";

	/**
	 * Passed as the type argument of initView alongside the plain values 0 and 1, which initView
	 * also handles.
	 */
	public static final int TYPE_CHM = 10000;

          public static final int TYPE_PDF = 10001;

	/**
	 * The ACTION_* values reach the listener as actionName in onActionItemDone; onClick sends all
	 * of them except ACTION_COMMENT.
	 */
	public static final int ACTION_BACK = 1000;

	public static final int ACTION_MORE = 1003;

	public static final int ACTION_DOWNLOAD = 1004;

	@Deprecated
	public static final int ACTION_COMMENT = 1005;

      public static final int ACTION_BOOKMARK = 1006;

      public static final int ACTION_SHARE = 1007;

	public static final int ACTION_VOTE = 1008;

	public static final int ACTION_GOPLAYER = 1009;
	
	public static final int ACTION_ADDSHELF = 1011;
	
	public static final int ACTION_HIDEALL = 1012;

	public static final int ACTION_READ_DAY = 1010;
	
	/**
	 * Looked up only in the isHuaWei flavor branch of the constructor, so in other flavors it
	 * stays null and setReadOnlineBookTipShow returns at once.
	 */
	private LinearLayout mReadOnlineBookTipLayout;

	Toast mToast;

	private ReadPageTopActionBarListener mListener;

	private ImageView backView, downloadView, voteView, goPlayerView;
	private ImageView bookmarkView, sharedView;

	private ImageView moreView;

	private TextView readpage_chapter_galdelix_tip;

	private TextView readDayText;

	private LinearLayout readDayLayout;
	
	/** 华为专用加入书架的提示位置**/
	private LinearLayout mAddShelfLayout;
	
	private View mAddShelfChildLayout;

	/**
	 * Refreshed from ReadDayManager on every setReadDayShow call.
	 */
	private boolean isReadDay;

	/**
	 * When true, show() hides the add-shelf strip instead of exposing it.
	 */
	private boolean tipShow = false;

	private AdLayout mAdContainer;
	private Mark mMark;
	
	/**
	 * Stays empty unless the add-shelf branch ran with a non-null mark; it is the page data id of
	 * the add-shelf events and the last argument of the ad request.
	 */
	private String bid = "";
	
	private boolean ifPublishBook = false;
	
	/**
	 * Image view ids inside the inflated ad that handelNightMode tints in night mode.
	 */
	private final int mImageViewIds[] = { R.id.external_ad_sdk_item_iv_img,
			R.id.external_ad_sdk_item_iv_img1, R.id.external_ad_sdk_item_iv_img2,
			R.id.external_ad_sdk_item_iv_img3 };
	
	/**
	 * 判断是否需要添加加入书架的入口
	 */
	private boolean needToAddShelf;
	
	/**
	 * true:代表已经添加过书架，无论横屏竖屏进入，都不需要展示加入书架
	 */
	private boolean alreadyAddShelf = false;
	
	/**
	 * Saved by setReadOnlineBookTipShow together with mCurrentChapterPosition and put into the
	 * bundle sent when the tip is tapped.
	 */
	private String jsonLocalBookMatchData="";
	
	private int mCurrentChapterPosition=0;

	public ReadPageTopDialog(Activity activity, int type, boolean isBook,
							 Mark mark,boolean needToAddShelf,boolean ifPublishBook) {
		// Must come first because it sets up mDialog, which every findViewById below reads.
		initDialog(activity, null, R.layout.readpage_topbar, 6, true);
		this.mMark = mark;
		this.ifPublishBook = ifPublishBook;
		backView = (ImageView) mDialog.findViewById(R.id.readpage_back);
		backView.setOnClickListener(this);

		moreView = (ImageView) mDialog.findViewById(R.id.readpage_more);
		moreView.setOnClickListener(this);

		downloadView = (ImageView) mDialog.findViewById(R.id.readpage_download);
		readpage_chapter_galdelix_tip = (TextView) mDialog.findViewById(R.id.readpage_chapter_galdelix_tip);
		downloadView.setOnClickListener(this);

		voteView = (ImageView) mDialog.findViewById(R.id.readpage_vote);
		voteView.setOnClickListener(this);

		goPlayerView = (ImageView) mDialog.findViewById(R.id.readpage_goPlayer);
		goPlayerView.setOnClickListener(this);

		readDayLayout = (LinearLayout) mDialog
				.findViewById(R.id.readpage_topbar_readday_layout);
		readDayText = (TextView) mDialog
				.findViewById(R.id.readpage_topbar_readday_text);
		
		mAdContainer = (AdLayout) mDialog
				.findViewById(R.id.readmenu_ad_container);
		mAdContainer.setVisibility(View.GONE);
		
		// The add-shelf strip exists only in this flavor; elsewhere mAddShelfLayout stays null,
		// and show() touches it only under the same flavor check.
		if(FlavorUtils.isHuaWei()){
			this.needToAddShelf = needToAddShelf;
			mReadOnlineBookTipLayout = (LinearLayout) mDialog
					.findViewById(R.id.container_read_online_book_tip);
			mAddShelfLayout = (LinearLayout)mDialog.findViewById(R.id.addshelf);
			mAddShelfChildLayout = mDialog.findViewById(R.id.addshelf_child);
			// The strip starts visible here, and both the outer layout and its child get click
			// handling because onClick treats them as different actions.
			if(needToAddShelf) {
				if (mMark != null) {
					bid = String.valueOf(mMark.getBookId());
				}
				mAddShelfLayout.setVisibility(View.VISIBLE);
				mAddShelfLayout.setOnClickListener(this);
				mAddShelfChildLayout.setOnClickListener(this);
			}
		}
		
		// Runs last because it needs the views found above; it can also be called again later to
		// re-apply visibility for another type.
		initView(type, isBook, mark);
	}
	
	
	/**
	 * Sets download, vote and more visibility from the type. Example: type 0, path "a.TRIAL", book
	 * id 12, not a publish book, shows both download and vote; with book id 0, vote is hidden.
	 */
	public void initView (int type, boolean isBook, Mark mark) {
		if (isBook)
		{
			if (type == 0)
			{
				// Lower-casing lets ".TRIAL" match as well; a null mark yields an empty path, so
				// download is hidden.
				String path = mark != null ? mark.getBookPath().toLowerCase()
						: "";
				if (path.endsWith(".trial"))  // 试读导入
				{
					downloadView.setVisibility(View.VISIBLE);
				} else
				{
					downloadView.setVisibility(View.GONE);
				}
				// bookid<=0 或出版书时不显示投票
				if (mark != null && mark.getBookId() > 0 && !ifPublishBook)
				{
					// 网络书籍，显示投票
						voteView.setVisibility(View.VISIBLE);

				} else
				{
					voteView.setVisibility(View.GONE);
				}
			} else if (type == 1)
			{
				// Type 1 always shows download; vote depends only on the publish-book flag, not on
				// the book id.
				downloadView.setVisibility(View.VISIBLE);
				// 网络书籍，显示投票
				if(ifPublishBook) {
					voteView.setVisibility(View.GONE);
				}else {
					voteView.setVisibility(View.VISIBLE);
				}
			}else if (type == TYPE_CHM) { // CHM类型
				downloadView.setVisibility(View.GONE);
				voteView.setVisibility(View.GONE);
				moreView.setVisibility(View.GONE);
			}else if (type == TYPE_PDF) { // PDF类型
				// The bookmark and share views are looked up only for PDF, so they stay null for
				// other types and their clicks can only arrive here.
				bookmarkView = (ImageView) mDialog.findViewById(R.id.readpage_bookmark);
				sharedView = (ImageView) mDialog.findViewById(R.id.readpage_shared);
				bookmarkView.setVisibility(View.VISIBLE);
				sharedView.setVisibility(View.VISIBLE);
				bookmarkView.setOnClickListener(this);
				sharedView.setOnClickListener(this);
				downloadView.setVisibility(View.GONE);
				voteView.setVisibility(View.GONE);
				moreView.setVisibility(View.GONE);
			}
		} else
		{
			// Non-book content hides download and vote whatever the type.
			downloadView.setVisibility(View.GONE);
			voteView.setVisibility(View.GONE);
		}
	}

	/**
	 * Only ever shows the player button; passing false leaves its current visibility unchanged.
	 */
	public void setHasTingBook(boolean isShow) {
		if (isShow) {
			goPlayerView.setVisibility(View.VISIBLE);
			RDM.stat("event_XF034", null);
		}
	}

	
	public boolean isTipShow() {
		return tipShow;
	}

	public void setTipShow(boolean tipShow) {
		this.tipShow = tipShow;
	}

	/**
	 * Each branch matches one view id; stat ids are reported even without a listener, but the
	 * action itself reaches only a set listener.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.readpage_goPlayer) {
			statReport("event_XB008");
			if (mListener != null) {
				RDM.stat("event_XF035", null);
				mListener.onActionItemDone(ACTION_GOPLAYER, v);
			}
		} else if (id == R.id.readpage_back) {
			// Back closes the dialog before reporting and notifying, so the listener sees it
			// already dismissed.
			dismiss();
			statReport("event_XB006");
			if (mListener != null) {
				mListener.onActionItemDone(ACTION_BACK, v);
			}
		} else if (id == R.id.readpage_download) {
			statReport("event_XB007");
			if (mListener != null) {
				mListener.onActionItemDone(ACTION_DOWNLOAD, v);
			}
		} else if (id == R.id.readpage_vote) {
			statReport("event_XB009");
			if (mListener != null) {
				mListener.onActionItemDone(ACTION_VOTE, v);
			}
		} else if (id == R.id.readpage_more) {
			statReport("event_XB013");
			if (mListener != null) {
				mListener.onActionItemDone(ACTION_MORE, v);
			}

		} else if (id == R.id.readpage_bookmark) {
			if (mListener != null) {
				mListener.onActionItemDone(ACTION_BOOKMARK, v);
			}
		} else if (id == R.id.readpage_shared) {
			if (mListener != null) {
				mListener.onActionItemDone(ACTION_SHARE, v);
			}
		} else if (id == R.id.readpage_topbar_readday_layout) {
			if (mListener != null) {
				mListener.onActionItemDone(ACTION_READ_DAY, v);
			}
		} else if (v.getId() == R.id.container_read_online_book_tip) {
			// The tip does not notify the listener; it opens the "/book/mathbook" route with the
			// saved match data and chapter, yet still requires a listener to be set.
			if (mListener != null) {
				Bundle bundle = new Bundle();
				bundle.putString("card_list_data", jsonLocalBookMatchData);
				bundle.putInt("current_chapter", mCurrentChapterPosition);
				new ClickEvent.Builder("Import_reading")
						.setDataType("jump")
						.build().commit();
				ARouter.getInstance().build("/book/mathbook")
						.with(bundle).withTransition(R.anim.slide_in_right, R.anim.slide_out_left).navigation(mActivity);
			}
		}
		else if (v.getId() == R.id.addshelf) {
			// Tapping the strip outside its child sends ACTION_HIDEALL, while the child itself
			// means add to shelf.
			if (mListener != null&&mAddShelfLayout!=null) {
				mListener.onActionItemDone(ACTION_HIDEALL, v);
			}
		}
		else if (v.getId() == R.id.addshelf_child){
			if(mListener!=null&&mAddShelfLayout!=null){
				// Hiding the strip and setting alreadyAddShelf means later show() calls never
				// bring it back in either orientation.
				mAddShelfLayout.setVisibility(View.GONE);
				alreadyAddShelf = true;
				mListener.onActionItemDone(ACTION_ADDSHELF, v);
				new ClickEvent.Builder("reading")
						.setPageDataID(bid)
						.setDataType("addshelf_o")
						.setBeaconId("B_13")
						.build()
						.commit();
			}
		}

	}

        @Override
	public void show() {
		if(FlavorUtils.isHuaWei()){
			// The strip appears only when it was requested, the book is not yet added and the tip
			// is not showing; each time it appears an exposure event is sent.
			if(needToAddShelf&&!alreadyAddShelf) {
				if (isTipShow()) {
					mAddShelfLayout.setVisibility(View.GONE);
				} else {
					mAddShelfLayout.setVisibility(View.VISIBLE);
					new ExposureEvent.Builder("reading")
							.setPageDataID(bid)
							.setDataType("addshelf_o")
							.setBeaconId("B_12")
							.build()
							.commit();
				}
			}
		}

		// The full-screen layout applies when the device is not bezel-less or the API level is
		// below 28, and it is full screen only outside multi-window and in portrait.
		if (mActivity instanceof ReaderPageActivity) {
			if (!HardwareUtils.isBezelLessDevice(mActivity) || Build.VERSION.SDK_INT < 28) {
				ScreenModeUtils.setDialogFullScreenLayout(mDialog, !((ReaderPageActivity) mActivity).isInMulti()
						&& mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			if (FlavorConfig.mDomain.isGaldeLixDiscountEnable
					&& mActivity instanceof ReaderPageActivity) {
				// Hidden first, so the tip shows only when all three checks below pass; otherwise
				// it stays hidden from any earlier show.
				readpage_chapter_galdelix_tip.setVisibility(View.GONE);
				OnlineChapterHandle onlineChapterHandle = ((ReaderPageActivity) mActivity).getChapterHandle();
				if (onlineChapterHandle != null) {
					BatchDiscountInfo galdeLixDiscountInfo = onlineChapterHandle.getOperator()
							.getGaldeLixDiscountInfo();

					if (galdeLixDiscountInfo != null) {
						int unPayCidNum = galdeLixDiscountInfo.unbuyCidNum;
						// The operator's book id string is parsed as a long; a non-numeric id
						// throws NumberFormatException here.
						int unBuyCountCache = OnlineBookPurchaseInfoManager
								.getUnBuyCount(Long.parseLong(onlineChapterHandle.getOperator().getBookId()));
						Log.d("Galdelix", "info commonDesc " + galdeLixDiscountInfo.commonDesc);
						Log.d("Galdelix", "info unPayCidNum " + unPayCidNum);
						Log.d("Galdelix", "info unBuyCountCache " + unBuyCountCache);

						// Example: commonDesc "x", unbuyCidNum 3 and a cached count of 0 leave the
						// tip hidden; a cached count of 2 shows "x".
						if (!TextUtils.isEmpty(galdeLixDiscountInfo.commonDesc) && unPayCidNum > 0 && unBuyCountCache != 0) {
							readpage_chapter_galdelix_tip.setText(galdeLixDiscountInfo.commonDesc);
							readpage_chapter_galdelix_tip.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		
		// Skips attaching the dialog window to an activity that is already finishing.
		if(!mActivity.isFinishing()){
			mDialog.show();
		}
	}

	public void setTopbarDialogListener(ReadPageTopActionBarListener listener) {
		// Holds a single listener; a later call replaces the earlier one.
		mListener = listener;
	}

	public static interface ReadPageTopActionBarListener {
		public void onActionItemDone(int actionName, View view);
	}


	/**
	 * Guide type 1 presses download and any other value presses vote; performClick goes through
	 * onClick, so stats and the listener fire as for a real tap.
	 */
	public void doGuid(int guid_type) {
		if (guid_type == 1)
			downloadView.performClick();
		else
			voteView.performClick();
	}

	private int[] batDownloadLocation;

	private int[] voteLocation;

	/**
	 * Returns left, top, right, bottom in screen pixels, computed on the first call for each
	 * button and reused afterwards. Example: a button at (40, 0) sized 96 by 96 gives [40, 0, 136,
	 * 96].
	 */
	public int[] getArea(int guide_type) {
		if (guide_type == 1) {
			if (batDownloadLocation == null) {
				View targetV = downloadView;
				int[] location = new int[2];
				int width = targetV.getWidth();
				int height = targetV.getHeight();
				targetV.getLocationOnScreen(location);
				batDownloadLocation = new int[4];
				batDownloadLocation[0] = location[0];
				batDownloadLocation[1] = location[1];
				batDownloadLocation[2] = location[0] + width;
				batDownloadLocation[3] = location[1] + height;
			}
			return batDownloadLocation;
		} else {
			if (voteLocation == null) {
				View targetV = voteView;
				int[] location = new int[2];
				int width = targetV.getWidth();
				int height = targetV.getHeight();
				targetV.getLocationOnScreen(location);
				voteLocation = new int[4];
				voteLocation[0] = location[0];
				voteLocation[1] = location[1];
				voteLocation[2] = location[0] + width;
				voteLocation[3] = location[1] + height;
			}
			return voteLocation;
		}
	}

	@Override
	public HighLightInfo getHighLightArea(int guide_type) {
		return null;
	}


	/**
	 * The type is ignored; besides closing, it empties and hides the ad container so the next
	 * getLocalBookAdv starts clean.
	 */
	public void dismiss(int type) {
	    dismiss();
	    if(mAdContainer!=null) {
			mAdContainer.removeAllViews();
			mAdContainer.setVisibility(View.GONE);
		}

	}

	/**
	 * The badge shows only when read-day is active, the current day has no award yet and the
	 * caller asks for it; the add-shelf strip's top padding is margin_l with the badge and
	 * margin_xl without.
	 */
	public void setReadDayShow(boolean isCurrentReadDayHasAward, boolean isShowReadDay) {
		isReadDay = ReadDayManager.getInstance().isReadDay(
				getActivity().getApplicationContext());
		// 如果是阅读日系统
		if (isReadDay && !isCurrentReadDayHasAward && isShowReadDay) {
			readDayLayout.setVisibility(View.VISIBLE);
			if(mAddShelfLayout!=null){
				mAddShelfLayout.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.margin_l), 0, 0);
			}
			String totalAward = ReadDayManager.getInstance()
					.getReadDayTotalAwardStr(getActivity().getApplicationContext());
			readDayText.setText(totalAward);
			readDayLayout.setOnClickListener(this);
			statReport("event_XB003");
		} else {
			readDayLayout.setVisibility(View.GONE);
			if(mAddShelfLayout!=null){
				mAddShelfLayout.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.margin_xl), 0, 0);
			}
		}
	}

	/**
	 * Showing the tip picks its background from the night mode setting and hides the ad container,
	 * since the tip and the ad share the same place.
	 */
	public void setReadOnlineBookTipShow(boolean isShow, String jsonLocalBookMatchData,int currentChapterPosition) {
		if(mReadOnlineBookTipLayout==null){
			return;
		}
		if (isShow) {
			if (CommonConfig.getNightMode(mActivity)) {
				mReadOnlineBookTipLayout.setBackgroundColor(mActivity.getResources()
						.getColor(R.color.reader_page_top_text_night_mode));
			} else {
				mReadOnlineBookTipLayout.setBackgroundColor(mActivity.getResources()
						.getColor(R.color.reader_page_top_text_daylight_mode));
			}
			mReadOnlineBookTipLayout.setVisibility(View.VISIBLE);
			if(mAdContainer!=null) {
				mAdContainer.setVisibility(View.GONE);
			}
			mReadOnlineBookTipLayout.setOnClickListener(this);
			this.jsonLocalBookMatchData = jsonLocalBookMatchData;
			this.mCurrentChapterPosition = currentChapterPosition;
			new ExposureEvent.Builder("Import_reading")
					.setDataType("jump")
					.build()
					.commit();
		} else {
			mReadOnlineBookTipLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * An empty event id sends nothing; with a mark the book id goes along as "bid", otherwise the
	 * event is sent without parameters.
	 */
	public void statReport(String eventId) {
		if (!TextUtils.isEmpty(eventId)) {
			if (mMark != null) {
				Map<String, String> param = new HashMap<String, String>();
				param.put("bid", String.valueOf(mMark.getBookId()));
				RDM.stat(eventId, param);
			} else {
				RDM.stat(eventId, null);
			}
		}
	}

	/**
	 * 查询本地书阅读页广告位的业务配置，有配置时回调 onSuccess，否则回调 onFail
	 */
	public void showLocalBookAdv(CallBack callBack) {
		// When all ads are off the container is hidden and the callback is never called, neither
		// onSuccess nor onFail.
		if (!AdLogicConfig.getShowAllAdv()) {
			if(mAdContainer!=null) {
				mAdContainer.setVisibility(View.GONE);
			}
			return;
		}
		
		// The scene is 4 for the OPPO flavor or a portrait screen and 5 otherwise; for example,
		// landscape in another flavor gives 5.
		long scene = 5;
		if(FlavorUtils.isOPPO() || mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			scene = 4;
		}
	
		// Only onSuccess is overridden here; a null rule is reported to the caller as onFail.
		AdBusinessConfig.getBusinessConfig(scene, new AdBusinessConfigCallback() {
			@Override
			public void onSuccess(AdBusinessRule adBusinessRule) {
				if (adBusinessRule != null){
					if (callBack != null) {
						callBack.onSuccess();
					}
				} else {
					if (callBack != null) {
						callBack.onFail();
					}
				}
			}
		});
	}

	/**
	 * Clears and shows the container before the request so a new ad replaces any old one; a load
	 * failure hides it again.
	 */
	public void getLocalBookAdv() {
		if (!AdLogicConfig.getShowAllAdv()) {
			if(mAdContainer!=null) {
				mAdContainer.setVisibility(View.GONE);
			}
			return;
		}
		
		if(mAdContainer!=null) {
			mAdContainer.removeAllViews();
			mAdContainer.setVisibility(View.VISIBLE);
			
			long scene = 5;
			// Same scene rule as showLocalBookAdv, so the config check and the actual request use
			// the same scene.
			if(FlavorUtils.isOPPO() || mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
				scene = 4;
			} 
				
			AdRequestParam requestParam = new AdRequestParam(scene, 2, null, bid);
			AdManager.getInstance().requestAdShowData(mActivity, requestParam, null, new IAdDataLoadListener() {

				@Override
				public void onLoadSuccess(IAdParamWrapper adParamWrapper) {
					AdManager.getInstance().addAdViewToContainer(mAdContainer, adParamWrapper,
							new IAdShowListenter() {
								@Override
								public void onFail(String message) {
									Log.d("ReaderMenu", "本地书阅读页menu上方+onAdFailed");
								}

								@Override
								public void onShow() {
									// The ad takes the tip's place, mirroring
									// setReadOnlineBookTipShow, which hides the ad when the tip
									// shows.
									if (mReadOnlineBookTipLayout != null) {
										mReadOnlineBookTipLayout.setVisibility(View.GONE);
									}
									// The OPPO flavor only reports the exposure with a fixed
									// posid; other flavors restyle the title and description and
									// apply the night tint, with exceptions caught so a styling
									// failure is only printed.
									boolean isOppo = FlavorUtils.isOPPO();
									if (isOppo) {//OPPO渠道曝光上报
										Map<String, String> params = new HashMap<String, String>();
										if (isOppo) {
											params.put("posid", "29107");
										}

										RDM.stat("ad_shown_103956", params);
									} else {
										try {
											TextView tv_title = (TextView) mAdContainer.findViewById(R.id.external_ad_sdk_item_tv_title);
											if (tv_title != null) {
												tv_title.setTextColor(mActivity.getResources().getColor(R.color.readerpage_topbialog_adtitle_color));
											}
											TextView tv_desc = (TextView) mAdContainer.findViewById(R.id.external_ad_sdk_item_tv_content);
											if (tv_desc != null) {
												tv_desc.setTextColor(mActivity.getResources().getColor(R.color.readerpage_topbialog_addesc_color));
											}
											handelNightMode();

										} catch (Exception e) {
											e.printStackTrace();
										}
										Log.d(TAG, "本地书阅读页menu上方+onAdShow");
									}
								}

								@Override
								public void onClick(int clickType) {
									Log.d(TAG, "onClick");
									if (FlavorUtils.isOPPO()) {//OPPO渠道点击上报
										// Click type 3 stores today's date, joined with "-", as
										// the last show day for the local-book menu ad.
										if (clickType == 3) {
											AdLogicConfig.setAdConfigDataMenuLocalLastShowDay(DateTimeUtils.getCurrentDate("-"));
										}

										Map<String, String> params = new HashMap<String, String>();
										if (FlavorUtils.isOPPO()) {
											params.put("posid", "29107");
										}

										RDM.stat("ad_click_103956", params);
									}
								}

								@Override
								public void onComplete() {
									if (FlavorUtils.isHuaWei()) {
										// In the Huawei flavor, completion records the close time
										// as a date string from getCurrentDate.
										ReadConfig.setHuaweiAdvCloseTime(getCurrentDate(System.currentTimeMillis()));
									}
									Log.d(TAG, "onComplete");
								}
							}, false);
				}

				@Override
				public void onFail(String msg) {
					mAdContainer.setVisibility(View.GONE);
					Log.d("ReadPageTopDialog", "ReaderMenu ad load fail");
				}
			});
		}
	}
	
	/**
	 * Formats with the default locale and time zone into four-digit year, month and day joined by
	 * dots.
	 */
	private String getCurrentDate(long time){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");  
		return simpleDateFormat.format(new Date(time));
	}

	/**
	 * Reads the static CommonConfig.isNightMode flag, unlike setReadOnlineBookTipShow, which asks
	 * CommonConfig.getNightMode; ids not found in the inflated ad are skipped.
	 */
	private void handelNightMode () {
		if (CommonConfig.isNightMode) {
			if (mAdContainer != null) {
				for (int iv : mImageViewIds) {
					ImageView nightModeFilter = (ImageView) mAdContainer.findViewById(iv);
					if (nightModeFilter != null) {
						nightModeFilter.setColorFilter(1276779034);
					}
				}
			}
		}
	}
	
	/**
	 * Answer of showLocalBookAdv: onSuccess when a rule exists, onFail when it is null, and no
	 * call when ads are off.
	 */
	public interface CallBack{
		void onSuccess();
		void onFail();
	}
}
