package com.qq.reader.module.bookstore.qnative;

import android.os.Bundle;

import app.facade.click.ItemClickContext;

import com.qq.reader.adv.JumpAction;

/**
 * The action bound to a store item: its parameters (getActionParams) name the page to open, and
 * executing it hands them to the page host (ItemClickContext.doFunction), which opens the page.
 */
public class NativeAction extends JumpAction {

    public NativeAction(Bundle params) {
        super(params);
    }

    /**
     * Opens the target of the action through the host.
     */
    public void doExecute(ItemClickContext from) {
        if (from != null) {
            from.doFunction(getActionParams());
        }
    }

    /**
     * The server URL of the action's page: url itself, subclasses append their parameters.
     */
    public String buildUrl(String url) {
        return url;
    }
}
