/*
 * Shows a grid of prize views, walked as a ring, in a borderless dialog with a transparent
 * background. When a draw result is given, it animates a highlight around the ring until it stops
 * on the won prize. It then shows the result text and, if the prize needs one, a button that opens
 * InputDialog. The constructor inflates the layout and lets bindView fill the slots and choose the
 * mode before it creates the dialog, so the dialog field is still null while bindView runs. Any
 * dismissal asks the presenter to refresh the sign panel.
 */
package sign.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import sign.model.SignPrize;
import app.facade.core.sign.contract.SignPresenter;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.R;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.view.LeakFixDialog;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public class LuckyDrawDialog {
  /**
   * Kept so startAnimation can show its error toast.
   */
  public Activity activity;
  public LeakFixDialog dialog;
  /**
   * Action button that opens the address dialog; startAnimation shows or hides it once the result
   * is known.
   */
  public TextView actionView;
  /**
   * Prize views in ring order: the upper row left to right, then the lower row right to left;
   * index k lights when the animated value modulo 6 equals k.
   */
  public ArrayList<View> prizeViews = new ArrayList<>();
  /**
   * Result message built in bindView right after startAnimation is called; the animated path reads
   * it only when the animation ends.
   */
  public String prizeText;
  public View rootView;
  /**
   * Tips line: first a status message, later replaced by the result.
   */
  public TextView titleView;

  public LuckyDrawDialog(final Activity activity, final SignPresenter presenter, boolean usedUp, SignItem signItem, ArrayList<SignPrize> prizes, final SignInfo signInfo) {
    this.rootView = activity.getLayoutInflater().inflate(2131493179, null);
    this.activity = activity;
    bindView(usedUp, signItem, prizes);
    this.dialog = new LeakFixDialog(activity);
    // FEATURE_NO_TITLE must be requested before setContentView; the transparent
    // background lets the layout draw its own frame.
    this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.dialog.setContentView(this.rootView);
    this.dialog.setCanceledOnTouchOutside(true);
    this.actionView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // The address dialog is opened before this one is dismissed, and that dismissal then
        // triggers the panel refresh below.
        new InputDialog(activity, presenter).show();
        LuckyDrawDialog.this.dialog.dismiss();
      }
    });
    this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      // This runs for every way the dialog closes: the action button, an outside touch, or a root
      // touch in used-up mode.
      public void onDismiss(DialogInterface dialogInterface) {
        LuckyDrawDialog.this.dialog.dismiss();
        presenter.refreshSignPanel(signInfo);
      }
    });
  }

  /**
   * Fills each prize view from prizes, then either starts the draw animation, shows the used-up
   * message with touch-to-close, or, when not used up and signItem is null, leaves the title
   * unset.
   */
  public void bindView(boolean usedUp, SignItem signItem, ArrayList<SignPrize> prizes) {
    ViewGroup upperRow = (ViewGroup) this.rootView.findViewById(R.id.upperGird);
    ViewGroup lowerRow = (ViewGroup) this.rootView.findViewById(R.id.lowerGird);
    this.titleView = (TextView) this.rootView.findViewById(R.id.lucky_draw_tips);
    this.actionView = (TextView) this.rootView.findViewById(R.id.action);
    this.prizeViews = new ArrayList<>();
    // Upper child i gets prizes[i], so prizes needs at least as many entries as the upper row has
    // children.
    for (int i = 0; i < upperRow.getChildCount(); i++) {
      View prizeView = upperRow.getChildAt(i);
      this.prizeViews.add(prizeView);
      SignPrize signPrize = prizes.get(i);
      ImageView imageView = (ImageView) prizeView.findViewById(R.id.image);
      TextView textView = (TextView) prizeView.findViewById(com.huawei.ads.R.id.text);
      prizeView.setTag(signPrize);
      // Types with no case here keep whatever image the layout gave the view.
      switch (signPrize.type) {
        case 2:
          imageView.setImageResource(2131232659);
          break;
        case 5:
          imageView.setImageResource(2131232661);
          break;
        case 102:
          imageView.setImageResource(2131232663);
          break;
        case 103:
          imageView.setImageResource(2131232665);
          break;
        case 1000:
          imageView.setImageResource(2131232662);
          break;
        case 1001:
          imageView.setImageResource(2131232660);
          break;
      }
      textView.setText(signPrize.text);
    }
    // the lower row is added in reverse so the views run in a ring
    for (int i = lowerRow.getChildCount() - 1; i >= 0; i--) {
      View prizeView = lowerRow.getChildAt(i);
      this.prizeViews.add(prizeView);
      // Lower child i gets prizes[i + 3]. With three views per row, walking backward gives
      // prizeViews the prize order 0, 1, 2, 5, 4, 3.
      SignPrize signPrize = prizes.get(i + 3);
      ImageView imageView = (ImageView) prizeView.findViewById(R.id.image);
      TextView textView = (TextView) prizeView.findViewById(com.huawei.ads.R.id.text);
      prizeView.setTag(signPrize);
      switch (signPrize.type) {
        case 2:
          imageView.setImageResource(2131232659);
          break;
        case 5:
          imageView.setImageResource(2131232661);
          break;
        case 102:
          imageView.setImageResource(2131232663);
          break;
        case 103:
          imageView.setImageResource(2131232665);
          break;
        case 1000:
          imageView.setImageResource(2131232662);
          break;
        case 1001:
          imageView.setImageResource(2131232660);
          break;
      }
      textView.setText(signPrize.text);
    }
    if (!usedUp) {
      if (signItem != null) {
        // No draw is running here, so the root view gets no touch-to-close listener.
        this.rootView.setOnTouchListener(null);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setTextSize(13.0f);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
          this.titleView.setAlpha(0.7f);
        }
        this.titleView.setText(2131692186);
        // number of animation steps so that it stops on the won prize
        int prizeIndex = 0;
        int target;
        while (true) {
          // If no prize text matches, the target is 0, so the highlight stays on ring slot 0.
          if (prizeIndex >= prizes.size()) {
            target = 0;
            break;
          } else if (signItem.mPrize.equals(prizes.get(prizeIndex).text)) {
            // The base 54 is nine full laps of 6. Prize 3 sits at ring slot 5 and prize 5 at ring
            // slot 3, so they need different offsets. Prize 3 gives 59, and 59 % 6 = 5. Prize 5
            // gives 57, and 57 % 6 = 3. Prize 2 gives 56, and 56 % 6 = 2.
            target = prizeIndex == 3 ? prizeIndex + 56 : prizeIndex + 54;
            if (prizeIndex == 5) {
              target = prizeIndex + 52;
            }
            break;
          } else {
            prizeIndex++;
          }
        }
        startAnimation(target, signItem.mNeedAddress);
        // Two format strings are joined first and then filled with the prize name and the count.
        this.prizeText = String.format(ReaderApplication.getInstance().getString(2131692185) + ReaderApplication.getInstance().getString(2131692175), new Object[]{signItem.mPrize, signItem.mCount});
      }
    } else {
      this.titleView.setGravity(Gravity.CENTER);
      this.titleView.setTextSize(12.0f);
      this.titleView.setText(2131692187);
      this.rootView.setOnTouchListener(new View.OnTouchListener() {
        public boolean onTouch(View view, MotionEvent motionEvent) {
          LuckyDrawDialog.this.dialog.dismiss();
          return false;
        }
      });
    }
  }

  /**
   * Does nothing when there are no prize views. A NullPointerException on either path, for example
   * from an unset prizeText, is logged and turned into a short error toast.
   */
  public final void startAnimation(final int target, final boolean needAddress) {
    if (this.prizeViews.size() != 0) {
      try {
        // ValueAnimator and View.setAlpha exist only from API 11, so older devices skip the
        // animation and show the result at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
          for (View prizeView : this.prizeViews) {
            prizeView.setAlpha(0.3f);
          }
          // Counts from 0 to target over 10 seconds; for a target of 59 the highlight makes nine
          // laps and stops on slot 5.
          ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, target});
          animator.setDuration(10000);
          animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
              int slot = ((Integer) valueAnimator.getAnimatedValue()).intValue() % 6;
              LuckyDrawDialog.this.prizeViews.get(slot).setAlpha(1.0f);
              // (5 + slot) % 6 is the slot before the current one, wrapping from 0 back to 5, and
              // it is dimmed as the highlight moves on.
              LuckyDrawDialog.this.prizeViews.get((5 + slot) % 6).setAlpha(0.3f);
            }
          });
          animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
              if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                LuckyDrawDialog.this.titleView.setAlpha(1.0f);
              }
              // Texts longer than 12 characters, or texts that contain the given resource string,
              // get the smaller 13sp size; all others get 16sp.
              if (LuckyDrawDialog.this.prizeText.length() > 12 || LuckyDrawDialog.this.prizeText.contains(CommonUtility.getStringById(2131690537))) {
                LuckyDrawDialog.this.titleView.setTextSize(13.0f);
              } else {
                LuckyDrawDialog.this.titleView.setTextSize(16.0f);
              }
              LuckyDrawDialog.this.titleView.setText(LuckyDrawDialog.this.prizeText);
              // The address button shows only for prizes that need an address.
              if (needAddress) {
                LuckyDrawDialog.this.actionView.setVisibility(View.VISIBLE);
              } else {
                LuckyDrawDialog.this.actionView.setVisibility(View.GONE);
              }
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }
          });
          animator.start();
          return;
        }
        // Same result display as in onAnimationEnd, but it runs immediately.
        if (this.prizeText.length() > 12 || this.prizeText.contains(CommonUtility.getStringById(2131690537))) {
          this.titleView.setTextSize(13.0f);
        } else {
          this.titleView.setTextSize(16.0f);
        }
        this.titleView.setText(this.prizeText);
        if (needAddress) {
          this.actionView.setVisibility(View.VISIBLE);
        } else {
          this.actionView.setVisibility(View.GONE);
        }
      } catch (NullPointerException e) {
        Log.printErrStackTrace("LuckyDrawDialog", e, null, null);
        ToastUtils.showToast_Short(this.activity, CommonUtility.getStringById(R.string.lottery_anomaly));
      }
    }
  }

  public void show() {
    this.dialog.show();
  }
}
