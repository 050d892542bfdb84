/*
 * Extends the book store list adapter with a pinned section header for rank lists. The caller
 * supplies an insertion-ordered map from each section key to the position where that section
 * starts. getSections, getPositionForSection and getSectionForPosition derive the section index
 * from that map's order. onScroll asks a PinnedHeaderListView to reposition its header. The list
 * then reads getPinnedHeaderState and configurePinnedHeader, which are built on those lookups.
 * Rows always use the card's layout, and a click only opens details, with no click or exposure
 * stats.
 */
package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.qq.reader.R;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.item.Item;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.widget.PinnedHeaderListView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NativeBookStoreRankStickHeaderAdapter extends NativeBookStoreListAdapter
implements AbsListView.OnScrollListener, SectionIndexer,
PinnedHeaderListView.PinnedHeaderAdapter
{
	private ItemClickContext listener;
	private Context context;
	List<Item> mItemList;
	private ListCardCommon mListCard;
	/**
	 * The map's entry order defines the section index: the first entry is section 0.
	 */
	public LinkedHashMap<Integer, Integer> mAlphaIndexer;
	private int mLocationPosition = -1;

	public NativeBookStoreRankStickHeaderAdapter(Context context, ListCardCommon card, String fromJump, LinkedHashMap<Integer, Integer> mAlphaIndexer)
	{
		super(context, card, fromJump);
		this.context = context;
		this.mListCard = card;
		this.mItemList = this.mListCard.getItemList();
		mFromJump = fromJump;
		this.mAlphaIndexer=mAlphaIndexer;
	}

	@Override
	public int getCount()
	{
		if (null == mItemList)
		{
			return 0;
		}
		return mItemList.size();
	}

	@Override
	public void setListener(ItemClickContext l)
	{
		listener = l;
	}

	@Override
	public Object getItem(int position)
	{
		if (null == mItemList)
		{
			return null;
		}
		return mItemList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public String mFromJump = "";

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			LayoutInflater factory = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = factory.inflate(mListCard.getCardItemLayoutId(), null);
		}
		final ListItem listItem = (ListItem) getItem(position);
		listItem.attachView(convertView,position, mFromJump);
		if (listener != null)
		{
			convertView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listItem != null)
					{
						listItem.gotoDetails(listener);
					}
				}
			});
		}
		
		
		return convertView;
	}

	// 标题
	public Object[] getSections()
	{
		// The map keys in insertion order; for example {1→0, 2→5} gives [1, 2].
		return mAlphaIndexer.keySet().toArray();
	}

	@Override
	public int getPositionForSection(int section)
	{
		// Walks the entries in order to the section-th one; an index past the last entry returns
		// 0.
		int i = 0;
		for (Map.Entry<Integer, Integer> entry : mAlphaIndexer.entrySet())
		{
			if (i == section)
			{
				return entry.getValue();
			}
			i++;
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position)
	{
		// Returns the last section whose start is at or before position. With starts {0,5,9},
		// position 6 stops at start 9 (i=2) and returns 1. Positions past the last start give the
		// last index, and a position before the first start gives -1.
		int i = 0;
		for (Map.Entry<Integer, Integer> entry : mAlphaIndexer.entrySet())
		{
			if (entry.getValue() > position)
			{
				return i - 1;
			}
			i++;
		}
		return i - 1;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		if (view instanceof PinnedHeaderListView)
		{
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	// 0: 隐藏, 1: 显示, 2: 被下一个分组头推上去
	@Override
	public int getPinnedHeaderState(int description)
	{
		// 0 hides the header, which happens for negative positions and for position 0.
		if (description < 0)
		{
			return 0;
		}
		if (mLocationPosition != -1)
		{
			if (mLocationPosition == description)
			{
				return 0;
			}
		}
		if (description <= 0)
		{
			return 0;
		}
		mLocationPosition = -1;
		// If the row is the one just before the next section's start, the header is being pushed
		// up. With starts {0,5,9}, position 4 is in section 0, the next start is 5, and 4 == 5-1
		// gives 2. Position 3 gives 1. In the last section the lookup returns 0, so a positive row
		// never matches.
		int i = getSectionForPosition(description);
		int j = getPositionForSection(i + 1);
		if (j != -1 && description == j - 1)
		{
			return 2;
		}
		return 1;
	}

	@Override
	public void configurePinnedHeader(View view, int position, int alpha)
	{
		// The header shows the section key as a number; with keys [1,2] and starts {0,5}, position
		// 6 is section 1 and shows "2".
		int i = getSectionForPosition(position);
		int j = (Integer) getSections()[i];
		((TextView) view.findViewById(R.id.header_name)).setText(String
				.valueOf(j));
	}

	/**
	 * Maps a key chosen on the side slider directly to its section's start row. It returns -1 when
	 * the key is absent or the map is null.
	 */
	public int getPosiTionBySlide(int char_key)
	{
		if (mAlphaIndexer != null && mAlphaIndexer.containsKey(char_key))
		{
			return mAlphaIndexer.get(char_key);
		}
		return -1;
	}

}
