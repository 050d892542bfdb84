/*
 * Builds, once at construction, an alert dialog whose message is the resign_not_enough_balance
 * string, with a positive button that starts a charge through JSPay and a negative button whose
 * handler is empty; show() only displays that prebuilt dialog.
 */
package sign.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.reader.dialog2.AppDialog;

import com.qq.reader.common.login.R;
import com.qq.reader.common.web.js.v1.JSPay;
import com.qq.reader.view.ReaderAlertDialog;

public class ChargeDialog {
  public AppDialog dialog;

  public ChargeDialog(final Activity activity) {
    this.dialog = new ReaderAlertDialog.Builder(activity).setTitle(2131692018).setMessage(R.string.resign_not_enough_balance).setPositiveButton(2131691951, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int which) {
        // A new JSPay is made for each click and always gets the same literal argument string.
        new JSPay(activity).charge("show me the money");
      }
    }).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int which) {
      }
    }).create();
  }

  public void show() {
    this.dialog.show();
  }
}
