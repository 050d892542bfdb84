/*
 * ARouter provider contract that runs an action picked by a function name, with its arguments in a
 * Bundle.
 */
package com.qq.reader.service;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BaseModuleService extends IProvider {
    /**
     * 按功能名执行对应的方法实现
     */
    void doFunction(String funcName, Bundle param);
}
