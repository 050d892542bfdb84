/*
 * Serializable holder pairing an id and a name with a count, where the two-argument constructor
 * stores -1 as the count.
 */
package com.qq.reader.common.mark;

import java.io.Serializable;

public class MetroItem
    implements Serializable
{

    public static final int METRO_PLUS = -100;
    public static final long serialVersionUID = 8509991005723638947L;
    public int mId;
    public String mName;
    public int mCount;

    public MetroItem(int id, String name)
    {
        mId = id;
        mName = name;
        mCount = -1;
    }

    public MetroItem(int id, String name, int count)
    {
        mId = id;
        mName = name;
        mCount = count;
    }

    public int getCount()
    {
        return mCount;
    }

    /**
     * Returns the same field as getName.
     */
    public String getDisplayName()
    {
        return mName;
    }

    public int getId()
    {
        return mId;
    }

    public String getName()
    {
        return mName;
    }
}
