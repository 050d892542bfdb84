/*
 * Collects a book name and an author name in an alert dialog built from an inflated layout. The
 * constructor builds the wrapped dialog, fills the name field with the caller's text, and adds
 * watchers that enable OK and toggle a length tip. Callers register click and dismiss listeners
 * and then call show(), which attaches the OK handler. Inside those listeners, getBookName and
 * getAuthorName return the trimmed field contents.
 */
package com.qq.reader.module.bookstore.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.qq.reader.R;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.OnNightModeDialogDismissListener;
import com.qq.reader.view.ReaderAlertDialog;

/**
 * Delegates show and dismiss to the wrapped mDialog rather than drawing anything itself.
 */
public class SearchReleaseOrderDialog extends BaseDialog {
    
    private final View rootView;
    private OnNightModeDialogDismissListener mNightModeDialogDismissListener;
    /**
     * Built once in the constructor; every button lookup, show and dismiss goes through it.
     */
    private final IAlertDialog mDialog;
    /**
     * Both click listeners may stay null; the handlers check for null and then do nothing.
     */
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNagetiveListener;
    private EditText mNameEdittext;
    private EditText mAuthorEdittext;
    
    public SearchReleaseOrderDialog(final Activity activity, String searchText){
        final View viewOut = activity.getLayoutInflater().inflate(R.layout.dialog_search_releaseorder, null);
        rootView = viewOut;
        final View tipView = viewOut.findViewById(R.id.tv_input_hint);
        // OK gets no listener here; its real handler is installed in show().
        mDialog = new ReaderAlertDialog.Builder(activity)
                .setView(rootView)
                .setTitle(R.string.search_out_book_dialog_title)
                .setPositiveButton(R.string.alert_dialog_ok, null)
                .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes rootView rather than the button, so the listener receives the
                        // dialog's content view.
                        if (mNagetiveListener != null) {
                            mNagetiveListener.onClick(rootView);
                        }
                    }
                }).create();
        mNameEdittext = (EditText)viewOut.findViewById(R.id.input_bookname_edittext);
        mAuthorEdittext = (EditText)viewOut.findViewById(R.id.input_authorname_edittext);
        mNameEdittext.setText(searchText);
        mNameEdittext.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // An empty name disables OK and returns before the tip update below. The initial
                // setText runs before this watcher is added, so show() disables OK for an empty
                // searchText.
                if (TextUtils.isEmpty(s.toString())) {
                    mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                    return;
                } else {
                    mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                }
                // The tip shows when either field reaches 30 characters: a 30-character name with
                // an empty author shows it, while 29 and 29 hide it.
                if (!(s.toString().length() >= 30 || mAuthorEdittext.getText().toString().length() >= 30)) {
                    tipView.setVisibility(View.GONE);
                } else {
                    tipView.setVisibility(View.VISIBLE);
                }
            }
        });
        mAuthorEdittext.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Follows the same tip rule as the name watcher but leaves OK's enabled state
                // alone, so only the name decides whether OK is usable.
                if (!(s.toString().length() >= 30 || mNameEdittext.getText().toString().length() >= 30)) {
                    tipView.setVisibility(View.GONE);
                } else {
                    tipView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Puts the cursor after the prefilled text so typing continues from its end.
        Selection.setSelection(mNameEdittext.getText(), mNameEdittext.getText().length());
        // Resizes the window when the soft keyboard opens so the fields stay in view.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Called without a null check, so setOnDismissListener must be called before the
                // dialog can be dismissed.
                mNightModeDialogDismissListener.onDismiss(dialog);
            }
        });
    }
    
    /**
     * Trimmed, so a name of only spaces yields an empty string even though the watcher enabled OK
     * for it.
     */
    public String getBookName() {
        return mNameEdittext.getText().toString().trim();
    }
    
    public String getAuthorName() {
        return mAuthorEdittext.getText().toString().trim();
    }
    
    public void setOnPositiveListener(View.OnClickListener listener) {
        mPositiveListener = listener;
    }
    
    public void setOnNagetiveListener(View.OnClickListener listener) {
        mNagetiveListener = listener;
    }
    
    @Override
    public void show() {
        mDialog.show();
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!TextUtils.isEmpty(mNameEdittext.getText().toString()));
        // Each show() call installs a new handler, replacing the one from any earlier call.
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Checks the untrimmed length: a 30-character name is forwarded and a 31-character
                // one does nothing, though the tip already appears at 30.
                if (mPositiveListener != null && mNameEdittext.getText().toString().length() <= 30) {
                    mPositiveListener.onClick(rootView);
                }
            }
        });
    }
    
    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public void setOnDismissListener(OnNightModeDialogDismissListener listener) {
        // Stores the listener that the dismiss callback set in the constructor forwards to.
        this.mNightModeDialogDismissListener = listener;
    }
}
