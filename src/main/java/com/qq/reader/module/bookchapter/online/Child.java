/*
 * Wraps one chapter pay item with two UI flags, checked and enabled, so a chapter list can track
 * selection for each chapter. Name, price, size, chapter id, paid state and file presence are all
 * read straight from the wrapped item.
 */
package com.qq.reader.module.bookchapter.online;

import com.qq.reader.bookhandle.buy.chapter.OnlineChapterPayItem;

public class Child
{
  private OnlineChapterPayItem mOnlineChapterPayItem;

  private boolean isChecked;

  private boolean isEnable;

  /**
   * Each child starts unchecked and enabled. The item is stored as given, and every delegating
   * getter dereferences it.
   */
  public Child(OnlineChapterPayItem payItem)
  {
    this.mOnlineChapterPayItem = payItem;
    this.isChecked = false;
    this.isEnable = true;
  }

  public boolean getEnable()
  {
    return this.isEnable;
  }

  public void setEnable(boolean enable)
  {
    this.isEnable = enable;
  }

  /**
   * Flips the checked flag without looking at isEnable, so callers that honour the enabled state
   * must check getEnable themselves.
   */
  public void toggle()
  {
    this.isChecked = (!this.isChecked);
  }

  public boolean getChecked()
  {
    return this.isChecked;
  }

  public void setChecked(boolean checked)
  {
    this.isChecked = checked;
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
