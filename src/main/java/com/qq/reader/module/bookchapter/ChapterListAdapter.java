/*
 * Defines the chapter-list adapter contract: on top of BaseAdapter, callers can add or clear
 * items, set a start position, map a chapter index, and record purchase state.
 */
package com.qq.reader.module.bookchapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ChapterListAdapter extends BaseAdapter
{
  public abstract void addChild(Object item);

  public abstract void addChildren(Collection<? extends Object> collection);

  public abstract void clear();

  public abstract void initPostion(int position);

  public abstract long jump2chapterIndex(long currentIndex);

  public abstract void setBookBuyed(boolean paramBoolean);

  public abstract void setPayedChapters(ArrayList<Integer> paramArrayList);
}
