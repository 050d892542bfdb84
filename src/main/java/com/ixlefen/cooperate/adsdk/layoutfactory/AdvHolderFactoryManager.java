/*
 * Hands out the two holder factories, creating a fresh factory instance on every call instead of
 * caching one.
 */
package com.ixlefen.cooperate.adsdk.layoutfactory;

import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdAppDownloadAdvHolderFactory;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IAdvHolderFactoryManager;
import com.ixlefen.cooperate.adsdk.interf.layoutfactory.IIntegralWallAdvHolderFactory;

/**
 * AdvHolderFactoryManager
 * <p>
 */

public class AdvHolderFactoryManager implements IAdvHolderFactoryManager {

    @Override
    public IAdAppDownloadAdvHolderFactory getAdAppDownloadAdvHolderFactory() {
        return new AdAppDownloadAdvHolderFactory();
    }

    @Override
    public IIntegralWallAdvHolderFactory getIntegralWallAdvHolderFactory() {
        return new IntegralWallAdvHolderFactory();
    }

    /**
     * Holder type codes passed to the factory methods; AdAppDownloadAdvHolder picks its layout
     * from them, and 2 selects the charge layout.
     */
    public interface AdvHolderType{
        int INTEGRAL_WALL_ADV_HOLDER = 1;
        int READER_FREE_DOWNLOAD_ADV_HOLDER = 2;
    }

}
