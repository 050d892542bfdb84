package com.huawei.hmf.tasks;

/**
 * Stand-in for the Huawei HMS core task API (com.huawei.hmf.tasks), which no registry serves.
 * Result of an asynchronous HMS call. Listeners added to a finished task are called on the main
 * thread, like the SDK does.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
