package com.qq.reader.module.bookstore.qnative.fragment;

/**
 * The classic screen's hall-of-fame tab: the page its arguments name ("HallOfFamePage"), as a card list.
 */
public class HallOfFameFragment extends NativePageFragmentforOther {
}
