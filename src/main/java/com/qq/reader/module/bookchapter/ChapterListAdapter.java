package com.qq.reader.module.bookchapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ChapterListAdapter extends BaseAdapter
{
  public abstract void addChild(Object paramObject);

  public abstract void addChildren(Collection<? extends Object> paramCollection);

  public abstract void clear();

  public abstract void initPostion(int paramInt);

  public abstract long jump2chapterIndex(long paramLong);

  public abstract void setBookBuyed(boolean paramBoolean);

  public abstract void setPayedChapters(ArrayList<Integer> paramArrayList);
}
