/*
 * Sends an exception report to the upload-exception server address as a POST. The caller's string
 * becomes the raw request body, labelled as binary octet-stream rather than JSON, and the given
 * listener receives the outcome through the base task.
 */
package com.qq.reader.bookhandle.common.exception;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

public class UploadExceptionTask extends ReaderProtocolTask {
    public String mBody;
    
    /**
     * 构造一个上传异常信息的任务，携带上post body
     * @param nettasklistener
     * @param post_body
     */
    public UploadExceptionTask(ReaderNetTaskListener nettasklistener, String post_body) {
        super(nettasklistener);
        mUrl = ServerUrl.QQREADER_UPLOAD_EXCEPTION;
        mBody = post_body;
    }

    @Override
    public String getRequestContent() {
        // Returns the stored body unchanged, so a null post_body stays null here.
        return mBody;
    }
    
    @Override
    public String getContentType() {
        return "application/octet-stream";
    }
    
    @Override
    public String getRequestMethod() {
        return "POST";
    }
}
