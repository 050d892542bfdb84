/*
 * Base menu with no header, just its adapter initialized.
 */
package com.qq.reader.view.linearmenu;

import android.app.Activity;

public class LinearMenuOfRank extends LinearBaseMenu {
    public LinearMenuOfRank(Activity context) {
        super(context);
        initAdapter();
    }
}
