/*
 * Plain holder of three public strings: href, src and thumbSrc.
 */
package com.qq.reader.module.bookstore.qnative.model;

public class ImgTagModel {
    public String href;
    public String src;
    public String thumbSrc;
}
