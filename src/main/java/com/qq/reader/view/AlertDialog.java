/*
 * Wraps the platform alert dialog so that a chain such as new
 * Builder(context).setTitle(..).setMessage(..) keeps this Builder's type. Each override passes its
 * argument to the platform setter, ignores what the platform returns, and returns this. The create
 * and show methods are not overridden, so create still builds a platform dialog rather than an
 * instance of this subclass.
 */
package com.qq.reader.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert dialog of the older screens: a platform alert dialog whose builder keeps its own type
 * through the chained setters.
 */
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context) {
        super(context);
    }

    /**
     * Only the title, message, positive and negative button setters are narrowed, so any other
     * platform setter in a chain returns the platform Builder type.
     */
    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * This is a covariant override: the return type narrows to this Builder, which Java allows
         * for an overriding method.
         */
        @Override
        public Builder setTitle(int titleId) {
            super.setTitle(titleId);
            return this;
        }

        @Override
        public Builder setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setMessage(int messageId) {
            super.setMessage(messageId);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(textId, listener);
            return this;
        }

        @Override
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(textId, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }
    }
}
