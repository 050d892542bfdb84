/*
 * Helpers for book cover cells: a text check, an in-place list shuffle, a cover binder that passes
 * all its arguments to BookstoreViews.bindSectionHeader with an empty first argument, and
 * applyCoverTag. applyCoverTag writes a tag into a TextView and picks its background from which
 * fixed substrings the tag contains. The OPPO flavour also gets its own margin, padding and text
 * colour on the tag.
 */
package app.bookstore.listing;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Cover cell binding and corner tag rendering.
 */
public class BookCoverTagUtils extends BookstoreViews {

    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Shuffles in place by walking i from the end and swapping it with a random j in [0, i]. For a
     * list of 3, i=2 picks j from 0..2, i=1 from 0..1, and i=0 swaps with itself. Null, empty and
     * single-element lists come back unchanged.
     */
    public static void shuffleElements(List<DataItemElement> items) {
        Random rng = new Random(System.currentTimeMillis());
        if (items == null || items.size() <= 1) return;
        for (int i = items.size() - 1; i >= 0; i--) {
            int j = rng.nextInt(i + 1);
            Collections.swap(items, j, i);
        }
    }

    public static void bindCover(BaseDataItem<DataItemBean> itemData, Activity activity, View itemView,
                          TextView showCnt, ImageView fan3Icon, View vertMask, boolean exposeTracker) {
        BookstoreViews.bindSectionHeader("", itemData, activity, itemView, showCnt, fan3Icon, vertMask, exposeTracker);
    }

    public static void applyCoverTag(TextView imgTag, String tag) {
        // A null view or a null or empty tag leaves the view untouched, so text and background
        // from an earlier bind stay in place.
        if (imgTag != null && !TextUtils.isEmpty(tag)) {
            // Adjust margin and text colour for the OPPO flavour
            if (FlavorUtils.isOPPO()) {
                if (imgTag.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) imgTag.getLayoutParams()).leftMargin = CommonUtility.dip2px(4F);
                }
                imgTag.setTextColor(CommonUtility.getColorById(R.color.new_oppo_color_c101));
            }

            imgTag.setText(tag);
            // Branch order decides the background. A tag holding either of the first two
            // substrings takes this branch even if it also holds a red-set substring. Otherwise, a
            // tag holding none of the three red-set substrings is green, and any other tag is red.
            if (tag.contains("\u4f1a\u5458\u514d\u8d39") || tag.contains("\u5305\u6708")) {
                if (FlavorUtils.isOPPO()) {
                    // For OPPO this branch undoes the 4dp margin and c101 colour set just above,
                    // so those two steps must stay before it.
                    if (imgTag.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) imgTag.getLayoutParams()).leftMargin = 0;
                    }
                    imgTag.setPadding(CommonUtility.dip2px(3F), imgTag.getPaddingTop(), CommonUtility.dip2px(3F), imgTag.getPaddingBottom());
                    imgTag.setTextColor(Color.parseColor("#624630"));
                    imgTag.setBackgroundResource(R.drawable.book_cover_tag_vip);
                } else {
                    imgTag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                }
            } else if (!tag.contains("\u6298") && !tag.contains("\u514d\u8d39") && !tag.contains("\u9650\u514d")) {
                imgTag.setBackgroundResource(R.drawable.book_cover_tag_green);
            } else {
                imgTag.setBackgroundResource(R.drawable.book_cover_tag_red);
            }
        }
    }
}
