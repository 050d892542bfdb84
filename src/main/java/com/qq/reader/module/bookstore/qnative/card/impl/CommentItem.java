package com.qq.reader.module.bookstore.qnative.card.impl;

/**
 * A comment or reply shown by the comment cards: the user, content, time, agree and reply counts
 * parsed by app.book.list.CommentItem.
 */
public class CommentItem extends app.book.list.CommentItem {
}
