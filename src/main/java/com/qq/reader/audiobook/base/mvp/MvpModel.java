/*
 * Empty marker interface for the model layer; it declares no methods.
 */
package com.qq.reader.audiobook.base.mvp;

public interface MvpModel {
}
