package com.qq.reader.module.bookchapter.online;

import android.util.SparseArray;

import java.io.Serializable;
import java.util.Map;

/**
 * Plain result holder with public fields; each stays null or zero until a caller sets it.
 */
public class OnlineCacheVerifyResult implements Serializable
{
  public SparseArray<Integer> newUUIDSparseArray;
  public Map<Integer, OnlineChapter> oldNeedDelChapterMap;
  public long mChapterListTimeStamp;
}
