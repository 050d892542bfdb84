package com.qq.reader.common.web;

/**
 * Marks a host (activity) that web pages inside it may call back into.
 */
public interface WebCallback {
}
