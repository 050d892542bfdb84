/*
 * Shows a dialog with an address field and a phone field and passes their trimmed values to the
 * presenter's requestSignUp when the positive button is pressed. The address is required; the
 * phone number is passed on as typed, even when empty.
 */
package sign.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.reader.dialog2.AppDialog;
import app.facade.core.sign.contract.SignPresenter;

import com.huawei.hnreader.R;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.view.ReaderAlertDialog;

public class InputDialog {
  public AppDialog dialog;

  public InputDialog(final Activity activity, final SignPresenter presenter) {
    View contentView = LayoutInflater.from(activity).inflate(2131493178, null);
    final EditText addressInput = (EditText) contentView.findViewById(R.id.address);
    final EditText phoneInput = (EditText) contentView.findViewById(R.id.phoneNum);
    dialog = new ReaderAlertDialog.Builder(activity).setTitle(2131692231).setView(contentView).setPositiveButton(2131692183, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int which) {
        String addressStr = addressInput.getText().toString().trim();
        String phoneStr = phoneInput.getText().toString().trim();
        // Whitespace-only input counts as empty because of the trim above; in that case only a
        // toast is shown and dismiss is not called here.
        if (TextUtils.isEmpty(addressStr)) {
          ToastUtils.showToast_Short(activity, 2131689913);
          return;
        }
        presenter.requestSignUp(addressStr, phoneStr);
        // Dismissal comes after the request is handed to the presenter, so it runs only on the
        // valid path.
        dialogInterface.dismiss();
      }
    }).create();
    // The window shrinks for the keyboard, so both fields stay
    // reachable.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  public void show() {
    dialog.show();
  }
}
