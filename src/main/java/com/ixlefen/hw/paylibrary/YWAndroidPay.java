/*
 * Wraps each payment launch in one shared instance. launchPay rejects rapid repeats, attaches a
 * link callback, validates the YWPayRequest, copies its fields into the YWDataRequest and hands
 * that request to YWPayManager. The link callback built by getNewLinkCallback sends progress
 * events back here to show or dismiss the prompt and wait dialogs, and sends the final result to
 * handleResult. The requests list tracks launched requests: cancelling a wait dialog marks all of
 * them cancelled and clears the list, while handleResult reports one result and removes that
 * request.
 */
package com.ixlefen.hw.paylibrary;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ixlefen.hw.paylibrary.utils.YWDialogUtil;
import com.ixlefen.hw.paylibrary.view.YWBaseDialog;
import com.ixlefen.paylibrary.YWDataRequest;
import com.ixlefen.paylibrary.YWLinkCallback;
import com.ixlefen.paylibrary.YWPayManager;
import com.ixlefen.paylibrary.YWPayResponse;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibrary.utils.YWViewUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:封装华为支付
 */
public class YWAndroidPay {
    /**
     * Created lazily and assigned under the class lock in getInstance.
     */
    private static YWAndroidPay pay;
    private static final String TAG = YWAndroidPay.class.getSimpleName();
    /**
     * Wall-clock milliseconds of the last launch that passed the 300 ms throttle. It starts at 0,
     * so the first call always passes.
     */
    private long payTime = 0;
    /**
     * Requests in flight, shared by launchPay, handleUserCancel and handleResult, which are all
     * synchronized on this instance.
     */
    private ArrayList<YWDataRequest> requests = new ArrayList<YWDataRequest>();

    private YWAndroidPay() {
    }


    /**
     * 单例模式
     */
    public static YWAndroidPay getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (pay == null) {
            synchronized (YWAndroidPay.class) {
                if (pay == null) {
                    pay = new YWAndroidPay();
                }
            }
        }
        return pay;
    }

    /**
     * The link callback must be set before YWPayManager.launchPay so that dialogs and the final
     * result route back to this instance. Validation runs before any field is copied, so an
     * invalid request is reported with code -2 and never launched.
     */
    public synchronized void launchPay(YWPayRequest payRequest
            , YWDataRequest request) {
        YWLog.d(TAG, "YWAndroidPay launchPay");
        // Added first so that a dialog cancel can reach it; the throttle branch below takes it
        // back out.
        requests.add(request);
        //防止快速重复操作
        long interval = System.currentTimeMillis() - payTime;
        // A call within 300 ms of the last accepted one is rejected with code -4. For example,
        // with the last accepted call at t=1000, a call at t=1200 has interval 200 and is
        // rejected. payTime is not moved, so a call at t=1350 (interval 350) passes.
        if (interval < 300) {
            requests.remove(request);
            String message = YWViewUtil.getString(request.getActivity().getApplicationContext()
                    , "ywpay_order_submit");
            YWPayManager.getInstance().handleResult(-4, message, request);
            return;
        }
        // Only accepted calls move the throttle window forward.
        payTime = System.currentTimeMillis();
        request.setLinkCallback(getNewLinkCallback());
        if (checkExtendParams(payRequest, request)) {
            setRequestParams(payRequest, request);
            YWPayManager.getInstance().launchPay(request);
        }
    }

    /**
     * 检查与支付相关的参数
     */
    private static boolean checkExtendParams(
            YWPayRequest extraRequest,
            YWDataRequest request) {
        // Returns true only when the request is present and, for product type 2, both gearId and
        // months are positive. Each failure is reported through YWPayManager with code -2 before
        // false is returned.
        boolean ret = false;
        if (extraRequest == null) {
            String message = YWViewUtil.getString(request.getActivity(),
                    "ywpay_param_error_pay_request"
                    , "pay request can not be null");
            YWPayManager.getInstance().handleResult(-2, message, request);
        } else if (extraRequest.productType == 2 && (extraRequest.gearId <= 0
                || extraRequest.months <= 0)) {
            // Product type 2 with gearId 0 or months 0 fails here. Other product types skip these
            // checks, and days is not checked at all.
            String message = String.format(
                    YWViewUtil.getString(request.getActivity(),
                            "ywpay_param_error_for_less_equal_d"
                            , "pay request can not be null"),
                    "for open month,gearId or months", 0);
            YWPayManager.getInstance().handleResult(-2, message, request);
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * 设置支付参数
     */
    private static YWDataRequest setRequestParams(
            YWPayRequest payRequest,
            YWDataRequest request) {
        // Mutates and returns the same request object. It runs only after checkExtendParams has
        // passed, so payRequest is non-null here.
        request.setAppId(payRequest.appId);
        request.setAreaId(payRequest.areaId);
        request.setUserGuid(payRequest.userGuid);
        request.setAccessToken(payRequest.accessToken);
        request.setYwKey(payRequest.ywkey);
        request.setOpenId(payRequest.openId);
        request.setAmount(payRequest.amount);
        request.setImei(payRequest.imei);
        request.setSource(payRequest.source);

        // The default productType -1 becomes 1; any other value, including 2, passes through
        // unchanged.
        int productType = payRequest.productType == -1 ?
                1 : payRequest.productType;
        request.setProductType(productType);
        request.setUserType(0);
        request.setDeviceType(payRequest.deviceType);

        //根据不同的产品类型设置不同的透传参数
        JSONObject extendInfo = new JSONObject();
        try {
            extendInfo.put("version", 1);
            extendInfo.put("sdkChannel", payRequest.sdkSource);

            // For product type 2, ywAmount is taken from days. For example, months 3 and days 90
            // put gearId, months and days into extendInfo and set 90 as the amount. Other types
            // copy ywAmount as given.
            if (productType == 2) {
                //开通包月,设置gearId,months,days
                extendInfo.put("gearId", payRequest.gearId);
                extendInfo.put("months", payRequest.months);
                extendInfo.put("days", payRequest.days);
                request.setYwAmount(payRequest.days);
            } else {
                request.setYwAmount(payRequest.ywAmount);
            }
        } catch (JSONException e) {
            // On a JSON error, whatever keys were already added are still serialized below.
            e.printStackTrace();
        }
        request.setExtendInfo(extendInfo.toString());
        return request;

    }

    private YWLinkCallback getNewLinkCallback() {
        // Each launch gets a fresh callback. Both of its show methods go through the shared
        // YWDialogUtil wait dialog, and payFinish hands back to the synchronized handleResult.
        return new YWLinkCallback() {

            @Override
            public void showPromptDialog(final YWDataRequest request) {
                showPromptWaitDialog(request);
            }

            @Override
            public void showPayDialog(final YWDataRequest request) {
                String title = YWViewUtil.getString(request.getActivity().getApplicationContext()
                        , "ywpay_progress_title_for_pay");
                String message = YWViewUtil.getString(request.getActivity().getApplicationContext()
                        , "ywpay_progress_message_for_pay");
                showWaitDialog(title, message, request);
            }

            @Override
            public void hidePayDialog() {
                // The pay and product phases share one wait dialog, so either hide method
                // dismisses whichever one is showing.
                YWDialogUtil.getInstance().dismissWaitDialog();
            }

            @Override
            public void showProductDialog(YWDataRequest request) {
                String title = YWViewUtil.getString(request.getActivity().getApplicationContext()
                        , "ywpay_progress_title_for_product");
                String message = YWViewUtil.getString(request.getActivity().getApplicationContext()
                        , "ywpay_progress_message_for_product");
                showWaitDialog(title, message, request);
            }

            @Override
            public void hideProductDialog() {
                YWDialogUtil.getInstance().dismissWaitDialog();
            }

            @Override
            public void payFinish(YWPayResponse resp, YWDataRequest request) {
                YWAndroidPay.this.handleResult(resp, request);
            }
        };
    }

    /**
     * 显示提示框
     *
     * @param request 下单请求
     */
    private void showPromptWaitDialog(final YWDataRequest request) {
        YWLog.d(TAG, "YWAndroidPay showPromptDialog");

        // Confirming dismisses the prompt and continues with YWPayManager.startPay. Cancelling
        // reports code -13 with the localized cancel text.
        Dialog dialog = YWDialogUtil.getInstance().getPromptDialog(request.getActivity(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        YWPayManager.getInstance().startPay(request);
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        YWLog.d(TAG, "YWAndroidPay showPromptDialog cancel");
                        String message = YWViewUtil.getString(request.getActivity().getApplicationContext()
                                , "ywpay_cancel");
                        YWPayManager.getInstance().handleResult(-13, message, request);
                    }
                });
        // If show throws, the request is reported with the same -13 code as a user cancel, so the
        // caller still receives a result.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            String message = YWViewUtil.getString(request.getActivity().getApplicationContext()
                    , "ywpay_cancel");
            YWPayManager.getInstance().handleResult(-13, message, request);
        }
    }

    /**
     * 显示等待框
     *
     * @param title   标题
     * @param message 消息
     * @param request 下单请求
     */
    private synchronized void showWaitDialog(final String title,
                                             final String message, final YWDataRequest request) {
        YWLog.d(TAG, "YWAndroidPay showWaitDialog message : " + message);
        // Cancelling this dialog cancels every pending request through handleUserCancel, not only
        // the request passed in here.
        YWDialogUtil.getInstance().showWaitDialog(request.getActivity(), title, message,
                new YWBaseDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        String message = YWViewUtil.getString(request.getActivity().getApplicationContext()
                                , "ywpay_cancel");
                        handleUserCancel(message);

                    }
                });

    }

    /**
     * 用户取消时处理
     *
     * @param message 描述信息
     */
    private synchronized void handleUserCancel(String message) {
        YWLog.d(TAG, "YWAndroidPay handleUserCancel ");
        // 取消所有待处理的请求
        for (Iterator<YWDataRequest> it = requests.iterator(); it.hasNext(); ) {
            YWDataRequest request = it.next();
            request.setCancel(true);
            request.handleUserCancel(message);
        }
        requests.clear();
    }

    private synchronized void handleResult(YWPayResponse resp,
                                           YWDataRequest request) {
        YWLog.d(TAG, "YWAndroidPay handleResult");
        YWLog.d(TAG, "YWAndroidPay handleResult response : " + resp.toString());
        // A caller callback takes priority. Without one, the result message is shown as a long
        // toast; with neither a callback nor an activity, it is only logged. The request is
        // removed from the pending list in each case.
        if (request.getCallback() != null) {
            request.getCallback().payCallback(resp);
        } else {
            if (request.getActivity() != null) {
                Toast.makeText(request.getActivity().getApplicationContext(), resp.resultMsg, Toast.LENGTH_LONG).show();
            } else {
                YWLog.d(TAG, "YWAndroidPay handleResult callback is null and activity is null! ");
            }
        }
        requests.remove(request);
    }


}
