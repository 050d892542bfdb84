/*
 * Holds the mutable state of one payment flow: user and order identity, amounts, the chosen pay
 * channel and its result, the network requests in flight, and the callbacks to notify. Every field
 * is public and also reachable through a getter and setter, so both routes read and write the same
 * state. payStep records how far the flow has got, and handleUserCancel reads it to cancel the
 * matching request and pass the outcome to YWPayManager, either as result -13 or as a platform-pay
 * finish.
 */
package com.ixlefen.paylibrary;

import android.app.Activity;

import com.ixlefen.paylibrary.channel.YWPayBaseChannel;
import com.ixlefen.paylibrary.channel.YWPayChannelResult;
import com.ixlefen.paylibrary.net.Request;
import com.ixlefen.paylibrary.net.response.BaseResponse;

public class YWDataRequest {
    public int appId;
    public int areaId;
    public int channelId;
    public int channelType;
    public boolean isCancel;
    public int payStep;
    public boolean payRunning;
    public String accessToken;
    public String ywkey;
    public String orderNum;
    public String contractType;
    public String source;
    public String userGuid;
    public String openId;
    public int productType;
    public double amount;
    public int ywAmount;
    public int ywEnv;
    public int userType;
    public String rechargeUnit;
    public String imei;
    public String tradeType;
    public String extendInfo;
    public String deviceType;
    public String userIp;
    public String appVersion;
    public Activity activity;
    public long waitProductTime;
    public boolean sendProductRequest;
    public YWPayBaseChannel payChannel;
    public YWPayChannelResult payResult;
    /**
     * Within this class the request slots are used only by handleUserCancel, which cancels
     * keyRequest at step 1, orderRequest at step 3 and productRequest at step 7; channelRequest is
     * stored but not cancelled here.
     */
    public Request<BaseResponse> channelRequest;
    public Request<BaseResponse> productRequest;
    public Request<BaseResponse> orderRequest;
    public Request<BaseResponse> keyRequest;
    public String uploadInfo;
    public YWPayCallback callback;
    public YWLinkCallback linkCallback;

    /**
     * Identity and type ints start at -1 and text fields start at the empty string rather than
     * null, so getUploadInfo prints nothing instead of "null" for unset text. orderNum, ywEnv,
     * waitProductTime, activity, the channel, the result, the requests and the callbacks keep Java
     * defaults (null, 0 or false).
     */
    public YWDataRequest() {
        this.appId = -1;
        this.areaId = -1;
        this.userGuid = "";
        this.accessToken = "";
        this.ywkey = "";
        this.openId = "";
        this.channelType = -1;
        this.channelId = -1;
        this.productType = -1;
        this.amount = 0.0D;
        this.ywAmount = 0;
        this.userType = -1;
        this.source = "";
        this.rechargeUnit = "";
        this.imei = "";
        this.userIp = "";
        this.extendInfo = "";
        this.deviceType = "";
        this.tradeType = "";
        this.appVersion = "";
        // Null marks the summary as not yet built; getUploadInfo fills it on its first call.
        this.uploadInfo = null;
        this.contractType = "";
        // Step 0 is the earliest stage handleUserCancel handles: a cancel there reports -13
        // without cancelling any request.
        this.payStep = 0;
        this.payRunning = false;
        this.isCancel = false;
        // Unlike payRunning and isCancel, this flag starts as true.
        this.sendProductRequest = true;
    }

    public int getAppId() {
        return this.appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getAreaId() {
        return this.areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getUserGuid() {
        return this.userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getYwkey() {
        return this.ywkey;
    }

    public void setYwKey(String ywkey) {
        this.ywkey = ywkey;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getContractType() {
        return this.contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getChannelType() {
        return this.channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getChannelId() {
        return this.channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getProductType() {
        return this.productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public double getAmount() {
        return this.amount;
    }

    /**
     * Two amounts are kept side by side, a double amount and an int ywAmount; only ywAmount goes
     * into getUploadInfo.
     */
    public int getYwAmount() {
        return this.ywAmount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setYwAmount(int ywAmount) {
        this.ywAmount = ywAmount;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRechargeUnit() {
        return this.rechargeUnit;
    }

    public void setRechargeUnit(String rechargeUnit) {
        this.rechargeUnit = rechargeUnit;
    }

    public String getTradeType() {
        return this.tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getExtendInfo() {
        return this.extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getYwEnv() {
        return this.ywEnv;
    }

    public void setYwEnv(int ywEnv) {
        this.ywEnv = ywEnv;
    }

    public String getUserIp() {
        return this.userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public long getWaitProductTime() {
        return this.waitProductTime;
    }

    public void setWaitProductTime(long waitProductTime) {
        this.waitProductTime = waitProductTime;
    }

    public boolean isSendProductRequest() {
        return this.sendProductRequest;
    }

    public void setSendProductRequest(boolean sendProductRequest) {
        this.sendProductRequest = sendProductRequest;
    }

    public YWPayBaseChannel getPayChannel() {
        return this.payChannel;
    }

    public void setPayChannel(YWPayBaseChannel payChannel) {
        this.payChannel = payChannel;
    }

    public YWPayChannelResult getPayResult() {
        return this.payResult;
    }

    public void setPayResult(YWPayChannelResult payResult) {
        this.payResult = payResult;
    }

    public Request<BaseResponse> getChannelRequest() {
        return this.channelRequest;
    }

    public void setChannelRequest(Request<BaseResponse> channelRequest) {
        this.channelRequest = channelRequest;
    }

    public Request<BaseResponse> getProductRequest() {
        return this.productRequest;
    }

    public void setProductRequest(Request<BaseResponse> productRequest) {
        this.productRequest = productRequest;
    }

    public Request<BaseResponse> getOrderRequest() {
        return this.orderRequest;
    }

    public void setOrderRequest(Request<BaseResponse> orderRequest) {
        this.orderRequest = orderRequest;
    }

    public Request<BaseResponse> getKeyRequest() {
        return this.keyRequest;
    }

    public void setKeyRequest(Request<BaseResponse> keyRequest) {
        this.keyRequest = keyRequest;
    }

    /**
     * Builds a pipe-separated summary of appId, areaId, source, userGuid, openId, ywAmount and
     * imei on the first call, then returns the cached string on every later call, so field changes
     * made after that call do not show unless uploadInfo is set back to null. For example, appId 5
     * and areaId 2 with all other fields at their constructor defaults give "5 | 2 |  |  |  | 0 |
     * |". A string field set to null is appended as the text "null".
     */
    public String getUploadInfo() {
        if (this.uploadInfo == null) {
            this.uploadInfo = "";
            this.uploadInfo = this.uploadInfo + this.appId + " | ";
            this.uploadInfo = this.uploadInfo + this.areaId + " | ";
            this.uploadInfo = this.uploadInfo + this.source + " | ";
            this.uploadInfo = this.uploadInfo + this.userGuid + " | ";
            this.uploadInfo = this.uploadInfo + this.openId + " | ";
            this.uploadInfo = this.uploadInfo + this.ywAmount + " | ";
            this.uploadInfo = this.uploadInfo + this.imei + " |";
        }

        return this.uploadInfo;
    }

    public YWPayCallback getCallback() {
        return this.callback;
    }

    public void setCallback(YWPayCallback callback) {
        this.callback = callback;
    }

    public YWLinkCallback getLinkCallback() {
        return this.linkCallback;
    }

    public void setLinkCallback(YWLinkCallback linkCallback) {
        this.linkCallback = linkCallback;
    }

    /**
     * Routes a user cancel by payStep: at 0 it reports -13 at once; at 1 and 3 it first cancels
     * keyRequest or orderRequest, then reports -13 with msg; at 6 it calls handlePlatformPayFinish
     * with the stored payResult, and at 7 it first cancels productRequest and then does the same.
     * msg is passed only on the -13 paths, any other step such as 2, 4 or 5 does nothing, and
     * isCancel is not touched here.
     */
    public void handleUserCancel(String msg) {
        int cStep = this.getPayStep();
        if (cStep == 0) {
            YWPayManager.getInstance().handleResult(-13, msg, this);
        } else if (cStep == 1) {
            // A null slot is skipped and the result is still reported.
            if (this.keyRequest != null) {
                this.keyRequest.cancel("key");
            }

            YWPayManager.getInstance().handleResult(-13, msg, this);
        } else if (cStep != 3) {
            // Steps 6 and 7 finish through the platform path with payResult, which stays null if
            // no result was ever stored.
            if (cStep == 6) {
                YWPayManager.getInstance().handlePlatformPayFinish(this.payResult, this);
            } else if (cStep == 7) {
                if (this.productRequest != null) {
                    this.productRequest.cancel("product");
                }

                YWPayManager.getInstance().handlePlatformPayFinish(this.payResult, this);
            }
        } else {
            if (this.orderRequest != null) {
                this.orderRequest.cancel("order");
            }

            YWPayManager.getInstance().handleResult(-13, msg, this);
        }

    }

    /**
     * Only the values 0, 1, 3, 6 and 7 change what handleUserCancel does; the setter accepts any
     * int without checking.
     */
    public int getPayStep() {
        return this.payStep;
    }

    public void setPayStep(int payStep) {
        this.payStep = payStep;
    }

    public boolean isPayRunning() {
        return this.payRunning;
    }

    /**
     * payRunning and isCancel are only stored and returned; no other method in this class consults
     * them.
     */
    public void setPayRunning(boolean payRunning) {
        this.payRunning = payRunning;
    }

    public boolean isCancel() {
        return this.isCancel;
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }
}
