/*
 * Model contract for sign-in: request methods start work, and answers come back through the one
 * ResultCallback2 given to setCallback, tagged with a request code the caller switches on.
 * Per-item video ad configs arrive through a separate ResultListener.
 */
package app.facade.core.sign.contract;

import sign.model.SignPrize;
import sign.model.SignVideoAdvConfig;

import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.module.Signup.bean.SignInfo;

import java.util.ArrayList;

public interface SignModel extends BaseContract.BaseModel {

	///////////////////////////////////////////////////////////////////////////
	// 签到结果相关
	///////////////////////////////////////////////////////////////////////////
	void setCallback(ResultCallback2 signUpResult);
	/**
	 * SignPresenterImpl reads request code 0 as sign status, 1 as a sign result and 3 as the sign
	 * record list.
	 */
	public interface ResultCallback2 {
		// resultCode是否成功
		void onSignUpResultCode(int requestCode, int resultCode);
		// 当获取到信息后
		void onSignUpReturned(int requestCode, Object object);
	}

	void requestSignUp(final String postData, final String cotentType);
	void requestSignDays(final int[] signDay, final int requestType);
	void requestSignRecord();
	void requestSignStatus();

	// 清除缓存
	void clearSignCache();

	// 重新加载签到数据
	void reloadSignData();

	// 获取签到数据
	SignInfo getSignInfo();

	// 获取签到列表
	ArrayList<SignPrize> getSignItems();

	// 签到
	void signWithType(int reportType);

	void setListener(ResultListener listener);
	interface ResultListener {
		void onItemResult(int position, SignVideoAdvConfig result);
	}
}
