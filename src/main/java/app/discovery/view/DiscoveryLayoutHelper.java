/*
 * Inflates the discovery screen's root layout, places a top view and list views into its two
 * containers, and positions the list container below the top one. Every method other than the
 * constructor needs rootView, which exists only when a non-null activity was given.
 */
package app.discovery.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qq.reader.R;

public class DiscoveryLayoutHelper {
    public ViewGroup rootView;
    public LinearLayout.LayoutParams itemParams;
    public Activity activity;

    public DiscoveryLayoutHelper(Activity activity) {
        this.activity = activity;
        if (this.activity == null) {
            return;
        }
        // With no parent, the root's own layout attributes are not applied until the caller
        // attaches rootView somewhere.
        rootView = (ViewGroup) LayoutInflater.from(this.activity).inflate(R.layout.activity_feed_main, null, false);
        // Shared by every list view added: full width, with height wrapping the content.
        itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    public void addTopView(View topView) {
        ((FrameLayout) rootView.findViewById(R.id.feed_top_view)).addView(topView);
    }


    public void addListView(View listView) {
        ((LinearLayout) rootView.findViewById(R.id.listview_layout)).addView(listView, itemParams);
    }

    public ViewGroup getRootView() {
        return rootView;

    }

    /**
     * Always shows the top container and replaces the list container's params with new
     * RelativeLayout params placed below it. With a banner, the top margin is set to the negative
     * dimension, pulling the list up over the bottom of the top view. The margin is assigned
     * rather than added, so repeated calls do not accumulate.
     */
    public void updateListLayout(boolean hasTopBanner) {
        rootView.findViewById(R.id.feed_top_view).setVisibility(View.VISIBLE);
        if (hasTopBanner) {
            RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(rootView.findViewById(R.id.listview_layout).getLayoutParams());
            relativeLayout.setMargins(relativeLayout.leftMargin, -(int) activity.getResources().getDimension(R.dimen.discovery_header_adv_with_reflection_margin_top), relativeLayout.rightMargin, relativeLayout.bottomMargin);
            relativeLayout.addRule(RelativeLayout.BELOW, R.id.feed_top_view);
            rootView.findViewById(R.id.listview_layout).setLayoutParams(relativeLayout);
        } else {
            RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(rootView.findViewById(R.id.listview_layout).getLayoutParams());
            relativeLayout.setMargins(relativeLayout.leftMargin, relativeLayout.topMargin, relativeLayout.rightMargin, relativeLayout.bottomMargin);
            relativeLayout.addRule(RelativeLayout.BELOW, R.id.feed_top_view);
            rootView.findViewById(R.id.listview_layout).setLayoutParams(relativeLayout);
        }

    }

}
