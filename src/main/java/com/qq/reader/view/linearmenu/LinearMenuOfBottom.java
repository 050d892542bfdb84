/*
 * Plain base menu with its adapter initialized; the second constructor sets nightMode before
 * initAdapter runs.
 */
package com.qq.reader.view.linearmenu;

import android.app.Activity;

public class LinearMenuOfBottom extends LinearBaseMenu {
    public LinearMenuOfBottom(Activity context) {
        super(context);
        initAdapter();
    }

    public LinearMenuOfBottom(Activity context, boolean nightMode)
    {
        super(context);
        this.nightMode = nightMode;
        initAdapter();
    }
}
