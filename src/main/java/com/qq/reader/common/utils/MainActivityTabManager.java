/*
 * Tracks the main screen's five tab fragments and switches between them with fragment
 * transactions. onTabSelectionChanged records the new index, picks the fragment to hide (the old
 * tab, or the same tab on a repeat tap), then calls one per-tab method. That method either posts a
 * message to the tab's handler on a repeat tap, or hides the previous fragment and shows the tab's
 * fragment, creating and adding it under a fixed tag the first time. checkIfReCreateWithCrash
 * hides fragments restored under those same tags, and onKeyDown turns two quick back presses into
 * exitApp. The index mapping 0 bookshelf, 1 dynamic tab, 2 stack tab, 3 find page, 4 profile is
 * repeated in getCurFragment and every switch.
 */
package com.qq.reader.common.utils;

import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.plugin.manager.PluginHandlerManager;
import app.adv.service.PopUpAdvCache;
import app.advertisement.config.AdvPopupConfig;
import app.push.badge.BadgeManager;
import app.net.http.AppStateManager;
import app.reader.core.download.event.bus.DownloadEvents;
import app.sns.coin.SnsHelper;
import app.reader.core.item.ItemClickContext;

import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.ProfileFragment;
import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.bookhandle.download.audio.AudioBookDownloadManager;
import com.qq.reader.common.inkscreen.InkScreenManager;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.define.StatisticsConstant;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.http.OkHttpConfig;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookshelf.BookShelfFragment;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigStackTabFragment;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderDynamicTabFragment;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderVIPTabFragment;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.ListIterator;

public class MainActivityTabManager {
	/**
	 * Static, so it is shared by every instance; exitApp sets it to true unless
	 * MainActivity.isRelaunching is set, and nothing here resets it to false.
	 */
	public static boolean exitApp = false;

	public BookShelfFragment bookShelfFragment;
	public ReaderDynamicTabFragment dynamicTabFragment;

	public ProfileFragment profileFragment;
	public ReaderVIPTabFragment findPageFragment;
	public NativeBookStoreConfigStackTabFragment stackTabFragment;

	/**
	 * Written first in onTabSelectionChanged; getCurFragment and onKeyDown read it, and only
	 * values 0 to 4 map to a fragment.
	 */
	public int mCurrentTabIndex = 0;

	/**
	 * The fragment that the next per-tab method pauses and hides. It can be null when the chosen
	 * tab's fragment was never created.
	 */
	public ReaderBaseFragment mHideFragment;
	/**
	 * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
	 * always show the toast, because the current time minus 0 exceeds 3000.
	 */
	public long lastkeyDownTime = 0;


	public int getmCurrentTabIndex() {
		return mCurrentTabIndex;
	}

	public ReaderBaseFragment getmHideFragment() {
		return mHideFragment;
	}

	/**
	 * Shuts down process-wide services on exit: it stops networking, releases the download, plugin
	 * and audio-download handlers, cancels outstanding HTTP calls, turns off the application's
	 * network flag, clears the popup cache and puts badges into background mode. exitApp calls it
	 * after finishing the activity.
	 */
	private void quitAll() {

		HiAnalyticsManager.onReport(BaseApplication.Companion.getINSTANCE());

		NotificationUtils.startAlarmNotification(BaseApplication.Companion.getINSTANCE());

		Utility.stopNetWork();

		DownloadEvents.release();
		PluginHandlerManager.getInstance().releaseHandlers();
		AudioBookDownloadManager.getInstance().release();

		OkHttpConfig.getInstance().cancelAll();
		BaseApplication.Companion.getINSTANCE().setAllowNet(false);
		PopUpAdvCache.shownBookIds.clear();

		AdvPopupConfig.setEnabled(true);

		BadgeManager.getInstance().setRunningInBackground(true);
		BadgeManager.getInstance().setNeedHandle(true);

		/*** 关闭墨水屏引擎 */
		if (InkScreenManager.getInstance().isSupported()) {
			InkScreenManager.getInstance().onlyClose();
		}

	}

	/**
	 *
	 * 处理重建后残留的各 tab fragment
	 * @param mActivity mActivity
	 */
	public void checkIfReCreateWithCrash(MainActivity mActivity) {
		// After the activity is recreated, the fragment manager restores the tab fragments, but
		// the fields here start out null. Any restored fragment carrying one of the tags used by
		// the per-tab methods is hidden, and fragments with other tags are left untouched.
		List<Fragment> fragmentList = mActivity.getSupportFragmentManager()
				.getFragments();
		if (fragmentList.size() > 0) {
			ListIterator listiterator = fragmentList.listIterator();
			FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
			while (listiterator.hasNext()) {
				Fragment one = (Fragment) listiterator.next();
				String tag_one = one.getTag();
				if ("bookShelf".equals(tag_one) || "bookStore".equals(tag_one) || "stackTab".equals(tag_one)
						|| "findPage".equals(tag_one) || "profilePage".equals(tag_one)) {
					ft.hide(one);
				}
			}
			// A single transaction hides every matching fragment, and it is only started and
			// committed when the list is non-empty.
			ft.commit();
		}
	}

	public BookShelfFragment getBookShelfFragment() {
		return bookShelfFragment;
	}

	public ReaderDynamicTabFragment getReaderDynamicTabFragment() {
		return dynamicTabFragment;
	}

	public ReaderVIPTabFragment getFindPageFragment() {
		return findPageFragment;
	}

	public ProfileFragment getProfileFragment() {
		return profileFragment;
	}

	public NativeBookStoreConfigStackTabFragment getStackTabFragment() {
		return stackTabFragment;
	}


	public void immerseToNormal(Activity activity) {
	}


	public void immerseToNormalHw(Activity activity) {
		// 沉浸式状态栏，并按主题色染色
		ScreenModeUtils.addImmersiveStatusBarFlag(activity);
		int color = activity.getResources().getColor(R.color.tab_bg_white_imm);
		ScreenModeUtils.setStatusBarWithColor(activity, color);

	}

	public void immerseToOppo(Activity activity) {
	}

	/**
	 * The bookshelf tab is asked first, and only while it is the current tab. A back key always
	 * returns true, whether it was consumed or not. Any other key returns false, even when the
	 * bookshelf processed it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event, Activity activity) {
		boolean processed = false;
		if (mCurrentTabIndex == 0) {
			if (bookShelfFragment != null)
				processed = bookShelfFragment.onKeyDown(keyCode, event);
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!processed) {
				long currentkeyDownTime = System.currentTimeMillis();
				// Example: the last toast was at 10000 ms. A press at 12000 gives 2000, which is
				// not over 3000, so the app exits. A press at 14000 gives 4000, so the toast shows
				// again and the time becomes 14000.
				if (currentkeyDownTime - lastkeyDownTime > 3000) {
					ReaderToast.makeText(activity,
							R.string.message_to_exit, Toast.LENGTH_SHORT)
							.show();
					lastkeyDownTime = currentkeyDownTime;
				} else {
					exitApp(activity);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns null for an index outside 0 to 4, and also when the tab's fragment has not been
	 * created yet.
	 */
	public BaseFragment getCurFragment() {
		switch(this.mCurrentTabIndex) {
			case 0:
				return this.bookShelfFragment;
			case 1:
				return this.dynamicTabFragment;
			case 2:
				return this.stackTabFragment;
			case 3:
				return this.findPageFragment;
			case 4:
				return this.profileFragment;
			default:
				return null;
		}
	}

	public ItemClickContext getSelectedBookFragment() {
		return null;
	}

	private boolean isOppo() {
		boolean flag = false;
		return flag;
	}

	/**
	 * A null activity does nothing. Otherwise the order is: record the event, finish the activity,
	 * release services in quitAll, clear the start-report flag, and finally set the static exit
	 * flag, but only if no relaunch is in progress.
	 */
	public void exitApp(Activity activity) {
		if (activity == null) {
			return;
		}
		RDM.stat("event_XG011", null);

		activity.finish();

		quitAll();

		StatisticsConstant.hasReportStart = false;

		if (!MainActivity.isRelaunching) {
			exitApp = true;
		}
	}

	/**
	 * Calls onPause directly on the outgoing fragment and turns off its refresh. Each per-tab
	 * method calls this before the transaction that hides that fragment, and the method turns
	 * refresh back on for the fragment it shows.
	 */
	private void pauseFragment() {
		if (mHideFragment == null)
			return;

		mHideFragment.setRefreshDisabled(true);
		mHideFragment.onPause();

	}

	/**
	 * The hide target must be chosen before the per-tab method runs, because that method reads
	 * mHideFragment to pause and hide it.
	 */
	public void onTabSelectionChanged(MainActivity activity, int oldId, int newID) {

		mCurrentTabIndex = newID;

		if (!FlavorUtils.isHuaWei()) {
			if (mCurrentTabIndex == 0 || mCurrentTabIndex == 1) {
				immerseToOppo(activity);
			} else {
				immerseToNormal(activity);
			}
		}else{
			immerseToNormalHw(activity);
		}

		// On a repeat tap, the current tab is recorded as the hide target. The per-tab methods
		// then take their repeat path, which does not hide anything.
		if (newID == oldId) {
			switch (newID) {
				case 0:
					mHideFragment = bookShelfFragment;
					break;
				case 1:
					mHideFragment = dynamicTabFragment;
					break;
				case 2:
					mHideFragment = stackTabFragment;
					break;
				case 3:
					mHideFragment = findPageFragment;
					break;
				case 4:
					mHideFragment = profileFragment;
					break;
			}
		} else {
			// Example: switching from tab 2 to tab 4 sets the hide target to stackTabFragment, so
			// toProfile pauses and hides it. An oldId outside 0 to 4 keeps the target from the
			// previous switch.
			switch (oldId) {
				case 0:
					mHideFragment = bookShelfFragment;
					break;
				case 1:
					mHideFragment = dynamicTabFragment;
					break;
				case 2:
					mHideFragment = stackTabFragment;
					break;
				case 3:
					mHideFragment = findPageFragment;
					break;
				case 4:
					mHideFragment = profileFragment;
					break;
			}
		}

		// Passing newID == oldId as the flag makes a tap on the already selected tab a refresh
		// request instead of a switch.
		switch (newID) {
			case 0:
				toBookShelf(activity, newID == oldId);
				break;
			case 1:
				toWebCity(activity, newID == oldId);
				break;
			case 2:
				toStacks(activity, newID == oldId);
				break;
			case 3:
				toClassify(activity, newID == oldId);
				BaseUIConfig.setDiscoveryClicked(true);
				break;
			case 4:
				toProfile(activity, newID == oldId);
				break;
		}
		if (CommonConfig.isNightMode) {
			ScreenModeUtils.setNavigationBarIconLight(activity, false);
		}
		SnsHelper.getInstance().attach(activity);
	}

	/**
	 * 书架Fragment
	 *
	 * @param activity MainActivity
	 * @param isRepeat 是否重复点击
	 */
	private void toBookShelf(MainActivity activity, boolean isRepeat) {
		RDM.stat("event_XA001", null);

		// On a repeat tap, message 8000007 goes to the bookshelf's handler. Nothing happens if the
		// fragment or its handler is null.
		if (isRepeat) {
			Handler handler;
			if (bookShelfFragment != null && null != (handler = bookShelfFragment.getHandler())) {
				handler.sendEmptyMessage(8000007);
			}

		} else {

			FragmentManager mFragmentManager = activity.getSupportFragmentManager();
			if (mFragmentManager != null) {

				pauseFragment();
				FragmentTransaction ft = mFragmentManager.beginTransaction();
				// The stored instance is reused only if it is still added. Otherwise a new
				// instance is created and added, and it overwrites the field.
				if (bookShelfFragment != null && bookShelfFragment.isAdded()) {
					bookShelfFragment.setRefreshDisabled(false);
					bookShelfFragment.onResume();
					if (mHideFragment != null)
						ft.hide(mHideFragment).show(bookShelfFragment);
					else
						ft.show(bookShelfFragment);
				} else {
					// The tag "bookShelf" must match the one checkIfReCreateWithCrash looks for,
					// so that a restored copy can be hidden after a recreate.
					bookShelfFragment = new BookShelfFragment();
					if (mHideFragment == null)
						ft.add(android.R.id.tabcontent, bookShelfFragment, "bookShelf");
					else
						ft.hide(mHideFragment).add(android.R.id.tabcontent, bookShelfFragment, "bookShelf");
				}
				ft.commit();
			}
			try {

				activity.getIntent().getBooleanExtra("widget", false);

			} catch (Exception e) {
				Log.printErrStackTrace("MainActivityTabManager", e, null, null);
			}
		}
	}

	/**
	 * @param activity    MainActivity
	 * @param isRepeatTap 是否重复点击
	 */
	public void toWebCity(MainActivity activity, boolean isRepeatTap) {
		// The channel refresh only runs when the dynamic tab's handler exists, but the refresh
		// event is recorded on every repeat tap.
		if (isRepeatTap) {
			Handler handler;
			if (dynamicTabFragment != null && null != (handler = dynamicTabFragment.getHandler())) {
				handler.sendEmptyMessage(8000006);
				AppStateManager.ChannelResolver.refresh(ReaderApplication.getInstance());
			}

			//refresh
			RDM.stat("event_XJ003", null);
		} else {
			FragmentManager mFragmentManager = activity.getSupportFragmentManager();
			if (mFragmentManager != null) {

				pauseFragment();
				FragmentTransaction ft = mFragmentManager.beginTransaction();
				if (dynamicTabFragment != null && dynamicTabFragment.isAdded()) {
					dynamicTabFragment.setRefreshDisabled(false);
					dynamicTabFragment.onResume();

					if (mHideFragment != null) {
						ft.hide(mHideFragment).show(dynamicTabFragment);
					} else {
						ft.show(dynamicTabFragment);
					}

				} else {
					// This tab is added under the tag "bookStore", which is one of the tags hidden
					// after a recreate.
					dynamicTabFragment = new ReaderDynamicTabFragment();
					if (mHideFragment == null) {
						ft.add(android.R.id.tabcontent, dynamicTabFragment,
								"bookStore");
					} else {
						ft.hide(mHideFragment).add(android.R.id.tabcontent, dynamicTabFragment,
								"bookStore");
					}
				}
				ft.commit();
			}
			RDM.stat("event_XJ001", null);
			try {

				activity.getIntent().getBooleanExtra("widget", false);

			} catch (Exception e) {
				Log.printErrStackTrace("MainActivityTabManager", e, null, null);
			}
		}
	}




	/**
	 * @param activity MainActivity
	 */
	private void toStacks(MainActivity activity, boolean isRepeatTap) {
		// Works like the other per-tab methods. Repeat taps post 8000009, and the event is
		// recorded only on an actual switch.
		if (isRepeatTap) {
			Handler handler;
			if (stackTabFragment != null && null != (handler = stackTabFragment.getHandler())) {
				handler.sendEmptyMessage(8000009);
			}
		} else {
			FragmentManager mFragmentManager = activity.getSupportFragmentManager();
			if (mFragmentManager != null) {

				pauseFragment();
				FragmentTransaction ft = mFragmentManager.beginTransaction();
				if (stackTabFragment != null && stackTabFragment.isAdded()) {
					stackTabFragment.setRefreshDisabled(false);
					stackTabFragment.onResume();

					if (mHideFragment != null) {
						ft.hide(mHideFragment).show(stackTabFragment);
					} else {
						ft.show(stackTabFragment);
					}

				} else {
					stackTabFragment = new NativeBookStoreConfigStackTabFragment();
					if (mHideFragment == null) {
						ft.add(android.R.id.tabcontent, stackTabFragment,
								"stackTab");
					} else {
						ft.hide(mHideFragment).add(android.R.id.tabcontent, stackTabFragment,
								"stackTab");
					}
				}
				ft.commit();
			}

			RDM.stat("event_XD001", null);
		}
	}



	/**
	 * 发现页tab
	 *
	 * @param activity MainActivity
	 */
	private void toClassify(MainActivity activity, boolean isRepeatTap) {
		// Repeat taps post 8000008. No event is recorded here; the caller marks the discovery tab
		// as clicked after this returns.
		if (isRepeatTap) {
			Handler handler;
			if (findPageFragment != null && null != (handler = findPageFragment.getHandler())) {
				handler.sendEmptyMessage(8000008);
			}
		} else {
		FragmentManager mFragmentManager = activity.getSupportFragmentManager();

		if (mFragmentManager != null) {
			pauseFragment();

			FragmentTransaction ft = mFragmentManager.beginTransaction();
			if (findPageFragment != null && findPageFragment.isAdded()) {

				findPageFragment.setRefreshDisabled(false);
				findPageFragment.onResume();

				if (mHideFragment != null) {
					ft.hide(mHideFragment).show(findPageFragment);
				} else {
					ft.show(findPageFragment);
				}

			} else {
				findPageFragment = new ReaderVIPTabFragment();

				if (mHideFragment == null) {

					ft.add(android.R.id.tabcontent,
							findPageFragment, "findPage");
				} else {
					ft.hide(mHideFragment).add(android.R.id.tabcontent,
							findPageFragment, "findPage");
				}
			}
			ft.commit();
			}
		}
	}


	/**
	 *
	 * @param activity MainActivity
	 */
	private void toProfile(MainActivity activity, boolean isRepeatTap) {

		// Recorded on every tap, including repeats. A repeat tap does nothing else, because this
		// tab has no handler message.
		RDM.stat("event_XE001", null);

		if (!isRepeatTap) {
		FragmentManager mFragmentManager = activity.getSupportFragmentManager();
		if (mFragmentManager != null) {
				pauseFragment();
				FragmentTransaction ft = mFragmentManager.beginTransaction();
				if (profileFragment != null && profileFragment.isAdded()) {

					profileFragment.setRefreshDisabled(false);
					profileFragment.onResume();

					if (mHideFragment != null) {
						ft.hide(mHideFragment).show(profileFragment);
					} else {
						ft.show(profileFragment);
					}

				} else {
					profileFragment = new ProfileFragment();

					if (mHideFragment == null) {
						ft.add(android.R.id.tabcontent, profileFragment,
								"profilePage");
					} else {
						ft.hide(mHideFragment).add(android.R.id.tabcontent, profileFragment,
								"profilePage");
					}
				}
				ft.commit();
		}
		}

	}

	/**
	 * Only the bookshelf is refreshed. This does nothing until the bookshelf tab has been opened
	 * and its field set.
	 */
	public void refreshTab(){
		if(bookShelfFragment!=null){
			bookShelfFragment.refreshShelf();
		}
	}

}
