/*
 * Single callback reporting a click on a reader option by integer code.
 */
package com.qq.reader.view.listener;

public interface OnReaderOptClickListener {
    void onClick(int opt);
}
