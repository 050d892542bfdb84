package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cards of a store page, one row per card; each card type gets its own view type so
 * recycled rows fit the card.
 */
public class NativeBookStroeAdapter extends NativeAutoViewTypeAdapter {

    private static final int VIEW_TYPE_COUNT = 50;

    protected final Context mContext;
    protected NativeBasePage mPage;
    protected List<BaseCard> cardList = new ArrayList<BaseCard>();
    private boolean mNeedReset = true;

    public NativeBookStroeAdapter(Context context) {
        super(VIEW_TYPE_COUNT);
        mContext = context;
    }

    /**
     * Shows the cards of page; a different page asks the list to set the adapter again.
     */
    public void bindPage(NativeBasePage page) {
        if (page != mPage) {
            mNeedReset = true;
        }
        mPage = page;
        cardList = page == null ? new ArrayList<BaseCard>() : new ArrayList<BaseCard>(page.getCardList());
    }

    public void setPage(NativeBasePage page) {
        bindPage(page);
    }

    public NativeBasePage getPage() {
        return mPage;
    }

    /**
     * True once after a new page was bound: the list must set the adapter again.
     */
    public boolean shouldResetAdapter() {
        boolean reset = mNeedReset;
        mNeedReset = false;
        if (reset) {
            takePageCards();
        }
        return reset;
    }

    /**
     * The bound page was filled or grew after binding (its loader fills it in place): the list shows its cards now.
     */
    @Override
    public void notifyDataSetChanged() {
        takePageCards();
        super.notifyDataSetChanged();
    }

    private void takePageCards() {
        if (mPage != null) {
            cardList = new ArrayList<BaseCard>(mPage.getCardList());
        }
    }

    public boolean needReset() {
        return shouldResetAdapter();
    }

    public boolean needResetAdapter() {
        return shouldResetAdapter();
    }

    public boolean needsReset() {
        return shouldResetAdapter();
    }

    public boolean needsRebind() {
        return shouldResetAdapter();
    }

    public boolean isCardsChanged() {
        return shouldResetAdapter();
    }

    public void clearCards() {
        cardList.clear();
    }

    public void clear() {
        clearCards();
    }

    @Override
    public int getCount() {
        return cardList.size();
    }

    @Override
    public BaseCard getItem(int position) {
        if (position < 0 || position >= cardList.size()) {
            return null;
        }
        return cardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseCard card = (BaseCard) getItem(position);
        if (card == null) {
            return convertView;
        }
        card.setPosition(position);
        View view = convertView;
        if (view == null) {
            view = card.inflateView(mContext, parent);
        }
        try {
            card.attachView(view);
        } catch (Exception e) {
            Log.e("NativeBookStroeAdapter", "Card attachView ERROR: " + card.getClass().getName());
            Log.printErrStackTrace("NativeBookStroeAdapter", e, null, null);
        }
        return view;
    }
}
