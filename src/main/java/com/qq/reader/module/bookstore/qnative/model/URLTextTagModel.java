/*
 * Plain holder of two public strings, href and text, with no behaviour.
 */
package com.qq.reader.module.bookstore.qnative.model;

public class URLTextTagModel {
    public String href;
    public String text;
}
