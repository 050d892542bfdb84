/*
 * Adapts the metro category dialog to a single callback. setOnCategorySelectedListener installs a
 * metro change listener that forwards only category picks. Managing a category and adding a new
 * one do nothing through that listener.
 */
package app.reader.base.view.category;

import android.app.Activity;

import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.view.metro.MetorNormalDialog;

import java.util.ArrayList;

/**
 * Dialog listing the shelf categories as tiles; picking one reports it and closes the dialog.
 */
public abstract class CategoryPickerBase extends MetorNormalDialog {

    public interface OnCategorySelectedListener {
        void onCategorySelected(MetroItem item);
    }

    public CategoryPickerBase(Activity activity, int listWidth, String title, String selectedName,
                              ArrayList<MetroItem> categories) {
        super(activity, listWidth, title, selectedName, categories);
    }

    public void setOnCategorySelectedListener(final OnCategorySelectedListener listener) {
        // Replaces any metro listener set before. A null listener still installs one, and picks
        // are then dropped.
        setOnMetroChangeListener(new OnMetroChangeListener() {
            @Override
            public void doGotoCategory(MetroItem item) {
                if (listener != null) {
                    listener.onCategorySelected(item);
                }
            }

            // Manage and add actions are swallowed here, so a subclass that needs them must set
            // its own metro listener.
            @Override
            public void doManagerCategory(MetroItem item) {
            }

            @Override
            public void doAddNewOne() {
            }
        });
    }
}
