/*
 * Contract for objects that report emptiness and merge in another instance.
 */
package com.qq.reader.module.bookstore.qnative;

public interface IAddMoreAble {
    public boolean isAddAble();

    public boolean isEmpty();

    public boolean addMore(IAddMoreAble addMoreTarget);
}
