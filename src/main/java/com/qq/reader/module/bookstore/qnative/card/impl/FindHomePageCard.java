/*
 * Builds a discovery entry list. parseData picks a source: a locally built default array when
 * MAINACTIVITY_STYLE is 2 or when the server's discoverinfo fails checkJson, and discoverinfo
 * itself otherwise. That source is an array of groups, and each entry becomes a RankCategoryItem
 * tagged with its group index and its position inside the group. attachView empties the container
 * and calls addFindItemView once per item in order. It tells each call whether the item starts a
 * new group, which decides separators and corner backgrounds. Clicks go through doOnClick, which
 * dispatches on the item's cmd string to jump helpers and records stats.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.list.RankCategoryItem;
import app.facade.click.ItemClickContext;
import app.reader.base.event.UrlBuilder;
import app.jump.JumpHelper;
import app.jump.JumpUtils;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.widget.ImageMaskView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindHomePageCard extends BaseCard
{
    /**
     * Log tag used when building the default array fails.
     */
    public static final String TAG = "FindHomePageCard";
    /**
     * Item views in item order; attachView clears it and refills it on every call.
     */
    public ArrayList<View> mItemViewList = new ArrayList<View>();
    /**
     * Built on each click in doOnClick before the cmd is dispatched.
     */
    public UrlBuilder mBindAction = new UrlBuilder(null);
    public LayoutInflater mLayoutInflater;
    public LinearLayout mContainerView;
    public static final String JSON_KEY_ICON = "icon";
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_CMD = "cmd";
    public static final String JSON_KEY_DISCOVERINFO = "discoverinfo";
    /**
     * Set lazily to the application context in attachView; addFindItemView uses it to resolve the
     * divider color.
     */
    public Context mContext;

    /**
     * The view whose title matches the localized listen-zone string; reset to null at each
     * attachView before the rows are rebuilt.
     */
    public View mListenView = null;

    public FindHomePageCard(String id)
    {
        super(id);
        setIsSupportExchange(true);
    }

    /**
     * The item list is cleared only when the chosen array is non-empty. When false is returned,
     * any previously parsed items stay. Group entries that are not arrays are skipped. For
     * example, the default data yields four items with (style, reserved) values of (0,0), (1,0),
     * (1,1) and (1,2).
     */
    @Override
    public boolean parseData(JSONObject jsonObject) throws Exception
    {
        JSONArray jsonArray = null;
        // In this main-activity style the defaults are used whatever the server sent.
        if (FlavorConfig.mDomain.MAINACTIVITY_STYLE == 2)
        { jsonArray = getTempJsonArray(); }
        else
        {
            // Server data is used only when checkJson accepts it; otherwise the defaults are used.
            jsonArray = checkJson(jsonObject) ? jsonObject.optJSONArray(JSON_KEY_DISCOVERINFO) : getTempJsonArray();
        }
        if (jsonArray != null)
        {
            int outArrayLen = jsonArray.length();
            if (outArrayLen > 0)
            {
                if (getItemList() != null)
                {
                    getItemList().clear();
                }
                for (int i = 0; i < outArrayLen; i++)
                {
                    JSONArray jsonItemArray = jsonArray.optJSONArray(i);
                    if (jsonItemArray == null)
                    {
                        continue;
                    }
                    int len = jsonItemArray.length();
                    for (int j = 0; j < len; j++)
                    {
                        JSONObject jsonobj = jsonItemArray.optJSONObject(j);
                        RankCategoryItem rankCategoryItem = new RankCategoryItem();
                        rankCategoryItem.parseData(jsonobj);
                        // Style is the group index, which attachView compares between neighbours
                        // to start a new group. Reserved is the position within the group.
                        rankCategoryItem.setStyle(i);
                        rankCategoryItem.setReserved(j);
                        addItem(rankCategoryItem);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts discoverinfo only when it is non-empty and its first group has at least one entry.
     * The later groups are not inspected.
     */
    private boolean checkJson(JSONObject jsonObject)
    {
        JSONArray jsonArray = jsonObject.optJSONArray(JSON_KEY_DISCOVERINFO);
        if (jsonArray != null)
        {
            if (jsonArray.length() == 0)
            {
                return false;
            }
            else if (jsonArray.optJSONArray(0).length() >= 1)
            {
                return true;
            }
            return false;
        }
        return false;
    }

    private JSONArray getTempJsonArray()
    {
        JSONArray jsonArray = new JSONArray();
        try
        {
            JSONArray styleFirst = new JSONArray();
            JSONArray styleSecond = new JSONArray();
            Resources res = ReaderApplication.getInstance().getResources();
            JSONObject jsonOne = new JSONObject();
            jsonOne.put(JSON_KEY_ICON, "drawable://" + R.drawable.book_review_new);
            jsonOne.put(JSON_KEY_TITLE, res.getString(R.string.book_review_square));
            jsonOne.put(JSON_KEY_CMD, "gocarea");
            styleFirst.put(jsonOne);
            jsonArray.put(0, styleFirst);

            JSONObject jsonTwo = new JSONObject();
            jsonTwo.put(JSON_KEY_ICON, "drawable://" + R.drawable.listen_zone_new);
            jsonTwo.put(JSON_KEY_TITLE, res.getString(R.string.listen_zone));
            jsonTwo.put(JSON_KEY_CMD, "golistenarea");
            styleSecond.put(jsonTwo);

            JSONObject jsonThree = new JSONObject();
            jsonThree.put(JSON_KEY_ICON, "drawable://" + R.drawable.feature_like_new);
            jsonThree.put(JSON_KEY_TITLE, res.getString(R.string.recommended_ads));
            jsonThree.put(JSON_KEY_CMD, "likead");
            styleSecond.put(jsonThree);

            JSONObject jsonFour = new JSONObject();
            jsonFour.put(JSON_KEY_ICON, "drawable://" + R.drawable.scan_new);
            jsonFour.put(JSON_KEY_TITLE, res.getString(R.string.game_center));
            jsonFour.put(JSON_KEY_CMD, "gogamecenter");
            styleSecond.put(jsonFour);

            jsonArray.put(1, styleSecond);
        }
        catch (JSONException e)
        {
            Log.printErrStackTrace(TAG, e, null, null);
        }
        return jsonArray;
    }

    /**
     * The container is rebuilt from scratch each time, so the views always mirror the current item
     * list.
     */
    @Override
    public void attachView()
    {
        if (mContext == null)
        {
            mContext = ReaderApplication.getInstance().getApplicationContext();
        }
        mLayoutInflater = (LayoutInflater) ReaderApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContainerView = (LinearLayout) ViewHolder.get(getRootView(), R.id.item_container);

        if (mContainerView.getChildCount() >= 0)
        {
            // Removing the old rows first keeps a reattach from stacking duplicate rows.
            mContainerView.removeAllViews();
        }

        if (mContainerView.getChildCount() <= 0)
        {
            mItemViewList.clear();
            int len = getItemList().size();
            mListenView = null;
            if (len > 0)
            {
                // The first item always starts a group and gets no bottom line; every later item
                // gets a bottom line.
                addFindItemView(0, true, false);
            }
            for (int i = 1; i < len; i++)
            {
                RankCategoryItem rankCategoryItem = ((RankCategoryItem) getItemList().get(i));

                RankCategoryItem lastRankCategoryItem = ((RankCategoryItem) getItemList().get(
                        (i - 1)));

                // With the defaults (styles 0,1,1,1), item 1 starts a new group and items 2 and 3
                // continue it.
                addFindItemView(i, (rankCategoryItem.getStyle() != lastRankCategoryItem
                        .getStyle()), true);
            }
            //初始化View时，需要对红点数据进行初始化
            initRedDotInfo();

        }
    }

    private void initRedDotInfo()
    {
        ReaderApplication.getInstance().getResources();
    }

    /**
     * Compares against the localized string, so the match follows the current locale. If several
     * titles match, the last one bound wins.
     */
    private void bindRedTipView(String title, View listenZoneView)
    {
        if (TextUtils.equals(ReaderApplication.getInstance().getResources().getString(R.string.listen_zone), title))
        { mListenView = listenZoneView; }
    }

    /**
     * Does nothing unless attachView has already set mLayoutInflater. mContainerView must also be
     * set. The item at pos is read from the item list.
     */
    private void addFindItemView(final int pos, boolean startNewStyle, boolean needBottomLine)
    {
        if (mLayoutInflater != null)
        {
            final RankCategoryItem item = (RankCategoryItem) getItemList().get(pos);
            View view = null;
            // getMinPosition returns -1, so every position from 0 upward inflates its own row
            // here.
            if (pos > getMinPosition())
            {
                view = mLayoutInflater.inflate(R.layout.find_home_item, null);

                // Background by position: round for a new group without a bottom line, top for any
                // other group start, bottom for a row without a bottom line, and middle otherwise.
                if (FlavorConfig.mDomain.isCornersCard)
                {
                    View childView = view.findViewById(R.id.linear_layout);
                    if (startNewStyle && !needBottomLine)
                    {
                        childView.setBackgroundResource(R.drawable.card_corners_round_selector);
                    }
                    else if (startNewStyle)
                    {
                        childView.setBackgroundResource(R.drawable.card_corners_top_selector);
                    }
                    else if (!needBottomLine)
                    {
                        childView.setBackgroundResource(R.drawable.list_item_corners_bottom_press_selector);
                    }
                    else
                    {
                        childView.setBackgroundResource(R.drawable.card_corners_middle_selector);
                    }
                    // setBackgroundResource can apply the drawable's own padding, so the padding
                    // is reset to zero afterwards.
                    childView.setPadding(0, 0, 0, 0);
                }

                mContainerView.addView(view);

                TextView itemTitleTextView = (TextView) view.findViewById(R.id.item_title);
                ImageMaskView itemImage = (ImageMaskView) view.findViewById(R.id.item_image);
                LinearLayout topLine = (LinearLayout) view.findViewById(R.id.top_line);

                // Every row after the first gets the translucent divider color on its top line;
                // the top line is shown only where a group starts.
                if (pos != 0)
                {
                    topLine.setBackgroundColor(mContext.getResources().getColor(
                            R.color.color_divider_space_translucent));
                }
                View bottomLine = view.findViewById(R.id.bottom_line);
                if (needBottomLine)
                {
                    bottomLine.setVisibility(View.VISIBLE);
                }
                else
                {
                    bottomLine.setVisibility(View.GONE);
                }
                if (startNewStyle)
                {
                    topLine.setVisibility(View.VISIBLE);
                }
                else
                {
                    topLine.setVisibility(View.GONE);
                }

                String title = item.getItemTitle();
                String iconurl = item.getItemImageUrl();

                // The title and the image are each hidden when their value is null or empty, so an
                // entry missing either collapses that part of the row.
                if (title != null && !"".equalsIgnoreCase(title))
                {
                    itemTitleTextView.setVisibility(View.VISIBLE);
                    itemTitleTextView.setText(title);
                }
                else
                {
                    itemTitleTextView.setVisibility(View.GONE);
                }

                if (!(iconurl == null || "".equalsIgnoreCase(iconurl)))
                {
                    itemImage.setVisibility(View.VISIBLE);
                    ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                            iconurl, itemImage.getImageView(),
                            ImageUtils.getLocalstoreCommonOptions());
                }
                else
                {
                    itemImage.setVisibility(View.GONE);
                }
            }
            else
            {
                if (pos == 0)
                {
                    view = mLayoutInflater.inflate(R.layout.find_home_gridview, null);
                    mContainerView.addView(view);
                }
                else
                {
                    view = mContainerView.getChildAt(0);
                }
                int itemId = pos + R.id.gridLayoutItem1;
                view = view.findViewById(itemId);
            }

            // Added in the same order as the items, so the index in mItemViewList matches the item
            // position.
            mItemViewList.add(view);

            view.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // Clicks are ignored until an event listener is set.
                    if (getEvnetListener() != null)
                    {
                        doOnClick(getEvnetListener(), item);
                    }
                }

            });

            // These icon and title views are filled from getIcon and getTitle, separately from the
            // item_title and item_image fields set above.
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            TextView textView = (TextView) view.findViewById(R.id.title);

            ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), item.getIcon(), imageView, ImageUtils.getLocalstoreCommonOptions());
            textView.setText(item.getTitle());

            // Runs for every row, so mListenView ends up pointing at the listen-zone row when
            // there is one.
            bindRedTipView(item.getTitle(), view);
        }
    }


    /**
     * Compares cmd without regard to case. Commands other than the three handled ones reach no
     * branch and do nothing here.
     */
    public void doOnClick(ItemClickContext ctx, RankCategoryItem item)
    {
        Activity activity = ctx.getFromActivity();
        if (mBindAction != null)
        {
            mBindAction.build();
            String cmd = item.getCmd();
            if (cmd.equalsIgnoreCase("gocarea"))
            {
                JumpHelper.goReviewArea(activity, item.getTitle(), new JumpActivityParameter());
                RDM.stat("event_XF006", null);
            }
            else if (cmd.equalsIgnoreCase("golistenarea"))
            {
                JumpHelper.goListenArea(activity, false, null);
                RDM.stat("event_XF002", null);
            }
            else if (cmd.equalsIgnoreCase("likead"))
            {
                // The ad URL is opened only when it is non-empty and JumpUtils reports it can
                // handle it. URLs containing "film" record an extra stat first.
                String adURL = item.getAdValue();
                if (!TextUtils.isEmpty(adURL) && JumpUtils.canHandle(adURL))
                {
                    if (adURL.contains("film"))
                    {
                        RDM.stat("event_XF097", null);
                    }
                    JumpUtils.openUrl(activity, adURL);
                }
            }
        }
    }

    public void updateDiscoveryTabRedTip()
    {
    }

    private int getMinPosition()
    {
        return -1;
    }

    /**
     * This layout must contain item_container, which attachView fills with rows.
     */
    @Override
    public int getResLayoutId()
    {
        return R.layout.feed_find_home_page_new;
    }
}
