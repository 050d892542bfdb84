package com.qq.reader.qplugin.sdk;

/**
 * 插件书籍基类
 */
public abstract class QPluginBaseBook {

    /**
     * 书ID
     */
    long bookID = 0;

    /**
     * 书名称
     */
    String bookName = "";

    /**
     * 作者
     */
    String author = "";

    /**
     * 封面地址
     */
    String coverUrl = "";

    /**
     * 最大章节号，判断是否有更新
     */
    int maxChapterNum = 1;

}
