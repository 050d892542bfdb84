package com.qq.reader.module.bookstore.qnative;

import android.os.Bundle;

import app.facade.click.ItemClickContext;

/**
 * A {@link NativeAction} under the names some cards use: getBundle for the action parameters and
 * execute to hand them to the page host.
 */
public class BindAction extends NativeAction {

    public BindAction(Bundle params) {
        super(params);
    }

    public Bundle getBundle() {
        return getActionParams();
    }

    public void execute(ItemClickContext from) {
        doExecute(from);
    }
}
