/*
 * Shows a ranking screen made of a left column of rank tabs and a container that holds a child
 * fragment for the selected rank. initViews reads the page bundle and the requested actionId.
 * onViewCreated then either shows the empty view when offline or calls loadPage. loadPage reuses a
 * held page, or builds one through NativePageFactory and starts a PageDataLoader task that reports
 * back through handleMessageImp. On a load message the data is attached, the adapter is set, a
 * starting tab is chosen and showRankFragment swaps in a detail fragment configured by a bundle.
 * The static sColumnIdMap is shared by every instance and cleared in onDestroy, and exposure and
 * click events are keyed by a page name derived from rankPageName.
 */
package com.qq.reader.module.bookstore.qnative.fragment;

import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import app.bookstore.rank.NativePageFactory;
import app.bookstore.rank.NewRankAction;
import app.bookstore.rank.PageDataLoader;
import app.book.list.RankColumnItem;
import app.bookstore.base.RankGroupPage;

import com.qq.reader.common.freeuser.FreeUserHandler;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.AnimationComm;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.fragment.BaseFragment;
import com.qq.reader.module.bookstore.qnative.card.view.NewRankLeftTabView;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.view.LinearListView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends NativePageFragment, whose basePage and handler fields this class reads and replaces
 * throughout.
 */
public class NativePageFragmentForNewRank extends NativePageFragment implements Handler.Callback {

	public View loadingView = null;
	public View emptyView = null;
	/**
	 * Index into the rank items of the highlighted tab; starts at 0, may be advanced in
	 * handleMessageImp, and is read by getView to pick each tab's state.
	 */
	public int selectedIndex = 0;
	/**
	 * Set to true by getView when it renders an item with id "3" and never reset; only the listen
	 * branch of handleMessageImp reads it.
	 */
	public boolean needMoreInventory;
	public LinearListView tabListView;
	public Bundle pageArgs = null;
	/**
	 * Refreshed on every getCount call rather than when data arrives.
	 */
	public int itemCount;
	public BaseFragment subRankFragment;
	public View rootView;
	public String rankPageName;
	public Context hostContext;
	public String actionId;
	/**
	 * Filled by bindPage from the loaded page and forwarded to the child fragment only for the
	 * item with id "3".
	 */
	public boolean hasInventoryPage;
	
	/**
	 * key: 榜单的columnId  ; value: 该榜单下需要高亮的子榜单columnId
	 */
	public static HashMap<String, String> sColumnIdMap = new HashMap<String, String>();

	/**
	 * Clicking the current tab does nothing; otherwise the old tab is restyled through the
	 * NewRankLeftTabView stored as its view tag, then the new one is marked and its fragment
	 * shown.
	 */
	public LinearListView.OnItemClickListener tabClickListener = new LinearListView.OnItemClickListener() {
		@Override
		public void onItemClick(LinearListView parent, View view, int position, long id) {
			if(position == selectedIndex)
				return;
			((NewRankLeftTabView)tabListView.getItemView(selectedIndex).getTag()).setNormalState();
			selectedIndex = position;
			((NewRankLeftTabView)tabListView.getItemView(selectedIndex).getTag()).setChoose();
			showRankFragment(position);
		}
	};
	
	/**
	 * Every method casts basePage to RankGroupPage, so the adapter is only attached in
	 * handleMessageImp after data has loaded.
	 */
	public BaseAdapter tabAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			itemCount = ((RankGroupPage)basePage).getRankItems().size();
			return itemCount;
		}

		@Override
		public Object getItem(int position) {
			return ((RankGroupPage)basePage).getRankItems().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(hostContext).inflate(R.layout.newrank_item, parent, false);
			}
			// A fresh NewRankLeftTabView is built even for a recycled convertView; storing it as
			// the tag is what lets the click listener and setSelectedTab restyle tabs later.
			NewRankLeftTabView itemView = new NewRankLeftTabView(hostContext, null, convertView);
			// The item with id "3" gets a fixed string resource as title instead of its own title,
			// and flags needMoreInventory.
			if(((RankGroupPage)basePage).getRankItems().get(position).getId().equals("3")){
				//设置榜单二级标题
				itemView.setTitle(CommonUtility.getStringById(R.string.second_rank_text));
				needMoreInventory = true;
			}else{
				itemView.setTitle((((RankGroupPage)basePage).getRankItems().get(position)).getTitle());
			}
			if(position != selectedIndex){
				itemView.setNormalState();
			}else{
				itemView.setChoose();
			}
			convertView.setTag(itemView);
			
			// Maps rankPageName to a report page name, with boy and girl pages prefixed "free_"
			// for free users; any other name leaves it empty and skips reporting.
			String currentPage = "";
			if("BookLibTopRank_boy".equals(rankPageName)){
				if(FreeUserHandler.getInstance().isIsfree()){
					currentPage = "free_rank_boy";
				}else{
					currentPage = "rank_boy";
				}
			}else if("BookLibTopRank_girl".equals(rankPageName)){
				if(FreeUserHandler.getInstance().isIsfree()){
					currentPage = "free_rank_girl";
				}else{
					currentPage = "rank_girl";
				}
			}else if("BookLibTopRank_publish".equals(rankPageName)){
				currentPage = "rank_publish";
			}else if("BookLibTopRank_listen".equals(rankPageName)){
				currentPage = "rank_listen";
			}
			if(!TextUtils.isEmpty(currentPage)){
				// Column exposure is only reported when this page matches the static
				// NewRankAction.rankType.
				if(currentPage.equals(NewRankAction.rankType)){
					new ExposureEvent.Builder(currentPage).setDataType("column").setDataID(((RankGroupPage)basePage)
							.getRankItems().get(position).getColumnId()).setBeaconId(
							"J_108").setDataPosition(position).build().commit();
				}
			}
			return convertView;
		}
	};
	
	public int getLayoutId() {
		return R.layout.new_native_page_fragment_multitab;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostContext = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated without a parent, so the root layout params from the XML are not applied.
		rootView = inflater.inflate(getLayoutId(), null);
		initViews(rootView);
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The map is static, so clearing it here also drops highlights registered for any other
		// live instance.
		sColumnIdMap.clear();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// When offline, loading is skipped and the empty view stays up; tapping it retries (set up
		// in initViews).
		if (!NetUtils.isNetworkConnected()) {
			if(emptyView != null)
				emptyView.setVisibility(View.VISIBLE);
		} else {
			if(emptyView != null)
				emptyView.setVisibility(View.GONE);
			loadPage();
		}
	}
	
	@Override
    public void startActivity(Intent pIntent) {
		AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    	super.startActivity(pIntent);
    }
	
	/**
	 * With boffline true nothing happens. When startTask returns true the page is treated as ready
	 * at once; otherwise the loading view stays until a handler message arrives.
	 */
	public void loadContent(boolean bloadpage, boolean boffline) {
		if(boffline)
			return;
		if (PageDataLoader.getInstance().startTask(hostContext, basePage, handler,
				bloadpage)) {
			onPageInit();
			showListIfReady();
		} else {
			showLoadingView();
		}
	}
	
	public void loadPage(){
		// pageArgs is only set in initViews when page params exist.
		if (pageArgs == null) {
			return;
		}
		// 先根据key得到page
		try {
			// A page held under "LOCAL_STORE_HOLD_PAGE" is reused; any exception is logged and the
			// code falls through to creating a page.
			HashMap resultHash = getPageParams();
			Object heldPage = resultHash.get("LOCAL_STORE_HOLD_PAGE");
			if (heldPage != null) {
				basePage = (NativeBasePage) heldPage;
			}
		} catch (Exception e) {
			Log.e("LBPageFragment", "LBPageFragment  loadPage exception : "
					+ e.toString());
		}

		if (basePage == null) {
			// rankPageName is only assigned on this path. The flag maps boy to "1", girl to "2",
			// publish to "3" and listen to "4"; other names set no flag.
			rankPageName = pageArgs.getString("KEY_JUMP_PAGENAME");
			if (rankPageName != null && rankPageName.equals("BookLibTopRank_boy")) {
				pageArgs.putString("NEW_RANK_FLAG", "1");
			} else if (rankPageName != null && rankPageName.equals("BookLibTopRank_girl")) {
				pageArgs.putString("NEW_RANK_FLAG", "2");
			} else if (rankPageName != null && rankPageName.equals("BookLibTopRank_publish")) {
				pageArgs.putString("NEW_RANK_FLAG", "3");
			} else if (rankPageName != null && rankPageName.equals("BookLibTopRank_listen")) {
				pageArgs.putString("NEW_RANK_FLAG", "4");
			}
			pageArgs.putString("NEW_RANK_URL_FLAG", "rank_list");
			basePage = NativePageFactory.getDefault().createPage(pageArgs,
					this);
			loadContent(false, false);
		} else {
			onPageInit();
			showListIfReady();
		}
	}
	
	public void showLoadingView() {
		hideEmptyView();
		tabListView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
	}
	
	public void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
	}
	
	public void showListIfReady() {
		// A missing page or one of another type shows the empty view instead of the list.
		if (basePage == null || !(basePage instanceof RankGroupPage)) {
			showEmptyView();
			return;
		}
		hideEmptyView();
		tabListView.setVisibility(View.VISIBLE);
		// The loading view is hidden only for a non-empty list, so an empty result leaves it
		// visible beside the list.
		if(((RankGroupPage)basePage).getRankItems().size() > 0)
			loadingView.setVisibility(View.GONE);
	}
	
	public void showEmptyView() {
		loadingView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}
	
	public void initViews(View rootView) {
		loadingView = rootView.findViewById(R.id.loading_view);
		emptyView = rootView.findViewById(R.id.empty_layout);
		tabListView = (LinearListView) rootView.findViewById(R.id.left_tab_list);
		HashMap<String, Object> resultHash = getPageParams();
		if (resultHash != null) {
			// pageArgs comes from the "key_data" entry, and actionId is later matched against
			// column ids to pick the starting tab.
			pageArgs = (Bundle) resultHash.get("key_data");
			actionId = pageArgs.getString("KEY_ACTIONID");
		}
		tabListView.setOnItemClickListener(tabClickListener);
		if (emptyView != null) {
			emptyView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (!NetUtils.isNetworkConnected()) {
						return;
					}
					loadPage();
				}
			});
		}
	}

	@Override
	public boolean handleMessageImp(Message msg) {
		// Network and cache results are handled identically.
		switch (msg.what) {
			case BaseNativeDataTask.MSG_LOAD_FROM_NET:
			case BaseNativeDataTask.MSG_LOAD_FROM_CACHE:
				try{
					// The received page is merged into basePage, and bindPage reads its inventory
					// setting before the tabs are built.
					if(msg.obj != null) {
						NativeBasePage page = (NativeBasePage) msg.obj;
						basePage.attachPage(page);
						bindPage(page);
					}
					onPageInit();
					tabListView.setAdapter(tabAdapter);
					List<RankColumnItem> rankItems = ((RankGroupPage)basePage).getRankItems();
					// Skips a hidden "3" tab. For example, on the boy page with selectedIndex 0,
					// item 0 of id "3" and rankFlagC false, the start moves to 1.
					if(rankItems.get(selectedIndex).getId().equals("3")){
						if("BookLibTopRank_boy".equals(rankPageName)){
							//该榜单不可见时，跳到下一个榜单
							if(NewRankAction.rankFlagC == false)
								selectedIndex += 1;
						}else if("BookLibTopRank_girl".equals(rankPageName)){
							if(NewRankAction.rankFlagD == false)
								selectedIndex += 1;
						}else if("BookLibTopRank_publish".equals(rankPageName)){
							if(NewRankAction.rankFlagE == false)
								selectedIndex += 1;
						}
						
					}
					// On the listen page with more than one item, the start advances by one once
					// needMoreInventory has been set.
					if("BookLibTopRank_listen".equals(rankPageName)){
						if (rankItems.size() > 1) {
							if (needMoreInventory) {
								selectedIndex += 1;
							}
						}
					}
					//优先定位到actionId对应的榜单
					int tempPosition = -1;
					// There is no break, so the last match wins: with column ids [a, b, a] and
					// actionId a, tempPosition becomes 2.
					for(int i = 0; i < rankItems.size(); i++){
						if(rankItems.get(i).getColumnId().equals(actionId)){
							tempPosition = i;
						}
					}
					if(tempPosition == -1){
						setSelectedTab(selectedIndex);
					}else{
						setSelectedTab(tempPosition);
					}
					// setSelectedTab has already updated selectedIndex, so this tests the final
					// chosen tab; onFirstTabSelected has an empty body.
					if (selectedIndex == 0) {
						onFirstTabSelected();
					}
					tabAdapter.notifyDataSetChanged();
				}catch (Exception e) {
					Log.e("NativePageFragmentForNewRank", e.getMessage());
				}
				showListIfReady();
				return true;

			// Posted by retryLoad so that the reload runs on the handler.
			case 500002:
				loadPage();
				return true;
			// A failed load shows the empty view, and tapping it retries.
			case BaseNativeDataTask.MSG_LOAD_FAILED:
				showEmptyView();
				return true;
		}

		return super.handleMessageImp(msg);
	}
	
	
	public final void onFirstTabSelected() {
		
	}
	
	@Override
	public void retryLoad() {
		// Does nothing while offline.
		if (NetUtils.isNetworkConnected()){
			handler.sendEmptyMessage(500002);
		}
	}

	/**
	 * Re-notifying the adapter makes getView report column exposures again. The child fragment's
	 * exposure is enabled before the page-level J_107 event is sent.
	 */
	public void reportExposure2(){
		tabAdapter.notifyDataSetChanged();
		if(subRankFragment != null)
			subRankFragment.setExposureVisible(true);
		if(TextUtils.isEmpty(rankPageName))
			return;
		String currentPage = "";
		if(rankPageName.equals("BookLibTopRank_boy")){
			if(FreeUserHandler.getInstance().isIsfree()){
				currentPage = "free_rank_boy";
			}else{
				currentPage = "rank_boy";
			}
		}else if(rankPageName.equals("BookLibTopRank_girl")){
			if(FreeUserHandler.getInstance().isIsfree()){
				currentPage = "free_rank_girl";
			}else{
				currentPage = "rank_girl";
			}
		}else if(rankPageName.equals("BookLibTopRank_publish")){
			currentPage = "rank_publish";
		}else if(rankPageName.equals("BookLibTopRank_listen")){
			currentPage = "rank_listen";
		}
		new ExposureEvent.Builder(currentPage).setBeaconId("J_107").build().commit();
	}
	
	/**
	 * Restyles the tab at the old selectedIndex before switching. Unlike the click listener it
	 * does not skip an unchanged index, so the child fragment is always rebuilt.
	 */
	public final void setSelectedTab(int selectedIdx) {
		NewRankLeftTabView tempLeftView = 
				(NewRankLeftTabView)(tabListView.getItemView(
						selectedIndex)
						.getTag());
		tempLeftView.setNormalState();
		
		selectedIndex = selectedIdx;
		tempLeftView = 
				(NewRankLeftTabView)(tabListView.getItemView(
						selectedIndex)
						.getTag());
		tempLeftView.setChoose();
		showRankFragment(selectedIdx);
	}
	
	/**
	 * Builds a new child fragment on every call and replaces whatever occupies the container.
	 */
	public final void showRankFragment(int position){
		RankColumnItem item = ((RankGroupPage)basePage).getRankItems().get(position);
		if(item == null)
			return;
		subRankFragment = new NativePageFragmentForTenYearsRank();
		try {
			subRankFragment.setLoadOnCreate(false);
			Bundle bundle = new Bundle();
			// The rank flag and the audio marker are copied from this page's own arguments.
			bundle.putString("NEW_RANK_FLAG", pageArgs.getString("NEW_RANK_FLAG"));
			bundle.putBoolean("is_audio", pageArgs.getBoolean("is_audio"));  //可听榜
			
			bundle.putString("NEW_RANK_ACTION_GROUP_ID", item.getId());
			//没有子榜单，直接使用本身ColumnId
			LinkedHashMap<String, String> subranks = item.getSubRanks();
			// Column id choice: a forced highlight in sColumnIdMap wins; otherwise the first
			// subrank key in insertion order, e.g. "101" for subranks {"101", "102"}; otherwise
			// the item's own columnId.
			String shouldHighlightCId = sColumnIdMap.get(item.getColumnId()); //看有没被强制高亮的子榜单
			if (!TextUtils.isEmpty(shouldHighlightCId)) {//存在需要高亮的子榜单
				//使用需要高亮的id
				bundle.putString("NEW_RANK_ACTION_COLUMN_ID", shouldHighlightCId);
				if(subranks != null && !subranks.isEmpty()){
					//只有该榜单有子榜，且值不为空
					bundle.putString("NEW_RANK_ACTION_SUBRANK_JSON", item.getSubRanksJson());
				}
			}else {
				if(subranks != null && !subranks.isEmpty()){
					//只有该榜单有子榜，且值不为空
					for (Map.Entry<String, String> entry : subranks.entrySet()) {
						//使用子榜第一项id
						bundle.putString("NEW_RANK_ACTION_COLUMN_ID", entry.getKey());
						break;
					}
					bundle.putString("NEW_RANK_ACTION_SUBRANK_JSON", item.getSubRanksJson());
				}else {
					//使用榜单id
					bundle.putString("NEW_RANK_ACTION_COLUMN_ID", item.getColumnId());
				}
			}
			bundle.putString("NEW_RANK_ACTION_PARENT_COLUMN_ID", item.getColumnId());
			bundle.putString("NEW_RANK_ACTION_COLUMNTITLE", item.getTitle());
			bundle.putString("NEW_RANK_ACTION_COLUMNINTRO", item.getIntro());
			bundle.putBoolean("NEW_RANK_ACTION_TEN_YEAR", item.isTenYears());
			
			// Item id "3" opens the inventory page and carries hasInventoryPage; all others open
			// the detail page.
			if (item.getId().equals("3")) {
				bundle.putString("KEY_JUMP_PAGENAME", "rankboard_inventory");
				bundle.putBoolean("NEW_RANK_FLAG_NEED_MORE_INVENTORY", hasInventoryPage);
			} else {
				bundle.putString("KEY_JUMP_PAGENAME", "rankboard_detail");
			}
			
			HashMap pageParams = new HashMap();
			pageParams.put("key_data", bundle);
			subRankFragment.setPageParams(pageParams);
		} catch (Fragment.InstantiationException e) {
			Log.printErrStackTrace(e, null, null);
		}
		// commit is asynchronous, so onFragmentShow is called before the replacement has been
		// applied.
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(com.huawei.hnreader.R.id.container, subRankFragment);
		transaction.commit();
		subRankFragment.onFragmentShow();
		
		String currentPage = "";
		if("BookLibTopRank_boy".equals(rankPageName)){
			if(FreeUserHandler.getInstance().isIsfree()){
				currentPage = "free_rank_boy";
			}else{
				currentPage = "rank_boy";
			}
		}else if("BookLibTopRank_girl".equals(rankPageName)){
			if(FreeUserHandler.getInstance().isIsfree()){
				currentPage = "free_rank_girl";
			}else{
				currentPage = "rank_girl";
			}
		}else if("BookLibTopRank_publish".equals(rankPageName)){
			currentPage = "rank_publish";
		}else if("BookLibTopRank_listen".equals(rankPageName)){
			currentPage = "rank_listen";
		}
		// Reports the tab click as J_109 with the item's column id and position, using the same
		// page-name mapping as getView.
		if(!TextUtils.isEmpty(currentPage)){
			new ClickEvent.Builder(currentPage).setBeaconId("J_109").setDataType("column").setDataID(item.getColumnId())
							.setDataPosition(position).build().commit();
		}
	}
	
	/**
	 * Only a RankGroupPage updates hasInventoryPage; other page types leave the previous value.
	 */
	public void bindPage(NativeBasePage page) {
		if(page instanceof RankGroupPage){
			hasInventoryPage = ((RankGroupPage)page).hasMultipleHighlights();
		}
	}
}
