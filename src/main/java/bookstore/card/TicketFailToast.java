/*
 * Shows the same short failure toast as the connection-error task, used when the reply's code is
 * non-zero.
 */
package bookstore.card;

import com.qq.reader.common.reddot.ThreadUtil;
import com.qq.reader.core.utils.ToastUtils;

public class TicketFailToast implements ThreadUtil.RunOnUiThread {

  public final DailyTicketListener listener;

  public TicketFailToast(DailyTicketListener listener) {
    this.listener = listener;
  }

  @Override
  public void runOnUiThread() {
    ToastUtils.showToast_Short(listener.activity, "领取失败");
  }
}
