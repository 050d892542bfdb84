/*
 * Shows a short failure toast on the listener's activity when the daily ticket request hits a
 * connection error.
 */
package bookstore.card;

import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.core.utils.ToastUtils;

public class TicketErrorToast implements ThreadUtil.RunOnUiThread {

  public final DailyTicketListener listener;

  public TicketErrorToast(DailyTicketListener listener) {
    this.listener = listener;
  }

  @Override
  public void runOnUiThread() {
    ToastUtils.showToast_Short(listener.activity, "领取失败");
  }
}
