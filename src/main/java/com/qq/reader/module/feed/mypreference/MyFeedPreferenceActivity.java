/*
 * Lets the user pick up to ten reading genes from a three-column grid with section headers, then
 * reports the picks. onCreate reads the "type" extra. init builds the views and fills refIdList
 * with the user's current tag ids, then loadPage loads the list from the disk cache and the
 * network on a worker task. Results return as handler messages: 118 rebuilds the adapter and shows
 * the grid, 119 shows the retry layout, and MSG_UPDATE_GENE re-applies the user's tag ids.
 * saveGene posts the selected ids, stores the sample ids locally and finishes. In
 * "exclusiverecommend" mode it also opens the exclusive-recommend page, and the save button is
 * enabled only while at least one item is checked.
 */
package com.qq.reader.module.feed.mypreference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.R;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.readertask.protocol.ReportUserTagTask;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.widget.IActionBar;
import com.qq.reader.widget.ReaderButton;
import com.qq.reader.widget.stickygridview.StickyGridHeadersBaseAdapter;
import com.qq.reader.widget.stickygridview.StickyGridHeadersBaseAdapterWrapper;
import com.qq.reader.widget.stickygridview.StickyGridHeadersGridView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 阅读基因设置的页面。 在此页面，搜索推荐的热门基因，让用户选择自己喜欢阅读的基因类型。
 * 然后发送给服务器
 */
@Route(path = "/feed/myperference/genset")
public class MyFeedPreferenceActivity extends ReaderBaseActivity implements
		View.OnClickListener {

	private StickyGridHeadersGridView mGridView;
	private ReaderButton mBtnSave;
	private GeneGridAdapter mAdapter;
	/**
	 * The list last given to an adapter, read by getSelectionStates so checks survive an adapter
	 * rebuild.
	 */
	private List<PreferenceItems.PrefItem> mShownPrefList;
	private static final int MSG_UPDATE_GENE = 241;
	/**
	 * Shared by reference with every adapter; refreshRefIdList clears and refills this same list
	 * rather than replacing it.
	 */
	private List<Long> refIdList = new ArrayList<Long>();
	private View mLoadingLayout;
	private View mFaildLayout;
	/**
	 * Set only when the options menu is prepared, so it is null-checked before it is hidden on
	 * failure.
	 */
	private IActionBar.IMenuItem mSaveItem;
	private Bundle enterBundle = null;
	/**
	 * Stays "" when the intent has no extras; "exclusiverecommend" changes the button text, its
	 * enabling and what saveGene does.
	 */
	private String type = "";

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfeedpreference_layout);
		try {
			enterBundle = this.getIntent().getExtras();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != enterBundle) {
			type = enterBundle.getString("type", "");
		}
		// init must run first because loadPage immediately toggles mLoadingLayout and the grid
		// that init looks up.
		init();
		loadPage();
		statPageExpo();
	}
	
	private void statPageExpo() {
		new ExposureEvent.Builder("generec")
				.build().commit();
	}

	private void init() {
		mBtnSave = (ReaderButton) findViewById(R.id.btn_save);
		mBtnSave.setOnClickListener(this);
		
		// With cached gene info, the ids are filled before the adapter is built so those items
		// start checked; otherwise getReadGene fills them later through MSG_UPDATE_GENE.
		ReadingGeneInfo info = ReadingGeneCache.getInstance().getGeneCache();
		Log.d("testGene", "refreshRefIdList " + (info != null));
		if (info != null) {
			refreshRefIdList(info);
		} else {
			getReadGene();	
		}
		mGridView = (StickyGridHeadersGridView) findViewById(R.id.prefrerencegrid);
		// Built from whatever PreferenceItems holds at this moment; message 118 replaces it once
		// the list is loaded.
		mAdapter = new GeneGridAdapter(this, refIdList);
		mGridView.setAdapter(mAdapter);
		mGridView.setNumColumns(3);
		mGridView.setAreHeadersSticky(false);
		mLoadingLayout = findViewById(R.id.loading_layout);
		mFaildLayout = findViewById(R.id.loading_failed_layout);

		// Tapping the failure layout reruns the full cache-then-network load.
		mFaildLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadPage();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		getReaderActionBar().setTitle(R.string.modify_my_read_gene);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only the HuaWei flavor gets an action-bar save item; the others rely on mBtnSave.
		if (FlavorUtils.isHuaWei()) {
			IActionBar bar = getReaderActionBar();
			bar.inflate(R.menu.save_menu, menu);
			bar.setOnOptionsMenuClickListener(item -> {
				int itemId = item.getItemId();
				switch (itemId) {
				case R.id.action_save:
					saveGene();
					return true;
				}
				return false;
			});

			return true;
		} else {
			return true;
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (menu != null) {
			mSaveItem = getReaderActionBar().findItem(R.id.action_save);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (getReaderActionBar().onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected boolean handleMessageImp(Message msg) {
		Log.d("testGene", "msg.what " + msg.what);
		switch (msg.what) {
		case 118:
			try {
				showLogicalLayout();
				// Sections are read from PreferenceItems.typeCount only in the adapter
				// constructor, so a new adapter is needed to pick up the loaded list. The checks
				// already shown are carried over to it.
				Map<Object, Boolean> states = getSelectionStates();
				mAdapter = new GeneGridAdapter(this, refIdList);
				applySelectionStates(states);
				mGridView.setAdapter(mAdapter);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			break;
		// Network failure: the grid is hidden, the retry layout is shown, and the HuaWei save item
		// is hidden so nothing can be saved from an empty page.
		case 119:
			showFaildLayout();
			if (mSaveItem != null) {
				mSaveItem.setVisible(false);
			}
			break;
		// Re-reads ReadingGeneCache instead of taking data from the message, then marks the items
		// that match the user's tag ids. Unlike the other handled cases, it returns the superclass
		// result.
		case MSG_UPDATE_GENE: {
			ReadingGeneInfo info = ReadingGeneCache.getInstance().getGeneCache();
			if (info != null) {
				refreshRefIdList(info);
				mAdapter.refreshSelection(refIdList);
				mAdapter.notifyDataSetChanged();
			}
			return super.handleMessageImp(msg);
		}
		// Consumed with no action.
		case 500000:
		case 500001:
			break;
		default:
			return super.handleMessageImp(msg);
		}
		return true;
	}

	private void loadPage() {
		showLoadingLayout();
		ReaderIOTask task = new ReaderIOTask() {

			@Override
			public void run() {
				super.run();
				String data = GeneListHandler.getInstance()
						.getGeneListFromCache();
				// Stays true when nothing is cached, so only the network reply can show the grid.
				boolean needRequestCloudData = true;
				if (!TextUtils.isEmpty(data)) {
					needRequestCloudData = PreferenceItems.initPrefData(data);
				}

				Log.d("testGene", "getGeneListFromNet ");
				// The network request is always sent, even after a cache hit, so a later 118
				// rebuilds the grid again or a 119 replaces a grid already shown from cache.
				GeneListHandler
						.getInstance()
						.getGeneListFromNet(new GeneListHandler.GeneListCallBack() {
							@Override
							public void onGetGeneList(boolean status) {
								Log.d("testGene", "onGetGeneList " + status);
								// The reply can arrive after the activity has closed, so no
								// message is sent once it is finishing or the handler is gone.
								if (mHandler != null && !isFinishing()) {
									if (status) {
										mHandler.sendEmptyMessage(118);
									} else {
										mHandler.sendEmptyMessage(119);
									}
								}
							}
						});

				// When the cached list loaded and initPrefData returned false, the grid is shown
				// at once from cache without waiting for the network.
				if (!needRequestCloudData) {
					mHandler.sendEmptyMessage(118);
				}

			}
		};

		ReaderTaskHandler.getInstance().addTask(task);
	}

	/**
	 * Maps each shown item's mid to its check state. The map is empty when no list has been shown
	 * yet.
	 */
	private Map<Object, Boolean> getSelectionStates() {
		Map<Object, Boolean> states = new HashMap<Object, Boolean>();
		if (mShownPrefList != null) {
			for (PreferenceItems.PrefItem item : mShownPrefList) {
				if (item != null) {
					states.put(item.mid, item.isSelected);
				}
			}
		}
		return states;
	}

	private void applySelectionStates(Map<Object, Boolean> states) {
		// Items whose mid was not shown before keep the selection that PreferenceItems gave them.
		for (int i = 0; i < mAdapter.getCount(); i++) {
			PreferenceItems.PrefItem item = (PreferenceItems.PrefItem) mAdapter.getItem(i);
			if (item != null && states.containsKey(item.mid)) {
				item.isSelected = states.get(item.mid);
			}
		}
		// Rechecked here because the adapter constructor set the button before the earlier checks
		// were restored.
		if (type.equals("exclusiverecommend")) {
			mBtnSave.setEnabled(mAdapter.prefItems.getCheckedItemCount() > 0);
		}
	}

	private void getReadGene() {
		// The loaded info is ignored; MSG_UPDATE_GENE makes the UI thread read it back from
		// ReadingGeneCache.
		new Thread(()->{
			ReadingGeneCache.getInstance().getGeneInfo(new ReadingGeneCache.ReadGeneCallBack() {
						@Override
						public void onGetReadGene(ReadingGeneInfo info) {
							mHandler.sendEmptyMessage(MSG_UPDATE_GENE);	
						}
					});					
		}).start();
	}

	private void showGeneSelectPage() {
		showSaveButton(true);
		mGridView.setVisibility(View.VISIBLE);
		if (!FlavorUtils.isOPPO()) {
			showBottomShadow(true);
		}
	}

	private void hideGeneSelectPage() {
		showSaveButton(false);
		mGridView.setVisibility(View.GONE);
		if (!FlavorUtils.isOPPO()) {
			showBottomShadow(false);
		}
	}

	private void showSaveButton(boolean show) {
		// Only OPPO and Vivo toggle mBtnSave; on other flavors its visibility is left as the
		// layout set it.
		if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
			if (show) {
				mBtnSave.setVisibility(View.VISIBLE);
			} else {
				mBtnSave.setVisibility(View.GONE);
			}
		} else {
			FlavorUtils.isHuaWei();
		}
	}

	private void showBottomShadow(boolean show) {
		View view = findViewById(R.id.modify_gene_bottom_shadow);
		if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
			if (show) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.GONE);
			}
		} else if (FlavorUtils.isHuaWei()) {
			view.setVisibility(View.GONE);
		}
	}

	private void hideLogicalLayout() {
		hideGeneSelectPage();
	}

	private void showLoadingLayout() {
		mLoadingLayout.setVisibility(View.VISIBLE);
		hideLogicalLayout();
		hideFaildLayout();
	}

	private void hideLoadingLayout() {
		mLoadingLayout.setVisibility(View.GONE);
	}

	private void showFaildLayout() {
		mFaildLayout.setVisibility(View.VISIBLE);
		hideLoadingLayout();
		hideLogicalLayout();
	}

	private void hideFaildLayout() {
		mFaildLayout.setVisibility(View.GONE);
	}

	private void showLogicalLayout() {
		showGeneSelectPage();
		hideLoadingLayout();
		hideFaildLayout();
	}
	
	private void refreshRefIdList(ReadingGeneInfo info) {
		// Cleared in place so adapters that hold this list see the new ids. A null tag list leaves
		// it empty, so nothing starts checked.
		refIdList.clear();
		ArrayList list = info.mTaglist;
		Log.d("testGene", "refreshRefIdList " + (list != null) + " " + (list != null ? list.size() : 0));
		if (list != null) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				refIdList.add(((ReadingGeneInfo.Tag) list.get(i)).mTagId);
				Log.d("testGene", "refreshRefIdList" + ((ReadingGeneInfo.Tag) list.get(i)).mTagName + " " + ((ReadingGeneInfo.Tag) list.get(i)).toString());
			}
		}
	}

	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_save:
			saveGene();
			break;
		case R.id.profile_header_left_back:
			finish();
			break;
		}
	}

	private void saveGene() {
		// Runs before the report is posted. The post is asynchronous, so the activity finishes
		// without waiting for the server.
		Config.UserConfig.setAutoFeedTime(MyFeedPreferenceActivity.this, -1L);
		postSelectedResult();
		
		if (type.equals("exclusiverecommend")) {
			new ClickEvent.Builder("generec")
					.setDataType("jump").build().commit();
			JumpActivityUtil.goExclusiveRecommend(this,null);
			setResult(RESULT_OK);
			finish();
		} else {
			RDM.stat("event_XE027",null);
			setResult(RESULT_OK);
			finish();			
		}
	}
	
	/**
	 * The grid wraps the adapter in StickyGridHeadersBaseAdapterWrapper; unwrapping reaches the
	 * GeneGridAdapter that is installed now.
	 */
	private GeneGridAdapter getWrapperAdapter() {
		return (GeneGridAdapter) ((StickyGridHeadersBaseAdapterWrapper) mGridView.getAdapter())
				.getWrappedAdapter();
	}
	
	private void postSelectedResult() {
		// Server ids go out in the report, while the sample ids are saved locally at once,
		// whatever the server replies.
		ArrayList<String> idList = getWrapperAdapter().getSelectedIdList();
		ReportUserTagTask task = new ReportUserTagTask(
				new ReaderJSONNetTaskListener() {
					@Override
					public void onConnectionRecieveData(
							ReaderProtocolTask task, String data, long callbackdata) {
						try {
							JSONObject jsonObj = new JSONObject(data);
							int code = jsonObj.optInt("code", -1);
							switch (code) {
							case 0:
								// Only code 0 broadcasts the update, limited to this app's
								// package; other codes and connection errors are only logged.
								LocalBroadcastManager.getInstance(MyFeedPreferenceActivity.this).sendBroadcast(
										new Intent(Constant.BROADCASTRECEIVER_ACTION_GENE_POST_UPDATE)
												.setPackage(MyFeedPreferenceActivity.this.getPackageName()));
								break;
							}
						} catch (Exception e) {
							Log.printErrStackTrace("MyFeedPreferenceActivity", e, null, null);
							e.printStackTrace();
						}
					}
					@Override
					public void onConnectionError(ReaderProtocolTask task, Exception ex) {
						ex.printStackTrace();
					}
				}, idList);
		ReaderTaskHandler.getInstance().addTask(task);	
		ArrayList<String> sampleIdList = getWrapperAdapter().getSelectedSampleIdList(); 
		ReadingGeneCache.getInstance().saveGeneResult(sampleIdList);
	}

	@Override
	public boolean isHomeAsUpEnabled() {
		return true;
	}

	/**
	 * Serves PreferenceItems as grid cells grouped under section headers, and enforces the
	 * ten-item selection cap.
	 */
	private class GeneGridAdapter extends BaseAdapter implements
			StickyGridHeadersBaseAdapter {

		private Context context;
		private PreferenceItems prefItems;
		/**
		 * Cap on checked items: clicks beyond it are refused, and on OPPO/Vivo the text color
		 * changes once it is reached.
		 */
		private int maxSelectCount = 10;
		private ArrayList<SectionInfo> sectionList = null; 
		public GeneGridAdapter(Context context, List<Long> refIdList) {
			super();
			this.context = context;
			prefItems = new PreferenceItems(context, refIdList);
			// Side effect on the activity: this becomes the list whose checks the next rebuild
			// carries over.
			mShownPrefList = PreferenceItems.allPrefList;
			if (type.equals("exclusiverecommend")) { 
				mBtnSave.setText(getResources().
						getString(R.string.open_exclusive_recommend));
				if (prefItems.getCheckedItemCount() > 0) {
					mBtnSave.setEnabled(true);
				} else {
					mBtnSave.setEnabled(false);
				}
			}
			sectionList = new ArrayList<SectionInfo>();
			sectionList.clear();
			// Leading section of type 0 with no items, drawn with the top header layout.
			sectionList.add(new SectionInfo(0, 0));
			Iterator iter = PreferenceItems.typeCount.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				// This local type is the section type and shadows the activity's type field only
				// inside this loop.
				int type = (Integer) entry.getKey();
				int count = (Integer) entry.getValue();
				SectionInfo item = new SectionInfo(type, count);
				sectionList.add(item);
			}
			// Trailing spacer section. Example: typeCount {1:6, 2:9} gives sections
			// (0,0),(1,6),(2,9),(4,0), which is four headers over 15 items, in the map's iteration
			// order.
			sectionList.add(new SectionInfo(4,0));;
		}
		
		public void refreshSelection(List<Long> refIdList) {
			prefItems.refreshPrefList(refIdList);
		}

		@Override
		public int getCount() {
			return prefItems.size();
		}

		@Override
		public Object getItem(int position) {
			return prefItems.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			// Recycled cells are reused; only new ones are inflated and given the fixed item
			// height.
			if (v == null) {
				v = View.inflate(context, R.layout.select_pref_grid_layout,
						null);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						(int) getResources().getDimensionPixelOffset(
								R.dimen.modify_gene_item_height));
				v.setLayoutParams(params);
			}

			final CheckBox checkBox = (CheckBox) v
					.findViewById(R.id.cb_select);
			PreferenceItems.PrefItem item = (PreferenceItems.PrefItem) getItem(position);
			checkBox.setText(item.mName);
			checkBox.setChecked(item.isSelected);

			ImageView imageView = (ImageView) v.findViewById(R.id.img_add);
			if (item.isSelected) {
				imageView.setVisibility(View.GONE);
			} else {
				imageView.setVisibility(View.VISIBLE);
			}

			if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
				// 如果单品被选满10个，则显示特别色
				if (prefItems != null
						&& prefItems.getCheckedItemCount() == maxSelectCount) {
					checkBox.setTextColor(getResources().getColorStateList(
							R.color.select_pref_checkbox_text_color_full));
				} else {
					checkBox.setTextColor(getResources().getColorStateList(
							R.color.select_pref_checkbox_text_color));
				}
			}

			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v1) {
					// Toggles against the checkbox's shown state. Example: with 10 already
					// checked, tapping an unchecked cell shows a toast and changes nothing, while
					// tapping a checked one unchecks it, because the cap is tested only when
					// checking.
					boolean checked = !checkBox.isChecked();
					if (checked) {
						if (prefItems != null
								&& prefItems.getCheckedItemCount() >= maxSelectCount) {// 最多选10个
							ReaderToast.makeText(MyFeedPreferenceActivity.this,
									R.string.max_ten_genes, Toast.LENGTH_SHORT)
									.show();
							return;
						}
					}

					checkBox.setChecked(checked);
					if (prefItems != null
							&& prefItems.getItem(position) != null) {
						prefItems.getItem(position).isSelected = checked;
					}
					if (type.equals("exclusiverecommend")) { 
						if (prefItems.getCheckedItemCount() > 0) {
							mBtnSave.setEnabled(true);
						} else {
							mBtnSave.setEnabled(false);
						}			
					}
					// Refreshes every cell, so the cap color and the add icons update across the
					// whole grid, not just this cell.
					getWrapperAdapter().notifyDataSetChanged();
				}
			});

			return v;
		}

		public ArrayList<String> getSelectedIdList() {
			if (prefItems != null) {
				return prefItems.getSelectedIdList();
			}
			return null;
		}
		
		public ArrayList<String> getSelectedSampleIdList() {
			if (prefItems != null) {
				return prefItems.getSelectedSampleIdList();
			}
			return null;
		}
		
		@Override
		public int getCountForHeader(int arg0) {
			if (sectionList != null ) {
				if (arg0 < sectionList.size() ) {
					SectionInfo item = sectionList.get(arg0);
					if (item != null) {
						return item.getCount2();									
					}
				}

			}
			
			return 0;
		}
		
		@Override
		public int getNumHeaders() {
			if (sectionList != null) {
				return sectionList.size();
			}
			return 0;
		}

		@Override
		public View getHeaderView(int arg0, View arg1, ViewGroup arg2) {
			View v;
			if (sectionList.get(arg0).getType() == 0) {
				v = View.inflate(context, R.layout.select_pref_grid_header,
						null);
			} else {
				v = View.inflate(context,
						R.layout.myfeedperference_option_header_ui, null);
			}

			v.setVisibility(View.VISIBLE);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(params);

			TextView tv_sub = (TextView) v.findViewById(R.id.tv_subtitle_desc);
			if (sectionList.get(arg0).getType() == 1) {
				tv_sub.setText(R.string.follow_recommended_boys);
			} else if (sectionList.get(arg0).getType() == 2) {
				tv_sub.setText(R.string.follow_recommended_girl);
			} else if (sectionList.get(arg0).getType() == 3) {
				tv_sub.setText(R.string.follow_recommended_publish);
			} else if (sectionList.get(arg0).getType() == 4) {
				v.setVisibility(View.INVISIBLE);
				if (FlavorUtils.isHuaWei()) {
					params = new AbsListView.LayoutParams(
							AbsListView.LayoutParams.FILL_PARENT,
							DisplayUtils.dp2px(context, 60.0F));
				} else {
					params = new AbsListView.LayoutParams(
							AbsListView.LayoutParams.FILL_PARENT, 10);				
				}
				v.setLayoutParams(params);
			}

			return v;
		}
	}
	
	/**
	 * Pairs a section type with the number of grid items under its header.
	 */
	private class SectionInfo{
		private int type = 0;
		private int count = 0;
		
		public SectionInfo(int type2, int num2) {
			super();
			type = type2;
			count = num2;
		}

		public int getType() {
			return type;
		}

		public int getCount2() {
			return count;
		}
	}

}
