/*
 * Shows a small, non-interactive popup for the read-day event, filled either with up to two reward
 * rows or with a rest message. The constructor inflates the layout once and keeps its views.
 * showRewards or showRest then rewrites the same views before the caller shows the popup each
 * time.
 */
package app.readday;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.talmero.R;

import java.util.ArrayList;

public class ReadDayPromptPopup extends PopupWindow {

    public final View contentView;
    public final TextView titleText;
    public final TextView titleText2;
    public final LinearLayout info1Layout;
    public final TextView info1Text;
    public final RelativeLayout info1BurstLayout;
    public final TextView info1BurstText;
    public final LinearLayout info2Layout;
    public final TextView info2Text;
    public final RelativeLayout info2BurstLayout;
    public final TextView info2BurstText;
    public Activity activity;
    /**
     * The popup is neither focusable nor touchable, so it takes no focus and touches pass to the
     * window below. The empty ColorDrawable gives it a background with no color. The activity is
     * kept for reading string resources.
     */
    public ReadDayPromptPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.read_day_read_page_prompt_layout, null);
        titleText = contentView.findViewById(R.id.read_day_read_page_prompt_title_text);
        titleText2 = contentView.findViewById(R.id.read_day_read_page_prompt_title_2_text);
        info1Layout = contentView.findViewById(R.id.read_day_read_page_prompt_info_1_layout);
        info1Text = contentView.findViewById(R.id.read_day_read_page_prompt_info_1_text);
        info1BurstLayout = contentView.findViewById(R.id.read_day_read_page_prompt_info_1_burst_layout);
        info1BurstText = contentView.findViewById(R.id.read_day_read_page_prompt_info_1_burst_text);
        info2Layout = contentView.findViewById(R.id.read_day_read_page_prompt_info_2_layout);
        info2Text = contentView.findViewById(R.id.read_day_read_page_prompt_info_2_text);
        info2BurstLayout = contentView.findViewById(R.id.read_day_read_page_prompt_info_2_burst_layout);
        info2BurstText = contentView.findViewById(R.id.read_day_read_page_prompt_info_2_burst_text);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);// 决定popupWindow是否要获得焦点，默认false获得焦点就会拦截触摸事件
        setAnimationStyle(R.style.RightTranslationAnim);
        setBackgroundDrawable(new ColorDrawable());
        setTouchable(false);
        setOutsideTouchable(false);
    }


    /**
     * Shows only the first two items, and any further items are ignored. Each row shows
     * name+count, plus an "x" badge only when the multiple is above 1. For example, name A, count
     * 5 and multiple 2 give "A+5" with "x2", while multiple 1 hides the badge. The top title is
     * emptied and the day text moves to the second title.
     */
    public void showRewards(ArrayList<AwardItem> awards) {
        if (awards == null || awards.size() < 1) {
            return;
        }
        titleText.setText("");
        String day = activity.getResources().getString(R.string.read_day_day);
        titleText2.setText(day);
        AwardItem awardItem1 = awards.get(0);
        info1Layout.setVisibility(View.VISIBLE);
        info1Text.setText(awardItem1.getName() + "+" + awardItem1.getCount());
        if (awardItem1.getMultiple() > 1) {
            info1BurstLayout.setVisibility(View.VISIBLE);
            info1BurstText.setText("x" + awardItem1.getMultiple());
        } else {
            info1BurstLayout.setVisibility(View.GONE);
        }
        // With one item the second row is hidden, since it may still hold a previous reward.
        if (awards.size() <= 1) {
            info2Layout.setVisibility(View.GONE);
            return;
        }
        AwardItem awardItem2 = awards.get(1);
        info2Layout.setVisibility(View.VISIBLE);
        info2Text.setText(awardItem2.getName() + "+" + awardItem2.getCount());
        if (awardItem2.getMultiple() > 1) {
            info2BurstLayout.setVisibility(View.VISIBLE);
            info2BurstText.setText("x" + awardItem2.getMultiple());
        } else {
            info2BurstLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the first row for the rest detail with its badge hidden, and hides the second row. A
     * previous reward prompt therefore leaves no stale row visible.
     */
    public void showRest() {
        String day = activity.getResources().getString(R.string.read_day_day);
        String restTitle = activity.getResources().getString(R.string.read_day_prompt_rest_title);
        String restDetail = activity.getResources().getString(R.string.read_day_prompt_rest_detail);

        titleText.setText(day);
        titleText2.setText(restTitle);
        info1Layout.setVisibility(View.VISIBLE);
        info1Text.setText(restDetail);
        info1BurstLayout.setVisibility(View.GONE);

        info2Layout.setVisibility(View.GONE);
    }
}
