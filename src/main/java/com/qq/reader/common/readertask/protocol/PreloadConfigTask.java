/*
 * Builds a typed-response request for preloading/config with the uid appended. The class passed in
 * goes to ReaderResponseTask along with the listener.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderResponseTask;
import com.qq.reader.core.readertask.tasks.ReaderResponseTaskListener;

public class PreloadConfigTask<T> extends ReaderResponseTask {

    public PreloadConfigTask(Class<T> mT, ReaderResponseTaskListener readerOnTaskLinstener, String uid) {
        super(mT, readerOnTaskLinstener);
        this.mUrl = ServerUrl.DOMAINNAME_ANDROID_READER + "preloading/config?uid=" + uid;
    }
}
