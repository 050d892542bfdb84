/*
 * Shows a color picker layout in a dialog and wires the page switcher as both its color-change
 * listener and its selection listener. On cancel, it reports the current selection and then frees
 * the picker's bitmaps.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.content.DialogInterface;

import com.qq.reader.module.readpage.ReaderPageSwither;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.view.ColorPickerView;
import com.qq.reader.view.BaseDialog;

public class ColorPickerDialog extends BaseDialog {
	public ColorPickerView colorPicker;

	public ColorPickerDialog(Activity activity, ReaderPageSwither swither) {
		// Setup runs only while mDialog is still unset.
		if (mDialog == null) {
			initDialog(activity, null, R.layout.colorpick, true, false,true);
			colorPicker = (ColorPickerView) mDialog.findViewById(R.id.colorview);
			colorPicker.setOnColorChangeListener(swither);
			colorPicker.setSelectionListener(swither);
			mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					// The selection is reported before the bitmaps are recycled, while the picker
					// is still intact.
					colorPicker.notifySelection();
					colorPicker.recycleBitmaps();
				}

			});
		}

	}

}
