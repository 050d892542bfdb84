/*
 * Declares the ad operations that other modules reach through ARouter as an IProvider. They cover
 * fetching the ad list and reading the cached ads of a position id, as a list, as one ad, at
 * random or by index. They also cover writing back an ad's state, preparing its resource package,
 * and keeping show, close and new-tip flags.
 */
package com.qq.reader.adv;

import app.adv.service.AdvInfo;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Advertisement service found through ARouter ("/adv/service/manager"): cached ads by position id,
 * their resource packages, and the red-point / tip states built from them.
 */
public interface IAdvService extends IProvider {

    void getAdListFormServer();

    void buildBookMoreInfo(String bookId);

    ArrayList<AdvInfo> getAdvs(String postId);

    ArrayList<AdvInfo> getAllAdvs(String postId);

    List<AdvInfo> getDebugALLAdv(String postId);

    AdvInfo getAdv(String postId);

    AdvInfo getRandomAdv(String postId);

    AdvInfo getIndexAdv(String postId, int index);

    void updateAdv(AdvInfo advertisement);

    void updateAdv(AdvInfo advertisement, boolean isClick);

    boolean isAdvResPackageReady(AdvInfo advertisement);

    String getAdvResPackageUnZipDir(AdvInfo advertisement);

    void downloadMainTabAdvResPackage(AdvInfo advertisement);

    boolean isNeedToShowAdv();

    boolean isNeedToRefreshShelfAdv();

    void updateCloseAdvTime();

    void clearCloseAdvStatus();

    /**
     * Deprecated, so the compiler warns at each call of this and of checkListenZoneTip.
     */
    @Deprecated
    boolean checkDiscoveryMonthlyPackageAdv(boolean isNet);

    @Deprecated
    boolean checkListenZoneTip(boolean refresh);

    AdvInfo getProfileMonthlyAdv();

    AdvInfo getProfileTextAdv();

    AdvInfo getProfileTextAdv(int index);

    /**
     * The grid view is typed as Object, so this interface needs no Android view types.
     */
    boolean getAdvNewTipState(Object gridView);

    void setAdvNewTipState(Object gridView, boolean status);

    AdvInfo getCurAdv(long time, int randomId, boolean isTextAdv);

    AdvInfo getCurAdv(String postId);

    String getMonthInfoText();
}
