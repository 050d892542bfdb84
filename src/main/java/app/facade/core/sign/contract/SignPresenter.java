/*
 * Presenter contract the sign views call into: wiring listeners, redrawing the panel from a
 * SignInfo, sending sign requests, and handling button clicks and resume.
 */
package app.facade.core.sign.contract;

import android.app.Activity;

import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.module.Signup.bean.SignInfo;

public interface SignPresenter extends BaseContract.BasePresenter {
	void registerListener();

	void refreshSignPanel(SignInfo info);

	void requestSignDays(int[] signDays, int requestType);

	void requestSignUp(String postData, String contentType);

	void onButtonClick(String buttonText, String url, Activity activity);

	void onResume();
}
