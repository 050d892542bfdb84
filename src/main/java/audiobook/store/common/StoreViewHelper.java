/*
 * Binds shared parts of store list rows held in a BaseViewHolder: top and bottom dividers, a
 * section header with an optional "more" link, and text labels that hide when empty. Most methods
 * look views up by id and do nothing when a lookup returns null; bindSubtitle instead expects its
 * header views to exist. Tapping a header that has a more entry opens its URL and reports the
 * click through EventReporter.
 */
package audiobook.store.common;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpUtils;
import app.report.event.EventReporter;

import com.qq.reader.audiobook.R;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

public  class StoreViewHelper {

    /**
     * Shows the top divider or sets it to GONE. Position 0 uses the plain id lookup, and any other
     * position uses the lookup that also takes the position. If no divider is found, the row is
     * left unchanged.
     */
    public static void setTopDividerVisible(BaseViewHolder holder, int position, boolean visible){
        View divider;
        if(position != 0){
            divider = holder.getView(R.id.divider,position);
        }else{
            divider = holder.getView(R.id.divider);
        }
        if(divider == null){
            return;
        }
        if(visible){
            divider.setVisibility(View.VISIBLE);
        }else{
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Bottom-divider counterpart of setTopDividerVisible, using divider_bottom with the same
     * lookup rule.
     */
    public static void setBottomDividerVisible(BaseViewHolder holder, int position, boolean visible){
        View divider;
        if(position!=0){
            divider = holder.getView(R.id.divider_bottom,position);
        }else{
            divider = holder.getView(R.id.divider_bottom);
        }

        if(divider == null){
            return;
        }
        if(visible){
            divider.setVisibility(View.VISIBLE);
        }else{
            divider.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the more text, taken from the app's string resource, and its arrow; either view may be
     * absent without error.
     */
    public static void bindMoreLink(BaseViewHolder holder) {
        TextView moreTextView = (TextView) holder.getView(R.id.tv_subtitle_more);
        if (moreTextView != null) {
            moreTextView.setText(BaseApplication.getInstance().getString(R.string.more));
            moreTextView.setVisibility(View.VISIBLE);
        }
        final View icon = holder.getView(R.id.tv_subtitle_arrow);
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The holder must contain tv_subtitle_title and group_more, plus base_list_header when a more
     * entry exists, because these lookups are not null-checked. dataItem supplies the title and
     * link, and baseDataItem is what the click report receives.
     */
    public static void bindSubtitle(final String fromPage, final Activity activity, BaseViewHolder holder, final DataItemBean dataItem, BaseDataItem<DataItemBean> baseDataItem) {
        TextView subtitle = (TextView) holder.getView(R.id.tv_subtitle_title);
        subtitle.setVisibility(View.VISIBLE);
        subtitle.setText(dataItem.getTitle());

        if (dataItem.getMore() != null) {
            holder.getView(R.id.group_more).setVisibility(View.VISIBLE);
            bindMoreLink(holder);
            // The URL is read again on each tap. It opens only if it is valid and an activity was
            // given, but the click is reported either way.
            holder.getView(R.id.base_list_header).setOnClickListener((v) -> {
                if (JumpUtils.isValidUrl(dataItem.getMore().getUrl()) && activity != null) {
                    JumpUtils.openUrl(activity, dataItem.getMore().getUrl());
                }
                EventReporter.reportMoreClick(fromPage, baseDataItem);
            });
        } else {
            holder.getView(R.id.group_more).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the image and hides the text label; if either view is null, neither is changed.
     */
    public static void showImageHideText(int viewType, ImageView listDecImage, TextView listDecName){
        if (listDecImage == null || listDecName == null) {
            return;
        }
        listDecImage.setVisibility(View.VISIBLE);
        listDecName.setVisibility(View.GONE);
    }

    /**
     * The item's state line (serial/finished) is shown only when it has text, unless forced.
     */
    public static void bindBookState(BaseViewHolder holder, int itemId, boolean alwaysShow) {
        showIfText(holder.getView(R.id.tv_book_state, itemId), alwaysShow);
    }

    /**
     * The corner tag on the cover is shown only when it has text, unless forced.
     */
    public static void bindCornerTag(BaseViewHolder holder, int itemId, boolean alwaysShow) {
        showIfText(holder.getView(R.id.tv_cover_tag, itemId), alwaysShow);
    }

    /**
     * A null view or a view that is not a TextView is left as it is. Example: empty text with
     * alwaysShow false gives GONE, while empty text with alwaysShow true gives VISIBLE.
     */
    private static void showIfText(View view, boolean alwaysShow) {
        if (view instanceof TextView) {
            boolean hasText = ((TextView) view).getText() != null && ((TextView) view).getText().length() > 0;
            view.setVisibility(alwaysShow || hasText ? View.VISIBLE : View.GONE);
        }
    }
}
