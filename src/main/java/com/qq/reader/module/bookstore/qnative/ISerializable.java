/*
 * Contract for writing an object's contents to an output stream.
 */
package com.qq.reader.module.bookstore.qnative;

import java.io.OutputStream;

/**
 * 序列化到输出流
 */
public interface ISerializable {

    void serialize(OutputStream os);

}
