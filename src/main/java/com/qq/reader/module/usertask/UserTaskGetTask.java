/*
 * Request task that reads the user-task list, choosing query flags from the holder's code. Code 1
 * adds receiving=true, code 2 adds prev=true&receiving=true, code 3 adds prev=true, and any other
 * code uses the base URL as is.
 */
package com.qq.reader.module.usertask;

import usertask.UserTaskCallbackHolder;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class UserTaskGetTask extends ReaderProtocolJSONTask {
    public UserTaskGetTask(ReaderJSONNetTaskListener readerTaskListener, UserTaskCallbackHolder userTaskCallbackHolder) {
        super(readerTaskListener);
        mUrl = ServerUrl.USERTASK;
        // The holder must be non-null, because its code is read directly.
        if (userTaskCallbackHolder.getCode() == 1) {
            mUrl += "?receiving=true";
        } else if (userTaskCallbackHolder.getCode() == 2) {
            mUrl += "?prev=true&receiving=true";
        } else if (userTaskCallbackHolder.getCode() == 3) {
            mUrl += "?prev=true";
        }
    }
}
