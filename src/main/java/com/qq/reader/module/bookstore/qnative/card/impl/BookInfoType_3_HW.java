/*
 * A LinearLayout that inflates a row of four book slots and fills them, by list index 0 to 3, from
 * a list of book items. The constructor looks up each slot's views once. setBookInfo calls
 * setBookInfoBasic for covers and titles, then gives each filled slot either an author line or a
 * struck-through original price with free text. setBookOnClickListener separately sends a click on
 * each filled slot to that item's doClick and, for one listener type, also reports it with this
 * view's tag. Items past the fourth are ignored, and a slot with no matching item keeps whatever
 * it was given before.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.module.bookstore.qnative.activity.MonthAndFreeFragment;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.bookstore.qnative.item.BookItem;
import com.qq.reader.module.bookstore.qnative.item.BookItem2;

import java.util.List;

/**
 * Built from XML, since the only constructor takes an AttributeSet.
 */
public class BookInfoType_3_HW extends LinearLayout {

    /**
     * Each slot has a clickable container, cover, name, author, price and free-text view, and the
     * ids of slot N end in _N.
     */
    private RelativeLayout firstBookLayout;

    private ImageView firstCover;

    private TextView firstName;

    private TextView firstAuthor;

    private TextView firstPrice;

    private TextView firstFree;
    
    private RelativeLayout secondBookLayout;

    private ImageView secondCover;

    private TextView secondName;

    private TextView secondAuthor;

    private TextView secondPrice;

    private TextView secondFree;
    
    private RelativeLayout thirdBookLayout;

    private ImageView thirdCover;

    private TextView thirdName;

    private TextView thirdAuthor;

    private TextView thirdPrice;

    private TextView thirdFree;
    
    private RelativeLayout fourthBookLayout;

    private ImageView fourthCover;

    private TextView fourthName;

    private TextView fourthAuthor;

    private TextView fourthPrice;

    private TextView fourthFree;

    /**
     * The listen-icon views are looked up in the constructor, but no method of this class changes
     * them afterwards.
     */
    private ImageView firstListenIcon;

    private ImageView secondListenIcon;

    private ImageView thirdListenIcon;

    private ImageView fourthListenIcon;

    public BookInfoType_3_HW(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        // attachToRoot is true, so the inflated views become children of this layout. This call
        // must come before the lookups below, which would otherwise find nothing.
        LayoutInflater.from(mContext).inflate(
                R.layout.localstore_card_bookinfo_type_3_version2, this, true);
        firstBookLayout=(RelativeLayout)findViewById(R.id.bookinfo_book_1);
        firstCover = (ImageView)findViewById(R.id.bookinfo_cover_1);
        firstName = (TextView)findViewById(R.id.bookinfo_name_1);
        firstAuthor = (TextView)findViewById(R.id.bookinfo_author_1);
        firstPrice = (TextView)findViewById(R.id.bookinfo_price_1);
        firstFree = (TextView)findViewById(R.id.bookinfo_free_1);

        secondBookLayout=(RelativeLayout)findViewById(R.id.bookinfo_book_2);
        secondCover = (ImageView)findViewById(R.id.bookinfo_cover_2);
        secondName = (TextView)findViewById(R.id.bookinfo_name_2);
        secondAuthor = (TextView)findViewById(R.id.bookinfo_author_2);
        secondPrice = (TextView)findViewById(R.id.bookinfo_price_2);
        secondFree = (TextView)findViewById(R.id.bookinfo_free_2);

        thirdBookLayout=(RelativeLayout)findViewById(R.id.bookinfo_book_3);
        thirdCover = (ImageView)findViewById(R.id.bookinfo_cover_3);
        thirdName = (TextView)findViewById(R.id.bookinfo_name_3);
        thirdAuthor = (TextView)findViewById(R.id.bookinfo_author_3);
        thirdPrice = (TextView)findViewById(R.id.bookinfo_price_3);
        thirdFree = (TextView)findViewById(R.id.bookinfo_free_3);
        
        fourthBookLayout=(RelativeLayout)findViewById(R.id.bookinfo_book_4);
        fourthCover = (ImageView)findViewById(R.id.bookinfo_cover_4);
        fourthName = (TextView)findViewById(R.id.bookinfo_name_4);
        fourthAuthor = (TextView)findViewById(R.id.bookinfo_author_4);
        fourthPrice = (TextView)findViewById(R.id.bookinfo_price_4);
        fourthFree = (TextView)findViewById(R.id.bookinfo_free_4);

        firstListenIcon = (ImageView) findViewById(R.id.bookinfo_cover_1_listenicon);
        secondListenIcon = (ImageView) findViewById(R.id.bookinfo_cover_2_listenicon);
        thirdListenIcon = (ImageView) findViewById(R.id.bookinfo_cover_3_listenicon);
        fourthListenIcon = (ImageView) findViewById(R.id.bookinfo_cover_4_listenicon);
    }

    /**
     * 设置前四本书的封面和书名
     */
    public void setBookInfoBasic(List<BookItem> booklist) {
        // Each size check guards one slot. A list of two fills slots one and two and leaves slots
        // three and four as they were, and an empty list changes nothing.
        if(booklist.size()>0) {
            ImageLoader.getInstance().displayImage(booklist.get(0).getCoverUrl(), firstCover,
                    ImageOptions.getDefaultOptions(), 4);
            firstName.setText(booklist.get(0).getTitle());
        }
        if(booklist.size()>1) {
            ImageLoader.getInstance().displayImage(booklist.get(1).getCoverUrl(), secondCover,
                    ImageOptions.getDefaultOptions(), 4);
            secondName.setText(booklist.get(1).getTitle());
        }
        if(booklist.size()>2) {
            ImageLoader.getInstance().displayImage(booklist.get(2).getCoverUrl(), thirdCover,
                    ImageOptions.getDefaultOptions(), 4);
            thirdName.setText(booklist.get(2).getTitle());
        }
        if(booklist.size()>3) {
            ImageLoader.getInstance().displayImage(booklist.get(3).getCoverUrl(), fourthCover,
                    ImageOptions.getDefaultOptions(), 4);
            fourthName.setText(booklist.get(3).getTitle());
        }        
    }
    
    /**
     * setBookInfoBasic runs first, so covers and titles are set the same way in both modes, and
     * the flag then picks the extra line for each filled slot. With freeinfovisable true, each of
     * the first four items must be a BookItem2, or the cast throws ClassCastException.
     */
    public void setBookInfo(List<BookItem> booklist, boolean freeinfovisable) {

        setBookInfoBasic(booklist);
        // In author mode, price and free text are set to GONE so they take no space, and the
        // author view is made visible again in case an earlier price-mode bind hid it.
        if (!freeinfovisable) {
            if (booklist.size() > 0) {
                firstAuthor.setVisibility(View.VISIBLE);
                firstAuthor.setText(booklist.get(0).getAuthor());
                firstPrice.setVisibility(View.GONE);
                firstFree.setVisibility(View.GONE);
            }
            if (booklist.size() > 1) {
                secondAuthor.setVisibility(View.VISIBLE);
                secondAuthor.setText(booklist.get(1).getAuthor());
                secondPrice.setVisibility(View.GONE);
                secondFree.setVisibility(View.GONE);
            }
            if (booklist.size() > 2) {
                thirdAuthor.setVisibility(View.VISIBLE);
                thirdAuthor.setText(booklist.get(2).getAuthor());
                thirdPrice.setVisibility(View.GONE);
                thirdFree.setVisibility(View.GONE);
            }
            if (booklist.size() > 3) {
                fourthAuthor.setVisibility(View.VISIBLE);
                fourthAuthor.setText(booklist.get(3).getAuthor());
                fourthPrice.setVisibility(View.GONE);
                fourthFree.setVisibility(View.GONE);
            }
        } else {
            // In price mode, the author view is GONE and the original price is shown struck
            // through, next to the free text.
            if (booklist.size() > 0) {
                firstAuthor.setVisibility(View.GONE);
                firstPrice.setVisibility(View.VISIBLE);
                firstPrice.setText(((BookItem2) booklist.get(0)).getOriginalPrice());
                // setFlags replaces the paint's whole flag set rather than adding one flag, which
                // switches anti-aliasing off. That is why the next line turns it back on.
                firstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                firstPrice.getPaint().setAntiAlias(true);// 抗锯齿
                firstFree.setVisibility(View.VISIBLE);
                firstFree.setText(((BookItem2) booklist.get(0)).getFreeText());
            }
            if (booklist.size() > 1) {
                secondAuthor.setVisibility(View.GONE);
                secondPrice.setVisibility(View.VISIBLE);
                secondPrice.setText(((BookItem2) booklist.get(1)).getOriginalPrice());
                // Same strike-through and anti-alias steps as slot one, applied to the second
                // item.
                secondPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                secondPrice.getPaint().setAntiAlias(true);// 抗锯齿
                secondFree.setVisibility(View.VISIBLE);
                secondFree.setText(((BookItem2) booklist.get(1)).getFreeText());
            }
            if (booklist.size() > 2) {
                thirdAuthor.setVisibility(View.GONE);
                thirdPrice.setVisibility(View.VISIBLE);
                thirdPrice.setText(((BookItem2) booklist.get(2)).getOriginalPrice());
                thirdPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                thirdPrice.getPaint().setAntiAlias(true);// 抗锯齿
                thirdFree.setVisibility(View.VISIBLE);
                thirdFree.setText(((BookItem2) booklist.get(2)).getFreeText());
            }
            if (booklist.size() > 3) {
            	fourthAuthor.setVisibility(View.GONE);
            	fourthPrice.setVisibility(View.VISIBLE);
            	fourthPrice.setText(((BookItem2) booklist.get(3)).getOriginalPrice());
            	// The fourth slot repeats the same paint steps, so all four price lines look
            	// alike.
            	fourthPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            	fourthPrice.getPaint().setAntiAlias(true);// 抗锯齿
            	fourthFree.setVisibility(View.VISIBLE);
            	fourthFree.setText(((BookItem2) booklist.get(3)).getFreeText());
            }

        }
       
    }

    /**
     * Registers one click listener per filled slot. Both the list and the listener are captured by
     * reference, so each click reads books.get(N) at click time. A null listener makes a click do
     * nothing.
     */
    public void setBookOnClickListener(final List<BookItem> books,
            final EventListener listener) {
        if(books.size()>0) {
            firstBookLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The null check sits inside the click handler, so a slot can be wired with a
                    // null listener and still not fail when tapped.
                    if (listener != null) {
                        books.get(0).doClick(listener);
                        // Only a MonthAndFreeFragment listener also gets a report bundle, and only
                        // after the item's own doClick. The cid is this view's tag, which must be
                        // a String or null, or the cast throws.
                        if (listener instanceof MonthAndFreeFragment) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "BookInfoType_3_HW");
                            bundle.putString("cid", (String)BookInfoType_3_HW.this.getTag());
                            listener.doFunction(bundle);
                        }

                    }
                }
            });
        }
        // Slot two follows the same click path with index 1. It is wired only when the list has at
        // least two items.
        if(books.size()>1) {
            secondBookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        books.get(1).doClick(listener);
                        if (listener instanceof MonthAndFreeFragment) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "BookInfoType_3_HW");
                            bundle.putString("cid", (String)BookInfoType_3_HW.this.getTag());
                            listener.doFunction(bundle);
                        }
                    }
                }
            });
        }
        // Slot three follows the same click path with index 2.
        if(books.size()>2) {
            thirdBookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        books.get(2).doClick(listener);
                        if (listener instanceof MonthAndFreeFragment) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "BookInfoType_3_HW");
                            bundle.putString("cid", (String)BookInfoType_3_HW.this.getTag());
                            listener.doFunction(bundle);
                        }

                    }
                }
            });
        }
        // Slot four follows the same click path with index 3. A slot past the list size keeps any
        // listener set by an earlier call.
        if(books.size()>3) {
        	fourthBookLayout.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {
        			if (listener != null) {
        				books.get(3).doClick(listener);
        				if (listener instanceof MonthAndFreeFragment) {
        					Bundle bundle = new Bundle();
        					bundle.putString("from", "BookInfoType_3_HW");
        					bundle.putString("cid", (String)BookInfoType_3_HW.this.getTag());
        					listener.doFunction(bundle);
        				}
        			}
        		}
        	});
        }
    }

}
