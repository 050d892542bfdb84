/*
 * Progress dialog subclass created with a null argument to its parent.
 */
package com.qq.reader.view;

public class LoginLoadingDialog extends ReaderProgressDialog {

    protected LoginLoadingDialog() {
        super(null);
    }

}
