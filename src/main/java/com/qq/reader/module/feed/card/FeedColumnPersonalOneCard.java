/*
 * Shows a column of three recommendation entries: the first in an exclusive-recommend view and the
 * other two in three-book half-cover views. parseData fills mFeedOperationCommonModels from a
 * style-5 payload's content array. attachView later binds item i to view i, so it relies on
 * parseData having accepted the card. One shared click listener passes each area's position, 0 to
 * 2, to the item tagged on it, and the card registers itself as each exposable view's listener.
 */
package com.qq.reader.module.feed.card;

import android.view.View;

import app.feed.card.ExposableCard;
import app.feed.card.FeedCardListener;
import bookstore.column.entry.ColumnItem;
import app.reader.base.feed.column.parser.FeedOperationParser;

import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.feed.card.view.FeedColumnExclusiveRecommendView;
import com.qq.reader.module.feed.card.view.FeedColumnThreeBooksOneHalfCoverOneView;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedColumnPersonalOneCard extends FeedBaseCard implements FeedCardListener
{

public static final String JSON_KEY_PROMOTION_NAME = "pushName";
public static final String JSON_KEY_TITLE = "title";

/**
 * Rebuilt on every attachView in the fixed order of the three resource ids, so a view's index is
 * also the index of the item bound to it.
 */
public ArrayList<View> views = new ArrayList<>();

public boolean isUsedAsFeedCard = false;

/**
 * parseData accepts the card only with at least minSize parsed items and reads at most maxSize
 * entries; with both set to 3, an accepted card holds exactly three items.
 */
public int minSize = 3;

public int maxSize = 3;

public int[] clickableAreaResIds = {2131297145, 2131297146, 2131297147};

public ArrayList<ColumnItem> mFeedOperationCommonModels = new ArrayList<>();

public FeedColumnPersonalOneCard(NativeBasePage bindPage, String cardId)
{
super(cardId);
// Field initializers run before this body, so the flag is still false here and the divider is
// always turned on.
if (!isUsedAsFeedCard)
{
    setShowDivider(true);
}
}

@Override
public void attachView()
{
setColumnDis(System.currentTimeMillis());
// Cleared first so that repeated attaches do not grow the list past three views.
if (views.size() > 0) {
    views.clear();
}

FeedColumnExclusiveRecommendView view0 = (FeedColumnExclusiveRecommendView) ViewHolder.get(getRootView(), 2131297145);
views.add(view0);
FeedColumnThreeBooksOneHalfCoverOneView view1 = (FeedColumnThreeBooksOneHalfCoverOneView) ViewHolder.get(getRootView(), 2131297146);
views.add(view1);
FeedColumnThreeBooksOneHalfCoverOneView view2 = (FeedColumnThreeBooksOneHalfCoverOneView) ViewHolder.get(getRootView(), 2131297147);
views.add(view2);

// each clickable area reports its own position to the bound item
View.OnClickListener clickListener = new View.OnClickListener()
{
    @Override
    public void onClick(View view)
    {
        ColumnItem item = (ColumnItem) view.getTag();
        switch (view.getId())
        {
            case 2131297145:
                item.handleClick(FeedColumnPersonalOneCard.this, 0);
                break;
            case 2131297146:
                item.handleClick(FeedColumnPersonalOneCard.this, 1);
                break;
            case 2131297147:
                item.handleClick(FeedColumnPersonalOneCard.this, 2);
                break;
            default:
                break;
        }
    }
};

// Index i reads item i, so the model list needs at least as many entries as there are views.
for (int i = 0; i < views.size(); i++) {
    
    View v = views.get(i);
    ColumnItem feedOperation = mFeedOperationCommonModels.get(i);
    
    // Only ExposableCard views get the tag, data and listener, while the click listener below is
    // set on every view.
    if(v instanceof ExposableCard) {
        v.setTag(feedOperation);
        ((ExposableCard) v).updateData(feedOperation);
        ((ExposableCard) v).setListener(this);
    }
    
    v.setOnClickListener(clickListener);
    
}
statColoumExposure();
}


@Override
public void change()
{
for (int i = 0; i < mFeedOperationCommonModels.size(); i++){
    
    ColumnItem n = mFeedOperationCommonModels.get(i);
    ColumnItem newOne=mFeedOperationCommonModels.get(i).merge(n);
    mFeedOperationCommonModels.set(i, newOne);
}
}



@Override
public boolean swipeEnable()
{
return false;
}

public int getResLayoutId()
{
return 2131493401;
}

@Override
public boolean parseData(JSONObject jsonData) throws Exception
{
if (jsonData == null)
{
    return false;
}

// A missing style reads as 0 and is rejected like any value other than 5.
if(jsonData.optInt("style")!=5) {
    return false;
}

JSONArray array = jsonData.optJSONArray("content");
if (array == null)
{
    return false;
}

if (mFeedOperationCommonModels != null && mFeedOperationCommonModels.size() > 0)
{
    mFeedOperationCommonModels.clear();
}
// Entries past maxSize are never parsed, even when earlier ones fail: with five entries where the
// second parses to null, only indexes 0 to 2 are read, two items remain and the card is rejected.
int size = Math.min(array.length(), maxSize);
Log.d("devSelect", "入口组 size " + size);
for (int i = 0; i < size; i++)
{
    ColumnItem bean = FeedOperationParser.parse(array.optJSONObject(i));

    if (bean == null)
    {
        continue;
    }

    mFeedOperationCommonModels.add(bean);

}

Log.d("devSelect", "入口组 mFeedOperationCommonModels " + mFeedOperationCommonModels.size());

if(mFeedOperationCommonModels.size()>=minSize) {
    return true;
    
}else {
    return false;
}

}

}
