package com.qq.reader.bookhandle.download.task.state;

/**
 * What can be done to a download task; TaskManager.doTask turns an action into the task's next
 * state.
 */
public enum TaskActionEnum {
    /** 开始下载（任务进入队列） */
    Start,
    /** 开始接收数据 */
    Receive,
    /** 暂停 */
    Pause,
    /** 继续 */
    Resume,
    /** 重新下载 */
    Restart,
    /** 删除 */
    Remove,
    /** 下载完成（文件已安装到位） */
    Finish,
    /** 出错 */
    Err,
    /** 安装完成 */
    InstallComplete,
    /** 挂起（如网络断开） */
    Deactivate,
    /** 恢复挂起的任务 */
    Activate
}
