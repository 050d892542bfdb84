/*
 * Gives the main screen its own names for HwReflectUtil's method descriptor and call arguments;
 * both subclasses add nothing, and invoke passes straight through, returning null when the class
 * or method is absent or the call throws.
 */
package com.qq.reader.huawei.ui.utils;

import com.qq.reader.huawei.compat.reflect.HwReflectUtil;

/**
 * Names used by the main screen for {@link HwReflectUtil}.
 */
public class ReflectUtils {

    public static class MethodSpec extends HwReflectUtil.ReflectMethod {
        public MethodSpec(String signature, Class<?>... paramTypes) {
            super(signature, paramTypes);
        }
    }

    public static class CallArgs extends HwReflectUtil.ReflectArgs {
        public CallArgs(Object... args) {
            super(args);
        }
    }

    public static Object invoke(MethodSpec spec, CallArgs args) {
        return HwReflectUtil.invoke(spec, args);
    }
}
