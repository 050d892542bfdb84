package com.qq.reader.module.bookstore.qnative.net;

import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

/**
 * Loads the JSON of a native (store) url with a GET; the caller sets the url and registers the
 * listener that receives the text.
 */
public class NativeDataProtocolTask extends ReaderProtocolJSONTask {

    public static final String TASKNAME = "NativeDataProtocolTask";

    public NativeDataProtocolTask() {
        super();
    }

    @Override
    public String getTaskName() {
        return TASKNAME;
    }

    @Override
    public String getRequestMethod() {
        return METHOD_GET;
    }
}
