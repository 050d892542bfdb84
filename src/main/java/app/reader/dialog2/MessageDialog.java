/*
 * A hint dialog with a title, a message and a cancel button, built once from a layout and shown
 * with the content behind it dimmed. The cancel button cancels the dialog, so cancel listeners run
 * as well as dismiss listeners. Both InputListener methods ignore their input, and handleKey
 * always returns false.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.view.BaseDialog;

public class MessageDialog extends BaseDialog implements InputListener
{
    public TextView cancelButton;
    public TextView titleView;
    public TextView messageView;
    public MessageDialog(Activity activity)
    {
        super();
        // Setup runs only while mDialog is still unset. If it was already set, the view fields
        // stay null.
        if(mDialog == null)
        {
            initDialog(activity,null,R.layout.reader_hintdialog,1,true);
            cancelButton = (TextView)mDialog.findViewById(R.id.reader_hintdialog_cancelbutton);
            cancelButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) 
                {
                    // cancel() is used rather than dismiss() so that an OnCancelListener fires
                    // before the dialog closes.
                    mDialog.cancel();                    
                }                
            });
            titleView = (TextView)mDialog.findViewById(R.id.reader_hintdialog_title);
            messageView = (TextView)mDialog.findViewById(R.id.reader_hintdialog_message);
            mDialog.findViewById(R.id.reader_hintdialog_holder);
            
            // FLAG_DIM_BEHIND darkens everything behind the dialog window.
            mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
    public void setMessage(String message)
    {
        // This needs the constructor's setup to have run, because messageView is looked up there.
        this.messageView.setText(message);
    }
    
    public TextView getTitleView()
    {
          return titleView;
    }

    @Override
    public void handleTouch(MotionEvent event) 
    {
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) 
    {
        return false;
    }

}
