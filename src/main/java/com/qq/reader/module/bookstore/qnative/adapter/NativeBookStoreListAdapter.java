/*
 * Renders a ListCardCommon's item list using two row kinds: external ad items inflate their own
 * view, and every other item uses the card's item layout. Each row is bound through the item's
 * attachView. When a listener is set, a click opens the item's details and then reports a click
 * statistic through the card subclass paired with that item type. Exposure statistics for several
 * item types are reported on each getView call. An optional gradient drawable is shown only behind
 * the first row.
 */
package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qq.reader.R;
import app.facade.click.ItemClickContext;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4BagVip;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4Book;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4BookCollectList;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardClassifyBook;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardFreeBook;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardHotSearchRank;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.ListCardAudioClassifyBook;
import com.qq.reader.module.bookstore.qnative.item.ExternalAdvItem;
import com.qq.reader.module.bookstore.qnative.item.Item;
import com.qq.reader.module.bookstore.qnative.item.ListAudioClassifyBookItem;
import com.qq.reader.module.bookstore.qnative.item.ListBookBagItem;
import com.qq.reader.module.bookstore.qnative.item.ListBookCollectItem;
import com.qq.reader.module.bookstore.qnative.item.ListBookItem;
import com.qq.reader.module.bookstore.qnative.item.ListClassicItem;
import com.qq.reader.module.bookstore.qnative.item.ListClassifyBookItem;
import com.qq.reader.module.bookstore.qnative.item.ListFreeBookItem;
import com.qq.reader.module.bookstore.qnative.item.ListHallOfFameAuthorItem;
import com.qq.reader.module.bookstore.qnative.item.ListHotSearchBookItem;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.dicovery.card.ListSingleBookCard;
import com.qq.reader.module.dicovery.item.ListSingleBookCardItem;

import java.util.List;

public class NativeBookStoreListAdapter extends BaseAdapter
{
	// 外投广告
	private static final int EXTERNALADV = 0;
	/**
	 * BOOKLIST covers every non-ad item. With EXTERNALADV it gives values 0 and 1, which ListView
	 * requires to stay below getViewTypeCount's 2.
	 */
	private static final int BOOKLIST = 1;
	Context mContext;
	/**
	 * Read from the card once, in the constructor; getCount and getItem treat a null list as
	 * empty.
	 */
	List<Item> mItemList;
	private ItemClickContext mListener = null;
	private String mFromJump = "";

	/**
	 * Supplies the layout id for non-ad rows and receives click and exposure stats; getView casts
	 * it to the card class matching each item type.
	 */
	private ListCardCommon mListCard;

	// 背景渐变色
	private Drawable mGradientBackgroundDrawable;

	public NativeBookStoreListAdapter(Context context, ListCardCommon card,
			String fromJump)
	{
		this.mContext = context;
		this.mListCard = card;
		this.mItemList = mListCard.getItemList();
		mFromJump = fromJump;
		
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
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Assumes every element of the Item list is a ListItem; the cast fails on any other Item.
		ListItem listItem = (ListItem) getItem(position);
		if (listItem instanceof ExternalAdvItem)
		{
			return NativeBookStoreListAdapter.EXTERNALADV;
		}
		else
		{
			return NativeBookStoreListAdapter.BOOKLIST;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final ListItem listItem = (ListItem) getItem(position);

		// ListView hands back only a view of the same view type, so an ad row never receives a
		// book-layout view and the reverse.
		if (convertView == null)
		{
			if (getItemViewType(position) == EXTERNALADV)
			{
				// Ad items build their own view rather than using the card's layout.
				convertView = ((ExternalAdvItem) listItem).inflateView(mContext);
			}
			else
			{
				LayoutInflater factory = LayoutInflater.from(mContext);
				convertView = factory.inflate(mListCard.getCardItemLayoutId(), null);
			}
		}
		// Binding runs on every call, fresh or recycled, so the item overwrites whatever an
		// earlier row left in the view.
		listItem.attachView(convertView,position, mFromJump);
		if (mListener != null)
		{
			// A new listener replaces the one on a recycled view each time it is bound, so the
			// click always acts on this position's item.
			convertView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listItem != null)
					{
						listItem.gotoDetails(mListener);
						// After navigation, the first matching item type picks the click stat.
						// Each branch casts mListCard to the card class paired with that item
						// type, so a mismatched pairing throws ClassCastException.
						if(listItem instanceof ListClassifyBookItem){
							((ListCardClassifyBook)mListCard).statClassifyClick("bid",String.valueOf(((ListClassifyBookItem)listItem).getBookId()),position);
						} else if (listItem instanceof ListAudioClassifyBookItem) {
                          ((ListCardAudioClassifyBook) mListCard).statAudioClassifyClick("bid",String.valueOf(((ListAudioClassifyBookItem)listItem).getBookId()),position);
                        }else if(listItem instanceof ListFreeBookItem){
							((ListCardFreeBook)mListCard).statFreeBookClick("bid",String.valueOf(((ListFreeBookItem) listItem).getBookId()));
							
						} else if(listItem instanceof ListHotSearchBookItem){
							((ListCardHotSearchRank)mListCard).statHotBookClick("bid",String.valueOf(((ListHotSearchBookItem)listItem).getBookId()));
						}else if(listItem instanceof ListBookItem){
							// Only this branch checks the card type; a book item on any other card
							// navigates but sends no click stat.
							if (mListCard instanceof ListCard4Book) {
								((ListCard4Book)mListCard).startBookClick(mFromJump,String.valueOf(((ListBookItem)listItem).getColumeId()), "bid", String.valueOf(((ListBookItem) listItem).getBookId()));
								
							}
						} else if(listItem instanceof ListSingleBookCardItem){
							((ListSingleBookCard)mListCard).startBookClick(mFromJump, "bid", String.valueOf(((ListSingleBookCardItem)listItem).getMediaBookId()));
						} else if(listItem instanceof ListBookCollectItem){
							((ListCard4BookCollectList)mListCard).startBookClick("J_103", mFromJump, "booklist", String.valueOf(((ListBookCollectItem)listItem).getBookId()),position);
						} else if(listItem instanceof ListBookBagItem){
							((ListCard4BagVip)mListCard).startBookClick("J_095", mFromJump, ((ListBookBagItem)listItem).getmBagId());
						}
					}
				}
			});
		}

		//设置了渐变背景时，只在第一项显示
		ImageView topBgImg = (ImageView) convertView.findViewById(R.id.booklist_gradient_bg);
		// With no gradient set, or in a layout lacking booklist_gradient_bg, the view is left
		// untouched.
		if(null != mGradientBackgroundDrawable && null!=topBgImg)
		{
			// Both branches are needed because views are recycled: a first-row view reused at
			// position 3 must hide the gradient again.
			if(position==0)
			{
				topBgImg.setBackgroundDrawable(mGradientBackgroundDrawable);
				topBgImg.setVisibility(View.VISIBLE);
			}
			else
			{
				topBgImg.setBackgroundDrawable(null);
				topBgImg.setVisibility(View.GONE);
			}
		}
		
		boolean isClassic = listItem instanceof ListClassicItem;
		// 名人堂
		if(listItem instanceof ListHallOfFameAuthorItem){
			((ListCardCommon)mListCard).statAuthorExposure("authorid", String.valueOf(((ListHallOfFameAuthorItem)listItem).getValue()),((ListHallOfFameAuthorItem)listItem).getName(),position);
		}
		//分类也统计冒泡点
		if(listItem instanceof ListClassifyBookItem){
		
			((ListCardClassifyBook)mListCard).statClassifyBookExposure("bid",String.valueOf(((ListClassifyBookItem)listItem).getBookId()),position);
		}
		
		// Exposure stats fire each time a row is bound, so scrolling a row back into view reports
		// it again. The media book id is narrowed to int here.
		if(listItem instanceof ListSingleBookCardItem){
			((ListSingleBookCard)mListCard).startBookExposure(mFromJump,(int)((ListSingleBookCardItem)listItem).getMediaBookId());
		}
		if(listItem instanceof ListHotSearchBookItem){
			((ListCardHotSearchRank)mListCard).statHotBookExposure("bid",String.valueOf(((ListHotSearchBookItem)listItem).getBookId()));
		}
		
		if(listItem instanceof ListBookBagItem){
			((ListCard4BagVip)mListCard).startPackageExposure("J_094", mFromJump, ((ListBookBagItem)listItem).getmBagId());
		}
		
		if(listItem instanceof ListBookCollectItem) {
			((ListCard4BookCollectList)mListCard).startPackageExposure("J_102", mFromJump, String.valueOf(((ListBookCollectItem)listItem).getBookId()),position);
		}
		return convertView;
	}
	
	/**
	 * Rows already on screen keep their old background until they are bound again.
	 */
	public void setGradientBackgroundDrawable(Drawable gradientDrawable) {
		this.mGradientBackgroundDrawable=gradientDrawable;
	}

	
	
}
