/*
 * Runs pay launches and contract cancels through one shared instance. Each call is registered in a
 * list, throttled to one accepted call per 300 ms, given a fresh link callback, checked, filled
 * from the YWPayRequest and passed to YWPayManager. YWPayManager then drives the flow through that
 * callback, which shows or hides the wait and prompt dialogs and delivers the final response. A
 * finished request is removed from the list, and a user cancel on a wait dialog cancels and clears
 * every request still registered.
 */
package com.ixlefen.paylibraryunit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ixlefen.paylibrary.YWDataRequest;
import com.ixlefen.paylibrary.YWLinkCallback;
import com.ixlefen.paylibrary.YWPayManager;
import com.ixlefen.paylibrary.YWPayResponse;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibrary.utils.YWViewUtil;
import com.ixlefen.paylibraryunit.utils.YWDialogUtil;
import com.ixlefen.paylibraryunit.view.YWBaseDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class YWAndroidPay {

    private static final String TAG = "YWAndroidPay";

    /**
     * Requests in flight; the copy-on-write list lets handleUserCancel iterate while other calls
     * add or remove entries.
     */
    private List<YWDataRequest> requests = new CopyOnWriteArrayList<YWDataRequest>();

    /**
     * Time of the last accepted launch or cancel; both entry points share it for the 300 ms
     * throttle.
     */
    private long payTime = 0;

    private static YWAndroidPay pay;

    /**
     * Creates the single instance on first use, checking again under the class lock so two first
     * callers do not each build one.
     */
    public static YWAndroidPay getInstance() {
        if (pay == null) {
            synchronized (YWAndroidPay.class) {
                if (pay == null) {
                    pay = new YWAndroidPay();
                }
            }
        }
        return pay;
    }

    private YWAndroidPay() {
    }

    public synchronized void launchPay(YWPayRequest request, YWDataRequest dataRequest) {
        YWLog.d(TAG, "YWAndroidPay launchPay");
        // The request is registered before the checks below; a request rejected within 300 ms
        // leaves the list at once.
        requests.add(dataRequest);
        // Throttle: with payTime at 1000, a call at 1200 (a difference of 200) is rejected with
        // -4, while a call at 1300 (a difference of 300) passes.
        if (System.currentTimeMillis() - payTime < 300L) {
            requests.remove(dataRequest);
            int resultCode = -4;
            String paySubmitMsg = YWViewUtil.getString(dataRequest.getActivity().getApplicationContext(), "ywpay_order_submit");
            YWPayManager.getInstance().handleResult(resultCode, paySubmitMsg, dataRequest);
            return;
        }
        // Set before the parameter check, so a launch that then fails the check still starts a new
        // 300 ms window.
        payTime = System.currentTimeMillis();

        dataRequest.setLinkCallback(getNewLinkCallback());
        // On failure checkExtendParams has already reported -2 through YWPayManager, so this only
        // stops.
        if (!checkExtendParams(request, dataRequest)) {
            return;
        }
        setRequestParams(request, dataRequest);
        YWPayManager.getInstance().launchPay(dataRequest);

    }

    /**
     * Follows the same register, throttle, callback and check steps as launchPay, then ends in
     * YWPayManager's cancelContract; both share payTime, so a cancel within 300 ms of a pay is
     * rejected.
     */
    public synchronized void cancelContract(YWPayRequest request, YWDataRequest dataRequest) {
        YWLog.d(TAG, "YWAndroidPay cancelContract");
        requests.add(dataRequest);
        if (System.currentTimeMillis() - payTime < 300L) {
            requests.remove(dataRequest);
            int resultCode = -4;
            String paySubmitMsg = YWViewUtil.getString(dataRequest.getActivity().getApplicationContext(), "ywpay_order_submit");
            YWPayManager.getInstance().handleResult(resultCode, paySubmitMsg, dataRequest);
            return;
        }
        payTime = System.currentTimeMillis();

        dataRequest.setLinkCallback(getNewLinkCallback());
        if (!checkExtendParams(request, dataRequest)) {
            return;
        }
        setRequestParams(request, dataRequest);
        YWPayManager.getInstance().cancelContract(dataRequest);
    }

    /**
     * 获取连接回调
     */
    private YWLinkCallback getNewLinkCallback() {
        // A new callback object is made for each launch; its methods route back into this
        // instance's dialog and result handling.
        return new YWLinkCallback() {

            @Override
            public void showPromptDialog(YWDataRequest dataRequest) {
                YWAndroidPay.this.showPromptWaitDialog(dataRequest);
            }

            @Override
            public void showPayDialog(YWDataRequest dataRequest) {
                String title = YWViewUtil.getString(dataRequest.getActivity().getApplicationContext(), "ywpay_progress_title_for_pay");
                String message = YWViewUtil.getString(dataRequest.getActivity().getApplicationContext(), "ywpay_progress_message_for_pay");
                showWaitDialog(title, message, dataRequest);
            }

            @Override
            public void hidePayDialog() {
                // hidePayDialog and hideProductDialog both dismiss the single wait dialog held by
                // YWDialogUtil.
                YWDialogUtil.getInstance().dismissWaitDialog();
            }

            @Override
            public void showProductDialog(final YWDataRequest dataRequest) {
                String title = YWViewUtil.getString(dataRequest.getActivity().getApplicationContext(), "ywpay_progress_title_for_product");
                String message = YWViewUtil.getString(dataRequest.getActivity().getApplicationContext(), "ywpay_progress_message_for_product");
                showWaitDialog(title, message, dataRequest);
            }

            @Override
            public void hideProductDialog() {
                YWDialogUtil.getInstance().dismissWaitDialog();
            }

            @Override
            public void payFinish(YWPayResponse response, YWDataRequest dataRequest) {
                // The final response path: it delivers the result and unregisters the request.
                YWAndroidPay.this.handleResult(response, dataRequest);
            }
        };
    }

    /**
     * 设置请求参数
     */
    private static YWDataRequest setRequestParams(YWPayRequest request, YWDataRequest dataRequest) {
        // Copies the request fields one by one; the user type is always set to 0 here.
        dataRequest.setAppId(request.appId);
        dataRequest.setAreaId(request.areaId);
        dataRequest.setUserGuid(request.userGuid);
        dataRequest.setAccessToken(request.accessToken);
        dataRequest.setYwKey(request.ywkey);
        dataRequest.setOpenId(request.openId);
        dataRequest.setAmount(request.amount);
        dataRequest.setImei(request.imei);
        dataRequest.setSource(request.source);
        int productType = request.productType;
        dataRequest.setProductType(productType);
        dataRequest.setUserType(0);
        dataRequest.setDeviceType(request.deviceType);
        dataRequest.setAppVersion(request.appVersion);
        dataRequest.setContractType(request.contractType);

        JSONObject extendInfo = new JSONObject();

        try {
            extendInfo.put("version", 1);
            extendInfo.put("sdkChannel", request.sdkSource);
            // For product types 2, 3 and 4, the gear, months and days go into the extend info and
            // days becomes the yw amount; for other types ywAmount is taken as given. Example:
            // type 3 with days 30 gives a yw amount of 30.
            if (productType == 2 ||
                    productType == 3 ||
                    productType == 4) {

                extendInfo.put("gearId", request.gearId);
                extendInfo.put("months", request.months);
                extendInfo.put("days", request.days);
                dataRequest.setYwAmount(request.days);
            } else {
                dataRequest.setYwAmount(request.ywAmount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataRequest.setExtendInfo(extendInfo.toString());

        // Types 3 and 4 are also marked with the trade type "toSign".
        if (productType == 3 ||
                productType == 4) {
            dataRequest.setTradeType("toSign");
        }

        return dataRequest;
    }


    /**
     * 检查扩展参数，产品类型为2、3、4时档位和月数必须大于0
     */
    private static boolean checkExtendParams(YWPayRequest request, YWDataRequest dataRequest) {
        int resultCode;
        String resultMessage;

        // Both failures report -2 through YWPayManager.handleResult before returning false.
        if (request == null) {
            resultCode = -2;
            resultMessage = YWViewUtil.getString(dataRequest.getActivity(), "ywpay_param_error_pay_request",
                    "pay request can not be null");
            YWPayManager.getInstance().handleResult(resultCode, resultMessage, dataRequest);
            return false;
        } else if ((request.productType == 2 ||
                request.productType == 3 ||
                request.productType == 4) &&
                (request.gearId <= 0 || request.months <= 0)) {
            resultCode = -2;
            String message = YWViewUtil.getString(dataRequest.getActivity(), "ywpay_param_error_for_less_equal_d",
                    "pay request can not be null");
            // The looked-up message is a format string, filled with the field description and the
            // bound 0.
            resultMessage = String.format(message, "for open month,gearId or months", 0);
            YWPayManager.getInstance().handleResult(resultCode, resultMessage, dataRequest);
            return false;
        }
        return true;
    }

    /**
     * 显示确认支付的提示Dialog
     *
     * @param dataRequest
     */
    private void showPromptWaitDialog(YWDataRequest dataRequest) {
        YWLog.d(TAG, "YWAndroidPay showPromptDialog");
        final YWDataRequest request = dataRequest;
        // Confirming dismisses the prompt and starts payment for this request; cancelling reports
        // -13 with the cancel text.
        Dialog dialog = YWDialogUtil.getInstance().getPromptDialog(dataRequest.getActivity(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                YWPayManager.getInstance().startPay(request);
            }
        }, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                YWLog.d(TAG, "YWAndroidPay showPromptDialog cancel");
                int resultCode = -13;
                String resultMessage = YWViewUtil.getString(request.getActivity().getApplicationContext(), "ywpay_cancel");
                YWPayManager.getInstance().handleResult(resultCode, resultMessage, request);
            }
        });

        // If show throws, the error is logged and the request is reported as cancelled with -13.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            String resultMessage = YWViewUtil.getString(request.getActivity().getApplicationContext(), "ywpay_cancel");
            YWPayManager.getInstance().handleResult(-13, resultMessage, request);
        }
    }

    /**
     * 显示需要等待的Dialog
     *
     * @param title
     * @param message
     * @param dataRequest
     */
    synchronized private void showWaitDialog(String title, String message, YWDataRequest dataRequest) {
        YWLog.d(TAG, "YWAndroidPay showWaitDialog message : " + message);

        final YWDataRequest request = dataRequest;
        // Cancelling the wait dialog cancels all registered requests, not only the one shown here.
        YWDialogUtil.getInstance().showWaitDialog(dataRequest.getActivity(), title, message, new YWBaseDialog.CancelListener() {
            @Override
            public void onCancel() {
                String resultMessage = YWViewUtil.getString(request.getActivity().getApplicationContext(), "ywpay_cancel");
                handleUserCancel(resultMessage);
            }
        });
    }

    synchronized private void handleUserCancel(String resultMessage) {
        YWLog.d(TAG, "YWAndroidPay handleUserCancel ");
        // Each request is flagged as cancelled before its own cancel handling runs, and then the
        // whole list is emptied.
        for (YWDataRequest request : requests) {
            request.setCancel(true);
            request.handleUserCancel(resultMessage);
        }
        requests.clear();
    }

    /**
     * 处理支付结果
     *
     * @param response
     * @param dataRequest
     */
    synchronized private void handleResult(YWPayResponse response, YWDataRequest dataRequest) {
        YWLog.d(TAG, "YWAndroidPay handleResult");
        YWLog.d(TAG, "YWAndroidPay handleResult response : " + response.toString());

        // The result goes to the request's callback if one is set, else to a long toast on the
        // activity, else only to a log line.
        if (dataRequest.getCallback() != null) {
            dataRequest.getCallback().payCallback(response);
        } else {
            if (dataRequest.getActivity() != null) {
                Toast.makeText(dataRequest.getActivity().getApplicationContext(), response.resultMsg,
                        Toast.LENGTH_LONG).show();
            } else {
                YWLog.d(TAG, "YWAndroidPay handleResult callback is null and activity is null! ");
            }
        }

        // The request is removed after delivery, whichever path was taken.
        requests.remove(dataRequest);
    }


}
