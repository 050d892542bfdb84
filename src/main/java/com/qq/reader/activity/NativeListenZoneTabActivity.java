/*
 * Listen-zone screen with two tabs whose content depends on the account's sex setting. onCreate
 * uses HuaweiReflection to add a search icon at the end of the action bar. Tapping that icon logs
 * event_F014 to both EventMonitor and StatisticsManager and then opens search. initTabs picks the
 * page names and category ids, packs each pair into a Bundle that is wrapped in a HashMap under
 * key_data, and adds one fragment per tab to tabs. getTabConfig supplies the listen-zone title
 * string as pageKey.
 */
package com.qq.reader.activity;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.huawei.util.reflect.HuaweiReflection;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforMultiTab;
import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.qq.reader.fragment.BaseFragment;

import java.util.HashMap;

public class NativeListenZoneTabActivity extends BaseTabActivity
{
	/**
	 * Both arrays are static, so all instances share them, and every initTabs call overwrites
	 * them. Entry i of pageNames belongs with entry i of categoryIds.
	 */
	private static String[] pageNames = null;
	private static String[] categoryIds = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// huawei
		HuaweiReflection.MethodSpec spec = new HuaweiReflection.MethodSpec(
				"com.huawei.android.app.ActionBarEx:setEndIcon", ActionBar.class, boolean.class, Drawable.class,
				View.OnClickListener.class);
		Drawable left = getResources().getDrawable(R.drawable.search_top_right);

		// The spec names ActionBarEx.setEndIcon together with its parameter types. EndIconArgs
		// supplies the matching values in the same order: actionBar, the visible flag true, the
		// icon and the click handler.
		HuaweiReflection.invoke(spec, new HuaweiReflection.EndIconArgs(
				actionBar, true, left, new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						EventMonitor.onEvent("event_F014", null, ReaderApplication.getInstance());
						StatisticsManager.getInstance().onEvent("event_F014", null);
						JumpUtils.jumpToSearch(NativeListenZoneTabActivity.this);
					}
				}));
	}

	@Override
	protected void initTabs(Bundle savedInstanceState)
	{
		// init名字
		String[] tilatList =
		{ getString(R.string.listen_zone_hot_title), getString(R.string.listen_zone_stack_title) };

		// 初始化pageNames和categoryIds
		switch (AccountUtils.AccountHelper.getSex(ReaderApplication.getInstance()))
		{
			// Sex 1, and any value not handled, uses the boy category list with id "1", and sex 2
			// uses the girl list with id "2". Sex 3 defers to the store type: 1 picks boy and any
			// other value picks girl. The first tab is "Recommend_Listen_Zone" with id "3" in
			// every case.
			case 1:// 男的
				pageNames = new String[]
				{ "Recommend_Listen_Zone", "BookLibAudioCategory_boy" };
				categoryIds = new String[]
				{ "3", "1" };
				break;
			case 2:// 女的
				pageNames = new String[]
				{ "Recommend_Listen_Zone", "BookLibAudioCategory_girl" };
				categoryIds = new String[]
				{ "3", "2" };
				break;
			case 3:// 出版书架
				int storeType = AccountUtils.AccountHelper.getStoreType(ReaderApplication.getInstance());
				if (storeType == 1)
				{// 男
					pageNames = new String[]
					{ "Recommend_Listen_Zone", "BookLibAudioCategory_boy" };
					categoryIds = new String[]
					{ "3", "1" };
					break;
				}
				else
				{// 女
					pageNames = new String[]
					{ "Recommend_Listen_Zone", "BookLibAudioCategory_girl" };
					categoryIds = new String[]
					{ "3", "2" };
					break;
				}
			default:
				pageNames = new String[]
				{ "Recommend_Listen_Zone", "BookLibAudioCategory_boy" };
				categoryIds = new String[]
				{ "3", "1" };
				break;
		}

		// One tab is built per page name, and each tab reads its title from tilatList at the same
		// index.
		for (int i = 0; i < pageNames.length; i++)
		{
			Bundle bundle = new Bundle();
			bundle.putString("KEY_JUMP_PAGENAME", pageNames[i]);
			bundle.putLong("KEY_PAGEINDEX", -1L);
			bundle.putString("URL_BUILD_PERE_AUDIO_CATEGORY", categoryIds[i]);

			// 包装
			HashMap arguments = new HashMap();
			arguments.put("key_data", bundle);

			// 初始化fragment
			BaseFragment fragment = null;
			// Tab 0 gets NativePageFragmentforOther and tab 1 gets NativePageFragmentforMultiTab.
			// Any other index would leave the fragment null, so it would receive no arguments.
			if (i == 0)
			{
				fragment = new NativePageFragmentforOther();
			}
			else if (i == 1)
			{
				fragment = new NativePageFragmentforMultiTab();
			}

			if (fragment != null)
			{
				fragment.setHashArguments(arguments);
			}

			// 放进面板
			tabs.add(i, new TabInfo(fragment, null, tilatList[i], null));
		}

	}

	@Override
	protected String getTabConfig()
	{
		// Sets the inherited pageKey to the listen-zone title and returns that same string.
		pageKey = getString(R.string.listen_zone_title);
		return pageKey;
	}

}
