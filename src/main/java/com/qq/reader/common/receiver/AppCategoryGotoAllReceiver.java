/*
 * On any incoming broadcast, stores the category "全部" through the channel resolver using the
 * application context, then sends the category-goto-all broadcast, which only receivers holding
 * the app's broadcast permission can get.
 */
package com.qq.reader.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.net.http.AppStateManager;

import com.qq.reader.common.define.Constant;
import com.qq.reader.common.utils.CommonConstant;

public class AppCategoryGotoAllReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    AppStateManager.ChannelResolver.setCategory(context.getApplicationContext(), "全部");
    context.sendBroadcast(new Intent(Constant.BROADCASTRECEIVER_CATEGORY_GOTO_ALL), CommonConstant.BROADCAST_PERMISSION);
  }
}
