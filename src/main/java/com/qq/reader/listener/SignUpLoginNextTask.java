/*
 * Login follow-up task whose doTask does nothing unless an implementer overrides it.
 */
package com.qq.reader.listener;

import com.qq.reader.common.login.ILoginNextTask;

public interface SignUpLoginNextTask extends ILoginNextTask {

    @Override
    default void doTask(int loginType) {
    }

}
