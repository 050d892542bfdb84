package app.reader.base.view.category;

import android.app.Activity;

import com.qq.reader.common.mark.MetroItem;

import java.util.ArrayList;

/**
 * Category picker of the shelf ("move to category"): title, the categories, the current one
 * marked.
 */
public class CategoryPickerDialog extends CategoryPickerBase {
    public CategoryPickerDialog(Activity activity, int screenWidth, String title, String selectedName,
                                ArrayList<MetroItem> categories) {
        super(activity, screenWidth, title, selectedName, categories);
    }
}
