/*
 * Declares the one callback that UserTaskManager.getTasks invokes with each result.
 */
package com.qq.reader.module.usertask;

/**
 * 监听用户任务相关数据回调.
 */

public interface UserTaskListener {

    void taskGetDone(UserTaskBean bean, boolean success);

}
