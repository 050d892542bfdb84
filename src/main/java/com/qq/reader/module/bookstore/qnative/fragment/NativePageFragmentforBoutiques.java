package com.qq.reader.module.bookstore.qnative.fragment;

/**
 * 精品（boutique）列表页：页面的卡片列表。
 */
public class NativePageFragmentforBoutiques extends NativePageFragmentforOther {
}
