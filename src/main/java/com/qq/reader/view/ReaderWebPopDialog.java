/*
 * Shows a pop-up with a title, body text and a confirm button whose label the caller sets, plus a
 * close view. The constructor builds the dialog from its layout, finds the views and routes both
 * buttons' clicks to this object, where the confirm button also runs the caller's listener before
 * the dialog is dismissed.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.talmero.R;

public class ReaderWebPopDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTextTitle, mTextContent;
    private View mBtnClose;
    private TextView mBtnConfirm;
    /**
     * May stay null; confirm then only dismisses the dialog.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public ReaderWebPopDialog(Activity context) {
        super();
        // Must run first, since initViews looks up views on the mDialog it sets up, and initEvent
        // needs those views.
        initDialog(context, null, R.layout.readerwebpopdialog,
                0, false);
        initViews();
        initEvent();
    }

    private void initViews() {
        mTextTitle = (TextView) mDialog
                .findViewById(R.id.reader_popwebdialog_title);
        mTextContent = (TextView) mDialog
                .findViewById(R.id.reader_popwebdialog_content);

        mBtnClose = mDialog.findViewById(R.id.reader_popwebdialog_close);
        mBtnConfirm = (TextView) mDialog
                .findViewById(R.id.reader_popwebdialog_confirm);
    }

    private void initEvent() {
        mBtnClose.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    /**
     * Replaces all three texts at once, so passing null for one clears that view rather than
     * keeping its text.
     */
    public void setText(CharSequence title, CharSequence content,
            CharSequence btnTxt) {
        mTextTitle.setText(title);
        mTextContent.setText(content);
        mBtnConfirm.setText(btnTxt);
    }

    @Override
    public void onClick(View v) {
        // Close and confirm share this handler; only confirm with a listener set runs doAction,
        // and it runs before dismissal.
        if (v.getId() == R.id.reader_popwebdialog_confirm && onConfirmClickListener != null) {
            onConfirmClickListener.doAction();
        }
        dismiss();
    }

    public void setOnConfirmClickListener(
            OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void doAction();
    }

}
