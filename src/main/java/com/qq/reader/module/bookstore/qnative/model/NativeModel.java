/*
 * Empty abstract base type; the book-club topic model extends it.
 */
package com.qq.reader.module.bookstore.qnative.model;

public abstract class NativeModel {
}
