/*
 * Runs a payment through a separate channel activity. platformPay parses the parameter string into
 * a map, and startHuaweiPay copies its fields into a Bundle with a result receiver and launches
 * YWPayChannelActivity. Later the receiver's listener maps the returned code into the shared
 * result and calls platformPayFinish. The result object and the params map are instance fields
 * reused across payments, so values from an earlier payment stay unless they are overwritten.
 */
package pay.huawei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixlefen.paylibrary.channel.YWPayBaseChannel;
import com.ixlefen.paylibrary.channel.YWPayChannelResult;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibrary.utils.YWViewUtil;
import com.ixlefen.paylibraryunit.channel.YWPayChannelActivity;
import com.ixlefen.paylibraryunit.channel.YWPayChannelReceiver;

import java.util.Map;

/**
* 类说明：华为支付
 */
public class HuaweiPayChannel extends YWPayBaseChannel {

	public String tag = HuaweiPayChannel.class.getSimpleName();
	
	public YWPayChannelResult result = new YWPayChannelResult();
	/**
	 * Holds the parsed parameters of the latest platformPay call.
	 */
	public Map<String, String> params;
	
	@Override
	public void platformPay(String payParams) {
		params = parseData(payParams);
		startHuaweiPay(params);
	}
	
	/**********************************************/
	/******************* 华为支付 *******************/
	/**********************************************/
	public final void startHuaweiPay(Map<String, String> params){
    	// Without a usable Activity the payment finishes at once with -302. The message stays null
    	// when activity is null, because there is no context to look the text up in.
    	if(activity == null || !(activity instanceof Activity)){
    		result.resultCode = -302;
    		result.resultMsg = activity == null ? null : YWViewUtil.getString(activity.getApplicationContext(), "ywpay_platform_pay_param_error_activity");
    		platformPayFinish(result);
    		return;
    	}
    	Bundle bundle = new Bundle();
    	// A missing map key is stored as a null extra, and the extra named sign is filled from the
    	// hwSign key.
    	bundle.putString("merchantId", params.get("merchantId"));
		bundle.putString("applicationID", params.get("applicationID"));
		bundle.putString("amount", params.get("amount"));
		bundle.putString("productName", params.get("productName"));
		bundle.putString("productDesc", params.get("productDesc"));
		bundle.putString("requestId", params.get("requestId"));
		bundle.putString("sdkChannel", params.get("sdkChannel"));
		bundle.putString("merchantName", params.get("merchantName"));
		bundle.putString("serviceCatalog", params.get("serviceCatalog"));
		bundle.putString("url", params.get("url"));
		bundle.putString("extReserved",params.get("extReserved"));
		bundle.putString("tradeType", params.get("tradeType"));
		bundle.putString("productType", params.get("productType"));
		bundle.putString("sign", params.get("hwSign"));
		YWLog.d(tag, "YWPaySubChannel gotoHuaweiPay merchantId : " + params.get("merchantId")
				+", amount : " + params.get("amount")
				+", productName : " + params.get("productName")
				+", productDesc : " + params.get("productDesc")
				+", requestId : " + params.get("requestId")
				+", sdkChannel : " + params.get("sdkChannel")
				+", merchantName : " + params.get("merchantName")
				+", serviceCatalog : " + params.get("serviceCatalog")
				+", url : " + params.get("url")
				+", extReserved : " + params.get("extReserved")
				+", tradeType : " + params.get("tradeType")
				+", productType : " + params.get("productType")
				+", sign : " + params.get("hwSign")
				+", applicationID : " + params.get("applicationID"));
		// The main-looper Handler makes onResult run on the main thread.
		receiver = new YWPayChannelReceiver(new Handler(Looper.getMainLooper()));
		receiver.setResultListener(callback);
		bundle.putParcelable("resultReceiver", receiver);
    	
		Intent intent = new Intent(activity, YWPayChannelActivity.class);
    	intent.putExtras(bundle);
    	activity.startActivity(intent);
	}
	//华为接收器
	public YWPayChannelReceiver receiver;
	/**
	 * Maps the returned code: 3000 becomes 0, 2000 becomes -23, and any other code becomes -21.
	 * For example, 3000 with success false still gives 0, but with the sign-error message.
	 */
	public YWPayChannelReceiver.ResultListener callback = new YWPayChannelReceiver.ResultListener() {
		
		@Override
		public void onResult(int resultCode, Bundle data) {
			YWLog.i(tag, "hwReceiver code : " + resultCode);
			// The error fields are updated only when data is present, so a null bundle leaves the
			// values from an earlier payment.
			if(data != null){
				result.errorCode = data.getString("errorCode");
				result.errorMsg = data.getString("errorMsg");
			}
			if(resultCode == 3000){
				result.resultCode = 0;
				if(data != null && data.getBoolean("success")){
					result.resultMsg = YWViewUtil.getString(activity.getApplicationContext(), "ywpay_platform_pay_third_success");
				}else{
					result.resultMsg = YWViewUtil.getString(activity.getApplicationContext(), "ywpay_platform_pay_third_success_and_sign_error");
				}
				// When data is null, the order details keep their previous values.
				if(data != null){
					result.orderNum = 			data.getString("orderNum");
					result.realRechargeNum =	data.getString("realRechargeNum");
					result.userName = 			data.getString("userName");
					result.time =				data.getString("time");
				}
			}else if(resultCode == 2000){
				result.resultCode = -23;
				result.resultMsg = YWViewUtil.getString(activity, "ywpay_platform_pay_third_cancel");
			}else{
				result.resultCode = -21;
				result.resultMsg = YWViewUtil.getString(activity, "ywpay_platform_pay_third_error");
			}
			platformPayFinish(result);
			if(receiver != null){
				// Detaches this listener from the receiver once the result has been reported.
				receiver.setResultListener(null);
			}
		}
	};
	
}
