/*
 * Declares an inner, non-static task type that is a ReaderProtocolJSONTask bound at construction
 * to a URL and a result listener, so creating one needs a loader instance.
 */
package com.qq.reader.module.feed.loader;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class CardNavigationBarLoader {

    public class RequestReaderProtocolJSONTask extends ReaderProtocolJSONTask {
        public RequestReaderProtocolJSONTask(String url, ReaderJSONNetTaskListener readerJSONNetTaskListener) {
            super(readerJSONNetTaskListener);
            setUrl(url);
        }
    }
}
