/*
 * Extends the book parse with limited-time discount data from a nested "discount" object, plus a
 * top-level display price. hasFreeInfo decides whether that discount window is open right now.
 * getDiscountNum turns the discount number into the label text that is shown.
 */
package com.qq.reader.module.bookstore.qnative.item;

import com.tencent.mars.xlog.Log;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class FreeItem extends BookItem
{
    private static final String JSON_KEY_BEGINTIME = "beginTime";

    private static final String JSON_KEY_ENDTIME = "endTime";

    private static final String JSON_KEY_DESC = "desc";
    
    private static final String JSON_KEY_PRIORITY = "priority";
    
    private static final String JSON_KEY_USERGRADE = "userGrade";
    
    private static final String JSON_KEY_DISCOUNT = "discount";
    
    private static final String JSON_KEY_SHOWPRICE = "showPrice";

    private JSONObject mDiscountInfo;

    private String mBegingTime;

    private String mEndTime;

    private String mDesc;

    private String mPriority;
    
    private String mUserGrade;
    private String mShowPrice;
    
    public String mDiscountNum;
    
    @Override
    public void parseData(JSONObject json)
    {
        super.parseData(json);
        // The discount figure itself is read from a "discount" key nested inside the "discount"
        // object; every field in this block stays null when the object is absent.
        mDiscountInfo = json.optJSONObject(JSON_KEY_DISCOUNT);
        if (mDiscountInfo != null)
        {
            mBegingTime = mDiscountInfo.optString(JSON_KEY_BEGINTIME);
            mEndTime = mDiscountInfo.optString(JSON_KEY_ENDTIME);
            mDesc = mDiscountInfo.optString(JSON_KEY_DESC);
            mPriority = mDiscountInfo.optString(JSON_KEY_PRIORITY);
            mUserGrade = mDiscountInfo.optString(JSON_KEY_USERGRADE);
            mDiscountNum = mDiscountInfo.optString(JSON_KEY_DISCOUNT);
        }
        mShowPrice = json.optString(JSON_KEY_SHOWPRICE);
    }

    public String getBegingTime()
    {
        return mBegingTime;
    }

    public String getEndTime()
    {
        return mEndTime;
    }

    public String getDesc()
    {
        return mDesc;
    }
    
    public String getPriority()
    {
        return mPriority;
    }
    
    public boolean hasFreeInfo()
    {
        // optString yields "" for missing keys, so once the object exists the strings are non-null
        // and these checks reduce to non-blank discount and begin time.
        boolean has = (mDiscountInfo != null) && (mDiscountNum != null) && (!mDiscountNum.trim().equalsIgnoreCase(""))
                && (!mBegingTime.equalsIgnoreCase(""));
        if (has)
        {
            try
            {
                long currentTime = System.currentTimeMillis();
                // Times are parsed in the device's default time zone. An unparsable or empty end
                // time throws, and the catch reports no free info.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long beginTime = format.parse(mBegingTime).getTime();
                long endTime = format.parse(mEndTime).getTime();
                // Both bounds are exclusive: a current time exactly equal to the begin or end
                // instant returns false.
                if (currentTime > beginTime && currentTime < endTime)
                {
                    return true;
                }
            }
            catch(Exception e)
            {
                Log.printErrStackTrace("FreeItem", e, null, null);
                return false;
            }
            return false;
        }
        return false;
    }
    
    /**
     * 用户等级
     */
    public String getUserGrade()
    {
        return mUserGrade;
    }
    
    /**
     * 显示的折扣价
     */
    public String getShowPrice()
    {
        return mShowPrice;
    }
    
    public String getDiscountNum()
    {
        StringBuffer strBuf = new StringBuffer();
        // A null, blank or "0" discount is labelled as free.
        if(mDiscountNum == null || mDiscountNum.trim().equalsIgnoreCase("") || mDiscountNum.equalsIgnoreCase("0"))
        {
            strBuf.append("免费");
        }
        else if(Integer.valueOf(mDiscountNum) < 10)
        {
            strBuf.append("0.").append(mDiscountNum).append("折");
        }
        else if(mDiscountNum.endsWith("0"))
        {
            strBuf.append(mDiscountNum.substring(0, mDiscountNum.length() - 1)).append("折");
        }
        else
        {
            strBuf.append(mDiscountNum).append("折");
        }
        
        return strBuf.toString();
    }
}
