/*
 * Contract for fetching the page's BookMelsaZaBean data and today's ticket result, each reported
 * through a ResultCallback2.
 */
package melsaza;

import com.qq.reader.common.bean.BookMelsaZaBean;
import com.qq.reader.core.utils.BaseContract;

public interface MelsaZaModel extends BaseContract.BaseModel {

  void requestMelsaZa(ResultCallback2<BookMelsaZaBean> callback);

  void requestTodayTicket(ResultCallback2<String> callback);
}
