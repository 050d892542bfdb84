/*
 * Runs a payment as a chain of steps on one shared instance: parameter checks, an optional prompt,
 * a key request, an order request whose signed reply yields a payment token, the channel's own
 * payment, and an optional delayed product query. A shorter chain cancels a monthly contract. Each
 * stage records its progress with setPayStep from 0 to 8, returns quietly if the request was
 * cancelled, and starts the next stage from a network listener. Failures and final outcomes go
 * through handleResult, which maps detailed codes to a small public set, calls payFinish on the
 * link callback and reports a statistics event. The YWDataRequest carries the shared state:
 * inputs, in-flight Request objects, order number and channel result.
 */
package com.ixlefen.paylibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixlefen.paylibrary.channel.YWPayBaseChannel;
import com.ixlefen.paylibrary.channel.YWPayChannelResult;
import com.ixlefen.paylibrary.net.Request;
import com.ixlefen.paylibrary.net.ResponseListener;
import com.ixlefen.paylibrary.net.UrlManager;
import com.ixlefen.paylibrary.net.loader.ResponseError;
import com.ixlefen.paylibrary.net.response.BaseResponse;
import com.ixlefen.paylibrary.net.response.KeyResponse;
import com.ixlefen.paylibrary.net.response.PlatformResponse;
import com.ixlefen.paylibrary.net.response.SendProductResponse;
import com.ixlefen.paylibrary.net.response.data.Key;
import com.ixlefen.paylibrary.net.response.data.PlatformData;
import com.ixlefen.paylibrary.net.response.data.SendProductInfo;
import com.ixlefen.paylibrary.utils.YWBeaconUtil;
import com.ixlefen.paylibrary.utils.YWDataUtil;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibrary.utils.YWNetUtil;
import com.ixlefen.paylibrary.utils.YWStatistics;
import com.ixlefen.paylibrary.utils.YWViewUtil;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 接收参数
 * 显示开始弹窗
 * 请求key接口
 * 显示支付弹窗
 * 请求订单接口
 * <p>
 * 跳转支付
 * <p>
 * 支付回调
 * 显示开通产品弹窗
 * 请求开通产品
 * <p>
 * 支付结果回调
 */
public class YWPayManager {
    public static final String TAG = "YWPayManager";
    /**
     * Single shared instance, created lazily by getInstance; the delayed product query also
     * reaches the manager through getInstance rather than a captured reference.
     */
    public static YWPayManager pay;
    /**
     * Bound to the main looper, so the delayed product query posted after a successful channel
     * payment runs on the main thread.
     */
    public Handler payHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazily creates the shared instance; the second null test inside the class lock stops two
     * threads that both passed the first test from each creating one.
     */
    public static YWPayManager getInstance() {
        if (pay == null) {
            synchronized (YWPayManager.class) {
                if (pay == null) {
                    pay = new YWPayManager();
                }
            }
        }
        return pay;
    }

    /**
     * 检查参数
     */
    private boolean checkParams(YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager checkParams");
        if (request.getActivity() == null) {
            handleResult(-2, "param error: activity is null", request);
            return false;
        }
        Context context = request.getActivity().getApplicationContext();
        // Starts as an error so that only the final else, reached when every check passed, clears
        // it.
        boolean isParamError = true;
        String resultMsg = "";
        if (request.getCallback() == null) {
            handleResult(-2, YWViewUtil.getString(context, "ywpay_param_error_callback"), request);
            return false;
        }
        if (request == null) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_data_request");
        } else if (request.getAppId() == -1) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_appId");
        } else if (request.getAreaId() == -1) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_areaId");
        } else if (TextUtils.isEmpty(request.getUserGuid())) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_userGuid");
        } else if (TextUtils.isEmpty(request.getAccessToken())) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_accessToken");
        } else if (request.getChannelType() == -1) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_channelType");
        } else if (request.getChannelId() == -1) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_channelId");
        } else if (request.getProductType() == -1) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_productType");
        } else if (request.getAmount() < 0.01) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_amount");
        } else if (request.getYwAmount() < 1) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_ywAmount");
        } else {
            isParamError = false;
        }
        if (isParamError) {
            handleResult(-2, resultMsg, request);
            return false;
        }
        return true;
    }

    /**
     * 检查取消参数
     */
    private boolean checkCancelParams(YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager checkCancelParams");
        if (request.getActivity() == null) {
            handleResult(-2, "param error: activity is null", request);
            return false;
        }
        Context context = request.getActivity().getApplicationContext();
        boolean isParamError = true;
        String resultMsg = "";
        if (request.getCallback() == null) {
            handleResult(-2, YWViewUtil.getString(context, "ywpay_param_error_callback"), request);
            return false;
        }
        if (request == null) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_data_request");
        } else if (request.getAppId() == -1) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_appId");
        } else if (request.getAreaId() == -1) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_areaId");
        } else if (TextUtils.isEmpty(request.getUserGuid())) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_userGuid");
        } else if (request.getChannelId() == -1) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_channelId");
        } else if (TextUtils.isEmpty(request.getContractType())) {
            resultMsg = YWViewUtil.getString(context, "ywpay_param_error_contractType");
        } else {
            isParamError = false;
        }
        if (isParamError) {
            handleResult(-2, resultMsg, request);
            return false;
        }
        return true;
    }

    /**
     * 检查参数并发起支付
     */
    public synchronized void launchPay(YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager launchPay");
        if (!checkParams(request)) {
            return;
        }
        YWLog.d(TAG, "YWPayManager launchPay params is ok");
        // Statistics are initialised with the application context before any stage can reach
        // statEvent in handleResult.
        YWStatistics.getInstance().init(request.getActivity().getApplicationContext());
        if (request.getYwEnv() == 0) {
            request.getLinkCallback().showPromptDialog(request);
        } else {
            startPay(request);
        }
    }

    /**
     * 取消连续包月
     */
    public synchronized void cancelContract(YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager cancelContract");
        if (!checkCancelParams(request)) {
            return;
        }
        YWLog.d(TAG, "YWPayManager cancelContract params is ok");
        YWStatistics.getInstance().init(request.getActivity().getApplicationContext());
        startCancel(request);
    }

    /**
     * 开始支付，请求key接口
     */
    public synchronized void startPay(YWDataRequest request) {
        // Resets the step to 0 and shows the pay dialog before the key request, which is the first
        // network call; the dialog is hidden in startPlatformPay once toPay returns.
        YWLog.d(TAG, "YWPayManager startPay");
        request.setPayStep(0);
        request.getLinkCallback().showPayDialog(request);
        startKeyRequest(request);
    }

    /**
     * 开始取消连续包月，请求取消接口
     */
    public synchronized void startCancel(YWDataRequest request) {
        // Same opening as startPay, but continues with the contract cancellation request instead
        // of the key request.
        YWLog.d(TAG, "YWPayManager startCancel");
        request.setPayStep(0);
        request.getLinkCallback().showPayDialog(request);
        startCancelRequest(request);
    }

    /**
     * 请求key，网络接口
     */
    private synchronized void startKeyRequest(final YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager startKeyRequest isCancel : " + request.isCancel());
        // A cancelled request ends here with no callback to the caller.
        if (request.isCancel()) {
            return;
        }
        final Context context = request.getActivity().getApplicationContext();
        UrlManager.getPayJson(context);
        if (!YWNetUtil.isOnline(context)) {
            handleNetError(ResponseError.CODE.NoConnectionError, 1, request);
            return;
        }
        // Exceptions while building the key parameters are only printed; execution continues with
        // whatever keyParams holds.
        String keyParams = null;
        try {
            keyParams = UrlManager.getKeyParams(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YWLog.d(TAG, "YWPayManager startKeyRequest keyParams : " + keyParams);
        request.setPayStep(1);
        // Taken before the request so both listener outcomes can pass it to the beacon report
        // along with the body or error name.
        final long startTime = System.currentTimeMillis();
        Request keyRequest = new Request<BaseResponse>(context);
        keyRequest.url(UrlManager.getKeyUrl(request.getYwEnv()))
                .postContent(keyParams)
                .clazz(BaseResponse.class)
                .cache(false)
                .tag("key")
                .listener(new ResponseListener<BaseResponse>() {
                    @Override
                    public void loadFinish(String content, long duringTime) {
                        YWBeaconUtil.onUserAction("YWPAY_NET_REQUEST_KEY", true, startTime, content, request.getUploadInfo());
                        handleKeyFinish(content, request);
                    }

                    @Override
                    public void loadError(ResponseError.CODE code) {
                        YWBeaconUtil.onUserAction("YWPAY_NET_REQUEST_KEY", false, startTime, code.name(), request.getUploadInfo());
                        handleNetError(code, 1, request);
                    }
                });
        // The Request object is stored on the data request before it is executed.
        request.setKeyRequest(keyRequest);
        keyRequest.exec();
    }

    /**
     * 请求key接口完成
     */
    private void handleKeyFinish(String response, YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager handleKeyFinish");
        YWLog.d(TAG, "YWPayManager handleKeyFinish response : " + response);
        request.setPayStep(2);
        Context context = request.getActivity().getApplicationContext();
        UrlManager.getPayJson(context);
        try {
            KeyResponse keyResponse = YWDataUtil.parseKeyData(response);
            if (keyResponse.getResultCode() != 0) {
                handleResult(-107, YWViewUtil.getString(context, "ywpay_key_response_code_error") + keyResponse.getResultMsg(), request);
            } else if (keyResponse.getData() == null) {
                handleResult(-108, YWViewUtil.getString(context, "ywpay_key_response_data_error"), request);
            } else {
                Key key = keyResponse.getData();
                YWLog.d(TAG, "YWPayManager handleKeyFinish keyId : " + key.getKeyId());
                YWLog.d(TAG, "YWPayManager handleKeyFinish publicKey : " + key.getPublicKey());
                startOrderRequest(keyResponse, request);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            handleResult(-109, YWViewUtil.getString(context, "ywpay_key_response_parse_exception"), request);
        }
    }

    /**
     * 开始下单
     */
    private synchronized void startOrderRequest(final KeyResponse keyResponse, final YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager startOrderRequest isCancel : " + request.isCancel());
        if (request.isCancel()) {
            return;
        }
        final Context context = request.getActivity().getApplicationContext();
        UrlManager.getPayJson(context);
        if (!YWNetUtil.isOnline(context)) {
            handleNetError(ResponseError.CODE.NoConnectionError, 2, request);
            return;
        }

        String orderCreateParams = null;
        try {
            orderCreateParams = UrlManager.getOrderCreateParams(request, keyResponse.getData());
        } catch (Exception e) {
            e.printStackTrace();
            YWLog.d(TAG, "YWPayManager startOrderRequest e : " + e.getMessage());
            handleResult(-200, YWViewUtil.getString(context, "ywpay_order_param_error"), request);
            return;
        }
        request.setPayStep(3);
        final long startTime = System.currentTimeMillis();
        Request orderRequest = new Request<BaseResponse>(context);
        orderRequest.url(UrlManager.getOrderCreateUrl(request.getYwEnv()))
                .clazz(BaseResponse.class)
                .postContent(orderCreateParams)
                .cache(false)
                .tag("order")
                .listener(new ResponseListener<BaseResponse>() {
                    @Override
                    public void loadFinish(String s, long duringTime) {
                        YWBeaconUtil.onUserAction("YWPAY_NET_REQUEST_ORDER", true, startTime, s, request.getUploadInfo());
                        handleOrderFinish(s, keyResponse.getData(), request);
                    }

                    @Override
                    public void loadError(ResponseError.CODE code) {
                        YWBeaconUtil.onUserAction("YWPAY_NET_REQUEST_ORDER", false, startTime, code.name(), request.getUploadInfo());
                        handleNetError(code, 2, request);
                    }
                });
        request.setOrderRequest(orderRequest);
        orderRequest.exec();
    }

    /**
     * Stage 4: parses the order reply using the key's public key. The order number is stored
     * before the result code is checked, so even a failed reply leaves it on the request for the
     * statistics map. A valid, signature-checked reply yields the payment token passed to
     * startPlatformPay.
     */
    private void handleOrderFinish(String response, Key key, YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager handleOrderFinish");
        YWLog.d(TAG, "YWPayManager handleOrderFinish response : " + response);
        request.setPayStep(4);
        Context context = request.getActivity().getApplicationContext();
        UrlManager.getPayJson(context);
        try {
            PlatformResponse orderResponse = YWDataUtil.parsePlatformData(response, key.getPublicKey());
            request.setOrderNum(orderResponse.getOrderNum());
            if (orderResponse.getResultCode() != 0) {
                // 下单业务异常
                String responseText = YWViewUtil.getString(context, "ywpay_order_response_code_error");
                // This one server code gets its own internal code: -10010006 becomes -212, which
                // handleResult maps to -6; every other non-zero code becomes -207 and then -1.
                if (orderResponse.getResultCode() == -10010006) {
                    handleResult(-212, responseText + orderResponse.getResultMsg(), request);
                } else {
                    handleResult(-207, responseText + orderResponse.getResultMsg(), request);
                }
            } else if (orderResponse.getData() == null) {
                handleResult(-208, YWViewUtil.getString(context, "ywpay_order_response_data_error"), request);
            } else {
                PlatformData data = orderResponse.getData();
                // A reply that parsed but fails the signature check stops with -211, which the
                // caller sees as -1.
                if (!data.isSignOk()) {
                    handleResult(-211, YWViewUtil.getString(context, "ywpay_order_response_sign_error"), request);
                    return;
                }
                YWLog.d(TAG, "YWPayManager handleOrderFinish data : " + data.getData());
                startPlatformPay(data.getData(), request);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            handleResult(-209, YWViewUtil.getString(context, "ywpay_order_response_parse_exception"), request);
        } catch (Exception e) {
            e.printStackTrace();
            handleResult(-210, YWViewUtil.getString(context, "ywpay_order_response_sign_exception"), request);
        }
    }

    /**
     * 请求待支付渠道支付
     */
    private synchronized void startPlatformPay(String payToken, final YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager startPlatformPay");
        Context context = request.getActivity().getApplicationContext();
        UrlManager.getPayJson(context);
        YWPayBaseChannel payChannel = request.getPayChannel();
        payChannel.setPayChannelListener(new YWPayBaseChannel.PayChannelListener() {
            @Override
            public void onPlatformPayFinish(final YWPayChannelResult result) {
                YWLog.d(TAG, "YWPayManager onPlatformPayFinish");
                // Step 6 marks that the channel reported back. Only a successful payment
                // (resultCode 0) with product sending enabled stores the result, shows the product
                // dialog and schedules the product query after getWaitProductTime milliseconds;
                // every other outcome is finished at once with product code 3.
                request.setPayStep(6);
                if (result.resultCode == 0
                        && payHandler != null
                        && request.isSendProductRequest()) {
                    request.setPayResult(result);
                    request.getLinkCallback().showProductDialog(request);
                    payHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getInstance().startProductRequest(result, request);
                        }
                    }, request.getWaitProductTime());
                } else {
                    handlePlatformPayFinish(result, request);
                }
            }
        });
        try {
            request.setPayStep(5);
            payChannel.toPay(request.getActivity(), payToken);
            request.getLinkCallback().hidePayDialog();
        } catch (Exception e) {
            e.printStackTrace();
            handleResult(-303, YWViewUtil.getString(request.getActivity().getApplicationContext(), "ywpay_platform_pay_exception"), request);
        }
    }

    /**
     * 待支付渠道支付回调，开通产品请求接口
     */
    public synchronized void startProductRequest(final YWPayChannelResult result, final YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager startSendProductRequest isCancel : " + request.isCancel());
        if (request.isCancel()) {
            return;
        }
        Context context = request.getActivity().getApplicationContext();
        UrlManager.getPayJson(context);
        if (!YWNetUtil.isOnline(context)) {
            handlePlatformPayFinish(result, request);
            return;
        }
        String queryOrderUrl = null;
        try {
            queryOrderUrl = UrlManager.getQueryOrderUrl(request.getOrderNum(), request.getUserGuid(), request.getChannelType(), request.getYwEnv());
        } catch (Exception e) {
            e.printStackTrace();
            YWLog.d(TAG, "YWPayManager startSendProductRequest e : " + e.getMessage());
            handlePlatformPayFinish(result, request);
            return;
        }
        request.setPayStep(7);
        final long startTime = System.currentTimeMillis();
        Request queryOrderRequest = new Request<BaseResponse>(context);
        queryOrderRequest.url(queryOrderUrl)
                .clazz(BaseResponse.class)
                .cache(false)
                .tag("product")
                .listener(new ResponseListener<BaseResponse>() {
                    @Override
                    public void loadFinish(String response, long duringTime) {
                        YWBeaconUtil.onUserAction("YWPAY_NET_REQUEST_PRODUCT", true, startTime, response, request.getUploadInfo());
                        handleProductFinish(response, result, request);
                    }

                    @Override
                    public void loadError(ResponseError.CODE code) {
                        YWBeaconUtil.onUserAction("YWPAY_NET_REQUEST_PRODUCT", false, startTime, code.name(), request.getUploadInfo());
                        handlePlatformPayFinish(result, request);
                    }
                });
        request.setProductRequest(queryOrderRequest);
        queryOrderRequest.exec();
    }

    /**
     * 请求开通产品接口完成
     */
    private void handleProductFinish(String response, YWPayChannelResult result, YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager handleProductFinish");
        YWLog.d(TAG, "YWPayManager handleProductFinish response : " + response);
        request.setPayStep(8);
        try {
            SendProductResponse productResponse = YWDataUtil.parseProductData(response);
            if (productResponse.getResultCode() != 0) {
                handlePlatformPayFinish(result, request);
            } else if (productResponse.getData() == null) {
                handlePlatformPayFinish(result, request);
            } else {
                SendProductInfo data = productResponse.getData();
                int status = data.getStatus();
                YWLog.d(TAG, "YWPayManager handleProductFinish status : " + status);
                if (status == 1) {
                    handlePlatformPayFinish(result, 2, request);
                } else if (status == 2) {
                    handlePlatformPayFinish(result, 0, request, data);
                } else if (status == 4) {
                    handlePlatformPayFinish(result, 1, request);
                } else {
                    handlePlatformPayFinish(result, request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            handlePlatformPayFinish(result, request);
        }
    }

    /**
     * 请求取消连续包月网络接口
     */
    public synchronized void startCancelRequest(final YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager startSendProductRequest isCancel : " + request.isCancel());
        if (request.isCancel()) {
            return;
        }
        Context context = request.getActivity().getApplicationContext();
        UrlManager.getPayJson(context);
        final YWPayChannelResult result = new YWPayChannelResult();
        if (!YWNetUtil.isOnline(context)) {
            handleNetError(ResponseError.CODE.NoConnectionError, 3, request);
            return;
        }
        String cancelContractUrl = null;
        try {
            cancelContractUrl = UrlManager.getCancelContractUrl(request);
        } catch (Exception e) {
            e.printStackTrace();
            YWLog.d(TAG, "YWPayManager startCancelRequest e : " + e.getMessage());
            handleResult(-200, YWViewUtil.getString(context, "ywpay_order_param_error"), request);
            return;
        }
        request.setPayStep(7);
        final long startTime = System.currentTimeMillis();
        Request cancelRequest = new Request<BaseResponse>(context);
        cancelRequest.url(cancelContractUrl)
                .clazz(BaseResponse.class)
                .cache(false)
                .tag("cancel")
                .listener(new ResponseListener<BaseResponse>() {
                    @Override
                    public void loadFinish(String response, long duringTime) {
                        // The beacon event name and the stored-request slot are shared with the
                        // product query stage.
                        YWBeaconUtil.onUserAction("YWPAY_NET_REQUEST_PRODUCT", true, startTime, response, request.getUploadInfo());
                        handleCancelFinish(response, request);
                    }

                    @Override
                    public void loadError(ResponseError.CODE code) {
                        YWBeaconUtil.onUserAction("YWPAY_NET_REQUEST_PRODUCT", false, startTime, code.name(), request.getUploadInfo());
                        handleNetError(code, 3, request);
                    }
                });
        // The cancel request is kept in the same slot the product query uses.
        request.setProductRequest(cancelRequest);
        cancelRequest.exec();
    }

    /**
     * 请求取消连续包月网络接口完成
     */
    private void handleCancelFinish(String response, YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager handleCancelFinish");
        YWLog.d(TAG, "YWPayManager handleCancelFinish response : " + response);
        request.setPayStep(8);
        try {
            BaseResponse baseResponse = YWDataUtil.parseProductData(response);
            handleResult(baseResponse.getResultCode(), baseResponse.getResultMsg(), request);
        } catch (Exception e) {
            e.printStackTrace();
            handleResult(-209, YWViewUtil.getString(request.getActivity().getApplicationContext(), "ywpay_order_response_parse_exception"), request);
        }
    }

    /**
     * 网络错误回调
     *
     * @param from 1 key接口，2 下单接口，其他为取消接口
     */
    private void handleNetError(ResponseError.CODE code, int from, YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager handleNetError");
        int resultCode;
        if (from == 1) {
            resultCode = -106;
        } else if (from == 2) {
            resultCode = -206;
        } else {
            resultCode = -5;
        }
        Context context = request.getActivity().getApplicationContext();
        String resultMsg = YWViewUtil.getString(context, "ywpay_net_error");
        if (code == null) {
            handleResult(resultCode, resultMsg, request);
            return;
        }
        switch (code) {
            case NoConnectionError:
                if (from == 1) {
                    resultCode = -101;
                } else if (from == 2) {
                    resultCode = -201;
                }
                resultMsg = YWViewUtil.getString(context, "ywpay_net_no_connection_error");
                break;
            case TimeoutError:
                if (from == 1) {
                    resultCode = -102;
                } else if (from == 2) {
                    resultCode = -202;
                }
                resultMsg = YWViewUtil.getString(context, "ywpay_net_timeout_error");
                break;
            case ClientError:
                if (from == 1) {
                    resultCode = -103;
                } else if (from == 2) {
                    resultCode = -203;
                }
                resultMsg = YWViewUtil.getString(context, "ywpay_net_client_error");
                break;
            case ServerError:
                if (from == 1) {
                    resultCode = -104;
                } else if (from == 2) {
                    resultCode = -204;
                }
                resultMsg = YWViewUtil.getString(context, "ywpay_net_server_error");
                break;
            case AuthFailureError:
                if (from == 1) {
                    resultCode = -105;
                } else if (from == 2) {
                    resultCode = -205;
                }
                resultMsg = YWViewUtil.getString(context, "ywpay_net_auth_failure_error");
                break;
            case NetworkError:
                if (from == 1) {
                    resultCode = -106;
                } else if (from == 2) {
                    resultCode = -206;
                }
                resultMsg = YWViewUtil.getString(context, "ywpay_net_network_error");
                break;
        }
        YWLog.d(TAG, "YWPayManager handleNetError resultMsg : " + resultMsg);
        handleResult(resultCode, resultMsg, request);
    }

    /**
     * 待支付页面，支付返回，或取消返回
     */
    public void handlePlatformPayFinish(YWPayChannelResult payChannelResult, YWDataRequest request) {
        handlePlatformPayFinish(payChannelResult, 3, request);
    }

    /**
     * 根据payChannelResult创建YWPayResponse，并回调
     */
    private void handlePlatformPayFinish(YWPayChannelResult payChannelResult, int productCode, YWDataRequest request) {
        handlePlatformPayFinish(payChannelResult, productCode, request, null);
    }

    /**
     * 根据payChannelResult创建YWPayResponse，并回调
     *
     * @param product 若开通接口 status==2，会有余币和奖励券值
     */
    private void handlePlatformPayFinish(YWPayChannelResult payChannelResult, int productCode, YWDataRequest request, SendProductInfo product) {
        YWLog.d(TAG, "YWPayManager handlePlatformPayFinish productCode : " + productCode);
        YWPayResponse payResponse = new YWPayResponse();
        payResponse.resultCode = payChannelResult.resultCode;
        payResponse.resultMsg = payChannelResult.resultMsg;
        payResponse.orderNum = request.getOrderNum();
        payResponse.payChannel = payChannelResult.payChannel;
        payResponse.productCode = productCode;
        payResponse.realRechargeNum = payChannelResult.realRechargeNum;
        payResponse.extendInfo = payChannelResult.extendInfo;
        payResponse.errorCode = payChannelResult.errorCode;
        payResponse.errorMsg = payChannelResult.errorMsg;
        if (product != null) {
            payResponse.ywAmount = product.getYwAmount();
            payResponse.ywCouponAmount = product.getYwCouponAmount();
        }
        handleResult(payResponse, request);
    }

    /**
     * 根据错误码回调
     */
    public void handleResult(int resultCode, String resultMsg, YWDataRequest request) {
        YWPayResponse payResponse = new YWPayResponse();
        payResponse.resultCode = resultCode;
        payResponse.resultMsg = resultMsg;
        handleResult(payResponse, request);
    }

    /**
     * 映射错误码，回调，打点
     */
    private synchronized void handleResult(YWPayResponse payResponse, YWDataRequest request) {
        YWLog.d(TAG, "YWPayManager handleResult");
        YWLog.d(TAG, "YWPayManager handleResult response : " + payResponse.toString());
        request.getLinkCallback().hideProductDialog();
        int resultCode = payResponse.getResultCode();
        // Connection, timeout and generic network failures from the key and order stages, plus
        // -25, are grouped as -5.
        if (resultCode == -101
                || resultCode == -102
                || resultCode == -106
                || resultCode == -201
                || resultCode == -202
                || resultCode == -206
                || resultCode == -25) {
            payResponse.resultCode = -5;
        } else if (resultCode == -13
                || resultCode == -23) {
            payResponse.resultCode = -3;
        } else if (resultCode == -212) {
            payResponse.resultCode = -6;
        } else if (resultCode < -100 || resultCode == -21) {
            payResponse.resultCode = -1;
        }
        request.getLinkCallback().payFinish(payResponse, request);
        // Parameter errors (-2) and -4 reach the callback but are not sent to statistics.
        if (resultCode == -4
                || resultCode == -2) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("resultCode", "" + resultCode);
        map.put("resultMsg", "" + payResponse.resultMsg);
        map.put("errorCode", "" + payResponse.errorCode);
        map.put("errorMsg", "" + payResponse.errorMsg);
        map.put("appId", "" + request.getAppId());
        map.put("areaId", "" + request.getAreaId());
        // HashMap accepts null values, so these two entries can be null, while the concatenated
        // entries above turn a null into the text "null".
        map.put("userGuid", request.getUserGuid());
        map.put("openId", request.getOpenId());
        String orderNum = request.getOrderNum();
        map.put("orderId", TextUtils.isEmpty(orderNum) ? "" : orderNum);
        YWStatistics.getInstance().statEvent("" + payResponse.resultCode, map, request.getYwEnv());
    }
}
