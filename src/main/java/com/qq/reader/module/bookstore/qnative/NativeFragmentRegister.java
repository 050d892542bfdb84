/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.qq.reader.module.bookstore.qnative;

public class NativeFragmentRegister {
}
