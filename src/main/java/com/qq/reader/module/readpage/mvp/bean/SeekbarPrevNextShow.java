package com.qq.reader.module.readpage.mvp.bean;

/**
 * 上一章、下一章是否显示
 */
public class SeekbarPrevNextShow {

    // 上一章
    public boolean prev;
    // 下一章
    public boolean next;
}
