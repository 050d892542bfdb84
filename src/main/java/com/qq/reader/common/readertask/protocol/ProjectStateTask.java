/*
 * Builds a request that reports a project's state, choosing the address by type.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ProjectStateTask extends ReaderProtocolJSONTask {
    public ProjectStateTask(
            ReaderJSONNetTaskListener readerJSONNetTaskListener, int type,
            String projectId) {
        super(readerJSONNetTaskListener);
        // Only type 10 sets an address, appending "id=" and the project id. Other types leave mUrl
        // as the superclass set it.
        switch (type) {
            case 10:
                this.mUrl = ServerUrl.UPLOAD_PROJECT_STATE＿URL + "id=" + projectId;
                break;
        }
    }

}
