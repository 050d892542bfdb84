package com.ixlefen.cooperate.adsdk.interf;

/**
 * 接口基类
 */
public interface IAbsAdManager {

}
