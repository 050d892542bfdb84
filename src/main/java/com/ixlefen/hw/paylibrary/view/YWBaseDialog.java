/*
 * Extends ProgressDialog with a title and message kept as strings and written to titleText and
 * messageText once a subclass assigns those views. It also adds a CancelListener that runs when
 * the back key goes down.
 */
package com.ixlefen.hw.paylibrary.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Dialog基类
 */

public class YWBaseDialog extends ProgressDialog {
	
    protected String message;
    protected String title;
    protected TextView titleText;
    protected TextView messageText;
    private CancelListener cancelListener;
    
    public YWBaseDialog(Context context) {
        super(context);
    }

    public YWBaseDialog(Context context, int theme) {
        super(context, theme);
    }
    
    public void setCustomMessage(CharSequence message) {
    	// toString is called on the argument, so null throws. The text is stored even before the
    	// views exist, so a subclass's onCreate can apply it later.
    	this.message = message.toString();
    	if (messageText != null) {
    		messageText.setText(this.message);
    	}
    }
    
    public void setCustomTitle(CharSequence title) {
    	this.title = title.toString();
    	if (titleText != null) {
    		titleText.setText(this.title);
    	}
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (cancelListener != null) {
				cancelListener.onCancel();
			}
			// Back presses call the listener, then return false without reaching the superclass
			// key-down handling.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
    
	public interface CancelListener {
		
		public void onCancel();
		
	}

	public void setCancelListener(CancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

}
