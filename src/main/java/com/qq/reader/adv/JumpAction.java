/*
 * Holds the parameters of a jump action in a Bundle.
 */
package com.qq.reader.adv;

import android.os.Bundle;

/**
 * 专项跳转动作数据模型
 *
 */
public class JumpAction {

    protected Bundle mActionParams = null;

    public JumpAction() {
        this(null);
    }

    public JumpAction(Bundle actionParams) {
        // A null argument becomes an empty Bundle, so the field starts out non-null.
        if (actionParams != null) {
            mActionParams = actionParams;
        } else {
            mActionParams = new Bundle();
        }
    }

    /**
     * Returns the held Bundle itself, so a caller's changes alter this action.
     */
    public synchronized Bundle getActionParams() {
        return mActionParams;
    }

}
