package com.qq.reader.huawei.util.reflect;

import com.qq.reader.huawei.compat.reflect.HwReflectUtil;

/**
 * Names used by the listen-zone screens for {@link HwReflectUtil}: calls to EMUI framework
 * methods that exist only on Huawei ROMs (e.g. ActionBarEx.setEndIcon).
 */
public class HuaweiReflection {

    public static class MethodSpec extends HwReflectUtil.ReflectMethod {
        public MethodSpec(String signature, Class<?>... paramTypes) {
            super(signature, paramTypes);
        }
    }

    /** Arguments of ActionBarEx.setEndIcon(actionBar, visible, icon, listener). */
    public static class EndIconArgs extends HwReflectUtil.ReflectArgs {
        public EndIconArgs(Object... args) {
            super(args);
        }
    }

    public static Object invoke(MethodSpec spec, HwReflectUtil.ReflectArgs args) {
        return HwReflectUtil.invoke(spec, args);
    }
}
