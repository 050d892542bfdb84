/*
 * View contract the sign presenter drives: panel, messages, buttons, dialogs, per-item updates and
 * the login flow through requireLogin. Its default methods chain showSignFinished and
 * showLoginPrompt to hooks that do nothing unless a view overrides them.
 */
package app.facade.core.sign.contract;

import sign.model.SignPrize;
import sign.model.SignData;
import sign.model.SignVideoAdvConfig;

import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;

import java.util.ArrayList;

public interface SignView extends BaseContract.BaseView {

	/**
	 * SignPresenterImpl always passes false for signed, with a null signItem from the record list
	 * and the claimed item after a claim.
	 */
	void showSignPanel(boolean signed, SignItem signItem,ArrayList<SignPrize> signItems, SignInfo signInfo);

	int getSignDayStatus(SignInfo signInfo);

	void showMessageRes(int msg);

	void showSignMessage(String buttonText);

	void showSignButton();

	/**
	 * 签到完成；书架头部默认刷新签到状态
	 */
	default void showSignFinished() {
		refreshSignState();
	}

	default void refreshSignState() {
	}

	void showSignData(SignData signData);

	void showSignItem(SignItem signItem);

	void showSignInfo(SignInfo signInfo);

	void showRewardDialog();

	/**
	 * 需要登录后签到；书架头部默认隐藏签到按钮
	 */
	default void showLoginPrompt() {
		hideSignButton();
	}

	default void hideSignButton() {
	}

	void requireLogin(ILoginNextTask iLoginNextTask);

	void showToast(String msg);

	void showRetryPrompt();

	void showDrawnPanel();

	void showMakeupDialog();

	void updateSignItem(int pos, SignVideoAdvConfig result);
}
