/*
 * Runs payment and contract-cancellation requests. launchPay2 and cancelContract2 add each request
 * to pendingRequests and reject a call that comes within 300 ms of the last accepted one. They
 * then attach a link callback, validate the request, fill it from the YWPayRequest and hand it to
 * YWPayManager. The callback from createLinkCallback sends library events back here, which shows
 * prompt or progress dialogs through PayDialogManager and delivers results in handleResult3. The
 * lazily created singleton shares pendingRequests and lastLaunchTime across all calls. A user
 * cancel on the progress dialog notifies and clears every pending request, while a finished result
 * removes only its own request.
 */
package pay.sdk;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ixlefen.paylibrary.YWDataRequest;
import com.ixlefen.paylibrary.YWLinkCallback;
import com.ixlefen.paylibrary.YWPayManager;
import com.ixlefen.paylibrary.YWPayResponse;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibrary.utils.YWViewUtil;
import com.ixlefen.paylibraryunit.YWPayRequest;
import com.ixlefen.paylibraryunit.view.YWBaseDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import pay.dialog.PayDialogManager;

/**
 * 支付与取消签约的内部实现，通过 getInstance 获取实例
 */
public class AndroidPayManager {

    public static final String TAG = "a";

    public static AndroidPayManager instance;

    /**
     * Time in ms of the last accepted launch or cancellation. Both entry points share it, so a
     * cancellation right after a payment is also throttled.
     */
    public long lastLaunchTime = 0;
    /**
     * Copy-on-write, so handleUserCancel iterates over a snapshot and additions or removals during
     * the loop cannot cause a ConcurrentModificationException.
     */
    public List<YWDataRequest> pendingRequests = new CopyOnWriteArrayList<YWDataRequest>();

    /**
     * Creates the shared instance on the first call. Later calls return the same object unless the
     * public field is reassigned.
     */
    public static AndroidPayManager getInstance() {
        if (instance == null) {
            synchronized (AndroidPayManager.class) {
                if (instance == null) {
                    instance = new AndroidPayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Copies identity, amount and device fields from payRequest onto dataRequest in place and
     * returns that same object. The user type is always set to 0.
     */
    public static YWDataRequest buildDataRequest(YWPayRequest payRequest, YWDataRequest dataRequest) {
        //initial dataRequest
        dataRequest.setAppId(payRequest.appId);
        dataRequest.setAreaId(payRequest.areaId);
        dataRequest.setUserGuid(payRequest.userGuid);
        dataRequest.setAccessToken(payRequest.accessToken);
        dataRequest.setYwKey(payRequest.ywkey);
        dataRequest.setOpenId(payRequest.openId);
        dataRequest.setAmount(payRequest.amount);
        dataRequest.setImei(payRequest.imei);
        dataRequest.setSource(payRequest.source);
        dataRequest.setProductType(payRequest.productType);
        dataRequest.setUserType(0);

        dataRequest.setDeviceType(payRequest.deviceType);
        dataRequest.setAppVersion(payRequest.appVersion);
        dataRequest.setContractType(payRequest.contractType);
        JSONObject extendJson = new JSONObject();

        try {
            extendJson.put("version", 1);
            extendJson.put("sdkChannel", payRequest.sdkSource);
            // 类型 2、3、4 在透传参数中携带档位与时长
            if (payRequest.productType != 2
                    && payRequest.productType != 3
                    && payRequest.productType != 4) {
                // For product types other than 2, 3 and 4, the YW amount comes straight from
                // payRequest.ywAmount.
                dataRequest.setYwAmount(payRequest.ywAmount);
            } else {
                extendJson.put("gearId", payRequest.gearId);
                extendJson.put("months", payRequest.months);
                extendJson.put("days", payRequest.days);

                // For types 2 to 4 the YW amount is the day count. For example, gearId 5, months 1
                // and days 30 give extendInfo
                // {"version":1,"sdkChannel":...,"gearId":5,"months":1,"days":30} and ywAmount 30.
                dataRequest.setYwAmount(payRequest.days);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; extendInfo is still set with the keys added before
            // it.
            e.printStackTrace();
        }

        dataRequest.setExtendInfo(extendJson.toString());
        // Types 3 and 4 are marked as "toSign" trades. Type 2 carries the same extras, but no
        // trade type is set for it here.
        if (payRequest.productType == 3
                || payRequest.productType == 4) {
            dataRequest.setTradeType("toSign");
        }

        return dataRequest;
    }

    /**
     * 内部支付接口
     *
     * @param payRequest
     * @param payDataRequest
     */
    public synchronized void launchPay2(YWPayRequest payRequest, YWDataRequest payDataRequest) {
        YWLog.d(TAG, "YWAndroidPay launchPay");

        // 保存请求，用户取消时统一通知。
        pendingRequests.add(payDataRequest);

        // 避免快速多次点击进行支付。
        if (System.currentTimeMillis() - lastLaunchTime < 300) {
            // The rejected request is taken back out before -4 is reported, so a later user cancel
            // does not reach it. For example, a call at 1000 ms after one at 800 ms is rejected,
            // while a call at 1300 ms is accepted.
            pendingRequests.remove(payDataRequest);
            String message = YWViewUtil.getString(payDataRequest.getActivity().getApplicationContext(), "ywpay_order_submit");
            YWPayManager.getInstance().handleResult(-4, message, payDataRequest);
            return;
        } else {
            // Updated only on accepted calls, so rejected taps do not extend the 300 ms window.
            lastLaunchTime = System.currentTimeMillis();
        }

        // Attached before YWPayManager gets the request, because dialogs and the final result
        // reach this manager only through this callback.
        payDataRequest.setLinkCallback(createLinkCallback());

        // validateRequest has already reported -2 through YWPayManager, so this only stops.
        if (!validateRequest(payRequest, payDataRequest)) {
            return;
        }

        // Filling happens after validation, so for types 2 to 4 gearId and months are known to be
        // positive here.
        buildDataRequest(payRequest, payDataRequest);

        YWPayManager.getInstance().launchPay(payDataRequest);
    }
    
    /**
     * 内部取消签约接口
     * @param payRequest
     * @param payDataRequest
     */
    public synchronized void cancelContract2(YWPayRequest payRequest, YWDataRequest payDataRequest) {
        // Follows launchPay2 step for step and shares its throttle and pending list, but ends in
        // YWPayManager.cancelContract instead of launchPay.
        YWLog.d(TAG, "YWAndroidPay cancelContract");

        // 保存请求，用户取消时统一通知。
        pendingRequests.add(payDataRequest);

        // 避免快速多次点击进行支付。
        if (System.currentTimeMillis() - lastLaunchTime < 300) {
            pendingRequests.remove(payDataRequest);
            String message = YWViewUtil.getString(payDataRequest.getActivity().getApplicationContext(), "ywpay_order_submit");
            YWPayManager.getInstance().handleResult(-4, message, payDataRequest);
            return;
        } else {
            lastLaunchTime = System.currentTimeMillis();
        }

        payDataRequest.setLinkCallback(createLinkCallback());

        if (!validateRequest(payRequest, payDataRequest)) {
            return;
        }

        buildDataRequest(payRequest, payDataRequest);

        YWPayManager.getInstance().cancelContract(payDataRequest);
    }

    /***校验数据*/
    public static boolean validateRequest(YWPayRequest payRequest, YWDataRequest yPayDataRequest) {
        // Reports -2 and returns false when payRequest is null, or for types 2 to 4 when gearId or
        // months is not positive. For example, type 3 with gearId 5 and months 0 fails. Other
        // types pass without further checks.
        if (payRequest == null) {
            String message = YWViewUtil.getString(yPayDataRequest.getActivity(), "ywpay_param_error_pay_request", "pay request can not be null");
            YWPayManager.getInstance().handleResult(-2, message, yPayDataRequest);
            return false;
        }
        if (payRequest.productType == 2
                || payRequest.productType == 3
                || payRequest.productType == 4) {
            if (!(payRequest.gearId > 0 && payRequest.months > 0)) {
                // The localized template is formatted with a field description and 0. The fallback
                // text has no placeholders, so String.format returns it unchanged.
                String message = String.format(YWViewUtil.getString(yPayDataRequest.getActivity(), "ywpay_param_error_for_less_equal_d", "pay request can not be null"),
                        "for open month,gearId or months", 0);
                YWPayManager.getInstance().handleResult(-2, message, yPayDataRequest);
                return false;
            }
        }
        return true;
    }

    /***创建 YWLinkCallback */
    public final YWLinkCallback createLinkCallback() {
        // Each call builds a new callback that forwards to this manager. The prompt step goes to
        // showPromptDialog3, product and pay steps share showWaitDialog with different string
        // keys, and both hide events dismiss the same progress dialog.
        return new YWLinkCallback() {

            @Override
            public void showPromptDialog(YWDataRequest payDataRequest) {
                showPromptDialog3(payDataRequest);
            }

            @Override
            public void showProductDialog(YWDataRequest payDataRequest) {
                String title = YWViewUtil.getString(payDataRequest.getActivity().getApplicationContext(), "ywpay_progress_title_for_product");
                String message = YWViewUtil.getString(payDataRequest.getActivity().getApplicationContext(), "ywpay_progress_message_for_product");
                showWaitDialog(title, message, payDataRequest);
            }

            @Override
            public void showPayDialog(YWDataRequest payDataRequest) {
                String title = YWViewUtil.getString(payDataRequest.getActivity().getApplicationContext(), "ywpay_progress_title_for_pay");
                String message = YWViewUtil.getString(payDataRequest.getActivity().getApplicationContext(), "ywpay_progress_message_for_pay");
                showWaitDialog(title, message, payDataRequest);
            }

            @Override
            public void hideProductDialog() {
                PayDialogManager.getInstance().dismissProgress();
            }

            @Override
            public void hidePayDialog() {
                PayDialogManager.getInstance().dismissProgress();
            }

            @Override
            public void payFinish(YWPayResponse payResponse, YWDataRequest payDataRequest) {
                handleResult3(payResponse, payDataRequest);
            }
        };
    }

    /**
     * 发起支付
     *
     * @param payDataRequest
     */
    public final void showPromptDialog3(final YWDataRequest payDataRequest) {
        YWLog.d(TAG, "YWAndroidPay showPromptDialog");

        PayDialogManager dialogManager = PayDialogManager.getInstance();
        // Confirming dismisses the dialog and calls YWPayManager.startPay. Cancelling reports -13
        // with the cancel text.
        Dialog dialog = dialogManager.createPromptDialog(payDataRequest.getActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                YWPayManager.getInstance().startPay(payDataRequest);
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                YWLog.d(TAG, "YWAndroidPay showPromptDialog cancel");
                String message = YWViewUtil.getString(payDataRequest.getActivity().getApplicationContext(), "ywpay_cancel");
                YWPayManager.getInstance().handleResult(-13, message, payDataRequest);
            }
        });

        try {
            // show() can throw when the activity is finishing or gone. The request is then
            // reported as cancelled with -13.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            String message = YWViewUtil.getString(payDataRequest.getActivity().getApplicationContext(), "ywpay_cancel");
            YWPayManager.getInstance().handleResult(-13, message, payDataRequest);
        }
    }

    /**
     * 显示加载中 Dialog
     *
     * @param title
     * @param message
     * @param payDataRequest
     */
    public final synchronized void showWaitDialog(String title, final String message, final YWDataRequest payDataRequest) {
        YWLog.d(TAG, "YWAndroidPay showWaitDialog message : " + message);

        // Cancelling this progress dialog goes through handleUserCancel, which cancels every
        // pending request, not only the one this dialog belongs to.
        PayDialogManager.getInstance().showProgress(payDataRequest.getActivity(), title, message, new YWBaseDialog.CancelListener() {

            @Override
            public void onCancel() {
                String message = YWViewUtil.getString(payDataRequest.getActivity().getApplicationContext(), "ywpay_cancel");
                handleUserCancel(message);
            }
        });
    }

    /***
     * 用户取消操作转发结果给每个pendingRequest
     * @param detailMsg
     */
    public final synchronized void handleUserCancel(String detailMsg) {
        YWLog.d(TAG, "YWAndroidPay handleUserCancel ");
        // Each pending request is flagged as cancelled before it receives the message. The list is
        // then emptied, so payments and cancellations in flight all get the same notice.
        for (YWDataRequest pendingRequest : pendingRequests) {
            pendingRequest.setCancel(true);
            pendingRequest.handleUserCancel(detailMsg);
        }
        pendingRequests.clear();
    }

    /***
     * 转发结果
     * @param response
     * @param payDataRequest
     */
    public final synchronized void handleResult3(YWPayResponse response, YWDataRequest payDataRequest) {
        YWLog.d(TAG, "YWAndroidPay handleResult");
        YWLog.d(TAG, "YWAndroidPay handleResult response : " + response.toString());
        // The caller's callback takes priority. Without a callback the message is shown as a long
        // toast, and with no activity it is only logged. In every branch the request is then
        // removed from pendingRequests.
        if (payDataRequest.getCallback() != null) {
            payDataRequest.getCallback().payCallback(response);
        } else if (payDataRequest.getActivity() != null) {
            Toast.makeText(payDataRequest.getActivity().getApplicationContext(),
                    response.resultMsg, Toast.LENGTH_LONG).show();
        } else {
            YWLog.d(TAG, "YWAndroidPay handleResult callback is null and activity is null! ");
        }
        pendingRequests.remove(payDataRequest);
    }
    
}
