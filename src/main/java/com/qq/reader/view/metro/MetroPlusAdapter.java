/*
 * Extends the grid adapter with an add cell and long-press handling. initData appends a MetroItem
 * with id -100 to the shared list when it has fewer than 20 entries. setItemView renders that
 * entry as the add cell wired to mClickAddListener.onAdd, while the other cells mark the selected
 * name and report taps and long presses.
 */
package com.qq.reader.view.metro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.qq.reader.R;
import com.qq.reader.common.mark.MetroItem;

import java.util.List;

public class MetroPlusAdapter extends MetroNormalAdapter {
    
	private OnMetroLongClickListener mLongClickListener;
	private OnMetroPlusClickListener mClickAddListener;

	public MetroPlusAdapter(Context app,int listPadding) {
		super(app,listPadding);
	}
	

	public void initData(List<MetroItem> list,String selectedName) {
		super.initData(list, selectedName);
		// The list passed in is modified in place, so the caller's list also gains the -100 entry;
		// with 20 or more entries no add cell appears.
		if (mMetroList.size() < 20) {
			mMetroList.add(new MetroItem(-100,""));
		}
	}

	private Drawable getNorBookDrawableAddOne() {
		return mContext.getResources().getDrawable(R.drawable.metro_item_new);
	}

	protected void setItemView(MetroItem item, MetroItemView itemView) {
		// The -100 entry is drawn with the new-item drawable and no label, and its tap bypasses
		// mClickListener.
		if (item.getId() == -100) {
			itemView.setTextViewBackground(getNorBookDrawableAddOne());
			itemView.setDisplayName("");
			itemView.setOnClickListener(new View.OnClickListener() {
			    
			    @Override
			    public void onClick(View v) {
			        mClickAddListener.onAdd();
			    }
			});
		} else {
		    // Selected when the item's name equals the name given to initData or setSelectedName;
		    // item names must be non-null here.
		    itemView.setSelected(item.getName().equals(curSelectItemName));
            itemView.setTextViewBackground(getBookDrawableNormal(item));
            itemView.setDisplayName(item.getDisplayName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    mClickListener.onClick(mMetroList.get(index));
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int index = (int) view.getTag();
                    MetroItem item = mMetroList.get(index);
                    // Only ids above zero reach the long-click listener; returning false otherwise
                    // leaves the long press unconsumed.
                    if(item.getId() > 0){
                    mLongClickListener.onLongClick(item);
                    return true;
                    }
                    return false;
                }
            });
		}
	}
	

	public void setOnCategoryLongClickListener(
			OnMetroLongClickListener onCategoryLongClickListener) {
		this.mLongClickListener = onCategoryLongClickListener;
	}

    public void setOnMetroPlusClickListener(OnMetroPlusClickListener onMetroPlusClickListener) {
        this.mClickAddListener = onMetroPlusClickListener;
    }

}
