/*
 * Adds no behaviour to ReaderPageLayer, so it supports no line type and stays invisible, like the
 * base class.
 */
package com.qq.reader.module.readpage;

public class ReaderPageLayerCommentHead extends ReaderPageLayer {

  /**
   * 构造函数
   */
  public ReaderPageLayerCommentHead() {

  }

}
