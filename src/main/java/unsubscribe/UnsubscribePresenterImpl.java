/*
 * Presenter for the account-deletion page. It asks the repository for the user's assets or to
 * delete the account, then turns each asynchronous answer into view calls posted to the view's
 * handler. Deletion needs a logged-in user with a non-empty token. Success signs the user out,
 * closes the page and wipes local data; server error codes and transport failures both end in an
 * error toast.
 */
package unsubscribe;

import android.text.TextUtils;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;
import com.qq.reader.core.readertask.tasks.ReaderResponseTaskListener;
import com.qq.reader.module.unsubscribe.UnsubscribeView;
import com.qq.reader.module.unsubscribe.data.UserAssetsBean;
import com.qq.reader.module.unsubscribe.data.UserAssetsResponse;
import com.tencent.mars.xlog.Log;
import unsubscribe.response.UnsubscribeResponse;

public class UnsubscribePresenterImpl implements UnsubscribePresenter {
    /**
     * The runtime class name serves as the log tag in both failure callbacks.
     */
    public final String className = UnsubscribePresenterImpl.class.getName();
    public UnsubscribeView view;
    public UnsubscribeRepository model;

    public UnsubscribePresenterImpl(UnsubscribeView view, UnsubscribeRepository model) {
        this.view = view;
        this.model = model;
    }

    public void loadUserAssets() {
        model.loadUserAssets(new ReaderResponseTaskListener<UserAssetsResponse>() {
            @Override
            public void onResponse(UserAssetsResponse response) {
                // Data and code are read on the callback's thread; only the view calls are posted
                // to the view's handler.
                UserAssetsBean userAssetsBean = response.getData();
                final int code = response.getCode();
                getView().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Code -2 shows a toast with an empty message. Any other code, zero or
                        // not, goes to showAssets with the bean, so showAssets must handle
                        // non-zero codes itself.
                        if (code == -2) {
                            getView().showErrorToast(code, "");
                        } else {
                            getView().showAssets(code, userAssetsBean);
                        }
                    }
                });
            }

            @Override
            public void onFailed(final int errorCode, final String errorMsg) {
                // Transport failures pass the task's own error code and message to the toast,
                // unlike the empty message used for server codes.
                Log.i(getClassName(), "onFailed->errorCode:" + errorCode + ";errorMsg:" + errorMsg);
                getView().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getView().showErrorToast(errorCode, errorMsg);
                    }
                });
            }
        });
    }


    public void unsubscribe() {
        BaseUser user = BaseLoginManager.Companion.getLoginUser();
        // With no logged-in user, or a user whose token is empty, the method returns without any
        // view call, so the page shows nothing.
        if(user==null)
        {
            return ;
        }
        String token = user.getToken();

        if(TextUtils.isEmpty(token))
        {
            return ;
        }
        // The answer arrives on the task's thread, and every view call below is posted to the
        // view's handler.
        getModel().unsubscribe(token, new ReaderResponseTaskListener<UnsubscribeResponse>() {
            @Override
            public void onResponse(UnsubscribeResponse response) {
                final int code = response.getCode();
                getView().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 0 counts as success. Inside the posted runnable the app
                        // signs out, the page closes, then the disagreed-terms record is synced, then all local
                        // files are deleted.
                        if (code == 0) {
                            // the deleted account's session is gone with it: its keys go at once (logout clears them
                            // only when the revoke answers), so the home screen's sign-in makes a new session
                            com.qq.reader.common.login.LoginManager.logout();
                            new com.qq.reader.common.login.UserInfoManager(null).clearLoginInfo();
                            getView().closePage();
                            getModel().clearSubscriptionCache();
                            getModel().clearAppCache();
                        } else {
                            // Any non-zero code shows a toast with an empty message and leaves the
                            // user signed in and the page open.
                            getView().showErrorToast(code, "");
                        }
                    }
                });


            }

            @Override
            public void onFailed(final int errorCode, final String errorMsg) {
                Log.i(getClassName(), "onFailed->errorCode:" + errorCode + ";errorMsg:" + errorMsg);
                getView().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getView().showErrorToast(errorCode, errorMsg);
                    }
                });
            }
        });
    }


    @Override
    public void release() {

    }

    public UnsubscribeView getView() {
        return view;
    }

    public String getClassName() {
        return className;
    }


    public UnsubscribeRepository getModel() {
        return model;
    }
}
