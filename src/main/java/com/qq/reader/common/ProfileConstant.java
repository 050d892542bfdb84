/*
 * Collects shared string keys, broadcast action names, page names and one result code. Most are
 * final constants, but OPEN_SOURCE and REFRESHDAYLYTICKETACTION are plain statics, so any code can
 * reassign them while the app runs.
 */
package com.qq.reader.common;

public class ProfileConstant
{
  public static final String BROADCASTRECEIVER_ACTION_GENE_POST_UPDATE = "broadcast.action.gene.post.update";
  public static String OPEN_SOURCE = "open_source";
  public static final String PAGE_NAME_DETAIL = "DetailPage";
  public static final String PAGE_NAME_EXCLUSIVE_RECOMMEND = "exclusiverecommend";
  public static final int RECOMMEND_FLAG_RESULT_CODE = 10006;
  public static String REFRESHDAYLYTICKETACTION = "com.qq.reader.refresh_daylyticket";
  public static final String WEBCONTENT = "com.qq.reader.WebContent";
  public static final String WEBCONTENT_COLLECT = "com.qq.reader.WebContent_collect";
  public static final String WEBCONTENT_SHARE = "com.qq.reader.WebContent_share";
}
