package com.qq.reader.huawei.compat.reflect;

import com.tencent.mars.xlog.Log;

import java.lang.reflect.Method;

/**
 * Calls vendor framework methods (e.g. "com.huawei.android.app.ActionBarEx:setEndIcon") that exist
 * only on some ROMs. A method is named "className:methodName" with its parameter types; calls on
 * devices without it are logged and skipped.
 */
public class HwReflectUtil {

    public static final String TAG = "HwReflectUtil";

    public static class ReflectMethod {
        public final String className;
        public final String methodName;
        public final Class<?>[] paramTypes;

        public ReflectMethod(String signature, Class<?>... paramTypes) {
            int split = signature.indexOf(':');
            this.className = signature.substring(0, split);
            this.methodName = signature.substring(split + 1);
            this.paramTypes = paramTypes;
        }
    }

    /**
     * Arguments of a static vendor method (the vendor helpers take the object as first argument).
     */
    public static class ReflectArgs {
        public final Object target;
        public final Object[] args;

        public ReflectArgs(Object... args) {
            this.target = null;
            this.args = args;
        }
    }

    /**
     * Returns the method's result, or null when the class or method is missing or the call fails.
     */
    public static Object invoke(ReflectMethod method, ReflectArgs args) {
        try {
            Class<?> clazz = Class.forName(method.className);
            Method m = clazz.getMethod(method.methodName, method.paramTypes);
            m.setAccessible(true);
            return m.invoke(args.target, args.args);
        } catch (Throwable e) {
            Log.e(TAG, "invoke " + method.className + ":" + method.methodName + " failed: " + e);
            return null;
        }
    }
}
