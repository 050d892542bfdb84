/*
 * Wraps an app alert dialog around an inflated layout with two text inputs for editing a name,
 * seeded with a default text. Text watchers on both inputs keep the OK button enabled only while
 * the primary input is non-empty. They also show the secondary input's container once either input
 * reaches 30 characters. show() sets the initial OK state and attaches the confirm handler, and
 * callers read the trimmed texts back through the getters.
 */
package app.book.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.reader.dialog2.AppDialog;
import app.reader.dialog2.NightModeDismissListener;

import com.qq.reader.common.login.R;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.view.ReaderAlertDialog;

public class EditDialog extends BaseDialog {

    private EditText primaryInput;
    private EditText secondaryInput;
    private final AppDialog alertDialog;
    private final View contentView;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    /**
     * Read only at dismissal time, so it can be registered at any point before the dialog closes.
     */
    private NightModeDismissListener dismissListener;

    public EditDialog(Activity context, String defaultText) {
        contentView = context.getLayoutInflater().inflate(R.layout.dialog_edit, null);
        final View secondaryContainer = contentView.findViewById(R.id.secondary_input_container);

        // The positive button gets no listener here because its click handler is attached in
        // show(). The cancel callback passes the content view rather than the button, so a
        // listener can look up the inputs from it.
        alertDialog = new ReaderAlertDialog.Builder(context)
                .setView(contentView)
                .setTitle(R.string.free_book_name_edit_title)
                .setPositiveButton(R.string.alert_dialog_ok, null)
                .setNegativeButton(R.string.alert_dialog_cancel, (dialog, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(contentView);
                    }
                })
                .create();

        primaryInput = (EditText) contentView.findViewById(R.id.primary_input);
        secondaryInput = (EditText) contentView.findViewById(R.id.secondary_input);

        // This is set before the watchers are added, so the default text runs no check. OK starts
        // disabled by show() for empty text, and the secondary container keeps its layout visibility.
        primaryInput.setText(defaultText);
        primaryInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                } else {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                    // The threshold is strict: with both inputs at 29 characters the container is
                    // hidden, and at 30 in either it is shown. This branch runs only for non-empty
                    // primary text, so clearing the primary input leaves the container as it was.
                    if (s.toString().length() < 30 && secondaryInput.getText().toString().length() < 30) {
                        secondaryContainer.setVisibility(View.GONE);
                    } else {
                        secondaryContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        secondaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same visibility rule without touching the OK button, so typing in
                // the secondary input never changes whether OK is enabled.
                if (s.toString().length() < 30 && primaryInput.getText().toString().length() < 30) {
                    secondaryContainer.setVisibility(View.GONE);
                } else {
                    secondaryContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Puts the cursor after the default text so typing appends to it.
        Selection.setSelection(primaryInput.getText(), primaryInput.getText().length());
        // Lets the window resize when the soft keyboard opens, keeping the inputs and buttons
        // reachable.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        alertDialog.setOnDismissListener(dialog -> dismissListener.onDismiss(dialog));
    }

    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }

    public void setOnDismissListener(NightModeDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void show() {
        alertDialog.show();
        // Recomputed on each show from the current text, since the watcher only reacts to later
        // edits.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!TextUtils.isEmpty(primaryInput.getText().toString()));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener((view) -> {
            // Checks the untrimmed length while getPrimaryText trims, so 31 characters including a
            // leading space are rejected even though the trimmed text has 30. At exactly 30 the
            // click is still forwarded, although the secondary container is already visible.
            if (confirmListener != null && primaryInput.getText().toString().length() <= 30) {
                confirmListener.onClick(contentView);
            }
        });
    }

    public String getPrimaryText() {
        return primaryInput.getText().toString().trim();
    }

    public String getSecondaryText() {
        return secondaryInput.getText().toString().trim();
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
