/*
 * Sets the request URL to the common service's checkupdate endpoint, passing the current app
 * version as the c_version query parameter.
 */
package com.qq.reader.common.upgrade.protocol;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class CheckForceUpgradeTask extends ReaderProtocolJSONTask {
    public CheckForceUpgradeTask() {
        this.mUrl = ServerUrl.COMMON_SERVICE_URL + "checkupdate?c_version=" + CommonConfig.getVersion();
    }
}
