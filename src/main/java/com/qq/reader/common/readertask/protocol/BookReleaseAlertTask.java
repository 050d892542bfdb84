package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

import java.net.URLEncoder;

/**
 * Asks to be told when a book the search did not find is listed: posts the book name and the
 * author name the reader typed; the answer is {"code":0} or a code with "errmsg".
 */
public class BookReleaseAlertTask extends ReaderProtocolJSONTask {

    public BookReleaseAlertTask(String bookName, String authorName, ReaderJSONNetTaskListener listener) {
        super(listener);
        mUrl = ServerUrl.PROTOCOL_SERVER_URL + "book/releaseAlert";
        mRequest = "bookname=" + encode(bookName) + "&authorname=" + encode(authorName);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getRequestMethod() {
        return METHOD_POST;
    }
}
