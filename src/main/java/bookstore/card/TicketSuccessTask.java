/*
 * Runs on the UI thread after a daily ticket reply with code zero. It shows the success toast,
 * then sends the daily ticket broadcast.
 */
package bookstore.card;

import android.content.Intent;

import app.broadcast.BroadcastActions;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.utils.ToastUtils;

public class TicketSuccessTask implements ThreadUtil.RunOnUiThread {

  public final DailyTicketListener listener;

  public TicketSuccessTask(DailyTicketListener listener) {
    this.listener = listener;
  }

  @Override
  public void runOnUiThread() {
    ToastUtils.showToast_Short(listener.activity,
      R.string.monthly_vip_get_today_book_ticket_success);
    Intent intent = new Intent();
    intent.setAction(BroadcastActions.dailyTicketAction);
    // Because a permission is passed, the broadcast is delivered only to receivers that hold that
    // permission.
    listener.activity.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
  }
}
