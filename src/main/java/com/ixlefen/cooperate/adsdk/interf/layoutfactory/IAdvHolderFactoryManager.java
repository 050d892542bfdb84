/*
 * Gives access to the two holder factories, one for integral wall holders and one for app-download
 * holders.
 */
package com.ixlefen.cooperate.adsdk.interf.layoutfactory;

/**
 * 广告样式工厂管理者
 */
public interface IAdvHolderFactoryManager {
    IIntegralWallAdvHolderFactory getIntegralWallAdvHolderFactory();

    IAdAppDownloadAdvHolderFactory getAdAppDownloadAdvHolderFactory();
}
