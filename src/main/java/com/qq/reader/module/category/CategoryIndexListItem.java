/*
 * Holds the icon, title and count views of one category index row. On Huawei builds it also makes
 * the arrow button visible.
 */
package com.qq.reader.module.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;

public class CategoryIndexListItem
{
	public ImageView mIcon;
	public TextView mName;
	public TextView mCount;

	public CategoryIndexListItem(View parent)
	{
		mIcon = ((ImageView)parent.findViewById(R.id.img_icon));
		mName = ((TextView)parent.findViewById(R.id.tv_title));
		mCount = ((TextView)parent.findViewById(R.id.tv_content));
		if(FlavorUtils.isHuaWei()){
			parent.findViewById(R.id.btn_arrow).setVisibility(View.VISIBLE);
		}
	}

	public void setIcon(int id)
	{
		this.mIcon.setImageResource(id);
	}

	public void setName(String name)
	{
		mName.setText(name);
	}

	public void setCount(int count)
	{
		// Inserts count into the total_n_book string resource.
		mCount.setText(Utility.formatStringById(R.string.total_n_book, count));
	}
}
