package com.huawei.hmf.tasks;

/**
 * Stand-in for the Huawei HMS core task API (com.huawei.hmf.tasks), which no registry serves.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
