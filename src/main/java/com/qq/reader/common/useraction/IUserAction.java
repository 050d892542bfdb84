/*
 * Supplies the device's QIMEI identifiers in two forms to callers.
 */
package com.qq.reader.common.useraction;

public interface IUserAction {

    String getQIMEI();

    String getQIMEI36();

}
