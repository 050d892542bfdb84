/*
 * Database task that empties the discovery cache table in one delete, logs any failure instead of
 * rethrowing it, and always closes the shared helper afterwards.
 */
package com.qq.reader.module.discovery.db;

import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.tencent.mars.xlog.Log;

public class DiscoveryDBManager$2 extends ReaderDBTask {
    public final DiscoveryDBManager this$0;

    public DiscoveryDBManager$2(DiscoveryDBManager manager) {
        this.this$0 = manager;
    }

    @Override
    public void run() {
        // Runs the base task's run before the delete.
        super.run();
        try {
            DiscoveryDBManager.getDbHelper().getWritableDatabase().execSQL("delete from discovery");
        } catch (Exception e) {
            Log.e("DB", "delFindPageCache with exception : " + e.getMessage());
        } finally {
            DiscoveryDBManager.getDbHelper().close();
        }
    }
}
