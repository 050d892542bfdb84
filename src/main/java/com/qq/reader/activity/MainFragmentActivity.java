/*
 * Hosts the app's five-page main screen: a ViewPager of fragments kept in the fragments list,
 * driven by ActionBar tabs or, when HuaweiConfig.isHuaweiTheme() holds, by a ColumnNavigator.
 * onPageSelected keeps the tab index, red dots, fragment resume/pause calls and queued statistics
 * in step. onCreate builds the pages, picks the starting tab from saved state and intent extras,
 * starts login, and registers receivers that onPause and onDestroy later release; the login
 * callbacks then replay jumps that were held back. Bookshelf edit mode swaps the tab bar for a
 * selection title through setupActionBarMode, which toggles on the current navigation mode, so
 * enterEditMode and exitEditMode must alternate.
 */
package com.qq.reader.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.huawei.updatesdk.UpdateSdkAPI;
import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.appconfig.DebugConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.jump.ExternalJumpHandler;
import com.qq.reader.common.login.LoginState;
import com.qq.reader.common.login.auto_refresh.AutoRefreshManager;
import com.qq.reader.common.login.coop_login.CoopLoginManager;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.monitor.MonitorReporter;
import com.qq.reader.common.monitor.StartupMonitor;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.offline.OfflineCache;
import com.qq.reader.common.offline.OfflineRegistry;
import com.qq.reader.common.push.PushFlags;
import com.qq.reader.common.push.PushServiceChecker;
import com.qq.reader.common.readertask.NetworkStateForConfig;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.common.readertask.protocol.RankUpdateTask;
import com.qq.reader.common.receiver.DBMarkReceiver;
import com.qq.reader.common.receiver.ScreenReceiver;
import com.qq.reader.common.utils.ActivityTracker;
import com.qq.reader.common.utils.AppExitHelper;
import com.qq.reader.common.utils.ContinueReadHelper;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.RedDotManager;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.utils.StatusBarUtils;
import com.qq.reader.cservice.adv.AdvItem;
import com.qq.reader.cservice.adv.AdvManager;
import com.qq.reader.cservice.bookfollow.FollowBroadcastReceiver;
import com.qq.reader.cservice.download.chapter.ChapterDownloadReceiver;
import com.qq.reader.huawei.ui.actionbar.ActionBarHelper;
import com.qq.reader.huawei.common.config.HuaweiConfig;
import com.qq.reader.huawei.ui.utils.ReflectUtils;
import com.qq.reader.module.Signup.SignupManager;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.bookshelf.BookShelfFragment;
import com.qq.reader.module.bookstore.qnative.PreferenceStat;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigFindPageFragment;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigMainActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigStackTabFragment;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.column.ColumnInfo;
import com.qq.reader.module.feed.activity.FeedGoogleCardsFragment;
import com.qq.reader.module.feed.mypreference.PreferenceLoader;
import com.qq.reader.module.profile.ProfileFragment;
import com.qq.reader.plugin.PluginInfo;
import com.qq.reader.plugin.PluginLoader;
import com.qq.reader.plugin.PluginManager;
import com.qq.reader.plugin.audiobook.PlayerActivity;
import com.qq.reader.plugin.audiobook.core.AudioPlayState;
import com.qq.reader.plugin.audiobook.core.AudioPlayerHelper;
import com.qq.reader.plugin.skin.SkinManager;
import com.qq.reader.plugin.skin.utils.SkinUtils;
import com.qq.reader.plugin.wps.WPSReceiver;
import com.qq.reader.view.AppToast;
import com.qq.reader.view.BaseViewPager;
import com.qq.reader.view.ColumnNavigator;
import com.qq.reader.view.HighLightArea;
import com.qq.reader.view.HighLightProvider;
import com.qq.reader.view.StartupDialog;
import com.tencent.theme.SkinnableActivityProcesser;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能： 应用主页面<br>
 */
public class MainFragmentActivity extends ReaderBaseActivity implements ActionBar.TabListener,
		androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback, ViewPager.OnPageChangeListener, EventListener, HighLightProvider,
		SkinnableActivityProcesser.Callback
{
	/**
	 * Message code handled in onHandleMessage; advReceiver sends it so the notification is built
	 * on the handler thread rather than inside the broadcast callback.
	 */
	private static final int ACTION_HUAWEI_ADV = 3;

	/**
	 * Static, so the selected page index is shared by every instance and outlives a recreated
	 * activity in the same process; onSaveInstanceState also saves it under "tabIndex".
	 */
	private static int currentTabIndex = 0;

	/**
	 * Pages in pager order: 0 bookshelf, 1 feed, 2 stack tab, 3 find page, 4 profile. Several
	 * methods cast fixed indices (0, 1, 4) to concrete fragment types, so changing this order
	 * breaks them.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	Context context;

	ActionBar actionBar;

	private BaseViewPager mainViewPager;

	/**
	 * Static flag that is saved and restored with the instance state and set back to true in
	 * onDestroy.
	 */
	public static boolean shouldFlip = true;

	private Intent mainTabIntent;

	private TextView debugTextView = null;

	private HighLightArea highLightArea;

	final String className = getClass().getSimpleName();

	private NetworkStateForConfig networkStateReceiver = new NetworkStateForConfig();

	private FollowBroadcastReceiver followBroadcastReceiver = new FollowBroadcastReceiver();

	private DBMarkReceiver dbMarkReceiver = new DBMarkReceiver();

	private WPSReceiver wpsReceiver = new WPSReceiver();

	/**
	 * Lets onPageSelected skip queuing a statistics event for the first selection, since onStart
	 * already reports the tab shown at launch.
	 */
	protected boolean firstPageSelect = true;

	/**
	 * Set from the launch intent; when true the external jump is held back in onCreate and
	 * replayed once by onLoginResult, after login has finished.
	 */
	private boolean goToOffice = false;

	/**
	 * Tab-view events collected by onPageSelected and reported together in onDestroy, and only
	 * when ReaderApplication.statEnabled is still true.
	 */
	private List<String> pendingStatEvents = new ArrayList<String>();

	/**
	 * Makes onResume refresh the column navigator only once, on the first resume after creation.
	 */
	private boolean firstResume = true;

	private ChapterDownloadReceiver chapterDownloadReceiver = new ChapterDownloadReceiver();

	private Intent launchIntent;

	/**
	 * Time in milliseconds of the last back press that showed the exit toast; 0 at start, so the
	 * first press is always more than three seconds later and only shows the toast.
	 */
	long lastBackPressTime = 0;

	/*
	 * 用户类型
	 */
	BroadcastReceiver userTypeReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// A missing extra reads as type 0 and is still passed on to the match task.
			final int type = intent.getIntExtra("userType", 0);
			// The flag is cleared right after the task is queued, so later broadcasts do nothing
			// and at most one match task runs per flag reset.
			if (AppConfig.needMatchUserType)
			{
				// 只匹配一次用户类型
				ReaderShortTask task = new ReaderShortTask()
				{
					@Override
					public void run()
					{
						super.run();
						NetworkUtil.matchUserType(type, MainFragmentActivity.this.context);
					}
				};
				ReaderTaskManager.getInstance().addTask(task);
				AppConfig.needMatchUserType = false;
			}
		}
	};

	private ScreenReceiver screenReceiver;

	/**
	 * Registered twice in onCreate with one filter per action; "com.qq.reader.toWeb" moves to the
	 * recommend page and the ad action defers to onHandleMessage.
	 */
	private BroadcastReceiver advReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent != null)
			{
				try {
					String intentAction = intent.getAction();
					if ("com.qq.reader.toWeb".equals(intentAction))
					{
						selectTabByName("bookweb_recommend_tab");
					}
					else if("com.qq.reader.all.adv_huawei".equalsIgnoreCase(intentAction)){
						getHandler().sendEmptyMessage(ACTION_HUAWEI_ADV);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	public ColumnNavigator columnNavigator;

	private FrameLayout columnNavigatorContainer;

	private View actionBarContainer;

	private TextView selectedCountText;

	private TextView selectedLabelText;

	/**
	 * 0 for normal browsing and 1 while the bookshelf is in edit mode; enterEditMode and
	 * exitEditMode test it so each acts only once per change.
	 */
	public int editMode;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MonitorLog.log("mActionBar", "onCreate");
		// Window preparation and replacing any earlier skin processor happen before setContentView
		// so the skin callbacks are attached to the views being inflated.
		prepareWindow();
		if (skinProcesser != null)
			skinProcesser.destory();
		skinProcesser = new SkinnableActivityProcesser(this, this);
		context = getApplicationContext();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setContentView(R.layout.maintabs_new);

		try{
			launchIntent = getIntent();
			// Only intents marked "fromjump" are treated as external jumps. With goToOffice set,
			// handleLaunchIntent is skipped here and runs from onLoginResult instead.
			if (launchIntent.getBooleanExtra("fromjump", false)){
				goToOffice = launchIntent.getBooleanExtra("goToOffice", false);
				if (!goToOffice)
				{
					handleLaunchIntent(launchIntent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Looks up the platform's own action bar container by resource name; if none is found
			// the field may stay null, and every later use checks for null.
			int containerID = getResources().getIdentifier("action_bar_container", "id", "android");
			actionBarContainer = getWindow().getDecorView().findViewById(containerID);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// First source for the start tab; the reload flag and the intent extras below can each
		// override it, and the last match wins.
		if (savedInstanceState != null)
		{
			currentTabIndex = savedInstanceState.getInt("tabIndex");
		}

		AutoRefreshManager.getInstance().register(this);
		DebugLog.log(className, "startLogin");
		final CoopLoginManager login = new CoopLoginManager();
		login.loginListener = this;
		// Login starts at once with this activity as listener; onLoginSuccess or onLoginError then
		// drives the held-back jump and sign-in handling.
		login.login(this, true);

		/**
		 * 推送服务检查
		 */
		PushServiceChecker.getInstance(this).check();
		ReaderTaskManager.getInstance().addTask(new ReaderIOTask()
		{
			@Override
			public void run()
			{
				OfflineCache.getInstance(ReaderApplication.getInstance().getApplicationContext()).prepare();
				// Read time above 10000 is reported once with bid 0 and type 999 and then reset to
				// 0, so the same time is not sent twice.
				if (AccountUtils.getReadTime() > 10000)
				{
					StatisticsManager.getInstance().put("readTime", AccountUtils.getReadTime())
							.put("bid", 0).setType(999).submit();
					AccountUtils.setReadTime(0);
				}
			}
		});
		mainViewPager = (BaseViewPager) findViewById(R.id.main_viewpager);
		if (mainViewPager == null)
		{
			// Fails fast because the rest of onCreate and most methods use the pager without a
			// null check.
			throw new NullPointerException("viewpager is null");
		}
		if(!"2017".equals(SkinUtils.getSkinId(this))){
			mainViewPager.setBackgroundResource(R.drawable.skin_bg_page);
		}
		// The stored day is compared as a "yyyy-MM-dd" string, so event_F005 with the skin id is
		// reported at most once per calendar day; on first launch the stored value is "" and the
		// day counts as new.
		String dataFormat = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
		SharedPreferences sharedPreferences = getSharedPreferences("rdm_data", Context.MODE_PRIVATE);
		String lastDay = sharedPreferences.getString("time", "");
		boolean isNewDay = !dataFormat.equals(lastDay);
		if(isNewDay){
			sharedPreferences.edit().putString("time", dataFormat).commit();
		}
		if(isNewDay){
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("origin", SkinUtils.getSkinId(this));
			EventMonitor.report("event_F005", map, ReaderApplication.getInstance());
			StatisticsManager.getInstance().reportEvent("event_F005", map);
		}
		if (HuaweiConfig.isHuaweiTheme())
		{
			// 创建导航条
			columnNavigatorContainer = (FrameLayout) findViewById(R.id.column_navigator_contenter);
			columnNavigator = new ColumnNavigator(MainFragmentActivity.this);
			columnNavigatorContainer.addView(columnNavigator);
			// 设置导航条选中效果
			columnNavigator.setViewPager(mainViewPager);
			// The navigator listens to the pager and forwards page events to this activity through
			// setOnPageChangeListener, so onPageSelected still runs in this branch.
			mainViewPager.setOnPageChangeListener(columnNavigator);
			columnNavigator.setOnPageChangeListener(this);
			// 设置导航条点击事件
			columnNavigator.setOnItemClickListener(new ColumnNavigator.OnItemClickListener() {

				@Override
				public void onItemClick(int from, int to) {
					// Only a second click on the already selected page 1 counts; message 8000006
					// goes to that fragment's handler if it has one.
					if (from == to && to == 1) {
						// 重复点击推荐tab
						EventMonitor.report("event_B003", null, ReaderApplication.getInstance().getApplicationContext());
						StatisticsManager.getInstance().reportEvent("event_B003", null);
						if(fragments != null){
							Fragment fragment = fragments.get(1);
							if(fragment != null) {
								Handler handler = ((ReaderBaseFragment) fragment).getHandler();
								if(handler != null){
									handler.sendEmptyMessage(8000006);
								}
							}
						}
					}
				}
			});
		} else {
			// Without the navigator the activity listens to the pager directly.
			mainViewPager.setOnPageChangeListener(this);
		}

		if (fragments != null)
		{
			fragments.clear();
			BookShelfFragment bookshelffrag = new BookShelfFragment();
			
			FeedGoogleCardsFragment firsttab = new FeedGoogleCardsFragment(); 
			NativeBookStoreConfigFindPageFragment secondtab = new NativeBookStoreConfigFindPageFragment();
			NativeBookStoreConfigStackTabFragment forumtab = new NativeBookStoreConfigStackTabFragment();
			ProfileFragment profilefrag = new ProfileFragment();
			
			fragments.add(bookshelffrag);
			fragments.add(firsttab);
			fragments.add(forumtab);
			fragments.add(secondtab);			
			fragments.add(profilefrag);
		}
		// Pages come from the fixed fragments list, so getItem returns the same instance each
		// time.
		mainViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public Fragment getItem(int i) {
				return fragments.get(i);
			}

			// Left empty, so the base adapter never detaches a page's fragment when it leaves the
			// offscreen range.
			@Override
			public void destroyItem(ViewGroup container, int position, Object object)
			{

			};

		});

		// With five pages, a limit of 4 keeps every page created whichever page is shown.
		mainViewPager.setOffscreenPageLimit(4);

		actionBar = getActionBar();

		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		actionBar.setDisplayShowTitleEnabled(false);
		// In this branch the column navigator gets one column per page with tags matching the
		// strings selectTabByName accepts, and the platform action bar container is hidden.
		if (HuaweiConfig.isHuaweiTheme())
		{
			ColumnInfo info = new ColumnInfo();
			info.tag = ("bookstand_tab");
			info.columnName = (getString(tabTitleIds[0]));
			info.iconResId = R.drawable.icon_tab_bookshelf;
			columnNavigator.addColumn(info);
			ColumnInfo info2 = new ColumnInfo();
			info2.tag = ("bookweb_recommend_tab");
			info2.columnName = (getString(tabTitleIds[1]));
			info2.iconResId = R.drawable.icon_tab_recommend;
			columnNavigator.addColumn(info2);
			ColumnInfo info3 = new ColumnInfo();
			info3.tag = ("bookweb_classify_tab");
			info3.columnName = (getString(tabTitleIds[2]));
			info3.iconResId = R.drawable.icon_tab_category;
			columnNavigator.addColumn(info3);
			ColumnInfo info4 = new ColumnInfo();
			info4.tag = ("stacks_tab");
			info4.columnName = (getString(tabTitleIds[3]));
			info4.iconResId = R.drawable.icon_tab_discovery;
			columnNavigator.addColumn(info4);
			ColumnInfo info5 = new ColumnInfo();
			info5.tag = ("usercenter_tab");
			info5.columnName = (getString(tabTitleIds[4]));
			info5.iconResId = R.drawable.icon_tab_me;
			columnNavigator.addColumn(info5);
			if (actionBarContainer != null)
			{
				actionBarContainer.setVisibility(View.GONE);
			}
			actionBar.setDisplayHomeAsUpEnabled(false);
		}
		else
		{
			actionBar.setDisplayShowHomeEnabled(false);
		}

		// Tabs are added in both branches; onPageSelected keeps the selection in step while the
		// action bar is in tab mode.
		for (int i = 0; i < tabTitleIds.length; i++)
		{
			ActionBar.Tab tab = actionBar.newTab().setText(tabTitleIds[i])
					.setTabListener(this);
			actionBar.addTab(tab);
		}

		/*
		 * status bar reddot
		 */
		RedDotManager.setTabRedDotListener(new RedDotManager.TabRedDotListener() {

			@Override
			public void showTabRedDot(int pos, boolean isShowReddot) {
				MonitorLog.log("reddot", "showTabReddot pos=" + pos + " isShowReddot=" + isShowReddot);
				if (HuaweiConfig.isHuaweiTheme())
				{
					if (columnNavigator != null)
					{
						columnNavigator.setRedDot(pos, isShowReddot);
					}
				}
				else
				{
					if (actionBar != null)
					{
						ActionBarHelper.getInstance(MainFragmentActivity.this).setTabRedDot(actionBar, pos, isShowReddot);
					}
				}
			}
		});
		RedDotManager.refreshTabRedDots();
		/*
		 * reddot end
		 */

		final boolean reloadFlag = NetworkUtil.needReload(context);
		if (reloadFlag)
		{
			// 需要刷新的时候直接跳转到推荐
			currentTabIndex = 1;
		}

		try
		{
			if (getIntent() != null)
			{
				try
				{
					// Overrides the earlier choice only when the extra is present, since the
					// current value is used as the default.
					currentTabIndex = getIntent().getIntExtra("main_tab_tag", currentTabIndex);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		try
		{
			if (getIntent() != null)
			{
				// 如果是从通知点击，根据通知计算跳到哪个tab
				int tempIndx;
				try{
					tempIndx = getIntent().getIntExtra("fromNotification", -1);
				} catch (Exception e) {
					e.printStackTrace();
					tempIndx = -1;
				}
				// Only a notification index in 0..4 is used. Example: saved index 3 and reload
				// true give 1, a missing "main_tab_tag" keeps 1, then "fromNotification" = 4 makes
				// the start page 4.
				if (tempIndx >= 0 && tempIndx < 5)
				{
					currentTabIndex = tempIndx;
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		mainViewPager.setCurrentItem(currentTabIndex);

		try
		{
			// A gift launch opens the web content page over the main screen, passing the intent's
			// "com.qq.reader.WebContent" string along.
			if (getIntent().getBooleanExtra("com.qq.reader.MainActivity.gift", false))
			{
				Intent intent = new Intent();
				intent.setClass(MainFragmentActivity.this, WebBrowserForContents.class);
				intent.putExtra("com.qq.reader.WebContent", getIntent().getStringExtra("com.qq.reader.WebContent"));
				ActivityTracker.setupTransition();
				startActivity(intent);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		LocalBroadcastManager.getInstance(this).registerReceiver(advReceiver, new IntentFilter("com.qq.reader.toWeb"));
		LocalBroadcastManager.getInstance(this).registerReceiver(advReceiver, new IntentFilter("com.qq.reader.all.adv_huawei"));

		// Work posted through the decor view and then the handler runs after onCreate returns
		// instead of inside it: the preference sync, plugin cleanup, config sync, launch init and
		// the startup dialog.
		getWindow().getDecorView().post(new Runnable()
		{
			@Override
			public void run()
			{
				getHandler().post(new Runnable()
				{
					@Override
					public void run()
					{
						// 更新用户偏好信息
						ReaderTaskManager.getInstance().addTask(new RankUpdateTask(new ProtocolTaskListener()
						{
							@Override
							public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String protocolJson, long totalTime)
							{
								if (protocolJson != null && !TextUtils.isEmpty(protocolJson))
								{
									try
									{
										JSONObject json = new JSONObject(protocolJson);
										if (json.has("preferMap"))
										{
											AccountUtils.Prefs.setPreferenceTime(ReaderApplication.getInstance(), json.optString("now"));

											JSONObject preferMap = json.optJSONObject("preferMap");
											// Counts for preference types "1", "2" and "3"; optInt
											// gives 0 for a missing key.
											PreferenceStat.typeOne = preferMap.optInt("1");
											PreferenceStat.typeTwo = preferMap.optInt("2");
											PreferenceStat.typeThree = preferMap.optInt("3");

											// Example: server gives 0, 2, 0 and type one was
											// picked locally. The sum 2 > 0 marks the user as
											// having preferences; type one is forced to 1 and
											// saved as picked, and type two stays 2, so it is not
											// saved because only values equal to 1 are.
											if ((PreferenceStat.typeOne + PreferenceStat.typeTwo + PreferenceStat.typeThree) > 0)
											{
												AccountUtils.Prefs.setHasPreference(ReaderApplication.getInstance(), true);
											}

											// 本地选择过的偏好同样计入
											if (AccountUtils.Prefs.isTypeOneSelected(ReaderApplication.getInstance()))
											{
												PreferenceStat.typeOne = 1;
											}
											if (AccountUtils.Prefs.isTypeTwoSelected(ReaderApplication.getInstance()))
											{
												PreferenceStat.typeTwo = 1;
											}
											if (AccountUtils.Prefs.isTypeThreeSelected(ReaderApplication.getInstance()))
											{
												PreferenceStat.typeThree = 1;
											}
											if (PreferenceStat.typeOne == 1)
											{
												AccountUtils.Prefs.setTypeOneSelected(ReaderApplication.getInstance(), true);
											}
											if (PreferenceStat.typeTwo == 1)
											{
												AccountUtils.Prefs.setTypeTwoSelected(ReaderApplication.getInstance(), true);
											}
											if (PreferenceStat.typeThree == 1)
											{
												AccountUtils.Prefs.setTypeThreeSelected(ReaderApplication.getInstance(), true);
											}
										}
									} catch (JSONException e)
									{
										e.printStackTrace();
									}

								}
							}

							@Override
							public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e)
							{

							}
						}, AccountUtils.Prefs.getPreferenceTime(ReaderApplication.getInstance())));
						DebugLog.log(className, "uninstallTTSAndPDF : ");
						// When skipping is in force, only the plugin state is reset; otherwise,
						// unless plugins are to be kept, the first installed plugin of type "1"
						// and of type "7" is removed before the state is reset.
						if (NetworkUtil.shouldSkipPluginUninstall())
						{
							AccountUtils.resetPluginState();
						} else
						{
							if (!AccountUtils.shouldKeepPlugins())
							{
								ArrayList<PluginInfo> ary = PluginManager.getInstance().getPluginsByType("1");
								// 清除pdf插件
								if (ary.size() > 0)
								{
									PluginLoader.reset();
									PluginLoader
											.getHandler(getApplicationContext(), (PluginInfo) ary.get(0)).uninstall();
								}
								DebugLog.log(className, "uninstallTTSAndPDF pdf uninstall ");
								ArrayList<PluginInfo> audioList = PluginManager.getInstance().getPluginsByType("7");
								// 清除朗读插件
								if (audioList.size() > 0)
								{
									PluginLoader.reset();
									PluginLoader
											.getHandler(getApplicationContext(), (PluginInfo) audioList
													.get(0)).uninstall();
								}
								DebugLog.log(className, "uninstallTTSAndPDF tts uninstall ");
								AccountUtils.resetPluginState();
							}
						}

						ReaderTaskManager.getInstance().addTask(new ReaderIOTask()
						{

							@Override
							public void run()
							{
								super.run();
								NetworkUtil.syncUserConfig(context.getApplicationContext());
							}
						});

						// Launch init and the startup monitor run after the config sync task is
						// queued; the task itself runs on its own schedule.
						ReaderApplication.getInstance().initOnLaunch();

						(new StartupMonitor(context.getApplicationContext()))
								.start();
						// 清除所有小红点
						if (reloadFlag)
						{
							RedDotManager.clearAll();
						}
						new StartupDialog(MainFragmentActivity.this).show();
						
					}

				});
			}
		});

		// Returning false removes the idle handler after its first call, so the skin loads once,
		// when the main queue first runs out of messages.
		Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

			@Override
			public boolean queueIdle() {
				SkinManager.getInstance().loadSkin(MainFragmentActivity.this.getApplicationContext());
				return false;
			}
		});
		// 注册网络变化监听
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered on the activity context; onDestroy unregisters this receiver after
		// super.onDestroy, outside the try block that releases the others.
		this.registerReceiver(networkStateReceiver, filter);

		// 注册屏幕监听
		screenReceiver = new ScreenReceiver();
		IntentFilter screenFilter = new IntentFilter();
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenFilter.addAction(Intent.ACTION_SCREEN_ON);
		this.registerReceiver(screenReceiver, screenFilter);

		// Red dots sync only after the tab red-dot listener has been set earlier in onCreate.
		RedDotManager.sync();

		// 初始为书架时手动触发一次选中回调
		if (currentTabIndex == 0)
		{
			// Setting the pager to its initial page 0 triggers no page-change callback, so the
			// bookshelf selection logic is run by hand.
			this.onPageSelected(0);
		}

		registerReceiver(chapterDownloadReceiver, new IntentFilter(
				"com.qq.reader.chapter.download"));

		// 关注书籍广播接收器注册
		IntentFilter filter2_2 = new IntentFilter("com.qq.reader.notification");
		LocalBroadcastManager.getInstance(this).registerReceiver(followBroadcastReceiver, filter2_2);

		// 数据库更新广播注册
		IntentFilter filter3 = new IntentFilter("com.qq.reader.dbupdate");
		this.registerReceiver(dbMarkReceiver, filter3);

		// 监听wps退出
		IntentFilter filter4 = new IntentFilter("cn.wps.moffice.file.close");
		this.registerReceiver(wpsReceiver, filter4);
	}

	@Override
	public final boolean hasCustomActionBar() {
		// The column navigator stands in for the action bar in this theme, so a custom bar is
		// always reported.
		if (HuaweiConfig.isHuaweiTheme()) {
			return true;
		}
		return super.hasCustomActionBar();
	}

	@Override
	public void doFunction(Bundle b) {
		// Only bundles with "main_index" 1 are handled; they go to the recommend page fragment,
		// cast to EventListener.
		if (b != null) {
			if (b.containsKey("main_index")) {
				int index = b.getInt("main_index");
				if (index == 1) {
					if (fragments != null) {
						EventListener frag = (EventListener) fragments.get(index);
						frag.doFunction(b);
					}
				}
			}
		}
	}

	@Override
	public Activity getFromActivity() {
		return (Activity) this;
	}

	@Override
	protected void onStart() {
		super.onStart();
		RedDotManager.checkRedDots();

		// Each start reports the shown page's view event; an index with no event gives "" and
		// nothing is reported.
		String eventId = getStatEventId(currentTabIndex);
		if (!TextUtils.isEmpty(eventId)) {
			EventMonitor.report(eventId, null, ReaderApplication.getInstance().getApplicationContext());
			StatisticsManager.getInstance().reportEvent(eventId, null);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// All these receivers share one try block with an empty catch, so a failure to unregister
		// one leaves those after it registered.
		try {
			UpdateSdkAPI.releaseCallBack();
			LocalBroadcastManager.getInstance(this).unregisterReceiver(advReceiver);
			unregisterReceiver(chapterDownloadReceiver);
			if (screenReceiver != null) {
				unregisterReceiver(screenReceiver);
			}
			LocalBroadcastManager.getInstance(this).unregisterReceiver(followBroadcastReceiver);
			unregisterReceiver(dbMarkReceiver);
			unregisterReceiver(wpsReceiver);
			AutoRefreshManager.getInstance().unregister();
		} catch (Exception e) {
		}
		// When the app is set to be killed on exit, statistics are turned off before the pending
		// events below would be reported.
		if (AccountUtils.Prefs.shouldKillOnExit(this)) {
            ReaderApplication.getInstance();
			ReaderApplication.statEnabled = false;
		}
		super.onDestroy();
		shouldFlip = true;
		unregisterReceiver(networkStateReceiver);

		RedDotManager.setTabRedDotListener((RedDotManager.TabRedDotListener) null);
		RedDotManager.setStatusListener((RedDotManager.StatusListener) null);

		OfflineRegistry.getInstance(getApplicationContext()).release();
		// Events queued by onPageSelected are sent only now, and the list is cleared so none is
		// sent twice.
		if (ReaderApplication.statEnabled)
		{
			for (String eventId : pendingStatEvents) {
				EventMonitor.report(eventId, null, ReaderApplication.getInstance().getApplicationContext());
				StatisticsManager.getInstance().reportEvent(eventId, null);
			}
			pendingStatEvents.clear();
		}

		// Push flags are reset so the next launch can start and bind push again.
		PushFlags.started = false;
		PushFlags.bound = false;
	}

	/**
	 * Title strings in page order, used for both the ActionBar tabs and the navigator columns.
	 */
	private int[] tabTitleIds = { R.string.bookshelf, R.string.bookrecommend,
			R.string.bookstack, R.string.classify,
			R.string.profile_title };

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The bookshelf text ad is shown only while tab 0 is picked and hidden for any other tab.
		int tabIndex = tab.getPosition();
		Fragment frg = null;
		if (mainViewPager.getAdapter() != null) {
			frg = ((FragmentPagerAdapter) mainViewPager.getAdapter()).getItem(0);
		}
		if (frg != null && frg instanceof BookShelfFragment) {
			if (((BookShelfFragment) frg).mBookShelfTextAd != null) {
				if (tabIndex > 0) {
					((BookShelfFragment) frg).mBookShelfTextAd.hide();
				} else {
					((BookShelfFragment) frg).mBookShelfTextAd.show();
				}
			}
		}

		// 切换页面: the picked tab's page is put in place at once; a smooth scroll moves the pages only as frames are
		// drawn, and until then the page left lies under the picked tab and takes its touches
		mainViewPager.setCurrentItem(tabIndex, false);

	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// The recommend fragment (index 1) gets message 10001000 when scrolling settles to idle
		// and 10001100 for any other scroll state, if it has a handler.
		if (fragments != null) {
			FeedGoogleCardsFragment firstTab = (FeedGoogleCardsFragment) fragments.get(1);
			if (firstTab != null) {
				Handler h = firstTab.getHandler();
				if(h != null){
					if (state == ViewPager.SCROLL_STATE_IDLE) {
						h.sendEmptyMessage(10001000);
					} else {
						h.sendEmptyMessage(10001100);
					}
				}
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int id) {
		// Red dots are cleared on both the old and the new page before currentTabIndex changes to
		// the new one.
		RedDotManager.setTabRedDot(currentTabIndex, false);
		RedDotManager.setTabRedDot(id, false);
		RedDotManager.onTabShown(id);

		// The bookshelf static flag tracks whether page 0 is the one shown.
		if (id == 0) {
			BookShelfFragment.isInShelf = true;
		} else {
			BookShelfFragment.isInShelf = false;
		}

		currentTabIndex = id;

		// 联动ActionBar
		if (actionBar != null) 
		{
			// Navigation mode 0 is the standard mode that setupActionBarMode sets in edit mode;
			// the tab selection is only kept in step while the bar is in tab mode.
			if (actionBar.getNavigationMode() != 0 )
			{
				actionBar.setSelectedNavigationItem(id);
			}
		}
		DebugLog.log("SearchBoxAdv", "SearchBoxAdv hint m2 ");
		((ReaderBaseFragment) fragments.get(currentTabIndex)).onCustomResume(this.getApplicationContext());
		
		if (currentTabIndex != 1)
		{
			((ReaderBaseFragment) fragments.get(1)).onCustomPause(this.getApplicationContext());
		}
		if (firstPageSelect)
		{
			firstPageSelect = false;
		} else
		{
			String eventId = getStatEventId(currentTabIndex);
			// From the second selection on, each page change queues its event; an index with no
			// event would queue "".
			pendingStatEvents.add(eventId);
		}
	}

	/**
	 * 获取tab对应的统计事件id
	 * 
	 * @param id
	 *            为相应tabid
	 */
	private static String getStatEventId(int id) {
		// Maps page indices 0..4 to fixed view event ids; any other index returns "".
		String eventId = "";
		switch (id) {
		// 书架
		case 0:
			eventId = "event_A002";
			break;
		// 推荐
		case 1:
			eventId = "event_B002";
			break;
		case 2:
			eventId = "event_C002";
			break;
		case 3:
			eventId = "event_D002";
			break;
		// 我
		case 4:
			eventId = "event_E002";
			break;
		default:
			break;
		}
		return eventId;
	}

	public final void openBookStore(boolean fromManagement) {
		// The management entry records its own intent for the store page and reports event_C66;
		// the other entry only reports event_C67. The field is not cleared, so an intent from an
		// earlier management call stays set.
		if (fromManagement) {
			mainTabIntent = new Intent(this,
					NativeBookStoreConfigMainActivity.class);
			EventMonitor.report("event_C66", null, getApplicationContext());
			StatisticsManager.getInstance().reportEvent("event_C66", null);
		} else {
			EventMonitor.report("event_C67", null, getApplicationContext());
		}
		if (mainTabIntent != null) {
			mainTabIntent.putExtra("main_tab_index", 0);
		}
		// Both entries then move to the recommend page and save which entry was used (1 or 0).
		mainViewPager.setCurrentItem(1);
		AccountUtils.Prefs.setBookStoreEntrance(this, fromManagement ? 1 : 0);
	}

	@Override
	protected final Dialog createTabDialog(int id, Bundle bundle)
	{
		try
		{
			// Dialog creation goes to the current page's fragment; any exception, such as a failed
			// cast, returns null.
			return ((ReaderBaseFragment) fragments.get(currentTabIndex)).createDialog(id, bundle);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void dismiss(int id) {

	}

	/**
	 * 获得高亮区域信息的方法
	 */
	@Override
	public HighLightArea getHighLightArea(int id) {
		return highLightArea;
	}

	@Override
	public final boolean onHandleMessage(Message msg) {
		boolean ret = false;
		switch (msg.what) {
		// Sent 1.5 s after each resume; ads are fetched only when the network is up, and the
		// message counts as handled either way.
		case 1:
			if (NetworkUtil.isNetworkAvailable(ReaderApplication.getInstance().getApplicationContext())) {
				AdvManager.getInstance(ReaderApplication.getInstance().getApplicationContext()).fetchAdv();
			}
			ret = true;
			break;
		case 11004:
			JumpUtils.afterLoginJump(this);
			ret = true;
			break;
		case ACTION_HUAWEI_ADV : 
			// Only the first ad of list "102761" is used; an empty or null list or a null first
			// item ends the case without a notification.
			List<AdvItem> listAdvItems = AdvManager.getInstance(ReaderApplication.getInstance().getApplicationContext()).getAdvList("102761");
			if (listAdvItems == null || listAdvItems.size() == 0) {
				ret = true;
				break;
			}
			AdvItem item = listAdvItems.get(0);
			if(item == null){
				ret = true;
				break;
			}
			// The ad's status is set to 0 and saved before the notification is posted.
			item.setStatus(0);
			AdvManager.getInstance(ReaderApplication.getInstance().getApplicationContext()).updateAdv(item);
        	Intent intent = new Intent();
            intent.setClass(ReaderApplication.getInstance().getApplicationContext(), WebBrowserForContents.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("com.qq.reader.WebContent", item.getUrl());
            intent.putExtra("ForServerLog", true);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses any existing pending intent and
			// replaces its extras with this ad's URL.
			PendingIntent pendingIntent = PendingIntent.getActivity(ReaderApplication.getInstance().getApplicationContext(),0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationCompat.Builder builder = NetworkUtil.createNotificationBuilder(getApplicationContext());
			builder.setTicker(item.getTitle());
			builder.setContentTitle((CharSequence) ReaderApplication.getInstance().getApplicationContext().getResources().getString(R.string.app_name));
			builder.setContentText(item.getTitle());
			builder.setContentIntent(pendingIntent);
			Notification notification = builder.build();
			NotificationManager manager = (NotificationManager) ReaderApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			// Posting with the same notification id 12 each time replaces an earlier ad
			// notification instead of adding another.
			manager.notify(12, notification);
			MonitorReporter.report(73, 0);
			
			ret = true;
			break;
		default:
			break;
		}
		return ret;
	}

	@Override
	public void enterEditMode()
	{
		// Entering edit mode drops the page background (except for skin "2017"), shows the
		// platform action bar in place of the navigator in that theme, and locks paging.
		if(editMode == 0)
		{
			if(!"2017".equals(SkinUtils.getSkinId(this))){
				mainViewPager.setBackgroundResource(0);
			}
			if (HuaweiConfig.isHuaweiTheme())
			{
				if (HuaweiConfig.forceStatusBarColor() || !"2017".equals(SkinUtils.getSkinId(this))){
					StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.statusbar_bg_color));
				}
				columnNavigator.setVisibility(View.GONE);
				if (actionBarContainer != null)
				{
					actionBarContainer.setVisibility(View.VISIBLE);
				}
			}
			// editMode must be 1 before setupActionBarMode, which switches the bar out of tab
			// mode; onPageSelected relies on that mode to stop syncing tabs.
			editMode = 1;
			mainViewPager.lockPaging();
			setupActionBarMode();
			sendEditModeBroadcast("enter");
			invalidateOptionsMenu();
		}
	}

	@Override
	public void exitEditMode()
	{
		// Exit mirrors enter in reverse: background, status bar colour and bars are restored, then
		// the bar goes back to tabs, paging is unlocked, and the listener is told last.
		if(editMode == 1)
		{
			editMode = 0;
			if(!"2017".equals(SkinUtils.getSkinId(this)))
			{
				mainViewPager.setBackgroundResource(R.drawable.skin_bg_page);
			}
			if (HuaweiConfig.isHuaweiTheme())
			{
				if (!"2017".equals(SkinUtils.getSkinId(this))){
					// The status bar colour is the title bar colour for most skins and the status
					// bar colour for skin "2017", each blended with a factor of 0.01.
					StatusBarUtils.setStatusBarColor(this, NetworkUtil.blendColor(getResources().getColor(R.color.skin_bg_titlebar_color), 0.01f));
				} else {
					StatusBarUtils.setStatusBarColor(this, NetworkUtil.blendColor(getResources().getColor(R.color.statusbar_bg_color), 0.01f));
				}
				if (actionBarContainer != null)
				{
					actionBarContainer.setVisibility(View.GONE);
				}
				columnNavigator.setVisibility(View.VISIBLE);
			}
			setupActionBarMode();
			sendEditModeBroadcast("exit");
			mainViewPager.unlockPaging();
			invalidateOptionsMenu();
			if (editModeListener != null)
			{
				editModeListener.onExitEditMode();
			}
		}
	}

	private void sendEditModeBroadcast(String action)
	{
		// The enter and exit broadcasts go out only in the column navigator theme, through the
		// local broadcast manager.
		if (HuaweiConfig.isHuaweiTheme())
		{
			Intent enterEditModeIntent = new Intent();
			enterEditModeIntent.setAction("com.qq.reader.bookshelf.editmode");
			enterEditModeIntent.putExtra("mode", action);
			LocalBroadcastManager.getInstance(this).sendBroadcast(enterEditModeIntent);
		}
	}

	public interface EditModeListener {
		void onExitEditMode();
	}

	/**
	 * Single listener; a new call replaces the previous one, and passing null stops the exit
	 * callback.
	 */
	private EditModeListener editModeListener;

	public final void setEditModeListener(EditModeListener listener) {
		editModeListener = listener;
	}

	@Override
	public final void updateSelectedCount(int count) {
		// Both text views exist only after setupActionBarMode has first switched to edit mode, so
		// before then this and resetSelectedCount do nothing.
		if (selectedCountText != null && selectedLabelText != null) {
			selectedLabelText.setText(R.string.selected);
			selectedCountText.setVisibility(View.VISIBLE);
			selectedCountText.setText(String.valueOf(count));
		}
	}

	@Override
	public final void resetSelectedCount() {
		if (selectedCountText != null && selectedLabelText != null) {
			selectedCountText.setVisibility(View.GONE);
			selectedLabelText.setText(R.string.unselected);
		}
	}

	private View actionBarCustomView;

	@Override
	protected final void setupActionBarMode() {
		ActionBar mActionBar = this.getActionBar();
		// The method toggles: from tab mode it goes to the edit title, otherwise back to tabs, so
		// each call must match a change of editMode.
		if (mActionBar.getNavigationMode() == ActionBar.NAVIGATION_MODE_TABS) {
			mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE,
					ActionBar.DISPLAY_SHOW_TITLE);

			// 通过反射设置华为ActionBar的返回图标
			ReflectUtils.invoke(new ReflectUtils.MethodSpec(
					"com.huawei.android.app.ActionBarEx:setStartIcon",
					ActionBar.class, boolean.class,
							Drawable.class, View.OnClickListener.class),
					new ReflectUtils.CallArgs(mActionBar, true, null,
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									exitEditMode();
								}
							}));
			// The custom title view is built once and kept, so the cached count and label views
			// stay valid across later edit sessions.
			if (actionBarCustomView == null) {
				actionBarCustomView = ActionBarHelper.getInstance(this).createSelectTitleView();
				selectedCountText = (TextView) actionBarCustomView.findViewById(R.id.txt_num);
				selectedLabelText = (TextView) actionBarCustomView.findViewById(R.id.txt_selected);
			}

			ReflectUtils.invoke(
					new ReflectUtils.MethodSpec(
							"com.huawei.android.app.ActionBarEx:setCustomTitle",
							ActionBar.class, View.class),
					new ReflectUtils.CallArgs(getActionBar(), actionBarCustomView));
		} else {
			mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			mActionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
		}
	}

	/**
	 * 外部跳转处理
	 * 
	 * @param intent
	 */
	private void handleLaunchIntent(final Intent intent) {
		// Each launch action is handled 200 ms later on the handler; a null intent or action falls
		// through safely, and any other action goes to ExternalJumpHandler.
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (null != intent) {
					String action = intent.getAction();
					if (null != action && (action.equalsIgnoreCase("shortcut_continuetoread")
							|| action.equalsIgnoreCase("shortcut_limittofree")
							|| action.equalsIgnoreCase("shortcut_search"))){
						if (action.equalsIgnoreCase("shortcut_continuetoread")) {
							Intent continueIntent = ContinueReadHelper.getContinueReadIntent(context);
							AppConfig.updateState(false);
							if (continueIntent != null) {
								// A "read_type" of 1 opens the audio player and any other positive
								// type the reader page; a missing type (-1) or 0 keeps the
								// intent's own target.
								int type = continueIntent.getIntExtra("read_type", -1);
								if (type > 0) {
									if (type == 1) {
										continueIntent.setClass(context, PlayerActivity.class);
									} else {
										continueIntent.setClass(context, ReaderPageActivity.class);
									}
								}
								startActivity(continueIntent);
							}
						} else if (action
								.equalsIgnoreCase("shortcut_limittofree")) {
							JumpUtils.openLimitFree(true,
									MainFragmentActivity.this);
						} else if (action
								.equalsIgnoreCase("shortcut_search")) {
							Intent searchIntent = new Intent();
							searchIntent.setClass(MainFragmentActivity.this, SearchActivity.class);
							ActivityTracker.setupTransition();
							startActivity(searchIntent);
						}
					}else{
						ExternalJumpHandler.handle(MainFragmentActivity.this, intent);
					}
				}
			}
		}, 200);
	}

	private void handleSignupIntent(final Intent intent) {
		// Only "shortcut_sign" is handled, 200 ms later. A user who is not logged in and needs
		// login is sent to login with request code 11004; in every other case the sign page opens
		// with "?part=1" and the cached sign info and state are cleared.
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (null != intent) {
					String action = intent.getAction();
					if (null != action && (action.equalsIgnoreCase("shortcut_sign"))){
						// 签到
						if (!LoginState.isLoggedIn()) {
							if(NetworkUtil.isLoginNeeded(context)){
								requestLogin(11004);
							} else{
								JumpUtils.openWebPage(MainFragmentActivity.this, ServerUrl.signPageUrl+"?part=1", -1);
								SignupManager.getInstance().setSignInfo((SignInfo)null);
								SignupManager.getInstance().setSignState(false);
							}
						} else {
							JumpUtils.openWebPage(MainFragmentActivity.this, ServerUrl.signPageUrl+"?part=1", -1);
							SignupManager.getInstance().setSignInfo((SignInfo)null);
							SignupManager.getInstance().setSignState(false);
						}
					}
				}
			}
		}, 200);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onLoginSuccess(int type) {
		super.onLoginSuccess(type);
		// A success is passed on as result true with code 0.
		onLoginResult(true, 0);
	}

	@Override
	public void onLoginError(String type, int errCode, int step) {
		super.onLoginError(type, errCode, step);
		// The failed step, not errCode, is passed on; step 10002 tells the login helper that login
		// failed.
		onLoginResult(false, step);
	}

	private void onLoginResult(boolean result, int errCode) {
		if (!result) {
			if (errCode == 10002) {
				getLoginHelper().onLoginFailed();
			}
		}
		// The jump held back in onCreate runs once here, and the flag is cleared so a later login
		// result does not repeat it.
		if (goToOffice) {
			ExternalJumpHandler.handle(this, launchIntent);
			goToOffice = false;
		}
		// The launch intent is checked for a sign-in shortcut after every login result, success or
		// failure.
		handleSignupIntent(launchIntent);

		Intent local = new Intent();
		// Other components learn the auto-login outcome through this local broadcast with the
		// "loginSuccess" extra.
		local.setAction("com.qq.reader.after.autologin");
		local.putExtra("loginSuccess", result);
		LocalBroadcastManager.getInstance(this).sendBroadcast(local);
	}

	public final int getCurrentTabIndex() {
		// The pager's current item is used when the pager exists; the static index is the
		// fallback.
		return mainViewPager != null ? mainViewPager.getCurrentItem() : currentTabIndex;
	}

	public final void syncLocalBooksToCloud() {
		if (fragments != null) {
			// Both bookshelf helpers depend on the bookshelf fragment staying at index 0.
			BookShelfFragment frag = (BookShelfFragment) fragments.get(0);
			if (frag != null) {
				frag.commitLocalBooksToCloud();
			}
		}
	}

	public final void startBookShelfCloudService() {
		if (fragments != null) {
			BookShelfFragment frag = (BookShelfFragment) fragments.get(0);
			if (frag != null) {
				frag.startCloudService();
			}
		}
	}

	/**
	 * Unknown names leave the selection unchanged. The tab's page is put in place at once, as a picked tab's.
	 */
	public final void selectTabByName(String name) {
		try														
		{
			// Tag to index: "stacks_tab" gives 2 and "bookweb_classify_tab" gives 3; a null name
			// matches nothing.
			if ("bookstand_tab".equals(name))
			{
				mainViewPager.setCurrentItem(0, false);
			} else if ("bookweb_recommend_tab".equals(name))
			{
				mainViewPager.setCurrentItem(1, false);
			} else if ("stacks_tab".equals(name))
			{
				mainViewPager.setCurrentItem(2, false);
			} else if ("bookweb_classify_tab".equals(name))
			{
				mainViewPager.setCurrentItem(3, false);
			} else if ("usercenter_tab".equals(name))
			{
				mainViewPager.setCurrentItem(4, false);
			}
		} catch (Exception e)
		{
		}
	}

	public final void switchTab(String name) {
		selectTabByName(name);
	}

	/**
	 * Back from the book store page to the bookshelf tab.
	 */
	public final void switchFromBookstore(boolean fromManagement) {
		selectTabByName("bookstand_tab");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean isBack = true;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// In edit mode, back only leaves edit mode and resets nothing about the exit timing.
			if (editMode == 1)
			{
				exitEditMode();
			}
			else
			{
				long backCurrTime = System.currentTimeMillis();
				// Example: a toast press at 100000 ms and another at 102500 ms differ by 2500 ≤
				// 3000, so the app exits; at 104000 ms the gap is 4000, so the toast shows again
				// and the time is updated.
				if ((backCurrTime - lastBackPressTime) <= 3000)
				{
					AppConfig.isExiting = true;
					// With kill-on-exit set, statistics are turned off and the process is killed
					// before the cleanup steps below.
					if (AccountUtils.Prefs.shouldKillOnExit(this))
					{
                        ReaderApplication.statEnabled = false;
						android.os.Process.killProcess(android.os.Process.myPid());
					}

					// 退出上报阅读时长
					if(NetworkUtil.getReadDuration() > 0){
						StatisticsManager.getInstance().uploadReadTime(true);
					}
					AudioPlayState.state = 0;
					AppConfig.updateState(true);
					RedDotManager.sync();
					AppExitHelper.cleanUp(getApplicationContext());
					AudioPlayerHelper.release(ReaderApplication.getInstance());
					NetworkUtil.onExit();
					this.finish();
				}
				else
				{
					AppToast.makeText(this, R.string.exit_tip, 0).show();
					lastBackPressTime = backCurrTime;
				}
			}
		}
		else
		{
			// Keys other than back go to the base class, and its result is returned.
			isBack = super.onKeyDown(keyCode, event);
		}

		return isBack;
	}

	@Override
	public void onBackPressed()
	{
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onBackPressed();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
        // The navigator exists only in its theme, so in the other theme the first-resume flag is
        // never cleared.
        if(firstResume && columnNavigator!= null)
        {
            if (HuaweiConfig.isHuaweiTheme())
            {
                columnNavigator.refresh();
            }
            firstResume = false;
        }
		PreferenceLoader.load();
		IntentFilter commitPreferenceIntentFilter = new IntentFilter("com.qq.reader.selectpreference.mainactivity");
		// Registered on every resume and unregistered in onPause, so the user-type receiver
		// listens only while the activity is in front.
		LocalBroadcastManager.getInstance(this).registerReceiver(userTypeReceiver, commitPreferenceIntentFilter);

		ReaderApplication.getInstance();
		if (ReaderApplication.statEnabled)
		{
			ReaderTaskManager.getInstance().addTask(new ReaderShortTask()
			{

				@Override
				public void run()
				{
					super.run();
					StatisticsManager.getInstance().reportEvent("event_reader", null);
				}
			});
		}
		if (DebugConfig.enabled)
		{
			if (DebugConfig.showDebugView)
			{
				// Any earlier debug view is removed before a new one is added, so repeated resumes
				// do not stack red debug views.
				if (debugTextView != null)
				{
					((ViewGroup) debugTextView.getParent()).removeView(debugTextView);
				}

				debugTextView = new TextView(this);
				debugTextView.setTextSize(15.0f);
				debugTextView.setTextColor(Color.parseColor("#ff0000"));
				this.addContentView(debugTextView, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			} else
			{
				if (debugTextView != null)
					debugTextView.setVisibility(View.GONE);
			}
		}
		// The action bar height is read from the theme once, while the stored value is ≤ 0; if
		// reading fails, 144 is used.
		if (AppConfig.actionBarHeight <= 0)
		{
			try
			{
				AppConfig.actionBarHeight = (int) obtainStyledAttributes(new int[]{android.R.attr.actionBarSize})
						.getDimension(0, 0);
			} catch (Exception e)
			{
				AppConfig.actionBarHeight = 144;
				e.printStackTrace();
			}
			
		}

		RedDotManager.onTabShown(currentTabIndex);

		// Schedules the ad fetch in onHandleMessage case 1.
		getHandler().sendEmptyMessageDelayed(1, 1500);

		DebugLog.log("SearchBoxAdv", "SearchBoxAdv hint m1 ");
		((ReaderBaseFragment) this.fragments.get(currentTabIndex)).onCustomResume(this.getApplicationContext());

		// The navigator selection is only updated for pages other than 1.
		if (this.columnNavigator != null && currentTabIndex != 1)
		{
			this.columnNavigator.updateSelection(currentTabIndex);
		}
	}

	@Override
	protected void onPause()
	{
		// The stored transition is applied before super.onPause and then cleared, so it is used
		// for one switch only; it needs both animation ids non-zero and an SDK level of at least
		// 5.
		if (ActivityTracker.enterAnim != 0 && ActivityTracker.exitAnim != 0)
		{
			try
			{
				if (Build.VERSION.SDK != null && Integer.parseInt(Build.VERSION.SDK) >= 5)
				{
					super.overridePendingTransition(ActivityTracker.enterAnim, ActivityTracker.exitAnim);
				}
			} catch (Exception e)
			{

			}
			ActivityTracker.clearTransition();
		}

		super.onPause();

		LocalBroadcastManager.getInstance(this).unregisterReceiver(userTypeReceiver);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);

		/**
		 * 记住外部是否从书架进入
		 */
		AppConfig.isGotoBookshelf = intent.getBooleanExtra("IS_GOTO_BOOKSHELF", false);
		// A new intent without "main_tab_tag" selects page 0, the bookshelf.
		int id = intent.getIntExtra("main_tab_tag", 0);
		mainViewPager.setCurrentItem(id);
		// For "fromjump" intents the sign-in check and launch handling each post their own 200 ms
		// delayed task; neither waits for login here.
		if (intent.getBooleanExtra("fromjump", false)){
			handleSignupIntent(intent);
			handleLaunchIntent(intent);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		// Restores the static flag saved in onSaveInstanceState; the tab index is read in onCreate
		// instead.
		shouldFlip = savedInstanceState.getBoolean("shouldflip");
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putInt("tabIndex", currentTabIndex);
		outState.putBoolean("shouldflip", shouldFlip);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onPostThemeChanged()
	{
		if (HuaweiConfig.isHuaweiTheme())
		{
			// After a theme change the navigator is redrawn, the page background follows the skin
			// ("2017" gets none), and the profile page at index 4 is told to update.
			columnNavigator.refresh();
		}
		if("2017".equals(SkinUtils.getSkinId(this)))
		{
			mainViewPager.setBackgroundResource(0);
		}
		else
		{
			mainViewPager.setBackgroundResource(R.drawable.skin_bg_page);
		}

		((ProfileFragment)fragments.get(4)).skinChanged();
	}

}
