/*
 * Wraps a built AlertDialog in MyReaderAlertDialog and supplies a fluent Builder. Titles,
 * messages, buttons, icon, view and listeners go straight to the inherited builder. List items,
 * the checked index and window gravity are held in Builder fields and applied only in create(), so
 * their setters can be called in any order before it. create() picks a single-choice or plain
 * list, wraps the built dialog and applies the gravity; show() does both steps and shows the
 * result.
 */
package com.qq.reader.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

/**
 * The app's alert dialog: {@link MyReaderAlertDialog} with a full builder (buttons, lists, icon,
 * view, placement).
 */
public class ReaderAlertDialog extends MyReaderAlertDialog implements IAlertDialog {

    public ReaderAlertDialog(AlertDialog dialog) {
        super(dialog);
    }

    /**
     * The platform dialog.
     */
    public android.app.Dialog getBaseDialog() {
        // Returns the wrapped dialog through the parent's getDialog().
        return getDialog();
    }

    public static class Builder extends MyReaderAlertDialog.Builder {

        public Context context;

        /**
         * 0 plain alert; other values are list styles (e.g. 3 bottom list, 5 checked list).
         */
        public int dialogType = 0;

        /**
         * NO_GRAVITY makes create() leave the window's own placement untouched.
         */
        public int gravity = Gravity.NO_GRAVITY;

        /**
         * -1 means nothing is checked. Any value of 0 or more makes create() build a single-choice
         * list.
         */
        public int checkedItem = -1;

        public CharSequence[] items;

        public DialogInterface.OnClickListener itemsListener;

        public Builder(Context context) {
            super(context);
            this.context = context;
        }

        public Builder(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }

        /**
         * Each setter writes to the inherited builder at once and returns this Builder, so chained
         * calls keep the subclass type.
         */
        @Override
        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public Builder setTitleRes(int titleId) {
            return setTitle(titleId);
        }

        @Override
        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        /**
         * A String argument picks the String overload above; this one takes other CharSequences,
         * such as styled text.
         */
        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public Builder setMessageRes(int messageId) {
            return setMessage(messageId);
        }

        public Builder setIcon(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * The single confirming button of a notice.
         */
        public Builder setConfirmButton(int textId, DialogInterface.OnClickListener listener) {
            // Routes through setPositiveButton, so the confirm button is the dialog's positive
            // button and is coloured as one by the styling helpers.
            return setPositiveButton(textId, listener);
        }

        public Builder setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        /**
         * Items are only stored here and reach the builder in create(). checkedItem is left as it
         * is, so setCheckedItem before or after still turns the list into single-choice.
         */
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemsListener = listener;
            return this;
        }

        /**
         * All three values are stored. A negative checkedItem here still yields a plain item list
         * in create().
         */
        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                            DialogInterface.OnClickListener listener) {
            this.items = items;
            this.checkedItem = checkedItem;
            this.itemsListener = listener;
            return this;
        }

        /**
         * Marks an item of setItems as checked.
         */
        public Builder setCheckedItem(int checkedItem) {
            this.checkedItem = checkedItem;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            builder.setOnCancelListener(listener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            builder.setOnDismissListener(listener);
            return this;
        }

        public Builder setDialogType(int type) {
            this.dialogType = type;
            return this;
        }

        public Builder setDeleteDialogOption(int type) {
            return setDialogType(type);
        }

        /**
         * Window gravity, e.g. Gravity.BOTTOM for a bottom list.
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public ReaderAlertDialog create() {
            // Lists are applied last, so the checked index from any setter order is known. For
            // example, items with checkedItem 2 become a single-choice list with the third row
            // checked, while checkedItem -1 gives a plain list.
            if (items != null) {
                if (checkedItem >= 0) {
                    builder.setSingleChoiceItems(items, checkedItem, itemsListener);
                } else {
                    builder.setItems(items, itemsListener);
                }
            }
            ReaderAlertDialog dialog = new ReaderAlertDialog(builder.create());
            // Gravity is set on the window before the dialog is shown, and only when a window
            // exists.
            if (gravity != Gravity.NO_GRAVITY && dialog.dialog.getWindow() != null) {
                dialog.dialog.getWindow().setGravity(gravity);
            }
            return dialog;
        }

        /**
         * Each call builds a new dialog, so calling show() twice shows two dialogs.
         */
        public ReaderAlertDialog show() {
            ReaderAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
