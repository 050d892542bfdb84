/*
 * Carries a chapter purchase outcome from the buy task to the listener as a code, a type, a
 * message, the real cost and two chapter lists, with plain accessors.
 */
package com.qq.reader.bookhandle.buy.chapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 章节购买返回数据（放入Bundle时以Serializable传递）
 */
public class ChapterPayResult implements Serializable {

    /**
     * Fixed so Java serialization checks this value instead of one computed from the class, which
     * would change with any member edit.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 返回码
     */
    private int code;

    /**
     * 购买类型
     */
    private int type;

    /**
     * 提示信息
     */
    private String resultStr;

    /**
     * 实际花费
     */
    private int realCost;

    /**
     * 已购买的章节
     */
    private List<Integer> payedChapters = new ArrayList<Integer>();

    /**
     * 需要购买的章节
     */
    private List<Integer> needBuyChapters = new ArrayList<Integer>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    public int getRealCost() {
        return realCost;
    }

    public void setRealCost(int realCost) {
        this.realCost = realCost;
    }

    public List<Integer> getPayedChapters() {
        return payedChapters;
    }

    /**
     * Stores the given list itself, not a copy, and accepts null, in which case getPayedChapters
     * returns null instead of the default empty list.
     */
    public void setPayedChapters(List<Integer> payedChapters) {
        this.payedChapters = payedChapters;
    }

    public List<Integer> getNeedBuyChapters() {
        return needBuyChapters;
    }

    public void setNeedBuyChapters(List<Integer> needBuyChapters) {
        this.needBuyChapters = needBuyChapters;
    }
}
