package app.reader.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Dialog abstraction that also exposes the underlying platform Dialog and its Window.
 */
public interface AppDialog extends DialogInterface
{
    /**
     * Marker type; it declares no members.
     */
    interface DialogTag
    {
    }

    /**
     * Set title from a string resource id
     */
    public void setTitle(int resId);

    /**
     * Set title with specific text
     */
    public void setTitle(CharSequence title);

    public void setCancelable(boolean flag);

    public void setOnCancelListener(OnCancelListener listener);

    public void setOnDismissListener(OnDismissListener listener);

    /**
     * Set a text for a button of the dialog
     *
     * @param whichButton specific which button you need modify
     * @param text        text you want to set
     * @param listener    specific the onclick listener after clicked the button
     */
    public void setButton(int whichButton, CharSequence text, OnClickListener listener);

    /**
     * Returns the button chosen by the same whichButton value used in setButton.
     */
    public TextView getButton(int whichButton);

    public void setView(View view);


    public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom);

    public Window getWindow();

    /**
     * The wrapped platform Dialog, for calls this interface does not cover.
     */
    public Dialog getDialog();

    public <T extends View> T findViewById(int id);

    public void setOnKeyListener(OnKeyListener l);

    public boolean isShowing();

    public void setCanceledOnTouchOutside(boolean cancel);

    public void setMessage(CharSequence message);

    @Override
    public void cancel();

    @Override
    public void dismiss();

    public void show();
}
