/*
 * Implements the debug hooks as no-ops: it keeps only the name passed to the base constructor and
 * ignores all three callbacks.
 */
package com.qq.reader.common.readertask;

import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

public class DebugTaskProcessImpl extends DebugTaskProcess {

    public DebugTaskProcessImpl(String name) {
        super(name);
    }

    @Override
    public void postConnect() {
    }

    @Override
    public void preConnect(ReaderProtocolTask task, byte[] content) {
    }

    @Override
    public void readConnect(byte[] readNetData) {
    }
}
