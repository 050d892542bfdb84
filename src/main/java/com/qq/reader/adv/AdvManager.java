/*
 * Serves as the ad service behind a router path, forwarding each call to helper classes rather
 * than holding ad data itself. List lookups, updates, resource-package work and show/refresh
 * checks go to the AdvertisementHandle instance obtained with the application context captured at
 * construction. The single-ad pickers fetch the list through getAdvs and choose one entry,
 * returning null when that list is null or empty. Red-point and profile calls go to static methods
 * of AdvertisementRedPointHandler, and current-ad lookups go to AdvertisementTraveller. Its only
 * state is that context and the Random that getRandomAdv uses.
 */
package com.qq.reader.adv;

import app.adv.service.AdvInfo;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.adv.handler.AdvertisementHandle;
import com.qq.reader.adv.handler.BookAdvertisementHandle;
import com.qq.reader.adv.manager.AdvertisementRedPointHandler;
import com.qq.reader.adv.manager.AdvertisementTraveller;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * ARouter builds the service at this path through the public no-arg constructor, so the router's
 * instance can differ from the one getInstance caches.
 */
@Route(name = "AdvManager", path = "/adv/service/manager")
public class AdvManager implements IAdvService {

    /**
     * 获取单例，通过该单例访问广告的相关接口
     */
    public static AdvManager getInstance() {
        // Created on the first call and reused by every later call.
        if (null == manager) {
            manager = new AdvManager();
        }
        return manager;
    }

    private static AdvManager manager;



    /**
     * Application context, not the one passed to init, so it is the one every handler call
     * receives.
     */
    private Context context;
    /**
     * Drawn from only by getRandomAdv.
     */
    private Random random;

    public AdvManager() {
        context = BaseApplication.Companion.getINSTANCE().getApplicationContext();
        random = new Random();
    }

    /**
     * Only logs; the passed context is neither stored nor used.
     */
    @Override
    public void init(Context context) {
        //无耗时相关的操作
        Log.d("AdvManager", "init ");
    }


    /**
     * 执行广告拉取操作
     */
    @Override
    public void getAdListFormServer() {
        AdvertisementHandle.getInstance(context).getAdListFormServer();
    }

    @Override
    public void buildBookMoreInfo(String bookId) {
        BookAdvertisementHandle.buildBookMoreInfo(bookId);
    }

    /**
     * 根据广告位ID获取广告数据集合
     */
    @Override
    public synchronized ArrayList<AdvInfo> getAdvs(String postId) {
        // The raw cast returns the handler's list as ArrayList<AdvInfo>; a null result passes
        // through unchanged.
        return (ArrayList) AdvertisementHandle.getInstance(context)
                .getAdvByPostion(postId);
    }

    /**
     * 根据广告位ID获取广告数据集合
     *
     * @return ArrayList<AdvInfo>
     */
    @Override
    public synchronized ArrayList<AdvInfo> getAllAdvs(String postId) {
        // Same as getAdvs, but asks the handler for getAllAdvByPostion instead of getAdvByPostion.
        return (ArrayList) AdvertisementHandle.getInstance(context)
                .getAllAdvByPostion(postId);
    }


    /**
     * 广告位投放自测功能，展示所有符合条件的广告
     */
    @Override
    public synchronized List<AdvInfo> getDebugALLAdv(String postId) {
        return (ArrayList) AdvertisementHandle.getInstance(context)
                .getDebugALLAdv(postId);
    }

    /**
     * 根据广告位ID获取第一个广告物料，建议广告位只有1个
     */
    @Override
    public synchronized AdvInfo getAdv(String postId) {
        // Reuses getAdvs, which is synchronized on the same instance, so the nested call re-enters
        // the held lock.
        ArrayList<AdvInfo> list = getAdvs(postId);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据广告位ID获取随机广告物料
     */
    @Override
    public synchronized AdvInfo getRandomAdv(String postId) {
        ArrayList<AdvInfo> list = getAdvs(postId);
        if (list != null && list.size() > 0) {
            // nextInt(size) yields 0 to size-1; with 3 ads the index is 0, 1 or 2 with equal odds.
            int index = list.size();
            return list.get(random.nextInt(index));
        }
        return null;
    }

    /**
     * 按下标获取广告，下标越界时取最近的有效下标
     */
    @Override
    public synchronized AdvInfo getIndexAdv(String postId, int i) {
        ArrayList<AdvInfo> list = getAdvs(postId);
        if (list != null && list.size() > 0) {
            // Clamps into range: with 3 ads, i = -2 becomes 0, i = 5 becomes 2, and i = 1 stays 1.
            if (i < 0) {
                i = 0;
            }
            i = i >= list.size() ? list.size() - 1 : i;
            return list.get(i);
        }
        return null;
    }

    /**
     * 更新广告
     */
    @Override
    public void updateAdv(AdvInfo advertisement) {
        AdvertisementHandle.getInstance(context).updateAdv(advertisement);
    }

    /**
     * 更新广告
     */
    @Override
    public void updateAdv(AdvInfo advertisement, boolean isClick) {
        AdvertisementHandle.getInstance(context).updateAdv(advertisement,
                isClick);
    }

    /**
     * 检测广告资源包是否就绪
     */
    @Override
    public boolean isAdvResPackageReady(AdvInfo advertisement) {
        // The getInstance result is discarded; the call runs only for its effect before the static
        // check.
        AdvertisementHandle.getInstance(context);
        return AdvertisementHandle.isAdvResPackageReady(advertisement);
    }

    /**
     * 获取广告资源包的解压目录
     */
    @Override
    public String getAdvResPackageUnZipDir(AdvInfo advertisement) {
        // Same pattern: getInstance is called for its effect before the static lookup.
        AdvertisementHandle.getInstance(context);
        return AdvertisementHandle.getAdvResPackageUnZipDir(advertisement);
    }

    /**
     * 下载主Tab广告资源包
     */
    @Override
    public void downloadMainTabAdvResPackage(AdvInfo advertisement) {
        // Same pattern as above before the static download call.
        AdvertisementHandle.getInstance(context);
        AdvertisementHandle.downloadMainTabAdvResPackage(advertisement);
    }

    /**
     * 检测是否需要展示广告
     */
    @Override
    public boolean isNeedToShowAdv() {
        return AdvertisementHandle.getInstance(context)
                .isNeedToShowAdv();
    }

    /**
     * 检测书架广告物料是否需要更新
     */
    @Override
    public boolean isNeedToRefreshShelfAdv() {
        return AdvertisementHandle.getInstance(context)
                .isNeedToRefreshShelfAdv();
    }

    /**
     * 记录关闭广告的时间
     */
    @Override
    public void updateCloseAdvTime() {
        AdvertisementHandle.getInstance(context).updateCloseAdvTime();
    }

    /**
     * 清除关闭广告的状态
     */
    @Override
    public void clearCloseAdvStatus() {
        AdvertisementHandle.getInstance(context)
                .clearCloseAdvStatus();
    }

    /**
     * 检查包月广告
     */
    @Override
    @Deprecated
    public boolean checkDiscoveryMonthlyPackageAdv(boolean isNet) {
        // Deprecated; passes isNet straight to the red-point handler.
        return AdvertisementRedPointHandler.checkDiscoveryMonthlyPackageAdv(isNet);
    }

    /**
     * 检查听书区广告提示
     */
    @Override
    @Deprecated
    public boolean checkListenZoneTip(boolean refresh) {
        return AdvertisementRedPointHandler.checkListenZoneTip(refresh);
    }


    /**
     * 获取我的页面：月票广告位物料
     */
    @Override
    public AdvInfo getProfileMonthlyAdv() {
        return AdvertisementRedPointHandler.getProfileMonthlyAdv();
    }

    /**
     * 获取我的页面文案广告
     */
    @Override
    public AdvInfo getProfileTextAdv() {
        return AdvertisementRedPointHandler.getProfileTextAdv();
    }

    /**
     * 按下标获取我的页面文案广告
     */
    @Override
    public AdvInfo getProfileTextAdv(int i) {
        return AdvertisementRedPointHandler.getProfileTextAdv(i);
    }

    /**
     * 获取广告的新提示显示状态
     *
     * @param gridView 点位对象
     */
    @Override
    public boolean getAdvNewTipState(Object gridView) {
        // The point object is passed on untyped; its expected type is set by the red-point
        // handler.
        return AdvertisementRedPointHandler.getAdvNewTipState(gridView);
    }

    /**
     * 设置广告的新提示显示状态
     *
     * @param gridView 点位对象
     * @param status   状态
     */
    @Override
    public void setAdvNewTipState(Object gridView, boolean status) {
        AdvertisementRedPointHandler.setAdvNewTipState(gridView, status);
    }

    /**
     * 获取当前广告
     */
    @Override
    public AdvInfo getCurAdv(long time, int randomId, boolean isTextAdv) {
        // Passes time, randomId and isTextAdv unchanged to the traveller.
        return AdvertisementTraveller.getCurAdv(time, randomId, isTextAdv);
    }

    /**
     * 获取当前广告
     *
     * @param postId 广告位的ID
     * @see AdvertisementConstants 参考广告位常量定义
     */
    @Override
    public AdvInfo getCurAdv(String postId) {
        return AdvertisementTraveller.getCurAdv(postId);
    }

    /**
     * Calls the handler directly rather than getAdvs, so it is not synchronized and takes the
     * first ad of the month-vip text position: with two ads it returns the first one's title, with
     * none an empty string.
     */
    @Override
    public String getMonthInfoText() {
        //取文本月票广告位第一个广告的标题
        List<AdvInfo> advs = AdvertisementHandle.getInstance(context).getAdvByPostion(AdvertisementConstants.TYPE_SHOW_READERPAGE_MONTH_VIP_TEXT);
        return advs.size() > 0 ? advs.get(0).getAdvTitle() : "";
    }
}
