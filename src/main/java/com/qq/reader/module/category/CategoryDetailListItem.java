/*
 * Holds the views of one book row, found once from the parent view, and exposes setters that
 * change their text, images and visibility. The type label and default cover are set together by
 * setCoverWithType and hidden by reSetCoverType. mTag stores the hash of an id string and stays -1
 * until setTag is called.
 */
package com.qq.reader.module.category;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;

public class CategoryDetailListItem
{
	public LinearLayout mInstandIconeLayout;
	public ImageView mCoverView;
	public TextView mBookName;
	public TextView mMoreInfo;
	public CheckBox mCheckBox;
	public TextView mBookCovertype;
	private View mTingBookFlagView;
	private ImageView mPrivateImageView;
	private View mDividerView;
	
	/**
	 * Stays -1 until setTag runs. Different ids can hash to the same tag.
	 */
	private int mTag = -1;

	/**
	 * The parent must contain every listed view id. If one is missing, its field is null and the
	 * setter that uses it throws.
	 */
	public CategoryDetailListItem(View parent)
	{
		this.mInstandIconeLayout = ((LinearLayout)parent.findViewById(R.id.instand_icone_layout));
		this.mCoverView = ((ImageView)parent.findViewById(R.id.iv_cover));
		this.mBookName = ((TextView)parent.findViewById(R.id.tv_title));
		this.mMoreInfo = ((TextView)parent.findViewById(R.id.tv_rabate));
		this.mCheckBox = ((CheckBox)parent.findViewById(R.id.instand_icone));
		this.mBookCovertype = ((TextView) parent.findViewById(R.id.book_type));
		this.mTingBookFlagView = parent.findViewById(R.id.listen_tag);
		this.mPrivateImageView = (ImageView) parent.findViewById(R.id.private_tag);
		mDividerView = parent.findViewById(R.id.bookshelf_listview_item_divider);
	}
	
	public void setTag(final String id) {
		// The id must be non-null, because hashCode is called on it.
		mTag = id.hashCode();
	}
	
	public int getTag() {
		return mTag;
	}

	public void setCover(final Bitmap cover)
	{
		this.mCoverView.setImageBitmap(cover);
	}

	public void setName(final String name)
	{
		mBookName.setText(name);
	}

	public void setMoreInfo(final String info)
	{
		mMoreInfo.setText(info);
	}

	public void setMoreInfoColor(final int color)
	{
		// The argument is a color resource id, not an ARGB value, and is resolved through the
		// application's resources.
		mMoreInfo.setTextColor(ReaderApplication.getInstance()
				.getResources().getColor(color));
	}

	public void setIsChecked(final boolean isChecked)
	{
		mCheckBox.setChecked(isChecked);
	}

	public void setCheckBoxVisible(boolean visible)
	{
		// Hides both the layout and the checkbox. GONE also removes the space they take up.
		mInstandIconeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		mCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	//设置私有标签
	public void setPrivateImageViewVisible(boolean visible){
		if(visible){
			mPrivateImageView.setVisibility(View.VISIBLE);
		}
		else{
			mPrivateImageView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Uses the text after the last dot in url as an upper-cased type label. For example,
	 * "a/book.txt" gives "TXT". The default cover is shown in every case.
	 */
	public void setCoverWithType(String url)
	{
		String booktype = null;
		if(url != null)
		{
			int index = url.lastIndexOf(".");
			if(index != -1)
			{
				booktype = url.substring(index + 1, url.length());
			}
		}
		// A null url, a url with no dot, or one ending in a dot (as in "abc.") shows the app name
		// as the label instead.
		if(booktype != null && booktype.length() > 0)
		{
			mBookCovertype.setText(booktype.toUpperCase());
			mBookCovertype.setVisibility(View.VISIBLE);
			mCoverView.setImageResource(R.drawable.book_default_cover);
		}
		else
		{
			mBookCovertype.setVisibility(View.VISIBLE);
			mCoverView.setImageResource(R.drawable.book_default_cover);
			mBookCovertype.setText(ReaderApplication.getInstance().getString(R.string.app_name));
		}

	}
	
	
	/**
	 * 设置听书的标
	 * @param visible
	 */
	public void setTingBookFlag(boolean visible)
	{
		if(visible)
			mTingBookFlagView.setVisibility(View.VISIBLE);
		else
			mTingBookFlagView.setVisibility(View.GONE);
		
	}

	/**
	 * Hides only the type label; the cover image is left as it is.
	 */
	public void reSetCoverType()
	{
		mBookCovertype.setVisibility(View.GONE);
	}
	
	/**
	 * Takes a View visibility constant directly, such as View.VISIBLE or View.GONE.
	 */
	public void setDividerVisibility(int vicibility)
	{
	    mDividerView.setVisibility(vicibility);
	}
}
