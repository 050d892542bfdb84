/*
 * Binds feedback problem entries to list rows, reusing each row's child views through a
 * ListItemHolder kept in the view's tag. For each position it shows the problem description and
 * the creation time, using the time alone for today and a slash-separated date otherwise. It shows
 * the answer through a template string, or a fixed unanswered message. It also shows an unread
 * marker and a divider that is hidden on the last row. Margins and the item width are re-applied
 * from dimension resources on every bind.
 */
package com.huawei.phoneservice.feedback.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.phoneservice.faq.base.util.FaqCommonUtils;
import com.huawei.phoneservice.faq.base.util.FaqTahitiUtils;
import com.huawei.phoneservice.faq.base.util.FaqTimeStringUtil;
import com.huawei.phoneservice.faq.base.widget.FaqSimpleBaseAdapter;
import com.huawei.phoneservice.feedback.R;
import com.huawei.phoneservice.feedback.entity.FeedBackResponse.ProblemEnity;
import com.huawei.phoneservice.feedback.widget.FeedbackItemRelativeLayout;
import com.huawei.phoneservice.feedback.widget.ItemView;

/**
 * Class for Feedback List Adapter
 *
 */
public class FeedbackListAdapter extends FaqSimpleBaseAdapter<ProblemEnity> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        View view;
        // Child views are looked up only when a new row is inflated. Storing the holder as the
        // view's tag lets later binds of a recycled view skip the findViewById calls.
        if (convertView == null) {
            holder = new ListItemHolder();
            view = LayoutInflater.from((parent.getContext())).inflate(R.layout.feedback_sdk_item_feedlist,
                    parent, false);
            holder.title = (TextView) view.findViewById(R.id.feed_title);
            holder.time = (TextView) view.findViewById(R.id.feed_time);
            holder.content = (TextView) view.findViewById(R.id.feed_content);
            holder.stateImage = (ImageView) view.findViewById(R.id.iv_question_state);
            holder.splitLine = view.findViewById(R.id.feedback_split_line);
            holder.itemLayout = view.findViewById(R.id.feed_item_rl);
            holder.itemView = view.findViewById(R.id.item_view);
            view.setTag(holder);
        } else {
            view = convertView;
            // This assumes every recycled view was inflated here, so its tag is always a
            // ListItemHolder.
            holder = (ListItemHolder) view.getTag();
        }
        ProblemEnity answer = (ProblemEnity) getItem(position);
        holder.title.setText(answer.getProblemDesc());
        // Entries created today show only hours and minutes. Older entries get the full date and
        // time, passed through formatDateString, with every hyphen then replaced by a slash.
        if (FaqCommonUtils.IsToday(answer.getCreateTime(), view.getContext())) {
            holder.time.setText(FaqCommonUtils.utc2Local(answer.getCreateTime(), "HH:mm", view.getContext()));
        } else {
            String date = FaqCommonUtils.utc2Local(answer.getCreateTime(), "yyyy-MM-dd HH:mm", view.getContext());
            holder.time.setText(FaqTimeStringUtil.formatDateString(date, view.getContext()).replace("-", "/"));
        }
        // A null or empty answer falls through to the unanswered string. Any other answer is
        // inserted into the answered template.
        if (!TextUtils.isEmpty(answer.getAnswer())) {
            holder.content.setText(parent.getContext()
                    .getString(R.string.feedback_sdk_question_state_yes, answer.getAnswer()));
        } else {
            holder.content
                    .setText(parent.getContext().getResources().getString(R.string.feedback_sdk_question_state_no));
        }
        Context context = parent.getContext();
        // Margins and the width are set on every bind, not only at inflation, so recycled rows get
        // the same geometry.
        if (context != null) {
            FaqTahitiUtils.setMargins(holder.itemLayout, 0, context.getResources()
                    .getDimensionPixelOffset(R.dimen.emui_dimens_max_end));
            FaqTahitiUtils.setMargins(holder.splitLine, context.getResources()
                    .getDimensionPixelOffset(R.dimen.emui_dimens_max_start), 0);
            FaqTahitiUtils.setWidth(holder.itemView, context.getResources()
                    .getDimensionPixelOffset(R.dimen.emui_dimens_max_start));
        }
        // INVISIBLE keeps the marker's space once the entry is read, so the row layout does not
        // shift.
        holder.stateImage.setVisibility(answer.getIsRead() ? View.INVISIBLE : View.VISIBLE);
        // Only the last row hides its divider; with 5 items, position 4 is INVISIBLE and positions
        // 0 to 3 are VISIBLE. Both branches are set because a recycled row may carry the other
        // state.
        holder.splitLine.setVisibility(position == (getCount() - 1) ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    /**
     * Class for List Item Holder
     *
     */
    public static class ListItemHolder {

        /**
         * The holder fields are filled once when the row is inflated and reused for every later
         * bind of that view.
         */
        public TextView title;

        public TextView time;

        public TextView content;

        public FeedbackItemRelativeLayout itemLayout;

        public View splitLine;

        public ImageView stateImage;

        public ItemView itemView;

    }
}
