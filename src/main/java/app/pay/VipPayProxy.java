/*
 * Prepares and launches VIP and coin payments, and loads the price lists shown for them. The
 * static pay methods read the current login user and fill a Bundle with the keys PayManager
 * expects. On a resultCode of 0, the payment methods first pass the result to the caller and then
 * broadcast vipChangedAction. The instance methods run network tasks through ReaderTaskHandler or
 * build local data, then report to the Handler given to setHandler: message 3 carries a
 * BookVipResponse, 10 a MonthGearList, 4 a discount check, 11 an error and 5 a cancel. Every send
 * is dropped if no Handler was set or it has been collected.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.facade.BrandInfo;
import app.pay.PayManager.PayCallback;
import pay.gear.Coupon;
import pay.gear.Gear;
import pay.gear.GearOption;
import pay.gear.MonthGearList;
import pay.gear.PriceInfo;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.pay.response.BookVipResponse;
import com.qq.reader.pay.response.CouponDetail;
import com.qq.reader.pay.task.CheckMonthDiscountTask;
import com.qq.reader.pay.task.JalteZaGiftTask;
import com.qq.reader.pay.task.QueryChargeListTask;
import com.qq.reader.pay.task.QueryJalteZaListTask;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipPayProxy {
  /**
   * Action broadcast after a successful payCharge or payJalteZa payment. It is sent with
   * CommonConstant.BROADCAST_PERMISSION, so only receivers holding that permission get it.
   */
  public static String vipChangedAction = "com.qq.reader.pay.open.vip";
  /**
   * Held weakly so that a pending network task does not keep the receiving Handler alive. It is
   * null until setHandler runs, and every sender checks for that.
   */
  public WeakReference<Handler> handlerRef;
  /**
   * Static and non-final. It is sent as the payment appId and also passed to QueryJalteZaListTask
   * and CheckMonthDiscountTask.
   */
  public static int appId = 1450005811;




  /**
   * Replaces any earlier Handler. Tasks already in flight read handlerRef only when they finish,
   * so their results go to the new Handler.
   */
  public void setHandler(Handler handlerRef) {
    this.handlerRef = new WeakReference<>(handlerRef);

  }


  /**
   * With a null or empty gearinfo, gearId, months and days stay 0. Otherwise all three keys are
   * read from the map. The call is then delegated to payJalteZa, with promotionId as the product
   * type.
   */
  public static void payWithCoupon(Activity activity, int priceItemId, double amount, String factation, int promotionId, Map<String, Integer> gearinfo, CouponDetail couponDetail, PayCallback payCallback) {
    int gearId = 0;
    int months = 0;
    int days = 0;
    if (gearinfo != null && !gearinfo.isEmpty()) {
      gearId = gearinfo.get("gearId");
      months = gearinfo.get("months");
      days = gearinfo.get("days");
    }

    payJalteZa(activity, amount, gearId, months, days, promotionId, payCallback);
  }


  /**
   * amount is in cents: 600 gives price 6.0, productCount 600 and product type 1. With no
   * logged-in user it returns before anything is sent, and payCallback is never called.
   */
  public static void payCharge(Activity activity, int amount, String activityId, PayCallback payCallback) {
    Bundle bundle = new Bundle();
    bundle.putInt("pay_requestcode", 2);
    BaseUser qqUser = BaseLoginManager.Companion.getLoginUser();
    if (qqUser == null) {
      return;
    }
    String at = qqUser.getToken();
    String pfkey = qqUser.getYwKey();
    String userGuid = qqUser.getUin();
    String openid = qqUser.getOpenId();


    bundle.putInt("appId", appId);
    bundle.putInt("areaId", BrandInfo.platformCode);
    bundle.putString("token", at);
    bundle.putString("ywkey", pfkey);
    bundle.putString("uid", userGuid);
    bundle.putString("openId", openid);
    // Divides by 100.0 so the result is fractional: 199 becomes 1.99, not 1.
    double price = amount / 100.0;
    bundle.putDouble("price", price);
    bundle.putInt("productCount", amount);
    bundle.putString("source", CommonUtility.getChannelId());
    bundle.putInt("productType", 1);
    // sdkSource is 2 when BrandInfo.isHonor() is true, otherwise 1. payJalteZa and payContract use
    // the same rule.
    bundle.putInt("sdkSource", BrandInfo.isHonor() ? 2 : 1);
    bundle.putString("deviceType", Build.MODEL);
    bundle.putString("appVersion", Version.getVersionCode() + "");
    // The caller's callback runs before the broadcast, so the caller sees the result before
    // receivers of vipChangedAction do.
    PayManager.getInstance().payProduct(activity, bundle, new PayCallback() {
      @Override
      public void call(Bundle bundle) {
        payCallback.call(bundle);
        int result = bundle.getInt("resultCode");
        if (result == 0) {
          Intent intent = new Intent();
          intent.setAction(vipChangedAction);
          BaseApplication.Companion.getINSTANCE().sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
          Log.d("PayProxy", "vip_adv_config UserVipChangedBroadCast 发送");
        }
      }
    });
  }


  /**
   * amount is in currency units, the opposite of payCharge: 6.0 gives price 6.0 and productCount
   * 600. The count is rounded to the nearest cent, so 0.29 gives 29.
   */
  public static void payJalteZa(Activity activity, double amount, int gearId, int months, int days, int promotionId, PayCallback payCallback) {
    // Returns silently with no callback when no user is logged in, just like payCharge.
    Bundle bundle = new Bundle();
    bundle.putInt("pay_requestcode", 2);
    BaseUser qqUser = BaseLoginManager.Companion.getLoginUser();
    if (qqUser == null) {
      return;
    }
    String at = qqUser.getToken();
    String pfkey = qqUser.getYwKey();
    String userGuid = qqUser.getUin();
    String openid = qqUser.getOpenId();


    bundle.putInt("appId", appId);
    bundle.putInt("areaId", BrandInfo.platformCode);
    bundle.putString("token", at);
    bundle.putString("ywkey", pfkey);
    bundle.putString("uid", userGuid);
    bundle.putString("openId", openid);
    double price = amount;
    bundle.putDouble("price", price);
    // Rounded instead of cast because amount * 100 can fall just below the whole number in
    // floating point. 0.29 * 100 is 28.999999999999996, which a plain cast would turn into 28.
    bundle.putInt("productCount", (int) Math.round(amount * 100));

    bundle.putInt("gearId", gearId);
    bundle.putInt("months", months);
    bundle.putInt("days", days);
    // promotionId becomes the product type. PayManager copies gearId, months and days into the
    // request only when that type is 2, 3 or 4.
    bundle.putInt("productType", promotionId);

    bundle.putString("deviceType", Build.MODEL);
    bundle.putString("appVersion", Version.getVersionCode() + "");
    bundle.putString("source", CommonUtility.getChannelId());
    bundle.putInt("sdkSource", BrandInfo.isHonor() ? 2 : 1);
    // The caller is told first. A resultCode of 0 then triggers the same vipChangedAction
    // broadcast as payCharge.
    PayManager.getInstance().payProduct(activity, bundle, new PayCallback() {
      @Override
      public void call(Bundle bundle) {
        payCallback.call(bundle);
        int result = bundle.getInt("resultCode");
        Intent tempData = new Intent();
        tempData.putExtras(bundle);
        if (result == 0) {
          Intent intent = new Intent();
          intent.setAction(vipChangedAction);
          BaseApplication.Companion.getINSTANCE().sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
          Log.d("PayProxy", "vip_adv_config UserVipChangedBroadCast 发送");
        }
      }
    });
  }

  /**
   * 取消订阅
   */
  public static void payContract(Activity activity, PayCallback payCallback) {
    // Sends identity, contractType "0", source, sdkSource and device model, but no openId, price,
    // product type or appVersion. With no logged-in user nothing is sent and payCallback is not
    // called.
    Bundle bundle = new Bundle();
    bundle.putInt("pay_requestcode", 2);
    BaseUser qqUser = BaseLoginManager.Companion.getLoginUser();
    if (qqUser == null) {
      return;
    }
    String at = qqUser.getToken();
    String pfkey = qqUser.getYwKey();
    String userGuid = qqUser.getUin();

    bundle.putInt("appId", appId);
    bundle.putInt("areaId", BrandInfo.platformCode);
    bundle.putString("token", at);
    bundle.putString("ywkey", pfkey);
    bundle.putString("uid", userGuid);

    bundle.putString("contractType", "0");

    bundle.putString("source", CommonUtility.getChannelId());
    bundle.putInt("sdkSource", BrandInfo.isHonor() ? 2 : 1);

    bundle.putString("deviceType", Build.MODEL);
    // payCallback is passed straight to PayManager, so a cancel is followed by no broadcast.
    PayManager.getInstance().payContract(activity, bundle, payCallback);

  }

  /**
   * Builds five fixed gears without network access and posts them as message 3, the same as
   * queryJalteZaList. For n months, days is n * 31 and amount is n * 10, so 12 gives 372 days and
   * "120". The 999 entry is the auto-deduct one, and its amount is overwritten to "10".
   */
  public void loadMockVipList() {
    BookVipResponse vipResponse = new BookVipResponse();
    ArrayList<Gear> gears = new ArrayList<>();
    // The 999 entry also gets days 30969 and totalPrice "9990", because only its amount is
    // overwritten.
    final int[] numbers = new int[]{1, 3, 6, 12, 999};
    for (int number : numbers) {
      Gear gear = new Gear();
      gear.setMonths(number);
      gear.setDays(number * 31);
      gear.setGearId(10171);
      gear.setAmount(number * 10 + "");
      gear.setTotalPrice(number * 10 + "");
      gear.setMonthlyPrice("10");
      gear.setDiscount(100);
      gear.setDiscountText("10");
      if (number == 999) {
        gear.setAutoDeduct(1);
        gear.setAmount("10");
      } else {
        gear.setAutoDeduct(0);
      }
      gears.add(gear);
    }
    vipResponse.setVipItemList(gears);
    Message msg = Message.obtain();
    msg.what = 3;
    msg.obj = vipResponse;
    // Same weak-Handler check as the network paths: with no Handler set, or one already collected,
    // the list is dropped.
    if (this.handlerRef != null) {
      Handler handler = handlerRef.get();
      if (handler != null) {
        handler.sendMessage(msg);
      }
    }
  }

  /**
   * Fetches the VIP gear list together with the user's month status. Success posts message 3 with
   * a BookVipResponse. A connection error, a non-zero code, missing data, an empty gearList or any
   * exception posts message 11 through dispatchError.
   */
  public void queryJalteZaList() {
    ReaderProtocolJSONTask queryJalteZaList = new QueryJalteZaListTask(appId);
    queryJalteZaList.registerNetTaskListener(new ReaderJSONNetTaskListener() {
      @Override
      public void onConnectionError(ReaderProtocolTask task, Exception e) {
        dispatchError(VipPayProxy.this, e);

      }

      @Override
      public void onConnectionRecieveData(ReaderProtocolTask task, String result, long vipList) {
        JSONObject jobj = null;
        try {
          jobj = new JSONObject(result);
          int code = jobj.optInt("resultCode");
          // A missing resultCode reads as 0 and so counts as success.
          if (code != 0) {
            dispatchError(VipPayProxy.this, null);
            return;
          }
          BookVipResponse vipResponse = new BookVipResponse();

          String errMsg = jobj.optString("resultMsg");
          vipResponse.setResultCode(code);
          vipResponse.setResultMsg(errMsg);

          JSONObject data = jobj.optJSONObject("data");
          if(data == null){
            dispatchError(VipPayProxy.this, null);
            return;
          }
          vipResponse.setBalance(data.optInt("balance"));
          vipResponse.setDiscount(data.optInt("discount"));
          // The shared login user is updated before the gear list is checked. Its VIP flags
          // therefore change even when the reply then fails on an empty gearList.
          LoginUser baseUser = BaseLoginManager.Companion.getLoginUser();
          baseUser.setVipType(data.optInt("monthStatus"));
          baseUser.setMVip(data.optInt("monthStatus") != 0);
          // Auto-pay is changed only for month members whose data has contractStatus: 1 sets it,
          // and any other value clears it. Non-members keep their earlier auto-pay flag.
          if(baseUser.isMVip()){
            if(data.has("contractStatus")) {
              if (data.optInt("contractStatus") == 1) {
                baseUser.setAutoPayVip(true);
              } else {
                baseUser.setAutoPayVip(false);
              }
            }
          }
          JSONArray gearsArray = data.optJSONArray("gearList");
          if (gearsArray == null || gearsArray.length() < 1) {
            dispatchError(VipPayProxy.this, null);
            return;
          }
          ArrayList<Gear> gears = new ArrayList<>();
          int count = gearsArray.length();
          for (int i = 0; i < count; i++) {
            Gear gear = new Gear();
            // getJSONObject throws for an entry that is not an object. The catch below then fails
            // the whole list instead of skipping that entry.
            JSONObject gearObj = gearsArray.getJSONObject(i);
            gear.parseJson(gearObj);
            gears.add(gear);
          }
          if (gears.size() < 1) {
            dispatchError(VipPayProxy.this, null);
            return;
          }
          vipResponse.setVipItemList(gears);
          Message msg = Message.obtain();
          msg.what = 3;
          msg.obj = vipResponse;
          if (VipPayProxy.this.handlerRef != null) {
            Handler handler = handlerRef.get();
            if (handler != null) {
              handler.sendMessage(msg);
            }
          }
        } catch (Exception e) {
          // Any parse or runtime failure in this handler is logged and reported as message 11.
          Log.printErrStackTrace(e, null, null);
          dispatchError(VipPayProxy.this, e);
        }
      }
    });
    ReaderTaskHandler.getInstance().addTask(queryJalteZaList);
  }

  /**
   * Fetches coin charge options for costType. Success posts message 10 with a MonthGearList. A
   * connection error, a non-zero code, an empty or missing chargelist, or an exception posts
   * message 11.
   */
  public void queryChargeList(final int costType) {
    ReaderProtocolJSONTask queryBookCoinChargeList = new QueryChargeListTask(costType);
    queryBookCoinChargeList.registerNetTaskListener(new ReaderJSONNetTaskListener() {
      @Override
      public void onConnectionError(ReaderProtocolTask task, Exception e) {
        Log.d("charge", "charge coin PayProxy queryBookcoinChargeList onConnectionError ");
        dispatchError(VipPayProxy.this, e);
      }

      @Override
      public void onConnectionRecieveData(ReaderProtocolTask task, String result, long totalRead) {
        Log.d("charge", "charge coin PayProxy queryBookcoinChargeList onConnectionRecieveData ");
        JSONObject jobj = null;
        try {
          jobj = new JSONObject(result);
          // This reply uses "code", not "resultCode" as queryJalteZaList does. A missing code
          // counts as success.
          int code = jobj.optInt("code", 0);
          MonthGearList chargeList = new MonthGearList();

          if (code != 0) {
            dispatchError(VipPayProxy.this, null);
            return;
          }
          chargeList.selected = jobj.optBoolean("isCustomShow");
          String imgAd = jobj.optString("imgad");
          String txtAd = jobj.optString("txtad");
          String adUrl = jobj.optString("imgadLinkUrl", "");
          Log.d("PayProxy", "qurl " + adUrl);
          PriceInfo priceAd = new PriceInfo(imgAd, txtAd, adUrl);
          chargeList.setPriceInfo(priceAd);
          int defaultRecharge = jobj.optInt("defaultRecharge");
          JSONArray arr = jobj.optJSONArray("chargelist");
          if (arr != null && arr.length() > 0) {
            Log.i("BookCoinCharge", "queryBookcoinChargeList chargeList " + arr.toString());
            int arrlen = arr.length();
            boolean hasSelected = false;
            for (int i = 0; i < arrlen; i++) {
              GearOption op = new GearOption();
              JSONObject cObject = arr.optJSONObject(i);
              if (cObject != null) {
                // Only the first option whose id equals defaultRecharge is selected. For example,
                // with defaultRecharge 3 and ids 1, 3, 3, only the second entry is marked.
                if (!hasSelected && defaultRecharge == cObject.optInt("id")) {
                  hasSelected = true;
                  op.setSelected(true);
                }
                // The option's "name" field is read as an integer level. A non-numeric name gives
                // 0.
                op.setLevel(cObject.optInt("name", 0));
                JSONArray couponArr = cObject.optJSONArray("gifts");
                if (couponArr != null) {
                  int cArrLen = couponArr.length();
                  for (int j = 0; j < cArrLen; j++) {
                    JSONObject cObj = couponArr.optJSONObject(j);
                    if (cObj != null) {
                      String cCame = cObj.optString("name", "");
                      int cCount = cObj.optInt("count");
                      String cInfo = cObj.optString("info", "");
                      Coupon c = new Coupon(cCame, cCount, cInfo);
                      // Unlike the opt getters around it, getLong throws when countDown is absent,
                      // and the catch below then fails the whole list. A countDown of 0 leaves the
                      // expire time unset.
                      if (cObj.getLong("countDown") != 0) {
                        c.setExpireTime(cObj.getLong("countDown"));
                      }
                      op.addCoupon(c);
                    }
                  }
                }

                String ginfo = cObject.optString("ginfo", "");
                // The literal text "null", in any letter case, is cleared so that it is not shown
                // as a tag.
                if ("null".equalsIgnoreCase(ginfo)) {
                  ginfo = "";
                }
                op.setTag(ginfo);

                op.setIndex(cObject.optInt("hot", 0));
                chargeList.addOption(op);
              }
            }
            // If nothing matched defaultRecharge, the first option is selected. Every non-empty
            // list therefore posts with exactly one selected option.
            if (!hasSelected && chargeList.getOptions().size() > 0) {
              GearOption op = chargeList.getOptions().get(0);
              op.setSelected(true);
            }
            Message msg = Message.obtain();
            msg.what = 10;
            msg.obj = chargeList;
            if (VipPayProxy.this.handlerRef != null) {
              Handler handler = handlerRef.get();
              if (handler != null) {
                handler.sendMessage(msg);
              }
            }
          } else {
            // An empty or missing chargelist is an error, even though the code was 0.
            dispatchError(VipPayProxy.this, null);
          }

        } catch (Exception e) {
          Log.printErrStackTrace(e, null, null);
          dispatchError(VipPayProxy.this, e);
        }
      }
    });
    ReaderTaskHandler.getInstance().addTask(queryBookCoinChargeList);
  }

  /**
   * Builds four fixed options offline, with levels 1000, 2000, 5000 and 10000 and no coupons. It
   * writes them into a JSONObject and reads them back with steps like those in queryChargeList,
   * then posts message 10 with the first option selected.
   */
  public void loadLocalChargeList() throws JSONException {
    JSONObject jobj = new JSONObject();
    jobj.put("txtad", "");
    jobj.put("imgad", "");

    JSONArray chargeListArray = new JSONArray();
    int[] amounts = {1000, 2000, 5000, 10000};
    for (int i = 0; i < 4; i++) {
      int a = amounts[i];
      JSONObject chargeObj = new JSONObject();
      chargeObj.put("name", a);

      // Only the third entry gets explicit ginfo and hot. The others fall back to the "" and 0
      // defaults when read back, so all four end with the same tag and index.
      if (i == 2) {
        chargeObj.put("ginfo", "");
        chargeObj.put("hot", 0);

      }
      JSONArray coinArray = new JSONArray();
      chargeObj.put("gift", coinArray);
      chargeListArray.put(chargeObj);
    }

    jobj.put("charge_list", chargeListArray);
    Message msg;
    msg = Message.obtain();
    msg.what = 10;
    MonthGearList priceList = new MonthGearList();
    String imgAd = jobj.optString("imgad", "");
    String txtAd = jobj.optString("txtad", "");
    PriceInfo priceInfo = new PriceInfo(imgAd, txtAd);
    priceList.setPriceInfo(priceInfo);

    JSONArray cArr = jobj.optJSONArray("charge_list");
    if (cArr != null) {
      int len = cArr.length();


      for (int i = 0; i < len; i++) {
        GearOption op = new GearOption();
        JSONObject cObj = cArr.getJSONObject(i);
        op.setLevel(cObj.optInt("name", 0));
        JSONArray couponArr = cObj.optJSONArray("gift");
        if (couponArr != null) {
          int cArrLen = couponArr.length();
          for (int j = 0; j < cArrLen; j++) {
            JSONObject coupObj = couponArr.getJSONObject(j);
            String cCame = coupObj.optString("name", "");
            int cCount = coupObj.optInt("count");
            String cInfo = coupObj.optString("info", "");
            Coupon c = new Coupon(cCame, cCount, cInfo);
            op.addCoupon(c);
          }
        }

        op.setTag(cObj.optString("ginfo", ""));
        op.setIndex(cObj.optInt("hot", 0));
        priceList.addOption(op);
      }
      // Index 0 is present because the array built above always has four entries.
      priceList.getOptions().get(0).setSelected(true);
    }


    msg.obj = priceList;
    if (handlerRef != null) {
      Handler handler = handlerRef.get();
      if (handler != null) {
        handler.sendMessage(msg);
      }
    }
  }

  /**
   * Static bridge used by the anonymous listeners. notifyError sends an empty message 11, so the
   * exception itself does not reach the Handler.
   */
  private static void dispatchError(VipPayProxy obj, Exception e) {
    obj.notifyError(e);
  }

  /**
   * Public, so callers outside the network paths can also post message 11. Nothing is sent if no
   * Handler is set or it has been collected.
   */
  public final void notifyError(Exception e) {
    if (this.handlerRef != null) {
      Handler handler = handlerRef.get();
      if (handler != null) {
        handler.sendEmptyMessage(11);
      }
    }
  }

  /**
   * Asks the server about the gear's id, months, days and discount. A result code of 10020001 or
   * 10020002 posts message 4, with resultMsg in obj and arg1 set to 0 or 1. A connection error,
   * any other code or unparsable JSON posts message 5 instead.
   */
  public void checkMonthDiscount(final Gear gear) {
    ReaderProtocolJSONTask checkDiscountTask = new CheckMonthDiscountTask(gear.getGearId(), gear.getMonths(), gear.getDays(),
        gear.getDiscount(), appId);
    checkDiscountTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
      @Override
      public void onConnectionError(ReaderProtocolTask task, final Exception e) {
        dispatchCancel(VipPayProxy.this);

      }

      @Override
      public void onConnectionRecieveData(ReaderProtocolTask task, String result,
                                          long totalRead) {
        JSONObject jobj = null;
        try {
          jobj = new JSONObject(result);
          int resultCode = jobj.optInt("resultCode");
          // The message is obtained before the code is checked. On the cancel path it is simply
          // not sent.
          Message msg = Message.obtain();
          msg.what = 4;

          msg.obj = jobj.optString("resultMsg");
          // arg1 tells which of the two known result codes came back; any other code cancels
          if (resultCode == 10020001) {
            msg.arg1 = 0;
          } else if (resultCode == 10020002) {
            msg.arg1 = 1;
          } else {
            dispatchCancel(VipPayProxy.this);
            return;
          }
          if (VipPayProxy.this.handlerRef != null) {
            Handler handler = handlerRef.get();
            if (handler != null) {
              handler.sendMessage(msg);
            }
          }
        } catch (JSONException e) {
          // Only JSONException is caught here, so malformed replies cancel instead of posting
          // message 4.
          dispatchCancel(VipPayProxy.this);
          Log.printErrStackTrace(e, null, null);
        }
      }
    });
    ReaderTaskHandler.getInstance().addTask(checkDiscountTask);
  }

  /**
   * Static bridge for the anonymous listeners in checkMonthDiscount. It posts message 5 through
   * notifyCancel.
   */
  private static void dispatchCancel(VipPayProxy obj) {
    obj.notifyCancel();
  }

  /**
   * Sends an empty message 5, the cancel signal checkMonthDiscount uses for every outcome other
   * than the two known codes.
   */
  public final void notifyCancel() {
    if (this.handlerRef != null) {
      Handler handler = handlerRef.get();
      if (handler != null) {
        handler.sendEmptyMessage(5);
      }
    }
  }


  /**
   * Queues a gift request for giftId. Both outcomes are only logged, and nothing is sent to the
   * Handler, so callers get no result from this method.
   */
  public void giveJalteZaGift(int giftId) {
    Log.e("JalteZa", "giveQQJalteZaGift");
    ReaderProtocolJSONTask giftTask = new JalteZaGiftTask(giftId);
    giftTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
      @Override
      public void onConnectionError(ReaderProtocolTask task, final Exception e) {
        Log.e("JalteZa", "giveQQJalteZaGift error and msg " + e.getMessage());
      }

      @Override
      public void onConnectionRecieveData(ReaderProtocolTask task, String result,
                                          long totalRead) {
        Log.e("JalteZa", "giveQQJalteZaGift success and msg " + result);
      }
    });
    ReaderTaskHandler.getInstance().addTask(giftTask);
  }

  public void onVipUpdate(int param, boolean jalteza, int vipType) {

  }

}
