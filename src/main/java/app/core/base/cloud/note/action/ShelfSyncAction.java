/*
 * Cloud action whose method is "sync", built with fixed constructor arguments.
 */
package app.core.base.cloud.note.action;

import app.cloud.sync.CloudAction;

/**
 * 书架整体与云端同步，立即执行
 */
public class ShelfSyncAction extends CloudAction {

    public ShelfSyncAction() {
        super(-1, 1, 1, 0);
        this.method = "sync";
    }
}
