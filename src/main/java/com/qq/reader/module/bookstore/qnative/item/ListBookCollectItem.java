/*
 * Parses a book list (topic) from JSON into id, title, cover, intro, discount flags and preview
 * title/author pairs. It then builds a NativeAction whose bundle opens the topic's web page.
 * attachView passes the item to FeedHotBooklistView and records an exposure event for the page.
 */
package com.qq.reader.module.bookstore.qnative.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.feed.card.view.FeedHotBooklistView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 书单 {@link ListItem}
 */
public class ListBookCollectItem extends ListItem
{

    protected static final String JSON_KEY_BOOKLIST_TOPIC_ID = "id";

    protected static final String JSON_KEY_BOOKLIST_TOPIC_NAME = "title";

    protected static final String JSON_KEY_BOOKLIST_TOPIC_COVER = "image";

    protected static final String JSON_KEY_BOOKLIST_TOPIC_INTRO = "intro";

    protected static final String JSON_KEY_BOOKLIST_TOPIC_BOOKS = "books";
    
    protected static final String JSON_KEY_BOOK_NAME = "title";
    
    protected static final String JSON_KEY_BOOK_AUTHOR = "author";
    
    /** 是否可以显示折扣价 */
    protected static final String JSON_KEY_DISPLAYDISCOUNT = "displayDiscount";
    
    protected static final String JSON_KEY_LIMIT_DISCOUNT = "discount";
    
    /** 书单Id */
    private long mTopicId;

    /** 书单名字 */
    private String mTitle;

    /** 封面 */
    private String mCoverUrl;

    /** 简介 */
    private String mIntro;
    
    private int mDisplayDiscount;//是否可以显示折扣价
    
    /**
     * Holds -1 until a "discount" object appears. Inside that object the value is read from
     * another "discount" key, and optInt gives 0 if that key is missing.
     */
    private int mLimitDiscount = -1;//折扣

    /**
     * Never cleared in parseData, so parsing the same item twice appends the previews again.
     */
    private List<BookListItemTrailer> trailerList = new ArrayList<BookListItemTrailer>();
    
    @Override
    public void parseData(JSONObject json)
    {
        mTopicId = json.optLong(JSON_KEY_BOOKLIST_TOPIC_ID);
        mTitle = json.optString(JSON_KEY_BOOKLIST_TOPIC_NAME);
        mCoverUrl = json.optString(JSON_KEY_BOOKLIST_TOPIC_COVER);
        mDisplayDiscount = json.optInt(JSON_KEY_DISPLAYDISCOUNT);
        
        JSONObject stateJson = json.optJSONObject(JSON_KEY_LIMIT_DISCOUNT);
        if (stateJson != null){
        	mLimitDiscount = stateJson.optInt(JSON_KEY_LIMIT_DISCOUNT);
        }
        
        mIntro = json.optString(JSON_KEY_BOOKLIST_TOPIC_INTRO);
        JSONArray books = json.optJSONArray(JSON_KEY_BOOKLIST_TOPIC_BOOKS);
        if (books != null) {
            for (int i = 0; i < books.length(); i++) {
                JSONObject book = books.optJSONObject(i);
                // Entries that are not JSON objects are skipped. A missing title or author becomes
                // an empty string.
                if (book != null) {
                    trailerList.add(new BookListItemTrailer(book.optString(JSON_KEY_BOOK_NAME), book.optString(JSON_KEY_BOOK_AUTHOR)));
                }
            }
        }
        // The bundle asks for the "webpage" page with a path carrying the topic id: id 123 gives
        // "/topicV2.html?tid=123".
        mBindAction = new NativeAction(null);
        Bundle bundle = mBindAction.getActionParams();
        bundle.putInt("function_type", 0);
        bundle.putString("KEY_JUMP_PAGENAME", "webpage");
        bundle.putString("com.qq.reader.WebContent", "/topicV2.html?tid=" + mTopicId);
        
		// The JSON is passed to setStatisic together with this same bundle, so that call works on
		// the action built above.
		setStatisic(json, bundle);
    }
    
    private void statExposure(String pageName){
        // No exposure is recorded when the page name is null or empty.
        if(TextUtils.isEmpty(pageName)){
            return;
        }
        // The event carries the topic id as its data ID and "booklist" as its data type.
        new ExposureEvent.Builder(pageName).setBeaconId("").setDataID(Long.toString(getId())).setDataType("booklist").build().commit();
    }

    public long getId()
    {
        return mTopicId;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public List<BookListItemTrailer> getTrailerList()
    {
        return trailerList;
    }

    public class BookListItemTrailer
    {
        private String mBookName;

        private String mAuthor;

        public BookListItemTrailer(String bookName, String author)
        {
            mBookName = bookName;
            mAuthor = author;
        }

        public String getBookName()
        {
            return mBookName;
        }

        public String getAuthor()
        {
            return mAuthor;
        }
    }

    @Override
    public void attachView(View view, int position, String lastPage)
    {
        // The cast requires the row view to be a FeedHotBooklistView; any other view throws
        // ClassCastException.
        FeedHotBooklistView booklistView = (FeedHotBooklistView)view;
        booklistView.setBookCollectListItemData(this);
        statExposure(lastPage);
    }

    /**
     * 返回书单的封面 url
     */
    public String getCoverUrl()
    {
        return mCoverUrl;
    }

    public String getIntro()
    {
        return mIntro;
    }
    
    /**
     * 是否可以显示折扣价
     */
    public int getDisplayDiscount()
    {
        return mDisplayDiscount;
    }
    
    /**
     * 书单Id
     */
    public long getBookId()
    {
        return getId();
    }
}
