package com.qq.reader.cservice.cloud;

/**
 * Life cycle of a queued cloud sync action.
 */
public enum CloudActionEnum {
    Prepared,
    Running,
    Success,
    Failed,
    Canceled
}
