package app.reader.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.reader.widget.recyclerview.loadmore.SimpleLoadMoreView;

/**
 * Load-more row of the channel pages. The channel's own footer (from the server) is shown as the
 * end text, in a small grey line under the last card.
 */
public class ChannelLoadMoreView extends SimpleLoadMoreView {

    public ChannelLoadMoreView() {
        // the end row stays visible: it carries the channel footer
        setLoadMoreEndGone(false);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View root = super.createView(context, parent);
        root.getLayoutParams().height = (int) (64 * context.getResources().getDisplayMetrics().density);
        TextView text = root.findViewWithTag("text");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(Color.parseColor("#999999"));
        return root;
    }
}
