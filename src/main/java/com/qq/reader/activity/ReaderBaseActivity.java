/*
 * Common lifecycle for the app's screens. onCreate builds the weak-reference message handler and
 * applies the window mode, and onPostCreate attaches swipe back. onResume closes the terms dialog,
 * prompts for permissions and refreshes the night mask. onDestroy drops pending messages and
 * releases presenters and the login receiver. Login and charge callbacks are one-shot: each stored
 * task or listener is cleared before it runs, and the static ones are shared by every screen. Most
 * public methods are hooks whose base version does nothing or returns a fixed value.
 */
package com.qq.reader.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.pay.service.ChargeCallback;
import app.swipeback.SwipeBackHelper;

import com.qq.reader.activity.securitysign.TermsHelper;
import com.qq.reader.common.login.AbsLoginHelper;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.LoginListener;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.LoginNextTask;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.ReaderLoginListener;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.HotStartShowSplashManager;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.AuthorityUtils;
import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.view.ReaderProgressDialog;
import com.tencent.mars.xlog.Log;
import com.tencent.theme.SkinnableActivityProcesser;

import java.util.ArrayList;

/**
 * Base of the app's screens. It owns the message handler (handleMessage -> handleMessageImp ->
 * onHandleMessage), the login-then-continue flow (setLoginNextTask + startLogin), dialogs shown
 * through a DialogFragment (showFragmentDialog -> createDialog), a progress dialog, the permission
 * prompt, the night mask, swipe back and the closing animation.
 */
public class ReaderBaseActivity extends BranchBaseActivity implements ReaderLoginListener {

    public static final String TAG = "ReaderBaseActivity";

    /**
     * Request code of the charge page; its result is reported to the task set by setChargeNextTask.
     */
    public static final int REQUEST_CODE_CHARGE = 20001;

    /**
     * Set by the batch download page when a download finished.
     */
    public static boolean isDownloadSucess = false;

    /**
     * Login result listener kept across activities; called once with 1 (success) or 2 (failure).
     */
    public static LoginListener mLoginListener;

    /**
     * Runs once after the next successful login.
     */
    public static LoginNextTask loginListener;

    /**
     * Runs once after the next login result.
     */
    public ILoginNextTask mLoginNextTask;

    /**
     * One-shot: onActivityResult clears it before calling it for REQUEST_CODE_CHARGE.
     */
    public ChargeCallback mChargeNextTask;

    /**
     * Created in onCreate and null before it; onDestroy removes everything still queued on it.
     */
    public Handler handler;

    /**
     * The same handler as {@link #handler}, under the name the screens use.
     */
    public Handler mHandler;

    /**
     * The handler only keeps a weak reference to its callback, so the callback is held here.
     */
    public final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages that arrive while the screen is finishing are swallowed and reported as
            // handled, so no screen code runs on a closing activity.
            if (isFinishing()) {
                return true;
            }
            return ReaderBaseActivity.this.handleMessage(msg);
        }
    };

    /**
     * Null when the window has no action bar.
     */
    public ActionBar actionBar;

    public SkinnableActivityProcesser skinProcesser;

    /**
     * Cleared by disableUseAnimation; finish then keeps the default transition.
     */
    public boolean mUseAnimation = true;

    /**
     * The mask shows only when both this flag and night mode are on.
     */
    public boolean isShowNightMask = true;

    /**
     * Non-null exactly while updateNightMask has the mask attached to the decor view.
     */
    public View nightMaskView;

    /**
     * Read once in onPostCreate.
     */
    public boolean swipeBackEnable = true;

    public SwipeBackHelper swipeBackHelper;

    /**
     * Created lazily by showProgress and reused afterwards.
     */
    public ReaderProgressDialog progressDialog;

    /**
     * The last fragment dialog shown; dismissFragmentDialog clears it.
     */
    public DialogFragment fragmentDialog;

    /**
     * Released in the order added, then cleared, in onDestroy.
     */
    public ArrayList<BaseContract.BasePresenter> presenters = new ArrayList<>();

    /**
     * Non-null while a login result is awaited.
     */
    public BroadcastReceiver loginReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is given the callback field, which the activity holds, so each message
        // passes the finishing check before handleMessage.
        handler = new WeakReferenceHandler(handlerCallback);
        mHandler = handler;
        actionBar = getActionBar();
        // The default mode 2 matches neither branch, so only the full-window layout applies.
        applyImmerseMode(getImmerseMode());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // swipeBackEnable is read only here, so setSwipeBackEnable(false) must come before
        // onPostCreate to stop the attach.
        if (swipeBackEnable) {
            swipeBackHelper = new SwipeBackHelper(null, this);
            swipeBackHelper.setup();
            swipeBackHelper.attachToActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; screens that return false keep the terms dialog.
        if (isNeedDismissSignDialog()) {
            TermsHelper.dismissDialog();
        }
        if (needCheckPermissions()) {
            showAuthorityDialog();
        }
        // Checked again on every resume, so a night mode change made elsewhere shows on return.
        updateNightMask();
    }

    /**
     * When the app goes to the background, the time is kept for the hot start splash shown on its return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (Utility.isAppIsInBackground(getApplicationContext())) {
            HotStartShowSplashManager.saveHotStartShowSplashBeginTime(System.currentTimeMillis());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending message and posted runnable, so none reach a
            // destroyed screen.
            handler.removeCallbacksAndMessages(null);
        }
        for (int i = 0; i < presenters.size(); i++) {
            presenters.get(i).release();
        }
        presenters.clear();
        if (skinProcesser != null) {
            skinProcesser.destory();
        }
        // Dismissed so the dialog does not outlive its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Unregisters a receiver that is still waiting for a login result.
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (mUseAnimation) {
            // Set right after super.finish so it replaces the closing transition.
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHARGE && mChargeNextTask != null) {
            // Cleared before the call, so a callback that sets a new charge task keeps it.
            // RESULT_OK counts as success and RESULT_CANCELED as cancel; any other code, such as
            // RESULT_FIRST_USER, counts as failure.
            ChargeCallback callback = mChargeNextTask;
            mChargeNextTask = null;
            if (resultCode == RESULT_OK) {
                callback.doOnChargeSuccess();
            } else if (resultCode == RESULT_CANCELED) {
                callback.doOnChargeCancel();
            } else {
                callback.doOnChargeFailed();
            }
        }
        // Every result, charge results included, is also passed to the login helper.
        OtherLoginHelper.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    // ---- window ----

    /**
     * -1 leaves the window alone, 0 draws the content under a transparent status bar, 1 is full
     * screen, anything else keeps the normal status bar.
     */
    public int getImmerseMode() {
        return 2;
    }

    public void applyImmerseMode(int mode) {
        Window window = getWindow();
        if (mode == 0) {
            // The bar-background flag is needed for setStatusBarColor to take effect, and the
            // layout flags let the content run under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (mode == 1) {
            // Hides the status bar and lays out the content as if it were absent.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        // Independent of the mode: it runs whenever isLayoutFillWindow returns true.
        if (isLayoutFillWindow()) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Called by screens that set up the window before their content view.
     */
    public void prepareWindow() {
        // Pans the window over the keyboard instead of resizing it, and drops the window
        // background so only the content draws.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setBackgroundDrawable(null);
    }

    public boolean isLayoutFillWindow() {
        return true;
    }

    public boolean isInMulti() {
        // isInMultiWindowMode exists from API 24, hence the version check; older systems report
        // false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }

    public boolean isActive() {
        // False once finishing has begun or after onDestroy.
        return !isFinishing() && !isDestroyed();
    }

    public boolean needChangeSkin() {
        return true;
    }

    public void setIsShowNightMask(boolean show) {
        isShowNightMask = show;
        updateNightMask();
    }

    /**
     * A half transparent black layer over the content while night mode is on.
     */
    public void updateNightMask() {
        // Calls made in the same state change nothing: the mask is added only when missing and
        // removed only when present.
        boolean show = isShowNightMask && NearDarkModeUtils.isNightMode(this);
        ViewGroup content = (ViewGroup) getWindow().getDecorView();
        if (show && nightMaskView == null) {
            nightMaskView = new View(this);
            nightMaskView.setBackgroundColor(0x80000000);
            nightMaskView.setClickable(false);
            // Added last to the decor view so it draws over all content. It handles no clicks, so
            // touches reach the views beneath.
            content.addView(nightMaskView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (!show && nightMaskView != null) {
            content.removeView(nightMaskView);
            nightMaskView = null;
        }
    }

    /**
     * Takes effect when called before onPostCreate; later calls switch the gesture of the attached
     * layout.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        // The layout exists only after onPostCreate attached it; before that, only the flag
        // changes.
        if (swipeBackHelper != null && swipeBackHelper.getSwipeBackLayout() != null) {
            swipeBackHelper.getSwipeBackLayout().setEnableGesture(enable);
        }
    }

    public void disableUseAnimation() {
        // Affects only finish; the opening transition is untouched.
        mUseAnimation = false;
    }

    // ---- action bar ----

    public void setActionBarTitle(String title) {
        // Does nothing when getReaderActionBar returns null.
        if (getReaderActionBar() != null) {
            getReaderActionBar().setTitle(title);
        }
    }

    public void setActionBarTitle(int resId) {
        if (getReaderActionBar() != null) {
            getReaderActionBar().setTitle(resId);
        }
    }

    public boolean hasCustomActionBar() {
        return false;
    }

    /**
     * Edit mode of screens with a selection bar (bookshelf); the base has none.
     */
    public void enterEditMode() {
    }

    public void exitEditMode() {
    }

    public void updateSelectedCount(int count) {
    }

    public void resetSelectedCount() {
    }

    protected void setupActionBarMode() {
    }

    // ---- custom action bar (back action, title, selected count, right action) ----

    /**
     * 0 uses the normal action bar; 1 the custom bar built by initActionBar.
     */
    public int actionBarMode = 0;

    public TextView actionBarTitleView;

    public TextView selectedCountView;

    public ImageView rightActionView;

    /**
     * Replaces the title of the window action bar by a bar with a back button, the title, a
     * selected-items count and, when isRightActionVisible, a right action icon.
     */
    public void initActionBar() {
        // Without a window action bar nothing changes, and actionBarMode stays 0.
        ActionBar bar = getActionBar();
        if (bar == null) {
            return;
        }
        actionBarMode = 1;
        // Sizes are in dp, converted by density: 40 dp at density 3.0 gives 120 px squares for the
        // back and right icons.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(this);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackAction();
            }
        });
        layout.addView(back, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        actionBarTitleView = new TextView(this);
        actionBarTitleView.setText(getTitle());
        actionBarTitleView.setTextSize(18);
        // Zero width with weight 1 lets the title take the leftover space, pushing the count and
        // the right icon to the end.
        layout.addView(actionBarTitleView, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Hidden until showSelectedCount.
        selectedCountView = new TextView(this);
        selectedCountView.setVisibility(View.GONE);
        layout.addView(selectedCountView);
        if (isRightActionVisible()) {
            rightActionView = new ImageView(this);
            rightActionView.setImageDrawable(getRightActionIcon());
            rightActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightAction();
                }
            });
            layout.addView(rightActionView, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        }
        bar.setCustomView(layout, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The mask limits the change to three options: the custom view on, the title and home off.
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME);
    }

    /**
     * Refreshes what depends on the theme: the night mask and the right action icon.
     */
    public void applyTheme() {
        updateNightMask();
        if (rightActionView != null) {
            // getRightActionIcon is read again, so a subclass can return an icon that depends on
            // the theme.
            rightActionView.setImageDrawable(getRightActionIcon());
        }
    }

    protected boolean isRightActionVisible() {
        return false;
    }

    protected Drawable getRightActionIcon() {
        return null;
    }

    /**
     * The right action icon opens the options menu.
     */
    public void onRightAction() {
        openOptionsMenu();
    }

    /**
     * Back button of the custom bar.
     */
    public void onBackAction() {
        finish();
    }

    public void showSelectedCount(int count) {
        // Has an effect only after initActionBar built the count view.
        if (selectedCountView != null) {
            selectedCountView.setText(String.valueOf(count));
            selectedCountView.setVisibility(View.VISIBLE);
        }
    }

    public void hideSelectedCount() {
        if (selectedCountView != null) {
            selectedCountView.setVisibility(View.GONE);
        }
    }

    // ---- permissions / terms ----

    public boolean needCheckPermissions() {
        // True makes onResume show the permission dialog on every resume.
        return true;
    }

    public void showAuthorityDialog() {
        AuthorityUtils.getInstance().showAuthorityDialog(this);
    }

    /**
     * Screens opened from the terms dialog return false so that the dialog stays.
     */
    public boolean isNeedDismissSignDialog() {
        return true;
    }

    // ---- messages ----

    public Handler getHandler() {
        return handler;
    }

    protected boolean handleMessage(Message msg) {
        // Subclasses override at any of the three levels; an override that returns without calling
        // super cuts off the levels below it.
        return handleMessageImp(msg);
    }

    protected boolean handleMessageImp(Message msg) {
        return onHandleMessage(msg);
    }

    public boolean onHandleMessage(Message msg) {
        // False tells the caller the base handled nothing.
        return false;
    }

    public void addPresenterToList(BaseContract.BasePresenter presenter) {
        // Released in onDestroy.
        presenters.add(presenter);
    }

    // ---- toast / progress ----

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String msg) {
        // Nothing is shown once the screen is finishing.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ReaderProgressDialog(this);
            // Touching outside does not cancel. Only a cancel, not a dismiss, reaches
            // progressCancel.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    progressCancel();
                }
            });
        }
        // The message is updated even when the dialog is already up, so repeated calls only change
        // its text.
        progressDialog.updateMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void showProgressDialog(String msg) {
        showProgress(msg);
    }

    public void showWaitDialog(String msg) {
        showProgress(msg);
    }

    /**
     * Called when the user cancels the progress dialog.
     */
    public void progressCancel() {
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideProgress() {
        dismissProgress();
    }

    public void dismissProgressDialog() {
        dismissProgress();
    }

    public void dismissWaitDialog() {
        dismissProgress();
    }

    public boolean isDialogShowing() {
        // True when either the progress dialog or a fragment dialog is showing.
        return (progressDialog != null && progressDialog.isShowing()) || isFragmentDialogShowing();
    }

    // ---- dialogs ----

    /**
     * Builds the dialog for showFragmentDialog. The base has none.
     */
    protected Dialog createDialog(int id, Bundle bundle) {
        return null;
    }

    /**
     * Dialog for a tab of a tabbed screen; the base delegates to createDialog.
     */
    protected Dialog createTabDialog(int id, Bundle bundle) {
        // A tabbed screen overrides this; other screens get createDialog.
        return createDialog(id, bundle);
    }

    public void showFragmentDialog(int id) {
        showFragmentDialog(id, null);
    }

    public void showFragmentDialog(int id, Bundle bundle) {
        // No dialog is shown once the screen is finishing.
        if (isFinishing()) {
            return;
        }
        try {
            ReaderDialogFragment dialogFragment = ReaderDialogFragment.newInstance(id, bundle);
            // Tagged "dialog" plus the id; id 5 gives "dialog5".
            dialogFragment.show(getSupportFragmentManager(), "dialog" + id);
            // Stored only after show succeeds; a failure is logged and leaves the previous
            // reference.
            fragmentDialog = dialogFragment;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    public boolean isFragmentDialogShowing() {
        return fragmentDialog != null && fragmentDialog.getDialog() != null
                && fragmentDialog.getDialog().isShowing();
    }

    public void dismissFragmentDialog() {
        if (fragmentDialog != null) {
            // Allows state loss, so the dismiss also works after the state was saved.
            fragmentDialog.dismissAllowingStateLoss();
            fragmentDialog = null;
        }
    }

    /**
     * Asks the hosting ReaderBaseActivity for the dialog, so it is rebuilt after recreation.
     */
    public static class ReaderDialogFragment extends DialogFragment {

        public static ReaderDialogFragment newInstance(int id, Bundle bundle) {
            ReaderDialogFragment fragment = new ReaderDialogFragment();
            Bundle args = new Bundle();
            // The id and bundle live in the arguments, which survive recreation, so onCreateDialog
            // can ask the new activity for the same dialog.
            args.putInt("BUNDLE_DIALOG_TYPE", id);
            if (bundle != null) {
                args.putBundle("BUNDLE_DIALOG_BUNDLE", bundle);
            }
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = null;
            FragmentActivity activity = getActivity();
            if (activity instanceof ReaderBaseActivity) {
                // A missing bundle argument passes null.
                dialog = ((ReaderBaseActivity) activity).createTabDialog(
                        getArguments().getInt("BUNDLE_DIALOG_TYPE"),
                        getArguments().getBundle("BUNDLE_DIALOG_BUNDLE"));
            }
            if (dialog == null) {
                // When the host gives no dialog, the fragment stops showing a dialog and removes
                // itself. A bare Dialog is returned only so that a value exists.
                setShowsDialog(false);
                dismissAllowingStateLoss();
                return new Dialog(requireContext());
            }
            return dialog;
        }
    }

    // ---- login ----

    public void setLoginNextTask(ILoginNextTask task) {
        mLoginNextTask = task;
    }

    public void setChargeNextTask(ChargeCallback callback) {
        mChargeNextTask = callback;
    }

    public AbsLoginHelper getLoginHelper() {
        return OtherLoginHelper.getInstance(this);
    }

    /**
     * Logs in the way of the flavor. The result arrives as the "com.qq.reader.loginok" broadcast
     * and is passed to onLoginSuccess / onLoginError.
     */
    public void startLogin() {
        // The receiver is registered before login starts, so the result broadcast cannot be
        // missed.
        registerLoginReceiver();
        // Two flavors use LoginManager with type 3; all others use the login helper.
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            LoginManager.login(this, 3);
        } else {
            getLoginHelper().login(this, null);
        }
    }

    public void login() {
        startLogin();
    }

    /**
     * After a successful login, message what is sent to this screen's handler.
     */
    public void loginWithTask(final int what) {
        setLoginNextTask(new ILoginNextTask() {
            @Override
            public void doTask(int loginNextType) {
                // Only a success sends the message; a failure sends nothing.
                if (loginNextType == ILoginNextTask.TYPE_SUCCESS && handler != null) {
                    handler.sendEmptyMessage(what);
                }
            }
        });
        startLogin();
    }

    /**
     * Logs in and, once logged in, handles message what.
     */
    public void requestLogin(int what) {
        loginWithTask(what);
    }

    public void registerLoginReceiver() {
        // At most one receiver: a second call while one is waiting keeps the existing one.
        if (loginReceiver != null) {
            return;
        }
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregisters itself on the first broadcast, so each startLogin handles one
                // result.
                unregisterReceiver(this);
                loginReceiver = null;
                // A missing extra counts as failure, reported with code -1 and no message.
                if (intent.getBooleanExtra("loginSuccess", false)) {
                    onLoginSuccess(getLoginHelper().getLoginType());
                } else {
                    onLoginError(null, getLoginHelper().getLoginType(), -1);
                }
            }
        };
        // Only senders holding CommonConstant.BROADCAST_PERMISSION can deliver this broadcast.
        registerReceiver(loginReceiver, new IntentFilter("com.qq.reader.loginok"),
                CommonConstant.BROADCAST_PERMISSION, null);
    }

    @Override
    public void onLoginSuccess(int type) {
        // Each callback is cleared before it runs, so one set during the run is kept for the next
        // login. The order is this screen's task, then the static listener with 1, then the static
        // next task.
        ILoginNextTask task = mLoginNextTask;
        mLoginNextTask = null;
        if (task != null) {
            task.doTask(ILoginNextTask.TYPE_SUCCESS);
        }
        LoginListener listener = mLoginListener;
        mLoginListener = null;
        if (listener != null) {
            listener.onLoginResult(1);
        }
        LoginNextTask nextTask = loginListener;
        loginListener = null;
        if (nextTask != null) {
            nextTask.doTask(ILoginNextTask.TYPE_SUCCESS);
        }
    }

    @Override
    public void onLoginError(String msg, int type, int errorCode) {
        // On failure the static loginListener is neither run nor cleared, so it waits for a later
        // success.
        ILoginNextTask task = mLoginNextTask;
        mLoginNextTask = null;
        if (task != null) {
            task.doTask(ILoginNextTask.TYPE_FAIL);
        }
        LoginListener listener = mLoginListener;
        mLoginListener = null;
        if (listener != null) {
            listener.onLoginResult(2);
        }
    }
}
