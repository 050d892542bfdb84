/*
 * Implements the page-ready listener with an empty constructor and an empty callback, so the
 * activity and the ready page are both ignored.
 */
package bookstore.usercenter;

import com.qq.reader.activity.UserCenterNewActivity;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

public class UserCenterPageCallback implements UserCenterNewActivity.OnPageReadyListener {

    public UserCenterPageCallback(UserCenterNewActivity activity) {
    }

    @Override
    public void onPageReady(NativeBasePage page) {
    }
}
