package app.reader.base.module.bookstore.qnative.item;

/**
 * Same as com.qq.reader.module.bookstore.qnative.item.ListItem.
 */
public abstract class ListItem extends com.qq.reader.module.bookstore.qnative.item.ListItem {
}
