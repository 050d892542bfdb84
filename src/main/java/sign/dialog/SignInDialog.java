/*
 * Builds an alert with an icon, the sign-in success title and the reward-once message, plus a
 * single OK button; show displays the dialog built in the constructor.
 */
package sign.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.reader.dialog2.AppDialog;

import com.qq.reader.R;
import com.qq.reader.view.ReaderAlertDialog;

/**
 * 签到成功提示（当天已签到、奖励只领一次），只有确定按钮
 */
public class SignInDialog {
  public AppDialog dialog;

  public SignInDialog(Activity activity) {
    this.dialog = new ReaderAlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon)
        .setTitle(R.string.bookshelf_activity_sign_success)
        .setMessage(R.string.bookshelf_activity_reward_once)
        .setPositiveButton(R.string.dialog_change_ok, new DialogInterface.OnClickListener() {
          // Nothing to do on confirm; the button carries no action of its own.
          public void onClick(DialogInterface dialogInterface, int which) {
          }
        }).create();
  }

  public void show() {
    dialog.show();
  }
}
