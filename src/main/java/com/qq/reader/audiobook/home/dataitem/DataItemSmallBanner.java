/*
 * A banner card type that inherits all behaviour from BaseDataItemBanner unchanged.
 */
package com.qq.reader.audiobook.home.dataitem;

public class DataItemSmallBanner extends BaseDataItemBanner {
}
