/*
 * Defines integer message codes, grouped by numeric range: download events at 10000109 to
 * 10000111, cache-size events at 10000200 and 10000201, page-data events at 500000 to 500005, and
 * network events at 10003 and 10004. Every value is distinct, so a switch over them has no
 * duplicate cases.
 */
package com.qq.reader.common;

public class ProfileMsgType
{
  public static final int MESSAGE_BOOKNOTE_GETDATA = 4;
  public static final int MESSAGE_DOWNLOAD_FINISH = 10000111;
  public static final int MESSAGE_DOWNLOAD_PROGRESS = 10000110;
  public static final int MESSAGE_DOWNLOAD_START_CHECK = 10000109;
  public static final int MESSAGE_FILEMANAGER_DELCACHESIZE = 10000201;
  public static final int MESSAGE_FILEMANAGER_GOTCACHESIZE = 10000200;
  public static final int MESSAGE_GENELIST_UPDATED_FAILD = 119;
  public static final int MESSAGE_GENELIST_UPDATED_SUCCESS = 118;
  public static final int MESSAGE_MONTHLY_VIP = 10000300;
  /**
   * The page-data codes fill 500000 to 500005 with no gaps, so a new page-data code needs a value
   * outside that range.
   */
  public static final int MESSAGE_PAGE_DATA_CACHE_LOAD_SUCESS = 500000;
  public static final int MESSAGE_PAGE_DATA_FRAGMENT_LOADING = 500002;
  public static final int MESSAGE_PAGE_DATA_LOAD_FAILED = 500004;
  public static final int MESSAGE_PAGE_DATA_MORE = 500005;
  public static final int MESSAGE_PAGE_DATA_NET_LOAD_SUCESS = 500001;
  public static final int MESSAGE_PAGE_RELOAD_DATA = 500003;
  public static final int MESSAGE_PLUGIN_TIP_GONE = 6116;
  public static final int MSG_NET_ERROR = 10004;
  public static final int MSG_NET_SUGGEST = 10003;
}
