/*
 * Keeps one shared holder for the last sign-in info, the draw gift list and a flag for whether the
 * cache may be used. doRelease drops the shared reference, so the next getInstance builds a fresh,
 * empty holder.
 */
package com.qq.reader.module.Signup;

import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.module.Signup.bean.GiftItem;
import com.qq.reader.module.Signup.bean.SignInfo;

import java.util.ArrayList;

public class SignupCache extends BaseAccountSwitch
{

    private static volatile SignupCache instance;

    /**
     * Being static synchronized, the method already holds the SignupCache.class lock, which the
     * inner block takes again and which doRelease also uses.
     */
    public static synchronized SignupCache getInstance()
    {
        if (instance == null)
        {
            synchronized (SignupCache.class)
            {
                if (instance == null)
                {
                    instance = new SignupCache();
                }
            }
        }
        return instance;
    }

    private SignupCache()
    {
        // mGifts stays at its default of null, so a new holder returns null info, null gifts and
        // false.
        mSignCacheEnable = false;
        mInfo = null;
    }

    @Override
    public void doRelease()
    {
        synchronized (SignupCache.class)
        {
            // Only the shared reference is cleared, and code still holding the old object keeps
            // reading its data.
            instance = null;
        }
    }

    private SignInfo mInfo;
    private ArrayList<GiftItem> mGifts;
    private boolean mSignCacheEnable;

    public SignInfo getmInfo()
    {
        return mInfo;
    }

    public void setmInfo(SignInfo mInfo)
    {
        this.mInfo = mInfo;
    }

    public ArrayList<GiftItem> getmGifts()
    {
        return mGifts;
    }

    public void setmGifts(ArrayList<GiftItem> mGifts)
    {
        this.mGifts = mGifts;
    }

    public boolean ismSignCacheEnable()
    {
        return mSignCacheEnable;
    }

    public void setmSignCacheEnable(boolean mSignCacheEnable)
    {
        this.mSignCacheEnable = mSignCacheEnable;
    }
}
