/*
 * Turns each entry of the "data" array into a detail item. Before the entry's JSON is parsed, the
 * card's rank title, column title, column intro, slogan, frequency and column id are copied into
 * it. The items are then displayed in an XListView through a CardListAdapter. The setters must be
 * called before parseData, since their values are read only at parse time.
 */
package com.qq.reader.module.bookstore.qnative.card;

import android.view.View;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.module.bookstore.qnative.adapter.CardListAdapter;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.bookstore.qnative.item.RankMoreInventoryDetailItem;
import com.qq.reader.view.pullupdownlist.XListView;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankMoreInventoryDetailCard extends ListCardCommon{

	public static final String TAG = "RankMoreInventoryDetailCard";
	private String rank_title;
	private String columnTitle;
	private String columnIntro;
	private String slogon;
	private String frequency;
	public RankMoreInventoryDetailCard(String Id) {
		super(Id);
	}

	@Override
	public ListItem createListItem() {
		return new RankMoreInventoryDetailItem();
	}
	
	@Override
	public int getCardItemLayoutId() {
		return R.layout.card_more_inventory_detail;
	}
	
    @Override
	protected boolean parseData(JSONObject jsonObject) throws Exception
	{
	    JSONArray booklist = jsonObject.optJSONArray("data");
		if(booklist != null && booklist.length() > 0)
		{
			int bookSize = booklist.length();
			for(int i = 0; i < bookSize; i ++)
			{
				JSONObject booksJO = booklist.optJSONObject(i);
				ListItem item = createListItem();
				// Only the first entry gets isFirst; a field left null is skipped by putOpt, so
				// its key stays absent.
				if(i == 0)
				{
					booksJO.putOpt("isFirst", true);
				}
				booksJO.putOpt("rank_title", rank_title);
				booksJO.putOpt("columnTitle", columnTitle);
				booksJO.putOpt("columnIntro", columnIntro);
				booksJO.putOpt("slogon", slogon);
				booksJO.putOpt("frequency", frequency);
				booksJO.putOpt("columnId",this.getColumnId());
				item.parseData(booksJO);
				addItem(item);
			}
		}
		// The parent parser always runs afterwards and its result is returned, so an empty or
		// missing "data" array adds nothing here and leaves the outcome to the parent.
		return super.parseData(jsonObject);
	}
    
    @Override
	public void attachView(View view)
	{
		try
		{
			// A view of any other type throws ClassCastException, which is logged and leaves the
			// list without this adapter.
			XListView listView = (XListView)view;
			mAdapter = new CardListAdapter(ReaderApplication.getInstance()
					.getApplicationContext(), this, mFromJump);
            ((CardListAdapter)mAdapter).setEvnetListener(getEvnetListener());
			listView.setAdapter(mAdapter);

		}catch (Exception e)
		{
			DebugLog.d("RankMoreInventoryDetailCard_list","Exception:" +e);
		}
		
	}
    
	public void setRank_title(String rank_title) {
		this.rank_title = rank_title;
	}

	public void setSlogon(String slogon)
	{
		this.slogon = slogon;
	}

	public void setFrequency(String frequency)
	{
		this.frequency = frequency;
	}

	public void setColumnTitle(String columnTitle) {
		this.columnTitle = columnTitle;
	}

	public void setColumnIntro(String columnIntro) {
		this.columnIntro = columnIntro;
	}

}
