/*
 * Requests advertisement data by POST, with channel and sex in the URL and ad-slot and screen
 * details in headers. The constructor keeps the AdvManager, and getBasicHeader asks it for the
 * info string of each ad type id. The joined strings form the type header, next to the screen
 * resolution and density, all written into the inherited header map each time headers are built.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.config.AppConfig;
import com.qq.reader.common.config.ScreenConfig;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.cservice.adv.AdvItem;
import com.qq.reader.cservice.adv.AdvManager;

import java.util.HashMap;

public class GetAdvTask extends ReaderProtocolJSONTask
{
  /**
   * Source of the per-type info strings; it must be non-null before getBasicHeader runs, since
   * every id is looked up through it.
   */
  private AdvManager mAdvHandle;

  public GetAdvTask(ProtocolTaskListener protocoltasklistener, AdvManager advhandle)
  {
    super(protocoltasklistener);
    this.mAdvHandle = advhandle;
    // Channel comes from the task's context and sex from the account helper; both are appended as
    // returned.
    this.mUrl = (AppConfig.ADV_URL + "?channel=" + NetworkUtil.getChannelId(getContext()));
    this.mUrl += "&sex=" + AccountUtils.AccountHelper.getSex(ReaderApplication.getInstance());
  }

  public HashMap<String, String> getBasicHeader()
  {
    StringBuffer headerStr = new StringBuffer();

    // The order of the ids fixes the order of their info strings in the header, and no separator
    // is added between them here.
    headerStr.append(this.mAdvHandle.getAdvTypeInfo("102712")).append(this.mAdvHandle.getAdvTypeInfo("102711")).append(this.mAdvHandle.getAdvTypeInfo("102761")).append(this.mAdvHandle.getAdvTypeInfo("102709")).append(this.mAdvHandle.getAdvTypeInfo("102713")).append(this.mAdvHandle.getAdvTypeInfo("102736")).append(this.mAdvHandle.getAdvTypeInfo("102763")).append(this.mAdvHandle.getAdvTypeInfo("102764")).append(this.mAdvHandle.getAdvTypeInfo("102710")).append(this.mAdvHandle.getAdvTypeInfo(AdvItem.ADV_POSITION)).append(this.mAdvHandle.getAdvTypeInfo("102762")).append(this.mAdvHandle.getAdvTypeInfo("103095")).append(this.mAdvHandle.getAdvTypeInfo("103122")).append(this.mAdvHandle.getAdvTypeInfo("103461")).append(this.mAdvHandle.getAdvTypeInfo("103462")).append(this.mAdvHandle.getAdvTypeInfo("103463")).append(this.mAdvHandle.getAdvTypeInfo("102731")).append(this.mAdvHandle.getAdvTypeInfo("102732")).append(this.mAdvHandle.getAdvTypeInfo("103465")).append(this.mAdvHandle.getAdvTypeInfo("103688")).append(this.mAdvHandle.getAdvTypeInfo("103693"));

    this.mHeaders.put("type", headerStr.toString());
    // Resolution is written as width*height, e.g. 1080*1920.
    this.mHeaders.put("resolution", ScreenConfig.screenWidth + "*" + ScreenConfig.screenHeight);
    this.mHeaders.put("density", ScreenConfig.screenDensity + "");
    return this.mHeaders;
  }

  public String getRequestMethod()
  {
    return "POST";
  }
}
