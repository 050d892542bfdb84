/*
 * Holds one tab entry of a ranking screen, parsed from JSON, with setters that let callers change
 * the id, title, intro and first-tab flag afterwards.
 */
package com.qq.reader.module.bookstore.qnative.item;

import org.json.JSONObject;

public class RankLeftTabItem extends Item
{
    private String id;

    private String rank_title;

    private String columnId;

    private String title;

    private String intro;

    /**
     * False unless the tenYears key is present and reads as true.
     */
    private boolean tenYears;

    /**
     * Never read from JSON; it changes only through setFirst.
     */
    private boolean isFirst = false;

    public static final String _TITLE = "title";

    public static final String _INTRO = "intro";

    public static final String _RANKS = "ranks";

    public static final String _GROUPS = "groups";

    public static final String _RANK_TITLE = "rank_title";
    public static final String _ID = "id";

    public static final String _COLUMNID = "columnId";

    public static final String _TENYEARS = "tenYears";

    /**
     * Absent id, rank title, column id and title become empty strings.
     */
    @Override
    public void parseData(JSONObject jsonObject)
    {
        id = jsonObject.optString(_ID);
        rank_title = jsonObject.optString(_RANK_TITLE);
        columnId = jsonObject.optString(_COLUMNID);
        title = jsonObject.optString(_TITLE);
        // Intro is assigned only when the key exists, so a missing key keeps the prior value: null
        // for a fresh item, or whatever setIntro stored.
        if (jsonObject.has(_INTRO)) {
            intro = jsonObject.optString(_INTRO);
        }
        // The explicit else resets the flag to false when the key is absent, even if an earlier
        // parse set it.
        if (jsonObject.has(_TENYEARS)) {
            tenYears = jsonObject.optBoolean(_TENYEARS);
        } else {
            tenYears = false;
        }
    }

    /**
     * @return the id
     */
    public String getId()
    {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * @return the rank_title
     */
    public String getRank_title()
    {
        return rank_title;
    }

    /**
     * @return the columnId
     */
    public String getColumnId()
    {
        return columnId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * @return the intro
     */
    public String getIntro()
    {
        return intro;
    }

    /**
     * @param intro
     *            the intro to set
     */
    public void setIntro(String intro)
    {
        this.intro = intro;
    }

    /**
     * @return the tenYears
     */
    public boolean isTenYears()
    {
        return tenYears;
    }

    /**
     * @return the isFirst
     */
    public boolean isFirst()
    {
        return isFirst;
    }

    /**
     * @param isFirst
     *            the isFirst to set
     */
    public void setFirst(boolean isFirst)
    {
        this.isFirst = isFirst;
    }

}
