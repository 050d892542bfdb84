package com.qq.reader.view;

import app.reader.dialog2.AppDialog;

/**
 * Name of {@link AppDialog} used by the older screens.
 */
public interface IAlertDialog extends AppDialog {
}
