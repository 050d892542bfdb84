/*
 * A row view for a cloud book list that shows a cover, a book name, an info line and an
 * add-to-shelf indicator. initViews looks up the child views and must run once the row's layout
 * children exist, before any setter, because every setter uses those fields. setAddBookshelf picks
 * one of three indicator states: the added label, nothing at all, or the add icon.
 */
package com.qq.reader.module.bookshelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.cservice.cloud.CloudBook;
import com.qq.reader.view.QRImageView;

public class CloudListItem extends RelativeLayout
{
  private QRImageView bookIcon;
  private TextView bookNameText;
  private TextView lastChapterText;
  private ImageView addIcon;
  private TextView addedText;
  int grayTextColor;
  int whiteTextColor;

  public CloudListItem(Context context)
  {
    super(context);
  }

  public CloudListItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Finds children by id on this view, so it only works once they have been inflated into it. It
   * also caches two text colors from resources.
   */
  public final void initViews()
  {
    this.bookIcon = ((QRImageView)findViewById(R.id.book_icon));
    this.bookNameText = ((TextView)findViewById(R.id.bookname));
    this.lastChapterText = ((TextView)findViewById(R.id.last_chapter));
    this.addedText = ((TextView)findViewById(R.id.cloud_list_added_tv));
    this.addIcon = ((ImageView)findViewById(R.id.cloud_list_add_iv));
    this.grayTextColor = getResources().getColor(R.color.textcolor_gray);
    this.whiteTextColor = getResources().getColor(R.color.textcolor_white);
  }

  public ImageView getIconImageView()
  {
    return this.bookIcon;
  }

  /**
   * A null book leaves both views as they were. added wins over the shelf status.
   */
  public void setAddBookshelf(CloudBook cloudBook, boolean added)
  {
    if (cloudBook != null)
    {
      if (added)
      {
        this.addedText.setVisibility(View.VISIBLE);
        this.addIcon.setVisibility(View.GONE);
      }
      else if (cloudBook.getShelfStatus().isOnShelf())
      {
        this.addedText.setVisibility(View.GONE);
        this.addIcon.setVisibility(View.GONE);
      }
      else
      {
        this.addedText.setVisibility(View.GONE);
        // Not added and not on the shelf: only the add icon shows.
        this.addIcon.setVisibility(View.VISIBLE);
      }
    }
  }

  public void setBookInfo(String info)
  {
    this.lastChapterText.setText(info);
  }

  public void setBookInfoColor(int colorRes)
  {
    // colorRes is a color resource id. It is resolved through the application's resources, not
    // this view's context, before it is applied.
    this.lastChapterText.setTextColor(ReaderApplication.getInstance().getResources().getColor(colorRes));
  }

  public void setBookname(String name)
  {
    this.bookNameText.setText(name);
  }
}
