/*
 * Runs one payment through the HMS pay API inside a short-lived activity. onCreate reads the order
 * fields from the intent extras and connects a HuaweiApiClient. A successful connection builds a
 * PayReq and calls pay, and the returned status opens the payment screen. Its outcome comes back
 * through onActivityResult, where a completed payment is signature-checked over its sorted fields.
 * Results go to the caller's ResultReceiver with code 3000 for a completed payment, 2000 for a
 * cancel and 1000 for failures, and each send finishes the activity.
 */
package com.ixlefen.hw.paylibrary.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.ixlefen.paylibrary.utils.YWLog;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 支付渠道Activity
 */

public class YWPayChannelActivity extends Activity {
	public static final String TAG = YWPayChannelActivity.class.getSimpleName();
	//支付请求码
	private final int REQ_CODE_PAY = 4001;
	/**
	 * Extra key holding the resolution outcome code when the error-resolution request returns.
	 */
	public static final String EXTRA_RESULT = "intent.extra.RESULT";
	/**
	 * HMS错误解决请求码，也用作失败结果码
	 */
	private static final int REQUEST_HMS_RESOLVE_ERROR = 1000;
	//默认验签公钥，未传入publicKey时使用
	private static String PK ="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhyzAr4GRibidiK2Y64BdHBF0da+mQJu6VQNwUoRTUu9nTvNgSVQnPiLY1E4Vm8KOrIdzDPaRpQc7t6+8yKUSzAYS+GQjKdrQtMKe7fJP/KzZ7ZXqrsXSOZwyJo3Js3Lnpcq3X/WkBjQFiYlh6sQDSUFtylbN7Sf/OM1kXxf02TAhYu1BCEwAXzAnSAVTaaXOCrcf3amzZzSYFFIaYl4CZkie5xf5r42ISpfRUn6Pm3dQY7N+8+Bxa8YqC68DxO4ZNtjft2bGduo4Le8rHe3JtcaWbgp+2RiSFxJZYgk8j0VwwlY9xb1sPducn+rOHOTFon39PJTHqMt4iqc8noLLjwIDAQAB";
	/**
	 * Order fields from the launching intent, read by createPayReq and later for publicKey during
	 * verification.
	 */
	private Bundle bundle;
	/**
	 * Target of every send. Without it, onCreate finishes before connecting.
	 */
	private ResultReceiver resultReceiver;
	private HuaweiApiClient client;
	/**
	 * Set by both send overloads so that onDestroy does not add a second, cancel result.
	 */
	private boolean resultSent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bundle = getIntent().getExtras();
		resultReceiver = (ResultReceiver) getIntent().getParcelableExtra("resultReceiver");
		// With no receiver there is nobody to report to, so the activity finishes without
		// connecting. resultReceiver is then null, so onDestroy sends nothing.
		if (bundle == null || resultReceiver == null) {
			YWLog.e(TAG, "onCreate Fail to get result receiver from incoming intent! Pay canceled!");
			finish();
			return;
		}

		// The connection outcome arrives on failedListener or callbacks, and pay is started only
		// from onConnected.
		client = new HuaweiApiClient.Builder(this)
				//设置支付API
				.addApi(HuaweiPay.PAY_API)
				//连接失败监听
				.addOnConnectionFailedListener(failedListener)
				//连接建立监听
				.addConnectionCallbacks(callbacks)
				.build();
		//建立连接
		client.connect(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disconnects both a live connection and one still being set up.
		if (client != null && (client.isConnected() || client.isConnecting())) {
			client.disconnect();
		}
		// Finishing without any result having been sent, for example when the user leaves before a
		// result arrives, is reported as a cancel with code 2000 and an empty errorCode. A destroy
		// that is not finishing sends nothing.
		if (resultReceiver != null && !resultSent && isFinishing()) {
			send(2000, "", "pay canceled");
		}
	}

	HuaweiApiClient.OnConnectionFailedListener failedListener = new HuaweiApiClient.OnConnectionFailedListener() {
		//当与华为支付服务的连接失败时触发。
		@Override
		public void onConnectionFailed(ConnectionResult connectionResult) {
			YWLog.i(TAG, "HuaweiApiClient连接失败，错误码：" + connectionResult.getErrorCode());
			//错误可由用户解决时，调用resolveError进行处理
			if (HuaweiApiAvailability.getInstance().isUserResolvableError(connectionResult.getErrorCode())) {
				HuaweiApiAvailability.getInstance().resolveError(YWPayChannelActivity.this, connectionResult.getErrorCode(), REQUEST_HMS_RESOLVE_ERROR);
			} else {
				send(REQUEST_HMS_RESOLVE_ERROR, connectionResult.getErrorCode() + "", "connection fail");
			}
		}
	};

	HuaweiApiClient.ConnectionCallbacks callbacks = new HuaweiApiClient.ConnectionCallbacks() {
		//当与华为支付服务的连接成功时触发。
		@Override
		public void onConnected() {
			YWLog.i(TAG, "HuaweiApiClient 连接成功");
			//调用支付接口；

			pay();
		}

		@Override
		public void onConnectionSuspended(int cause) {
			// While the activity is not finishing, a suspended connection is retried, and
			// onConnected then calls pay again. Otherwise the suspension cause is reported as a
			// failure.
			if (YWPayChannelActivity.this != null && !YWPayChannelActivity.this.isFinishing()){
				//开发者调用connect尝试重新连接。
				client.connect(YWPayChannelActivity.this);
			} else {
				send(REQUEST_HMS_RESOLVE_ERROR, String.valueOf(cause), "connection Suspended");
			}
			YWLog.i(TAG, "HuaweiApiClient 连接断开");
		}
	};

	/**
	 * 执行支付操作
	 */
	private void pay() {
		// Without a connection this reconnects instead of paying, and the payment is retried from
		// onConnected.
		if (!client.isConnected()) {
			YWLog.i(TAG, "支付失败，原因：HuaweiApiClient未连接");
			client.connect(this);
		} else {
			//构建支付请求对象
			PayReq payReq = createPayReq();
			//发送支付请求
			HuaweiPay.HuaweiPayApi.pay(client, payReq).setResultCallback(new PayResultCallback());
		}
	}

	/**
	 * 构造PayReq
	 */
	private PayReq createPayReq() {
		// Copies the order fields from the extras as they are. sdkChannel must be a decimal
		// string, because a missing or non-numeric value makes parseInt throw.
		PayReq payReq = new PayReq();
		//商品名称
		payReq.productName = bundle.getString("productName");
		//商品描述
		payReq.productDesc =bundle.getString("productDesc");
		//商户号
		payReq.merchantId = bundle.getString("merchantId");
		//应用ID
		payReq.applicationID = bundle.getString("applicationID");
		//支付金额
		payReq.amount = bundle.getString("amount");
		//商户订单号
		payReq.requestId = bundle.getString("requestId");
		//渠道号
		payReq.sdkChannel = Integer.parseInt(bundle.getString("sdkChannel"));
		//商户回调Url
		payReq.url = bundle.getString("url");
		//支付签名，验签使用
		payReq.sign = bundle.getString("sign");

		payReq.merchantName = bundle.getString("merchantName");
		payReq.serviceCatalog =bundle.getString("serviceCatalog");
		payReq.extReserved = bundle.getString("extReserved");
		return payReq;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Two request codes return here: REQ_CODE_PAY from the payment screen, and 1000 from the
		// HMS error resolution started in onConnectionFailed.
		if (requestCode == REQ_CODE_PAY) {
			if (resultCode == Activity.RESULT_OK) {
				//从支付结果页面返回，处理支付结果。
				PayResultInfo payResultInfo = HuaweiPay.HuaweiPayApi.getPayResultInfoFromIntent(data);
				if (payResultInfo != null) {
					//验签
					Map<String, Object> map = new HashMap<String, Object>();
					// Return code 0 is a completed payment. The seven fields put below form the
					// content that the signature covers.
					if (payResultInfo.getReturnCode() == 0) {
						//认证参数必须按照如下规则加入到map中，进行验签
						map.put("returnCode", payResultInfo.getReturnCode());
						map.put("userName", payResultInfo.getUserName());
						map.put("orderID", payResultInfo.getOrderID());
						map.put("amount", payResultInfo.getAmount());
						map.put("errMsg", payResultInfo.getErrMsg());
						map.put("time", payResultInfo.getTime());
						map.put("requestId", payResultInfo.getRequestId());
						//排序拼接待签名字符串
						String params = getNoSign(map);
						// A caller-supplied publicKey takes precedence; an absent or empty one
						// falls back to PK.
						String publicKey = bundle.getString("publicKey");
						if (TextUtils.isEmpty(publicKey)) {
							publicKey = PK;
						}
						//验签
						boolean reVal = doCheck(params, payResultInfo.getSign(), publicKey);
						//验签结果
						if (reVal) {
							YWLog.i(TAG, "支付成功");
						} else {
							YWLog.i(TAG, "支付成功，但是签名验证失败");
						}
						//用户名称
						YWLog.i(TAG,
								"商户名称: " + payResultInfo.getUserName());
						//订单号
						YWLog.i(TAG,
								"订单编号: " + payResultInfo.getOrderID());
						//支付金额
						YWLog.i(TAG,
								"支付金额: " + payResultInfo.getAmount());
						//交易时间格式
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
						// time is parsed as epoch milliseconds only for the log line. A
						// non-numeric value is logged raw and does not change the result sent.
						String time = payResultInfo.getTime();
						// 时间格式校验
						if (time != null) {
							try {
								long tLong = Long.valueOf(time);
								String tStr = dateFormat.format(new Date(tLong));
								YWLog.i(TAG,
										"交易时间: " + tStr);
							} catch (NumberFormatException e) {
								YWLog.i(TAG,
										"交易时间解析出错 time: " + time);
							}
						}
						//用户订单号
						YWLog.i(TAG,
								"商户订单号: " + payResultInfo.getRequestId());
						// This local bundle shadows the field. Code 3000 is sent for return code 0
						// whatever the signature check gives, and the success extra carries that
						// check's outcome for the receiver.
						Bundle bundle = new Bundle();
						{
							bundle.putString("errorCode", payResultInfo.getReturnCode() + "");
							bundle.putString("errorMsg", payResultInfo.getErrMsg());
							bundle.putString("orderNum", payResultInfo.getRequestId());
							bundle.putString("realRechargeNum", payResultInfo.getAmount());
							bundle.putString("userName", payResultInfo.getUserName());
							bundle.putString("time", payResultInfo.getTime());
							bundle.putBoolean("success", reVal);
						}
						send(3000, bundle);

					} else if (30000 == payResultInfo.getReturnCode()) {
						//用户取消，无需提示用户。
						YWLog.i(TAG,
								"支付失败：用户取消" +payResultInfo.getErrMsg());
						// Return code 30000 is a user cancel and maps to 2000. Any other non-zero
						// return code is sent as a failure with result code 1000.
						send(2000, payResultInfo.getReturnCode() + "", payResultInfo.getErrMsg());
					} else {
						YWLog.i(TAG, "支付失败：" + payResultInfo.getErrMsg());
						send(REQUEST_HMS_RESOLVE_ERROR, payResultInfo.getReturnCode() + "", payResultInfo.getErrMsg());
					}
				} else if (resultCode == 1) {
					YWLog.i(TAG,
							"pay for first");
				} else {
					YWLog.i(TAG, "payResultInfo is null");
					send(REQUEST_HMS_RESOLVE_ERROR, resultCode + "", "pay error payResultInfo is null");
				}
			} else {
				// Any result other than RESULT_OK from the payment screen is sent as a failure
				// carrying that result code.
				YWLog.i(TAG, "resultCode为0, 用户未登录 开发者可以处理用户不登录事件");
				send(REQUEST_HMS_RESOLVE_ERROR, resultCode + "", "pay error");
			}
		} else if (requestCode == REQUEST_HMS_RESOLVE_ERROR) {
			// Huawei Apk error resolved.
			if (resultCode == Activity.RESULT_OK) {
				// Code 0 means the error was resolved and triggers a reconnect unless one is
				// already under way. Code 13 is sent as a cancel (2000); 8 and any other value are
				// sent as failures (1000).
				int errorCode = data.getIntExtra(EXTRA_RESULT, 0);
				if (errorCode == 0) {
					YWLog.i(TAG, "错误成功解决");
					//错误成功解决了，则重新连接，连接成功会回调onConnect
					if (!client.isConnecting() && !client.isConnected()) {
						client.connect(this);
					}
					//解决错误过程被用户取消
				}else if (errorCode==13) {
					YWLog.i(TAG,
							"解决错误过程被用户取消");
					send(2000, errorCode + "", "connection resolve fail for cancel");
				}else if(errorCode==8){
					YWLog.i(TAG,
							"发生内部错误，重试可以解决");
					send(REQUEST_HMS_RESOLVE_ERROR, errorCode + "", "connection resolve fail for internal error");
				}else {
					YWLog.i(TAG,
							"未知返回码");
					send(REQUEST_HMS_RESOLVE_ERROR, errorCode + "", "connection resolve fail for no");
				}
			} else {
				// Huawei Apk error fail to resolve.
				YWLog.i(TAG,
						"调用解决方案发生错误");
				send(REQUEST_HMS_RESOLVE_ERROR, resultCode + "", "connection resolve fail");
			}
		}
	}

	/**
	 * Failure and cancel path: both strings travel under the errorCode and errorMsg keys of a
	 * fresh bundle.
	 */
	private void send(int resultCode, String errorCode, String errorMsg) {
		Bundle data = new Bundle();
		{
			data.putString("errorCode", errorCode);
			data.putString("errorMsg", errorMsg);
		}
		// Marked before delivering so that the finish() below does not also make onDestroy report
		// a cancel.
		resultSent = true;
		resultReceiver.send(resultCode, data);
		finish();
	}

	private void send(int resultCode, Bundle data) {
		resultSent = true;
		resultReceiver.send(resultCode, data);
		finish();
	}

	//排序拼接待签名字符串
	private String getNoSign(Map<String, Object> map) {
		YWLog.d(TAG, "getNoSign");
		// Joins key=value pairs with & in ascending key order, with no leading & on the first
		// pair. For example, amount 1.00 and time 5 give amount=1.00&time=5. Non-string values go
		// through String.valueOf, so a null value becomes the text null.
		StringBuffer content = new StringBuffer();
		List<String> keys = new ArrayList<String>(map.keySet());
		Collections.sort(keys);
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			Object value = map.get(key);
			String v = "";
			if (value instanceof String) {
				v = (String) value;
			} else {
				v = String.valueOf(value);
			}
			if (v != null) {
				content.append((i == 0 ? "" : "&") + key + "=" + v);
			}
		}
		return content.toString();
	}
	/**
	 * 验签具体实现，使用RSA2的非对称验签
	 *
	 * @param content
	 *            待验签字符串
	 * @param sign
	 *            签名
	 * @param publicKey
	 *            公钥
	 * @return 验签结果
	 */
	public static boolean doCheck(String content, String sign, String publicKey) {
		// Decodes publicKey from Base64 as an X.509 key and verifies the Base64 signature over the
		// UTF-8 bytes of content with SHA256withRSA. Each listed checked exception is logged and
		// leaves the result false.
		YWLog.d(TAG, "doCheck");
		boolean result = false;
		try {

			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
			PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

			Signature signature = Signature.getInstance("SHA256WithRSA");
			signature.initVerify(pubKey);
			signature.update(content.getBytes("utf-8"));
			result = signature.verify(Base64.decode(sign, Base64.DEFAULT));
		} catch (NoSuchAlgorithmException e) {
			YWLog.e(TAG, "doCheck NoSuchAlgorithmException" + e);
		} catch (InvalidKeySpecException ie) {
			YWLog.e(TAG, "doCheck InvalidKeySpecException" + ie);
		} catch (InvalidKeyException ie) {
			YWLog.e(TAG, "doCheck InvalidKeyException" + ie);
		} catch (SignatureException e) {
			YWLog.e(TAG, "doCheck SignatureException" + e);
		} catch (UnsupportedEncodingException e) {
			YWLog.e(TAG, "doCheck UnsupportedEncodingException" + e);
		}
		return result;
	}
	//支付结果回调类
	private class PayResultCallback implements ResultCallback<PayResult> {
		@Override
		public void onResult(PayResult result) {
			// Status code 0 means the pay call was accepted and its resolution opens the payment
			// screen, whose outcome returns under REQ_CODE_PAY. Any other status, or a failure to
			// launch the screen, is sent with result code 1000.
			Status status = result.getStatus();
			//根据状态码判断接口调用是否成功
			if (status.getStatusCode() == 0) {
				try {
					//通过startResolutionForResult将页面切换到支付页面
					status.startResolutionForResult(YWPayChannelActivity.this, REQ_CODE_PAY);
				} catch (IntentSender.SendIntentException exp) {
					YWLog.e(TAG, "启动支付失败" + exp.getMessage());
					send(REQUEST_HMS_RESOLVE_ERROR, status.getStatusCode() + "", "status start error");
				}

			} else {
				YWLog.i(TAG, "支付失败，原因 :" + status.getStatusCode());
				send(REQUEST_HMS_RESOLVE_ERROR, status.getStatusCode() + "", "status error");
			}
		}
	}
}
