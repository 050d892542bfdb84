/*
 * Callback pair: doAdd receives a new text together with an original text, and doUpdate receives
 * only a new text.
 */
package com.qq.reader.module.readpage;

public interface RemarkedLintener {
    void doAdd(String text, String originalText);

    void doUpdate(String text);
}
