package com.qq.reader.module.bookstore.qnative.item;

import org.json.JSONObject;

public class CopyrightInfoItem extends Item
{
    //original版权
    public static final int FROM_ORIGINAL = 0;
    //纸书转换版权
    public static final int FROM_PUBLISH_PRESS = 1;
    
    
    private final String JSON_KEY_COPYRIGHT_TYPE = "form";
    private final String JSON_KEY_PUBLISH_TIME = "publishTime";
    private final String JSON_KEY_PRESS = "publisher";
    private final String JSON_KEY_ISBN = "isbn";
    private final String JSON_KEY_PAPERBOOK_PRICE = "publishPrice";
    private final String JSON_KEY_BOOK_FROM = "bookfrom";
    private final String JSON_KEY_TRANSLATOR = "translator";
    private final String JSON_KEY_BOOK = "book";
    
    private final String JSON_KEY_COPYRIGHT = "copyrightInfo";
    
    private final String JSON_KEY_CPFROM = "brand";
    private final String JSON_KEY_EDITOR_NAME = "editorNickname";
    
    private int mCopyRightType;
    private String mPublishTime;
    private String mPress;
    private String mISBN;
    //纸书价格
    private int mPaperBookPrice;
    //书籍来源
    private String mBookFrom;
    //翻译者
    private String mTranslator;
    
    //书信息中获取的版权信息
    private String mCopyRight;

    //CP来源
    private String mCPFrom;
    //编辑者
    private String mEditorName;
    
    @Override
    public void parseData(JSONObject json)
    {
        // A null object leaves every field unchanged. Before the first successful parse, that
        // means 0 for numbers and null for strings.
        if (json == null)
        {
            return;
        }
        
        mCopyRightType = json.optInt(JSON_KEY_COPYRIGHT_TYPE);
        mTranslator = json.optString(JSON_KEY_TRANSLATOR);
        mPublishTime = json.optString(JSON_KEY_PUBLISH_TIME);
        mPress = json.optString(JSON_KEY_PRESS);
        mISBN = json.optString(JSON_KEY_ISBN);
        // The price is kept as an int. A missing key gives 0, and a value such as 12.5 becomes 12.
        mPaperBookPrice = json.optInt(JSON_KEY_PAPERBOOK_PRICE);
        mBookFrom = json.optString(JSON_KEY_BOOK_FROM);
        
        // As with every string field here, a missing key gives an empty string rather than null.
        mCopyRight = json.optString(JSON_KEY_COPYRIGHT);
        
        mCPFrom = json.optString(JSON_KEY_CPFROM);
        mEditorName = json.optString(JSON_KEY_EDITOR_NAME);
    }

    public int getCopyRightType()
    {
        return mCopyRightType;
    }

    public String getPublishTime()
    {
        return mPublishTime;
    }

    public String getPress()
    {
        return mPress;
    }

    public String getISBN()
    {
        return mISBN;
    }

    public int getPaperBookPrice()
    {
        return mPaperBookPrice;
    }

    public String getCopyRight()
    {
        return mCopyRight;
    }

    public String getBookFrom()
    {
        return mBookFrom;
    }

    public String getTranslator()
    {
        return mTranslator;
    }

    public String getmCPFrom()
    {
        return mCPFrom;
    }

    /**
     * This overrides the parsed value until the next parseData call.
     */
    public void setmCPFrom(String mCPFrom)
    {
        this.mCPFrom = mCPFrom;
    }

    public String getmEditorName()
    {
        return mEditorName;
    }

    /**
     * This overrides the parsed value until the next parseData call.
     */
    public void setmEditorName(String mEditorName)
    {
        this.mEditorName = mEditorName;
    }
    
}
