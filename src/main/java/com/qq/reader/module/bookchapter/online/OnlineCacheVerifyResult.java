/*
 * Plain serializable holder for three values: a sparse array of integers keyed by long, a map of
 * chapters keyed by string, and a timestamp.
 */
package com.qq.reader.module.bookchapter.online;

import android.util.LongSparseArray;

import com.qq.reader.common.mark.OnlineChapter;

import java.io.Serializable;
import java.util.Map;

public class OnlineCacheVerifyResult implements Serializable
{
  public LongSparseArray<Integer> newUUIDSparseArray;
  public Map<String, OnlineChapter> oldNeedDelChapterMap;
  public long mChapterListTimeStamp;
}
