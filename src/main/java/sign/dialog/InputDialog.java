package sign.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.reader.dialog2.AppDialog;
import app.facade.core.sign.contract.SignPresenter;

import com.huawei.hnreader.R;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.view.ReaderAlertDialog;

public class InputDialog {
  public AppDialog dialog;

  public InputDialog(final Activity activity, final SignPresenter presenter) {
    View inflate = LayoutInflater.from(activity).inflate(2131493178, null);
    final EditText editText = (EditText) inflate.findViewById(R.id.address);
    final EditText editText2 = (EditText) inflate.findViewById(R.id.phoneNum);
    dialog = new ReaderAlertDialog.Builder(activity).setTitle(2131692231).setView(inflate).setPositiveButton(2131692183, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int which) {
        // Trimmed so a whitespace-only address counts as empty.
        String addressStr = editText.getText().toString().trim();
        String phoneStr = editText2.getText().toString().trim();
        // Without an address only a toast shows and nothing is sent; an empty phone number is
        // still sent.
        if (TextUtils.isEmpty(addressStr)) {
          ToastUtils.showToast_Short(activity, 2131689913);
          return;
        }
        presenter.requestSignUp(addressStr, phoneStr);
        dialogInterface.dismiss();
      }
    }).create();
    // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window shrinks for the keyboard and both fields stay
    // reachable.
    dialog.getWindow().setSoftInputMode(16);
  }

  public void show() {
    dialog.show();
  }
}
