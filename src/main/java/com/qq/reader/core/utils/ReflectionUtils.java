package com.qq.reader.core.utils;

import com.tencent.mars.xlog.Log;

import java.lang.reflect.Method;

/**
 * Calls methods that exist only on some systems (vendor SDK classes) by reflection.
 */
public class ReflectionUtils {

    private static final String TAG = "ReflectionUtils";

    /**
     * A method named "full.class.Name:methodName" with its parameter types.
     */
    public static class MethodSign {
        public final String className;
        public final String methodName;
        public final Class<?>[] paramTypes;

        public MethodSign(String classAndMethod, Class<?>... paramTypes) {
            int idx = classAndMethod.lastIndexOf(':');
            this.className = idx < 0 ? classAndMethod : classAndMethod.substring(0, idx);
            this.methodName = idx < 0 ? "" : classAndMethod.substring(idx + 1);
            this.paramTypes = paramTypes == null ? new Class<?>[0] : paramTypes;
        }
    }

    /**
     * The receiver (null for a static method) and the arguments of a call.
     */
    public static class ObjectValue {
        public final Object receiver;
        public final Object[] args;

        public ObjectValue(Object receiver, Object... args) {
            this.receiver = receiver;
            this.args = args == null ? new Object[0] : args;
        }
    }

    /**
     * Invokes the method; returns its result, or null when the class or method is missing or the
     * call fails.
     */
    public static Object invokeMethod(MethodSign sign, ObjectValue value) {
        try {
            Class<?> clz = Class.forName(sign.className);
            Method method = clz.getMethod(sign.methodName, sign.paramTypes);
            method.setAccessible(true);
            return method.invoke(value == null ? null : value.receiver, value == null ? new Object[0] : value.args);
        } catch (Throwable e) {
            Log.e(TAG, "invoke " + sign.className + ":" + sign.methodName + " failed: " + e);
            return null;
        }
    }
}
