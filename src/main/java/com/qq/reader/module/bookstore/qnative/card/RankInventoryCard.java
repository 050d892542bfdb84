/*
 * Builds one item for each entry of the "data" array. Before an entry's JSON is parsed into its
 * item, the card's title, column title and intro, slogan, frequency, column id and page name are
 * copied into it. The items are then shown in an XListView through a CardListAdapter. The setters
 * must run before parseData, because their values are copied at parse time.
 */
package com.qq.reader.module.bookstore.qnative.card;

import android.view.View;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.module.bookstore.qnative.adapter.CardListAdapter;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.bookstore.qnative.item.RankInventoryItem;
import com.qq.reader.view.pullupdownlist.XListView;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankInventoryCard extends ListCardCommon{

	public static final String TAG = "RankInventoryCard";
	private String rank_title;
	private String columnTitle;
	private String columnIntro;
	private String slogon;
	private String frequency;
	private String pageName;
	public RankInventoryCard(String Id) {
		super(Id);
	}

	@Override
	public ListItem createListItem() {
		return new RankInventoryItem();
	}
	
	@Override
	public int getCardItemLayoutId() {
		return R.layout.card_rank_inventory;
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
				// Only the first entry is flagged isFirst; putOpt leaves out any field that is
				// still null.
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
				booksJO.putOpt("pageName", getPageName());
				item.parseData(booksJO);
				addItem(item);
			}
		}
		// The parent parser always runs afterwards and decides the result, whether or not any
		// items were added here.
		return super.parseData(jsonObject);
	}
    
    @Override
	public void attachView(View view)
	{
		try
		{
			// A view that is not an XListView throws here; the exception is only logged and no
			// adapter is set.
			XListView listView = (XListView)view;
			mAdapter = new CardListAdapter(ReaderApplication.getInstance()
					.getApplicationContext(), this, mFromJump);
            ((CardListAdapter)mAdapter).setEvnetListener(getEvnetListener());
			listView.setAdapter(mAdapter);
		}catch (Exception e)
		{
			DebugLog.d("RankInventoryCard_list","Exception:" +e);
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
	
	/**
	 * Maps "1", "2" and "3" to page labels and anything else to an empty string; a null argument
	 * throws NullPointerException.
	 */
	public void setPageName(String pageName) {
		if (pageName.equals("1"))
			this.pageName = "rank_boy";
		else if (pageName.equals("2"))
			this.pageName = "rank_girl";
		else if (pageName.equals("3"))
			this.pageName = "rank_publish";
		else
			this.pageName = "";
	}
	
	public String getPageName() {
		return this.pageName;
	}


}
