/*
 * Declares the model, presenter and view roles of the sign-in feature and the callbacks between
 * them. The model reports results through an OnSignUpInfoListener set with setListener. Each
 * report is tagged with an int requestType and carries either a data object or an error code.
 * Advertising data goes instead to a listener passed with each getExternalAdvData call. Presenter
 * and View each have three sub-interfaces, and those of View add screen-specific methods. Types
 * nested in an interface are implicitly public and static.
 */
package com.qq.reader.module.Signup;

import android.app.Activity;

import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.module.Signup.bean.GiftItem;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.module.Signup.bean.SignReward;
import sign.model.SignVideoAdvConfig;

import java.util.ArrayList;

public interface SignupContract
{
    interface Model extends BaseContract.BaseModel
    {
        interface OnSignUpInfoListener
        {
            /**
             * data is typed Object, so the receiver has to choose the cast from requestType.
             */
            void onSignUpReturned(int requestType, Object data);

            void onSignUpError(int requestType, int errorCode);
        }

        interface OnGetAdvInfoListener
        {
            /**
             * Carries the exception along with the error code, which onSignUpError does not.
             */
            void OnGetAdvInfoError(int errorCode, Exception e);

            /**
             * 设置激励视频数据
             *
             * @param requestType
             * @param rewardVodVideo
             */
            void OnGetAdvInfoReturned(int requestType, SignVideoAdvConfig rewardVodVideo);
        }

        /**
         * set model listener
         *
         * @param listener
         */
        void setListener(OnSignUpInfoListener listener);

        /**
         * 获取签到数据
         *
         * @param requestType
         */
        void getSignupInfo(int requestType);

        /**
         * 签到领取
         *
         * @param ids
         * @param flag
         */
        void signUp(int[] ids, int flag);

        /**
         * 幸运领取
         */
        void drawLucky();

        void getExternalAdvData(OnGetAdvInfoListener listener);

        void getLotteryInfo();

        /**
         * 将签到信息缓存
         */
        void saveSignInfoCache();

        SignInfo getSignInfoCache();

        void clearDataCache();

        void commitInfo(String alipay, String name);

        ArrayList<GiftItem> getDrawGiftInfoCache();

    }

    /**
     * PresenterBookShelf and PresenterMy add nothing, so any Presenter implementation satisfies
     * them, and each only gives the same contract a separate type.
     */
    interface PresenterBookShelf extends Presenter
    {
    }

    interface PresenterMy extends Presenter
    {
    }

    interface PresenterDetail extends Presenter
    {
        void onSundayViewClick();
    }

    /**
     * It is declared after its sub-interfaces, which Java allows. Here getExternalAdvData takes no
     * listener, unlike the Model method of the same name.
     */
    interface Presenter extends BaseContract.BasePresenter
    {
        /**
         * 刷新UI
         */
        void refresh();

        /**
         * 签到
         *
         * @param ids
         * @param flag
         */
        void signUp(int[] ids, int flag);

        /**
         * 获取签到数据
         */
        void getSignupInfo(int type);

        /**
         * 根据signinfo  刷新
         */
        void refreshSignUpPanel(SignInfo info);

        /**
         * 幸运领取
         */
        void getLotteryInfo();

        void getExternalAdvData();

        void commitInfo(String alipay, String name);

        /**
         * 改变签到按钮状态
         */
        void changeSignBtnState(SignInfo signInfo);

        /**
         * 签到按钮点击事件
         */
        void onClick_SignButton(String title, String content, Activity activity);
    }

    interface View extends BaseContract.BaseView
    {
        /**
         * 刷新签到天数视图
         *
         * @param signInfo
         */
        int refreshDaysView(SignInfo signInfo);

        /**
         * 展示视频广告
         *
         * @param chapterId
         * @param rewardVodVideo
         */
        void showBookDigestAdv(int chapterId, SignVideoAdvConfig rewardVodVideo);

        /**
         * The two overloads take either a resource id or ready text.
         */
        void showToast(int resId);

        void showToast(String message);

        void showResignTipsWindow(SignInfo signInfo);

        /**
         * 刷新签到
         */
        void showSignButtonNormal();

        void showSignButtonAlready();

        void showSignButtonText(String text);

        /**
         * 展示签到成功
         */
        void showSignUpOkWindow(SignItem signReward);

        /**
         * 重复签到的提示
         */
        void showSignUpRedundantWindow();

        /**
         * 需要充值的提示
         */
        void showPayNeedChargeWindow();

        /**
         * 展示幸运领取
         *
         * @param signItem
         */
        void showLuckyDrawDialog(boolean isFreeDrawChance, SignItem signItem,
                                 ArrayList<GiftItem> gifts, SignInfo signInfo);

        /**
         * 展示补签成功
         *
         * @param signItem
         */
        void showResignOkWindow(SignReward signItem);

        /**
         * 幸运领取剩余
         */
        void showLuckyDrawRedundantWindow();

        void loginWithTask(ILoginNextTask nextTask);

        /**
         * 签到的按钮模拟一次点击
         */
        void signButtonPerformClick();

        /**
         * 展示设置用户信息
         */
        void showCommitUserInfoWindow();


    }

    /**
     * The refreshDaysView redeclaration keeps the same signature, so implementers gain no new duty
     * from it.
     */
    interface ViewDetail extends View
    {
        /**
         * 隐藏文字
         */
        void hideSignTips();

        @Override
        int refreshDaysView(SignInfo signInfo);

        /**
         * showSignTips is declared here and again in BookShelfView rather than in View, so ViewMy
         * implementations need not provide it.
         */
        void showSignTips(String tips);
    }

    interface ViewMy extends View
    {

    }

    /**
     * View's showSignUpOkWindow takes a SignItem, and this interface adds an overload taking a
     * SignReward, so an implementation must provide both.
     */
    interface BookShelfView extends View
    {
        /**
         * 刷新书架
         */
        void refreshBookShelf();

        void showSignTips(String tips);

        void showSignButton(String month, String day, boolean isLucky);

        /**
         * Two overloads follow, one without arguments and one taking an int type.
         */
        void showSignButtonResign();

        void showSignButtonResign(int type);

        void showSignButtonDraw();

        /**
         * 展示签到成功
         */
        void showSignOkWindow(SignReward signItem);

        void showSignButtonObtainPrize();

        void getNewUserGift(int code, int type);

        void goSignWithReadTimeTowLevel(int second, boolean signSuccess);

        /**
         * 展示签到成功
         */
        void showSignUpOkWindow(SignReward signItem);


    }
}
