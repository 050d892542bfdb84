/*
 * Data holder for a tree's age, level and pick state, with login and first-visit flags. It also
 * records a timestamp taken when the object is created.
 */
package com.qq.reader.module.usertask;

import com.qq.reader.common.gsonbean.BaseBean;

public class TreeBean extends BaseBean {

    public int treeAge; // 树龄
    /**
     * Starts at 1 rather than 0 when the source leaves it unset.
     */
    public int treeLevel = 1; // 树的等级
    public boolean pickFlag = false;//领取标记，是否到达最终的时间
    public long pickTimeWait; // 还需等待的时间
    /**
     * Set to the wall-clock time in milliseconds when the object is constructed, and it keeps that
     * value unless something overwrites it. No setter exists, so only direct field access can
     * change it.
     */
    public long currentReponseTime = System.currentTimeMillis(); //当前的时间
    public boolean isLogin;
    public boolean firstEnterFlag;//是否是第一次过来

    public long getCurrentReponseTime() {
        return currentReponseTime;
    }

    public long getPickTimeWait() {
        return pickTimeWait;
    }

    public int getTreeAge() {
        return treeAge;
    }

    public int getTreeLevel() {
        return treeLevel;
    }

    public boolean isFirstEnterFlag() {
        return firstEnterFlag;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isPickFlag() {
        return pickFlag;
    }

    public void setFirstEnterFlag(boolean firstEnterFlag) {
        this.firstEnterFlag = firstEnterFlag;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setPickFlag(boolean pickFlag) {
        this.pickFlag = pickFlag;
    }

    public void setPickTimeWait(long pickTimeWait) {
        this.pickTimeWait = pickTimeWait;
    }

    public void setTreeAge(int treeAge) {
        this.treeAge = treeAge;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }
}
