/*
 * Opens a VIP monthly subscription when a web page's JavaScript asks for one. openVip asks
 * VipPayProxy for the list of purchasable gears, and its handler picks the gear whose day count
 * matches the request. doOpenMonths then charges that gear's discounted price. Each outcome is
 * reported back through errorCallBackOfVip as a JSON argument to the named JavaScript callback: a
 * missing gear, a failed list query or a payment result.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.pay.PayManager;
import app.pay.VipPayProxy;
import pay.gear.Gear;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.pay.response.BookVipResponse;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;
import com.qq.reader.core.utils.WeakReferenceHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsOpenVipHelper
{
    /**
     * Pays for one gear and maps the pay result to a code for the page: 0 on success, -2 when the
     * result is -3 or -6, and -1 for any other result.
     */
    private void doOpenMonths(final Activity activity, final Gear gear, final int source, final String callback, final JsBridge.JsBridgeListener jsListener)
    {
        // The discount is read as a percentage of the gear amount. For amount "30" and discount 80
        // this gives about 24, which goes through CommonUtility.doubleKeep2Decimal and is parsed
        // back to a double.
        double amount = Double.parseDouble(CommonUtility.doubleKeep2Decimal(Double
                .valueOf(Double.parseDouble(gear.getAmount()) * gear.getDiscount() * 0.01)));
        VipPayProxy.payJalteZa(activity, amount, gear.getGearId(), gear.getMonths(), gear.getDays(), source,
                new PayManager.PayCallback()
                {
                    @Override
                    public void call(Bundle bundle)
                    {
                        int errorCode = bundle.getInt("resultCode");
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        if (errorCode == 0)
                        {
                            // product type 4 is the auto-renewing monthly subscription
                            if (source == 4)
                            {
                                // The user is marked as auto-pay VIP only when payment succeeds
                                // and the source is 4.
                                BaseLoginManager.Companion.getLoginUser().setAutoPayVip(true);
                            }
                            Log.i("JalteZa", "OpenMonths success");
                            errorCallBackOfVip(0, "包月开通成功", callback, jsListener);
                        }
                        else if (errorCode == -3)
                        {
                            errorCallBackOfVip(-2, "用户取消开通", callback, jsListener);
                            Log.i("JalteZa", "OpenMonths cancel");
                        }
                        else if (errorCode == -6)
                        {
                            errorCallBackOfVip(-2, "token失效", callback, jsListener);
                        }
                        else
                        {
                            Log.i("JalteZa", "OpenMonths fail, other reason");
                            errorCallBackOfVip(-1, "开通失败", callback, jsListener);
                        }
                    }
                });
    }

    /**
     * Sends callBack('{"code":"<errCode>","errMsg":"<msg>"}') to the page, with the code stored as
     * a string. With a null listener nothing is sent. If building the JSON throws, the error is
     * logged and any fields already added are still sent.
     */
    private void errorCallBackOfVip(final int errCode, final String msg, final String callBack,
            final JsBridge.JsBridgeListener jsListener)
    {
        if (jsListener != null)
        {
            JSONObject errMsg = new JSONObject();
            try
            {
                errMsg.put("code", "" + errCode);
                errMsg.put("errMsg", msg);
            } catch (JSONException e)
            {
                Log.printErrStackTrace(e, null, null);
            }
            jsListener.onCustomCallback(callBack + "('" + errMsg.toString() + "')");
        }
    }

    /**
     * Starts an asynchronous gear query and returns before any callback fires. daysStr is an int
     * day count compared against each gear's getDays.
     */
    public void openVip(final Activity mActivity, final int daysStr, final int source, final JSONObject parms, final String callback, final JsBridge.JsBridgeListener jsListener)
    {
        WeakReferenceHandler handler = new WeakReferenceHandler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case 3:
                        // Message 3 carries a BookVipResponse in msg.obj, and this cast relies on
                        // that.
                        List<Gear> vipItemList = ((BookVipResponse) msg.obj).getVipItemList();
                        Gear gearTmp = null;
                        // Keeps the first gear whose day count equals daysStr, so among duplicates
                        // the earliest wins. An empty list falls through to the not-found error.
                        for (int i = 0; i < vipItemList.size(); i++)
                        {
                            Gear item = vipItemList.get(i);
                            if (item.getDays() == daysStr)
                            {
                                gearTmp = item;
                                break;
                            }
                        }
                        if (gearTmp != null)
                        {
                            doOpenMonths(mActivity, gearTmp, source, callback, jsListener);
                        }
                        else
                        {
                            errorCallBackOfVip(-1, "未找到对应档位:daysStr=" + daysStr, callback, jsListener);
                        }
                        break;
                    case 11: // 请求失败
                        errorCallBackOfVip(-1, "档位拉取失败", callback, jsListener);
                        break;
                    default:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well, as
                // Handler.Callback defines.
                return false;
            }
        });
        VipPayProxy vipPayProxy = new VipPayProxy();
        // The handler is attached before the query starts so the reply has a receiver.
        vipPayProxy.setHandler(handler);
        vipPayProxy.queryJalteZaList();
    }
}
