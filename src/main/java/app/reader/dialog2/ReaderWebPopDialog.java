/*
 * Shows a popup with a title, a body and a confirm label set through setContent. Tapping confirm
 * runs the optional ConfirmAction and then dismisses the dialog, while tapping close only
 * dismisses it. The constructor binds the views before attaching listeners, since the listeners go
 * onto those views.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;

public class ReaderWebPopDialog extends BaseDialog implements View.OnClickListener {

    public ConfirmAction action;
    public TextView confirmView;
    public TextView contentView;
    public View closeView;
    public TextView titleView;

    public ReaderWebPopDialog(Activity activity) {
        initDialog(activity, null, R.layout.readerwebpopdialog, 0, false);
        bindViews();
        bindListeners();
    }

    public final void bindListeners() {
        closeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public final void bindViews() {
        titleView = mDialog.findViewById(R.id.reader_popwebdialog_title);
        contentView = mDialog.findViewById(R.id.reader_popwebdialog_content);
        closeView = mDialog.findViewById(R.id.reader_popwebdialog_close);
        confirmView = mDialog.findViewById(R.id.reader_popwebdialog_confirm);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The action runs before the dismiss and is skipped when none has been set.
        if (viewId == R.id.reader_popwebdialog_confirm) {
            if (action != null) {
                action.doAction();
            }
        }
        dismiss();
    }

    /**
     * Works only after construction, which is when the three text views are looked up.
     */
    public void setContent(CharSequence title, CharSequence content, CharSequence confirm) {
        titleView.setText(title);
        contentView.setText(content);
        confirmView.setText(confirm);
    }

    public void setAction(ConfirmAction action) {
        this.action = action;
    }

    public interface ConfirmAction {
        void doAction();
    }

}
