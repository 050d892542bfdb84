/*
 * Declares an empty class in the view package, with no fields or methods.
 */
package com.qq.reader.module.Signup.view;

public class GiftQueryWindow {
}
