/*
 * Shows a topic list in which each item supplies its own view type id and layout resource and
 * binds itself through attachView. Four view types are declared, so each item's getTypeId must
 * fall in 0..3 for ListView recycling to work. Because ListView recycles a view only within the
 * same type, a reused view always has the layout that its type's items inflate.
 */
package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.card.impl.TopicListCardKinds;
import com.qq.reader.module.bookstore.qnative.item.Item;

import java.util.List;

public class NativeTopicListAdapterKinds extends BaseAdapter
{
	Context mContext;
	List<Item> mItemList;
	private ItemClickContext mListener = null;

	public NativeTopicListAdapterKinds(Context context,List<Item> itemList)
	{
		this.mContext = context;
		this.mItemList = itemList;
		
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

	public void setListener(ItemClickContext l)
	{
		mListener = l;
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

	@Override
	public int getViewTypeCount()
	{
		return 4;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Assumes every item in the list is a TopicListItem; any other Item makes the cast fail.
		TopicListCardKinds.TopicListItem listItem = (TopicListCardKinds.TopicListItem) getItem(position);
		
		return listItem.getTypeId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TopicListCardKinds.TopicListItem listItem = (TopicListCardKinds.TopicListItem) getItem(position);

		if (convertView == null)
		{
			LayoutInflater factory = LayoutInflater.from(mContext);
			// The item's layout is consulted only when a fresh view is inflated; a recycled view
			// keeps the layout inflated for an earlier item of the same type.
			convertView = factory.inflate(listItem.getLayoutResId(), null);
		}
		// Binding runs on every call, so a recycled view always shows the current item's data.
		listItem.attachView(convertView);
        return convertView;
	}

}
