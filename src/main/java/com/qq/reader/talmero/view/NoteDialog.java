/*
 * Shows a full-screen note editor. The constructor sizes the window to the display, sets
 * resize-on-keyboard input mode and wires the save and back buttons. Save hands the trimmed text
 * to RemarkDialogListener, and both buttons hide the keyboard and cancel the dialog half a second
 * later. While the dialog is showing, a global layout listener compares the visible frame with a
 * stored window height to detect the soft keyboard. It caps the EditText height so the box stays
 * above the keyboard and lifts the cap once the keyboard goes away. Some build flavors add a title
 * bar or a character counter.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;

/**
 * 记笔记界面
 */
public class NoteDialog extends BaseDialog {

	private Activity mAct = null;
	
	private EditText mEditText = null;

	private TextView mEditTextCount = null;

	RemarkDialogListener mListener;
	
	private TextView mButtonOK;

    private ImageView mButtonCancel;

    private Context mContext;

    /**
     * Keyboard height in pixels, measured as the drop in visible frame height below the baseline.
     */
    private int softKeyboardHeight;

    /**
     * Baseline visible height for the layout listener; it starts as screen height minus status bar
     * and is only ever replaced by a larger measured frame.
     */
    private int mWindowHeight = getScreenHeight() - SysDeviceUtils.getStatusBarHeight(BaseApplication.getInstance().getApplicationContext());

    /**
     * False while a keyboard cap is applied to the EditText, true once the cap has been lifted; it
     * starts false, so the first keyboard-free layout also clears the limit.
     */
    private boolean isMaxHeight;

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // 100 dp in pixels; smaller drops in visible height are not taken as a keyboard.
        final int keyboardThreshold = (int) (100 * (BaseApplication.Companion.getINSTANCE().getResources().getDisplayMetrics().density));

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            mDialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            // A frame taller than the baseline becomes the new baseline, so later drops are
            // measured from it.
            if (mWindowHeight < height) {
                mWindowHeight = height;
            } else if (mWindowHeight != height) {
                // Example: density 3 gives a 300 px threshold; a baseline of 2200 and a frame of
                // 1300 mean a 900 px keyboard. With the EditText top at 400 on a 2280 px screen,
                // the cap is 2280 - 400 - 900 - spacing_m.
                if (mWindowHeight - height > keyboardThreshold) {
                    // 软键盘弹出
                    softKeyboardHeight = mWindowHeight - height;
                    int[] location = new int[2];
                    mEditText.getLocationOnScreen(location);
                    int maxHeight = getScreenHeight() - location[1] - softKeyboardHeight - getContext().getResources().getDimensionPixelSize(R.dimen.spacing_m);
                    // Only a box taller than the room left is capped, so short notes keep their
                    // natural height.
                    if (mEditText.getMeasuredHeight() > maxHeight) {
                        mEditText.setMaxHeight(maxHeight);
                        isMaxHeight = false;
                    }
                } else if (!isMaxHeight) {
                    // 软键盘收起
                    mEditText.setMaxHeight(Integer.MAX_VALUE);
                    isMaxHeight = true;
                }
            } else {
                // A frame equal to the baseline means no keyboard, so any remaining cap is
                // removed.
                if (!isMaxHeight) {
                    mEditText.setMaxHeight(Integer.MAX_VALUE);
                    isMaxHeight = true;
                }
            }
        }
    };

	public NoteDialog(Activity c){
		mAct = c;
		mContext=c;
		if (mDialog == null) {
			initDialog(mAct, null, R.layout.remark_dialog, Gravity.NO_GRAVITY, false);
			WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
			DisplayMetrics displayMetrics = new DisplayMetrics();
			mAct.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			// The activity display's metrics are used, so the dialog covers the whole screen
			// whatever the layout's own size.
			layoutParams.width = displayMetrics.widthPixels;
			layoutParams.height = displayMetrics.heightPixels;
			mDialog.getWindow().setAttributes(layoutParams);
			// Resize mode shrinks the window when the keyboard opens; that shrink is what the
			// layout listener detects.
			mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			mDialog.getWindow().setWindowAnimations(com.qq.reader.baseui.R.style.Animation_downFadeIn);
			if(FlavorUtils.isOPPO()){
				View titleBar=mDialog.findViewById(R.id.commonTitlerLayout);
				titleBar.setVisibility(View.VISIBLE);
				titleBar.findViewById(R.id.black_divider).setVisibility(View.GONE);
			}
			((TextView) mDialog.findViewById(R.id.profile_header_title)).setText(R.string.common_note);
			mEditText = (EditText) mDialog.findViewById(R.id.remark_edit_text);
			mEditText.setHint(R.string.note_no_date_in_edit);
			if(FlavorUtils.isHuaWei()){
				mEditTextCount = (TextView) mDialog.findViewById(R.id.remark_text_count);
				mEditText.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

					}

					@Override
					public void afterTextChanged(Editable editable) {
						// Above 900 characters the counter appears, for example as "950/1000", and
						// 18 dp of bottom padding keeps the text clear of it. At 900 or fewer
						// characters both are removed.
						if(editable.length() > 900) {
							mEditTextCount.setVisibility(View.VISIBLE);
							mEditTextCount.setText(editable.length() + "/1000");
							mEditText.setPadding(0, 0, 0, CommonUtility.dip2px(18.0F));
						}else{
							mEditTextCount.setVisibility(View.GONE);
							mEditText.setPadding(0,0,0,0);
						}
					}
				});
				// The keyboard is requested automatically only in this flavor.
				showIMM();
			}
			mButtonOK = (TextView) mDialog.findViewById(R.id.profile_header_right_button);
			mButtonOK.setTextColor(BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.new_oppo_color_c301));
			mButtonOK.setVisibility(View.VISIBLE);
			if(!FlavorUtils.isHuaWei()) {
				mButtonOK.setText(R.string.common_save);
			}
			mButtonOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// mListener must be set before save is tapped, because it is called without a
					// null check; trimming turns a note of only spaces into an empty string.
					mListener.onClickOK(mEditText.getText().toString().trim());
					hideIMM();
					// The dialog is cancelled 500 ms after the keyboard hide request, on a Handler
					// bound to the current thread's looper.
					new Handler().postDelayed(() -> cancelDialog(), 500L);
				}

				private void cancelDialog() {
					cancel();
				}
			});
			mButtonCancel = (ImageView) mDialog.findViewById(R.id.profile_header_left_back);
			mButtonCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideIMM();
					new Handler().postDelayed(() -> cancelDialog(), 500L);
				}

				private void cancelDialog() {
					cancel();
				}
			});
		}

        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The listener is registered on show and removed on dismiss, so keyboard tracking
                // runs only while the dialog is visible.
                mDialog.getWindow().getDecorView()
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(mGlobalLayoutListener);
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog.getWindow().getDecorView()
                        .getViewTreeObserver()
                        .removeOnGlobalLayoutListener(mGlobalLayoutListener);
            }
        });
	}

	public int getScreenHeight() {
        WindowManager windowManager = (WindowManager)
                BaseApplication.Companion.getINSTANCE().getSystemService(Context.WINDOW_SERVICE);
        // Returns -1 when no window service is available.
        if (windowManager == null)
            return -1;
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point.y;
    }

	private boolean isKeyboardShown(View rootView) {
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
		// The keyboard is judged by how far the visible frame's bottom sits above the root view's
		// bottom, with the same 100 dp threshold as the layout listener.
		int screenHeight = rootView.getBottom();
		int heightDiff = screenHeight - r.bottom;
		return heightDiff > 100 * dm.density;
	}

    public void setText(String content){
    	// This works only after the constructor has found the EditText; content must be non-null,
    	// and the cursor is placed after its last character.
    	if(mEditText != null){
    		mEditText.setText(content);
    		mEditText.setSelection(content.length());
		}
    }



	public void setRemarkDialogListener(RemarkDialogListener listener)
	{
		mListener = listener;
	}
	
	
	public interface RemarkDialogListener {
		
		/**
		 * 确认
		 */
		public void onClickOK(String inputText);
	}

	public void hideIMM() {
		InputMethodManager ipm=(InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides using the EditText's window token; with HIDE_NOT_ALWAYS, a keyboard that was
		// forced open stays shown.
		ipm.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void showIMM(){
		mEditText.requestFocus();
		// Focus is taken at once, but the keyboard request waits one second; SHOW_IMPLICIT marks
		// the request as not made explicitly by the user.
		mEditText.postDelayed(new Runnable() {
		    @Override
		    public void run() {
		        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(
						Context.INPUT_METHOD_SERVICE);
		        inputManager.showSoftInput(mEditText,
						InputMethodManager.SHOW_IMPLICIT);
		    }
		},1000L);
	}

}
