/*
 * Adapter that shows the child items of one ListCardCommon card in a list, binds each item to a
 * row, and reports clicks and exposures back to the card. Rows come in two view types: external ad
 * items build their own view, and all other items inflate the card's item layout. The list
 * recycles views only within a type. getView binds the item, installs a click handler that
 * dispatches to the listener and records a click statistic, shows the optional overlay on the
 * first row only, and records exposure statistics.
 */
package bookstore.card.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.book.list.ActionItem;
import app.book.list.AudioBookItem;
import app.book.list.AuthorItem;
import app.book.list.BaseAudioItem;
import app.book.list.BaseCard2;
import app.book.list.BagVipItem;
import app.book.list.ClassicalBookDataItem;
import app.book.list.ClassicalBookItem;
import app.book.list.ExclusiveBannerItem;
import app.book.list.ExternalAdvCardItem;
import app.book.list.CommentSubItem;
import app.book.list.HotBooklistItem;
import app.facade.click.ItemClickContext;
import app.store.category.model.SingleBookItem;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4BagVip;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4Book;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCard4BookCollectList;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardClassifyBook;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardFreeBook;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardHotSearchRank;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.ListCardAudioClassifyBook;
import com.qq.reader.module.dicovery.card.ListSingleBookCard;

import java.util.List;

/**
 * Adapter to display all items in a card.
 */
public class CardItemAdapter extends BaseAdapter
{
    public Context context;

    public ListCardCommon card;

    public List<BaseCard2> items;

    /**
     * While this is null, getView attaches no click handler to rows, so it must be set before rows
     * are drawn.
     */
    public ItemClickContext clickListener = null;

    /**
     * Optional drawable shown only on the first row's overlay image; while null, getView leaves
     * every overlay image untouched.
     */
    public Drawable overlayDrawable;

    public String pageName = "";

    public CardItemAdapter(Context context, ListCardCommon card, String pageName)
    {
        this.context = context;
        this.card = card;
        // The item list is read from the card once, here; getCount and getItem use this reference,
        // and a null list counts as empty.
        this.items = this.card.getItemList();
        this.pageName = pageName;
    }

    public void setClickListener(ItemClickContext listener)
    {
        this.clickListener = listener;
    }

    /**
     * Get the number of items in this card, 0 if the items haven't been loaded.
     * 
     * @see android.widget.Adapter#getCount()
     */
    public int getCount()
    {
        return null == items ? 0 : items.size();
    }

    /**
     * Get an card item from the specified position.
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position)
    {
        return null == items ? null : items.get(position);
    }

    public long getItemId(int position)
    {
        // Ids are positions, so they do not stay with an item when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Type 0 marks external ad items, whose view comes from createView. Type 1 covers
        // everything else, including a null item, and is inflated from the card's layout.
        // getViewTypeCount must stay 2 so that both values are valid recycling buckets.
        BaseCard2 item = (BaseCard2) getItem(position);
        if (item instanceof ExternalAdvCardItem)
        {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount()
    {

        return 2;
    }

    /**
     * Get the view for specified position.
     * 
     * @see android.widget.Adapter#getView(int, View, ViewGroup)
     */

    public View getView(int position, View convertView, ViewGroup parent)
    {
        final BaseCard2 item = (BaseCard2) getItem(position);

        // A recycled convertView always comes from the same view type, so it already fits this
        // item's kind and only needs rebinding.
        if (null == convertView)
        {
            int type = getItemViewType(position);
            if (type == 0)
            {
                convertView = ((ExternalAdvCardItem) item).createView(context);
            }
            else
            {
                // Because the root is null, the row is inflated without layout params from the
                // list.
                convertView = LayoutInflater.from(context).inflate(card.getCardItemLayoutId(), null);
            }

        }
        // Binding runs on every call, for new and recycled views alike, so all per-item content is
        // refreshed here.
        item.onItemAction(convertView, position, pageName);

        if (null != clickListener)
        {
            // A new handler is set on each bind and captures this item and position, so a recycled
            // row never fires the click for the item it showed before.
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (null != item)
                    {
                        item.dispatch(clickListener);
                        // Each branch casts card to the card class that goes with that item type,
                        // so the adapter must hold only items that match its card. Because this is
                        // an else-if chain, only the first matching type records a click. Only the
                        // BaseAudioItem branch checks the card's class before casting.
                        if(item instanceof ClassicalBookDataItem){
                            ((ListCardClassifyBook)card).statClassifyClick("bid", String.valueOf(((ClassicalBookDataItem) item).getBookId()),position);
                        }else if(item instanceof AudioBookItem){
                            ((ListCardAudioClassifyBook)card).statAudioClassifyClick("bid", String.valueOf(((AudioBookItem) item).getBookId()),position);
                        }
                        else if(item instanceof ExclusiveBannerItem){
                            ((ListCardFreeBook)card).statFreeBookClick("bid", String.valueOf(((ExclusiveBannerItem) item).getBookId()));
                        }else if(item instanceof CommentSubItem){
                            ((ListCardHotSearchRank)card).statHotBookClick("bid", String.valueOf(((CommentSubItem) item).getBookId()));
                        }else if(item instanceof BaseAudioItem){
                           if(card instanceof ListCard4Book){
                               ((ListCard4Book)card).startBookClick(pageName,String.valueOf(((BaseAudioItem) item).getGroupId()),"bid",String.valueOf(((BaseAudioItem) item).getBookId()));
                           }
                        }else if(item instanceof SingleBookItem){
                            ((ListSingleBookCard)card).startBookClick(pageName,"bid",String.valueOf(((SingleBookItem) item).getMediaBookId()));
                        } else if(item instanceof HotBooklistItem){
                            ((ListCard4BookCollectList)card).startBookClick("J_103", pageName,"booklist",String.valueOf(((HotBooklistItem) item).getDataId()),position);
                        }else if(item instanceof BagVipItem){
                            ((ListCard4BagVip)card).startBookClick("J_095", pageName,((BagVipItem) item).getBookId());
                        }
                    }
                }
            });
        }
        ImageView overlayView = (ImageView) convertView.findViewById(R.id.card_overlay_image);
        if (null != overlayDrawable && null != overlayView)
        {
            if (position == 0)
            {
                overlayView.setBackgroundDrawable(overlayDrawable);
                overlayView.setVisibility(View.VISIBLE);
            }
            else
            {
                // Clearing is needed because the first row's view may be recycled for a later
                // position and would otherwise keep the overlay.
                overlayView.setBackgroundDrawable(null);
                overlayView.setVisibility(View.GONE);
            }
        }
        if (item instanceof ClassicalBookItem)
        {
        }
        // Exposures are recorded on every getView call, so a row scrolled out and back is reported
        // again. These are independent checks, unlike the click chain.
        if(item instanceof AuthorItem){
            card.statAuthorExposure("authorid", String.valueOf(((AuthorItem) item).getAuthorId()),((AuthorItem) item).getAuthorName(),position);
        }
        if(item instanceof ClassicalBookDataItem){
            ((ListCardClassifyBook)card).statClassifyBookExposure("bid", String.valueOf(((ClassicalBookDataItem) item).getBookId()),position);
        }
        if(item instanceof SingleBookItem){
            ((ListSingleBookCard)card).startBookExposure(pageName,(int)((SingleBookItem) item).getMediaBookId());
        }
        if(item instanceof CommentSubItem){
            ((ListCardHotSearchRank)card).statHotBookExposure("bid", String.valueOf(((CommentSubItem) item).getBookId()));
        }
        if(item instanceof BagVipItem){
            ((ListCard4BagVip)card).startPackageExposure("J_094",pageName,((BagVipItem) item).getBookId());
        }
        if(item instanceof HotBooklistItem){
            ((ListCard4BookCollectList)card).startPackageExposure("J_102",pageName,String.valueOf(((HotBooklistItem) item).getDataId()),position);
        }
        return convertView;
    }

    public void setOverlayDrawable(Drawable drawable)
    {
        this.overlayDrawable = drawable;
    }
}
