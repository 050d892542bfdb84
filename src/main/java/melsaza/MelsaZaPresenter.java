/*
 * Contract between the page and its presenter. It covers loading and caching the page data,
 * exposing icons, gifts and pay levels, and tracking the chosen level. It also reports VIP and
 * contract status and starts payment, contract signing and today's ticket request.
 */
package melsaza;

import com.qq.reader.common.bean.BookMelsaZaBean;
import com.qq.reader.core.utils.BaseContract;

import java.util.List;

public interface MelsaZaPresenter extends BaseContract.BasePresenter {

  void loadMelsaZa();

  List<BookMelsaZaBean.Icon> getIcons();

  List<BookMelsaZaBean.Gift> getGifts();

  List<BookMelsaZaBean.PayLevelBean> getPayLevels();

  void setSelectedIndex(int index);

  int getSelectedIndex();

  BookMelsaZaBean.PayLevelBean getSelectedPayLevel();

  boolean isContractActive();

  boolean isHeytapVip();

  int getSaveCoin();

  String getAdWords();

  boolean hasPrimaryGift();

  void contractMonthly();

  boolean isPayAllowed();

  long getVipEndTime();

  void fetchTodayTicket();

  boolean isContractType();

  BookMelsaZaBean.PayLevelBean getAutoDeductLevel();

  void reset();

  void signContract();

  void pay();

  void pay(int channelId);
}
