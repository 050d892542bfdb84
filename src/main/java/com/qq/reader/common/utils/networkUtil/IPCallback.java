/*
 * Callback that receives a start message and a result string as plain text.
 */
package com.qq.reader.common.utils.networkUtil;

public interface IPCallback
{

    public abstract void onResult(String result);

    public abstract void onStart(String message);
}
