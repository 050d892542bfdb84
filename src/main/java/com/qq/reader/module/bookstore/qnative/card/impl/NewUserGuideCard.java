/*
 * Shows a new-user guide card in the native bookstore, gated by a remote switch and a stored
 * new-user flag rather than by parsed card data. The constructor seeds visibility from the switch.
 * build reads a guideType string from the JSON, and setShowCard recomputes visibility for that
 * type, which refresh repeats. attachView either collapses the root view or fills the shared
 * layout in single-button or text mode and sends an exposure stat. Marking the card viewed, from
 * attachView or from scroll checks, persists the seen state once, and setShowCard's book-detail
 * check reads that state back.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.readtask.AdSwitches;
import app.net.http.AppStateManager;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigDetailActivity;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

import org.json.JSONObject;

public class NewUserGuideCard extends BaseCard {

    public static final int GUIDE_TYPE_BAOYUE = 0;

    public static final int GUIDE_TYPE_BOOK_DETAIL = 1;

    public static final String TYPE_BAOYUE = "baoyue";

    public static final String TYPE_BOOK_DETAIL = "bookDetail";


    /**
     * Single visibility gate read by build, attachView, selfPrepareData and isExpired. False means
     * the card is collapsed and reported expired.
     */
    public boolean showCard = false;

    /**
     * Stays at the baoyue value unless build sees a recognized guideType string.
     */
    public int guideType = GUIDE_TYPE_BAOYUE;

    /**
     * Set only by setViewed and never cleared, so the persisted flag is written at most once per
     * card instance.
     */
    public boolean cardViewed = false;

    /**
     * Chooses between the two title strings in showTextCard.
     */
    public boolean isFreeBook = false;

    public NewUserGuideCard(String str) {
        super(str);
        // Initial gate only; build and refresh overwrite it through setShowCard.
        showCard = AdSwitches.isGuideCardOpen();
        Log.d("testGuide", "NewUserGuideCard newInstance " + str + " " + showCard);
    }

    /**
     * Recomputes visibility from the current guideType. The baoyue type is always hidden, while
     * the book-detail type needs both the remote switch and the stored new-user state. Any other
     * guideType value leaves showCard unchanged.
     */
    private void setShowCard() {
        if (guideType == GUIDE_TYPE_BAOYUE) {
            showCard = false;
            mDataState = 1000;
        } else if (guideType == GUIDE_TYPE_BOOK_DETAIL) {
            showCard = AdSwitches.isGuideCardOpen() && AppStateManager.isNewUserBookDetail();
        }
        Log.d("testGuide", "setShowCard " + showCard);
    }

    @Override
    public boolean selfPrepareData() {
        Log.d("testGuide", "NewUserGuideCard selfPrepareData");
        // Answers from the visibility gate alone; parseData accepts any JSON, so no payload fields
        // are required.
        return showCard;
    }

    @Override
    public boolean parseData(JSONObject jSONObject) throws Exception {
        return true;
    }

    @Override
    public boolean isNeedCacheOnDisk() {
        return false;
    }

    @Override
    public void build(JSONObject jSONObject) {
        // A card hidden by the switch skips the base build and keeps its default guideType.
        if (!showCard) {
            return;
        }
        super.build(jSONObject);
        Log.d("testGuide", "NewUserGuideCard build " + jSONObject.toString());
        // A missing or unrecognized value matches neither branch, so guideType keeps its prior
        // value.
        String str = jSONObject.optString("guideType");
        if (str.equalsIgnoreCase(TYPE_BAOYUE)) {
            guideType = GUIDE_TYPE_BAOYUE;
        } else if (str.equalsIgnoreCase(TYPE_BOOK_DETAIL)) {
            guideType = GUIDE_TYPE_BOOK_DETAIL;
        }
        setShowCard();
    }

    @Override
    public void attachView() {
        Log.d("testGuide", "attachView showCard " + showCard + " " + guideType);
        ViewGroup viewGroup = (ViewGroup) getRootView();
        // A hidden card is collapsed and emptied, and no stat is sent.
        if (!showCard) {
            viewGroup.setVisibility(View.GONE);
            viewGroup.removeAllViews();
            return;
        }
        switch (guideType) {
            case GUIDE_TYPE_BAOYUE:
                showCardSingleButtons(viewGroup, guideType);
                break;
            case GUIDE_TYPE_BOOK_DETAIL:
                showTextCard(viewGroup, guideType);
                // Showing the book-detail guide counts as seeing it, which persists the seen state
                // on the first attach.
                setViewed(true);
                break;
        }
        // On a book detail page the exposure stat carries the book id; elsewhere it is sent with
        // no extra data.
        if (this.getEvnetListener().getFromActivity() instanceof NativeBookStoreConfigDetailActivity) {
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("bid", String.valueOf(((NativeBookStoreConfigDetailActivity) this.getEvnetListener().getFromActivity()).getBookInfo().getBookId()));
            RDM.stat("event_XC018", dataMap);
        } else {
            RDM.stat("event_XC018", null);
        }

    }

    /**
     * Fills the shared layout in single-button mode: it shows the single container and hides the
     * text container and the right button. For the baoyue type it also reveals the shadow spacer
     * and clears the left button's side margins while keeping its vertical ones.
     */
    private void showCardSingleButtons(View v, int guideType) {
        if (guideType == GUIDE_TYPE_BAOYUE) {
            View btnLeft = v.findViewById(R.id.btn_left_single);
            v.findViewById(R.id.empty_for_shadow).setVisibility(View.VISIBLE);
            btnLeft.setBackgroundColor(v.getResources().getColor(R.color.listview_item_normal));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnLeft.getLayoutParams();
            params.setMargins(0, params.topMargin, 0, params.bottomMargin);
            btnLeft.setLayoutParams(params);
        }
        View layout = v.findViewById(R.id.btn_left_single_container);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_single_title);
        TextView tvDesc = (TextView) layout.findViewById(R.id.tv_desc);
        layout.setVisibility(View.VISIBLE);

        v.findViewById(R.id.btn_text_container).setVisibility(View.GONE);
        v.findViewById(R.id.btn_right).setVisibility(View.GONE);

        tvTitle.setText(v.getResources().getString(R.string.new_user_guide_single_btns_bt));
        tvDesc.setText(v.getResources().getString(R.string.new_user_guide_single_btns_content));
        TextView btnSingle = (TextView) layout.findViewById(R.id.tv_single_button);
        btnSingle.setText(v.getResources().getString(R.string.new_user_guide_single_btns));
        btnSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        });

        v.setClickable(false);
    }

    /**
     * Fills the same layout in text mode; setFreeBook calls it again to swap the title. Returns
     * quietly when the root or the text container is missing. For any type other than book detail,
     * the title and description are set empty.
     */
    private void showTextCard(View v, int guideType) {
        Log.d("testGuide", "showTextCard ");
        if (v == null) {
            return;
        }
        String title = "";
        String content = "";
        if (guideType == GUIDE_TYPE_BOOK_DETAIL) {
            if (isFreeBook) {
                title = v.getResources().getString(R.string.new_user_guide_button_top_text2);
            } else {
                title = v.getResources().getString(R.string.new_user_guide_button_top_text);
            }
            content = v.getResources().getString(R.string.new_user_guide_button_desc);
        }

        // The container, arrow and icon lookups are null-checked, but the title and description
        // views are used as soon as the container exists.
        View container = ViewHolder.get(v, R.id.btn_text_container);
        if (container == null) {
            return;
        }
        TextView tvTitle = (TextView) ViewHolder.get(container, R.id.tv_title);
        TextView tvDesc = (TextView) ViewHolder.get(container, R.id.tv_content);
        View arrow = ViewHolder.get(container, R.id.btn_arrow);
        if (arrow != null) {
            arrow.setVisibility(View.GONE);
        }
        ImageView img = (ImageView) ViewHolder.get(container, R.id.img_icon);
        if (img != null) {
            img.setImageResource(R.drawable.text_link_like_bg_selector);
        }
        container.setVisibility(View.VISIBLE);

        // Hides the other mode's views so only the text mode is visible.
        ViewHolder.get(v, R.id.btn_right).setVisibility(View.GONE);

        ViewHolder.get(v, R.id.btn_left_single_container).setVisibility(View.GONE);

        tvTitle.setText(title);
        tvDesc.setText(content);

        Log.d("testGuide", "showTextCard end");
    }

    @Override
    public boolean isExpired() {
        Log.d("testGuide", "isExpired " + !showCard);
        // A hidden card is reported expired, so every hide decision from setShowCard also marks it
        // stale.
        return !showCard;
    }

    public void setViewed(boolean viewed) {
        // Only the first true call persists anything; false or repeated calls change nothing.
        if (viewed && !cardViewed) {
            cardViewed = true;
            // The stored flag is read back by isNewUserBookDetail, so false records the guide as seen.
            AppStateManager.setNewUserGuideViewed(false);
        }
    }

    public boolean isCardViewed() {
        Log.d("testGuide", "NewUserGuideCard cardViewed " + cardViewed);
        return cardViewed;
    }

    public void checkGuideCardViewed(int firstVisible, int count, int visibleItemCount) {
        // Position of the last visible row. Example: firstVisible 4 and count 3 give 6, so a card
        // at position 5 counts as seen and one at 7 does not. The log line appears only before the
        // first sighting, but setViewed runs on every match and ignores repeats.
        int lastItemCount = firstVisible + count - 1;
        if (visibleItemCount <= lastItemCount) {
            if (!cardViewed) {
                Log.d("testGuide", "checkGuideCardViewed  index = " + visibleItemCount + " lastViewAbleItem = " + lastItemCount);
            }
            setViewed(true);
        }
    }

    public void setFreeBook(boolean isFreeBook) {
        Log.d("testGuide", "setFreeBook " + isFreeBook);
        this.isFreeBook = isFreeBook;
        // Redraws the text at once so the title follows the flag without another attach; a null
        // root makes this a no-op.
        showTextCard(getRootView(), guideType);
    }

    @Override
    public boolean equals(Object o) {
        // Cards compare equal by card id alone.
        if (!(o instanceof NewUserGuideCard)) return false;
        NewUserGuideCard other = (NewUserGuideCard) o;
        return this.getCardId().equals(other.getCardId());
    }


    @Override
    public int getResLayoutId() {
        Log.d("testGuide", "NewUserGuideCard getResLayoutId");
        return R.layout.card_new_guide;
    }

    @Override
    public String getCardId() {
        return super.getCardId();
    }

    @Override
    public void refresh() {
        Log.d("testGuide", "NewUserGuideCard refresh");
        super.refresh();
        // After the base refresh, visibility is recomputed against the current switch and stored
        // new-user state.
        setShowCard();
    }
}
