/*
 * Shows the signed-in user's reading gene screen: category bubbles sized by percentage and placed
 * at slots from a resource array, reading counts, and a list of recent actions. onCreate parses
 * the cached gene into geneData and calls init, which binds views and loads the decoration rings
 * and slot positions. If the user is logged in, message 241 renders the cached data and a
 * background fetch starts. Otherwise login runs with task 242, whose message starts the fetch. A
 * local broadcast also starts a fetch. An OK result from the preference screen re-reads the cache
 * and rebuilds everything.
 */
package com.qq.reader.mygene.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import reader.gene.cache.GeneListCache;
import reader.gene.cache.UserGeneCache;
import app.preference.callback.ReadingGeneCallback;
import app.preference.data.GeneListResult;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.AnimationComm;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.BranchImageUtils;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.bookstore.qnative.model.TitlerControlModel;
import com.qq.reader.mygene.widget.CustomScrollView;
import com.qq.reader.mygene.widget.ReadingGeneView;
import com.qq.reader.mygene.widget.RoundRelativeLayout;
import com.qq.reader.profilemodule.R;
import com.qq.reader.share.ShareDialog;
import com.qq.reader.widget.BaseTagView;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.StateChangeTitler;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@Route(path= "/profilemodule/readingGene")
public class MyReadingGeneActivity extends ReaderBaseActivity implements View.OnClickListener {
	/**
	 * Pixel offsets of each bubble slot, filled by loadPositions. Both refreshGeneViews and
	 * addEmptySlots index it directly. It therefore needs at least six entries for placeholders,
	 * and as many entries as genes are drawn (up to ten).
	 */
	public ArrayList<Point> positions = new ArrayList<Point>();
	public RoundRelativeLayout outerContainer;
	public RoundRelativeLayout innerContainer;
	public StateChangeTitler titler;
	/**
	 * Stays null when nothing is cached. Each refresh method and each share path checks for null
	 * before using it.
	 */
	public GeneListResult geneData;

	public ImageView userIconView;
	public TextView bookCountView;
	public TextView totalWordCountView;
	public TextView dayCountView;
	public TextView dayWordCountView;
	public LinearLayout actionContainer;


	/**
	 * Request code for the preference screen; onActivityResult matches against this value.
	 */
	public int requestCode = 0xff;
	/**
	 * Starts as RESULT_CANCELED and becomes RESULT_OK after the preference screen returns OK. The
	 * back button and back key hand it to setResult.
	 */
	public int resultCode = RESULT_CANCELED;
	public TextView modifyButton;
	public LinearLayout shareLayout;
	public CustomScrollView scrollView;

	/**
	 * Starts a network reload when the gene-update action arrives. It is registered in onCreate
	 * and unregistered in onDestroy.
	 */
	public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (TextUtils.isEmpty(action)){
				return;
			}

			if ("broadcast.action.gene.post.update".equals(action)) {
				refreshGeneData(MyReadingGeneActivity.this);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_read_gene);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("broadcast.action.gene.post.update");
		LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);
		// The cache is parsed before init so that message 241 has data to draw on its first pass.
		geneData = UserGeneCache.getInstance().parseCachedGene();

		// The null callback means this activity ignores the result of this list fetch.
		GeneListCache.getInstance().fetchFromNet((GeneListCache.GeneListCallback) null);
		init();
		if (!BaseLoginManager.Companion.isLogin()) {
			// message 242 reloads the gene data after login
			loginWithTask(242);
		}else{
			// The cached data is drawn first, through the handler, while loadGeneData fetches
			// fresh data in parallel.
			sendLoadMessage();
			loadGeneData();
			RDM.stat("event_XE024",null);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
	}

	/**
	 * Maps a percentage to a bubble side of 45 to 90 dp before scaling. With integer math, percent
	 * 50 gives 45 + 2250/100 = 67 dp. Percent 0 gives 45 dp and 100 gives 90 dp. Values outside 0
	 * to 100 are not clamped.
	 */
	public final int getBubbleSize(int percent) {
		final int fontDpSize = 45 + percent * 45/100;
		return toScaledPixels(fontDpSize);
	}

	/**
	 * Must run before any refresh, because it binds every view field and fills positions. The
	 * OPPO/Vivo scroll listener reads titler only when a scroll happens, so titler is already
	 * assigned further down by then.
	 */
	public final void init() {
		bookCountView = (TextView) findViewById(R.id.tv_book_count);
		dayCountView = (TextView) findViewById(R.id.tv_day_count);
		totalWordCountView = (TextView) findViewById(R.id.tv_total_word_count);
		dayWordCountView = (TextView) findViewById(R.id.tv_day_word_count);
		actionContainer = (LinearLayout) findViewById(R.id.action_container);
		userIconView = (ImageView) findViewById(R.id.img_user_icon);
		outerContainer = (RoundRelativeLayout) findViewById(R.id.gene_outer_container);
		innerContainer = (RoundRelativeLayout) findViewById(R.id.gene_inner_container);
		modifyButton = (TextView) findViewById(R.id.btn_modify_my_gene);
		modifyButton.setOnClickListener(this);
		modifyButton.setVisibility(View.VISIBLE);

		shareLayout = (LinearLayout) findViewById(R.id.ll_share);
		shareLayout.setOnClickListener(this);

		scrollView = (CustomScrollView)findViewById(R.id.read_gene_scrollview);
		scrollView.setSmoothScrollingEnabled(true);
		if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
			scrollView.setOnScrollListener(new CustomScrollView.OnScrollListener() {
				@Override
				public void onScrollChanged(int l, int t, int oldl, int oldt) {
					getTitler(MyReadingGeneActivity.this).onScroll(t);
				}
			});
		}
		if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
			TextView tipTextView = (TextView) findViewById(R.id.tv_my_gene_tip);
			android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) tipTextView.getLayoutParams();
			// Pushes the tip text below the title bar with an extra 10 dp. On KitKat and later,
			// the status bar height is added on top.
			int topMargin = getResources().getDimensionPixelOffset(R.dimen.bookstore_titlerbar_height) + DisplayUtils.dp2px(this,10);
			params.topMargin = topMargin;
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
				params.topMargin = topMargin + AppConstant.statusBarHeight;
			}

			tipTextView.setLayoutParams(params);
		}
		// Rings and dots go into outerContainer; bubbles go into innerContainer, which
		// refreshGeneViews clears. This keeps the decorations from being wiped on refresh.
		addCircleDecorations();
		loadPositions();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}

		getReaderActionBar().setTitle(R.string.my_read_gene);
		titler = (StateChangeTitler) findViewById(R.id.titler);
		TitlerControlModel controlModel = new TitlerControlModel(TitlerControlModel.POSITION_Y_MODE,0,32);
		titler.setConTrollerModel(controlModel);
		// Each title state records whether status icons should be light. onResume applies that
		// flag when the immerse mode is 0.
		titler.setStateChangeListener(new StateChangeTitler.StateChangeListener() {
			@Override
			public void onScrolledState() {
				getTitler(MyReadingGeneActivity.this).setScrolledStyle();
				statusIconLight = false;
			}

			@Override
			public void onDefaultState() {
				getTitler(MyReadingGeneActivity.this).setDefaultStyle();
				statusIconLight = true;
			}
		});
		titler.setDefaultStyle();
	}

	/**
	 * Each call starts a new plain thread for the fetch, so repeated update broadcasts start one
	 * thread each.
	 */
	public final void loadGeneData() {
		new Thread(() -> UserGeneCache.getInstance().fetchFromNet(new ReadingGeneCallback(this))).start();
	}
	public boolean statusIconLight = true;
	@Override
	public void onResume() {
		super.onResume();
		// getImmerseMode returns 1 on Huawei flavors, so status icon colour is only set on other
		// flavors.
		if (getImmerseMode() == 0) {
			ScreenModeUtils.setStatusIconLight(this,statusIconLight);
		}
	}
	/**
	 * A zero delay still posts through the handler queue, so refreshAll runs after onCreate has
	 * returned.
	 */
	public final void sendLoadMessage() {
		// message 241 shows the cached gene data
		mHandler.sendEmptyMessageDelayed(241, 0L);
	}

	/**
	 * Count texts are refreshed only on OPPO and Vivo flavors; bubbles and actions are refreshed
	 * on every flavor.
	 */
	public final void refreshAll() {
		refreshGeneViews();
		if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
			refreshCountTexts();
		}

		refreshActionList();
	}

	/**
	 * Fills slots from start up to index 5 with fixed-size "add" placeholders that open the
	 * preference screen. For example, start 4 adds slots 4 and 5. A start of 6 or more adds
	 * nothing.
	 */
	public final void addEmptySlots(int start) {

		for (int index = start; index < 6; index++) {
			int widthOri = getResources().getDimensionPixelOffset(R.dimen.empty_gene_width);

			android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(widthOri, widthOri);
			params.leftMargin = positions.get(index).x;
			params.topMargin = positions.get(index).y;

			ReadingGeneView view = new ReadingGeneView(this);
			view.setLayoutParams(params);
			view.setIcon(R.drawable.add_gene_background);
			view.setCategory(null);
			view.setPercent(null);
			view.applyEmptyStyle();

			view.setIconOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MyReadingGeneActivity.this.openFeedPreference();
				}
			});

			innerContainer.addView(view);
		}
	}

	@Override
	public int getImmerseMode() {
		if (FlavorUtils.isHuaWei()) {
			return 1;
		}
		return 0;
	}

	/**
	 * When geneData or its countInfo is null, every count shows "--" and every unit label is
	 * blanked.
	 */
	public final void refreshCountTexts() {

		TextView bookCountUnitView = (TextView) findViewById(R.id.tv_book_count_unit);
		TextView dayCountUnitView = (TextView) findViewById(R.id.tv_day_count_unit);

		TextView totalWordCountUnitView = (TextView) findViewById(R.id.tv_total_word_count_unit);
		TextView dayWordCountUnitView = (TextView) findViewById(R.id.tv_day_word_count_unit);

		if (geneData != null) {
			GeneListResult.CountInfo cinfo = geneData.countInfo;
			if (cinfo != null) {
				bookCountView.setText(cinfo.bookCount);
				dayCountView.setText(cinfo.dayCount);
				totalWordCountView.setText(cinfo.totalWordCount);
				dayWordCountView.setText(cinfo.dayWordCount);
				bookCountUnitView.setText(R.string.mine_book_unit);
				dayCountUnitView.setText(R.string.day_cn);
				totalWordCountUnitView.setText(R.string.word);
				dayWordCountUnitView.setText(R.string.word);
			} else {
				bookCountView.setText("--");
				dayCountView.setText("--");
				totalWordCountView.setText("--");
				dayWordCountView.setText("--");
				bookCountUnitView.setText("");
				dayCountUnitView.setText("");
				totalWordCountUnitView.setText("");
				dayWordCountUnitView.setText("");
			}

		} else {
			bookCountView.setText("--");
			dayCountView.setText("--");
			totalWordCountView.setText("--");
			dayWordCountView.setText("--");
			bookCountUnitView.setText("");
			dayCountUnitView.setText("");
			totalWordCountUnitView.setText("");
			dayWordCountUnitView.setText("");
		}
	}

	/**
	 * Hides the whole action section when the list is null or empty. Otherwise it clears the old
	 * rows and inflates one row per action.
	 */
	public final void refreshActionList() {
		if (geneData == null || geneData.actionList == null || geneData.actionList.size() <= 0) {
			LinearLayout layout = (LinearLayout) findViewById(R.id.ll_action);
			layout.setVisibility(View.GONE);
			return;
		} else {
			LinearLayout layout = (LinearLayout) findViewById(R.id.ll_action);
			layout.setVisibility(View.VISIBLE);
		}
		final List<GeneListResult.ActionItem> actions = geneData.actionList;
		actionContainer.removeAllViews();
		for (int index = 0; index < actions.size(); index++) {
			GeneListResult.ActionItem item = actions.get(index);
			View view = View.inflate(this, R.layout.read_gene_action_view, null);
			TextView bookNameView = (TextView) view.findViewById(R.id.tv_bookname);
			TextView dateView = (TextView) view.findViewById(R.id.tv_datetime);
			TextView actionTypeView = (ReaderTextView) view.findViewById(R.id.tv_action_type);
			TextView categoryNameView = (TextView) view.findViewById(R.id.tv_category_name);
			ImageView trendImageView = (ImageView) view.findViewById(R.id.img_trend);

			bookNameView.setText("《" + item.bookName + "》");
			dateView.setText(item.dateTime);
			// The tag colour is chosen by row index. On OPPO, row 0 also has its upper connector
			// line removed. Rows after index 2, and row 0 on other flavors, keep the default
			// colour.
			if (actionTypeView instanceof BaseTagView) {
				if (index == 0 && FlavorUtils.isOPPO()) {
					if (FlavorUtils.isOPPO()) {
						ImageView upLine = (ImageView) view.findViewById(R.id.img_up_line);
						upLine.setBackground(null);
					}
					((BaseTagView) actionTypeView).setTagColor(4);
				} else if (index == 1) {
					((BaseTagView) actionTypeView).setTagColor(1);
				} else if (index == 2) {
					((BaseTagView) actionTypeView).setTagColor(8);
				}
			}

			actionTypeView.setText(item.actionType);
			categoryNameView.setText(item.categoryName);
			actionContainer.addView(view);

			// A trend of exactly 0 shows the down arrow; any other value shows the up arrow.
			if (item.trend == 0) {
				trendImageView.setImageResource(R.drawable.read_gene_trend_down);
			} else {
				trendImageView.setImageResource(R.drawable.read_gene_trend_up);
			}
		}

	}

	/**
	 * Loads the avatar, then rebuilds the bubbles. A null or empty list gives six placeholders.
	 * Otherwise at most ten genes are drawn, and the gaps up to slot 5 are filled with
	 * placeholders.
	 */
	public final void refreshGeneViews() {
		ImageUtils.displayImage(MyReadingGeneActivity.this,LoginConfig.getLoginAvatar(),userIconView,getAvatarOptions());
		innerContainer.removeAllViews();

		final List<GeneListResult.GeneItemInfo> gene_list = geneData != null ? geneData.geneList : null;
		if (gene_list == null) {
			addEmptySlots(0);
		} else {
			int maxSize = 10;
			int size = gene_list.size();
			if (size > maxSize) {
				size = maxSize;
			}
			for (int index = 0; index < size; index++) {
				GeneListResult.GeneItemInfo item = gene_list.get(index);
				// A null item is skipped but still uses up its slot index. Placeholders start at
				// size, not at the count of bubbles actually drawn.
				if (item == null) {
					continue;
				}

				int bubbleSize = getBubbleSize(item.percent);
				android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(bubbleSize, bubbleSize);
				params.leftMargin = positions.get(index).x;
				params.topMargin = positions.get(index).y;

				ReadingGeneView view = new ReadingGeneView(MyReadingGeneActivity.this);
				view.setLayoutParams(params);

				// An empty name, or the literal text "null", falls back to a category lookup by
				// id.
				if (!TextUtils.isEmpty(item.categoryName) && !"null".equals(item.categoryName)){
					view.setCategory(item.categoryName);
				}else {
                    view.setCategoryById(String.valueOf(item.categoryId));
                }
				view.setPercent(String.valueOf(item.percent));
				view.setIconByCategoryId(String.valueOf(item.categoryId), bubbleSize, bubbleSize);
				innerContainer.addView(view);
			}
			// For example, 3 genes give bubbles in slots 0 to 2 and placeholders in slots 3 to 5;
			// 6 or more genes give no placeholders.
			if (size < 6) {
				addEmptySlots(size);
			}
		}
	}

	/**
	 * Rounds the avatar with a corner radius of 1000 and no margin. The Glide signature is keyed
	 * on AVTAR_UPDATE_TIME, so the cached avatar is replaced when that value changes.
	 */
	public RequestOptions getAvatarOptions() {
		RequestOptions requestOptions = new RequestOptions();
		requestOptions = requestOptions.bitmapTransform(new RoundedCornersTransformation(1000, 0));
		return requestOptions.placeholder(R.drawable.profile_default_avatar).error(R.drawable.profile_default_avatar)
				.signature(new MediaStoreSignature("image/jpeg", BranchImageUtils.AVTAR_UPDATE_TIME, 0));
	}

	/**
	 * Static helpers take the activity as an argument and reach its members. setGeneData returns
	 * the value it stored.
	 */
	public static void refreshGeneData(MyReadingGeneActivity mrga){
		mrga.loadGeneData();
	}

	public static StateChangeTitler getTitler(MyReadingGeneActivity activity) {
		return activity.titler;
	}

	public static void startFeedPreference(MyReadingGeneActivity activity) {
		activity.openFeedPreference();
	}

	public static WeakReferenceHandler getHandler(MyReadingGeneActivity activity) {
		return (WeakReferenceHandler) activity.mHandler;
	}

	public static GeneListResult setGeneData(MyReadingGeneActivity activity, GeneListResult data) {
		activity.geneData = data;
		return data;
	}


	/**
	 * Adds three rings of 142, 214 and 300 dp, scaled, with no margins, so each is placed at the
	 * container's top-left. Small dots are then placed from "x,y" dp strings. A malformed entry
	 * throws NumberFormatException.
	 */
	public final void addCircleDecorations() {
		int[] ovalSizes = { 142, 214, 300 };
		int[] ovalBgs = { R.drawable.read_gene_circle_1, R.drawable.read_gene_circle_2, R.drawable.read_gene_circle_3 };

		for (int index = 0; index < ovalSizes.length; index++) {
			ImageView view = new ImageView(this);
			android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(toScaledPixels(ovalSizes[index]), toScaledPixels(ovalSizes[index]));
			view.setLayoutParams(params);
			view.setBackgroundResource(ovalBgs[index]);
			outerContainer.addView(view);
		}

		String[] tempPos = getResources().getStringArray(R.array.read_gene_temp_circle_pos_array);
		for (int i = 0; i < tempPos.length;  i++) {
			String[] p = tempPos[i].split(",");
			int x = toScaledPixels(Integer.parseInt(p[0]));
			int y = toScaledPixels(Integer.parseInt(p[1]));

			ImageView view = new ImageView(this);
			android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = x;
			params.topMargin = y;
			view.setLayoutParams(params);
			view.setBackgroundResource(R.drawable.read_gene_temp_circle);
			outerContainer.addView(view);
		}
	}

	/**
	 * Clears positions first, so calling this again replaces the slots instead of appending to
	 * them. Each "x,y" entry is in dp and is scaled by toScaledPixels.
	 */
	public final void loadPositions() {
		positions.clear();
		String[] pos = getResources().getStringArray(R.array.read_gene_pos_array);
		for (int i = 0; i < pos.length;  i++) {
			String[] p = pos[i].split(",");
			Point point = new Point();
			point.x = toScaledPixels(Integer.parseInt(p[0]));
			point.y = toScaledPixels(Integer.parseInt(p[1]));
			positions.add(point);
		}
	}

	/**
	 * Converts dp to pixels, then multiplies by the ratio resource divided by 10, and truncates.
	 * For example, at density 2 with ratio 10, 45 dp gives 90 px; with ratio 12, it gives 108 px.
	 */
	public int toScaledPixels(float pixels) {
		int ratio = getResources().getInteger(R.integer.read_gene_ratio);
		return (int) (ratio * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, getResources().getDisplayMetrics()) /10);
	}

	/**
	 * 241 redraws from the current geneData; 242 starts the network fetch. Any other message goes
	 * to the superclass.
	 */
	@Override
	public boolean handleMessageImp(Message msg) {
		switch (msg.what) {
		case 241:{
			refreshAll();
			return true;
		}
		case 242:{
			loadGeneData();
			return true;
		}
		}
		return super.handleMessageImp(msg);
	}

	public void share(final String url, final String title, final String content, final String wxCircleContent, final String imageUrl) {
		ReadingGeneShareDialog share = new ReadingGeneShareDialog(this, url, title, content, wxCircleContent, imageUrl);
		share.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.i("Menu","onCreateOptionsMenu");
		getMenuInflater().inflate(R.menu.menu_my_gene, menu);
		return true;
	}

	/**
	 * The share item does nothing without userInfo but still reports the event as handled. The
	 * edit item opens the preference screen.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.toolbar_share) {
			if (geneData != null && geneData.userInfo != null) {
				String url = getShareUrl();
				GeneListResult.UserInfo userInfo = geneData.userInfo;
				share(url, userInfo.title, userInfo.content, userInfo.circleContent, null);

				//分享
				RDM.stat("event_XE026",null);

			}
			return true;
		}else if(id == R.id.toolbar_edit){
			openFeedPreference();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reads geneData.userInfo without a null check; both share paths check it before calling this.
	 * The qqId is appended to the query string as it is.
	 */
	public String getShareUrl() {
		String uin = geneData.userInfo.qqId;
		return ServerUrl.IYUEDU_COMMON_SERVER_URL + "readGeneShareV2.html?tf=1&qqid="+uin;
	}

	/**
	 * Logs the event and opens the preference screen for a result under requestCode. The
	 * transition is set before the activity starts.
	 */
	public final void openFeedPreference() {
		Intent intent = new Intent();
		intent.setClass(MyReadingGeneActivity.this, MyFeedPreferenceActivity.class);
		AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		RDM.stat("event_XE025",null);
		MyReadingGeneActivity.this.startActivityForResult(intent, requestCode);
	}

	/**
	 * An OK result from the preference screen blanks the shown percentages, re-parses the cache
	 * and redraws. Request 4098 returning anything other than OK closes this screen. All other
	 * results go to the superclass.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			this.resultCode = RESULT_OK;
			clearPercents();
			geneData = UserGeneCache.getInstance().parseCachedGene();
			refreshAll();
		} else if (requestCode == 4098 && resultCode != RESULT_OK){
			this.finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Blanks the percentage label of each ReadingGeneView child and leaves every other child
	 * untouched.
	 */
	public final void clearPercents() {
		final int N = innerContainer.getChildCount();
		for (int i = 0; i < N; i++) {
			View view = innerContainer.getChildAt(i);
			if (view instanceof ReadingGeneView) {
				ReadingGeneView rv = (ReadingGeneView) view;
				rv.setPercent("");
			}
		}
	}

	/**
	 * The header back button returns the recorded resultCode before finishing.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.profile_header_left_back) {
			setResult(resultCode);
			finish();
		} else if (id == R.id.btn_modify_my_gene) {
			openFeedPreference();
		} else if (id == R.id.ll_share) {
			if (geneData != null && geneData.userInfo != null) {
				String url = getShareUrl();
				GeneListResult.UserInfo userInfo = geneData.userInfo;
				share(url, userInfo.title, userInfo.content, userInfo.circleContent, null);

				//分享
				RDM.stat("event_XE026",null);

			}
		}
	}

	/**
	 * The back key sets the result and finishes. The event is still passed on to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(resultCode);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Share dialog that assigns the moments-circle text to mWX_circle_content again once the
	 * superclass constructor has run.
	 */
	public class ReadingGeneShareDialog extends ShareDialog {

		public ReadingGeneShareDialog(Activity activity, String url, String title, String content, String wxCircleContent, String imageUrl) {
			super(activity, url, title, content, wxCircleContent, imageUrl);
			this.mWX_circle_content = wxCircleContent;

		}
	}

}
