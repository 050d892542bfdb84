/*
 * Receives a fetched user-task result; from the fetcher, a false flag always comes with a null
 * bean.
 */
package usertask;

import com.qq.reader.module.usertask.UserTaskBean;

public interface UserTaskCallback {
    void onResult(UserTaskBean response, boolean isOk);
}
