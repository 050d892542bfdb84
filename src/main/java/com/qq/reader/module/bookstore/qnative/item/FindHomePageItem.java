/*
 * Parses one entry of the discovery home page from JSON into plain fields that the adapter reads
 * through getters. Top-level keys fill the icon, title and jump command. The optional "extinfo"
 * object fills the right-side display fields, the "catinfos" array becomes a list of CateInfo, and
 * the "ad" object supplies a banner URL. Group and position never come from JSON: the adapter sets
 * them with the setters after parsing.
 */
package com.qq.reader.module.bookstore.qnative.item;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现首页Adater Item
 */
public class FindHomePageItem extends Item
{

    /** 封面---图片地址，同时用于发现右侧显示对象icon*/
    private static final String JSON_KEY_ICON = "icon";
    
    /** 发现 标题*/
    private static final String JSON_KEY_TITLE = "title";
    
    /** 跳转命令*/
    private static final String JSON_KEY_CMD = "cmd";
    
    /** 跳转url*/
    private static final String JSON_KEY_CMDPARAMS = "cmdparams";
    
    /** 发现右侧显示对象*/
    private static final String JSON_KEY_EXTINFO = "extinfo";
    
    /** 发现右侧显示对象type*/
    private static final String JSON_KEY_TYPE = "type";
    
    /** 发现右侧显示对象描述*/
    private static final String JSON_KEY_DESC = "desc";
    
    /** 发现频道对象*/
    private static final String JSON_KEY_CATINFOS = "catinfos";
    
    /** 频道对象--频道Id*/
    private static final String JSON_KEY_CATID = "catid";
    
    /** 频道对象--频道名称*/
    private static final String JSON_KEY_CATNAME = "catname";
    
    /** 频道对象--频道图标地址*/
    private static final String JSON_KEY_PICURL = "picurl";
    
    /** 广告对象*/
    private static final String JSON_KEY_AD = "ad";
    
    /** 广告对象--广告url*/
    private static final String JSON_KEY_QURL = "value";
    
    private String mIcon;
    private String mTitle;
    private String mCmd;
    private String mCmdParas;
    private JSONObject mExtInfo;
    private String mExtInfoDesc;
    private String mExtInfoIcon;
    private int mExtInfoType;
    private JSONArray mCatArray;
    /**
     * Created once and reused: parseData clears and refills this same instance, so a list handed
     * out earlier by a getter sees later parses.
     */
    private ArrayList<CateInfo> mCateInfos = new ArrayList<CateInfo>(); 
    private String mUrl;
    
    /**
     * Both stay 0 until setGroup and setPosition are called, because parseData never touches them.
     */
    private int mGroup = 0;         //Adater Item对应的Group
    private int mPosition = 0;      //Adapter Item 对应的Position
    
    /**
     * 发现频道---内部类
     *
     */
    public class CateInfo
    {
        public int mCatId;
        public String mCatName;
        public String mCatPicUrl;
        
        public CateInfo()
        {
            
        }
    }
    
    @Override
    public void parseData(JSONObject json)
    {
        mIcon = json.optString(JSON_KEY_ICON);
        mTitle = json.optString(JSON_KEY_TITLE);
        mCmd = json.optString(JSON_KEY_CMD);
        mCmdParas = json.optString(JSON_KEY_CMDPARAMS);
        mExtInfo = json.optJSONObject(JSON_KEY_EXTINFO);
        // When "extinfo" is missing, the type, description and icon are not assigned, so a fresh
        // item keeps null and 0 for them.
        if(mExtInfo != null)
        {
            mExtInfoType = mExtInfo.optInt(JSON_KEY_TYPE);
            mExtInfoDesc = mExtInfo.optString(JSON_KEY_DESC);
            mExtInfoIcon = mExtInfo.optString(JSON_KEY_ICON);
        }
        // Cleared before refilling so that parsing the same item again replaces the channels
        // instead of appending to them.
        mCateInfos.clear();
        mCatArray = json.optJSONArray(JSON_KEY_CATINFOS);
        if(mCatArray != null)
        {
            int arrayLen = mCatArray.length();
            for(int index = 0;index < arrayLen;index++)
            {
                CateInfo item = new CateInfo();
                JSONObject itemJson = mCatArray.optJSONObject(index);
                // Array entries that are not JSON objects are skipped, so the list can be shorter
                // than the array: three entries with one plain string give two CateInfo.
                if(itemJson != null)
                {
                    item.mCatId = itemJson.optInt(JSON_KEY_CATID);
                    item.mCatName = itemJson.optString(JSON_KEY_CATNAME);
                    item.mCatPicUrl = itemJson.optString(JSON_KEY_PICURL);
                    mCateInfos.add(item);
                }
            }
        }
        
        // The banner URL is read from the "value" key of the "ad" object, and mUrl is only
        // assigned when that object exists.
        JSONObject adJson = json.optJSONObject(JSON_KEY_AD);
        if(adJson != null)
            mUrl = adJson.optString(JSON_KEY_QURL);
    }
    
    /**
     * Returns the same list instance as getCateInfos.
     */
    public ArrayList<CateInfo> getmCateInfos()
    {
        return mCateInfos;
    }
    
    public String getIcon()
    {
        return mIcon;
    }
    
    public String getTitle()
    {
        return mTitle;
    }
    
    /** 标签跳转参数*/
    public String getCmd()
    {
        return mCmd;
    }
    
    /** 标签跳转的Url*/
    public String getCmdParas()
    {
        return mCmdParas;
    }
    
    /** 标签显示对象---类型*/
    public int getExtInfoType()
    {
        return mExtInfoType;
    }
    
    /** 标签显示对象---描述*/
    public String getExtInfoDesc()
    {
        return mExtInfoDesc;
    }
    
    /** 标签显示对象---图标URL*/
    public String getExtInfoIcon()
    {
        return mExtInfoIcon;
    }
    
    /** 所属Group*/
    public int getGroup()
    {
        return mGroup;
    }

    /** 所属Position */
    public int getPosition()
    {
        return mPosition;
    }

    public void setGroup(int mGroup)
    {
        this.mGroup = mGroup;
    }

    public void setPosition(int mPosition)
    {
        this.mPosition = mPosition;
    }

    public ArrayList<CateInfo> getCateInfos()
    {
        return mCateInfos;
    }
    
    /** Banner广告URL*/
    public String getUrl()
    {
        return mUrl;
    }

}
