/*
 * Builds one row for each entry in signData.items and picks the layout and text of each row by
 * comparing its mPrize with three SignStrings constants. Any other value goes to the default
 * branch. Two branches also have side effects while the dialog is still being built: the
 * signRuleText branch adds a book to the shelf, and the default branch stores an expiry time for
 * the book under the logged-in user's uin. The dialog has no title and a transparent background.
 * It closes on any touch, and showAutoDismiss closes it after 3 seconds.
 */
package sign.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sign.model.SignData;
import app.facade.core.sign.contract.SignStrings;
import app.facade.core.sign.contract.SignView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.web.js.v1.JSAddToBookShelf;
import com.qq.reader.view.LeakFixDialog;

import app.net.http.AppStateManager;

public class PrizeListDialog {
  public LeakFixDialog dialog;

  public PrizeListDialog(final Activity activity, final SignView signView, SignData signData) {
    View rootView = activity.getLayoutInflater().inflate(2131493180, null);
    LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);
    // Clears the container so it holds only the rows built below.
    container.removeAllViews();
    for (int i = 0; i < signData.items.size(); i++) {
      TextView text2;
      TextView text1;
      View icon;
      ImageView image;
      View view = activity.getLayoutInflater().inflate(2131493177, null);
      text1 = (TextView) view.findViewById(com.qq.reader.common.login.R.id.text1);
      text2 = (TextView) view.findViewById(com.huawei.ads.R.id.text2);
      icon = view.findViewById(R.id.src_bg);
      image = (ImageView) view.findViewById(R.id.img);
      // The first two branches differ only in the icon background; a prize "X" with count 5 shows
      // "X+5".
      if (signData.items.get(i).mPrize.equals(SignStrings.signHint)) {
        text1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
        image.setVisibility(View.GONE);
        text1.setText(signData.items.get(i).mPrize + "+" + signData.items.get(i).mCount);
        icon.setBackgroundResource(2131232663);
      } else if (signData.items.get(i).mPrize.equals(SignStrings.signSuccessText)) {
        text1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
        image.setVisibility(View.GONE);
        text1.setText(signData.items.get(i).mPrize + "+" + signData.items.get(i).mCount);
        icon.setBackgroundResource(2131232661);
      } else if (signData.items.get(i).mPrize.equals(SignStrings.signRuleText)) {
        text1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        icon.setVisibility(View.GONE);
        image.setVisibility(View.VISIBLE);
        image.setImageResource(2131231687);
        // The local image is set first and then stays in place while the cover for mBookid is
        // loaded from its URL.
        ImageUtils.displayImage(activity, CommonUtility.getMatchIconUrlByBid(signData.items.get(i).mBookid), image, ImageUtils.getLocalstoreCommonOptions());
        text1.setText(String.format(ReaderApplication.getInstance().getString(2131692210), new Object[]{signData.items.get(i).mPrize}));
        text2.setText(String.format(ReaderApplication.getInstance().getString(2131692209), new Object[]{Integer.valueOf(signData.items.get(i).mCount)}));
        // The book is added every time this dialog is constructed, whether or not it is ever
        // shown.
        new JSAddToBookShelf(activity).addBook(signData.items.get(i).mExtInfo);
      } else {
        image.setVisibility(View.VISIBLE);
        icon.setVisibility(View.GONE);
        text1.setVisibility(View.VISIBLE);
        text2.setVisibility(View.VISIBLE);
        image.setImageResource(2131231688);
        ImageUtils.displayImage(activity, CommonUtility.getMatchIconUrlByBid(signData.items.get(i).mBookid), image, ImageUtils.getLocalstoreCommonOptions());
        text1.setText(signData.items.get(i).mPrize);
        text2.setText(ReaderApplication.getInstance().getString(2131689909, Integer.valueOf(signData.items.get(i).mCount)));
        // mCount is a number of hours
        long expireTime = System.currentTimeMillis() + signData.items.get(i).mCount * 60L * 60 * 1000;
        String uin = BaseLoginManager.Companion.getLoginUser().getUin();
        AppStateManager.ChannelResolver.saveBookExpireTime(ReaderApplication.getInstance(), signData.items.get(i).mBookid, expireTime, uin);
      }
      // Height comes from a dimension resource.
      LinearLayout.LayoutParams prizeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ReaderApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.bookshelf_resign_item_height));
      // The top margin is 13dp, scaled by the full display density and rounded to pixels.
      prizeParams.setMargins(0, (int) (13 * ReaderApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f), 0, 0);
      container.addView(view, prizeParams);
    }
    dialog = new LeakFixDialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(rootView);
    dialog.setCanceledOnTouchOutside(true);
    // Returning false lets the touch pass on after the dismiss is requested.
    rootView.setOnTouchListener(new View.OnTouchListener() {
      public boolean onTouch(View view, MotionEvent motionEvent) {
        dialog.dismiss();
        return false;
      }
    });
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      public void onDismiss(DialogInterface dialogInterface) {
      }
    });
  }

  /**
   * Must be called only after construction, since the timer is posted on the window's decor view.
   */
  public void showAutoDismiss() {
    dialog.show();
    dialog.getWindow().getDecorView().postDelayed(() -> {
      // The isShowing check skips the delayed dismiss when a touch has already closed the dialog.
      if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
      }
    }, 3000);
  }
}
