package com.qq.reader.module.bookstore.dataprovider.fragment;

import com.qq.reader.module.bookstore.qnative.fragment.NativePageFragmentforOther;

/**
 * 分类页：页面的卡片列表。
 */
public class NativePageFragmentforClassify extends NativePageFragmentforOther {
}
