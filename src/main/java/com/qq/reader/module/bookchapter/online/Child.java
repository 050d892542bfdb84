package com.qq.reader.module.bookchapter.online;

import com.qq.reader.bookhandle.buy.chapter.OnlineChapterPayItem;

/**
 * One selectable row for a single chapter. Check and enable state live here; the chapter data is
 * read straight from the wrapped pay item.
 */
public class Child
{
  private OnlineChapterPayItem mOnlineChapterPayItem;

  private boolean isChecked;

  private boolean isEnable;

  public Child(OnlineChapterPayItem paramOnlineChapterPayItem)
  {
    // The item is not null-checked here, but every chapter getter below dereferences it.
    this.mOnlineChapterPayItem = paramOnlineChapterPayItem;
    // A new row starts unchecked and enabled.
    this.isChecked = false;
    this.isEnable = true;
  }

  public boolean getEnable()
  {
    return this.isEnable;
  }

  public void setEnable(boolean paramBoolean)
  {
    this.isEnable = paramBoolean;
  }

  public void toggle()
  {
    this.isChecked = (!this.isChecked);
  }

  public boolean getChecked()
  {
    return this.isChecked;
  }

  public void setChecked(boolean paramBoolean)
  {
    this.isChecked = paramBoolean;
  }

  public String getChildName()
  {
    return this.mOnlineChapterPayItem.getChildName();
  }

  public float getChildPrice()
  {
    return this.mOnlineChapterPayItem.getChildPrice();
  }

  public long getChildSize()
  {
    return this.mOnlineChapterPayItem.getChildSize();
  }

  public int getChildChapterId()
  {
    return this.mOnlineChapterPayItem.getChildChapterId();
  }

  public OnlineChapterPayItem getOnlineChapterPayItem()
  {
    return this.mOnlineChapterPayItem;
  }

  public boolean getChildPayed()
  {
    return this.mOnlineChapterPayItem.isPayed();
  }

  public boolean isFileExist()
  {
    return this.mOnlineChapterPayItem.isFileExist();
  }
}
