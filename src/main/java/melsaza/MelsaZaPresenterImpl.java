/*
 * Holds the state behind the purchase page and drives the model, the pay proxy and the view.
 * loadMelsaZa fetches data into melsaZa and clears the derived pay level list, which getPayLevels
 * rebuilds and reorders on its next call. pay and signContract take the level at selectedIndex
 * from melsaZa's list. Results return to the view through its handler, either as posted runnables
 * or as messages 101, 102 and 103.
 */
package melsaza;

import android.os.Bundle;

import app.pay.PayManager;
import app.pay.VipPayProxy;
import app.discount.util.NumberParser;

import com.qq.reader.common.bean.BookMelsaZaBean;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.profilemodule.R;
import com.tencent.mars.xlog.Log;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

/**
 * Presenter for the monthly VIP page. The response is cached in melsaZa, and selectedPayLevel
 * doubles as an in-progress marker for pay and signContract until reset clears it.
 */
public class MelsaZaPresenterImpl implements MelsaZaPresenter {
  public MelsaZaView view;
  public MelsaZaModel model;
  public VipPayProxy payManager;

  public BookMelsaZaBean melsaZa;

  public BookMelsaZaBean.PayLevelBean selectedPayLevel;

  public List<BookMelsaZaBean.PayLevelBean> payLevels;

  public int selectedIndex;
  public int payAttempts;

  /**
   * Registers itself with the view and gives the pay proxy the view's handler; both happen once,
   * here in the constructor.
   */
  public MelsaZaPresenterImpl(MelsaZaView view) {
    this.view = view;
    model = new MelsaZaModelImpl();
    view.addPresenterToList(this);
    payManager = new VipPayProxy();
    payManager.setHandler(view.getHandler());
  }

  @Override
  public List<BookMelsaZaBean.Icon> getIcons() {
    return melsaZa == null ? null : melsaZa.getIcons();
  }

  @Override
  public void setSelectedIndex(int index) {
    selectedIndex = index;
  }

  @Override
  public int getSelectedIndex() {
    return selectedIndex;
  }

  public boolean isContracted() {
    // Contract status 1 counts as contracted; with no data loaded the answer is false.
    return melsaZa == null ? false : melsaZa.getContractStatus() == 1;
  }

  @Override
  public int getSaveCoin() {
    return melsaZa == null ? 0 : melsaZa.getSaveCoin();
  }

  @Override
  public void contractMonthly() {
    VipPayProxy.payContract(
        view.getActivity(),
        new PayManager.PayCallback() {
          @Override
          public void call(Bundle data) {
            // After the contract flow calls back, the stat is recorded and the page data reloaded,
            // so contract status and levels are refreshed.
            RDM.stat("event_XE211", null);
            loadMelsaZa();
          }
        });
  }

  @Override
  public List<BookMelsaZaBean.PayLevelBean> getPayLevels() {
    // Cached until loadMelsaZa clears it, so the reordering below runs once per load.
    if (payLevels != null) {
      return payLevels;
    }
    // melsaZa must already be loaded here, unlike in the getters that check for null.
    payLevels = melsaZa.getPayLevel();
    if (payLevels != null && !payLevels.isEmpty()) {
      // Contracted users lose the auto-deduct level; everyone else gets it moved to the front
      if (isContractActive() && isContracted()) {
        // Only the first auto-deduct level is removed; with [A, B, C] and B auto-deduct the result
        // is [A, C].
        ListIterator<BookMelsaZaBean.PayLevelBean> i = payLevels.listIterator();
        while (i.hasNext()) {
          BookMelsaZaBean.PayLevelBean levelBean = i.next();
          if (levelBean.getAutoDeduct() == 1) {
            i.remove();
            break;
          }
        }
      } else {
        BookMelsaZaBean.PayLevelBean deductLevel = null;
        // Example: [A, B, C] with B auto-deduct becomes [B, A, C]; only the first auto-deduct
        // level is moved.
        ListIterator<BookMelsaZaBean.PayLevelBean> i = payLevels.listIterator();
        while (i.hasNext()) {
          BookMelsaZaBean.PayLevelBean levelBean = i.next();
          if (levelBean.getAutoDeduct() == 1) {
            deductLevel = levelBean;
            i.remove();
            break;
          }
        }
        if (deductLevel != null) {
          payLevels.add(0, deductLevel);
        }
      }
      // The first entry becomes the default choice, and the other entries' selected flags are left
      // as they are.
      selectedIndex = 0;
      if (!payLevels.isEmpty()) {
        payLevels.get(0).setSelected(true);
      }
    }
    return payLevels;
  }

  @Override
  public boolean isPayAllowed() {
    // signContract raises payAttempts to 1, so this stays false after a signing attempt until
    // reset sets it back to 0.
    return payAttempts < 1;
  }

  @Override
  public BookMelsaZaBean.PayLevelBean getSelectedPayLevel() {
    return selectedPayLevel;
  }

  @Override
  public void pay(int channelId) {
    // The channel goes straight to the pay proxy, and none of the selection checks used by pay()
    // apply here.
    payManager.giveJalteZaGift(channelId);
  }

  @Override
  public void pay() {
    // A non-null selectedPayLevel means a payment or signing is already under way, so the user is
    // told and nothing new starts.
    if (selectedPayLevel != null) {
      view.showToast(view.getActivity().getString(R.string.monthly_vip_pay_handling));
      return;
    }
    // The level comes from melsaZa.getPayLevel() at selectedIndex, and an out-of-range index
    // yields null and no payment.
    selectedPayLevel = findSelectedPayLevel();
    if (selectedPayLevel == null) {
      return;
    }
    if (melsaZa == null) {
      return;
    }

    int autoDeduct = selectedPayLevel.getAutoDeduct();
    // Auto-deduct levels are paid with type 3, all others with type 2
    int isContractPay = autoDeduct == 1 ? 3 : 2;

    // The level's identifiers plus the area id from the page data are passed through to the pay
    // call.
    Map<String, Integer> map = new HashMap<String, Integer>();
    map.put("gearId", selectedPayLevel.getGearId());
    map.put("months", selectedPayLevel.getMonth());
    map.put("days", selectedPayLevel.getDays());
    map.put("discount", selectedPayLevel.getDiscount());
    map.put("areaId", melsaZa.getAreaId());

    // Locale.US without grouping gives a plain decimal that Double.valueOf accepts, so 1234.5
    // becomes "1234.5", not "1,234.5". The default number format also keeps at most three fraction
    // digits.
    NumberFormat instance = NumberFormat.getNumberInstance(Locale.US);
    instance.setGroupingUsed(false);
    String showPrice = instance.format(selectedPayLevel.getShowprice());

    VipPayProxy.payWithCoupon(
        view.getActivity(),
        NumberParser.parseInt(selectedPayLevel.getYwAmount()),
        Double.valueOf(showPrice),
        "",
        isContractPay,
        map,
        null,
        new PayManager.PayCallback() {
          @Override
          public void call(Bundle result) {
            // resultCode 0 sends message 101, -3 sends 103 and any other code sends 102; the
            // view's handler decides what each one means.
            int code = result.getInt("resultCode");
            if (code == 0) {
              view.getHandler().sendEmptyMessage(101);
            } else if (code == -3) {
              view.getHandler().sendEmptyMessage(103);
            } else {
              view.getHandler().sendEmptyMessage(102);
            }
          }
        });
  }

  @Override
  public long getVipEndTime() {
    // Reads melsaZa without a null check, so the data must be loaded first.
    return melsaZa.getVipEndTime();
  }

  @Override
  public void fetchTodayTicket() {
    model.requestTodayTicket(
        new ResultCallback2<String>() {
          @Override
          public void onSuccess(String s) {
            Log.d("getTodayBookTicket", "s: " + s);
            // Both outcomes are posted to the view's handler instead of calling the view directly
            // from the model callback.
            view.getHandler()
                .post(
                    new Runnable() {
                      @Override
                      public void run() {
                        view.showTicketResult(true);
                      }
                    });
          }

          @Override
          public void onError(Exception e) {
            Log.d("getTodayBookTicket", "error: " + e.getMessage());
            view.getHandler()
                .post(
                    new Runnable() {
                      @Override
                      public void run() {
                        view.showTicketResult(false);
                      }
                    });
          }
        });
  }

  @Override
  public boolean isContractType() {
    return melsaZa == null ? false : melsaZa.isContractType();
  }

  @Override
  public BookMelsaZaBean.PayLevelBean getAutoDeductLevel() {
    if (melsaZa == null) {
      return null;
    }
    // Returns the first level in melsaZa's list with autoDeduct 1, or null when there is no such
    // level or no data.
    List<BookMelsaZaBean.PayLevelBean> levelBeans = melsaZa.getPayLevel();
    if (levelBeans != null && !levelBeans.isEmpty()) {
      for (BookMelsaZaBean.PayLevelBean levelBean2 : levelBeans) {
        if (levelBean2.getAutoDeduct() == 1) {
          return levelBean2;
        }
      }
    }
    return null;
  }

  @Override
  public String getAdWords() {
    return melsaZa == null ? null : melsaZa.getAdWords();
  }

  @Override
  public boolean isContractActive() {
    // True when month status is 2 or isHeytapVip holds; getPayLevels combines this with
    // isContracted to decide whether to drop the auto-deduct level.
    return isMonthStatusActive() || isHeytapVip();
  }

  @Override
  public boolean isHeytapVip() {
    // Status values 1, 2 and 3 count as VIP, and any other value does not.
    return melsaZa == null
        ? false
        : melsaZa.getHeytapVipStatus() == 1
        || melsaZa.getHeytapVipStatus() == 2
        || melsaZa.getHeytapVipStatus() == 3;
  }

  public boolean isMonthStatusActive() {
    return melsaZa == null ? false : melsaZa.getMonthStatus() == 2;
  }

  @Override
  public void signContract() {
    // Same in-progress guard as pay, since both flows share selectedPayLevel.
    if (selectedPayLevel != null) {
      view.showToast(view.getActivity().getString(R.string.monthly_vip_pay_handling));
      return;
    }
    selectedPayLevel = findSelectedPayLevel();
    if (selectedPayLevel == null) {
      return;
    }
    // Only the first attempt is counted, so payAttempts stays at 1 until reset.
    if (payAttempts == 0) {
      payAttempts++;
    }
    payManager.onVipUpdate(
        selectedPayLevel.getMonth(),
        false,
        NumberParser.parseInt(selectedPayLevel.getYwAmount()));
  }

  @Override
  public List<BookMelsaZaBean.Gift> getGifts() {
    return melsaZa == null ? null : melsaZa.getGifts();
  }

  @Override
  public boolean hasPrimaryGift() {
    List<BookMelsaZaBean.Gift> gifts = getGifts();
    // True only when there are at least two gifts and the first has type 1, so a single type-1
    // gift gives false.
    return gifts != null && gifts.size() > 1 && gifts.get(0).getType() == 1;
  }

  @Override
  public void reset() {
    // Clearing selectedPayLevel lets pay and signContract run again, and zeroing payAttempts makes
    // isPayAllowed true again.
    selectedPayLevel = null;
    payAttempts = 0;
  }

  @Override
  public void loadMelsaZa() {
    model.requestMelsaZa(
        new ResultCallback2<BookMelsaZaBean>() {
          @Override
          public void onSuccess(final BookMelsaZaBean bookMelsaZa) {
            // Storing the bean and clearing payLevels before posting means the view's next
            // getPayLevels call rebuilds the list from the new data.
            melsaZa = bookMelsaZa;
            payLevels = null;
            selectedIndex = 0;
            view.getHandler()
                .post(
                    new Runnable() {
                      @Override
                      public void run() {
                        view.showMelsaZa(bookMelsaZa);
                      }
                    });
          }

          @Override
          public void onError(Exception e) {
            // On failure the data and cache are dropped, so the null-checking getters return
            // defaults and the view receives null, while selectedIndex keeps its value.
            melsaZa = null;
            payLevels = null;
            view.getHandler()
                .post(
                    new Runnable() {
                      @Override
                      public void run() {
                        view.showMelsaZa(null);
                      }
                    });
          }
        });
  }

  public BookMelsaZaBean.PayLevelBean findSelectedPayLevel() {
    // Each step from data to list size is checked, so callers get null instead of an exception;
    // with two levels, selectedIndex 2 returns null.
    if (melsaZa != null
        && melsaZa.getPayLevel() != null
        && !melsaZa.getPayLevel().isEmpty()
        && melsaZa.getPayLevel().size() > selectedIndex) {
      return melsaZa.getPayLevel().get(selectedIndex);
    }
    return null;
  }

  @Override
  public void release() {
  }
}
