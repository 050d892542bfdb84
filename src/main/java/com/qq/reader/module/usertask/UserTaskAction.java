/*
 * Carries the task type and result listener for one task request; UserTaskManager.getTasks reads
 * the type to build the request and reads the listener at each response.
 */
package com.qq.reader.module.usertask;

public class UserTaskAction {

    public final static int TYPE_TODAY_ALL = 0;
    public final static int TYPE_TODAY_COMPLETE_NOT_REWARDED = 1;
    public final static int TYPE_YESTERDAY_COMPLETE_NOT_REWARDED = 2;
    public final static int TYPE_YESTERDAY_ALL = 3;

    /**
     * The single constructor always overwrites this default.
     */
    protected int mTaskType = TYPE_TODAY_ALL;
    protected UserTaskListener mListener;

    public UserTaskAction(int type) {
        mTaskType = type;
    }

    public int getTaskType() {
        return mTaskType;
    }

    public void setTaskType(int type) {
        mTaskType = type;
    }

    public void setListener(UserTaskListener listener) {
        mListener = listener;
    }

    public UserTaskListener getListener() {
        return mListener;
    }
}
