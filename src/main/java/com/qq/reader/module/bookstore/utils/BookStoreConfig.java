/*
 * Empty subclass of BaseConfig that adds no members of its own.
 */
package com.qq.reader.module.bookstore.utils;

import com.qq.reader.core.utils.BaseConfig;

public class BookStoreConfig extends BaseConfig {
}
