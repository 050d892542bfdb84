/*
 * Receives the WeChat SDK's payment callback and forwards the outcome to AbsPayActivity. onCreate
 * and onNewIntent each pass their intent to wxApi, which reports back through onResp. onResp turns
 * a pay response's error code into payResult, starts AbsPayActivity with it, then closes itself.
 * Responses of other types are ignored and leave this activity open.
 */
package com.ixlefen.paylibraryunit.pay.channel.callback.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pay.state.PayInfo;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixlefen.paylibrary.channel.YWPayChannelResult;
import com.ixlefen.paylibrary.utils.YWLog;
import com.ixlefen.paylibraryunit.R;
import com.ixlefen.paylibraryunit.activity.AbsPayActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	public IWXAPI wxApi;

	public YWPayChannelResult payResult = new YWPayChannelResult();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// onNewIntent relies on wxApi having been created here.
		wxApi = WXAPIFactory.createWXAPI(this, PayInfo.text);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Keeps getIntent returning the newest intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			payResult.payChannel = getString(R.string.yw_pay_wxpay_name);
			// For example, ERR_USER_CANCEL gives -3, and any code other than ERR_OK or cancel
			// gives -1.
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				payResult.resultCode =  0;
				String extraStr = ((PayResp) resp).extData;
				YWLog.d("PayResp", extraStr);
			} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				payResult.resultCode =  -3;
			}else{
				payResult.resultCode =  -1;
			}
			Intent intent = new Intent();
			// AbsPayActivity receives channel type 2 together with payResult.
			intent.putExtra("channelType", 2);
			intent.putExtra("result", payResult);
			intent.setClass(this, AbsPayActivity.class);
			startActivity(intent);
			finish();
		}
	}

}
