/*
 * Wraps the views of one category tab and switches them between a selected and an unselected look.
 * bind sets the title from a CategoryItem, and getGenreIndex maps that title back to a 1-based
 * position in a fixed genre list.
 */
package app.store.category;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.store.category.model.CategoryItem;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.TypefaceUtils;

public class CategoryTabHolder {

    public TextView titleText;

    public LinearLayout container;
    /**
     * Order matters here: getGenreIndex returns the array position plus one, so reordering this
     * array changes the numbers callers get.
     */
    public String[] genres = new String[]{"玄幻", "仙侠", "都市", "灵异", "古代言情", "现代言情", "玄幻言情", "仙侠奇缘"};
    public View indicator;

    public CategoryTabHolder(View itemView) {
        indicator = itemView.findViewById(R.id.category_tab_item_indicator);
        titleText = itemView.findViewById(R.id.category_tab_item_title_text);
        container = itemView.findViewById(R.id.category_tab_item_container);
    }

    public void bind(CategoryItem item) {
        titleText.setText(item.getCategoryName());
    }

    /**
     * The selected look uses the top-bar background, the secondary text colour and the medium
     * typeface. The indicator bar is shown only on the flavors FlavorUtils checks here and is left
     * untouched on others.
     */
    public void select() {
        container.setBackgroundResource(R.color.bg_top_bar);
        titleText.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.text_secondary));
        titleText.setTypeface(TypefaceUtils.HW_MEDIUM);
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            indicator.setVisibility(View.VISIBLE);
        }
        if (FlavorUtils.isHuaWei()) {
            titleText.setTypeface(TypefaceUtils.HW_MEDIUM);
        }
    }

    /**
     * Mirrors select with the normal background, the quaternary colour and the regular typeface,
     * and hides the indicator on the same flavors.
     */
    public void deselect() {
        container.setBackgroundResource(R.color.listen_tab_background_normal);
        titleText.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.text_quarternary));
        titleText.setTypeface(TypefaceUtils.REGULAR);
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            indicator.setVisibility(View.GONE);
        }
        if (FlavorUtils.isHuaWei()) {
            titleText.setTypeface(TypefaceUtils.REGULAR);
        }
    }

    /**
     * Returns 1 for the first genre; for example, a title of 都市 gives 3. An empty title, or one
     * not in genres, gives 0.
     */
    public int getGenreIndex() {
        if (!TextUtils.isEmpty(titleText.getText())) {
            for(int i=0;i<genres.length;i++){
                if (titleText.getText().equals(genres[i])) {
                    return i+1;
                }
            }
        }
        return 0;
    }
}
