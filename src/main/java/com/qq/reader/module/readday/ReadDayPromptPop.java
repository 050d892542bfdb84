/*
 * Builds a popup for the reading page that shows either a reward notice or a rest notice. The
 * constructor inflates one layout and looks up its two title lines, two info rows and each row's
 * multiplier badge once, keeping them in final fields. showAwardPrompt and showRestPrompt then
 * only rewrite text and visibility on those same views, so the content comes from whichever was
 * called last. Neither method displays the window, so the caller must still position and show it.
 * The popup wraps its content and takes no focus or touches.
 */
package com.qq.reader.module.readday;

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

public class ReadDayPromptPop extends PopupWindow {
    private Activity activity;

    private final View promptView;
    private final TextView titleText;
    private final TextView titleTwoText;

    private final LinearLayout infoOneLayout;
    private final TextView infoOneText;
    private final RelativeLayout infoOneBurstLayout;
    private final TextView infoOneBurstText;

    private final LinearLayout infoTwoLayout;
    private final TextView infoTwoText;
    private final RelativeLayout infoTwoBurstLayout;
    private final TextView infoTwoBurstText;

    public ReadDayPromptPop(Activity activity) {
        super(activity);
        this.activity = activity;

        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the size comes from the WRAP_CONTENT calls below.
        promptView = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.read_day_read_page_prompt_layout, null);

        titleText = (TextView) promptView.findViewById(R.id.read_day_read_page_prompt_title_text);
        titleTwoText = (TextView) promptView.findViewById(R.id.read_day_read_page_prompt_title_2_text);

        infoOneLayout = (LinearLayout) promptView.findViewById(R.id.read_day_read_page_prompt_info_1_layout);
        infoOneText = (TextView) promptView.findViewById(R.id.read_day_read_page_prompt_info_1_text);
        infoOneBurstLayout = (RelativeLayout) promptView.findViewById(R.id.read_day_read_page_prompt_info_1_burst_layout);
        infoOneBurstText = (TextView) promptView.findViewById(R.id.read_day_read_page_prompt_info_1_burst_text);

        infoTwoLayout = (LinearLayout) promptView.findViewById(R.id.read_day_read_page_prompt_info_2_layout);
        infoTwoText = (TextView) promptView.findViewById(R.id.read_day_read_page_prompt_info_2_text);
        infoTwoBurstLayout = (RelativeLayout) promptView.findViewById(R.id.read_day_read_page_prompt_info_2_burst_layout);
        infoTwoBurstText = (TextView) promptView.findViewById(R.id.read_day_read_page_prompt_info_2_burst_text);

        this.setContentView(promptView);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(false);
        this.setAnimationStyle(R.style.RightTranslationAnim);
        // An empty ColorDrawable has a transparent color, so the popup adds no visible background
        // behind the layout.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setTouchable(false);
        this.setOutsideTouchable(false);
    }

    /**
     * 展示奖励提示
     */
    public void showAwardPrompt(ArrayList<ReadDayAward> awards) {
        // A null or empty list returns before any view changes, so text from an earlier call stays
        // in place.
        if (awards == null || awards.size() < 1) {
            return;
        }
        // The award form leaves the first title line blank and puts the day string in the second,
        // while the rest form uses both lines.
        titleText.setText("");
        titleTwoText.setText(activity.getResources().getString(R.string.read_day_day));

        // Only the first two entries are shown; any award past index 1 is ignored.
        ReadDayAward awardOne = awards.get(0);

        infoOneLayout.setVisibility(View.VISIBLE);
        // Row text is name, plus sign and count, so a name "coin" with count 5 reads "coin+5".
        infoOneText.setText(awardOne.getName() + "+" + awardOne.getCount());
        // A multiple of 3 shows a badge reading "x3"; a multiple of 1 or less hides the badge.
        if (awardOne.getMultiple() > 1) {
            infoOneBurstLayout.setVisibility(View.VISIBLE);
            infoOneBurstText.setText("x" + awardOne.getMultiple());
        } else {
            infoOneBurstLayout.setVisibility(View.GONE);
        }
        if (awards.size() > 1) {
            ReadDayAward awardTwo = awards.get(1);
            infoTwoLayout.setVisibility(View.VISIBLE);
            infoTwoText.setText(awardTwo.getName() + "+" + awardTwo.getCount());
            // The second badge, like the first, appears only for a multiple above 1.
            if (awardTwo.getMultiple() > 1) {
                infoTwoBurstLayout.setVisibility(View.VISIBLE);
                infoTwoBurstText.setText("x" + awardTwo.getMultiple());
            } else {
                infoTwoBurstLayout.setVisibility(View.GONE);
            }
        } else {
            // A one-item list hides the second row so an earlier second award does not stay
            // visible.
            infoTwoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 展示休息提示
     */
    public void showRestPrompt() {
        String infoOneStr = activity.getResources().getString(R.string.read_day_day);
        String infoTwoStr = activity.getResources().getString(R.string.read_day_prompt_rest_title);
        String infoThree = activity.getResources().getString(R.string.read_day_prompt_rest_detail);
        titleText.setText(infoOneStr);
        titleTwoText.setText(infoTwoStr);

        // The rest detail reuses the first info row with its badge hidden, and the second row is
        // hidden entirely.
        infoOneLayout.setVisibility(View.VISIBLE);
        infoOneText.setText(infoThree);
        infoOneBurstLayout.setVisibility(View.GONE);

        infoTwoLayout.setVisibility(View.GONE);
    }
}
