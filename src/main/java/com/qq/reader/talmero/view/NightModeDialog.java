/*
 * Shows a floating day/night toggle. A tap on the click area records a statistics event, flips the
 * global night-mode flag, saves it and notifies the NightModeListener. show refreshes the icon so
 * it offers the mode the reader is not in. Through IGuide, a guide flow can read the click area's
 * screen bounds, trigger the same toggle and dismiss the dialog.
 */
package com.qq.reader.talmero.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.view.HighLightInfo;
import com.qq.reader.view.IGuide;

import java.util.HashMap;

public class NightModeDialog extends BaseDialog implements IGuide {
	public NightModeDialog(Activity context, boolean showAdd) {
		mContext = context;
		initDialog( context , null , R.layout.nightdialog ,Gravity.CENTER_VERTICAL,false);
		click_layout = mDialog.findViewById(R.id.click_layout);
		nightDialog = mDialog.findViewById(R.id.night_dialog);
		imageView = (ImageView)mDialog.findViewById(R.id.nightImage);
		click_layout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consuming ACTION_DOWN is what keeps the rest of the gesture, including
				// ACTION_UP, coming to this listener.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					return true;
				}
				if(event.getAction() == MotionEvent.ACTION_UP){
					// The book id is added to the event only when the opening intent carries a
					// Mark; otherwise the event is sent with no parameters.
					if(mContext != null && ((Activity)mContext).getIntent() != null && ((Activity)mContext).getIntent().getParcelableExtra("com.qq.reader.mark") != null){
						Mark mark = ((Activity)mContext).getIntent().getParcelableExtra("com.qq.reader.mark");
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("bid", String.valueOf(mark.getBookId()));
						RDM.stat("event_XB018", map);
					} else {
						RDM.stat("event_XB018", null);
					}
					onChange();
					return true;
				}
				return false;
			}
		});
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		setImage(true);
		
	}
	
	/**
	 * The icon shows the mode a tap will switch to: the day image while night mode is on, the
	 * night image otherwise.
	 */
	private void setImage(boolean hasAdd)
	{
		if(hasAdd)
		{
			if(CommonConfig.isNightMode)
			{
				imageView.setImageResource(R.drawable.readpage_float_nightmode_day);
			}else
			{
				imageView.setImageResource(R.drawable.readpage_float_nightmode_night);
			}
		}else
		{
			if(CommonConfig.isNightMode)
			{
				imageView.setImageResource(R.drawable.readpage_float_nightmode_day);
			}else
			{
				imageView.setImageResource(R.drawable.readpage_float_nightmode_night);
			}
		}

	}
	
	public void onChange()
	{
		// The flag is flipped before it is saved, so setNightMode receives the new value; a
		// listener must be set first, since mListener is called without a null check.
		CommonConfig.isNightMode = !CommonConfig.isNightMode;
		CommonConfig.setNightMode(mContext, CommonConfig.isNightMode);
		mListener.onNightMode();
	}

	public void setNightModeListener(NightModeListener listener)
	{
		mListener = listener;
	}
	
	@Override
	public void show() {
	    // Refreshing here keeps the icon in step with any mode change made while the dialog was
	    // hidden.
	    setImage(true);
		mDialog.show();

	}
	
	NightModeListener mListener;
	Context mContext;
	public interface NightModeListener{
		public void onNightMode();
		public void onAddToShelf();
	};
	
	View click_layout;
	View nightDialog;
	ImageView imageView;

    @Override
    public void doGuid(int directionType) {
        onChange();
    }

    /**
     * Left, top, right and bottom of the click area in screen pixels, filled on the first getArea
     * call and reused afterwards.
     */
    private int[] location;
    @Override
    public int[] getArea(int directionType) {
        if(location == null){
            View view = click_layout;
            location = new int[4];
            // Example: an area at (40, 300) that is 200 wide and 80 tall yields {40, 300, 240,
            // 380}; the view must already be laid out, or its zero size is cached for good.
            view.getLocationOnScreen(location);
            location[2] = location[0] + view.getWidth();
            location[3] = location[1] + view.getHeight();
        }
        return location;
    }

    @Override
    public void dismiss(int directionType) {
        dismiss();
    }

    @Override
    public HighLightInfo getHighLightArea(int directionType) {
        return null;
    }
}
