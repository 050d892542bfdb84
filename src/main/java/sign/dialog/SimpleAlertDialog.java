/*
 * Builds, once at construction, an alert dialog with an icon, a title, a message and one positive
 * button whose handler is empty; show() only displays that prebuilt dialog.
 */
package sign.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.reader.dialog2.AppDialog;

import com.qq.reader.common.login.R;
import com.qq.reader.view.ReaderAlertDialog;

public class SimpleAlertDialog {
  public AppDialog dialog;

  public SimpleAlertDialog(Activity activity) {
    this.dialog = new ReaderAlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(2131689917).setMessage(2131689910).setPositiveButton(2131690328, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int which) {
      }
    }).create();
  }

  public void show() {
    dialog.show();
  }
}
