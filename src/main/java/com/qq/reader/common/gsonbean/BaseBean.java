package com.qq.reader.common.gsonbean;

import java.io.Serializable;

/**
 * Common base of the beans filled from server JSON by Gson; serializable so they can travel in
 * intents and bundles.
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
