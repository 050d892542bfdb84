/*
 * Builds the new-user guide feed card. For TYPE_ENTRY it shows three buttons that switch to the
 * stacks tab, open a page with arguments, or open a page by type, and each button also reports a
 * stat event. attachView shows the entry panel and marks the card as viewed. setViewed adds the
 * first view of each instance to the guide-view counter in AppStateManager. getCardId folds
 * guideType into the card id, and equals compares those ids.
 */
package com.qq.reader.module.feed.card;

import android.view.View;
import android.widget.TextView;

import app.jump.JumpHelper;
import app.net.http.AppStateManager;

import com.qq.reader.R;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * 文 件 名: FeedNewUserGuideCard<br>
 * 功    能: 新手引导卡片<br>
 */
public class FeedNewUserGuideCard extends FeedBaseCard {

    /**
     * guideType value for the entry layout, the only type that attachView and setViewed act on.
     */
    public final static int TYPE_ENTRY = 2; //入口

    //Feed用来区分不同类型的Card
    public int guideType = TYPE_ENTRY;
    /**
     * Guards setViewed so that each instance is counted at most once.
     */
    public boolean cardViewed = false;

    public FeedNewUserGuideCard(String cardRootName) {
        super(cardRootName);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_feed_new_user_guide;
    }

    /**
     * Shows the entry panel, hides the no-network view, sets the subtitle, and attaches one shared
     * listener to the three buttons and the root.
     */
    private void showCardButtons(View rootView, int type) {
        View showView = rootView.findViewById(R.id.card_new_user_guide_entry);
        TextView btnTitle = (TextView) showView.findViewById(R.id.tv_subtitle_title);

        showView.setVisibility(View.VISIBLE);

        View backgroundView = rootView.findViewById(R.id.card_new_user_no_network);
        backgroundView.setVisibility(View.GONE);

        String text = rootView.getResources().getString(R.string.hint_new_user_guide_tips_sec);
        btnTitle.setText(text);

        TextView btn1 = (TextView) showView.findViewById(R.id.card_new_user_btn1);
        TextView btn2 = (TextView) showView.findViewById(R.id.card_new_user_btn2);
        TextView btn3 = (TextView) showView.findViewById(R.id.card_new_user_btn3);

        View.OnClickListener mClickBtnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the root view falls to default, so nothing opens, but isClicked is
                // still set.
                switch (v.getId()) {
                    // The cast needs the hosting activity to be a MainActivity, or it throws
                    // ClassCastException.
                    case R.id.card_new_user_btn1:
                        ((MainActivity) getEvnetListener().getFromActivity()).switchTab("stacks_tab");
                        RDM.stat("event_XJ012", null);
                        break;
                    case R.id.card_new_user_btn2:
                        JumpHelper.openPageWithArgs(getEvnetListener().getFromActivity(),null,null,null,"");
                        RDM.stat("event_XJ013", null);
                        break;
                    case R.id.card_new_user_btn3:
                        JumpHelper.openPageWithType(getEvnetListener().getFromActivity(),"","","2");
                        RDM.stat("event_XJ014", null);
                        break;
                    default:
                        break;
                }
                isClicked = true;
            }
        };
        btn1.setOnClickListener(mClickBtnListener);
        btn2.setOnClickListener(mClickBtnListener);
        btn3.setOnClickListener(mClickBtnListener);
        rootView.setOnClickListener(mClickBtnListener);
    }

    @Override
    public void attachView() {
        View rootView = getRootView();
        switch (guideType) {
            case TYPE_ENTRY:
                showCardButtons(rootView, guideType);
                break;
        }
        // Counts a view after binding; repeated attaches do not count again because cardViewed is
        // already true.
        setViewed(true);
    }

    @Override
    public void doOnFeedClicked(boolean isRealClicked) {
        super.doOnFeedClicked(isRealClicked);

        Log.d("testGuide", "doOnFeedClicked "+isRealClicked);
    }



    @Override
    public String getCardId() {
        // Example: a base id "abc" with guideType 2 gives "abc 2".
        return super.getCardId()+" "+guideType;
    }

    /**
     * Two guide cards are equal exactly when their combined card ids, base id plus guideType,
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof FeedNewUserGuideCard)){
            return false;
        }
        FeedNewUserGuideCard temp = (FeedNewUserGuideCard) obj;
        if(getCardId().equals(temp.getCardId()))
            return true;
        return false;
    }

    @Override
    public boolean parseData(JSONObject jsonObject) {
        // The card takes no payload, so parsing always succeeds.
        return true;
    }

    //设置类型，用来显示相应的卡片
    public void setGuideType(int type){
        // Only TYPE_ENTRY shows buttons and updates the counter; any other value binds nothing.
        this.guideType = type;
    }

    public boolean isCardViewed(){
        return cardViewed;
    }

    public void setViewed(boolean viewed){
        // Only the first true call counts, and setViewed(false) never resets the flag.
        if(viewed && !cardViewed){
            cardViewed = true;
            int viewedCount = 1;
            switch (guideType){
                case TYPE_ENTRY:
                    // Example: a stored count of 4 becomes 5, and event_XJ011 is reported.
                    viewedCount = AppStateManager.getGuideViewedCount() + 1;
                    AppStateManager.setGuideViewedCount(viewedCount);
                    RDM.stat("event_XJ011", null);
                    break;
            }
            // For other types the log shows viewedCount 1, which is not stored.
            Log.d("testGuide", "viewedCount = "+viewedCount+" "+getCardId());
        }

    }

}
