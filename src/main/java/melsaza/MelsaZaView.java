/*
 * Screen side of the page: its activity, data display, toast messages and the ticket outcome.
 */
package melsaza;

import android.app.Activity;

import com.qq.reader.common.bean.BookMelsaZaBean;
import com.qq.reader.core.utils.BaseContract;

public interface MelsaZaView extends BaseContract.BaseView {
  Activity getActivity();

  void showMelsaZa(BookMelsaZaBean bean);

  void showToast(String message);

  void showTicketResult(boolean success);
}
