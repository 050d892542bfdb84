/*
 * Forwards each broadcast to the subclass's onReceiveBroadcast and catches any Throwable, logging
 * its stack trace and message, so an error in a handler does not leave onReceive.
 */
package com.qq.reader.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mars.xlog.Log;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    try
    {
      onReceiveBroadcast(context, intent);
      return;
    }
    catch (Throwable e)
    {
      Log.printErrStackTrace("BaseBroadcastReceiver", e, null, null);
      Log.e("BaseBroadcastReceiver", e.getMessage());
    }
  }

  /**
   * Subclasses handle broadcasts here rather than overriding onReceive, which would bypass the
   * catch and logging.
   */
  public abstract void onReceiveBroadcast(Context context, Intent intent);
}
