/*
 * Shows a book column card whose books are drawn as FeedCardSingleView rows in a linear container,
 * reusing row views across rebuilds. parseData keeps each book twice, as a BaseBookItem in the
 * base item list and as its raw JSON in jsonObjectArrayList at the same index. attachView picks
 * mDispaly positions on its first run, binds the chosen JSON objects to rows, wires the "more"
 * action and drops surplus rows. Statistics codes depend on the page name prefix, and the
 * end-of-book flag takes precedence over the pay-month flag.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.list.BaseBookItem;
import app.jump.JumpHelper;
import app.core.base.url.UrlBuilder;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.feed.card.view.FeedCardSingleView;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColCard_Books_Corner extends BaseCard
{

    public int[] mRefreshIndex;

    public static final String JSON_KEY_PROMOTION_NAME = "pushName";
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_BOOKLIST = "bookList";
    public String mPromotionName;

    public int mIntroType;

    /**
     * 书籍list
     */
    public ArrayList<JSONObject> jsonObjectArrayList = new ArrayList<JSONObject>();

    /**
     * Container found in the last attachView; its children are removed before the next lookup so
     * that cached rows can be added again.
     */
    public LinearLayout container = null;

    public boolean isPayMonthCard;

    public boolean isEndBookCard = false;

    /**
     * Row views keyed by slot index, kept so that rebuilding the card adds the same
     * FeedCardSingleView instances again instead of constructing new ones.
     */
    public SparseArray<FeedCardSingleView> feedCardsCacheSA = new SparseArray<>();

    /**
     * Item count recorded by initRandomItem; parseData uses its own local variable of the same
     * name.
     */
    public int len = 0;

    //初始化完毕标记
    public boolean mIsAttached = false;



    public ColCard_Books_Corner(String cardId)
    {
        super(cardId);
    }

    /**
     * Caps mDispaly at the item count (one book gives mDispaly 1), then asks getRandomListIndex
     * for that many positions; an empty list leaves mRefreshIndex unchanged.
     */
    private void initRandomItem(boolean toutiao)
    {
        len = getItemList().size();
        if (len == 0)
        {
            return;
        }
        if (len < mDispaly)
        {
            mDispaly = len;
        }
        mRefreshIndex = getRandomListIndex(mDispaly, len, toutiao
                && isExpired());
    }

    @Override
    public void attachView()
    {
        // Positions are chosen only on the first attach; later attaches reuse the same
        // mRefreshIndex, so the books shown stay stable across rebuilds.
        if (!mIsAttached){
            initRandomItem(true);
        }
        mIsAttached = true;

        setColumnDis(System.currentTimeMillis());
        // These flags are only set here and never cleared in this class, so they hold for the life
        // of the card.
        if (getPageInfo() != null && getPageInfo().getName() != null) {
            if (getPageInfo().getName().startsWith("PayMonth_")) {
                isPayMonthCard = true;
            }
        }
        if (getPageInfo() != null && getPageInfo().getName() != null) {
            if (getPageInfo().getName().startsWith("End_Book_")) {
                isEndBookCard = true;
            }
        }
        // With no books only the background is swapped, and any failure, such as a missing view or
        // a wrong type, is ignored; nothing else is bound.
        if (getItemList().size() <= 0)
        {
            try {
                LinearLayout ll = (LinearLayout) ViewHolder.get(getRootView(),R.id.show_container);
                ll.setBackgroundResource(R.drawable.list_item_bg);
            }catch (Exception e){
            }
            return;
        }

        TextView tv = null;
        if(FlavorUtils.isOPPO()) {
            ViewHolder.get( getRootView(), R.id.group_more ).setVisibility( View.VISIBLE );
            ViewHolder.get( getRootView(),
                    R.id.iv_subtitle_brim).setVisibility( View.VISIBLE );
            tv = (TextView) ViewHolder.get(getRootView(),R.id.tv_subtitle_title);
        } else {
            tv = (TextView) ViewHolder.get(getRootView(),com.huawei.ads.R.id.title);
        }
        tv.setText(mShowTitle);
        // Detaches the rows from the previously found container, so getChildAt below returns null
        // and the rows are taken back from feedCardsCacheSA.
        if (container != null)
        {
            container.removeAllViews();
        }
        container = (LinearLayout) ViewHolder.get(getRootView(),
                R.id.id_container_block);

        ArrayList<JSONObject> jsonObjects = new ArrayList<>();
        // 有随机索引时按索引取，否则按顺序取前mDispaly个
        if (mRefreshIndex != null)
        {
            // Indices go into jsonObjectArrayList, which lines up with getItemList() because
            // parseData appends to both in the same step.
            for (int i = 0; i < mDispaly; i++)
            {
                JSONObject item = jsonObjectArrayList.get(mRefreshIndex[i]);
                jsonObjects.add(item);
            }
        }
        else
        {
            for (int i = 0; i < mDispaly; i++)
            {
                JSONObject item = jsonObjectArrayList.get(i);
                jsonObjects.add(item);
            }
        }
        // An end-of-book page gives "J_124", otherwise a pay-month page gives "J_084", otherwise
        // the code is empty.
        statColoumExposure(isEndBookCard ? "J_124" : isPayMonthCard ? "J_084" : "");
        for (int i = 0; i < jsonObjects.size(); i++)
        {
            FeedCardSingleView feedCardSingleView;
            // Uses an existing child at slot i if there is one, else the cached row for i, else
            // builds a new row and caches it under i.
            if (container.getChildAt(i) == null)
            {
                if (feedCardsCacheSA.get(i) == null)
                {
                    feedCardSingleView = new FeedCardSingleView(getEvnetListener().getFromActivity());

                    if(FlavorConfig.mDomain.isCornersCard||FlavorConfig.mDomain.isCornersCardTemp305) {
                        View maxPaddingSide = feedCardSingleView.findViewById(R.id.container);
                        int paddingLeft = maxPaddingSide.getPaddingLeft(),paddingRight = maxPaddingSide.getPaddingRight();
                        maxPaddingSide.setPadding(paddingLeft, maxPaddingSide.getPaddingTop(), paddingRight,maxPaddingSide.getPaddingBottom());
                    }

                    feedCardsCacheSA.put(i,feedCardSingleView);
                }
                else
                {
                    feedCardSingleView = feedCardsCacheSA.get(i);
                }

                container.addView(feedCardSingleView);
            }
            else
            {
                feedCardSingleView = (FeedCardSingleView) container.getChildAt(i);
            }

            final JSONObject item = jsonObjects.get(i);
            feedCardSingleView.bindData(item,"");
            // A final copy of the loop index is needed to capture it in the click lambda.
            final int index = i;
            feedCardSingleView.setOnClickListener( v -> {
                JumpHelper.jumpToBookDetail( getEvnetListener().getFromActivity(),
                        item.optString( "bid" ), (String) null, (Bundle)null,
                        (JumpActivityParameter)null );
                statClick(isEndBookCard ? "J_126" : isPayMonthCard ? "J_086" : "", "bid",
                        item.optString("bid"), index);
            } );
            // Item exposures are sent on every attach, with no check on whether the card is
            // currently displayed.
            statExposure(isEndBookCard ? "J_125" : isPayMonthCard ? "J_085" : "", "bid", item.optString("bid"), i);
        }

        if (mMoreAction != null)
        {
            View view = ViewHolder.get(getRootView(),R.id.more_container);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(view1 -> {
                UrlBuilder urlBuilder = mMoreAction.getUrlBuilder();
                // For the "finish" and "editorChoice" values, FROM_TITLE is put into the action's
                // URL bundle before the action runs, so the opened page receives that title.
                if ("finish".equals(mValue)) {
                    urlBuilder.getBundle().putString("FROM_TITLE",  CommonUtility.getStringById(R.string.edit_finish));
                } else if("editorChoice".equals(mValue)){
                    String choiceTitle = ReaderApplication.getInstance().getResources().getString(R.string.editor_choice);
                    urlBuilder.getBundle().putString("FROM_TITLE",  choiceTitle);
                }
                mMoreAction.doExecute(getEvnetListener());
                // "J_087" is used only for a pay-month page that is not an end-of-book page.
                statClick(!isEndBookCard && isPayMonthCard ? "J_087" : "", "more", null);
            });
            statExposure("more", null);
        }
        else
        {
            View view = ViewHolder.get(getRootView(),R.id.group_more);
            if(view!=null) {
                view.setVisibility( View.GONE );
            }
        }

        // 移除多余的子view
        if (container.getChildCount() > jsonObjects.size())
        {
            // Removes from the end downward so each removal keeps the lower indices valid; four
            // children and three items remove only index 3.
            for (int i = container.getChildCount() - 1; i >= jsonObjects.size(); i--)
            {
                container.removeViewAt(i);
            }
        }
    }

    @Override
    public void build(JSONObject jCard)
    {
        super.build(jCard);
        mIntroType = jCard.optInt("introtype");
    }

    @Override
    public int getResLayoutId()
    {
        return R.layout.layout_card_bookcolum_corners;
    }

    /**
     * Does nothing with the view, so this card applies no divider.
     */
    @Override
    public void showDivider(View view)
    {

    }

    @Override
    public boolean parseData(JSONObject data) throws Exception
    {
        Log.d("ColCard", "parseData " + data.toString());
        // Both lists are cleared together to keep them index-aligned; unlike ColCard_Books,
        // mDispaly is not reset here.
        getItemList().clear();
        jsonObjectArrayList.clear();
        mServerTitle = data.optString(JSON_KEY_TITLE);
        mPromotionName = data.optString(JSON_KEY_PROMOTION_NAME);

        JSONArray books = data.optJSONArray(JSON_KEY_BOOKLIST);

        if (books == null)
        {
            return false;
        }
        int len = books.length();
        // Any non-empty list is accepted, unlike the three-book minimum in ColCard_Books.
        if (len <= 0)
        {
            // 如果数目不够
            return false;
        }
        for (int i = 0; i < len; i++)
        {
            JSONObject book = books.getJSONObject(i);
            BaseBookItem item = new BaseBookItem();
            item.parseData(book);
            addItem(item);
            jsonObjectArrayList.add(book);
        }


        // Returns without choosing positions; attachView does that on its first run.
        return true;
    }

}
