package com.qq.reader.module.bookstore.qnative.storage.disk;

/**
 * Both callbacks hand over an untyped Object, so the receiver has to cast it.
 */
public interface LoadDiskDataListener {

    /**
     * 回调数据
     * @param data
     */
    void onLoadSucess(Object data);

    /**
     * 回调数据失败
     * @param data
     */
    void onLoadFailed(Object data);
}
