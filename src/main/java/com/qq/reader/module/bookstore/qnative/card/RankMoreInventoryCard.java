/*
 * Turns the ranks listed under the "data" entry whose id is "3" into list items, tagging each with
 * that entry's id and title, and shows them in an XListView through a CardListAdapter.
 */
package com.qq.reader.module.bookstore.qnative.card;

import android.view.View;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.module.bookstore.qnative.adapter.CardListAdapter;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.bookstore.qnative.item.RankMoreInventoryItem;
import com.qq.reader.view.pullupdownlist.XListView;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankMoreInventoryCard extends ListCardCommon{

	public static final String TAG = "RankMoreInventoryCard";
	private String rank_id;
	private String rank_title;
	public RankMoreInventoryCard(String id) {
		super(id);
	}
	@Override
	public ListItem createListItem() {
		return new RankMoreInventoryItem();
	}
	
	@Override
	public int getCardItemLayoutId() {
		return R.layout.card_rank_more_inventory;
	}
	
	@Override
	protected boolean parseData(JSONObject jsonObject)
			throws Exception {
			JSONArray rankList = jsonObject.optJSONArray("data");
			if(rankList != null && rankList.length() > 0)
			{
				int rankSize = rankList.length();
				for (int i = 0; i < rankSize; i++) {
					JSONObject rank = rankList.optJSONObject(i);
					// These fields are overwritten for every entry, so after the loop they hold
					// the last entry's id and title.
					rank_id = rank.optString("id");
					rank_title = rank.optString("title");
					// Entries with any other id add no items; for example, entries with ids "1"
					// and "2" are skipped entirely.
					if(rank_id.equals("3")){
					   JSONArray ranks = rank.optJSONArray("ranks");
					   int rankSize2 = ranks.length();
					   if(rankSize2 > 0){
					      for (int j = 0; j < rankSize2; j++) {
						      JSONObject item = ranks.optJSONObject(j);
						      ListItem ranksItem = createListItem();
						      item.putOpt("rank_id", rank_id);
						      item.putOpt("rank_title", rank_title);
						      ranksItem.parseData(item);
						      addItem(ranksItem);
				           }
					     }
				    }
				}
				// Any non-empty "data" array returns true, even when no entry had id "3" and
				// nothing was added; only an absent or empty array falls back to the parent
				// parser.
				return true;
			}
		return super.parseData(jsonObject);
	}
	
	@Override
	public void attachView(View view) {
		try
		{
			XListView listView = (XListView)view;
			mAdapter = new CardListAdapter(ReaderApplication.getInstance()
					.getApplicationContext(), this, mFromJump);
            ((CardListAdapter)mAdapter).setEvnetListener(getEvnetListener());
			// Binding failures, such as a view of another type, are logged and swallowed.
			listView.setAdapter(mAdapter);
		}catch (Exception e)
		{
			DebugLog.d("RankMoreInventoryCard_list","Exception:" +e);
		}
	}
	
}
