/*
 * Holds discovery feed cards in order and renders each one through a list adapter. Cards enter by
 * prepend, append or single add. Each card gets the host activity as its click listener and,
 * through the DiscoveryArrayList overrides, is registered with the inherited itemAdapter before it
 * is stored. getView asks the card to inflate a view only when no recycled one is passed in, then
 * binds the card to that view.
 */
package com.qq.reader.module.discovery.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.facade.click.ItemClickContext;
import bookstore.card.adapter.BaseCardAdapter;

import com.qq.reader.module.discovery.card.DiscoveryBaseCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DiscoveryAdapter extends BaseCardAdapter {

    /**
     * Must implement ItemClickContext, because every added card receives it through a cast that
     * fails otherwise.
     */
    public Activity activity;
    public DiscoveryArrayList cards = new DiscoveryArrayList();

    public DiscoveryAdapter(Activity activity) {
        super(30);
        this.activity = activity;
    }


    public void prependCards(List<DiscoveryBaseCard> cards) {
        bindEventListeners(cards);
        this.cards.addAll(0, cards);
    }

    public void appendCards(List<DiscoveryBaseCard> cards) {
        bindEventListeners(cards);
        this.cards.addAll(cards);
    }

    public void bindEventListeners(List<DiscoveryBaseCard> cards) {
        int count = cards.size();

        for (int i = 0; i < count; i++) {
            if (cards.get(i) != null) {
                cards.get(i).setEventListener((ItemClickContext) activity);
            }
        }
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem returns null outside 0..size-1, so position must be in range here.
        DiscoveryBaseCard card = this.getItem(position);
        card.setPosition(position);
        if (convertView == null) {
            convertView = card.inflateView(activity, parent);
        }
        try {
            // A failing bind is logged with the card's class name and the view is still returned,
            // so one broken card does not stop the list from drawing.
            card.attachView(convertView);
        } catch (Exception e) {
            com.tencent.mars.xlog.Log.printErrStackTrace("FeedAdapter", e, null, null);
            com.tencent.mars.xlog.Log.e("FeedPackageDate", "Card attachView  ERROR:  " + card.getClass().getName());
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public DiscoveryBaseCard getItem(int position) {
        if (position >= 0 && position < cards.size()) {
            return cards.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so prepending cards shifts the id of every existing card.
        return position;
    }

    /**
     * Only the adding methods are overridden; each passes the incoming card or collection to
     * itemAdapter.register before the list stores it.
     */
    public class DiscoveryArrayList extends ArrayList<DiscoveryBaseCard> {
        public DiscoveryArrayList() {
        }

        @Override
        public boolean addAll(int index, Collection<? extends DiscoveryBaseCard> c) {
            DiscoveryAdapter.this.itemAdapter.register(c);
            return super.addAll(index, c);
        }

        @Override
        public boolean add(DiscoveryBaseCard card) {
            DiscoveryAdapter.this.itemAdapter.register(card);
            return super.add(card);
        }

        @Override
        public boolean addAll(Collection<? extends DiscoveryBaseCard> c) {
            DiscoveryAdapter.this.itemAdapter.register(c);
            return super.addAll(c);
        }

        @Override
        public void add(int index, DiscoveryBaseCard element) {
            DiscoveryAdapter.this.itemAdapter.register(element);
            super.add(index, element);
        }
    }

    public void addCard(DiscoveryBaseCard card) {
        card.setEventListener((ItemClickContext) activity);
        cards.add(card);
    }

    public void removeCardAt(int index) {
        // Out-of-range indexes are ignored instead of throwing.
        if (index < cards.size() && index >= 0) {
            DiscoveryBaseCard remove = cards.get(index);
            cards.remove(index);
        }
    }

    public void removeCard(DiscoveryBaseCard card) {
        // A null card is ignored; otherwise the first equal entry is removed.
        if (card != null) {
            cards.remove(card);
        }
    }

    public void clearCards() {
        cards.clear();
    }

}
