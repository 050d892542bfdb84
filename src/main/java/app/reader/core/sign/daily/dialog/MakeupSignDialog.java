package app.reader.core.sign.daily.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.reader.dialog2.AppDialog;
import app.facade.core.sign.contract.SignPresenter;

import com.huawei.hnreader.R;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.view.ReaderAlertDialog;

import java.util.List;

/**
 * Offers to make up the days of this week that were missed before today, listing each with its prize; confirming asks
 * the server to sign them.
 */
public class MakeupSignDialog {
  public AppDialog dialog;

  public MakeupSignDialog(Activity activity, SignInfo info, final SignPresenter presenter) {
    List<SignItem> missed = info.getMissDaysTillNow(info.getCurrentSignDay());
    final int[] days = new int[missed == null ? 0 : missed.size()];
    StringBuilder message = new StringBuilder();
    for (int i = 0; i < days.length; i++) {
      days[i] = missed.get(i).mDay;
      // each missed day with the prize it still gives
      message.append(i == 0 ? "" : "\n").append(days[i]).append(": ").append(missed.get(i).mPrize).append(" +").append(missed.get(i).mCount);
    }
    dialog = new ReaderAlertDialog.Builder(activity).setTitle(2131692195).setMessage(message.toString())
        .setPositiveButton(R.string.common_conform, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialogInterface, int which) {
            if (days.length > 0) {
              presenter.requestSignDays(days, 1);
            }
            dialogInterface.dismiss();
          }
        }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
          }
        }).create();
  }

  public void show() {
    dialog.show();
  }
}
