/*
 * Activity for the weekly sign-in details panel, acting as the view for a SignUpPanelPresenter.
 * onCreate binds seven day cells, the sign button and the tip views, and creates the presenter
 * last. onResume asks the presenter for sign info each time. The presenter then calls back the
 * SignRetryView methods to relabel the button, show a tip or open one of the sign dialogs.
 * getSignDayStatus paints each day cell from a SignInfo and counts the days already signed.
 */
package com.qq.reader.module.Signup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.facade.core.sign.contract.SignRefreshPresenter;
import app.facade.core.sign.contract.SignRetryView;
import app.facade.core.sign.contract.SignStrings;
import app.facade.core.sign.contract.SignUpPanelPresenter;
import sign.dialog.ChargeDialog;
import sign.dialog.InputDialog;
import sign.dialog.LuckyDrawDialog;
import app.reader.core.sign.daily.dialog.MakeupSignDialog;
import sign.dialog.PrizeListDialog;
import sign.dialog.SignInDialog;
import sign.dialog.SimpleAlertDialog;
import sign.model.SignData;
import sign.model.SignPrize;
import sign.model.SignVideoAdvConfig;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.module.Signup.view.SignUpOkWindow;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

@Route(
   path = "/profile/signDetails"
)
public class SignDetailActivity extends ReaderBaseActivity implements View.OnCreateContextMenuListener, SignRetryView {
   /**
    * Seven cells in onCreate order; getSignDayStatus reads signInfo.mItems by the same index, so
    * mItems must have at least seven entries.
    */
   public ArrayList<View> dayViews = new ArrayList<>();
   public View errorView;
   public TextView messageText;
   public SignRefreshPresenter presenter;
   public TextView signButton;
   public TextView statusText;

   // Fills the seven day cells and returns how many of them are already signed.
   @Override
   public int getSignDayStatus(SignInfo signInfo) {
      int signedCount = 0;
      int day;

      // index is zero-based and day is the same position counted from one; the loop moves on by
      // assigning day back to index.
      for (int index = 0; index < this.dayViews.size(); index = day) {
         day = index + 1;
         SignItem item = signInfo.mItems.get(index);
         View dayView = this.dayViews.get(index);
         TextView dayText = (TextView)dayView.findViewById(2131297331);
         dayText.setTextColor(this.getResources().getColor(R.color.common_textcolor_primary));
         TextView stateText = (TextView)dayView.findViewById(2131297332);
         // Cleared on every pass so a refresh does not keep an old handler on the cell.
         dayView.setOnClickListener(null);
         switch(day) {
         case 1:
            dayText.setText(R.string.monday_short);
            break;
         case 2:
            dayText.setText(2131692464);
            break;
         case 3:
            dayText.setText(2131692675);
            break;
         case 4:
            dayText.setText(2131692395);
            break;
         case 5:
            dayText.setText(2131690751);
            break;
         case 6:
            dayText.setText(2131692043);
            break;
         case 7:
            dayText.setText(2131692324);
            // No later branch sets a listener for day 7, so this reload handler stays on the
            // seventh cell.
            dayView.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                  SignDetailActivity.this.presenter.reloadSignPanel();
               }
            });
            break;
         default:
            break;
         }

         ImageView dayIcon = (ImageView)dayView.findViewById(2131299719);
         // A cell counts as current if day equals the current sign day, or, past day 7, for days 1
         // to 6 that equal current % 7; e.g. current 9 makes day 2 current, while current 14 makes
         // no day current this way.
         if (day != signInfo.getCurrentSignDay() && (signInfo.getCurrentSignDay() <= 7 || day == 7 || signInfo.getCurrentSignDay() % 7 != day)) {
            // Signed types 1 and 2 both count as signed, in this branch and in the one for the
            // current day.
            if (item.mSignedType != 1 && item.mSignedType != 2) {
               // Earlier unsigned days get the makeup handler only while the current day is below
               // 7; isFastClick filters double taps.
               if (day < signInfo.getCurrentSignDay() && signInfo.getCurrentSignDay() < 7) {
                  dayIcon.setBackgroundResource(2131233376);
                  stateText.setText(this.getString(2131692213));
                  dayView.setOnClickListener(new View.OnClickListener() {
                     public void onClick(View clickedView) {
                        if (!Utility.isFastClick()) {
                           SignDetailActivity.this.showSignInfo(signInfo);
                        }

                     }
                  });
               } else if (day == 7) {
                  dayIcon.setBackgroundResource(2131233373);
                  stateText.setText(this.getString(2131692198));
               } else {
                  dayIcon.setBackgroundResource(2131233373);
                  // mPrize is compared with the SignStrings constants, so it must not be null.
                  if (item.mPrize.equals(SignStrings.signHint)) {
                     stateText.setText(this.getString(2131692207));
                  } else if (item.mPrize.equals(SignStrings.signSuccessText)) {
                     stateText.setText(this.getString(2131692202));
                  } else if (item.mPrize.equals(SignStrings.signEmptyText)) {
                     stateText.setText(this.getString(2131692180));
                  } else {
                     stateText.setText(this.getString(2131692208));
                  }
               }
            } else {
               // Every signed cell is counted whether or not it is the current one, so seven
               // signed items give 7.
               ++signedCount;
               dayText.setTextColor(this.getResources().getColor(R.color.green_new));
               dayIcon.setBackgroundResource(2131233377);
               stateText.setText(this.getString(2131692233));
            }
         } else {
            if (item.mSignedType != 1 && item.mSignedType != 2) {
               if (day != 7) {
                  dayIcon.setBackgroundResource(2131233373);
                  if (item.mPrize.equals(SignStrings.signHint)) {
                     stateText.setText(this.getString(2131692207));
                  } else if (item.mPrize.equals(SignStrings.signSuccessText)) {
                     stateText.setText(this.getString(2131692202));
                  } else if (item.mPrize.equals(SignStrings.signEmptyText)) {
                     stateText.setText(this.getString(2131692180));
                  } else {
                     stateText.setText(this.getString(2131692208));
                  }
               } else {
                  dayIcon.setBackgroundResource(2131233373);
                  stateText.setText(this.getString(2131692198));
               }
            } else {
               ++signedCount;
               dayText.setTextColor(this.getResources().getColor(R.color.green_new));
               dayIcon.setBackgroundResource(2131233377);
               // Only the current signed cell also drops its image, leaving just the background.
               dayIcon.setImageDrawable(null);
               stateText.setText(this.getString(2131692233));
            }
         }
      }

      return signedCount;
   }

   @Override
   public boolean isActive() {
      return super.isActive();
   }

   @Override
   public boolean isHomeAsUpEnabled() {
      return true;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      Log.d("SignDetailActivity", "onCreate");
      super.onCreate(savedInstanceState);
      // The layout must hold every id looked up below, or the casts and listeners fail.
      this.setContentView(2131493980);
      this.dayViews.add(this.findViewById(2131297323));
      this.dayViews.add(this.findViewById(2131297324));
      this.dayViews.add(this.findViewById(2131297325));
      this.dayViews.add(this.findViewById(2131297326));
      this.dayViews.add(this.findViewById(2131297327));
      this.dayViews.add(this.findViewById(2131297328));
      this.dayViews.add(this.findViewById(2131297329));
      this.messageText = (TextView)this.findViewById(2131299722);
      this.errorView = this.findViewById(2131299724);
      this.statusText = (TextView)this.findViewById(R.id.login_tips);
      this.signButton = (TextView)this.findViewById(2131299720);
      this.signButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // The presenter picks its action from the button text; the tag is handed on as the url.
            SignDetailActivity.this.presenter.onButtonClick(SignDetailActivity.this.signButton.getText().toString(), String.valueOf(SignDetailActivity.this.signButton.getTag()), SignDetailActivity.this);
         }
      });
      // Created after the views are bound; the click listener reads the field only when clicked.
      this.presenter = new SignUpPanelPresenter(this);
   }

   @Override
   public void onResume() {
      Log.d("SignDetailActivity", "onResume");
      super.onResume();
      // Requested on every resume, so the panel refreshes after login or after a dialog returns.
      this.presenter.requestSignInfo();
      this.getReaderActionBar().setTitle(2131692161);
   }

   @Override
   public void requireLogin(ILoginNextTask task) {
      // The task is stored before login starts so it can run once login finishes.
      this.setLoginNextTask(task);
      this.startLogin();
   }

   @Override
   public void showDrawnPanel() {
      (new SimpleAlertDialog(this)).show();
   }

   @Override
   public void showLoginPrompt() {
      this.signButton.setEnabled(true);
      this.signButton.setTextColor(this.getResources().getColor(R.color.textcolor_white));
      this.signButton.setText(this.getString(2131692165));
   }

   @Override
   public void showMakeupDialog() {
      // Goes through the button's listener, so the presenter chooses its action from the current
      // button text.
      this.signButton.performClick();
   }

   @Override
   public void showMessageRes(int messageRes) {
      ToastUtils.showToast_Short(this, messageRes);
   }

   @Override
   public void showRetryPrompt() {
      (new ChargeDialog(this)).show();
   }

   @Override
   public void showRewardDialog() {
      (new InputDialog(this, this.presenter)).show();
   }

   @Override
   public void showSignButton() {
      this.signButton.setText(this.getString(2131692233));
      // Disabled so the panel cannot be signed again; showLoginPrompt and showSignMessage enable
      // it again.
      this.signButton.setEnabled(false);
      this.signButton.setTextColor(this.getResources().getColor(R.color.textcolor_white));
   }

   @Override
   public void showSignCancelled() {
      // The error view and the status text are always shown one at a time; showTip does the
      // reverse.
      this.errorView.setVisibility(View.GONE);
      this.statusText.setVisibility(View.VISIBLE);
   }

   @Override
   public void showSignData(SignData data) {
      (new PrizeListDialog(this, this, data)).showAutoDismiss();
   }

   @Override
   public void showSignFinished() {
      (new SignInDialog(this)).show();
   }

   @Override
   public void showSignInfo(SignInfo info) {
      (new MakeupSignDialog(this, info, this.presenter)).show();
   }

   @Override
   public void showSignItem(SignItem item) {
      (new SignUpOkWindow(this, this, item)).showAutoDismiss();
   }

   @Override
   public void showSignMessage(String message) {
      this.signButton.setEnabled(true);
      this.signButton.setTextColor(this.getResources().getColor(R.color.textcolor_white));
      this.signButton.setText(message);
   }

   @Override
   public void showSignPanel(boolean usedUp, SignItem item, ArrayList<SignPrize> prizes, SignInfo info) {
      (new LuckyDrawDialog(this, this.presenter, usedUp, item, prizes, info)).show();
   }

   @Override
   public void showTip(String message) {
      this.errorView.setVisibility(View.VISIBLE);
      this.statusText.setVisibility(View.GONE);
      this.messageText.setText(message);
   }

   @Override
   public void showToast(String message) {
      ReaderToast.makeText(this, message, ReaderToast.LENGTH_SHORT).show();
   }

   @Override
   public void updateSignItem(int position, SignVideoAdvConfig config) {
   }
}
