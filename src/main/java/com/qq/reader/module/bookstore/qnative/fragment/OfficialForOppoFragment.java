package com.qq.reader.module.bookstore.qnative.fragment;

/**
 * 官方话题页（OPPO 版）：页面的卡片列表。
 */
public class OfficialForOppoFragment extends NativePageFragmentforOther {
}
