/*
 * Turns a ranking response into list items and binds them to a pinned-header list. parseData reads
 * the "data" array either as year sections, each holding a "books" array, or as flat entries. It
 * copies the card's title, slogan, column id, page name and unit into each entry's JSON before
 * building an item from it. While parsing it records in mAlphaIndexer where each year section
 * starts, and attachView later hands that same map to the adapter. The setters must therefore run
 * before parseData, since their values are copied at parse time.
 */
package com.qq.reader.module.bookstore.qnative.card;

import android.view.View;
import android.widget.AbsListView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.module.bookstore.qnative.adapter.RankBookListAdapter;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.card.view.PinnedHeaderListView;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.bookstore.qnative.item.RankBookListItem;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankBookListCard extends ListCardCommon
{
	public static final String TAG = "RankBookListCard";
	private String rank_title;
	private String slogon;
	private String frequency;
	private int mYear;
	private String cid;
	private String pageName;
	private String unit;

	/**
	 * Maps each year to one more than the item count at the moment its section began; order
	 * follows the sections in the response, and a repeated year overwrites its value but keeps its
	 * first position.
	 */
	public LinkedHashMap<Integer, Integer> mAlphaIndexer;

	public RankBookListCard(String paramString)
	{
		super(paramString);
		this.mAlphaIndexer = new LinkedHashMap<Integer, Integer>();
	}

	public void setCid(String cid)
	{
		this.cid = cid;
	}

	public String getCid()
	{
		return this.cid;
	}

	@Override
	public ListItem createListItem() {
		return new RankBookListItem();
	}

	@Override
	public int getCardItemLayoutId() {
		return R.layout.card_rank_book_list;
	}

	@Override
	protected boolean parseData(JSONObject paramJSONObject)
			throws Exception {
		boolean bool = true;
		// With a non-empty "data" array this method returns true without calling the parent
		// parser; an absent or empty array leaves the result to the parent parser.
		JSONArray localJSONArray1 = paramJSONObject.optJSONArray("data");
		if ((localJSONArray1 != null) && (localJSONArray1.length() > 0)) {
			int i3 = localJSONArray1.length();
			for (int sectionIndex = 0; sectionIndex < i3; ++sectionIndex) {
				JSONObject localJSONObject1 = localJSONArray1
						.optJSONObject(sectionIndex);
				// A section with "year" is a header plus its books; a section without it is parsed
				// as one item on its own in the else branch.
				if (localJSONObject1.has("year")) {
					setYear(localJSONObject1.optInt("year"));
					// Example: if 5 items are already listed when the 2010 section starts, 2010
					// maps to 6.
					this.mAlphaIndexer.put(this.mYear,getItemList().size()+1);
					JSONArray localJSONArray2 = localJSONObject1
							.optJSONArray("books");
					if ((localJSONArray2 != null) && (localJSONArray2.length() > 0)) {
						int i5 = localJSONArray2.length();
						for (int listIndex = 0; listIndex < i5; ++listIndex) {
							JSONObject localJSONObject2 = localJSONArray2
									.optJSONObject(listIndex);
							ListItem localBaseItem1 = createListItem();
							if (listIndex == 0) {
								localJSONObject2.putOpt("year",
										Integer.valueOf(this.mYear));
								if (sectionIndex == 0) {
									localJSONObject2.putOpt("isFirst",
											Boolean.valueOf(bool));
									localJSONObject2.putOpt("rank_title",
											this.rank_title);
									localJSONObject2.putOpt("slogon",
											this.slogon);
									localJSONObject2.putOpt("columnId",
											getCid());
									localBaseItem1
											.parseData(localJSONObject2);
									addItem(localBaseItem1);
								}
							}
							// The rank restarts at 1 in each year section, so the third book of
							// any section gets tenyear_ranking 3. putOpt does nothing for a null
							// value, so a card field that was never set leaves its key absent.
							localJSONObject2.putOpt("tenyear_ranking",
									Integer.valueOf(listIndex + 1));
							localJSONObject2.putOpt("rank_title",
									this.rank_title);
							localJSONObject2.putOpt("slogon", this.slogon);
							localJSONObject2.putOpt("columnId", getCid());
							localJSONObject2.putOpt("pageName",
									getPageName());
							localJSONObject2.putOpt("unit", getUnit());
							localBaseItem1.parseData(localJSONObject2);
							addItem(localBaseItem1);
						}
					}
				} else {
					ListItem localBaseItem2 = createListItem();
					// Only the first flat entry is flagged isFirst.
					if (sectionIndex == 0) {
						localJSONObject1.putOpt("isFirst",
								Boolean.valueOf(bool));
					}
					localJSONObject1.putOpt("rank_title", this.rank_title);
					localJSONObject1.putOpt("slogon", this.slogon);
					localJSONObject1.putOpt("columnId", getCid());
					localJSONObject1.putOpt("pageName", getPageName());
					localJSONObject1.putOpt("unit", getUnit());
					localBaseItem2.parseData(localJSONObject1);
					addItem(localBaseItem2);
				}
			}
		} else {
			bool = super.parseData(paramJSONObject);
		}
		return bool;
	}

	@Override
	public void attachView(View paramView) {
		try {
			PinnedHeaderListView localPinnedHeaderListView = (PinnedHeaderListView) paramView;
			// The adapter gets the same mAlphaIndexer instance that parseData fills, and it is
			// also registered as the scroll listener, so the cast to AbsListView.OnScrollListener
			// must hold.
			this.mAdapter = new RankBookListAdapter(ReaderApplication
					.getInstance().getApplicationContext(), this, this.mFromJump,
					this.mAlphaIndexer);
			((RankBookListAdapter) this.mAdapter)
					.setEvnetListener(getEvnetListener());
			localPinnedHeaderListView.setAdapter(this.mAdapter);
			localPinnedHeaderListView
					.setOnScrollListener((AbsListView.OnScrollListener) this.mAdapter);
		} catch (Exception localException) {
			// Any exception during binding, such as a view that is not a PinnedHeaderListView, is
			// only logged and ends the binding early.
			DebugLog.d("RankBookListCard_list", "Exception:" + localException);
		}
	}

	public void setRank_title(String rank_title)
	{
		this.rank_title = rank_title;
	}

	public void setFrequency(String frequency)
	{
		this.frequency = frequency;
	}

	public String getFrequency()
	{
		return this.frequency;
	}

	public void setSlogon(String slogon)
	{
		this.slogon = slogon;
	}

	public void setYear(int year) {
		this.mYear = year;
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

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUnit() {
		return this.unit;
	}
}
